// Stand-in for the bank's server (stubs/bank): money transfers abroad through Western Union
// (countries, fee quote, sender's data, the transfer and correcting the receiver's name).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Serves Western Union actions from the seed's westernUnion map, and the country list and FAQ are
 * copies of it. WU_GET_FEE prices a transfer and stores the quote in wuQuotes under a new session
 * id, with the caller's login and account. WU_TRANSFER needs that SESSION_ID with the same login
 * and account, then checks the daily limit and OTP, and removes the quote before debiting. The fee
 * is the larger of the tariff's min and its percent of the KZT value, converted back to the
 * account's currency; tax and promo are always zero. WU_EDIT rewrites only the receiver's name and
 * title on the stored transaction, leaving its sums as they were.
 */
final class WesternUnionActions {

    private WesternUnionActions() {
    }

    static void register(BankServer s) {
        s.action("WU_COUNTRY_LIST", false, c -> {
            c.session();
            JsonObject wu = c.bank.seedMap("westernUnion");
            return Call.ok(Json.obj("countries", Json.arr(wu, "countries").deepCopy(), "currencies", Json.arr(wu, "currencies").deepCopy()));
        });
        s.action("WU_FAQ", false, c -> {
            c.session();
            JsonObject wu = c.bank.seedMap("westernUnion");
            return Call.ok(Json.obj("title", "Western Union", "questions", Json.arr(wu, "faq").deepCopy()));
        });
        s.action("WU_GET_SENDER", false, WesternUnionActions::sender);
        s.action("WU_GET_FEE", false, WesternUnionActions::quote);
        s.action("WU_TRANSFER", false, WesternUnionActions::transfer);
        s.action("WU_EDIT", false, WesternUnionActions::edit);
    }

