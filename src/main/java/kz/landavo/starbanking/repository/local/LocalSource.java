/*
 * Declares the stored values LocalRepository needs, mostly as read/write pairs grouped by feature:
 * language and translations, login and profile data, division and cash filters, product visibility
 * flags, history filters, push settings, boarding flags and encrypted strings. LocalRepository
 * forwards to these methods almost one to one, so an implementation decides storage, defaults and
 * what a missing value returns.
 */
package kz.landavo.starbanking.repository.local;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.push.PushDto;

public interface LocalSource {
    /**
     * No is prefix here, unlike isSelfieUploaded and isDocUploaded; LocalRepository exposes it as
     * isSendToVerifyCalled.
     */
    boolean sendToVerifyCalled();

    void setSendToVerifyCalled(boolean called);

    ArrayList<String> getLanguages();

    ArrayList<Contact> getContacts();

    /**
     * LocalRepository treats both null and an empty string from this method as missing and returns
     * the key instead, so either result works for an absent entry.
     */
    String getTranslationTextString(String key);

    void setTranslationTextString(String key, String value);

    /**
     * Takes a whole map at once next to the single-entry setter above; the interface does not say
     * whether existing entries are kept or replaced.
     */
    void setTranslationTextMap(Map<String, String> translationTextMap);

    String getLanguage();

    String getCurrentLanguageKey();

    void setLanguage(String language);

    int getVersion();

    void setVersion(int version);

    String getLogin();

    void setLogin(String login);
    //Filter
    int getDivisionId();

    void setDivisionId(int id);

    String getDivisionName();

    void setDivisionName(String name);

    boolean getCashIn();

    void setCashIn(boolean cashIn);

    boolean getCashOut();

    void setCashOut(boolean cashOut);

    boolean getWorkBranches();

    void setWorkBranches(boolean workBranches);

    boolean getWorkDevices();

    void setWorkDevices(boolean workDevices);
    //End Filter
    //--2FA
    int getLoginMethod();

    void setLoginMethod(int loginMethod);
    //--End 2FA
    //Accounts
    boolean getShowHiddenAccounts();

    void setShowHiddenAccounts(boolean showHiddenAccounts);

    boolean getShowBalanceAccounts();

    void setShowBalanceAccounts(boolean showBalance);
    //End Accounts
    //Cards
    boolean getShowHiddenCards();

    void setShowHiddenCards(boolean showHiddenCards);

    boolean getShowBalanceCards();

    void setShowBalanceCards(boolean showBalance);
    //end Cards
    //Credits
    boolean getShowHiddenCredits();

    void setShowHiddenCredits(boolean showHiddenCredits);

    boolean getShowBalanceCredits();

    void setShowBalanceCredits(boolean showBalance);
    //end Credits
    //Deposits
    boolean getShowHiddenDeposits();

    void setShowHiddenDeposits(boolean showHiddenDeposits);

    boolean getShowBalanceDeposits();

    void setShowBalanceDeposits(boolean showBalance);
    //end Deposits
    //Brokers
    boolean getShowHiddenBrokers();

    void setShowHiddenBrokers(boolean showHiddenBrokers);

    boolean getShowBalanceBrokers();

    void setShowBalanceBrokers(boolean showBalance);
    //end Brokers
    String getPin();

    void setPin(String pin);

    String getFio();

    void setFio(String fio);

    String getLastName();

    void setLastName(String lastName);

    String getFirstName();

    void setFirstName(String fName);

    String getIin();

    void setIin(String iin);

    boolean isLoginSave();

    void setLoginSave(boolean isLoginSave);

    String getEmail();

    void setEmail(String email);
    //HistoryScreenStore
    int getHistoryTimeFilterType();
    void setHistoryTimeFilterType(int value);
    String getHistoryTimeFilterDateFrom();
    void setHistoryTimeFilterDateFrom(String value);
    String getHistoryTimeFilterDateTo();
    void setHistoryTimeFilterDateTo(String value);
    int getHistoryProductFilter();
    void setHistoryProductFilter(int value);
    String getHistoryProductNameFilter();
    void setHistoryProductNameFilter(String value);
    String getHistoryOperationFilter();
    void setHistoryOperationFilter(String value);
    String getHistoryAmountFilter();
    void setHistoryAmountFilter(String value);
    String getHistoryIdentifierFilter();
    void setHistoryIdentifierFilter(String value);
    //END HistoryScreenStore
    int getNumberOfAttempts();
    void setNumberOfAttempts(int numberOfAttempts);
    String getFcmToken();
    void setFcmToken(String fcmToken);
    boolean getLanguageChanged();
    void setLanguageChanged(boolean languageChanged);
    boolean isSelfieUploaded();
    void setSelfieUploaded(boolean isUploaded);
    boolean isDocUploaded();
    void setDocUploaded(boolean isUploaded);
    String getJuniorPhone();
    void setJuniorPhone(String phone);
    /**
     * LocalRepository treats only the value 1 as enabled; any other int reads as disabled there.
     */
    int getPushFl();
    void setPushFl(int pushFl);
    boolean isPushFlExpired();
    void setPushFlExpired(boolean isExpired);
    /**
     * One name serves for writing (with an argument) and for reading (without one); boarding and
     * isOpenEpvVisible follow the same pattern.
     */
    void lastAuthScreen(String screen);
    String lastAuthScreen();
    /**
     * Keys are free strings, such as LocalRepository.DEFERRED_ORDER_BOARDING; the boxed Boolean
     * return type lets an implementation report no value with null.
     */
    Boolean boarding(String key);
    void boarding(String key, Boolean value);
    void setPushCount(int count);
    int getPushCount();
    void setLastPush(List<PushDto> pushes);
    List<PushDto> getLastPush();
    boolean isOpenEpvVisible();
    void isOpenEpvVisible(boolean isVisible);
    /**
     * The caller supplies the fallback; when it is returned is left to the implementation.
     */
    String getEncryptedString(String key, String defaultValue);
    void putEncryptedString(String key, String value);
    void removeEncryptedString(String key);
}
