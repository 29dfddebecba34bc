/*
 * Keeps the app's settings, user profile fields, history filters and flags as key-value pairs
 * through PreferenceHelper, using the public string constants as keys, and passes a separate set
 * of calls straight to EncryptedPreferencesHelper. Most members are getter and setter pairs on one
 * key, and each getter picks its own default (true, false, "ru", "def", "[]" or none). Language is
 * stored as a short code but shown to callers as a display name. Translated texts are read under
 * the code joined with that language code. The recent push list is stored as one JSON string
 * written and read with Gson. The last auth screen name is kept only in memory.
 */
package kz.landavo.starbanking.repository.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.push.PushDto;
import kz.landavo.starbanking.repository.helpers.EncryptedPreferencesHelper;

/**
 * Each constant's string value, not its Java name, is what lands in storage, so changing a value
 * makes earlier saved data unreachable under the new key.
 */
public class LocalSourceImpl implements LocalSource {
    public final static String CASH_IN = "CASH_IN";
    public final static String CASH_OUT = "CASH_OUT";
    public final static String IIN = "IIN";
    public final static String WORK_BRANCHES = "WORK_BRANCHES";
    public final static String WORK_DEVICES = "WORK_DEVICES";
    public final static String FIO = "FIO";
    public final static String PIN = "PIN";
    public final static String PASSWORD = "PASSWORD";
    public final static String FIRST_NAME = "FIRST_NAME";
    public final static String LAST_NAME = "LAST_NAME";
    public final static String EMAIL = "EMAIL";
    /**
     * KZ, RU and EN are the codes written under LANGUAGE; the three *_VALUE strings are the
     * display names that getLanguage and setLanguage translate to and from.
     */
    public final static String KZ = "kz";
    public final static String RU = "ru";
    public final static String EN = "en";
    public final static String KZ_VALUE = "Қазақша";
    public final static String RU_VALUE = "Русский";
    public final static String EN_VALUE = "English";
    public final static String VERSION = "VERSION";
    /**
     * The SHOW_HIDDEN_* keys store under shorter strings such as "HIDDEN_ACCOUNTS", while the
     * SHOW_BALANCE_* keys match their constant names.
     */
    public final static String SHOW_HIDDEN_ACCOUNTS = "HIDDEN_ACCOUNTS";
    public final static String SHOW_BALANCE_ACCOUNTS = "SHOW_BALANCE_ACCOUNTS";
    public final static String SHOW_HIDDEN_CARDS = "HIDDEN_CARDS";
    public final static String SHOW_BALANCE_CARDS = "SHOW_BALANCE_CARDS";
    public final static String SHOW_HIDDEN_DEPOSITS = "HIDDEN_DEPOSITS";
    public final static String SHOW_BALANCE_DEPOSITS = "SHOW_BALANCE_DEPOSITS";
    public final static String SHOW_HIDDEN_CREDITS = "HIDDEN_CREDITS";
    public final static String SHOW_BALANCE_CREDITS = "SHOW_BALANCE_CREDITS";
    public final static String SHOW_HIDDEN_BROKERS = "HIDDEN_BROKERS";
    public final static String SHOW_BALANCE_BROKERS = "SHOW_BALANCE_BROKERS";
    public final static String LANGUAGE = "LANGUAGE";
    public final static String LAST_PUSH_LIST = "LAST_PUSH_LIST";
    public final static String LOGIN_METHODS = "LOGIN_METHODS";
    public final static String HISTORY_TIME_FILTER_TYPE = "HISTORY_TIME_FILTER_TYPE";
    public final static String HISTORY_TIME_FILTER_DATE_FROM = "HISTORY_TIME_FILTER_DATE_FROM";
    public final static String HISTORY_TIME_FILTER_DATE_TO = "HISTORY_TIME_FILTER_DATE_TO";
    public final static String HISTORY_PRODUCT_FILTER = "HISTORY_PRODUCT_FILTER";
    public final static String HISTORY_PRODUCT_NAME = "HISTORY_PRODUCT_NAME";
    public final static String HISTORY_OPERATION_TYPE_FILTER = "HISTORY_OPERATION_TYPE_FILTER";
    public final static String HISTORY_AMOUNT_FILTER = "HISTORY_AMOUNT_FILTER";
    public final static String HISTORY_IDENTIFIER_FILTER = "HISTORY_IDENTIFIER_FILTER";
    public final static String IS_LOGIN_SAVE = "IS_LOGIN_SAVE";
    public final static String NUMBER_OF_ATTEMPTS = "NUMBER_OF_ATTEMPTS";
    public final static String PUSH_COUNT = "PUSH_COUNT";
    public final static String LOGIN = "LOGIN";
    public final static String FCM_TOKEN = "FCM_TOKEN";
    public final static String LANGUAGE_CHANGED = "LANGUAGE_CHANGED";
    public final static String SEND_TO_VERIFY_CALLED = "SEND_TO_VERIFY_CALLED";
    public final static String SELFIE_UPLOADED = "SELFIE_UPLOADED";
    public final static String DOC_UPLOADED = "DOC_UPLOADED";
    public final static String JUNIOR_PHONE = "JUNIOR_PHONE";
    public final static String DIVISION_ID = "DIVISION_ID";
    public final static String DIVISION_NAME = "DIVISION_NAME";
    /**
     * Although the stored key reads "IS_PUSH_ENABLED", getPushFl and setPushFl read and write it
     * as an integer, not a boolean.
     */
    public final static String PUSH_FL = "IS_PUSH_ENABLED";
    public final static String PUSH_FL_EXPIRED = "PUSH_FL_EXPIRED";
    /**
     * Used only as a prefix: boarding() appends the screen name, so screen "Home" is kept under
     * "BOADING_STATE_Home", giving each screen its own flag.
     */
    public final static String BOADING_STATE = "BOADING_STATE_";
    public final static String OPEN_EPV_VISIBLE = "OPEN_EPV_VISIBLE";
    private final PreferenceHelper mPreferenceHelper;
    /**
     * Held only in this object's field and never written to preferences, so it starts as "" and is
     * lost once this instance is gone.
     */
    private String lastAuthScreen = "";
    /**
     * Used only by the three encrypted-string methods; its keys live apart from those of
     * mPreferenceHelper.
     */
    private final EncryptedPreferencesHelper encryptedPreferencesHelper;

