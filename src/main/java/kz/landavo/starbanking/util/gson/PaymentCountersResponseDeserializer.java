/*
 * Turns a counter check response into either an ErrorResponse or a CheckOnlineCountersResponse,
 * keeping the raw tree on the result. The result holds the first account and every service. The
 * static formJson later takes that kept tree, writes one account's counter readings into the
 * matching services and serializes it. On the success path check_type, answer, answer_name,
 * accounts and services must all be present.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payment_counters.PaymentCountersAccount;
import kz.landavo.starbanking.data.model.api.payment_counters.PaymentCountersService;
import kz.landavo.starbanking.data.model.entity.payment_counters.PaymentAccount;
import kz.landavo.starbanking.data.model.entity.payment_counters.PaymentCounter;
import kz.landavo.starbanking.repository.remote.ErrorResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.util.C;

public class PaymentCountersResponseDeserializer implements JsonDeserializer<Response> {
    @Override
    public Response deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Error detection is a plain substring test on the serialized element, so it fires on the
        // compact "success":false text wherever it occurs.
        boolean success = !json.toString().contains("\"success\":false");

        if (!success) {
            // Delegating to the context lets any adapter registered for ErrorResponse handle the
            // error body.
            return context.deserialize(json, ErrorResponse.class);
        }

        JsonObject jsonObject = json.getAsJsonObject();
        success = jsonObject.get("success").getAsBoolean();
        CheckOnlineCountersResponse paymentCountersResponse = new CheckOnlineCountersResponse();
        paymentCountersResponse.setSuccess(success);

        // The tree is stored by reference, not copied, so a later formJson call on it changes the
        // object held by this response.
        paymentCountersResponse.jsonObject = jsonObject;
        paymentCountersResponse.checkType = jsonObject.getAsJsonPrimitive("check_type").getAsInt();
        paymentCountersResponse.answer = jsonObject.getAsJsonPrimitive("answer").getAsString();
        paymentCountersResponse.answerName = jsonObject.getAsJsonPrimitive("answer_name").getAsString();

        JsonObject accountsJson = jsonObject.getAsJsonObject("accounts");
        Set<String> accountIds = accountsJson.keySet();
        // The account is created before the loop, so an empty accounts object yields an account
        // whose fields are never set.
        paymentCountersResponse.account = new PaymentCountersAccount();
        // only the first account is taken
        for (String accountId : accountIds) {
            JsonObject accountObj = accountsJson.getAsJsonObject(accountId);
            paymentCountersResponse.account.id = accountId;
            paymentCountersResponse.account.name = accountObj.getAsJsonPrimitive("name").getAsString();
            paymentCountersResponse.account.address = accountObj.getAsJsonPrimitive("address").getAsString();
            paymentCountersResponse.account.description = accountObj.getAsJsonPrimitive("details").getAsString();
            break;
        }

        JsonObject servicesJson = jsonObject.getAsJsonObject("services");
        Set<String> serviceIds = servicesJson.keySet();
        paymentCountersResponse.services = new ArrayList<>();
        for (String serviceId : serviceIds) {
            //serviceId is part of json
            JsonObject serviceObj = servicesJson.getAsJsonObject(serviceId);
            PaymentCountersService paymentCountersService = new PaymentCountersService();
            // Service keys must be integer strings; a key such as "a1" makes Integer.valueOf throw
            // NumberFormatException.
            paymentCountersService.id = Integer.valueOf(serviceId);
            paymentCountersService.name = serviceObj.getAsJsonPrimitive("name").getAsString();
            paymentCountersResponse.services.add(paymentCountersService);
        }
        return paymentCountersResponse;
    }

    /**
     * Mutates the given tree in place and returns it as a string; each counter id is matched to a
     * service key through String.valueOf, e.g. id 7 edits services["7"], and an unmatched id gives
     * null, which makes the addProperty call throw.
     */
    public static String formJson(JsonObject checkOnlineResponseJson, PaymentAccount account) {
        JsonObject servicesJson = checkOnlineResponseJson.getAsJsonObject("services");

        List<PaymentCounter> counters = account.getCountersValue();

        for(PaymentCounter counter : counters) {
            JsonObject serviceObj = servicesJson.getAsJsonObject(String.valueOf(counter.getId()));
            serviceObj.addProperty("day", C.AMOUNT_NUMBER_FORMAT.format(counter.getDayValue()));
            serviceObj.addProperty("evening", C.AMOUNT_NUMBER_FORMAT.format(counter.getEveningValue()));
            serviceObj.addProperty("night", C.AMOUNT_NUMBER_FORMAT.format(counter.getNightValue()));
        }

        // serializeNulls keeps null-valued members of the original response in the produced JSON.
        Gson gson = new GsonBuilder().serializeNulls()
                .create();
        return gson.toJson(checkOnlineResponseJson);
    }
}
