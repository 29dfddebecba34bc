/*
 * Holds one transaction's details, a nullable favorite flag and value equality over the data
 * fields. The fields carry no @SerializedName, so with default Gson settings the JSON keys must
 * match the field names.
 */
package kz.landavo.starbanking.data.model.api.payments;

import java.util.HashMap;
import java.util.Objects;

import kz.landavo.starbanking.data.model.api.card.Transaction;

public class TransactionDetails {
    @Transaction.TransactionStatus
    public int status;
    public boolean redo;
    public String date;
    @Transaction.TransactionType
    public String type;
    public String desc;
    public String provider;
    public long transactId;
    public double amount;
    public String cur;
    public String accountCr;
    public String accountDb;
    public String note;
    public int isWait;
    public String iin;
    public String knp;
    public String kbe;
    public String narrative;
    public String phone;
    public String bank;
    public String payService;
    /**
     * A plain String, compared against the texts from AccountTypeCrValues.getValue(), "card" or
     * "account", not against the enum itself.
     */
    public String accountTypeCr;
    public String interbankType;
    public String logoImg;
    public String barCode;
    public HashMap<String, String> params;

    /**
     * Boxed, so an unset flag can be told apart from false.
     */
    private Boolean isFavorite;

    public boolean isFavorite() {
        // A null flag reads as false.
        return isFavorite != null && isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    public enum AccountTypeCrValues {
        CARD("card"), ACCOUNT("account");

        private String value;

        AccountTypeCrValues(String key) {
            this.value = key;
        }

        public String getValue() {
            return value;
        }
    }

    public TransactionDetails() {
    }

    /**
     * logoImg and isFavorite are left out of both equals and hashCode, so changing them keeps
     * equal objects equal; params is compared entry by entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionDetails that = (TransactionDetails) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return redo == that.redo && status == that.status && isWait == that.isWait && Double.compare(that.amount, amount) == 0 && transactId == that.transactId && Objects.equals(date, that.date) && Objects.equals(type, that.type) && Objects.equals(desc, that.desc) && Objects.equals(provider, that.provider) && Objects.equals(note, that.note) && Objects.equals(cur, that.cur) && Objects.equals(accountCr, that.accountCr) && Objects.equals(accountTypeCr, that.accountTypeCr) && Objects.equals(accountDb, that.accountDb) && Objects.equals(iin, that.iin) && Objects.equals(knp, that.knp) && Objects.equals(kbe, that.kbe) && Objects.equals(narrative, that.narrative) && Objects.equals(bank, that.bank) && Objects.equals(payService, that.payService) && Objects.equals(interbankType, that.interbankType) && Objects.equals(phone, that.phone) && Objects.equals(barCode, that.barCode) && Objects.equals(params, that.params);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, boxing the primitives, so equal objects
        // always get the same hash.
        return Objects.hash(date, type, desc, provider, note, redo, status, isWait, amount, cur, accountCr, accountTypeCr, accountDb, transactId, iin, knp, kbe, narrative, bank, payService, interbankType, phone, params, barCode);
    }
}
