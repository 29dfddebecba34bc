/*
 * Holds up to three card product entries, read from the VISA, MC and UNIONPAY keys, and offers
 * them as one list through getCards. Any of the three entries may be null when its key is absent.
 * Equality and hashing cover the base Response and then all three entries, each checked
 * null-safely, in the same order.
 */
package kz.landavo.starbanking.data.model.api.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.products_card.ProductType;
import kz.landavo.starbanking.repository.remote.Response;

public class GetCardProductsResponse extends Response {

    public GetCardProductsResponse(boolean isReason, Object data) {
        // The first argument goes to the base class as its flag, and data becomes its payload.
        super(isReason, data);
    }

    @SerializedName("VISA")
    ProductType mVisa;

    @SerializedName("MC")
    ProductType mMasterCard;

    @SerializedName("UNIONPAY")
    ProductType mUnionpay;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetCardProductsResponse that = (GetCardProductsResponse) o;

        if (mVisa != null ? !mVisa.equals(that.mVisa) : that.mVisa != null) return false;
        if (mMasterCard != null ? !mMasterCard.equals(that.mMasterCard) : that.mMasterCard != null)
            return false;
        return mUnionpay != null ? mUnionpay.equals(that.mUnionpay) : that.mUnionpay == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mVisa != null ? mVisa.hashCode() : 0);
        result = 31 * result + (mMasterCard != null ? mMasterCard.hashCode() : 0);
        result = 31 * result + (mUnionpay != null ? mUnionpay.hashCode() : 0);
        return result;
    }

    public ProductType getVisa() {
        return mVisa;
    }

    public void setVisa(ProductType visa) {
        mVisa = visa;
    }

    public ProductType getMasterCard() {
        return mMasterCard;
    }

    public void setMasterCard(ProductType masterCard) {
        mMasterCard = masterCard;
    }

    public ProductType getUnionpay() {
        return mUnionpay;
    }

    public void setUnionpay(ProductType unionpay) {
        mUnionpay = unionpay;
    }

    /**
     * Builds a new list in the fixed order Visa, MasterCard, UnionPay and skips null entries. For
     * example, a response holding only MC and UNIONPAY yields a two-item list with the MasterCard
     * entry first.
     */
    public ArrayList<ProductType> getCards(){
        ArrayList<ProductType> cards = new ArrayList<>();

        if (mVisa != null) {
            // Stamps the system label onto the stored entry itself. Calling getCards therefore
            // changes the objects this response holds, and repeated calls set the same labels
            // again.
            mVisa.setSystem("visa");
            cards.add(mVisa);
        }
        if (mMasterCard != null) {
            mMasterCard.setSystem("mastercard");
            cards.add(mMasterCard);
        }
        if (mUnionpay != null) {
            mUnionpay.setSystem("unionPay");
            cards.add(mUnionpay);
        }

        return cards;
    }
}
