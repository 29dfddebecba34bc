// Stand-in for the bank's server (stubs/bank): cashback categories chosen per card.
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
