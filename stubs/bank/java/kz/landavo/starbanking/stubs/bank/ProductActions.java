// Stand-in for the bank's server (stubs/bank): products, cards and accounts (list, block, limits,
// statements, notices, names and visibility).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ProductActions {

    private ProductActions() {
    }

    /** The codes of a reference's languages and deliveries, as the app sends and preselects them (RU, LOAD). */
    private static final java.util.Map<String, String> REFERENCE_CODES = java.util.Map.of("LANG_EN", "EN", "LANG_KZ", "KZ",
            "LANG_RU", "RU", "DELIVERY_PAPPER", "PAPER", "DELIVERY_POST", "LOAD");

    static void register(BankServer s) {
        s.action("ACCOUNTS_INFO", false, ProductActions::accountsInfo);
        s.action("JUNIOR_ACCOUNTS_INFO", false, ProductActions::juniorAccountsInfo);
        s.action("JUNIOR_MONEY_REQUEST_DETAIL", false, c -> Call.ok(Json.obj("money_request", publicRequest(juniorRequest(c)))));
        s.action("JUNIOR_MONEY_REQUEST_STATUS", false, ProductActions::juniorRequestStatus);
        s.action("CARD_BLOCK", false, ProductActions::cardBlock);
        s.action("GET_CARD_LIMIT", false, ProductActions::cardLimits);
        s.action("USAGE_LIMIT", false, ProductActions::usageLimit);
        s.action("RENAME_ACCOUNT", false, c -> set(c, "name", Json.tree(c.need("NAME")), "Название изменено"));
        s.action("SHOW_ACCOUNT", false, c -> set(c, "visible", Json.tree("1".equals(c.f("STATUS"))), "OK"));
        s.action("CHANGE_ACCESS", false, c -> set(c, "access_level", Json.tree(Integer.parseInt(c.need("LEVEL"))), "OK"));
        s.action("SET_DIRECT_CREDIT_ACCOUNT", false, ProductActions::directCredit);
        s.action("GET_EXT_STATEMENT", false, ProductActions::statement);
        s.action("GET_CASHBACK_STATEMENT", false, ProductActions::statement);
        s.action("GET_DEP_STATEMENT", false, ProductActions::statement);
        s.action("GET_PRINTABLE_STATEMENT", false, ProductActions::printableStatement);
        s.action("CHECK_NOTICE", false, ProductActions::checkNotice);
        s.action("CARD_SMS", false, c -> notice(c, "sms"));
        s.action("PUSH_NOTICE", false, c -> notice(c, "push"));
        s.action("EMAIL_NOTICE", false, c -> notice(c, "email"));
        s.action("MONTH_STATEMENT", false, c -> notice(c, "stmt"));
        s.action("IS_SMS", false, c -> isNotice(c, "sms"));
        s.action("IS_PUSH", false, c -> isNotice(c, "push"));
        s.action("IS_EMAIL", false, c -> isNotice(c, "email"));
        s.action("IS_MONTH_STATE", false, c -> isNotice(c, "stmt"));
        s.action("GET_CASH_ORD_LIMITS", false, ProductActions::cashLimits);
        s.action("GET_CASH_ORD_DATES", false, ProductActions::cashDates);
        s.action("CASH_ORDER", false, ProductActions::cashOrder);
        s.action("GET_BALANCE", false, ProductActions::balance);
        s.action("GET_ACCESS_LEVEL", false, c -> Call.ok((int) Json.num(c.bank.own(c.client(), c.id("ACCOUNT_ID")).product, "access_level")));
        s.action("CARD_BLOCK_AMOUNT", false, ProductActions::blockedAmounts);
        s.action("DEPOSETPROLONG", false, ProductActions::prolongation);
        s.action("CHECK_SEND_DISPUT", false, ProductActions::checkDispute);
        s.action("GET_DISPUT_TYPE", false, c -> {
            c.session();
            return Call.ok(Json.obj("disputes", Json.arr(c.bank.seed, "disputeTypes").deepCopy()));
        });
        s.action("DISPUT_SEND", false, ProductActions::sendDispute);
        s.action("CRED_PARAMETER_SHOW", false, c -> {
            c.session();
            JsonArray out = Json.arr(c.bank.seedMap("referenceSettings"), c.f("PLACE").isEmpty() ? "account" : c.f("PLACE")).deepCopy();
            // the seed marks each language and delivery offered ("1") or not; the app reads an offered one's code
            for (JsonElement e : out) {
                for (String group : new String[]{"LANG", "DELIVERY"}) {
                    JsonObject g = e.getAsJsonObject().getAsJsonObject(group);
                    if (g == null) continue;
                    for (String k : new java.util.ArrayList<>(g.keySet())) {
                        if ("1".equals(Json.str(g, k))) g.addProperty(k, REFERENCE_CODES.get(k));
                        else g.remove(k);
                    }
                }
            }
            return Call.ok(out);
        });
        s.action("GET_LOAN_CHECKAVAILABLEDEBT", false, c -> {
            boolean loans = Json.arr(c.client().products(), "loan").size() > 0;
            return Call.ok(Json.obj("status", loans ? 1 : 0, "description", loans ? "Справка доступна" : "У вас нет кредитов"));
        });
        s.action("ACCOUNT_REFERENCE", false, ProductActions::accountReference);
        s.action("REPAYMENT_REPORT", false, ProductActions::loanReference);
        s.action("GETCLIDEBTFULL", false, ProductActions::loanReference);
    }

    /** GET_BALANCE: a product's balance now. */
    private static JsonObject balance(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonObject answer = Call.ok("OK");
        answer.addProperty("balance", Json.str(f.product, "balance"));
        answer.addProperty("number", Json.str(f.product, "account20"));
        answer.addProperty("currency", f.currency());
        return answer;
    }

    /** CARD_BLOCK_AMOUNT: the amounts held on the card (cash orders waiting at a branch). */
    private static JsonObject blockedAmounts(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "requests")) {
                JsonObject r = e.getAsJsonObject();
                if (!"CASH_ORDER".equals(Json.str(r, "type")) || (long) Json.num(r, "account_id") != Json.id(f.product)) continue;
                out.add(Json.obj("trans_country", "KZ", "trans_city", "", "trans_details", "Заказ наличных на " + Json.str(r, "date"),
                        "trans_amount", Json.money(Json.num(r, "amount")), "trans_curr", f.currency(),
                        "blocked_amount", Json.money(Json.num(r, "amount")), "acc_curr", f.currency(), "trans_date", Json.str(r, "date")));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("block_details", out);
        return answer;
    }

    /** DEPOSETPROLONG (+OTP): the client agrees (PROLONGFL 1) or declines (0) the deposit's prolongation. */
    private static JsonObject prolongation(Call c) {
        Bank.Found f = c.bank.findByNumber(c.need("ACCCODE"));
        if (f == null || f.owner != c.client() || !"dep".equals(f.kind)) throw new Call.Refusal("Депозит не найден");
        if ((int) Json.num(f.product, "set_prolong_fl") != 1) throw new Call.Refusal("Для этого депозита пролонгацию изменить нельзя");
        boolean prolong = "1".equals(c.f("PROLONGFL"));
        c.checkOtp();
        synchronized (c.bank) {
            f.product.addProperty("prolong_fl", prolong);
        }
        return Call.ok(prolong ? "Депозит будет пролонгирован" : "Депозит не будет пролонгирован");
    }

    private static JsonObject ownTransaction(Call c, String field) {
        Bank.Client client = c.client();
        JsonObject t = c.bank.transaction(c.id(field));
        Bank.Found f = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
        if (f == null || f.owner != client) throw new Call.Refusal("Операция не найдена");
        return t;
    }

    /** CHECK_SEND_DISPUT: a card debit without an open dispute can be disputed. */
    private static JsonObject checkDispute(Call c) {
        JsonObject t = ownTransaction(c, "TRN_ID");
        boolean can = Json.num(t, "amount") < 0 && !t.has("dispute");
        return Call.ok(Json.obj("flag", can));
    }

    /** DISPUT_SEND: opens a dispute of the operation TRN_ID of the type DISPUT_TYPE_ID. */
    private static JsonObject sendDispute(Call c) {
        JsonObject t = ownTransaction(c, "TRN_ID");
        JsonObject type = null;
        for (JsonElement e : Json.arr(c.bank.seed, "disputeTypes")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(c.f("DISPUT_TYPE_ID"))) type = e.getAsJsonObject();
        }
        if (type == null) throw new Call.Refusal("Выберите причину");
        long id;
        synchronized (c.bank) {
            if (t.has("dispute")) throw new Call.Refusal("По этой операции уже открыт спор");
            id = c.bank.nextId();
            t.addProperty("dispute", id);
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", id, "login", c.session().login, "type", "DISPUT", "transact_id", Json.id(t),
                    "reason", Json.str(type, "name"), "note", c.f("NOTE"), "amount", Math.abs(Json.num(t, "amount")),
                    "currency", Json.str(t, "currency"), "date", Json.str(t, "date"), "status", "NEW"));
        }
        return Call.ok(Json.obj("title_code", "DISPUT_ACCEPTED", "title_text", "Заявка №" + id + " принята",
                "code", "DISPUT_TERM", "text", "Ответ придёт в течение 30 дней"));
    }

    /** ACCOUNT_REFERENCE: a reference about the account ACCOUNT, as a PDF. */
    private static JsonObject accountReference(Call c) {
        Bank.Client client = c.client();
        Bank.Found f = c.bank.findByNumber(c.need("ACCOUNT"));
        if (f == null) {
            try {
                f = c.bank.own(client, Long.parseLong(c.f("ACCOUNT")));
            } catch (NumberFormatException e) {
                f = null;
            }
        }
        if (f == null || f.owner != client) throw new Call.Refusal("Счёт не найден");
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Star Bank - account reference (" + c.f("REPORT") + ")");
        lines.add("Date: " + new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()));
        lines.add("Client: " + client.fio() + ", IIN " + Json.str(client.data, "iin"));
        lines.add("Account: " + Json.str(f.product, "account20") + " (" + f.currency() + ")");
        lines.add("Opened: " + Json.str(f.product, "open_date"));
        lines.add("Balance: " + Json.str(f.product, "balance") + " " + f.currency());
        return HostRoutes.pdf(lines);
    }

    /** REPAYMENT_REPORT / GETCLIDEBTFULL: the client's credits and what is owed, as a PDF. */
    private static JsonObject loanReference(Call c) {
        Bank.Client client = c.client();
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Star Bank - credit reference (" + c.action() + ")");
        lines.add("Client: " + client.fio() + ", IIN " + Json.str(client.data, "iin"));
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "loan")) {
                JsonObject l = e.getAsJsonObject();
                lines.add(Json.str(l, "account20") + ": " + Json.str(l, "name") + ", owed " + Json.str(l, "balance") + " "
                        + Json.str(l, "currency") + ", until " + Json.str(l, "close_date"));
            }
        }
        return HostRoutes.pdf(lines);
    }

    /** GET_CASH_ORD_LIMITS: from which amount (per currency) cash must be ordered in advance. */
    private static JsonObject cashLimits(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : c.bank.seedMap("cashOrderLimits").entrySet()) {
            out.add(Json.obj("lim_currency", e.getKey(), "value", e.getValue().getAsString(),
                    "description", "Снятие от " + e.getValue().getAsString() + " " + e.getKey() + " по предварительной заявке"));
        }
        return Call.ok(Json.obj("limits", out));
    }

    private static String dotted(String date) {
        String s = SettingsActions.sortable(date);
        return s.matches("\\d{8}") ? s.substring(6, 8) + "." + s.substring(4, 6) + "." + s.substring(0, 4) : date;
    }

    /** The next five working days (Monday to Friday), starting tomorrow. */
    private static java.util.List<String> workingDays() {
        java.util.List<String> days = new java.util.ArrayList<>();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        while (days.size() < 5) {
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
            int dow = cal.get(java.util.Calendar.DAY_OF_WEEK);
            if (dow != java.util.Calendar.SATURDAY && dow != java.util.Calendar.SUNDAY) {
                days.add(new java.text.SimpleDateFormat("dd.MM.yyyy").format(cal.getTime()));
            }
        }
        return days;
    }

    private static JsonObject cashDates(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (String day : workingDays()) out.add(Json.obj("lim_date", day, "value", day, "description", day));
        return Call.ok(Json.obj("dates", out));
    }

    /**
     * CASH_ORDER: orders AMOUNT of cash from ACCOUNT_DB at branch DEPARTMENT on DATE (a working day
     * GET_CASH_ORD_DATES offers); the amount is held on the account until then.
     */
    private static JsonObject cashOrder(Call c) {
        Bank.Found f = TransferActions.ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String date = c.need("DATE");
        if (!workingDays().contains(date) && !workingDays().contains(dotted(date))) {
            throw new Call.Refusal("Выберите рабочий день из предложенных");
        }
        double limit = Json.num(c.bank.seedMap("cashOrderLimits"), f.currency());
        if (limit > 0 && amount < limit) throw new Call.Refusal("Заявка нужна от " + Json.money(limit) + " " + f.currency());
        boolean branch = false;
        for (JsonElement e : Json.arr(c.bank.seed, "branches")) {
            JsonObject b = e.getAsJsonObject();
            branch |= "BRANCH".equals(Json.str(b, "type")) && (Json.str(b, "id").equals(c.f("DEPARTMENT")) || Json.str(b, "code").equals(c.f("DEPARTMENT")));
        }
        if (!branch) throw new Call.Refusal("Отделение не найдено");
        synchronized (c.bank) {
            if (f.balance() < amount) throw new Call.Refusal("Недостаточно средств на счёте");
            f.product.addProperty("balance", Json.money(f.balance() - amount));
            f.product.addProperty("blocked", Json.money(Json.num(f.product, "blocked") + amount));
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", c.bank.nextId(), "login", f.owner.login(), "type", "CASH_ORDER",
                    "account_id", Json.id(f.product), "amount", amount, "department", c.f("DEPARTMENT"), "date", date, "status", "NEW"));
        }
        return Call.ok("Заявка принята, деньги будут ждать вас " + date);
    }

    /** ACCOUNTS_INFO: the client's products by kind (card, current, dep, loan, ...). */
    private static JsonObject accountsInfo(Call c) {
        Bank.Client client = c.client();
        synchronized (c.bank) {
            JsonObject reason = client.products().deepCopy();
            for (String kind : Bank.KINDS) Json.arr(reason, kind);
            Json.arr(reason, "other_card");
            reason.addProperty("referalAgent", client.data.has("referralAgent") && client.data.get("referralAgent").getAsBoolean());
            return Call.ok(reason);
        }
    }

    /** JUNIOR_ACCOUNTS_INFO: the cards the client holds for children (junior=true). */
    private static JsonObject juniorAccountsInfo(Call c) {
        Bank.Client client = c.client();
        JsonArray junior = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "card")) {
                JsonObject card = e.getAsJsonObject();
                if (card.has("junior") && card.get("junior").getAsBoolean()) junior.add(card.deepCopy());
            }
        }
        return Call.ok(Json.obj("card", junior));
    }

    /** A child's request for money to this client (the parent), by ID. */
    private static JsonObject juniorRequest(Call c) {
        String login = c.session().login;
        long id = c.id("ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "juniorRequests")) {
                JsonObject r = e.getAsJsonObject();
                if (Json.id(r) == id && Json.str(r, "login").equals(login)) return r;
            }
        }
        throw new Call.Refusal("Запрос не найден");
    }

    private static JsonObject publicRequest(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.remove("login");
        return out;
    }

    /** JUNIOR_MONEY_REQUEST_STATUS: 1 when the parent has sent the money, 2 when declined. */
    private static JsonObject juniorRequestStatus(Call c) {
        JsonObject r = juniorRequest(c);
        String status = c.need("STATUS");
        if (!"1".equals(status) && !"2".equals(status)) throw new Call.Refusal("Неверный статус");
        synchronized (c.bank) {
            if (Json.num(r, "status") != 0) throw new Call.Refusal("Запрос уже обработан");
            r.addProperty("status", Integer.parseInt(status));
        }
        return Call.ok("1".equals(status) ? "Запрос исполнен" : "Запрос отклонён");
    }

    /** CARD_BLOCK: blocks an active card ("00" -> "01") or unblocks a blocked one. */
    private static JsonObject cardBlock(Call c) {
        Bank.Found card = card(c);
        synchronized (c.bank) {
            boolean active = "00".equals(Json.str(card.product, "card_status"));
            card.product.addProperty("card_status", active ? "01" : "00");
            return Call.ok(active ? "Карта заблокирована" : "Карта разблокирована");
        }
    }

    private static Bank.Found card(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(f.kind)) throw new Call.Refusal("Это не карта");
        return f;
    }

    private static JsonArray limitsOf(Call c, Bank.Found card) {
        return Json.arr(c.bank.seedMap("cardLimits"), Json.str(card.product, "id"));
    }

    /** GET_CARD_LIMIT: the card's limits with what is used and left of each. */
    private static JsonObject cardLimits(Call c) {
        Bank.Found card = card(c);
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : limitsOf(c, card)) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("amount_rest", Math.max(0, Json.num(l, "amount") - Json.num(l, "amount_now")));
                out.add(l);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("card_limit", out);
        return answer;
    }

    /** A limit's date as the app sends it (2026-12-16T17:28) in the bank's own form (16.12.2026). */
    private static String limitDate(String sent) {
        try {
            return new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm").parse(sent));
        } catch (java.text.ParseException e) {
            throw new Call.Refusal("Неверная дата: " + sent);
        }
    }

    /** USAGE_LIMIT: sets one limit (type and group) to AMOUNT for DATE_BEGIN..DATE_END. */
    private static JsonObject usageLimit(Call c) {
        Bank.Found card = card(c);
        double amount = c.amount("AMOUNT");
        synchronized (c.bank) {
            for (JsonElement e : limitsOf(c, card)) {
                JsonObject l = e.getAsJsonObject();
                if (Json.str(l, "limit_type").equals(c.f("LIMIT_TYPE")) && Json.str(l, "limit_group").equals(c.f("LIMIT_GROUP"))) {
                    if (Json.num(l, "amount_max") > 0 && amount > Json.num(l, "amount_max")) {
                        throw new Call.Refusal("Лимит не может превышать " + Json.money(Json.num(l, "amount_max")));
                    }
                    String from = c.has("DATE_BEGIN") ? limitDate(c.f("DATE_BEGIN")) : Json.str(l, "fromdate");
                    String to = c.has("DATE_END") ? limitDate(c.f("DATE_END")) : Json.str(l, "todate");
                    l.addProperty("amount", amount);
                    l.addProperty("fromdate", from);
                    l.addProperty("todate", to);
                    return Call.ok("Лимит установлен");
                }
            }
        }
        throw new Call.Refusal("Лимит не найден");
    }

    private static JsonObject set(Call c, String field, JsonElement value, String message) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        synchronized (c.bank) {
            f.product.add(field, value);
        }
        return Call.ok(message);
    }

    /** SET_DIRECT_CREDIT_ACCOUNT: incoming transfers go to this account; the others lose the mark. */
    private static JsonObject directCredit(Call c) {
        Bank.Client client = c.client();
        Bank.Found target = c.bank.own(client, c.id("ACCOUNT_ID"));
        synchronized (c.bank) {
            for (Bank.Found f : Bank.productsOf(client)) {
                if (f.product.has("direct_credit")) f.product.addProperty("direct_credit", false);
            }
            target.product.addProperty("direct_credit", true);
        }
        return Call.ok("Счёт для зачислений изменён");
    }

    /** Statement lines of a product between DATE_BEGIN and DATE_END, newest first. */
    static JsonArray statementLines(Call c, Bank.Found f) {
        String from = c.has("DATE_BEGIN") ? SettingsActions.sortable(c.f("DATE_BEGIN")) : "";
        String to = c.has("DATE_END") ? SettingsActions.sortable(c.f("DATE_END")) : "";
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            List<JsonObject> all = c.bank.historyOf(f.owner);
            for (JsonObject t : all) {
                if (Json.id(f.product) != (long) Json.num(t, "account_id")) continue;
                String day = SettingsActions.sortable(Json.str(t, "date"));
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                double amount = Json.num(t, "amount");
                JsonObject line = new JsonObject();
                line.addProperty("trn_id", Json.id(t));
                line.addProperty("oper_date", Json.str(t, "date"));
                line.addProperty("oper_time", Json.str(t, "time"));
                line.addProperty("trn_date", Json.str(t, "date"));
                line.addProperty("trn_time", Json.str(t, "time"));
                line.addProperty("post_time", Json.str(t, "date") + " " + Json.str(t, "time"));
                line.addProperty("is_blocked", "N");
                line.addProperty("is_income", amount > 0);
                line.addProperty("title", Json.str(t, "title"));
                line.addProperty("description", Json.str(t, "title"));
                line.addProperty("amount", Math.abs(amount));
                line.addProperty("cur", Json.str(t, "currency"));
                line.addProperty("cms", Json.num(t, "fee"));
                line.addProperty("status", Json.str(t, "status"));
                line.addProperty("code", Json.str(t, "type"));
                // the app shows a line naming a card as cashback: on the cashback account, the card whose
                // purchase earned it (the line's amount is the purchase's) or that it was withdrawn to
                Bank.Found card = "cashback".equals(f.kind) ? cashbackCard(c.bank, t) : null;
                if (card != null) {
                    JsonObject d = t.getAsJsonObject("details");
                    if (d.has("purchase")) line.addProperty("amount", Json.num(d, "purchase"));
                    line.addProperty("card_mask", Json.str(card.product, "card_num"));
                    line.addProperty("card_psys", "MASTERCARD".equals(Json.str(card.product, "psys")) ? "MC" : Json.str(card.product, "psys"));
                    line.addProperty("account_name", Json.str(card.product, "name"));
                }
                line.addProperty("product_code", Json.str(f.product, "product_code"));
                // on the cashback account each line is cashback itself (the month's header sums it)
                if ("cashback".equals(f.kind)) line.addProperty("cashback", Json.money(amount));
                out.add(line);
            }
        }
        return out;
    }

    /** The card of a cashback operation: the one that paid (details.card) or was credited (account_cr). */
    private static Bank.Found cashbackCard(Bank bank, JsonObject t) {
        if (!t.has("details")) return null;
        JsonObject d = t.getAsJsonObject("details");
        Bank.Found card = d.has("card") ? bank.find((long) Json.num(d, "card"))
                : d.has("account_cr") ? bank.findByNumber(Json.str(d, "account_cr")) : null;
        return card != null && "card".equals(card.kind) ? card : null;
    }

    /** GET_EXT_STATEMENT, GET_CASHBACK_STATEMENT, GET_DEP_STATEMENT: the product's operations. */
    private static JsonObject statement(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonArray lines = statementLines(c, f);
        JsonObject answer = Call.ok(Json.obj("stmt", lines));
        answer.add("stmt", lines.deepCopy());
        return answer;
    }

    /** GET_PRINTABLE_STATEMENT: the same statement as a PDF. */
    private static JsonObject printableStatement(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        java.util.List<String> text = new java.util.ArrayList<>();
        text.add("Statement " + Json.str(f.product, "account20") + " " + c.f("DATE_BEGIN") + " - " + c.f("DATE_END"));
        text.add("Client: " + f.owner.fio());
        for (JsonElement e : statementLines(c, f)) {
            JsonObject l = e.getAsJsonObject();
            text.add(Json.str(l, "oper_date") + " " + Json.str(l, "title") + " "
                    + (l.get("is_income").getAsBoolean() ? "+" : "-") + Json.money(Json.num(l, "amount")) + " " + Json.str(l, "cur"));
        }
        text.add("Balance: " + Json.str(f.product, "balance") + " " + f.currency());
        return HostRoutes.pdf(text);
    }

    private static JsonObject notices(Call c, Bank.Found f) {
        JsonObject all = c.bank.seedMap("notices");
        String id = Json.str(f.product, "id");
        if (!all.has(id)) all.add(id, Json.obj("sms", false, "email", false, "push", false, "stmt", false));
        return all.getAsJsonObject(id);
    }

    /** CHECK_NOTICE: which notices the card has on. */
    private static JsonObject checkNotice(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonObject answer = Call.ok("OK");
        synchronized (c.bank) {
            for (java.util.Map.Entry<String, JsonElement> e : notices(c, f).entrySet()) {
                if (!e.getKey().equals("address")) answer.add(e.getKey(), e.getValue());
            }
        }
        return answer;
    }

    /** CARD_SMS, PUSH_NOTICE, EMAIL_NOTICE, MONTH_STATEMENT: STATUS 1 turns the notice on. */
    private static JsonObject notice(Call c, String kind) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        boolean on = "1".equals(c.f("STATUS")) || "Y".equalsIgnoreCase(c.f("STATUS"));
        if (on && ("email".equals(kind) || "stmt".equals(kind)) && !c.f("EMAIL").contains("@")) {
            throw new Call.Refusal("Укажите адрес электронной почты");
        }
        synchronized (c.bank) {
            JsonObject n = notices(c, f);
            n.addProperty(kind, on);
            if (c.has("EMAIL")) n.addProperty("address", c.f("EMAIL"));
        }
        return Call.ok(on ? "Уведомления включены" : "Уведомления отключены");
    }

    private static JsonObject isNotice(Call c, String kind) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        synchronized (c.bank) {
            return Call.ok(notices(c, f).get(kind).getAsBoolean() ? "1" : "0");
        }
    }
}
