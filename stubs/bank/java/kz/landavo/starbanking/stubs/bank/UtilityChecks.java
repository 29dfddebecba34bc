// Stand-in for the bank's server (stubs/bank): the utility providers whose online check answers a bill
// of services with meter readings (check_type 2, the complex form) or a meter's day, evening and night
// readings (check_type 10, counters), and the payment of that bill: the provider keeps the new readings
// and the sums paid. Their accounts are the seed's "utilityAccounts", by SERVICE_CODE:requisite.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.function.Consumer;

final class UtilityChecks {

    private static final String[] ZONES = {"day", "evening", "night"};
    private static final String[] ZONE_NAMES = {"день", "вечер", "ночь"};

    private UtilityChecks() {
    }

    static boolean handles(JsonObject s) {
        int type = (int) Json.num(s, "check_type");
        return type == 2 || type == 10;
    }

    private static boolean counters(JsonObject s) {
        return (int) Json.num(s, "check_type") == 10;
    }

    /** The service's first form field: the requisite the provider knows the account by. */
    private static String field(JsonObject s) {
        return Json.str(Json.arr(s, "parameters").get(0).getAsJsonObject(), "parameter");
    }

    private static JsonObject account(Call c, JsonObject s) {
        JsonObject account = c.bank.seedMap("utilityAccounts").getAsJsonObject(Json.str(s, "code") + ":" + c.f(field(s)));
        if (account == null) throw new Call.Refusal("Лицевой счёт не найден у поставщика");
        return account;
    }

    /**
     * ONLINE_CHECK: the account's bill. Check type 2: one invoice (its number the provider's next one)
     * whose services carry their debt (or overpay), tariff and, when metered, the last reading; a flat
     * service's sum is its monthly charge. Check type 10: the account and its meters' last readings.
     * The app names the requisite's field by answer_name when it pays.
     */
    static JsonObject check(Call c, JsonObject s, JsonObject answer) {
        JsonObject account = account(c, s);
        String requisite = c.f(field(s));
        answer.addProperty("answer", requisite);
        answer.addProperty("answer_name", field(s));
        JsonObject services = new JsonObject();
        synchronized (c.bank) {
            for (Map.Entry<String, JsonElement> e : account.getAsJsonObject("services").entrySet()) {
                JsonObject sv = e.getValue().getAsJsonObject();
                double debt = Json.num(sv, "debt");
                JsonObject out = Json.obj("name", Json.str(sv, "name"), "debt", Math.max(0, debt), "overpay", Math.max(0, -debt));
                if (counters(s)) {
                    out.add("tariff", sv.get("tariff").deepCopy());
                    for (String zone : ZONES) out.addProperty("prev_" + zone, Json.num(sv, zone));
                } else {
                    boolean metered = sv.has("reading");
                    out.addProperty("isCalc", metered ? 1 : 0);
                    out.addProperty("measure", Json.str(sv, "measure"));
                    out.addProperty("tkoef", 1);
                    out.addProperty("fix_sum", Math.max(0, Bank.round(debt + Json.num(sv, "charge"))));
                    out.add("tariff", metered ? sv.get("tariff").deepCopy() : Json.obj("min_value", Json.num(sv, "charge")));
                    if (metered) {
                        out.addProperty("prev_count", Json.num(sv, "reading"));
                        out.addProperty("prev_count_date", Json.str(sv, "reading_date"));
                    }
                }
                services.add(e.getKey(), out);
            }
            if (counters(s)) {
                answer.add("accounts", Json.obj(requisite, Json.obj("name", Json.str(account, "owner"),
                        "address", Json.str(account, "address"), "details", Json.str(account, "details"))));
                answer.add("services", services);
                return answer;
            }
            LocalDate today = LocalDate.now();
            DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
            String number = String.valueOf((long) Json.num(account, "invoice"));
            JsonObject invoice = Json.obj("id", number, "name", "INVOICE", "form_date", today.withDayOfMonth(1).format(day),
                    "exp_date", today.withDayOfMonth(25).format(day), "services", services);
            // the parameter "1" is the number of residents, by which the app scales a tariff's thresholds
            JsonObject params = Json.obj("1", Json.obj("name", "Проживающих", "value", String.valueOf((int) Json.num(account, "residents"))),
                    "2", Json.obj("name", "Плательщик", "value", Json.str(account, "owner")));
            answer.add("account", Json.obj("id", Integer.parseInt(requisite), "address", Json.str(account, "address"),
                    "params", params, "invoices", Json.obj(number, invoice)));
        }
        return answer;
    }

