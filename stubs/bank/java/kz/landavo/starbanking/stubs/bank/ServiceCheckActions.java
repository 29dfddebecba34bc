// Stand-in for the bank's server (stubs/bank): the checks before a service payment (ONLINE_CHECK of
// the account or contract against the provider's bills), the tax offices for tax payments and the
// Shymbulak resort's ticket kinds, visitor kinds and tariffs.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ServiceCheckActions {

    private ServiceCheckActions() {
    }

    static void register(BankServer s) {
        s.action("ONLINE_CHECK", false, ServiceCheckActions::onlineCheck);
        s.action("GET_TAX_LIST", false, ServiceCheckActions::taxOffices);
        s.action("SHYM_GET_TICKET_TYPE", false, c -> Call.ok(Json.obj("ticket_types", resort(c).get("ticketTypes").deepCopy())));
        s.action("SHYM_GET_PERSON_TYPE", false, c -> Call.ok(Json.obj("person_types", resort(c).get("personTypes").deepCopy())));
        s.action("SHYM_GET_TARIFF", false, ServiceCheckActions::tariff);
        s.action("SHYM_GET_TARIFF_ALL", false, ServiceCheckActions::tariffAll);
    }

    /**
     * ONLINE_CHECK: checks the fields of SERVICE_CODE's form against their patterns, then answers
     * with the service's check type, the payer's name and the debt of the unpaid bills on that
     * account. A form value that breaks its pattern is refused.
     */
    private static JsonObject onlineCheck(Call c) {
        c.session();
        JsonObject s = PaymentActions.service(c.bank, c.need("SERVICE_CODE"));
        if (s == null) throw new Call.Refusal("Услуга не найдена");
        JsonArray params = new JsonArray();
        for (JsonElement e : Json.arr(s, "parameters")) {
            JsonObject p = e.getAsJsonObject();
            String name = Json.str(p, "parameter");
            String value = c.f(name);
            String pattern = Json.str(p, "regexp_clause");
            if (!pattern.isEmpty() && !value.matches(pattern)) {
                throw new Call.Refusal("Неверно указано поле «" + Json.str(p, "description") + "»");
            }
            params.add(Json.obj("name", name, "desc", Json.str(p, "description"), "value", value, "order", String.valueOf(params.size() + 1)));
        }
        double debt = 0;
        String owner = "";
        JsonArray info = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "invoices")) {
                JsonObject inv = e.getAsJsonObject();
                if (!Json.str(inv, "code").equals(Json.str(s, "code")) || Json.num(inv, "pay_status") != 0 || !sameAccount(c, inv)) continue;
                debt += Json.num(inv, "amount_to_pay");
                Bank.Client payer = c.bank.client(Json.str(inv, "login"));
                if (payer != null) owner = payer.fio();
                info.add(Json.obj("more", Json.str(inv, "description") + ":" + Json.money(Json.num(inv, "amount_to_pay"))));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("check_type", (int) Json.num(s, "check_type"));
        answer.addProperty("answer", "OK");
        answer.addProperty("answer_name", Json.str(s, "description"));
        answer.addProperty("owner", owner);
        answer.addProperty("amount", Bank.round(debt));
        answer.addProperty("debt", Bank.round(debt));
        answer.add("params", params);
        answer.add("info", info);
        return answer;
    }

    /** A bill is on the checked account when each of its parameters has the value the form sends. */
    private static boolean sameAccount(Call c, JsonObject invoice) {
        for (JsonElement e : Json.arr(invoice, "parameters")) {
            JsonObject p = e.getAsJsonObject();
            if (!Json.str(p, "value").equals(c.f(Json.str(p, "code")))) return false;
        }
        return true;
    }

    /** GET_TAX_LIST: the tax offices, those of one region when TAX_ID names it (its code's first digits). */
    private static JsonObject taxOffices(Call c) {
        c.session();
        String region = c.f("TAX_ID");
        JsonArray list = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "taxOffices")) {
                if (Json.str(e.getAsJsonObject(), "code").startsWith(region)) list.add(e.deepCopy());
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("taxList", list);
        return answer;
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
