// Stand-in for the bank's server (stubs/bank): the payment catalogue and its search, fees,
// payments with receipts, the operation history and the templates (favourites).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class PaymentActions {

    private PaymentActions() {
    }

    static void register(BankServer s) {
        s.action("GET_PAY_SERVICE", false, PaymentActions::payService);
        s.action("GET_SERVICE_BY_PHONE", false, PaymentActions::serviceByPhone);
        s.action("GET_COMMISSION", false, PaymentActions::commission);
        s.action("PAYS", false, PaymentActions::pay);
        s.action("TRANSACT_DETAILS", false, PaymentActions::receipt);
        s.action("TRANSACT_LIST_NEW", false, PaymentActions::history);
        s.action("TRANSACT_LIST", false, PaymentActions::history);
        s.action("GET_TEMPLATE_LIST_NEW", false, PaymentActions::templates);
        s.action("SET_FAVORITE", false, PaymentActions::setFavorite);
        s.action("RENAME_TEMPLATE", false, PaymentActions::renameTemplate);
        s.action("DELETE_TEMPLATE", false, PaymentActions::deleteTemplate);
        s.action("GET_NOTIFY_SERVICES", false, PaymentActions::invoices);
        s.action("GET_TAX_LIST", false, PaymentActions::taxOffices);
        s.action("ONLINE_CHECK", false, PaymentActions::onlineCheck);
        s.action("SHYM_GET_TICKET_TYPE", false, c -> Call.ok(Json.obj("ticket_types", tickets(c, c.need("SERVICE_CODE")).get("ticket_types").deepCopy())));
        s.action("SHYM_GET_PERSON_TYPE", false, c -> Call.ok(Json.obj("person_types", tickets(c, c.need("SERVICE_CODE")).get("person_types").deepCopy())));
        s.action("SHYM_GET_TARIFF", false, PaymentActions::tariff);
        s.action("SHYM_GET_TARIFF_ALL", false, PaymentActions::tariffAll);
        s.action("DELETE_NOTIFY_SERVICE", false, c -> {
            JsonObject inv = invoice(c, c.id("NOTIFY_ID"));
            synchronized (c.bank) {
                Json.arr(c.bank.seed, "invoices").remove(inv);
            }
            return Call.ok("Счёт удалён");
        });
        s.action("PAY_INVOICE_BY_ANOTHER_CHANNEL", false, c -> {
            JsonObject inv = invoice(c, c.id("NOTIFY_INVOICE_ID"));
            synchronized (c.bank) {
                inv.addProperty("pay_status", 2);
            }
            return Call.ok("Счёт отмечен как оплаченный");
        });
        s.route("/es/payment/provider/_search", PaymentActions::search);
    }

    // region catalogue

    private static JsonArray services(Bank bank) {
        return Json.arr(bank.seed, "services");
    }

    static JsonObject service(Bank bank, String code) {
        synchronized (bank) {
            for (JsonElement e : services(bank)) {
                if (Json.str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A service can be paid regularly when it says so; a category when one of its active services can. */
    private static boolean regular(Bank bank, JsonObject s) {
        if ("1".equals(Json.str(s, "is_regular"))) return true;
        if (!(s.has("is_parent") && s.get("is_parent").getAsBoolean())) return false;
        for (JsonElement e : services(bank)) {
            JsonObject child = e.getAsJsonObject();
            if (Json.str(child, "parent").equals(Json.str(s, "code")) && Json.num(child, "status") == 1 && regular(bank, child)) return true;
        }
        return false;
    }

    private static JsonObject shortOf(Bank bank, JsonObject s) {
        return Json.obj("code", Json.str(s, "code"), "description", Json.str(s, "description"), "subtitle", Json.str(s, "subtitle"),
                "logo_img", Json.str(s, "logo_img"), "navigation", navigation(s), "direct_online", "1".equals(Json.str(s, "direct_online")),
                "is_regular", regular(bank, s), "is_parent", s.has("is_parent") && s.get("is_parent").getAsBoolean());
    }

    /** The path from the root category down to the service, as {code, description}. */
    private static JsonArray navigation(JsonObject s) {
        JsonArray path = new JsonArray();
        path.add(Json.obj("code", Json.str(s, "code"), "description", Json.str(s, "description")));
        return path;
    }

    /**
     * GET_PAY_SERVICE: a category's services (root ones without SERVICE_CODE), a city's service only
     * in the client's chosen cities (SET_DIVISIONS); or one service's form.
     */
    private static JsonObject payService(Call c) {
        Bank.Client client = c.client();
        String code = c.f("SERVICE_CODE");
        if (code.equals("SERVICE")) code = ""; // the app names the catalogue's root SERVICE
        JsonObject node = code.isEmpty() ? null : service(c.bank, code);
        if (!code.isEmpty() && node == null) throw new Call.Refusal("Услуга не найдена");
        if (node != null && !(node.has("is_parent") && node.get("is_parent").getAsBoolean())) return detail(node);
        JsonArray list = new JsonArray();
        synchronized (c.bank) {
            JsonArray cities = SettingsActions.chosenDivisions(c.bank, client);
            for (JsonElement e : services(c.bank)) {
                JsonObject s = e.getAsJsonObject();
                if (s.has("division") && !cities.contains(s.get("division"))) continue;
                if (Json.str(s, "parent").equals(code) && Json.num(s, "status") == 1) list.add(shortOf(c.bank, s));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("services", list);
        return answer;
    }

    private static JsonObject detail(JsonObject s) {
        JsonObject answer = Call.ok("OK");
        answer.addProperty("service", Json.str(s, "code"));
        answer.addProperty("service_provider", Json.str(s, "provider"));
        answer.addProperty("service_description", Json.str(s, "description"));
        answer.addProperty("logo_img", Json.str(s, "logo_img"));
        answer.add("parameters", Json.arr(s, "parameters").deepCopy());
        answer.addProperty("check_type", (int) Json.num(s, "check_type"));
        answer.addProperty("operationType", Json.str(s, "operationType"));
        answer.add("navigation", navigation(s));
        answer.addProperty("notify", false);
        return answer;
    }

    /** GET_SERVICE_BY_PHONE: the mobile operator's service for the number's prefix. */
    private static JsonObject serviceByPhone(Call c) {
        c.session();
        String digits = c.need("PHONE").replaceAll("[^0-9]", "");
        if (digits.length() > 10) digits = digits.substring(digits.length() - 10);
        if (digits.length() != 10) throw new Call.Refusal("Неверный номер телефона");
        JsonObject prefixes = c.bank.seedMap("phonePrefixes");
        String code = Json.str(prefixes, digits.substring(0, 3));
        JsonObject s = code.isEmpty() ? null : service(c.bank, code);
        if (s == null) throw new Call.Refusal("Оператор для номера не найден");
        return detail(s);
    }

    /** The fee of a service payment by the service's "fee" (percent with a minimum, KZT). */
    private static double serviceFee(JsonObject s, double amount) {
        JsonObject fee = s.getAsJsonObject("fee");
        if (fee == null) return 0;
        return Bank.round(Math.max(amount * Json.num(fee, "percent") / 100, Json.num(fee, "min")));
    }

    private static JsonObject commission(Call c) {
        c.session();
        JsonObject s = service(c.bank, c.need("SERVICE"));
        if (s == null) throw new Call.Refusal("Услуга не найдена");
        double amount = c.amount("AMOUNT");
        JsonObject answer = Call.ok("OK");
        answer.addProperty("commission", serviceFee(s, amount));
        answer.addProperty("cashback_amount", Json.money(amount * Json.num(s, "cashback") / 100));
        answer.addProperty("cr_comission", 0.0);
        return answer;
    }

    // endregion

    /** Checks the service's form fields (length and pattern); answers them as [{parameter: value}], as the app looks them up. */
    private static JsonArray checkForm(Call c, JsonObject s) {
        JsonArray filled = new JsonArray();
        for (JsonElement e : Json.arr(s, "parameters")) {
            JsonObject p = e.getAsJsonObject();
            String value = c.f(Json.str(p, "parameter"));
            int min = (int) Json.num(p, "min_size");
            int max = (int) Json.num(p, "max_size");
            if (value.length() < min || (max > 0 && value.length() > max)
                    || (!value.isEmpty() && !Json.str(p, "regexp_clause").isEmpty() && !value.matches(Json.str(p, "regexp_clause")))) {
                throw new Call.Refusal("Неверно заполнено поле «" + Json.str(p, "description") + "»");
            }
            if (!value.isEmpty()) filled.add(Json.obj(Json.str(p, "parameter"), value));
        }
        return filled;
    }

    /** The description of the service's form field of that code (the code when the service has none). */
    private static String label(JsonObject s, String code) {
        for (JsonElement e : s == null ? new JsonArray() : Json.arr(s, "parameters")) {
            if (Json.str(e.getAsJsonObject(), "parameter").equals(code)) return Json.str(e.getAsJsonObject(), "description");
        }
        return code;
    }

    /** A fines service (check types 14 and 25): the app lists the fines it answers for one to be paid. */
    private static boolean finesService(JsonObject s) {
        int type = (int) Json.num(s, "check_type");
        return type == 14 || type == 25;
    }

    /** The unpaid fines of the service's requisite (a car's number), kept in the seed's "fines" by SERVICE_CODE:requisite. */
    private static JsonArray fines(Call c, JsonObject s, String requisite) {
        JsonArray list = c.bank.seedMap("fines").getAsJsonArray(Json.str(s, "code") + ":" + requisite);
        return list == null ? new JsonArray() : list;
    }

    /**
     * ONLINE_CHECK: asks the provider about the form's requisite before paying. Providers with
     * accounts in the seed ("providerAccounts", by SERVICE_CODE:requisite) answer the owner and the
     * debt, and refuse an unknown requisite; the others accept any well-formed form.
     */
    private static JsonObject onlineCheck(Call c) {
        c.session();
        JsonObject s = service(c.bank, c.need("SERVICE_CODE"));
        if (s == null) throw new Call.Refusal("Услуга не найдена");
        JsonArray filled = checkForm(c, s);
        String requisite = requisite(filled);
        JsonObject answer = Call.ok("OK");
        answer.addProperty("check_type", (int) Json.num(s, "check_type"));
        if (PaymentCheckKinds.handles(s)) return PaymentCheckKinds.answer(c, s, requisite, answer);
        if (UtilityChecks.handles(s)) return UtilityChecks.check(c, s, answer);
        if (finesService(s)) {
            // the requisite's fines, each named for PAYS by its protocol (out.PENID)
            JsonArray data = new JsonArray();
            synchronized (c.bank) {
                for (JsonElement e : fines(c, s, requisite)) {
                    JsonObject fine = e.getAsJsonObject().deepCopy();
                    fine.add("out", Json.obj("PENID", Json.str(fine, "protocol")));
                    data.add(fine);
                }
            }
            if (data.size() == 0) throw new Call.Refusal("Неоплаченных штрафов не найдено");
            answer.add("data", data);
            answer.addProperty("answer", requisite);
            return answer;
        }
        JsonArray info = new JsonArray();
        JsonObject accounts = c.bank.seedMap("providerAccounts");
        boolean knowsAccounts = false;
        for (String key : accounts.keySet()) knowsAccounts |= key.startsWith(Json.str(s, "code") + ":");
        if (knowsAccounts) {
            JsonObject account = accounts.getAsJsonObject(Json.str(s, "code") + ":" + requisite);
            if (account == null) throw new Call.Refusal("Лицевой счёт не найден у поставщика");
            answer.addProperty("owner", Json.str(account, "owner"));
            answer.addProperty("debt", Json.num(account, "debt"));
            answer.addProperty("amount", Json.num(account, "debt"));
            info.add(Json.obj("desc", "Плательщик", "value", Json.str(account, "owner")));
            info.add(Json.obj("desc", "Задолженность", "value", Json.money(Json.num(account, "debt"))));
        }
        JsonObject ticketService = c.bank.seedMap("tickets").getAsJsonObject(Json.str(s, "code"));
        if (ticketService != null) {
            // a ticket's price: the one tariff the form's ticket and person type match
            java.util.List<JsonObject> fares = tariffs(c, ticketService);
            if (fares.size() != 1) throw new Call.Refusal("Выберите билет");
            answer.addProperty("amount", Json.num(fares.get(0), "trfee"));
        }
        for (JsonElement e : filled) {
            java.util.Map.Entry<String, JsonElement> f = e.getAsJsonObject().entrySet().iterator().next();
            info.add(Json.obj("desc", label(s, f.getKey()), "value", f.getValue().getAsString()));
        }
        answer.add("info", info);
        answer.add("params", new JsonArray());
        return answer;
    }

    /** The form's first field's value, the requisite the provider knows the payer by ("" when the form has none). */
    private static String requisite(JsonArray filled) {
        return filled.size() == 0 ? "" : filled.get(0).getAsJsonObject().entrySet().iterator().next().getValue().getAsString();
    }

    /**
     * PAYS: checks the one-time code when the payment carries one, the service's form fields (length
     * and pattern), debits the amount and fee, and leaves the receipt in the history.
     */
    private static JsonObject pay(Call c) {
        if (c.has("VERIFY_CODE")) c.checkOtp();
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        JsonObject s = service(c.bank, c.need("SERVICE_CODE"));
        if (s == null) throw new Call.Refusal("Услуга не найдена");
        double amount = c.amount("AMOUNT");
        if (Json.num(s, "min_amount") > 0 && amount < Json.num(s, "min_amount")) {
            throw new Call.Refusal("Минимальная сумма платежа " + Json.money(Json.num(s, "min_amount")));
        }
        JsonArray filled = checkForm(c, s);
        String requisite = requisite(filled);
        JsonObject ticketService = c.bank.seedMap("tickets").getAsJsonObject(Json.str(s, "code"));
        if (ticketService != null) {
            java.util.List<JsonObject> fares = tariffs(c, ticketService);
            if (fares.size() != 1) throw new Call.Refusal("Выберите билет");
            int count = c.has("COUNT") ? Integer.parseInt(c.f("COUNT")) : 1;
            if (Math.abs(Json.num(fares.get(0), "trfee") * count - amount) > 0.005) {
                throw new Call.Refusal("Сумма не совпадает со стоимостью билета " + Json.money(Json.num(fares.get(0), "trfee")));
            }
        }
        JsonObject fine = null;
        if (finesService(s)) {
            // the one fine picked (its protocol, PENID), paid in full
            synchronized (c.bank) {
                for (JsonElement e : fines(c, s, requisite)) {
                    if (Json.str(e.getAsJsonObject(), "protocol").equals(c.f("PENID"))) fine = e.getAsJsonObject();
                }
            }
            if (fine == null) throw new Call.Refusal("Штраф не найден или уже оплачен");
            if (Math.abs(Json.num(fine, "amount") - amount) > 0.005) {
                throw new Call.Refusal("Сумма не совпадает с суммой штрафа " + Json.money(Json.num(fine, "amount")));
            }
        }
        java.util.function.Consumer<JsonObject> readings = UtilityChecks.handles(s) ? UtilityChecks.pay(c, s, amount) : null;
        double amountInAccount = "KZT".equals(db.currency()) ? amount : c.bank.costOf(amount, db.currency(), "KZT");
        double fee = serviceFee(s, amount);
        double feeInAccount = "KZT".equals(db.currency()) ? fee : c.bank.costOf(fee, db.currency(), "KZT");
        JsonObject details = Json.obj("pay_service", Json.str(s, "code"), "provider", Json.str(s, "provider"), "parameters", filled,
                "requisite", requisite, "logo_img", Json.str(s, "logo_img"), "account_db", Json.str(db.product, "account20"));
        Runnable settle = PaymentCheckKinds.handles(s) ? PaymentCheckKinds.pay(c, s, requisite, amount, details) : null;
        JsonObject bill = c.has("NOTIFY_INVOICE_ID") ? invoice(c, c.id("NOTIFY_INVOICE_ID")) : null;
        if (bill != null && Json.num(bill, "pay_status") != 0) throw new Call.Refusal("Счёт уже оплачен");
        JsonObject entry;
        if ("BCC_INVEST".equals(Json.str(s, "code"))) InvestActions.replenish(c, db.currency(), 0);
        synchronized (c.bank) {
            c.bank.debit(db, Bank.round(amountInAccount + feeInAccount));
            if ("BCC_INVEST".equals(Json.str(s, "code"))) {
                InvestActions.replenish(c, db.currency(), amountInAccount);
                // the broker account of the client's products (ASERH) holds the same money
                Bank.Found broker = c.bank.findByNumber(c.f("ASERH"));
                if (broker != null && "broker".equals(broker.kind) && broker.owner == db.owner) c.bank.credit(broker, amountInAccount);
            }
            entry = c.bank.record(Json.id(db.product), "PAYS", Json.str(s, "description"), -amountInAccount, db.currency(), feeInAccount, details);
            JsonObject account = c.bank.seedMap("providerAccounts").getAsJsonObject(Json.str(s, "code") + ":" + requisite);
            if (account != null) account.addProperty("debt", Math.max(0, Bank.round(Json.num(account, "debt") - amount)));
            if (fine != null) fines(c, s, requisite).remove(fine);
            if (settle != null) settle.run();
            if (readings != null) readings.accept(entry);
            if (bill != null) {
                bill.addProperty("pay_status", 1);
                bill.addProperty("transaction_id", Json.id(entry));
            }
        }
        accrueCashback(c, db, amount, amount * Json.num(s, "cashback") / 100, Json.str(s, "description"));
        JsonObject answer = Call.ok("Платёж проведён");
        answer.addProperty("trans_id", Json.id(entry));
        return answer;
    }

    // region tickets (ski pass, parking): types, person types and tariffs by service

    private static JsonObject tickets(Call c, String serviceCode) {
        c.session();
        JsonObject t = c.bank.seedMap("tickets").getAsJsonObject(serviceCode);
        if (t == null) throw new Call.Refusal("Для услуги нет билетов");
        return t;
    }

    /** The tariffs of a service that match the fields given (PTKL, POOLN, PROJN, TICKT). */
    private static java.util.List<JsonObject> tariffs(Call c, JsonObject t) {
        java.util.List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(t, "tariffs")) {
            JsonObject tr = e.getAsJsonObject();
            boolean match = true;
            for (String key : new String[]{"PTKL", "POOLN", "PROJN", "TICKT"}) {
                if (c.has(key) && !Json.str(tr, key.toLowerCase(Locale.ROOT)).equals(c.f(key))) match = false;
            }
            if (match) out.add(tr);
        }
        return out;
    }

    private static JsonObject tariffEntry(JsonObject tr, String date) {
        return Json.obj("trfee", Json.num(tr, "trfee"), "currency", Json.str(tr, "currency"), "vdate", date);
    }

    /** SHYM_GET_TARIFF: the fee of one ticket (person type, pool, project, ticket type) for VDATE. */
    private static JsonObject tariff(Call c) {
        String service = null;
        for (java.util.Map.Entry<String, JsonElement> e : c.bank.seedMap("tickets").entrySet()) {
            if (!tariffs(c, e.getValue().getAsJsonObject()).isEmpty()) service = e.getKey();
        }
        if (service == null) throw new Call.Refusal("Тариф не найден");
        JsonArray out = new JsonArray();
        for (JsonObject tr : tariffs(c, tickets(c, service))) out.add(tariffEntry(tr, c.f("VDATE")));
        return Call.ok(Json.obj("tariff", out));
    }

    /** SHYM_GET_TARIFF_ALL: every tariff of SERVICE_CODE for VDATE. */
    private static JsonObject tariffAll(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(tickets(c, c.need("SERVICE_CODE")), "tariffs")) {
            JsonObject tr = e.getAsJsonObject();
            JsonArray one = new JsonArray();
            one.add(tariffEntry(tr, c.f("VDATE")));
            out.add(Json.obj("pooln", (int) Json.num(tr, "pooln"), "tickt", (int) Json.num(tr, "tickt"), "ptkl", (int) Json.num(tr, "ptkl"),
                    "tariff", one));
        }
        return Call.ok(Json.obj("tariff", out));
    }

    // endregion

    /** GET_TAX_LIST: the tax offices (KNO), all or the one TAX_ID; in "taxList". */
    private static JsonObject taxOffices(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(c.bank.seed, "taxOffices")) {
            JsonObject k = e.getAsJsonObject();
            if (!c.has("TAX_ID") || Json.str(k, "id").equals(c.f("TAX_ID")) || Json.str(k, "code").equals(c.f("TAX_ID"))) out.add(k.deepCopy());
        }
        if (c.has("TAX_ID") && out.size() == 0) throw new Call.Refusal("Налоговый орган не найден");
        JsonObject answer = Call.ok("OK");
        answer.add("taxList", out);
        return answer;
    }

    /** A bill (invoice) the client received by id. */
    private static JsonObject invoice(Call c, long id) {
        String login = c.session().login;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "invoices")) {
                JsonObject inv = e.getAsJsonObject();
                if ((long) Json.num(inv, "notify_invoice_id") == id && Json.str(inv, "login").equals(login)) return inv;
            }
        }
        throw new Call.Refusal("Счёт не найден");
    }

    /** GET_NOTIFY_SERVICES: the bills issued to the client (pay_status 0 = to pay, 1 = paid here). */
    private static JsonObject invoices(Call c) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "invoices")) {
                JsonObject inv = e.getAsJsonObject();
                if (!Json.str(inv, "login").equals(login)) continue;
                JsonObject item = inv.deepCopy();
                item.remove("login");
                out.add(item);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("services", out);
        return answer;
    }

    /** Credits the payer's cashback account (KZT) with the bonus of a payment of amount (KZT) from db. */
    static void accrueCashback(Call c, Bank.Found db, double amount, double bonus, String what) {
        Bank.Client client = db.owner;
        bonus = Bank.round(bonus);
        if (bonus <= 0) return;
        // the cashback statement names the card that paid and what it paid
        JsonObject details = "card".equals(db.kind) ? Json.obj("card", Json.id(db.product), "purchase", amount) : null;
        synchronized (c.bank) {
            JsonArray accounts = Json.arr(client.products(), "cashback");
            if (accounts.size() == 0) return;
            Bank.Found cb = new Bank.Found(client, "cashback", accounts.get(0).getAsJsonObject());
            c.bank.credit(cb, bonus);
            // credited cashback, as the cashback statement lists it
            c.bank.record(Json.id(cb.product), "CASHBACK", "Кешбэк: " + what, bonus, cb.currency(), 0, details).addProperty("status", "commited");
        }
    }

    /** TRANSACT_DETAILS: the receipt of one of the client's operations, as a PDF. */
    private static JsonObject receipt(Call c) {
        Bank.Client client = c.client();
        JsonObject t = c.bank.transaction(c.id("TRANSACT_ID"));
        Bank.Found f = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
        if (f == null || f.owner != client) throw new Call.Refusal("Операция не найдена");
        JsonObject d = t.has("details") ? t.getAsJsonObject("details") : new JsonObject();
        List<String> lines = new ArrayList<>();
        lines.add("Star Bank - receipt No " + Json.id(t));
        lines.add("Date: " + Json.str(t, "date") + " " + Json.str(t, "time"));
        lines.add("Operation: " + Json.str(t, "title"));
        lines.add("Payer: " + client.fio() + ", account " + Json.str(f.product, "account20"));
        if (d.has("account_cr")) lines.add("Recipient account: " + Json.str(d, "account_cr"));
        if (d.has("provider")) lines.add("Provider: " + Json.str(d, "provider"));
        JsonObject s = service(c.bank, Json.str(d, "pay_service"));
        for (JsonElement p : Json.arr(d, "parameters")) {
            for (java.util.Map.Entry<String, JsonElement> e : p.getAsJsonObject().entrySet()) {
                lines.add(label(s, e.getKey()) + ": " + e.getValue().getAsString());
            }
        }
        lines.add("Amount: " + Json.money(Math.abs(Json.num(t, "amount"))) + " " + Json.str(t, "currency"));
        lines.add("Fee: " + Json.money(Json.num(t, "fee")) + " " + Json.str(t, "currency"));
        lines.add("Status: " + Json.str(t, "status"));
        return HostRoutes.pdf(lines);
    }

    // region history and templates

    private static JsonObject accountDto(Bank.Found f, String fallbackNumber) {
        if (f == null) return Json.obj("value", fallbackNumber, "name", fallbackNumber);
        return Json.obj("id", Json.id(f.product), "idn", Json.str(f.product, "acc_id"), "name", Json.str(f.product, "name"),
                "value", "card".equals(f.kind) ? Json.str(f.product, "card_num") : Json.str(f.product, "account20"),
                "bank", TransferActions.OWN_BIC, "iin", Json.str(f.owner.data, "iin"), "lastname", Json.str(f.owner.data, "lastname"),
                "firstname", Json.str(f.owner.data, "firstname"), "currency_cr", f.currency());
    }

    /** An operation in the shape of the history list (and of a template). */
    static JsonObject item(Call c, JsonObject t) {
        JsonObject d = t.has("details") ? t.getAsJsonObject("details") : new JsonObject();
        Bank.Found db = c.bank.find((long) Json.num(t, "account_id"));
        Bank.Found cr = d.has("account_cr") ? c.bank.findByNumber(Json.str(d, "account_cr")) : null;
        double amount = Math.abs(Json.num(t, "amount"));
        JsonObject o = new JsonObject();
        o.addProperty("transact_id", Json.str(t, "id"));
        o.addProperty("type", Json.str(t, "type"));
        o.addProperty("isFavorite", hasTemplate(c, Json.id(t)));
        o.addProperty("date", Json.str(t, "date") + " " + Json.str(t, "time"));
        o.addProperty("amount", amount);
        o.addProperty("amount_cms", Json.num(t, "fee"));
        o.addProperty("amount_total", Bank.round(amount + Json.num(t, "fee")));
        o.addProperty("currency", Json.str(t, "currency"));
        o.addProperty("status", t.has("state") ? t.get("state").getAsInt() : 1);
        o.addProperty("note", Json.str(t, "title"));
        o.addProperty("title", Json.str(t, "title"));
        o.addProperty("redo", true);
        o.addProperty("account_db_type", db == null ? "" : db.kind);
        o.add("account_db", accountDto(db, Json.str(d, "account_db")));
        if (d.has("account_cr") || d.has("phone_cr")) {
            o.addProperty("account_cr_type", cr == null ? Json.str(d, "account_type_cr") : cr.kind);
            o.add("account_cr", accountDto(cr, d.has("account_cr") ? Json.str(d, "account_cr") : Json.str(d, "phone_cr")));
        }
        o.addProperty("provider", Json.str(d, "provider"));
        o.addProperty("pay_service", Json.str(d, "pay_service"));
        o.addProperty("logo_img", Json.str(d, "logo_img"));
        o.add("parameters", Json.arr(d, "parameters").deepCopy());
        boolean westernUnion = "WU_TRANSFER".equals(Json.str(t, "type"));
        if (westernUnion) {
            // the app knows a Western Union transfer as EXPRESS_TRANSFER: its receiver, where it was sent (the country named
            // by "name"), the amount paid out, its control number
            o.add("account_cr", Json.obj("firstname", Json.str(d, "receiver_firstname"), "lastname", Json.str(d, "receiver_lastname"),
                    "middlename", Json.str(d, "receiver_middlename"), "amount_cr", Json.num(d, "amount_cr"), "currency_cr", Json.str(d, "currency_cr"),
                    "country", Json.str(d, "country"), "name", Json.str(d, "country_name"), "state", Json.str(d, "state"),
                    "state_name", Json.str(d, "state_name"), "city", Json.str(d, "city")));
            o.addProperty("refer", Json.str(d, "mtcn"));
        }
        o.addProperty("transfer_type", transferType(Json.str(t, "type")));
        if (d.has("knp")) o.addProperty("knp", Json.str(d, "knp"));
        if (d.has("kbe")) o.addProperty("kbe", Json.str(d, "kbe"));
        if (d.has("narrative")) o.addProperty("narrative", Json.str(d, "narrative"));
        return o;
    }

    /** The app's name of a kind of transfer (Transaction.TransferOperationType); other operations keep their type. */
    private static String transferType(String type) {
        switch (type) {
            case "TRANSFER_OWN": case "MONEYBOX": case "DEPOSIT_OPEN": return "OWN_TRANSFER"; // between the client's own products
            case "P2P": return "CARD_TRANSFER"; // card to card, as the app's card-to-card form names it
            case "CONVERSION": return "CONV_TRANSFER";
            case "WU_TRANSFER": return "EXPRESS_TRANSFER";
            default: return type;
        }
    }

    private static boolean isPayment(JsonObject t) {
        return "PAYS".equals(Json.str(t, "type"));
    }

    /**
     * TRANSACT_LIST_NEW / TRANSACT_LIST: the client's own operations (debit side), newest first,
     * by dates, product (ACCOUNT_ID), kind or service (SERVICE_CODE), requisite (IDENTIFIER), COUNT.
     */
    private static JsonObject history(Call c) {
        Bank.Client client = c.client();
        String from = c.has("START_DATE") ? SettingsActions.sortable(c.f("START_DATE")) : "";
        String to = c.has("END_DATE") ? SettingsActions.sortable(c.f("END_DATE")) : "";
        String kind = c.f("SERVICE_CODE").toUpperCase(Locale.ROOT);
        if (kind.equals("MB_TRANSFER")) kind = "TRANSFERS"; // the transfers tab's history
        long account = c.has("ACCOUNT_ID") ? Long.parseLong(c.f("ACCOUNT_ID")) : 0;
        int count = c.has("COUNT") ? Integer.parseInt(c.f("COUNT")) : Integer.MAX_VALUE;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonObject t : c.bank.historyOf(client)) {
                if (!"db".equals(Json.str(t, "side")) || out.size() >= count) continue;
                String day = SettingsActions.sortable(Json.str(t, "date"));
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                if (account > 0 && (long) Json.num(t, "account_id") != account) continue;
                JsonObject d = t.has("details") ? t.getAsJsonObject("details") : new JsonObject();
                if (kind.equals("PAYMENTS") && !isPayment(t)) continue;
                if (kind.equals("TRANSFERS") && isPayment(t)) continue;
                if (!kind.isEmpty() && !kind.equals("ALL") && !kind.equals("PAYMENTS") && !kind.equals("TRANSFERS")
                        && !kind.equalsIgnoreCase(Json.str(d, "pay_service")) && !kind.equalsIgnoreCase(Json.str(t, "type"))) continue;
                if (c.has("IDENTIFIER") && !Json.str(d, "requisite").contains(c.f("IDENTIFIER"))
                        && !Json.str(d, "phone_cr").contains(c.f("IDENTIFIER")) && !Json.str(d, "account_cr").contains(c.f("IDENTIFIER"))) continue;
                out.add(item(c, t));
            }
        }
        return Call.ok(out);
    }

    private static JsonArray templateList(Bank bank) {
        return Json.arr(bank.seed, "templates");
    }

    static boolean hasTemplate(Call c, long transactId) {
        synchronized (c.bank) {
            for (JsonElement e : templateList(c.bank)) {
                if ((long) Json.num(e.getAsJsonObject(), "transact_id") == transactId) return true;
            }
        }
        return false;
    }

    /** Saves the operation as the client's template (favourite) under a name. */
    static JsonObject saveTemplate(Call c, JsonObject t, String name) {
        synchronized (c.bank) {
            for (JsonElement e : templateList(c.bank)) {
                if ((long) Json.num(e.getAsJsonObject(), "transact_id") == Json.id(t)) return e.getAsJsonObject();
            }
            JsonObject tpl = Json.obj("template_id", c.bank.nextId(), "transact_id", Json.id(t), "login", c.session().login,
                    "template_desc", name);
            templateList(c.bank).add(tpl);
            return tpl;
        }
    }

    /** GET_TEMPLATE_LIST_NEW: the client's templates, PAYMENTS or TRANSFERS. */
    private static JsonObject templates(Call c) {
        Bank.Client client = c.client();
        String type = c.f("TYPE").toUpperCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : templateList(c.bank)) {
                JsonObject tpl = e.getAsJsonObject();
                if (!Json.str(tpl, "login").equals(client.login())) continue;
                JsonObject t = c.bank.transaction((long) Json.num(tpl, "transact_id"));
                if (t == null) continue;
                if (type.equals("PAYMENTS") && !isPayment(t) || type.equals("TRANSFERS") && isPayment(t)) continue;
                JsonObject o = item(c, t);
                o.addProperty("type", isPayment(t) ? "payment" : "transfer"); // the kind the app's template lists filter by
                o.addProperty("template_id", (long) Json.num(tpl, "template_id"));
                o.addProperty("template_desc", Json.str(tpl, "template_desc"));
                o.addProperty("desc", Json.str(tpl, "template_desc"));
                o.addProperty("cost", Math.abs(Json.num(t, "amount")));
                o.addProperty("cur", Json.str(t, "currency"));
                o.addProperty("isFavorite", 1);
                o.addProperty("newInvoice", 0);
                o.addProperty("is_regular", false);
                out.add(o);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("templates", out);
        return answer;
    }

    /** SET_FAVORITE: STATUS 1 saves the operation as a template, 0 removes it. */
    private static JsonObject setFavorite(Call c) {
        Bank.Client client = c.client();
        JsonObject t = c.bank.transaction(c.id("TRANSACT_ID"));
        Bank.Found f = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
        if (f == null || f.owner != client) throw new Call.Refusal("Операция не найдена");
        if ("1".equals(c.f("STATUS")) || "true".equalsIgnoreCase(c.f("STATUS"))) {
            saveTemplate(c, t, Json.str(t, "title"));
            return Call.ok("Добавлено в избранное");
        }
        synchronized (c.bank) {
            JsonArray list = templateList(c.bank);
            for (int i = 0; i < list.size(); i++) {
                if ((long) Json.num(list.get(i).getAsJsonObject(), "transact_id") == Json.id(t)) list.remove(i--);
            }
        }
        return Call.ok("Удалено из избранного");
    }

    private static JsonObject template(Call c) {
        Bank.Client client = c.client();
        long id = c.id("ID");
        synchronized (c.bank) {
            for (JsonElement e : templateList(c.bank)) {
                JsonObject tpl = e.getAsJsonObject();
                if ((long) Json.num(tpl, "template_id") == id && Json.str(tpl, "login").equals(client.login())) return tpl;
            }
        }
        throw new Call.Refusal("Шаблон не найден");
    }

    private static JsonObject renameTemplate(Call c) {
        JsonObject tpl = template(c);
        synchronized (c.bank) {
            tpl.addProperty("template_desc", c.need("NAME"));
        }
        return Call.ok("Шаблон переименован");
    }

    private static JsonObject deleteTemplate(Call c) {
        JsonObject tpl = template(c);
        synchronized (c.bank) {
            templateList(c.bank).remove(tpl);
        }
        return Call.ok("Шаблон удалён");
    }

    // endregion

    /**
     * POST /es/payment/provider/_search: an Elasticsearch-like search of active services by a
     * phrase prefix over description and tags; answers hits with the asked _source fields.
     */
    private static JsonObject search(Call c) {
        JsonObject body = c.json == null ? new JsonObject() : c.json;
        String query = "";
        try {
            // Only the first clause of bool.must is read, and only as a multi_match query; any
            // other query shape falls into the catch and matches every active service, whereas
            // Elasticsearch evaluates every clause of the query it is given.
            query = body.getAsJsonObject("query").getAsJsonObject("bool").getAsJsonArray("must").get(0).getAsJsonObject()
                    .getAsJsonObject("multi_match").get("query").getAsString();
        } catch (RuntimeException ignored) {
            // no phrase: every active service matches
        }
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        synchronized (c.bank) {
            for (JsonElement e : services(c.bank)) {
                JsonObject s = e.getAsJsonObject();
                if (Json.num(s, "status") != 1 || (s.has("is_parent") && s.get("is_parent").getAsBoolean())) continue;
                StringBuilder text = new StringBuilder(Json.str(s, "description").toLowerCase(Locale.ROOT));
                for (JsonElement tag : Json.arr(s, "tags")) text.append(' ').append(tag.getAsString().toLowerCase(Locale.ROOT));
                if (matchesPrefix(text.toString(), words)) found.add(s);
            }
        }
        // Hits are ordered by the service's "dayly_count", highest first, and each gets the fixed
        // _score 1.0 below, unlike Elasticsearch, which ranks a multi_match query by computed
        // relevance and reports each hit's own score.
        found.sort((a, b) -> Double.compare(Json.num(b, "dayly_count"), Json.num(a, "dayly_count")));
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        JsonArray fields = body.has("_source") ? body.getAsJsonArray("_source") : null;
        JsonArray hits = new JsonArray();
        for (JsonObject s : found.subList(0, Math.min(size, found.size()))) {
            JsonObject source = new JsonObject();
            for (String key : new String[]{"code", "description", "tags", "logo_img", "subtitle"}) {
                boolean asked = fields == null;
                if (fields != null) for (JsonElement f : fields) asked |= f.getAsString().equals(key);
                if (asked && s.has(key)) source.add(key, s.get(key).deepCopy());
            }
            hits.add(Json.obj("_id", Json.str(s, "code"), "_score", 1.0, "_source", source));
        }
        // "took" is always 1 and "timed_out" always false here, whereas Elasticsearch reports the
        // search's measured time in milliseconds.
        return Json.obj("took", 1, "timed_out", false, "hits", Json.obj("total", found.size(), "hits", hits));
    }

    /** Every word is a prefix of some word of the text (the last may be partial, as typed). */
    private static boolean matchesPrefix(String text, String[] words) {
        String[] tokens = text.split("[^\\p{L}\\p{N}]+");
        for (String w : words) {
            if (w.isEmpty()) continue;
            boolean hit = false;
            for (String t : tokens) hit |= t.startsWith(w);
            if (!hit) return false;
        }
        return true;
    }
}