    /**
     * One Gson instance serves both setLastPush and getLastPush, so the JSON format written and
     * read always matches.
     */
    private final Gson gson = new Gson();

    @Inject
    public LocalSourceImpl(PreferenceHelper preferenceHelper, EncryptedPreferencesHelper encryptedPreferencesHelper) {
        this.mPreferenceHelper = preferenceHelper;
        this.encryptedPreferencesHelper = encryptedPreferencesHelper;
    }

    @Override
    public void setTranslationTextString(String code, String text) {
        mPreferenceHelper.setString(code, text);
    }

    @Override
    public void setTranslationTextMap(Map<String, String> translationTextMap) {
        mPreferenceHelper.setStringFromMap(translationTextMap);
    }

    @Override
    public String getTranslationTextString(String code) {
        return mPreferenceHelper.getString(code + "-" + getCurrentLanguageKey(), code);
    }

    @Override
    public String getLanguage() {
        if (mPreferenceHelper.getString(LANGUAGE, RU).equals(RU)) {
            return RU_VALUE;
        } else if (mPreferenceHelper.getString(LANGUAGE, RU).equals(KZ)) {
            return KZ_VALUE;
        } else {
            return EN_VALUE;
        }
    }

    @Override
    public void setLanguage(String language) {
        // Reverse of getLanguage: only the exact Russian or Kazakh display names map to their
        // codes, and every other string stores "en"; a null argument throws NullPointerException
        // because equals is called on it.
        if (language.equals(RU_VALUE)) {
            mPreferenceHelper.setString(LANGUAGE, RU);
        } else if (language.equals(KZ_VALUE)) {
            mPreferenceHelper.setString(LANGUAGE, KZ);
        } else {
            mPreferenceHelper.setString(LANGUAGE, EN);
        }
    }

