/*
 * Reads the transaction list response for Gson. A body marked "success":false goes to
 * ErrorResponse through the context. Otherwise the "reason" array is bound to a list of
 * Transaction, again through the context, and wrapped with the success flag in a
 * TransactListResponse.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.card.Transaction;
import kz.landavo.starbanking.repository.remote.ErrorResponse;
import kz.landavo.starbanking.repository.remote.Response;

public class TransactListResponseTypeDeserializer implements JsonDeserializer<Response> {
    @Override
    public Response deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        boolean success = !json.toString().contains("\"success\":false");

        if (!success) {
            return context.deserialize(json, ErrorResponse.class);
        }

        JsonObject jsonObject = json.getAsJsonObject();
        success = jsonObject.get("success").getAsBoolean();

        // On success the list sits under "reason"; if that member is not an array, getAsJsonArray
        // throws.
        JsonArray reason = jsonObject.get("reason").getAsJsonArray();
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose.
        ArrayList<Transaction> transactions = context.deserialize(reason, new TypeToken<ArrayList<Transaction>>() {
        }.getType());

        return new TransactListResponse(success, transactions);
    }
}
