/*
 * Maps the "recipients" array of a reply into NotifyRcpt objects. Equality and hashing cover the
 * list together with the Response state, and toString prints the list.
 */
package kz.landavo.starbanking.data.model.api.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class ChangeNotifyRcptResponse extends Response {

    @SerializedName("recipients")
    ArrayList<NotifyRcpt> recipients;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ChangeNotifyRcptResponse that = (ChangeNotifyRcptResponse) o;

        // Lists compare element by element in order, so the same recipients in a different order
        // make the responses unequal; both null counts as equal.
        return recipients != null ? recipients.equals(that.recipients) : that.recipients == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (recipients != null ? recipients.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the inherited Response fields and prints only the recipients.
        return "ChangeNotifyRcptResponse{" +
                "recipients=" + recipients +
                '}';
    }

    public ArrayList<NotifyRcpt> getRecipients() {
        return recipients;
    }

    public void setRecipients(ArrayList<NotifyRcpt> recipients) {
        this.recipients = recipients;
    }
}
