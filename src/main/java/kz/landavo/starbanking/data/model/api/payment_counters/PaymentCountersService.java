/*
 * Holds one service's numeric id and name as read by Gson.
 */
package kz.landavo.starbanking.data.model.api.payment_counters;

import com.google.gson.annotations.SerializedName;

public class PaymentCountersService {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