    /**
     * PAYS: the bill the app hands back (INVOICE_JSON) with the new readings, none below the last one
     * kept, and (check type 2) the services' sums, which make the amount. Returns what the bank keeps
     * once the amount is debited: the readings, each service's debt less what was paid over its
     * charge by the tariff, and the payment with its sums.
     */
    static Consumer<JsonObject> pay(Call c, JsonObject s, double amount) {
        JsonObject account = account(c, s);
        JsonObject bill;
        try {
            bill = Call.parse(c.need("INVOICE_JSON")).getAsJsonObject("services");
        } catch (RuntimeException e) {
            throw new Call.Refusal("Квитанция не прочитана");
        }
        String number = String.valueOf((long) Json.num(account, "invoice"));
        if (!counters(s) && !number.equals(c.f("INVOICE"))) throw new Call.Refusal("Квитанция уже оплачена");
        JsonObject services = account.getAsJsonObject("services");
        double sum = 0;
        synchronized (c.bank) {
            for (Map.Entry<String, JsonElement> e : services.entrySet()) {
                JsonObject sv = e.getValue().getAsJsonObject();
                JsonObject sent = bill == null ? null : bill.getAsJsonObject(e.getKey());
                if (sent == null) throw new Call.Refusal("В квитанции нет услуги «" + Json.str(sv, "name") + "»");
                for (int i = 0; i < ZONES.length && counters(s); i++) {
                    if (Json.num(sent, ZONES[i]) < Json.num(sv, ZONES[i])) {
                        throw new Call.Refusal("Показание «" + Json.str(sv, "name") + "» (" + ZONE_NAMES[i] + ") меньше предыдущего");
                    }
                }
                if (!counters(s) && reading(sent) != null && reading(sent) < Json.num(sv, "reading")) {
                    throw new Call.Refusal("Показание «" + Json.str(sv, "name") + "» меньше предыдущего " + Json.num(sv, "reading"));
                }
                sum += Json.num(sent, "fix_sum");
            }
        }
        if (!counters(s) && Math.abs(sum - amount) > 0.005) throw new Call.Refusal("Сумма не совпадает с квитанцией: " + Json.money(sum));
        return entry -> {
            JsonObject sums = new JsonObject();
            JsonObject readings = new JsonObject();
            double left = amount;
            int n = 0;
            for (Map.Entry<String, JsonElement> e : services.entrySet()) {
                JsonObject sv = e.getValue().getAsJsonObject();
                JsonObject sent = bill.getAsJsonObject(e.getKey());
                double charge = Json.num(sv, "charge");
                double paid;
                if (counters(s)) {
                    JsonObject zones = new JsonObject();
                    for (String zone : ZONES) {
                        charge += (Json.num(sent, zone) - Json.num(sv, zone)) * Json.num(sv.getAsJsonObject("tariff"), zone);
                        sv.addProperty(zone, Json.num(sent, zone));
                        zones.addProperty(zone, Json.num(sent, zone));
                    }
                    readings.add(e.getKey(), zones);
                    // the amount goes to the meters' charges and debts in turn, the rest to the last one
                    paid = ++n == services.size() ? left : Math.min(left, Math.max(0, Json.num(sv, "debt") + charge));
                    left -= paid;
                } else {
                    paid = Json.num(sent, "fix_sum");
                    Double reading = reading(sent);
                    if (reading != null) {
                        charge = tariffCharge(sv.getAsJsonObject("tariff"), reading - Json.num(sv, "reading"), (int) Json.num(account, "residents"));
                        sv.addProperty("reading", reading);
                        sv.addProperty("reading_date", LocalDate.now().toString());
                        readings.addProperty(e.getKey(), reading);
                    }
                }
                sv.addProperty("debt", Bank.round(Json.num(sv, "debt") + charge - paid));
                sums.addProperty(e.getKey(), Bank.round(paid));
            }
            if (!counters(s)) account.addProperty("invoice", (long) Json.num(account, "invoice") + 1);
            Json.arr(account, "payments").add(Json.obj("invoice", counters(s) ? "" : number, "trans_id", Json.id(entry),
                    "amount", amount, "sums", sums, "readings", readings));
        };
    }

    /** The new reading sent for a metered service (check type 2), null when none was typed. */
    private static Double reading(JsonObject sent) {
        JsonElement e = sent.get("last_count");
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    /**
     * The charge for what was used: a tariff with only min_value is a flat rate; else min_value up to
     * min_thresh per resident, midd_value for the next midd_thresh per resident, max_value above.
     */
    private static double tariffCharge(JsonObject t, double used, int residents) {
        if (Json.num(t, "midd_value") == 0 && Json.num(t, "max_value") == 0) return Bank.round(used * Json.num(t, "min_value"));
        double first = Json.num(t, "min_thresh") * residents;
        double second = Json.num(t, "midd_thresh") * residents;
        double sum = Math.min(first, used) * Json.num(t, "min_value");
        if (used > first) sum += Math.min(second, used - first) * Json.num(t, "midd_value");
        if (used > first + second) sum += (used - first - second) * Json.num(t, "max_value");
        return Bank.round(sum);
    }
}