    @Override
    public ArrayList<String> getLanguages() {
        // Builds a new list on each call in the fixed order Kazakh, Russian, English, so a caller
        // can change the returned list without affecting later calls.
        ArrayList<String> languages = new ArrayList<>();
        languages.add(KZ_VALUE);
        languages.add(RU_VALUE);
        languages.add(EN_VALUE);
        return languages;
    }

    @Override
    public int getVersion() {
        return mPreferenceHelper.getInteger(VERSION);
    }

    @Override
    public void setVersion(int version) {
        mPreferenceHelper.setInteger(VERSION, version);
    }

    @Override
    public String getLogin() {
        return mPreferenceHelper.getString(LOGIN);
    }

    @Override
    public void setLogin(String login) {
        mPreferenceHelper.setString(LOGIN, login);
    }

    @Override
    public ArrayList<Contact> getContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        //32400 = 9:00 AM
        //68400 = 7:00 PM
        Contact callCenter = new Contact();
        callCenter.setName("CALL_CENTER");
        callCenter.setBody(getTranslationTextString("CALL_CENTER_BODY"));
        callCenter.setType(0);
        callCenter.setOpenHours(32400);
        callCenter.setClosingHours(68400);
        contacts.add(callCenter);

        Contact support = new Contact();
        support.setName("SUPPORT");
        support.setBody(getTranslationTextString("SUPPORT_BODY"));
        support.setType(0);
        support.setOpenHours(32400);
        support.setClosingHours(68400);
        contacts.add(support);

        Contact authorization = new Contact();
        authorization.setName("AUTHORIZATION");
        authorization.setBody(getTranslationTextString("AUTHORIZATION_CENTER_BODY"));
        authorization.setType(0);
        // Under the same seconds-since-midnight convention, 0 to 84570 runs from midnight to
        // 23:29:30.
        authorization.setOpenHours(0);
        authorization.setClosingHours(84570);
        contacts.add(authorization);

        Contact internetBanking = new Contact();
        internetBanking.setName("INTERNET_BANK");
        internetBanking.setBody(getTranslationTextString("INTERNET_BANK_BODY"));
        // The internet bank and write contacts set no opening or closing hours, so those fields
        // keep whatever defaults Contact gives them.
        internetBanking.setType(2);
        contacts.add(internetBanking);

        Contact write = new Contact();
        write.setName("WRITE");
        write.setBody(getTranslationTextString("WRITE_BODY"));
        write.setType(1);
        contacts.add(write);

