// Stand-in for the bank's server (stubs/bank): cashback (categories per card, programme help and partners,
// per-card additional info with the month's cashback) and card instalments (switch, purchases in instalments, the debt they make).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CashbackActions {

    /** How many categories a card has at a time. */
    static final int SELECTED = 2;

    private CashbackActions() {
    }

    static void register(BankServer s) {
        s.action("GET_CASHBACK_CATEGORIES", false, c -> categories(c, false));
        s.action("GET_SELECTED_CASHBACK_CATEGORIES", false, c -> categories(c, true));
        s.action("SAVE_CASHBACK_CATEGORIES", false, CashbackActions::save);
        s.action("GET_PRODUCT_HELP", false, c -> help(c, "cashback"));
        s.action("GET_INSTALLMENT_HELP", false, c -> help(c, "installment"));
        s.action("GET_PARTNER_INFO", false, CashbackActions::partners);
        s.action("ACCOUNTS_ADDITIONAL_INFO", false, CashbackActions::additionalInfo);
        s.action("SET_INSTALLEMENT_STATUS", false, c -> {
            Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
            boolean on = "1".equals(c.f("ENABLE")) || "true".equalsIgnoreCase(c.f("ENABLE"));
            synchronized (c.bank) {
                card.product.addProperty("installment_enabled", on);
            }
            return Call.ok(on ? "Рассрочка включена" : "Рассрочка выключена");
        });
        s.action("GET_PENDING_STATEMENT", false, CashbackActions::purchases);
    }

    /**
     * GET_PENDING_STATEMENT: the card's purchases in instalments as statement lines, each with its
     * instalment: the sum, the monthly part, what is paid and left, and how many of its payments are made.
     */
    private static JsonObject purchases(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonArray lines = new JsonArray();
        synchronized (c.bank) {
            for (JsonObject p : instalments(card)) {
                double amount = Json.num(p, "amount");
                lines.add(Json.obj("trn_id", Json.id(p), "oper_date", Json.str(p, "date"), "trn_date", Json.str(p, "date"),
                        "oper_time", "12:00:00", "trn_time", "12:00:00", "post_time", Json.str(p, "date") + " 12:00:00", "is_blocked", "N",
                        "is_income", false, "title", Json.str(p, "title"), "description", Json.str(p, "title"), "amount", amount,
                        "cur", card.currency(), "cms", 0.0, "status", "", "code", "PAYS", "card_mask", Json.str(card.product, "card_num"),
                        "card_psys", Json.str(card.product, "psys"), "account_name", Json.str(card.product, "name"),
                        "product_code", Json.str(card.product, "product_code"),
                        "installment", Json.obj("total_amount", amount, "total_cms", 0.0, "pay_amount", Json.num(p, "part"), "pay_cms", 0.0,
                                "paid_amount", Json.num(p, "paid"), "left_amount", Json.num(p, "left"),
                                "pays_count", (int) Json.num(p, "months"), "paid_count", (int) Json.num(p, "paid_count"))));
            }
        }
        JsonObject answer = Call.ok(Json.obj("stmt", lines));
        answer.add("stmt", lines.deepCopy());
        return answer;
    }

    /**
     * The card's purchases in instalments ("instalments": id, date, title, amount, months, in the order
     * made), each with its monthly part (part) and what is paid (paid, paid_count) and left (left) of it:
     * the card's debt (credit limit less balance) is its instalments' first, and what was repaid of them
     * paid off the oldest purchases first.
     */
    private static java.util.List<JsonObject> instalments(Bank.Found card) {
        double debt = Math.max(0, Json.num(card.product, "credit_limit") - card.balance());
        double total = 0;
        for (JsonElement e : Json.arr(card.product, "instalments")) total += Json.num(e.getAsJsonObject(), "amount");
        double repaid = Math.max(0, total - debt);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : Json.arr(card.product, "instalments")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double amount = Json.num(p, "amount");
            int months = Math.max(1, (int) Json.num(p, "months"));
            double part = Bank.round(amount / months);
            double paid = Math.min(amount, repaid);
            repaid -= paid;
            p.addProperty("months", months);
            p.addProperty("part", part);
            p.addProperty("paid", Bank.round(paid));
            p.addProperty("left", Bank.round(amount - paid));
            p.addProperty("paid_count", Math.min(months, (int) Math.floor(paid / part + 1e-9)));
            out.add(p);
        }
        return out;
    }

    /**
     * A card's debt with purchases in instalments, and its minimum payment in parts: the instalments'
     * part is this month's parts of the purchases not paid off; the rest of the debt is its credit
     * line's (no minimum of its own, as the card has no credit line terms).
     */
    private static JsonObject debtInfo(Bank.Found card) {
        double debt = Bank.round(Math.max(0, Json.num(card.product, "credit_limit") - card.balance()));
        double left = 0;
        double parts = 0;
        for (JsonObject p : instalments(card)) {
            left += Json.num(p, "left");
            parts += Math.min(Json.num(p, "part"), Json.num(p, "left"));
        }
        double min = Bank.round(parts);
        double line = Bank.round(Math.max(0, debt - left));
        return Json.obj("status", debt > 0 ? "required_debt" : "no_debt", "total_debt_amount", debt, "full_amount", debt,
                "total_min_amount", min, "installment", Json.obj("min_amount", min, "pay_amount", min, "prc_amount", 0.0, "cms_amount", 0.0),
                "credit_line", Json.obj("min_amount", 0.0, "pay_amount", 0.0, "prc_amount", 0.0, "cms_amount", 0.0, "total_amount", line));
    }

    /**
     * ACCOUNTS_ADDITIONAL_INFO: per card the instalment switch and the cashback categories chosen;
     * for the cashback account this month's cashback and how far the month's spending and number of
     * purchases are from the programme's thresholds (seed cashbackProgram).
     */
    private static JsonObject additionalInfo(Call c) {
        Bank.Client client = c.client();
        JsonArray accounts = new JsonArray();
        JsonObject cashback = null;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "card")) {
                JsonObject card = e.getAsJsonObject();
                int chosen = Json.arr(c.bank.seedMap("cashbackSelected"), Json.str(card, "id")).size();
                JsonObject info = Json.obj("id", Json.id(card), "iban", Json.str(card, "account20"),
                        "installment_enabled", card.has("installment_enabled") && card.get("installment_enabled").getAsBoolean(),
                        "categories_selected", chosen, "categories_chose", chosen == SELECTED);
                if (card.has("instalments")) info.add("debt_info", debtInfo(new Bank.Found(client, "card", card)));
                accounts.add(info);
            }
            JsonArray cb = Json.arr(client.products(), "cashback");
            if (cb.size() > 0) {
                JsonObject account = cb.get(0).getAsJsonObject();
                String month = new java.text.SimpleDateFormat("MM.yyyy").format(new java.util.Date());
                double earned = 0;
                double spent = 0;
                int purchases = 0;
                for (JsonObject t : c.bank.historyOf(client)) {
                    if (!Json.str(t, "date").endsWith(month)) continue;
                    if ((long) Json.num(t, "account_id") == Json.id(account) && Json.num(t, "amount") > 0) earned += Json.num(t, "amount");
                    Bank.Found from = c.bank.find((long) Json.num(t, "account_id"));
                    if (from != null && "card".equals(from.kind) && "PAYS".equals(Json.str(t, "type"))) {
                        spent -= Json.num(t, "amount");
                        purchases++;
                    }
                }
                JsonObject program = c.bank.seedMap("cashbackProgram");
                double needSpend = Json.num(program, "monthSpend");
                double needCount = Json.num(program, "monthTransactions");
                cashback = Json.obj("id", Json.id(account), "iban", Json.str(account, "account20"), "month_amount", Bank.round(earned),
                        "month_diff", Bank.round(Math.max(0, needSpend - spent)), "month_reach", spent >= needSpend,
                        "trans_diff", Math.max(0, needCount - purchases), "trans_reach", purchases >= needCount);
            }
        }
        JsonObject reason = new JsonObject();
        reason.add("accounts_info", accounts);
        if (cashback != null) reason.add("cashback_info", cashback);
        return Call.ok(reason);
    }

    /** GET_PRODUCT_HELP / GET_INSTALLMENT_HELP: hints and questions about the programme. */
    private static JsonObject help(Call c, String topic) {
        if (c.has("ACCOUNT_ID")) c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        else c.session();
        JsonObject help = c.bank.seedMap("productHelp").getAsJsonObject(topic);
        if (help == null) throw new Call.Refusal("Справка не найдена");
        return Call.ok(help.deepCopy());
    }

    /** GET_PARTNER_INFO: the programme's partners (TYPE cashback or installment) in a city (DIVISION). */
    private static JsonObject partners(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(c.bank.seed, "partners")) {
            JsonObject p = e.getAsJsonObject();
            if (c.has("TYPE") && !Json.arr(p, "types").contains(new com.google.gson.JsonPrimitive(c.f("TYPE").toLowerCase()))) continue;
            if (c.has("DIVISION") && !Json.str(p, "division").isEmpty() && !Json.str(p, "division").equals(c.f("DIVISION"))) continue;
            JsonObject item = p.deepCopy();
            item.remove("types");
            item.remove("division");
            out.add(item);
        }
        return Call.ok(Json.obj("partners", out));
    }

    private static JsonArray selected(Call c, Bank.Found card) {
        return Json.arr(c.bank.seedMap("cashbackSelected"), Json.str(card.product, "id"));
    }

    /** GET_(SELECTED_)CASHBACK_CATEGORIES: reason.blocks of groups of categories, with "selected". */
    private static JsonObject categories(Call c, boolean onlySelected) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonArray groups = new JsonArray();
        synchronized (c.bank) {
            JsonArray chosen = selected(c, card);
            for (JsonElement g : Json.arr(c.bank.seed, "cashbackCategories")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement e : Json.arr(group, "categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    boolean on = chosen.contains(cat.get("id"));
                    cat.addProperty("selected", on);
                    if (on || !onlySelected) list.add(cat);
                }
                group.add("categories", list);
                if (list.size() > 0) groups.add(group);
            }
        }
        JsonObject block = new JsonObject();
        block.add("groups", groups);
        JsonArray blocks = new JsonArray();
        blocks.add(block);
        return Call.ok(Json.obj("blocks", blocks));
    }

    /** SAVE_CASHBACK_CATEGORIES: DATA = {"categories":[{"id":..}]}, exactly SELECTED known ones. */
    private static JsonObject save(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        JsonArray ids = new JsonArray();
        try {
            for (JsonElement e : Call.parse(c.need("DATA")).getAsJsonArray("categories")) ids.add(e.getAsJsonObject().get("id").getAsLong());
        } catch (RuntimeException e) {
            throw new Call.Refusal("Неверный список категорий");
        }
        if (ids.size() != SELECTED) throw new Call.Refusal("Выберите " + SELECTED + " категории");
        synchronized (c.bank) {
            for (JsonElement id : ids) {
                boolean known = false;
                for (JsonElement g : Json.arr(c.bank.seed, "cashbackCategories")) {
                    for (JsonElement cat : Json.arr(g.getAsJsonObject(), "categories")) known |= cat.getAsJsonObject().get("id").getAsLong() == id.getAsLong();
                }
                if (!known) throw new Call.Refusal("Категория не найдена");
            }
            c.bank.seedMap("cashbackSelected").add(Json.str(card.product, "id"), ids);
        }
        return Call.ok("Категории сохранены");
    }
}
