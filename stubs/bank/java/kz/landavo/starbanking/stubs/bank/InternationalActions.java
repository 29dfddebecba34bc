// Stand-in for the bank's server (stubs/bank): incoming international (ExPay) transfers that the
// client accepts with documents or rejects.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InternationalActions {

    private InternationalActions() {
    }

    static void register(BankServer s) {
        s.action("EXPAY_ACCEPT", false, InternationalActions::expayAccept);
        s.action("EXPAY_REJECT", false, InternationalActions::expayReject);
    }

    // region incoming international transfers

    private static JsonObject international(Call c) {
        String login = c.session().login;
        String refer = c.need("REFER");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "waitingTransfers")) {
                JsonObject w = e.getAsJsonObject();
                if (refer.equals(Json.str(w, "refer")) && Json.str(w, "login").equals(login)) {
                    if (Json.num(w, "status") != 0) throw new Call.Refusal("Перевод уже обработан");
                    return w;
                }
            }
        }
        throw new Call.Refusal("Перевод не найден");
    }

    /** EXPAY_ACCEPT: credits the international transfer to ACCOUNT_ID_CR once its documents and codes are given. */
    private static JsonObject expayAccept(Call c) {
        JsonObject w = international(c);
        Bank.Found cr = TransferActions.ownProduct(c, "ACCOUNT_ID_CR");
        for (String field : new String[]{"DOC_TYPE", "DOC_NUM", "DOC_DATE", "KNP", "KBE", "COUNTRY"}) {
            if (c.f(field).isEmpty()) throw new Call.Refusal("Не заполнено поле " + field);
        }
        if (c.f("KBE").length() != 2) throw new Call.Refusal("Неверный код бенефициара");
        synchronized (c.bank) {
            double credited = c.bank.convert(Json.num(w, "amount"), Json.str(w, "currency"), cr.currency());
            c.bank.credit(cr, credited);
            c.bank.record(Json.id(cr.product), "EXPAY_ACCEPT", "Международный перевод от " + Json.str(w, "name"), credited,
                    cr.currency(), 0, Json.obj("account_cr", Json.str(cr.product, "account20"), "knp", c.f("KNP"), "kbe", c.f("KBE"),
                            "country", c.f("COUNTRY"), "refer", Json.str(w, "refer"), "narrative", c.f("NARRATIVE")));
            w.addProperty("status", 1);
            for (String field : new String[]{"DOC_TYPE", "DOC_NUM", "DOC_DATE", "KNP", "KBE", "NARRATIVE"}) {
                w.addProperty(field.toLowerCase(), c.f(field));
            }
        }
        return Call.ok("Перевод зачислен");
    }

    /** EXPAY_REJECT: the client refuses the international transfer; it goes back to the sender's bank. */
    private static JsonObject expayReject(Call c) {
        JsonObject w = international(c);
        synchronized (c.bank) {
            w.addProperty("status", 2);
        }
        return Call.ok("Перевод отклонён и будет возвращён отправителю");
    }

    // endregion
}
