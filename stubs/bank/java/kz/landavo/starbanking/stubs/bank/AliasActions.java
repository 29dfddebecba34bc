// Stand-in for the bank's server (stubs/bank): the Visa phone alias (which card receives transfers
// to the client's phone number).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AliasActions {

    private AliasActions() {
    }

    static void register(BankServer s) {
        s.action("CARD_CHANGE_ALIAS", false, AliasActions::change);
        s.action("DELETE_ALIAS", false, AliasActions::delete);
    }

    /** CARD_CHANGE_ALIAS: the client's phone number now leads to the Visa card ACCOUNT_ID. */
    private static JsonObject change(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(card.kind) || !"VISA".equals(Json.str(card.product, "psys"))) throw new Call.Refusal("Выберите карту Visa");
        if (!"00".equals(Json.str(card.product, "card_status"))) throw new Call.Refusal("Карта заблокирована");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(card.owner.products(), "card")) e.getAsJsonObject().addProperty("alias", false);
            card.product.addProperty("alias", true);
        }
        return Call.ok("Переводы по номеру телефона будут зачисляться на карту " + Json.str(card.product, "card_num"));
    }

    /** DELETE_ALIAS: the client's phone number leads to no card. */
    private static JsonObject delete(Call c) {
        boolean had = false;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.client().products(), "card")) {
                had |= "true".equals(Json.str(e.getAsJsonObject(), "alias"));
                e.getAsJsonObject().addProperty("alias", false);
            }
        }
        if (!had) throw new Call.Refusal("Номер телефона не привязан к карте");
        return Call.ok("Номер телефона отвязан");
    }
}
