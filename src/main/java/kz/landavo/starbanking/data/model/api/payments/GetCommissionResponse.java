/*
 * Holds a commission, a receiver commission and a cashback amount read by Gson.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import kz.landavo.starbanking.repository.remote.Response;

public class GetCommissionResponse  extends Response {
    @SerializedName(value = "commission")
    public double commission;

    @SerializedName(value = "cashback_amount")
    public String cashbackAmount;

    /**
     * The JSON key is spelled "cr_comission" and differs from the field name.
     */
    @SerializedName(value = "cr_comission")
    public double commissionReceiver;
}
