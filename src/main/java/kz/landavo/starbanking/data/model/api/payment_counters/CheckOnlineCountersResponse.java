/*
 * Extends the check-online response with a services list and an account, read from the "services"
 * and "account" keys.
 */
package kz.landavo.starbanking.data.model.api.payment_counters;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse;

public class CheckOnlineCountersResponse extends CheckOnlineResponse {
    @SerializedName("services")
    public ArrayList<PaymentCountersService> services;
    @SerializedName("account")
    public PaymentCountersAccount account;

    /**
     * Holds a raw Gson tree beside the typed fields; nothing in this class fills or reads it.
     */
    public JsonObject jsonObject;
}
