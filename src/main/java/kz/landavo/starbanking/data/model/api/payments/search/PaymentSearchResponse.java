/*
 * Gson model for the search engine's reply: the outer hits object holds a hits array, and each
 * hit's _id and _source are read.
 */
package kz.landavo.starbanking.data.model.api.payments.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort;
import kz.landavo.starbanking.repository.remote.Response;

public class PaymentSearchResponse extends Response {

    @SerializedName("hits")
    public HitWrapper hitWrapper;

    public static class HitWrapper {

        @SerializedName("hits")
        public List<Hit> hits;

        public static class Hit {

            @SerializedName("_id")
            public String id;

            /**
             * The request limits _source to description, tags and code. Only description and code
             * have fields in PayServiceShort, so its other fields stay null or false.
             */
            @SerializedName("_source")
            public PayServiceShort mPayServiceShort;
        }

    }

}
