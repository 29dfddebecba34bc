/*
 * Gson deserializer for the Response type that picks the concrete class from the JSON content: an
 * error body, a service list wrapper, or a single service detail.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail;
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceShort;
import kz.landavo.starbanking.repository.remote.ErrorResponse;
import kz.landavo.starbanking.repository.remote.Response;

public class PayServiceResponseTypeDeserializer implements JsonDeserializer<Response> {

    @Override
    public Response deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        String json = jsonElement.toString();

        // The test runs on the compact text from toString, so it matches a false success flag
        // anywhere in the tree, nested objects included.
        if(json.contains("\"success\":false")){
            return context.deserialize(jsonElement, ErrorResponse.class);
        } else {
            // A plain Gson instance carries none of the adapters registered on the caller's Gson,
            // so the two success types are read with default field mapping.
            Gson gson = new Gson();
            JsonObject jsonObject = jsonElement.getAsJsonObject();

            // The presence of "services" selects the list wrapper.
            if (jsonObject.has("services")){
                return gson.fromJson(jsonObject.toString(), PayServiceShort.ListWrapper.class);
            } else {
                return gson.fromJson(jsonObject.toString(), PayServiceDetail.class);
            }
        }
    }
}
