/*
 * Holds the requests array of a reply as a list of OrderDto that is created once and never
 * replaced. setOffers refills that list in place and getOrders hands out the same list.
 */
package kz.landavo.starbanking.data.model.api.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.repository.remote.Response;

public class GetOrderListResponse extends Response<String> {
    @SerializedName("requests")
    private final ArrayList<OrderDto> mOrderDtos = new ArrayList<>();

    public GetOrderListResponse(boolean isSuccess, String errorMassage) {
        super(isSuccess, errorMassage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        GetOrderListResponse response = (GetOrderListResponse) o;

        return mOrderDtos != null ? mOrderDtos.equals(response.mOrderDtos) : response.mOrderDtos == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mOrderDtos != null ? mOrderDtos.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetOrderListResponse{" +
                "mOrderDtos=" + mOrderDtos +
                '}';
    }

    /**
     * The live list; a caller that modifies it changes this response.
     */
    public ArrayList<OrderDto> getOrders() {
        return mOrderDtos;
    }

    public void setOffers(ArrayList<OrderDto> orderDtos) {
        // Without this identity check, clear would empty the very list about to be copied, and the
        // list would end up empty.
        if (orderDtos == mOrderDtos) return;
        mOrderDtos.clear();

        // A null argument just leaves the list empty.
        if (orderDtos != null) {
            mOrderDtos.addAll(orderDtos);
        }
    }
}
