/*
 * Adds owner, amount, debt, free-text info lines and named parameters to the base check fields;
 * several check-online responses inherit these.
 */
package kz.landavo.starbanking.data.model.api.payments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckOnlineResponse extends BaseCheckOnlineResponse {

    @SerializedName("info")
    public ArrayList<Info> info;

    @SerializedName("owner")
    public String owner;

    /**
     * Boxed, so an absent amount or debt reads as null rather than zero.
     */
    @SerializedName("amount")
    public Double amount;
    @SerializedName("debt")
    public Double debt;

    @SerializedName("params")
    public ArrayList<Param> params;

    public class Param {
        /**
         * Filled from either "desc" or "description".
         */
        @SerializedName(value = "desc", alternate = "description")
        public String description;

        @SerializedName("value")
        public String value;

        @SerializedName("name")
        public String name;

        @SerializedName("order")
        public String order;
    }

    public class Info {

        /**
         * The JSON key "more" fills the field named text.
         */
        @SerializedName("more")
        public String text;
    }


}
