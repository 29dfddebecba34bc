/*
 * Carries the card limits that a reply lists under "card_limit", next to the base Response state.
 * The constructor keeps the list it is given, while the setter copies entries into the held list.
 */
package kz.landavo.starbanking.data.model.api.card;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetCardLimitResponse extends Response {

    @SerializedName("card_limit")
    private ArrayList<CardLimit> mCardLimits = new ArrayList<>();

    /**
     * Stores the caller's list itself, not a copy, and accepts null. Later setCardLimits calls
     * then clear and refill that same list object.
     */
    public GetCardLimitResponse(boolean success, Object reason, ArrayList<CardLimit> cardLimits) {
        super(success, reason);
        mCardLimits = cardLimits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetCardLimitResponse that = (GetCardLimitResponse) o;

        return mCardLimits != null ? mCardLimits.equals(that.mCardLimits) : that.mCardLimits == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mCardLimits != null ? mCardLimits.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetCardLimitResponse{" +
                "mCardLimits=" + mCardLimits +
                '}';
    }

    public ArrayList<CardLimit> getCardLimits() {
        return mCardLimits;
    }

    /**
     * Refills the current list in place, creating one first if it is null.
     */
    public void setCardLimits(ArrayList<CardLimit> cardLimits) {
        if (mCardLimits == null) {
            mCardLimits = new ArrayList<>();
        }
        // Guards against passing the held list back in: clearing first would also empty the source
        // and lose every limit.
        if (cardLimits == mCardLimits) {
            return;
        }
        mCardLimits.clear();
        // A null argument leaves an empty list.
        if (cardLimits != null) {
            mCardLimits.addAll(cardLimits);
        }
    }
}
