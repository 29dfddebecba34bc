/*
 * Holds one bank record read by Gson. The SerializedName annotations map the JSON keys bank_name,
 * bank_bic, bank_iban and bank_mobile onto the private fields, so renaming a field leaves parsing
 * intact but changing a key string does not. Equality and hash use all four fields together.
 */
package kz.landavo.starbanking.data.model.assets.banks;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BankEntity {

    @SerializedName("bank_name")
    private String mName;

    @SerializedName("bank_bic")
    private String mBic;

    @SerializedName("bank_iban")
    private String mIban;

    /**
     * A missing bank_mobile key leaves this at false, the default for a boolean field.
     */
    @SerializedName("bank_mobile")
    private boolean mBankMobile;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getBic() {
        return mBic;
    }

    public void setBic(String bic) {
        mBic = bic;
    }

    public String getIban() {
        return mIban;
    }

    public void setIban(String iban) {
        mIban = iban;
    }

    public boolean isBankMobile() {
        return mBankMobile;
    }

    public void setBankMobile(boolean bankMobile) {
        mBankMobile = bankMobile;
    }

    /**
     * Two entities are equal only when all four fields match. Objects.equals treats two null
     * strings as equal, so records with missing keys can still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankEntity that = (BankEntity) o;
        return mBankMobile == that.mBankMobile &&
                Objects.equals(mName, that.mName) &&
                Objects.equals(mBic, that.mBic) &&
                Objects.equals(mIban, that.mIban);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mBic, mIban, mBankMobile);
    }
}
