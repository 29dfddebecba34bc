// Stand-in for the bank's server (stubs/bank): money requests a child sends from a junior card to
// the parent.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class JuniorActions {

    /** Request statuses: waiting for the parent, paid, declined. */
    static final int NEW = 0;
    static final int ACCEPTED = 1;
    static final int NOT_ACCEPTED = 2;

    private JuniorActions() {
    }

    static void register(BankServer s) {
        s.action("JUNIOR_MONEY_REQUEST_DETAIL", false, JuniorActions::detail);
        s.action("JUNIOR_MONEY_REQUEST_STATUS", false, JuniorActions::status);
    }

    /** The client's request ID. */
    private static JsonObject request(Call c) {
        long id = c.id("ID");
        String login = c.client().login();
        for (JsonElement e : Json.arr(c.bank.seed, "juniorMoneyRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (Json.id(r) == id && Json.str(r, "login").equals(login)) return r;
        }
        throw new Call.Refusal("Запрос не найден");
    }

    /** JUNIOR_MONEY_REQUEST_DETAIL: reason.money_request, the request ID. */
    private static JsonObject detail(Call c) {
        synchronized (c.bank) {
            JsonObject r = request(c).deepCopy();
            r.remove("login");
            return Call.ok(Json.obj("money_request", r));
        }
    }

    /** JUNIOR_MONEY_REQUEST_STATUS: answers a waiting request ID with STATUS (1 paid, 2 declined). */
    private static JsonObject status(Call c) {
        int status;
        try {
            status = Integer.parseInt(c.need("STATUS"));
        } catch (NumberFormatException e) {
            throw new Call.Refusal("Неверный статус");
        }
        if (status != ACCEPTED && status != NOT_ACCEPTED) throw new Call.Refusal("Неверный статус");
        synchronized (c.bank) {
            JsonObject r = request(c);
            if ((int) Json.num(r, "status") != NEW) throw new Call.Refusal("На запрос уже ответили");
            r.addProperty("status", status);
        }
        return Call.ok(status == ACCEPTED ? "Запрос выполнен" : "Запрос отклонён");
    }
}
