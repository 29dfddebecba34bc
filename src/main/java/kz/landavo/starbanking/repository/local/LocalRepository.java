/*
 * Gives the rest of the app one facade over locally stored settings and user data, plus a few
 * values read straight from the Android system. Nearly every accessor forwards unchanged to the
 * injected LocalSource, so storage, defaults and missing-value behaviour are decided there. This
 * class adds only small rules on top, such as falling back to the key for a missing translation
 * and treating pushFl as enabled only when it equals 1. Some write methods return an Observable so
 * they can sit inside Rx chains.
 */
package kz.landavo.starbanking.repository.local;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.core.AppConfig;
import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.push.PushDto;

public class LocalRepository {

    /**
     * Fixed key strings: boarding(String) and boarding(String, Boolean) accept any string, so
     * reading and writing a flag must use exactly the same text, which these constants supply.
     */
    static final public String DEFERRED_ORDER_BOARDING = "DEFERRED_ORDER_BOARDING";
    static final public String DYNAMIC_CVV_BOARDING = "DYNAMIC_CVV_BOARDING_";

    /**
     * Used only by getAndroidId and isDevicePushEnabled; every stored value goes through
     * mLocalSource instead.
     */
    private final Context mContext;
    private final LocalSource mLocalSource;

    /**
     * LocalRepository_Factory calls this constructor with a Context and a LocalSource taken from
     * its providers.
     */
    @Inject
    public LocalRepository(
            Context context,
            LocalSource preferenceHelper
    ) {
        mContext = context;
        mLocalSource = preferenceHelper;
    }

    public Observable<Boolean> setTranslationTextString(String key, String value) {
        // The write runs as soon as this method is called, not when the Observable is subscribed.
        // The returned Observable only emits true once and completes, so an exception from the
        // source is thrown to the caller directly rather than arriving through onError.
        mLocalSource.setTranslationTextString(key, value);
        return Observable.just(true);
    }

    public Observable<Boolean> setTranslationTextMap(Map<String, String> translationTextMap) {
        // Same pattern as setTranslationTextString: the whole map is handed over eagerly and the
        // Observable then signals a constant true.
        mLocalSource.setTranslationTextMap(translationTextMap);
        return Observable.just(true);
    }

    public String getTranslationTextString(String key) {
        String value = mLocalSource.getTranslationTextString(key);
        // TextUtils.isEmpty covers both null and "", so a missing or blank translation falls back
        // to the key itself; for example, if the source has nothing for "btn_ok", the caller gets
        // "btn_ok" back instead of an empty string.
        return TextUtils.isEmpty(value) ? key : value;
    }

    public String getLanguage() {
        return mLocalSource.getLanguage();
    }

    public Observable<Boolean> setLanguage(String language) {
        mLocalSource.setLanguage(language);
        return Observable.just(true);
    }

    public String getCurrentLanguageKey() {
        return mLocalSource.getCurrentLanguageKey();
    }

    public String getAndroidId() {
        // Read from the system secure settings through the content resolver on every call; nothing
        // is cached or written to mLocalSource.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOs() {
        // Resources.getSystem() gives the system-wide display metrics rather than ones tied to
        // this app's own resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Builds one string of key:value pairs, each ended by a semicolon, in a fixed order: OS
        // release, manufacturer, model, screen width then height in pixels, and the version name
        // from AppConfig.INSTANCE.
        return String.format(
                "OS:Android%1s;BRAND:%2s;MODEL:%3s;SCREEN:%4dx%5d;AppVersion:%6s;",
                Build.VERSION.RELEASE,
                Build.MANUFACTURER,
                Build.MODEL,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                AppConfig.INSTANCE.getVersionName()
        );
    }

    public ArrayList<String> getLanguages() {
        return mLocalSource.getLanguages();
    }

    public int getVersion() {
        return mLocalSource.getVersion();
    }

    public void setVersion(int version) {
        mLocalSource.setVersion(version);
    }

    public String getLogin() {
        return mLocalSource.getLogin();
    }

    public void setLogin(String login) {
        mLocalSource.setLogin(login);
    }

