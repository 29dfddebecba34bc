// Stand-in for the bank's server (stubs/bank): Western Union transfers (countries, fee quote, sender,
// FAQ, the transfer with its one-time code, the receiver's name fix) and incoming international
// (ExPay) transfers that the client accepts with documents or rejects.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InternationalActions {

    private InternationalActions() {
    }

    static void register(BankServer s) {
        s.action("WU_COUNTRY_LIST", false, c -> {
            c.session();
            return Call.ok(c.bank.seedMap("wuCountries").deepCopy());
        });
        s.action("WU_FAQ", false, c -> {
            c.session();
            return Call.ok(c.bank.seedMap("wuFaq").deepCopy());
        });
        s.action("WU_GET_SENDER", false, InternationalActions::sender);
        s.action("WU_GET_FEE", false, InternationalActions::fee);
        s.action("WU_TRANSFER", false, InternationalActions::transfer);
        s.action("WU_EDIT", false, InternationalActions::edit);
        s.action("EXPAY_ACCEPT", false, InternationalActions::expayAccept);
        s.action("EXPAY_REJECT", false, InternationalActions::expayReject);
    }

    // region Western Union

    /** WU_GET_SENDER: the client as the sender WU needs (name, IIN, phone, identity document). */
    private static JsonObject sender(Call c) {
        Bank.Found account = TransferActions.ownProduct(c, "ACCOUNT_ID");
        JsonObject d = account.owner.data;
        JsonObject answer = Call.ok("OK");
        answer.addProperty("fullname", account.owner.fio());
        for (String key : new String[]{"firstname", "lastname", "iin", "address", "birth_date", "doc_type", "doc_number",
            "issue_date", "exp_date", "issuer"}) {
            answer.addProperty(key, Json.str(d, key));
        }
        answer.addProperty("phone", "+7" + account.owner.login());
        return answer;
    }

    private static JsonObject wuCountry(Call c, String code) {
        for (JsonElement e : Json.arr(c.bank.seedMap("wuCountries"), "countries")) {
            JsonObject country = e.getAsJsonObject();
            if (Json.str(country, "code").equals(code)) return country;
        }
        throw new Call.Refusal("Переводы в эту страну не принимаются");
    }

    /**
     * WU_GET_FEE: quotes a transfer from ACCOUNT_ID to COUNTRY_CODE in CURRENCY_CR for AMOUNT_DB (or
     * AMOUNT_CR), keeps the quote under a session id that WU_TRANSFER then carries out.
     */
    private static JsonObject fee(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_ID");
        JsonObject country = wuCountry(c, c.need("COUNTRY_CODE"));
        String currencyCr = c.need("CURRENCY_CR");
        boolean paid = false;
        for (JsonElement e : Json.arr(country, "currencies")) paid |= Json.str(e.getAsJsonObject(), "code").equals(currencyCr);
        if (!paid) throw new Call.Refusal("Выплата в валюте " + currencyCr + " в этой стране недоступна");
        double amountDb;
        double amountCr;
        synchronized (c.bank) {
            if (c.has("AMOUNT_DB")) {
                amountDb = c.amount("AMOUNT_DB");
                amountCr = Bank.round(c.bank.convert(amountDb, db.currency(), currencyCr));
            } else {
                amountCr = c.amount("AMOUNT_CR");
                amountDb = Bank.round(c.bank.costOf(amountCr, db.currency(), currencyCr));
            }
        }
        double fee = TransferActions.fee(c, "WU", amountDb, db.currency());
        long sessionId = c.has("SESSION_ID") ? c.id("SESSION_ID") : c.bank.nextId();
        JsonObject quote = Json.obj("session_id", sessionId, "login", c.client().login(), "account_id", Json.id(db.product),
                "country", Json.str(country, "code"), "amount_db", amountDb, "amount_cr", amountCr, "currency_cr", currencyCr,
                "fee", fee, "state_code", c.f("STATE_CODE"), "city", c.f("CITY"));
        synchronized (c.bank) {
            Json.arr(c.bank.seed, "wuQuotes").add(quote);
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("session_id", sessionId);
        answer.addProperty("amount_db", amountDb);
        answer.addProperty("currency_db", db.currency());
        answer.addProperty("amount_cr", amountCr);
        answer.addProperty("currency_cr", currencyCr);
        answer.addProperty("amount_acc", amountDb);
        answer.addProperty("currency_acc", db.currency());
        answer.addProperty("rate", amountDb == 0 ? 0 : Bank.round(amountCr / amountDb * 10000) / 10000);
        answer.addProperty("rate_acc", 1);
        answer.addProperty("fee", fee);
        answer.addProperty("currency_fee", db.currency());
        answer.addProperty("sender_fee", fee);
        answer.addProperty("currency_sender_fee", db.currency());
        answer.addProperty("tax", 0);
        answer.addProperty("currency_tax", db.currency());
        answer.addProperty("promo", 0);
        answer.addProperty("currency_promo", db.currency());
        answer.addProperty("amount_total", Bank.round(amountDb + fee));
        answer.addProperty("currency_total", db.currency());
        return answer;
    }

    private static JsonObject quote(Call c) {
        long id = c.id("SESSION_ID");
        String login = c.client().login();
        synchronized (c.bank) {
            JsonObject found = null;
            for (JsonElement e : Json.arr(c.bank.seed, "wuQuotes")) {
                JsonObject q = e.getAsJsonObject();
                if ((long) Json.num(q, "session_id") == id && Json.str(q, "login").equals(login)) found = q;
            }
            if (found == null) throw new Call.Refusal("Расчёт перевода устарел, рассчитайте его заново");
            return found;
        }
    }

    /** WU_TRANSFER: sends the quoted transfer (one-time code), debits amount and fee, gives the MTCN. */
    private static JsonObject transfer(Call c) {
        JsonObject quote = quote(c);
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_ID");
        if (Json.id(db.product) != (long) Json.num(quote, "account_id")) throw new Call.Refusal("Счёт не совпадает с расчётом");
        if (c.f("LASTNAME").isEmpty() || c.f("FIRSTNAME").isEmpty()) throw new Call.Refusal("Укажите имя и фамилию получателя");
        if ("1".equals(c.f("RESIDENT")) && c.f("IIN").length() != 12) throw new Call.Refusal("Неверный ИИН получателя");
        c.checkOtp();
        String mtcn = String.format("%010d", c.bank.nextId() % 10_000_000_000L);
        JsonObject details = Json.obj("country", Json.str(quote, "country"), "lastname", c.f("LASTNAME"),
                "firstname", c.f("FIRSTNAME"), "middlename", c.f("MIDDLENAME"), "mtcn", mtcn,
                "amount_cr", Json.num(quote, "amount_cr"), "currency_cr", Json.str(quote, "currency_cr"));
        JsonObject entry = TransferActions.move(c, db, null, Json.num(quote, "amount_db"), Json.num(quote, "fee"), "WU_TRANSFER",
                "Перевод Western Union: " + c.f("FIRSTNAME") + " " + c.f("LASTNAME"), details);
        synchronized (c.bank) {
            Json.arr(c.bank.seed, "wuQuotes").remove(quote);
        }
        JsonObject answer = TransferActions.transferDone(entry, "Перевод отправлен, контрольный номер " + mtcn);
        answer.addProperty("mtcn", mtcn);
        return answer;
    }

    /** WU_EDIT: corrects the receiver's name on a sent WU transfer of the client. */
    private static JsonObject edit(Call c) {
        long id = c.id("ID");
        Bank.Client client = c.client();
        synchronized (c.bank) {
            JsonObject t = c.bank.transaction(id);
            Bank.Found account = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
            if (t == null || !"WU_TRANSFER".equals(Json.str(t, "type")) || account == null || account.owner != client) {
                throw new Call.Refusal("Перевод не найден");
            }
            if (c.need("LASTNAME").isEmpty() || c.need("FIRSTNAME").isEmpty()) throw new Call.Refusal("Укажите имя и фамилию получателя");
            JsonObject d = t.getAsJsonObject("details");
            d.addProperty("lastname", c.f("LASTNAME"));
            d.addProperty("firstname", c.f("FIRSTNAME"));
            d.addProperty("middlename", c.f("MIDDLENAME"));
            t.addProperty("title", "Перевод Western Union: " + c.f("FIRSTNAME") + " " + c.f("LASTNAME"));
        }
        return Call.ok("Данные получателя изменены");
    }

    // endregion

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
