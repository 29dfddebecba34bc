/*
 * Wraps the offers array of a reply as an ArrayList of Offer, on top of a Response typed with
 * String. The constructor calls Response's no-argument constructor implicitly, so it sets no
 * success flag or error value itself.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetOfferListResponse extends Response<String> {

    @SerializedName("offers")
    ArrayList<Offer> offers;


    public GetOfferListResponse(ArrayList<Offer> offers) {
        this.offers = offers;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetOfferListResponse that = (GetOfferListResponse) o;

        // ArrayList.equals compares element by element in order, so the result depends on Offer's
        // own equals.
        return offers != null ? offers.equals(that.offers) : that.offers == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (offers != null ? offers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetOfferListResponse{" +
                "offers=" + offers +
                '}';
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this response.
     */
    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }
}
