/*
 * Turns an API Transaction into an object with public, mutable fields. It copies the channel,
 * terminal, type, note, status, amount, currency, provider and pay-service values, and converts
 * the text timestamp into a Date. Only these fields are filled by the constructor; the rest keep
 * their Java defaults (null, 0 or false) until other code assigns them.
 */
package kz.landavo.starbanking.data.model.entity;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

import kz.landavo.starbanking.data.model.api.card.Transaction;
import kz.landavo.starbanking.util.DateUtils;

/**
 * Transaction entity class which stores data from Transaction class
 */
@Deprecated
public class TransactionEntity {

    public String channel;
    public String terminal;
    public Date date;
    public String type;
    public String desc;
    public String accountCredit;
    public String note;
    public Boolean redo;
    public int status;
    public double amount;
    public String currency;
    public String accountDebit;
    public int transactionId;
    public boolean isWait;
    public String provider;
    public String payService;

    /**
     * Reads every value straight from the given transaction, so a null argument fails with a
     * NullPointerException on the first getter call.
     */
    public TransactionEntity(Transaction transaction) throws ParseException {
        channel = transaction.getChannel();
        terminal = transaction.getTerminal();

        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either case
        // falls back to the current time.
        if (TextUtils.isEmpty(transaction.getDate())) {
            date = new Date();
        } else {
            // Any exception thrown while parsing the text is caught and replaced by the current
            // time, so a malformed date never stops the remaining fields from being copied.
            try {
                date = DateUtils.stringToDate(transaction.getDate(), "dd.MM.yyyy HH:mm:ss");
            } catch (Exception e) {
                date = new Date();
            }
        }
        type = transaction.getType();

        note = transaction.getNote();

        status = transaction.getStatus();

        amount = transaction.getAmount();

        currency = transaction.getCurrency();

        provider = transaction.getProvider();
        payService = transaction.getPayService();
    }

    /**
     * Builds a one-line text of fifteen of the fields, without isWait. Null values appear as the
     * word null through string concatenation, and date prints through Date.toString.
     */
    @Override
    public String toString() {
        return "TransactionEntity{" +
                "channel='" + channel + '\'' +
                ", terminal='" + terminal + '\'' +
                ", date=" + date +
                ", type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                ", accountCredit='" + accountCredit + '\'' +
                ", note='" + note + '\'' +
                ", redo=" + redo +
                ", status=" + status +
                ", amount=" + amount +
                ", currency='" + currency + '\'' +
                ", accountDebit='" + accountDebit + '\'' +
                ", transactionId=" + transactionId + '\'' +
                ", provider=" + provider + '\'' +
                ", payService=" + payService +
                '}';
    }
}