        return contacts;
    }

    @Override
    public String getCurrentLanguageKey() {
        return mPreferenceHelper.getString(LANGUAGE, RU);
    }

    @Override
    public int getDivisionId() {
        return mPreferenceHelper.getInteger(DIVISION_ID);
    }

    @Override
    public void setDivisionId(int divisionId) {
        mPreferenceHelper.setInteger(DIVISION_ID, divisionId);
    }

    @Override
    public String getDivisionName() {
        return mPreferenceHelper.getString(DIVISION_NAME);
    }

    @Override
    public void setDivisionName(String divisionName) {
        mPreferenceHelper.setString(DIVISION_NAME, divisionName);
    }

    @Override
    public boolean getCashIn() {
        // The cash-in, cash-out, work-branches and work-devices flags default to true, so they
        // read as on until something stores false.
        return mPreferenceHelper.getBoolean(CASH_IN, true);
    }

    @Override
    public void setCashIn(boolean cashIn) {
        mPreferenceHelper.setBoolean(CASH_IN, cashIn);
    }

    @Override
    public boolean getCashOut() {
        return mPreferenceHelper.getBoolean(CASH_OUT, true);
    }

    @Override
    public void setCashOut(boolean cashOut) {
        mPreferenceHelper.setBoolean(CASH_OUT, cashOut);
    }

    @Override
    public boolean getWorkBranches() {
        return mPreferenceHelper.getBoolean(WORK_BRANCHES, true);
    }

    @Override
    public void setWorkBranches(boolean workBranches) {
        mPreferenceHelper.setBoolean(WORK_BRANCHES, workBranches);
    }

    @Override
    public boolean getWorkDevices() {
        return mPreferenceHelper.getBoolean(WORK_DEVICES, true);
    }

    @Override
    public void setWorkDevices(boolean workDevices) {
        mPreferenceHelper.setBoolean(WORK_DEVICES, workDevices);
    }

    @Override
    public int getLoginMethod() {
        // The stored int is meant to match one of the LoginMethods constants (0, 1 or 2); no check
        // is made here, so any int is stored and returned.
        return mPreferenceHelper.getInteger(LOGIN_METHODS);
    }

    @Override
    public void setLoginMethod(int loginMethod) {
        mPreferenceHelper.setInteger(LOGIN_METHODS, loginMethod);
    }

    @Override
    public boolean getShowHiddenAccounts() {
        // Every show-hidden and show-balance flag defaults to false until set.
        return mPreferenceHelper.getBoolean(SHOW_HIDDEN_ACCOUNTS, false);
    }

    @Override
    public void setShowHiddenAccounts(boolean showHiddenAccounts) {
        mPreferenceHelper.setBoolean(SHOW_HIDDEN_ACCOUNTS, showHiddenAccounts);
    }

    @Override
    public boolean getShowBalanceAccounts() {
        return mPreferenceHelper.getBoolean(SHOW_BALANCE_ACCOUNTS, false);
    }

    @Override
    public void setShowBalanceAccounts(boolean showBalance) {
        mPreferenceHelper.setBoolean(SHOW_BALANCE_ACCOUNTS, showBalance);
    }

    @Override
    public boolean getShowHiddenCards() {
        return mPreferenceHelper.getBoolean(SHOW_HIDDEN_CARDS, false);
    }

    @Override
    public void setShowHiddenCards(boolean showHiddenCards) {
        mPreferenceHelper.setBoolean(SHOW_HIDDEN_CARDS, showHiddenCards);
    }

    @Override
    public boolean getShowBalanceCards() {
        return mPreferenceHelper.getBoolean(SHOW_BALANCE_CARDS, false);
    }

    @Override
    public void setShowBalanceCards(boolean showBalance) {
        mPreferenceHelper.setBoolean(SHOW_BALANCE_CARDS, showBalance);
    }

    @Override
    public boolean getShowHiddenCredits() {
        return mPreferenceHelper.getBoolean(SHOW_HIDDEN_CREDITS, false);
    }

    @Override
    public void setShowHiddenCredits(boolean showHiddenCredits) {
        mPreferenceHelper.setBoolean(SHOW_HIDDEN_CREDITS, showHiddenCredits);
    }

    @Override
    public boolean getShowBalanceCredits() {
        return mPreferenceHelper.getBoolean(SHOW_BALANCE_CREDITS, false);
    }

    @Override
    public void setShowBalanceCredits(boolean showBalance) {
        mPreferenceHelper.setBoolean(SHOW_BALANCE_CREDITS, showBalance);
    }

    @Override
    public boolean getShowHiddenDeposits() {
        return mPreferenceHelper.getBoolean(SHOW_HIDDEN_DEPOSITS, false);
    }

    @Override
    public void setShowHiddenDeposits(boolean showHiddenDeposits) {
        mPreferenceHelper.setBoolean(SHOW_HIDDEN_DEPOSITS, showHiddenDeposits);
    }

    @Override
    public boolean getShowBalanceDeposits() {
        return mPreferenceHelper.getBoolean(SHOW_BALANCE_DEPOSITS, false);
    }

    @Override
    public void setShowBalanceDeposits(boolean showBalance) {
        mPreferenceHelper.setBoolean(SHOW_BALANCE_DEPOSITS, showBalance);
    }

    @Override
    public boolean getShowHiddenBrokers() {
        return mPreferenceHelper.getBoolean(SHOW_HIDDEN_BROKERS, false);
    }

    @Override
    public void setShowHiddenBrokers(boolean showHiddenBrokers) {
        mPreferenceHelper.setBoolean(SHOW_HIDDEN_BROKERS, showHiddenBrokers);
    }

    @Override
    public boolean getShowBalanceBrokers() {
        return mPreferenceHelper.getBoolean(SHOW_BALANCE_BROKERS, false);
    }

    @Override
    public void setShowBalanceBrokers(boolean showBalance) {
        mPreferenceHelper.setBoolean(SHOW_BALANCE_BROKERS, showBalance);
    }

    @Override
    public String getPin() {
        // String getters called without a default, like this one, return whatever
        // PreferenceHelper.getString gives for a missing key.
        return mPreferenceHelper.getString(PIN);
    }

    @Override
    public void setPin(String pin) {
        mPreferenceHelper.setString(PIN, pin);
    }

    @Override
    public String getFio() {
        return mPreferenceHelper.getString(FIO);
    }

    @Override
    public void setFio(String fio) {
        mPreferenceHelper.setString(FIO, fio);
    }

    @Override
    public String getLastName() {
        return mPreferenceHelper.getString(LAST_NAME);
    }

    @Override
    public void setLastName(String lastName) {
        mPreferenceHelper.setString(LAST_NAME, lastName);
    }

    @Override
    public String getFirstName() {
        return mPreferenceHelper.getString(FIRST_NAME);
    }

    @Override
    public void setFirstName(String firstName) {
        mPreferenceHelper.setString(FIRST_NAME, firstName);
    }

    @Override
    public String getIin() {
        return mPreferenceHelper.getString(IIN);
    }

    @Override
    public void setIin(String iin) {
        mPreferenceHelper.setString(IIN, iin);
    }

    @Override
    public boolean isLoginSave() {
        // Unlike most other flags here, this one defaults to true.
        return mPreferenceHelper.getBoolean(IS_LOGIN_SAVE, true);
    }

    @Override
    public void setLoginSave(boolean isLoginSave) {
        mPreferenceHelper.setBoolean(IS_LOGIN_SAVE, isLoginSave);
    }

    @Override
    public String getEmail() {
        return mPreferenceHelper.getString(EMAIL);
    }

    @Override
    public void setEmail(String email) {
        mPreferenceHelper.setString(EMAIL, email);
    }

    @Override
    public int getHistoryTimeFilterType() {
        // The stored int pairs with the HistoryTimeFilterType constants; the date-from and date-to
        // strings are stored and returned unparsed, so their format is entirely up to the callers.
        return mPreferenceHelper.getInteger(HISTORY_TIME_FILTER_TYPE);
    }

    @Override
    public void setHistoryTimeFilterType(int historyFilterTimeChoice) {
        mPreferenceHelper.setInteger(HISTORY_TIME_FILTER_TYPE, historyFilterTimeChoice);
    }

    @Override
    public String getHistoryTimeFilterDateFrom() {
        return mPreferenceHelper.getString(HISTORY_TIME_FILTER_DATE_FROM);
    }

    @Override
    public void setHistoryTimeFilterDateFrom(String historyTimeFilterDateFrom) {
        mPreferenceHelper.setString(HISTORY_TIME_FILTER_DATE_FROM, historyTimeFilterDateFrom);
    }

    @Override
    public String getHistoryTimeFilterDateTo() {
        return mPreferenceHelper.getString(HISTORY_TIME_FILTER_DATE_TO);
    }

    @Override
    public void setHistoryTimeFilterDateTo(String historyTimeFilterDateTo) {
        mPreferenceHelper.setString(HISTORY_TIME_FILTER_DATE_TO, historyTimeFilterDateTo);
    }

    @Override
    public int getHistoryProductFilter() {
        // The product filter is kept both as an int choice and, separately, as a product name
        // string under HISTORY_PRODUCT_NAME; the two are set independently.
        return mPreferenceHelper.getInteger(HISTORY_PRODUCT_FILTER);
    }

    @Override
    public void setHistoryProductFilter(int historyFilterProductChoice) {
        mPreferenceHelper.setInteger(HISTORY_PRODUCT_FILTER, historyFilterProductChoice);
    }

    @Override
    public String getHistoryProductNameFilter() {
        return mPreferenceHelper.getString(HISTORY_PRODUCT_NAME);
    }

    @Override
    public void setHistoryProductNameFilter(String productName) {
        mPreferenceHelper.setString(HISTORY_PRODUCT_NAME, productName);
    }

    @Override
    public String getHistoryOperationFilter() {
        return mPreferenceHelper.getString(HISTORY_OPERATION_TYPE_FILTER);
    }

    @Override
    public void setHistoryOperationFilter(String historyOperationChoice) {
        mPreferenceHelper.setString(HISTORY_OPERATION_TYPE_FILTER, historyOperationChoice);
    }

    @Override
    public String getHistoryAmountFilter() {
        return mPreferenceHelper.getString(HISTORY_AMOUNT_FILTER);
    }

    @Override
    public void setHistoryAmountFilter(String historyFilterAmountChoice) {
        mPreferenceHelper.setString(HISTORY_AMOUNT_FILTER, historyFilterAmountChoice);
    }

    @Override
    public String getHistoryIdentifierFilter() {
        return mPreferenceHelper.getString(HISTORY_IDENTIFIER_FILTER);
    }

    @Override
    public void setHistoryIdentifierFilter(String identifier) {
        mPreferenceHelper.setString(HISTORY_IDENTIFIER_FILTER, identifier);
    }


    @Override
    public int getNumberOfAttempts() {
        // Only stores and returns the count; nothing here increments, resets or limits it.
        return mPreferenceHelper.getInteger(NUMBER_OF_ATTEMPTS);
    }

    @Override
    public void setNumberOfAttempts(int numberOfAttempts) {
        mPreferenceHelper.setInteger(NUMBER_OF_ATTEMPTS, numberOfAttempts);
    }

    @Override
    public String getFcmToken() {
        return mPreferenceHelper.getString(FCM_TOKEN);
    }


    @Override
    public void setFcmToken(String fcmToken) {
        mPreferenceHelper.setString(FCM_TOKEN, fcmToken);
    }

    @Override
    public boolean getLanguageChanged() {
        return mPreferenceHelper.getBoolean(LANGUAGE_CHANGED, false);
    }

    @Override
    public void setLanguageChanged(boolean languageChanged) {
        mPreferenceHelper.setBoolean(LANGUAGE_CHANGED, languageChanged);
    }


    @Override
    public boolean sendToVerifyCalled() {
        return mPreferenceHelper.getBoolean(SEND_TO_VERIFY_CALLED, false);
    }

    @Override
    public void setSendToVerifyCalled(boolean isSendToVerifyCalled) {
        mPreferenceHelper.setBoolean(SEND_TO_VERIFY_CALLED, isSendToVerifyCalled);
    }

    @Override
    public boolean isSelfieUploaded() {
        return mPreferenceHelper.getBoolean(SELFIE_UPLOADED, false);
    }

    @Override
    public void setSelfieUploaded(boolean isSelfieUploaded) {
        mPreferenceHelper.setBoolean(SELFIE_UPLOADED, isSelfieUploaded);
    }

    @Override
    public boolean isDocUploaded() {
        return mPreferenceHelper.getBoolean(DOC_UPLOADED, false);
    }

    @Override
    public void setDocUploaded(boolean isDocUploaded) {
        mPreferenceHelper.setBoolean(DOC_UPLOADED, isDocUploaded);
    }

    @Override
    public String getJuniorPhone() {
        // Returns the literal "def" rather than an empty string or null when no phone has been
        // saved.
        return mPreferenceHelper.getString(JUNIOR_PHONE, "def");
    }

    @Override
    public void setJuniorPhone(String juniorPhone) {
        mPreferenceHelper.setString(JUNIOR_PHONE, juniorPhone);
    }

    @Override
    public int getPushFl() {
        return mPreferenceHelper.getInteger(PUSH_FL);
    }

    @Override
    public void setPushFl(int flag) {
        mPreferenceHelper.setInteger(PUSH_FL, flag);
    }

    @Override
    public boolean isPushFlExpired() {
        // Kept under a key separate from PUSH_FL and defaults to false.
        return mPreferenceHelper.getBoolean(PUSH_FL_EXPIRED, false);
    }

    @Override
    public void setPushFlExpired(boolean isPushFlExpired) {
        mPreferenceHelper.setBoolean(PUSH_FL_EXPIRED, isPushFlExpired);
    }

    @Override
    public Boolean boarding(String screen) {
        return mPreferenceHelper.getBoolean(BOADING_STATE + screen, true);
    }

    @Override
    public void boarding(String screen, Boolean status) {
        mPreferenceHelper.setBoolean(BOADING_STATE + screen, status);
    }

    @Override
    public void lastAuthScreen(String name) {
        this.lastAuthScreen = name;
    }

    @Override
    public String lastAuthScreen() {
        return lastAuthScreen;
    }

    @Override
    public void setPushCount(int count) {
        mPreferenceHelper.setInteger(PUSH_COUNT, count);
    }

    @Override
    public int getPushCount() {
        return mPreferenceHelper.getInteger(PUSH_COUNT);
    }

    @Override
    public void setLastPush(List<PushDto> pushes) {
        mPreferenceHelper.setString(LAST_PUSH_LIST, gson.toJson(pushes, new TypeToken<List<PushDto>>() {
        }.getType()));
    }

    @Override
    public List<PushDto> getLastPush() {
        // The "[]" default makes an unset key yield an empty list instead of null; a stored "null"
        // yields null, and JSON Gson cannot parse throws JsonSyntaxException.
        return gson.fromJson(mPreferenceHelper.getString(LAST_PUSH_LIST, "[]"), new TypeToken<List<PushDto>>() {
        }.getType());
    }

    @Override
    public void isOpenEpvVisible(boolean isVisible) {
        mPreferenceHelper.setBoolean(OPEN_EPV_VISIBLE, isVisible);
    }

    @Override
    public boolean isOpenEpvVisible() {
        return mPreferenceHelper.getBoolean(OPEN_EPV_VISIBLE, true);
    }

    @Override
    public String getEncryptedString(String key, String defaultValue) {
        return encryptedPreferencesHelper.getString(key, defaultValue);
    }

    @Override
    public void putEncryptedString(String key, String value) {
        encryptedPreferencesHelper.putString(key, value);
    }

    @Override
    public void removeEncryptedString(String key) {
        encryptedPreferencesHelper.removeString(key);
    }

    /**
     * Used as a holder of int constants for getLoginMethod and setLoginMethod; fields declared in
     * an annotation type are implicitly public, static and final.
     */
    public @interface LoginMethods {
        int LOGIN_PASSWORD = 0;
        int FINGERPRINT = 1;
        int PIN_ENTER = 2;
    }

    /**
     * Int constants for the history time filter type stored by setHistoryTimeFilterType; only
     * PERIOD matches the custom date range kept in the two date-string keys.
     */
    public @interface HistoryTimeFilterType {
        int LAST_WEEK = 0;
        int LAST_MONTH = 1;
        int PERIOD = 2;
    }
}
