/*
 * Parses a counter-payment check response, held as a raw JSON string, into a PaymentEntity with
 * one invoice. Later it writes meter readings back into the same parsed tree to build the JSON
 * that is sent back. setJson must run before deserialize. deserialize must succeed before
 * getResultJson, because getResultJson edits the jsonObject field that deserialize stores. The
 * getters return the answer, answer name, error reason and check type recorded by the last
 * deserialize call.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentCounterServiceNewValuesEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentInvoiceEntity;
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity;
import kz.landavo.starbanking.util.C;

public class PaymentCounterDeserializer implements PaymentUtilityDeserializer {

    private int checkType;
    private String mAnswerName;
    private String mAnswer;
    private String mErrorReason;
    private String mJson;
    /**
     * Parsed tree from the last deserialize call; getResultJson adds properties to this same
     * object in place, so calling it twice writes onto the already edited tree.
     */
    private JsonObject jsonObject;

    @Override
    public void setJson(String json) {
        mJson = json;
    }

    /*
     * Returns null for an error response and keeps its "reason".
     * Otherwise builds a single invoice from the first account and all services.
     */
    @Override
    public PaymentEntity deserialize() {

        JsonParser parser = new JsonParser();

        // Error detection is a substring test on the raw text rather than a read of the field, so
        // the compact form "success":false anywhere in the string selects the error branch.
        boolean success = !mJson.contains("\"success\":false");

        // On error the answer becomes "" and the answer name null, and the response must carry a
        // "reason" member; if it is absent, get returns null and getAsString throws.
        if (!success) {
            mAnswerName = null;
            mAnswer = "";
            jsonObject = parser.parse(mJson).getAsJsonObject();
            mErrorReason = jsonObject.get("reason").getAsString();
            return null;
        }

        jsonObject = parser.parse(mJson).getAsJsonObject();
        mAnswer = jsonObject.get("answer").getAsString();
        mAnswerName = jsonObject.get("answer_name").getAsString();
        // check_type must be a number; getAsInt throws on a non-numeric string.
        checkType = jsonObject.get("check_type").getAsInt();
        mErrorReason = "";

        // Accounts are an object keyed by account number, and each value holds name, address and
        // details.
        JsonObject accounts = jsonObject.get("accounts").getAsJsonObject();

        List<PaymentInvoiceEntity> invoices = new ArrayList<>();
        String accountAddress = "";
        String accountNumber = "";
        String accountDetails = "";
        // Only the first entry in Gson's insertion order is read; if accounts is empty, number,
        // address and details all stay "".
        for (Map.Entry<String, JsonElement> account : accounts.entrySet()) {
            JsonObject accountObj = account.getValue().getAsJsonObject();
            accountNumber = account.getKey();
            accountObj.getAsJsonPrimitive("name").getAsString();
            accountAddress = accountObj.getAsJsonPrimitive("address").getAsString();
            accountDetails = accountObj.getAsJsonPrimitive("details").getAsString();
            //take only first account
            break;
        }

        List<PaymentServiceEntity> paymentServices = parseServices(jsonObject.get("services").getAsJsonObject());

        // The account number fills both of the first two invoice arguments, and the one invoice
        // holds every parsed service.
        return new PaymentEntity(
                accountAddress,
                accountNumber,
                Arrays.asList(new PaymentInvoiceEntity(
                        accountNumber, accountNumber, accountDetails,
                        null, null, paymentServices)
                ),
                Collections.emptyList()
        );
    }

    /**
     * Builds one entity per key of services, in the key order of the JSON; the key becomes the id,
     * "name" is read, and all other constructor arguments are the same constants for every
     * service.
     */
    private List<PaymentServiceEntity> parseServices(JsonObject services) {
        Set<String> serviceIds = services.keySet();
        List<PaymentServiceEntity> paymentServices = new ArrayList<>(serviceIds.size());
        for (String id : serviceIds) {
            JsonObject serviceObj = services.getAsJsonObject(id);
            paymentServices.add(new PaymentServiceEntity(
                    id,
                    serviceObj.getAsJsonPrimitive("name").getAsString(),
                    2,
                    null,
                    1d,
                    null,
                    0d,
                    0d,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    1
            ));
        }
        return paymentServices;
    }

    @Override
    public String getAnswerName() {
        return mAnswerName;
    }

    @Override
    public String getAnswer() {
        return mAnswer;
    }

    @Override
    public String getErrorReason() {
        return mErrorReason;
    }

    public int getCheckType() {
        return checkType;
    }

    @Override
    public String getResultJson(String paymentId, double summa, List<?> counterServices) {
        // Each item's id is turned into a string key for this lookup, e.g. id 12 looks up "12"; an
        // id that is not a key gives null, and the addProperty call then throws.
        JsonObject resultServicesJson = jsonObject.getAsJsonObject("services");

        List<PaymentCounterServiceNewValuesEntity> newValues
                = (List<PaymentCounterServiceNewValuesEntity>) counterServices;

        for (PaymentCounterServiceNewValuesEntity item : newValues) {
            JsonObject serviceJson = resultServicesJson.getAsJsonObject(String.valueOf(item.getId()));
            serviceJson.addProperty("day", C.AMOUNT_NUMBER_FORMAT.format(item.getDay()));
            serviceJson.addProperty("evening", C.AMOUNT_NUMBER_FORMAT.format(item.getEvening()));
            serviceJson.addProperty("night", C.AMOUNT_NUMBER_FORMAT.format(item.getNight()));
        }

        // serializeNulls keeps members whose value is JSON null in the output; without it, Gson
        // drops them when it writes a JsonObject.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        return gson.toJson(jsonObject);
    }
}
