// Stand-in for the bank's server (stubs/bank): card instalments, partners, product help and the
// additional card information of the home screen.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class InstallmentActions {

    private InstallmentActions() {
    }

    static void register(BankServer s) {
        s.action("SET_INSTALLEMENT_STATUS", false, InstallmentActions::setStatus);
        s.action("GET_PARTNER_INFO", false, InstallmentActions::partners);
        s.action("GET_PRODUCT_HELP", false, InstallmentActions::productHelp);
        s.action("GET_INSTALLMENT_HELP", false, c -> help(c, "installment"));
        s.action("GET_PENDING_STATEMENT", false, InstallmentActions::pending);
        s.action("ACCOUNTS_ADDITIONAL_INFO", false, InstallmentActions::additionalInfo);
        s.action("HAS_LIMIT", false, InstallmentActions::hasLimit);
    }

    /**
     * HAS_LIMIT: the instalment limit of the card with contract L_CONTRACT, answered once (the
     * home screen then shows it); afterwards, and for a card without one, a refusal.
     */
    private static JsonObject hasLimit(Call c) {
        String contract = c.need("L_CONTRACT");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.client().products(), "card")) {
                JsonObject card = e.getAsJsonObject();
                if (!Json.str(card, "l_contract").equals(contract)) continue;
                double limit = Json.num(card, "installment_limit");
                JsonObject shown = c.bank.seedMap("installmentLimitShown");
                if (limit <= 0 || shown.has(contract)) throw new Call.Refusal("Нового лимита нет");
                shown.addProperty(contract, true);
                return Call.ok(Json.money(limit));
            }
        }
        throw new Call.Refusal("Договор не найден");
    }

    private static Bank.Found instalmentCard(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(card.kind) || !"true".equals(Json.str(card.product, "has_installment"))) {
            throw new Call.Refusal("Рассрочка по этой карте недоступна");
        }
        return card;
    }

    /** Whether the instalment mode of a card is on (off until the client turns it on). */
    private static boolean enabled(Call c, Bank.Found card) {
        JsonElement e = c.bank.seedMap("installmentEnabled").get(Json.str(card.product, "id"));
        return e != null && e.getAsBoolean();
    }

    /** SET_INSTALLEMENT_STATUS: turns the instalment mode of card ACCOUNT_ID on or off (ENABLE). */
    private static JsonObject setStatus(Call c) {
        Bank.Found card = instalmentCard(c);
        boolean enable = Boolean.parseBoolean(c.need("ENABLE")) || "1".equals(c.f("ENABLE"));
        synchronized (c.bank) {
            if (!"00".equals(Json.str(card.product, "card_status"))) throw new Call.Refusal("Карта заблокирована");
            c.bank.seedMap("installmentEnabled").addProperty(Json.str(card.product, "id"), enable);
        }
        return Call.ok(enable ? "Режим рассрочки включён" : "Режим рассрочки выключен");
    }

    /** GET_PARTNER_INFO: reason.partners of the programme TYPE in the city DIVISION (each when given). */
    private static JsonObject partners(Call c) {
        String type = c.f("TYPE");
        String division = c.f("DIVISION");
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "partners")) {
                JsonObject p = e.getAsJsonObject();
                if (!type.isEmpty() && !contains(Json.arr(p, "types"), type)) continue;
                if (!division.isEmpty() && !contains(Json.arr(p, "divisions"), division)) continue;
                JsonObject dto = p.deepCopy();
                dto.remove("types");
                dto.remove("divisions");
                out.add(dto);
            }
        }
        return Call.ok(Json.obj("partners", out));
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) if (v.getAsString().equals(value)) return true;
        return false;
    }

    /** GET_PRODUCT_HELP: the help (hints and questions) for the kind of product ACCOUNT_ID. */
    private static JsonObject productHelp(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        String topic = "cashback".equals(f.kind) ? "cashback"
                : "card".equals(f.kind) && "true".equals(Json.str(f.product, "has_installment")) ? "installment" : "card";
        return help(c, topic);
    }

    private static JsonObject help(Call c, String topic) {
        synchronized (c.bank) {
            JsonObject help = c.bank.seed.getAsJsonObject("productHelp").getAsJsonObject(topic);
            return Call.ok(help.deepCopy());
        }
    }

    /** GET_PENDING_STATEMENT: the purchases card ACCOUNT_ID is paying off in instalments. */
    private static JsonObject pending(Call c) {
        Bank.Found card = instalmentCard(c);
        synchronized (c.bank) {
            return Call.ok(Json.arr(c.bank.seedMap("instalmentPurchases"), Json.str(card.product, "id")).deepCopy());
        }
    }

    /**
     * ACCOUNTS_ADDITIONAL_INFO: for each instalment card its mode, chosen cashback categories and
     * instalment debt; and this month's progress of the cashback account towards its conditions.
     */
    private static JsonObject additionalInfo(Call c) {
        Bank.Client client = c.client();
        JsonArray cards = new JsonArray();
        JsonObject cashbackInfo = null;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "card")) {
                JsonObject card = e.getAsJsonObject();
                if (!"true".equals(Json.str(card, "has_installment"))) continue;
                Bank.Found f = new Bank.Found(client, "card", card);
                int chosen = Json.arr(c.bank.seedMap("cashbackSelected"), Json.str(card, "id")).size();
                double debt = 0;
                double monthly = 0;
                for (JsonElement p : Json.arr(c.bank.seedMap("instalmentPurchases"), Json.str(card, "id"))) {
                    debt += Json.num(p.getAsJsonObject(), "toPay");
                    monthly += Json.num(p.getAsJsonObject(), "installmentsAmount");
                }
                JsonObject instalment = Json.obj("pay_amount", debt, "prc_amount", 0.0, "cms_amount", 0.0, "min_amount", Math.min(debt, monthly));
                cards.add(Json.obj(
                        "id", Json.id(card),
                        "iban", Json.str(card, "account20"),
                        "installment_enabled", enabled(c, f),
                        "categories_selected", chosen,
                        "categories_chose", chosen >= CashbackActions.SELECTED,
                        "debt_info", Json.obj("installment", instalment, "total_debt_amount", debt,
                                "total_min_amount", Math.min(debt, monthly), "fine_amount", 0.0,
                                "over_debt_amount", 0.0, "total_cms_amount", 0.0, "total_prc_amount", 0.0)));
            }
            JsonArray accounts = Json.arr(client.products(), "cashback");
            if (accounts.size() > 0) {
                JsonObject cb = accounts.get(0).getAsJsonObject();
                JsonObject conditions = c.bank.seed.getAsJsonObject("cashbackConditions");
                double needAmount = Json.num(conditions, "month_amount");
                int needCount = (int) Json.num(conditions, "trans_count");
                String month = new SimpleDateFormat("MM.yyyy").format(new Date());
                double spent = 0;
                int count = 0;
                for (JsonObject t : c.bank.historyOf(client)) {
                    if (!"PAYS".equals(Json.str(t, "type")) || !Json.str(t, "date").endsWith(month)) continue;
                    spent += -Json.num(t, "amount");
                    count++;
                }
                cashbackInfo = Json.obj(
                        "id", Json.id(cb),
                        "iban", Json.str(cb, "account20"),
                        "month_amount", Bank.round(spent),
                        "month_diff", Bank.round(Math.max(0, needAmount - spent)),
                        "month_reach", spent >= needAmount,
                        "trans_diff", (double) Math.max(0, needCount - count),
                        "trans_reach", count >= needCount);
            }
        }
        JsonObject reason = Json.obj("accounts_info", cards);
        if (cashbackInfo != null) reason.add("cashback_info", cashbackInfo);
        return Call.ok(reason);
    }
}
