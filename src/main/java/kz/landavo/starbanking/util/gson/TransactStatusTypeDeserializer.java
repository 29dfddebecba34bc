/*
 * Builds a GetTransactionStatusResponse by hand, mapping each object in the "reason" array to a
 * TransactionDetails. Error bodies are handed to ErrorResponse through the context. The fields
 * date, type, desc, status, amount, cur, isFavorite and note are read with no presence check, so a
 * missing one makes get return null and the read throw. The other fields are set only when their
 * key exists.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.data.model.api.payments.TransactionDetails;
import kz.landavo.starbanking.repository.remote.ErrorResponse;
import kz.landavo.starbanking.repository.remote.Response;

public class TransactStatusTypeDeserializer implements JsonDeserializer<Response> {
    @Override
    public Response deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A substring test on the serialized element decides the error path; the "success" member
        // is then read again for the real flag.
        boolean success = !json.toString().contains("\"success\":false");

        if (!success) {
            return context.deserialize(json, ErrorResponse.class);
        }

        JsonObject jsonObject = json.getAsJsonObject();
        success = jsonObject.get("success").getAsBoolean();

        JsonArray reason = jsonObject.get("reason").getAsJsonArray();
        ArrayList<TransactionDetails> transactList = new ArrayList<>();
        // The output order follows the array order; an empty array gives an empty list rather than
        // null.
        for (int i = 0; i < reason.size(); i++) {
            JsonObject transactJson = reason.get(i).getAsJsonObject();
            TransactionDetails transact = new TransactionDetails();
            transact.date = transactJson.get("date").getAsString();
            // These checks only test whether the key is absent; a key present with a JSON null
            // value passes, and getAsString on JsonNull throws.
            if (transactJson.get("bar_code") != null)
                transact.barCode = transactJson.get("bar_code").getAsString();
            transact.type = transactJson.get("type").getAsString();
            transact.desc = transactJson.get("desc").getAsString();
            if (transactJson.get("provider") != null)
                transact.provider = transactJson.get("provider").getAsString();
            transact.status = transactJson.get("status").getAsInt();
            if (transactJson.get("iswait") != null)
                transact.isWait = transactJson.get("iswait").getAsInt();
            transact.amount = transactJson.get("amount").getAsDouble();
            transact.cur = transactJson.get("cur").getAsString();
            if (transactJson.get("account_cr") != null)
                transact.accountCr = transactJson.get("account_cr").getAsString();
            if (transactJson.get("account_type_cr") != null)
                transact.accountTypeCr = transactJson.get("account_type_cr").getAsString();
            if (transactJson.get("account_db") != null)
                transact.accountDb = transactJson.get("account_db").getAsString();
            if (transactJson.get("iin") != null)
                transact.iin = transactJson.get("iin").getAsString();
            if (transactJson.get("knp") != null)
                transact.knp = transactJson.get("knp").getAsString();
            if (transactJson.get("kbe") != null)
                transact.kbe = transactJson.get("kbe").getAsString();
            if (transactJson.get("narrative") != null)
                transact.narrative = transactJson.get("narrative").getAsString();
            if (transactJson.get("bank") != null)
                transact.bank = transactJson.get("bank").getAsString();
            if (transactJson.get("pay_service") != null)
                transact.payService = transactJson.get("pay_service").getAsString();
            if (transactJson.get("logo_img") != null)
                transact.logoImg = transactJson.get("logo_img").getAsString();
            if (transactJson.get("interbank_type") != null)
                transact.interbankType = transactJson.get("interbank_type").getAsString();
            // transact_id is read as a long, so a non-numeric string here throws
            // NumberFormatException.
            if (transactJson.get("transact_id") != null)
                transact.transactId = transactJson.get("transact_id").getAsLong();
            // The phone_cr value goes into the phone field.
            if (transactJson.get("phone_cr") != null)
                transact.phone = transactJson.get("phone_cr").getAsString();

            // isFavorite must be present, but unlike the optional keys above it may be JSON null,
            // which leaves the favorite flag unset.
            if (!transactJson.get("isFavorite").isJsonNull())
                transact.setFavorite(transactJson.get("isFavorite").getAsBoolean());
            transact.note = transactJson.get("note").getAsString();
            // parameters is an array of objects whose members are merged into one map; a key
            // repeated across objects keeps the last value, e.g. [{"a":"1"},{"a":"2"}] gives a=2.
            if (transactJson.get("parameters") != null) {
                JsonArray paramArr = transactJson.get("parameters").getAsJsonArray();
                // The map is created only when parameters exists; otherwise params is not assigned
                // here.
                transact.params = new HashMap<>();
                for (JsonElement param : paramArr) {
                    JsonObject paramObj = param.getAsJsonObject();
                    Set<String> keys = paramObj.keySet();
                    for (String key : keys) {
                        // Each parameter value must be a primitive or getAsString throws; numbers
                        // are stored as their string form.
                        transact.params.put(key, paramObj.get(key).getAsString());
                    }
                }
            }
            transactList.add(transact);
        }


        return new GetTransactionStatusResponse(success, transactList);
    }
}