    public ArrayList<Contact> getContacts() {
        return mLocalSource.getContacts();
    }
    //Filter
    public int getDivisionFilter() {
        // The repository calls this value a division filter while the source calls it a division
        // id; both names refer to the same stored int.
        return mLocalSource.getDivisionId();
    }

    public void setDivisionFilter(int filter) {
        mLocalSource.setDivisionId(filter);
    }

    public String getDivisionName() {
        return mLocalSource.getDivisionName();
    }

    public void setDivisionName(String name) {
        mLocalSource.setDivisionName(name);
    }

    public boolean getCashInFilter() {
        return mLocalSource.getCashIn();
    }

    public void setCashInFilter(boolean filter) {
        mLocalSource.setCashIn(filter);
    }

    public boolean getCashOutFilter() {
        return mLocalSource.getCashOut();
    }

    public void setCashOutFilter(boolean filter) {
        mLocalSource.setCashOut(filter);
    }

    public boolean getWorkBranches() {
        return mLocalSource.getWorkBranches();
    }

    public void setWorkBranches(boolean workBranches) {
        mLocalSource.setWorkBranches(workBranches);
    }

    public boolean getWorkDevices() {
        return mLocalSource.getWorkDevices();
    }

    public void setWorkDevices(boolean workDevices) {
        mLocalSource.setWorkDevices(workDevices);
    }
    //End Filter
    //2FA
    public int getLoginMethod() {
        // The int is stored and returned as given; no range or meaning is checked in this class.
        return mLocalSource.getLoginMethod();
    }

    public void setLoginMethod(int loginMethod) {
        mLocalSource.setLoginMethod(loginMethod);
    }
    //End 2FA
    // Accounts
    public boolean getShowHiddenAccounts() {
        // Accounts, cards, credits, deposits and brokers each have their own pair of flags, one
        // for hidden items and one for balances; setting a flag for one product type never touches
        // another.
        return mLocalSource.getShowHiddenAccounts();
    }
    public void setShowHiddenAccounts(boolean showHiddenAccounts) {
        mLocalSource.setShowHiddenAccounts(showHiddenAccounts);
    }
    public boolean getShowBalanceAccounts() {
        return mLocalSource.getShowBalanceAccounts();
    }
    public void setShowBalanceAccounts(boolean showBalance) {
        mLocalSource.setShowBalanceAccounts(showBalance);
    }
    // End Accounts
    // Cards
    public boolean getShowHiddenCards() {
        return mLocalSource.getShowHiddenCards();
    }
    public void setShowHiddenCards(boolean showHiddenCards) {
        mLocalSource.setShowHiddenCards(showHiddenCards);
    }
    public boolean getShowBalanceCards() {
        return mLocalSource.getShowBalanceCards();
    }
    public void setShowBalanceCards(boolean showBalance) {
        mLocalSource.setShowBalanceCards(showBalance);
    }
    // End Cards
    // Credits
    public boolean getShowHiddenCredits() {
        return mLocalSource.getShowHiddenCredits();
    }
    public void setShowHiddenCredits(boolean showHiddenCredits) {
        mLocalSource.setShowHiddenCredits(showHiddenCredits);
    }
    public boolean getShowBalanceCredits() {
        return mLocalSource.getShowBalanceCredits();
    }
    public void setShowBalanceCredits(boolean showBalance) {
        mLocalSource.setShowBalanceCredits(showBalance);
    }
    // End Credits
    // Deposits
    public boolean getShowHiddenDeposits() {
        return mLocalSource.getShowHiddenDeposits();
    }
    public void setShowHiddenDeposits(boolean showHiddenDeposits) {
        mLocalSource.setShowHiddenDeposits(showHiddenDeposits);
    }
    public boolean getShowBalanceDeposits() {
        return mLocalSource.getShowBalanceDeposits();
    }
    public void setShowBalanceDeposits(boolean showBalance) {
        mLocalSource.setShowBalanceDeposits(showBalance);
    }
    // End Deposits
    // Brokers
    public boolean getShowHiddenBrokers() {
        return mLocalSource.getShowHiddenBrokers();
    }
    public void setShowHiddenBrokers(boolean showHiddenBrokers) {
        mLocalSource.setShowHiddenBrokers(showHiddenBrokers);
    }
    public boolean getShowBalanceBrokers() {
        return mLocalSource.getShowBalanceBrokers();
    }
    public void setShowBalanceBrokers(boolean showBalance) {
        mLocalSource.setShowBalanceBrokers(showBalance);
    }
    // End Brokers

