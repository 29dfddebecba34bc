/*
 * Extends the check-online response with a single account object read from the "accounts" key.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

public class CheckOnlineOnayResponse extends CheckOnlineResponse {

    @SerializedName("accounts")
    public Account account;

    public class Account {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("address")
        public String address;

        /**
         * amount is primitive and reads 0.0 when absent, while balance is boxed and reads null.
         */
        @SerializedName("amount")
        public double amount;

        @SerializedName("balance")
        public Double balance;
    }
}
