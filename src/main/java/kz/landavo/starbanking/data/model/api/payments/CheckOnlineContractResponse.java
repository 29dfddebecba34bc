/*
 * Extends the check-online response with accounts keyed by the names used inside the JSON
 * "accounts" object.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CheckOnlineContractResponse extends CheckOnlineResponse {

    @SerializedName("accounts")
    public HashMap<String, Account> accounts;

    public class Account {

        @SerializedName("name")
        public String name;

        @SerializedName("num")
        public String num;

        @SerializedName("param_desc")
        public String paramDesc;

        @SerializedName("param_name")
        public String paramName;

        /**
         * Declared int, so Gson reads it only from whole-number JSON values.
         */
        @SerializedName("amount")
        public int amount;

        /**
         * Kept as text; no date parsing happens here.
         */
        @SerializedName("date")
        public String date;
    }
}
