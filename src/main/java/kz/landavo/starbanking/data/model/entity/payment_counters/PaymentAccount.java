/*
 * Holds one payment account and its counter list, built from a single online-counters check
 * response. The constructor copies the account's id, name, address and description. It turns each
 * returned service into a fresh PaymentCounter and keeps the response's raw JSON object alongside.
 * Getters and setters then expose these fields as plain mutable state.
 */
package kz.landavo.starbanking.data.model.entity.payment_counters;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payment_counters.PaymentCountersService;

public class PaymentAccount {

    private String mId;
    private String mName;
    private String mAddress;
    private String mDetails;
    private List<PaymentCounter> mCountersValue;
    private JsonObject mJsonObject;

    /**
     * Requires resp.account and resp.services to be non-null, since both are dereferenced without
     * checks. An empty services array yields an empty counter list.
     */
    public PaymentAccount(CheckOnlineCountersResponse resp) {
        mId = resp.account.id;
        mName = resp.account.name;
        mAddress = resp.account.address;
        mDetails = resp.account.description;

        ArrayList<PaymentCounter> list = new ArrayList<>();
        // Each service becomes a counter with zero day, evening and night readings and the entered
        // flag cleared.
        for(PaymentCountersService i : resp.services)
            list.add(new PaymentCounter(i.id, i.name));
        mCountersValue = list;

        mJsonObject = resp.jsonObject;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        mDetails = details;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up here.
     */
    public List<PaymentCounter> getCountersValue() {
        return mCountersValue;
    }

    public void setCountersValue(List<PaymentCounter> countersValue) {
        mCountersValue = countersValue;
    }

    public JsonObject getJsonObject() {
        return mJsonObject;
    }

    public void setJsonObject(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }
}
