/*
 * Describes a Gson-read response whose "services" array holds invoices. Each invoice carries its
 * own list of code, description and value parameters.
 */
package kz.landavo.starbanking.data.model.api.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import kz.landavo.starbanking.repository.remote.Response;

public class GetNotifyServicesResponse extends Response {


    /**
     * The JSON key is "services" but the field is named invoices, so renaming either side breaks
     * the mapping.
     */
    @SerializedName("services")
    public List<Invoice> invoices;

    public static class Invoice {
        @SerializedName("check_details")
        public String checkDetails;
        @SerializedName("description")
        public String description;
        @SerializedName("parameters")
        public List<Parameter> parameters;
        @SerializedName("notify_invoice_id")
        public int notifyInvoiceId;
        @SerializedName("logoImage")
        public String logoImage;
        /**
         * Parsed by Gson's Date support, so the accepted text format depends on how the Gson
         * instance is set up.
         */
        @SerializedName("date_to_pay")
        public Date dateToPay;
        /**
         * Boxed, so it stays null when the key is missing or null; the primitive ids and pay
         * status fall back to 0 instead.
         */
        @SerializedName("transaction_id")
        public Integer transactionId;
        @SerializedName("pay_status")
        public int payStatus;
        @SerializedName("code")
        public String code;
        @SerializedName("parameter_line")
        public String parameterLine;
        @SerializedName("amount_to_pay")
        public double amountToPay;
        @SerializedName("id")
        public int id;

        public static class Parameter {
            @SerializedName("code")
            public String code;
            @SerializedName("description")
            public String description;
            @SerializedName("value")
            public String value;
        }
    }

}
