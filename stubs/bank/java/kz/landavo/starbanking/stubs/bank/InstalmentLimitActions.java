// Stand-in for the bank's server (stubs/bank): the instalment limit notice of the home screen.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InstalmentLimitActions {

    private InstalmentLimitActions() {
    }

    static void register(BankServer s) {
        s.action("HAS_LIMIT", false, InstalmentLimitActions::hasLimit);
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
}
