/*
 * Holds the server's sign-in reply as Gson maps it from JSON keys, on top of the success flag and
 * reason kept by Response<String>. Besides user data and the token, it carries flags. Four helper
 * methods turn these flags into next-step decisions: device verification, password change,
 * identification and phone actualization. Boxed Boolean fields stay null when Gson finds no
 * matching key, while the constructor fills them from primitives. equals and hashCode cover the
 * same fields plus the base class state.
 */
package kz.landavo.starbanking.data.model.api.auth;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kz.landavo.starbanking.repository.remote.Response;

public class SignInResponse extends Response<String>  {

    /**
     * Primitive, so a missing key reads as false; isActualizePhone reports this value directly.
     */
    @SerializedName("need_actualization")
    boolean needActualization;

    @SerializedName("verified")
    boolean mIsVerified;
    @SerializedName("iin")
    String mIin;
    @SerializedName("lastname")
    String mLastName;
    @SerializedName("name")
    String mName;
    @SerializedName("firstname")
    String mFirstName;
    @SerializedName("email")
    String mEmail;
    @SerializedName("token")
    String mToken;
    /**
     * Boxed and may be null after parsing; isVisible turns null into false.
     */
    @SerializedName("visible")
    Boolean mVisible;
    /**
     * Read by isOpenIdentify, which negates it.
     */
    @SerializedName("verified_client")
    Boolean verifiedClient;
    @SerializedName("need_identify")
    Boolean needIdentify;
    @SerializedName("buy")
    Boolean buy;
    @SerializedName("onboard")
    Boolean onboard;
    /**
     * Public and boxed; equals compares it with Objects.equals, so two nulls count as equal.
     */
    @SerializedName("push_fl")
    public Integer pushFl;
    @SerializedName("push_fl_expired")
    public boolean pushFlExpired;

    /**
     * String arguments come in name, last name, first name order, which differs from the field
     * order. Since all are Strings, a swapped call still compiles, so callers must keep this
     * order. Primitive flags are boxed into the Boolean and Integer fields, so an instance built
     * here has no null flags.
     */
    public SignInResponse(boolean success, String reason, boolean needActualization, boolean mIsVerified, String mIin, String mName, String mLastName,
                          String  mFirstName, String mEmail, String mToken, boolean isVisible, boolean verifiedClient,
                          boolean needIdentify, boolean buy, boolean onboard, int pushFL, boolean setPushFlExpired) {
        super(success, reason);

        this.needActualization = needActualization;
        this.mIsVerified = mIsVerified;
        this.mIin = mIin;
        this.mVisible = isVisible;
        this.mName = mName;
        this.mLastName = mLastName;
        this. mFirstName = mFirstName;
        this.mEmail = mEmail;
        this.mToken = mToken;
        this.verifiedClient = verifiedClient;
        this.needIdentify = needIdentify;
        this.buy = buy;
        this.onboard = onboard;
        this.pushFl = pushFL;
        this.pushFlExpired = setPushFlExpired;

    }

    /**
     * Returns false when the key was absent and mVisible is null, otherwise the flag's own value.
     */
    public Boolean isVisible() {
        return mVisible!=null && mVisible;
    }

    public Boolean needActualization() {
        return needActualization;
    }

    public boolean isVerified() {
        return mIsVerified;
    }

    public void setIsVerified(boolean verified) {
        mIsVerified = verified;
    }

    public String getIin() {
        return mIin;
    }

    public void setIin(String iin) {
        mIin = iin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public Boolean getVerifiedClient() {
        return verifiedClient;
    }

    public void setVerifiedClient(Boolean verifiedClient) {
        this.verifiedClient = verifiedClient;
    }

    public Boolean getNeedIdentify() {
        return needIdentify;
    }

    public void setNeedIdentify(Boolean needIdentify) {
        this.needIdentify = needIdentify;
    }

    public Boolean getBuy() {
        return buy;
    }

    public void setBuy(Boolean buy) {
        this.buy = buy;
    }

    public Boolean getOnboard() {
        return onboard;
    }

    public void setOnboard(Boolean onboard) {
        this.onboard = onboard;
    }

    /**
     * Requires the exact same class and equal base Response state before comparing fields.
     * Objects.equals treats two nulls as equal, which keeps this in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SignInResponse that = (SignInResponse) o;
        return needActualization == that.needActualization && mIsVerified == that.mIsVerified && Objects.equals(mIin, that.mIin)
                && Objects.equals(mName, that.mName) && Objects.equals(mLastName, that.mLastName)
                && Objects.equals(mFirstName, that.mFirstName) && Objects.equals(mEmail, that.mEmail)
                && Objects.equals(mToken, that.mToken) && Objects.equals(mVisible, that.mVisible)
                    && Objects.equals(verifiedClient, that.verifiedClient)
                && Objects.equals(needIdentify, that.needIdentify)
                && Objects.equals(buy, that.buy)
                && Objects.equals(onboard, that.onboard)
                && Objects.equals(pushFl,that.pushFl)
                && Objects.equals(pushFlExpired,that.pushFlExpired);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, seeded with the base hash, so equal
        // objects hash alike.
        return Objects.hash(super.hashCode(), needActualization, mIsVerified,
                mIin, mName, mLastName, mFirstName, mEmail, mToken, mVisible, verifiedClient, needIdentify, buy, onboard, pushFl, pushFlExpired);
    }

    /**
     * True when a token is present or the user is not verified, and false only for a verified user
     * with a null or empty token. Example: verified true and token "" give false || false = false.
     * Verified true and token "abc" give true.
     */
    public boolean isVerifyDevice() {
        return !TextUtils.isEmpty(getToken()) || !isVerified();
    }

    /**
     * Gives the same result as isVisible, including false when the value was missing.
     */
    public boolean isChangePassword() {
        return isVisible();
    }

    /**
     * True when verifiedClient is false, false when it is true.
     */
    public boolean isOpenIdentify() {
        return !getVerifiedClient();
    }

    /**
     * Reports the need_actualization flag as received.
     */
    public boolean isActualizePhone() {
        return needActualization();

    }
}