    public String getPin() {
        // Returned exactly as the source gives it; this layer adds no checks or formatting.
        return mLocalSource.getPin();
    }

    public void setPin(String pin) {
        mLocalSource.setPin(pin);
    }

    public String getFio() {
        // Fio is stored apart from the first and last name; setting any one of them does not
        // update the others in this class.
        return mLocalSource.getFio();
    }

    public void setFio(String fio) {
        mLocalSource.setFio(fio);
    }

    public String getLastName() {
        return mLocalSource.getLastName();
    }

    public void setLastName(String lastName) {
        mLocalSource.setLastName(lastName);
    }

    public String getFirstName() {
        return mLocalSource.getFirstName();
    }

    public void setFirstName(String fName) {
        mLocalSource.setFirstName(fName);
    }

    public String getIin() {
        return mLocalSource.getIin();
    }

    public void setIin(String iin) {
        mLocalSource.setIin(iin);
    }

    public boolean isLoginSave() {
        return mLocalSource.isLoginSave();
    }

    public void setLoginSave(boolean isLoginSave) {
        mLocalSource.setLoginSave(isLoginSave);
    }

    public String getEmail() {
        return mLocalSource.getEmail();
    }

    public void setEmail(String email) {
        mLocalSource.setEmail(email);
    }
    // HistoryScreenStore
    public int getHistoryTimeFilterType() {
        // History filter values are kept as passed in; the date bounds are plain strings, so their
        // format is whatever the callers and the source agree on.
        return mLocalSource.getHistoryTimeFilterType();
    }
    public void setHistoryTimeFilterType(int value) {
        mLocalSource.setHistoryTimeFilterType(value);
    }
    public String getHistoryTimeFilterDateFrom() {
        return mLocalSource.getHistoryTimeFilterDateFrom();
    }
    public void setHistoryTimeFilterDateFrom(String value) {
        mLocalSource.setHistoryTimeFilterDateFrom(value);
    }
    public String getHistoryTimeFilterDateTo() {
        return mLocalSource.getHistoryTimeFilterDateTo();
    }
    public void setHistoryTimeFilterDateTo(String value) {
        mLocalSource.setHistoryTimeFilterDateTo(value);
    }
    public int getHistoryProductFilter() {
        return mLocalSource.getHistoryProductFilter();
    }
    public void setHistoryProductFilter(int value) {
        mLocalSource.setHistoryProductFilter(value);
    }
    public String getHistoryProductNameFilter() {
        return mLocalSource.getHistoryProductNameFilter();
    }
    public void setHistoryProductNameFilter(String value) {
        mLocalSource.setHistoryProductNameFilter(value);
    }
    public String getHistoryOperationFilter() {
        return mLocalSource.getHistoryOperationFilter();
    }
    public void setHistoryOperationFilter(String value) {
        mLocalSource.setHistoryOperationFilter(value);
    }
    public String getHistoryAmountFilter() {
        return mLocalSource.getHistoryAmountFilter();
    }
    public void setHistoryAmountFilter(String value) {
        mLocalSource.setHistoryAmountFilter(value);
    }
    public String getHistoryIdentifierFilter() {
        return mLocalSource.getHistoryIdentifierFilter();
    }
    public void setHistoryIdentifierFilter(String value) {
        mLocalSource.setHistoryIdentifierFilter(value);
    }
    // END HistoryScreenStore
    // -- Pin code atempts
    public int getNumberOfAttempts() {
        // The counter is only stored and read back; this class never increments, resets or
        // compares it on its own.
        return mLocalSource.getNumberOfAttempts();
    }
    public void setNumberOfAttempts(int numberOfAttempts) {
        mLocalSource.setNumberOfAttempts(numberOfAttempts);
    }
    // -- end Pin code atempts
    // -- fcm token
    public String getFcmToken() {
        return mLocalSource.getFcmToken();
    }
    public void setFcmToken(String fcmToken) {
        mLocalSource.setFcmToken(fcmToken);
    }
    // -- end fcm token
    // -- change language
    public boolean getLanguageChanged() {
        return mLocalSource.getLanguageChanged();
    }
    public void setLanguageChanged(boolean languageChanged) {
        mLocalSource.setLanguageChanged(languageChanged);
    }
    // -- end change language
    // Verify documents
    public boolean isSendToVerifyCalled() {
        // Maps to the source's sendToVerifyCalled, which lacks the is prefix used at this layer.
        return mLocalSource.sendToVerifyCalled();
    }
    public void setSendToVerifyCalled(boolean called) {
        mLocalSource.setSendToVerifyCalled(called);
    }
    public boolean isSelfieUploaded() {
        // The selfie and document flags are independent booleans; nothing here combines them with
        // the send-to-verify flag.
        return mLocalSource.isSelfieUploaded();
    }
    public void setSelfieUploaded(boolean isUploaded) {
        mLocalSource.setSelfieUploaded(isUploaded);
    }
    public boolean isDocUploaded() {
        return mLocalSource.isDocUploaded();
    }
    public void setDocUploaded(boolean isUploaded) {
        mLocalSource.setDocUploaded(isUploaded);
    }
    // End Verify documents
    // Junior
    public String getJuniorPhone() {
        return mLocalSource.getJuniorPhone();
    }
    public void setJuniorPhone(String phone) {
        mLocalSource.setJuniorPhone(phone);
    }
    // End Junior
    // push
    public int getPushFl() {
        return mLocalSource.getPushFl();
    }
    public void setPushFl(int pushFl) {
        mLocalSource.setPushFl(pushFl);
    }
    public boolean isPushEnabled() {
        // Only the exact value 1 means enabled: a stored 1 gives true, while 0, 2 or -1 all give
        // false.
        return getPushFl() == 1;
    }
    public boolean isDevicePushEnabled() {
        // Asks the system whether this app's notifications are allowed, independently of the
        // stored pushFl, so isPushEnabled can be true while this is false, and the other way
        // round.
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }
    public boolean isPushFlExpired() {
        // The expiry flag is a separate boolean; isPushEnabled does not look at it.
        return mLocalSource.isPushFlExpired();
    }
    public void setPushFlExpired(boolean isExpired) {
        mLocalSource.setPushFlExpired(isExpired);
    }
    // End push
    // Auth screen
    public void lastAuthScreen(String screen) {
        // Overloaded pair: the one-argument form records the screen and the no-argument form below
        // reads it back.
        mLocalSource.lastAuthScreen(screen);
    }
    public String lastAuthScreen() {
        return mLocalSource.lastAuthScreen();
    }
    // End Auth screen
    // boarding
    public Boolean boarding(String key) {
        // Returns a boxed Boolean, so assigning the result to a primitive boolean unboxes it and
        // throws a NullPointerException if the source yields null.
        return mLocalSource.boarding(key);
    }
    public void boarding(String key, Boolean value) {
        mLocalSource.boarding(key, value);
    }
    // end boarding
    // push count & last pushes
    public void setPushCount(int count) {
        // The count and the list are stored independently; setting the list does not update the
        // count, and the other way round.
        mLocalSource.setPushCount(count);
    }
    public int getPushCount() { return mLocalSource.getPushCount(); }
    public void setLastPush(List<PushDto> pushes) {
        mLocalSource.setLastPush(pushes);
    }
    public List<PushDto> getLastPush() { return mLocalSource.getLastPush(); }
    // end push count & last pushes

    public void setIsOpenEpvVisible(boolean isVisible) {
        // The source uses one overloaded name, isOpenEpvVisible, for writing (with an argument)
        // and for reading (without one); this pair gives them setter and getter names.
        mLocalSource.isOpenEpvVisible(isVisible);
    }

    public boolean getIsOpenEpvVisible() { return mLocalSource.isOpenEpvVisible(); }

    /**
     * The default value goes to the source untouched; this class decides nothing about missing
     * keys.
     */
    public String getEncryptedString(String key, String defaultValue) {return mLocalSource.getEncryptedString(key, defaultValue);}

    public void putEncryptedString(String key, String value) {mLocalSource.putEncryptedString(key, value);}

    public void removeEncryptedString(String key) {mLocalSource.removeEncryptedString(key);}
}
