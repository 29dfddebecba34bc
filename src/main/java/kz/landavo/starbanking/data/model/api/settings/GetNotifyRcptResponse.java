/*
 * Holds the "recipients" NotifyRcpt list of a reply in one list field created at construction,
 * which the setter refills in place. Equality and hashing cover the list and the Response state;
 * toString prints only the list.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetNotifyRcptResponse extends Response {

    @SerializedName("recipients")
    private final ArrayList<NotifyRcpt> mRecipients = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetNotifyRcptResponse that = (GetNotifyRcptResponse) o;

        return mRecipients != null ? mRecipients.equals(that.mRecipients) : that.mRecipients == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mRecipients != null ? mRecipients.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetNotifyRcptResponse{" +
                "recipients=" + mRecipients +
                '}';
    }

    public ArrayList<NotifyRcpt> getRecipients() {
        return mRecipients;
    }

    /**
     * Passing null empties the list instead of storing null; elements are copied in, so the
     * caller's list stays separate from this one.
     */
    public void setRecipients(ArrayList<NotifyRcpt> recipients) {
        mRecipients.clear();
        if (recipients != null)
            mRecipients.addAll(recipients);
    }

}
