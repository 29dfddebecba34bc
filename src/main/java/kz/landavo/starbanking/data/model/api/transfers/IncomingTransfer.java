/*
 * Models one incoming transfer record as its JSON arrives, and the class is marked deprecated.
 * Gson maps each public field from the key named in its annotation. Equality and hashing cover the
 * eleven mapped fields and leave out id. Two records with the same data are therefore equal even
 * when their ids differ.
 */
package kz.landavo.starbanking.data.model.api.transfers;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.Random;

@Deprecated
public class IncomingTransfer {
    @SerializedName("date")
    public String date;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("note")
    public String note;
    @SerializedName("status")
    public int status;
    @SerializedName("amount")
    public double amount;
    @SerializedName("currency")
    public String currency;
    @SerializedName("account_db_id")
    public int accountDbId;
    @SerializedName("transact_wait_id")
    public int transactWaitId;
    @SerializedName("msg_id")
    public int msgId;
    @SerializedName("name")
    public String name;
    @SerializedName("transfer_type")
    public String transferType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        IncomingTransfer transfer = (IncomingTransfer)obj;
        // Double.compare is used for amount, so NaN matches NaN and 0.0 differs from -0.0. This
        // agrees with the boxed Double hash that Objects.hash computes for the same field.
        return status == transfer.status &&
                Double.compare(transfer.amount, amount) == 0 &&
                accountDbId == transfer.accountDbId &&
                transactWaitId == transfer.transactWaitId &&
                msgId == transfer.msgId &&
                Objects.equals(date, transfer.date) &&
                Objects.equals(endDate, transfer.endDate) &&
                Objects.equals(note, transfer.note) &&
                Objects.equals(currency, transfer.currency) &&
                Objects.equals(name, transfer.name) &&
                Objects.equals(transferType, transfer.transferType);
    }

    @Override
    public int hashCode() {

        // Hashes the same eleven fields that equals compares, so equal records always hash alike.
        return Objects.hash(date, endDate, note, status, amount, currency, accountDbId, transactWaitId, msgId, name, transferType);
    }

    /**
     * Gets a fresh random value each time an object is constructed, so the id is not derived from
     * the data and two ids can match only by chance.
     */
    public Long id = new Random().nextLong();


}