    private static JsonObject country(Call c, String code) {
        for (JsonElement e : Json.arr(c.bank.seedMap("westernUnion"), "countries")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        throw new Call.Refusal("Перевод в эту страну недоступен");
    }

    /** WU_GET_SENDER: the sender's identity as the bank holds it. */
    private static JsonObject sender(Call c) {
        Bank.Client client = c.client();
        TransferActions.ownProduct(c, "ACCOUNT_ID");
        JsonObject d = client.data;
        JsonObject doc = d.has("document") ? d.getAsJsonObject("document") : new JsonObject();
        JsonObject answer = Call.ok("OK");
        for (String key : new String[]{"firstname", "lastname", "iin"}) answer.addProperty(key, Json.str(d, key));
        answer.addProperty("fullname", client.fio());
        answer.addProperty("phone", "+7" + client.login());
        for (String key : new String[]{"address", "birth_date", "doc_number", "doc_type", "exp_date", "issue_date", "issuer"}) {
            answer.addProperty(key, Json.str(doc, key));
        }
        return answer;
    }

    /**
     * WU_GET_FEE: a quote for sending AMOUNT_DB (in the account's currency) or AMOUNT_CR (what the
     * receiver gets in CURRENCY_CR) to COUNTRY_CODE; kept under session_id for WU_TRANSFER.
     */
    private static JsonObject quote(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_ID");
        JsonObject country = country(c, c.need("COUNTRY_CODE"));
        String currencyCr = c.need("CURRENCY_CR");
        boolean payable = false;
        for (JsonElement e : Json.arr(country, "currencies")) payable |= Json.str(e.getAsJsonObject(), "code").equals(currencyCr);
        if (!payable) throw new Call.Refusal("В этой стране нельзя получить " + currencyCr);
        double amountCr;
        double amountDb;
        if (c.has("AMOUNT_CR")) {
            amountCr = c.amount("AMOUNT_CR");
            amountDb = c.bank.costOf(amountCr, db.currency(), currencyCr);
        } else {
            amountDb = c.amount("AMOUNT_DB");
            amountCr = c.bank.convert(amountDb, db.currency(), currencyCr);
        }
        JsonObject tariff = c.bank.seedMap("westernUnion").getAsJsonObject("fee");
        double feeKzt = Math.max(Json.num(tariff, "min"), Bank.round(c.bank.convert(amountDb, db.currency(), "KZT") * Json.num(tariff, "percent") / 100));
        double fee = "KZT".equals(db.currency()) ? feeKzt : c.bank.convert(feeKzt, "KZT", db.currency());
        long session = c.bank.nextId();
        JsonObject q = Json.obj("session_id", session, "amount_db", Bank.round(amountDb), "currency_db", db.currency(),
                "amount_cr", Bank.round(amountCr), "currency_cr", currencyCr, "fee", fee, "currency_fee", db.currency(),
                "sender_fee", fee, "currency_sender_fee", db.currency(), "tax", 0.0, "currency_tax", db.currency(),
                "promo", 0, "currency_promo", db.currency(), "amount_total", Bank.round(amountDb + fee), "currency_total", db.currency(),
                "amount_acc", Bank.round(amountDb + fee), "currency_acc", db.currency(),
                "rate", Bank.round(amountDb / amountCr), "rate_acc", 1.0);
        synchronized (c.bank) {
            JsonObject kept = q.deepCopy();
            kept.addProperty("login", c.session().login);
            kept.addProperty("account_id", Json.id(db.product));
            kept.addProperty("country", Json.str(country, "code"));
            kept.addProperty("country_name", Json.str(country, "name"));
            kept.addProperty("state", c.f("STATE_CODE"));
            kept.addProperty("city", c.f("CITY"));
            for (JsonElement e : Json.arr(country, "states")) {
                if (Json.str(e.getAsJsonObject(), "code").equals(c.f("STATE_CODE"))) kept.addProperty("state_name", Json.str(e.getAsJsonObject(), "name"));
            }
            c.bank.seedMap("wuQuotes").add(String.valueOf(session), kept);
        }
        JsonObject answer = Call.ok("OK");
        for (java.util.Map.Entry<String, JsonElement> e : q.entrySet()) answer.add(e.getKey(), e.getValue());
        return answer;
    }

    /** WU_TRANSFER (+OTP): sends the quote SESSION_ID to the receiver named; answers the transfer's id. */
    private static JsonObject transfer(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_ID");
        JsonObject q;
        synchronized (c.bank) {
            q = c.bank.seedMap("wuQuotes").getAsJsonObject(c.need("SESSION_ID"));
        }
        if (q == null || !Json.str(q, "login").equals(c.session().login) || (long) Json.num(q, "account_id") != Json.id(db.product)) {
            throw new Call.Refusal("Расчёт перевода устарел, рассчитайте заново");
        }
        c.need("LASTNAME");
        c.need("FIRSTNAME");
        TransferActions.checkDailyLimit(c, db.owner, c.bank.convert(Json.num(q, "amount_db"), db.currency(), "KZT"));
        c.checkOtp();
        JsonObject entry;
        synchronized (c.bank) {
            c.bank.seedMap("wuQuotes").remove(c.f("SESSION_ID"));
            String mtcn = String.format("%010d", c.bank.nextId());
            entry = TransferActions.move(c, db, null, Json.num(q, "amount_db"), Json.num(q, "fee"), "WU_TRANSFER",
                    "Western Union: " + c.f("FIRSTNAME") + " " + c.f("LASTNAME") + ", " + Json.str(q, "country"),
                    Json.obj("mtcn", mtcn, "amount_cr", Json.num(q, "amount_cr"), "currency_cr", Json.str(q, "currency_cr"),
                            "receiver_firstname", c.f("FIRSTNAME"), "receiver_lastname", c.f("LASTNAME"), "receiver_middlename", c.f("MIDDLENAME"),
                            "country", Json.str(q, "country"), "country_name", Json.str(q, "country_name"), "state", Json.str(q, "state"),
                            "state_name", Json.str(q, "state_name"), "city", Json.str(q, "city")));
        }
        return TransferActions.transferDone(entry, "Перевод отправлен, контрольный номер " + Json.str(entry.getAsJsonObject("details"), "mtcn"));
    }

    /** WU_EDIT: corrects the receiver's name of the client's transfer ID. */
    private static JsonObject edit(Call c) {
        Bank.Client client = c.client();
        JsonObject t = c.bank.transaction(c.id("ID"));
        Bank.Found f = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
        if (f == null || f.owner != client || !"WU_TRANSFER".equals(Json.str(t, "type"))) throw new Call.Refusal("Перевод не найден");
        synchronized (c.bank) {
            JsonObject d = t.getAsJsonObject("details");
            d.addProperty("receiver_firstname", c.need("FIRSTNAME"));
            d.addProperty("receiver_lastname", c.need("LASTNAME"));
            d.addProperty("receiver_middlename", c.f("MIDDLENAME"));
            t.addProperty("title", "Western Union: " + c.f("FIRSTNAME") + " " + c.f("LASTNAME"));
        }
        return Call.ok("Данные получателя изменены");
    }
}
