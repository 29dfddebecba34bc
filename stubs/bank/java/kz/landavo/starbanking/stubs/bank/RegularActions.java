// Stand-in for the bank's server (stubs/bank): regular (scheduled) transfers and payments.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class RegularActions {

    private RegularActions() {
    }

    static void register(BankServer s) {
        s.action("ADD_REGULAR", false, c -> save(c, false));
        s.action("EDIT_REGULAR", false, c -> save(c, true));
        s.action("ADD_REGULAR_PAYMENT", false, c -> save(c, false));
        s.action("EDIT_REGULAR_PAYMENT", false, c -> save(c, true));
        s.action("GET_REGULAR_LIST", false, c -> list(c, false));
        s.action("GET_REGULAR_PAYMENT_LIST", false, c -> list(c, true));
        s.action("DELETE_REGULAR", false, RegularActions::delete);
    }

    private static JsonArray regulars(Bank bank) {
        return Json.arr(bank.seed, "regulars");
    }

    /** A date the app sent (dd.MM.yyyy or yyyy-MM-dd) as dd.MM.yyyy. */
    private static String date(String value) {
        String s = SettingsActions.sortable(value);
        return s.matches("\\d{8}") ? s.substring(6, 8) + "." + s.substring(4, 6) + "." + s.substring(0, 4) : value;
    }

    /**
     * ADD_REGULAR / EDIT_REGULAR (and their _PAYMENT forms the payment screens send) (+OTP): an order to repeat a transfer or payment every PERIOD
     * (W with WEEKDAY, else from START_DATE) until END_DATE. The debit account must be the
     * client's and the amount positive; the answer's trans_id is the order's id.
     */
    private static JsonObject save(Call c, boolean edit) {
        Bank.Client client = c.client();
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String type = c.need("TRANSFER_TYPE");
        if ("PAYMENTS".equals(type) && PaymentActions.service(c.bank, c.need("SERVICE_CODE")) == null) {
            throw new Call.Refusal("Услуга не найдена");
        }
        if (!c.has("END_DATE")) throw new Call.Refusal("Укажите дату окончания");
        if (c.has("START_DATE") && SettingsActions.sortable(c.f("END_DATE")).compareTo(SettingsActions.sortable(c.f("START_DATE"))) < 0) {
            throw new Call.Refusal("Дата окончания раньше даты начала");
        }
        JsonObject order = edit ? find(c, c.id("REGULAR_ID")) : null;
        c.checkOtp();
        synchronized (c.bank) {
            if (order == null) {
                order = Json.obj("regular_id", c.bank.nextId(), "login", client.login());
                regulars(c.bank).add(order);
            }
            JsonObject params = new JsonObject();
            for (java.util.Map.Entry<String, String> e : c.fields.entrySet()) {
                String key = e.getKey().toUpperCase(Locale.ROOT);
                if (!key.equals("ACTION") && !key.equals("VERIFY_CODE") && !key.equals("REGULAR_ID")) params.addProperty(key, e.getValue());
            }
            order.addProperty("name", c.has("NAME") ? c.f("NAME") : "Регулярный платёж");
            order.addProperty("regular_desc", c.f("NAME"));
            order.addProperty("desc", "PAYMENTS".equals(type) ? Json.str(PaymentActions.service(c.bank, c.f("SERVICE_CODE")), "description") : type);
            order.addProperty("transfer_type", type);
            order.addProperty("service_code", c.f("SERVICE_CODE"));
            order.addProperty("period", c.need("PERIOD"));
            order.addProperty("period_name", "W".equals(c.f("PERIOD")) ? "Еженедельно" : "Ежемесячно");
            order.addProperty("period_date", "W".equals(c.f("PERIOD")) ? c.f("WEEKDAY") : date(c.f("START_DATE")));
            order.addProperty("start_date", c.has("START_DATE") ? date(c.f("START_DATE")) : new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()));
            order.addProperty("end_date", date(c.f("END_DATE")));
            order.addProperty("amount", amount);
            order.addProperty("status", 1);
            order.addProperty("account_db_id", Json.id(db.product));
            order.add("parameters", params);
        }
        JsonObject answer = Call.ok(edit ? "Регулярный платёж изменён" : "Регулярный платёж создан");
        answer.addProperty("trans_id", (long) Json.num(order, "regular_id"));
        return answer;
    }

    private static JsonObject find(Call c, long id) {
        String login = c.session().login;
        synchronized (c.bank) {
            for (JsonElement e : regulars(c.bank)) {
                JsonObject r = e.getAsJsonObject();
                if ((long) Json.num(r, "regular_id") == id && Json.str(r, "login").equals(login)) return r;
            }
        }
        throw new Call.Refusal("Регулярный платёж не найден");
    }

    /** A saved order of the client as the operation GET_TRANS_STATUS reports (ADD_REGULAR / EDIT_REGULAR answer its id), else null. */
    static JsonObject asOperation(Call c, long id) {
        String login = c.session().login;
        synchronized (c.bank) {
            for (JsonElement e : regulars(c.bank)) {
                JsonObject r = e.getAsJsonObject();
                if ((long) Json.num(r, "regular_id") != id || !Json.str(r, "login").equals(login)) continue;
                Bank.Found db = c.bank.find((long) Json.num(r, "account_db_id"));
                return Json.obj("id", id, "date", Json.str(r, "start_date"), "time", "00:00:00", "type", Json.str(r, "transfer_type"),
                        "title", Json.str(r, "name"), "amount", Json.num(r, "amount"), "currency", db == null ? "KZT" : db.currency(),
                        "account_id", Json.num(r, "account_db_id"));
            }
        }
        return null;
    }

    /** GET_REGULAR_LIST (transfers) / GET_REGULAR_PAYMENT_LIST (payments): the client's orders. */
    private static JsonObject list(Call c, boolean payments) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : regulars(c.bank)) {
                JsonObject r = e.getAsJsonObject();
                if (!Json.str(r, "login").equals(login) || payments != "PAYMENTS".equals(Json.str(r, "transfer_type"))) continue;
                JsonObject item = r.deepCopy();
                item.remove("login");
                item.remove("account_db_id");
                Bank.Found db = c.bank.find((long) Json.num(r, "account_db_id"));
                if (db != null) {
                    item.add("account_db", Json.obj("id", Json.id(db.product), "idn", Json.str(db.product, "acc_id"),
                            "name", Json.str(db.product, "name"), "value", Json.str(db.product, "account20")));
                }
                JsonObject p = r.getAsJsonObject("parameters");
                String cr = p.has("ACCOUNT_CR") ? Json.str(p, "ACCOUNT_CR") : Json.str(p, "PHONE_CR");
                Bank.Found to = cr.matches("[0-9]{1,12}") ? c.bank.find(Long.parseLong(cr)) : c.bank.findByNumber(cr);
                if (to != null) {
                    item.add("account_cr", Json.obj("id", Json.id(to.product), "idn", Json.str(to.product, "acc_id"),
                            "name", Json.str(to.product, "name"), "value", Json.str(to.product, "account20")));
                } else if (!cr.isEmpty()) {
                    item.add("account_cr", Json.obj("value", cr, "name", cr));
                }
                out.add(item);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("regulars", out);
        return answer;
    }

    private static JsonObject delete(Call c) {
        JsonObject r = find(c, c.id("REGULAR_ID"));
        synchronized (c.bank) {
            regulars(c.bank).remove(r);
        }
        return Call.ok("Регулярный платёж удалён");
    }
}
