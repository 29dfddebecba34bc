// Stand-in for the bank's server (stubs/bank): the Shymbulak resort's ticket kinds, visitor kinds and
// tariffs, asked before a ski-pass or parking payment.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ResortActions {

    private ResortActions() {
    }

    static void register(BankServer s) {
        s.action("SHYM_GET_TICKET_TYPE", false, c -> Call.ok(Json.obj("ticket_types", resort(c).get("ticketTypes").deepCopy())));
        s.action("SHYM_GET_PERSON_TYPE", false, c -> Call.ok(Json.obj("person_types", resort(c).get("personTypes").deepCopy())));
        s.action("SHYM_GET_TARIFF", false, ResortActions::tariff);
        s.action("SHYM_GET_TARIFF_ALL", false, ResortActions::tariffAll);
    }

    private static JsonObject resort(Call c) {
        c.session();
        JsonObject resort = c.bank.seedMap("resorts").getAsJsonObject(c.need("SERVICE_CODE"));
        if (resort == null) throw new Call.Refusal("Услуга не найдена");
        return resort;
    }

    private static boolean matches(Call c, JsonObject tariff, String field, String key) {
        return !c.has(field) || c.f(field).equals(Json.str(tariff, key));
    }

    private static JsonObject priceOf(JsonObject tariff, String validDate) {
        return Json.obj("trfee", Json.num(tariff, "trfee"), "currency", Json.str(tariff, "currency"),
                "vdate", validDate.isEmpty() ? Json.str(tariff, "vdate") : validDate);
    }

    /** SHYM_GET_TARIFF: the price of one ticket kind (TICKT) for one visitor kind (PTKL) and pool. */
    private static JsonObject tariff(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (java.util.Map.Entry<String, JsonElement> resort : c.bank.seedMap("resorts").entrySet()) {
                for (JsonElement e : Json.arr(resort.getValue().getAsJsonObject(), "tariffs")) {
                    JsonObject t = e.getAsJsonObject();
                    if (matches(c, t, "PTKL", "ptkl") && matches(c, t, "POOLN", "pooln") && matches(c, t, "PROJN", "projn")
                            && matches(c, t, "TICKT", "tickt")) out.add(priceOf(t, c.f("VDATE")));
                }
            }
        }
        if (out.size() == 0) throw new Call.Refusal("Тариф не найден");
        return Call.ok(Json.obj("tariff", out));
    }

    /** SHYM_GET_TARIFF_ALL: every price of the resort, by pool, ticket kind and visitor kind. */
    private static JsonObject tariffAll(Call c) {
        JsonObject resort = resort(c);
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(resort, "tariffs")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray prices = new JsonArray();
                prices.add(priceOf(t, c.f("VDATE")));
                out.add(Json.obj("pooln", (int) Json.num(t, "pooln"), "tickt", (int) Json.num(t, "tickt"),
                        "ptkl", (int) Json.num(t, "ptkl"), "tariff", prices));
            }
        }
        return Call.ok(Json.obj("tariff", out));
    }
}
