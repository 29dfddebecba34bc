// Stand-in for the bank's server (stubs/bank): the exchange board (market rates), fixing a rate
// and converting at it between the client's accounts.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExchangeActions {

    /** How long a fixed rate holds, in milliseconds. */
    static final long FIX_MILLIS = 60_000;

    private ExchangeActions() {
    }

    static void register(BankServer s) {
        s.action("GET_THR_RATE", false, ExchangeActions::board);
        s.action("GET_THR_CURRENCY_LIST", false, ExchangeActions::currencies);
        s.action("GET_CONV_INFO", false, c -> Call.ok(c.bank.seedMap("convInfo").deepCopy()));
        s.action("GET_EXCHANGE_RATE", false, ExchangeActions::exchangeRate);
        s.action("FIX_RATE", false, ExchangeActions::fixRate);
        s.action("THR_RATE_REQUEST", false, ExchangeActions::convert);
        s.action("DEFERRED_ORDER", false, ExchangeActions::deferredOrder);
        s.action("CANCEL_DEFERRED_ORDER", false, ExchangeActions::cancelDeferred);
        s.action("PREF_RATE_REQUEST", false, ExchangeActions::prefRequest);
        s.action("GET_PREF_REQUEST", false, ExchangeActions::prefList);
        s.action("EXEC_PREF_REQUEST", false, ExchangeActions::prefExecute);
        s.action("CANCEL_PREF_REQUEST", false, ExchangeActions::prefCancel);
    }

    /** Market rate of a currency against KZT: the public rates with a quarter of their spread. */
    private static double[] market(Call c, String currency) {
        JsonObject r = c.bank.rate(currency);
        if (r == null) throw new Call.Refusal("Нет курса для " + currency);
        double buy = Json.num(r, "purchase");
        double sell = Json.num(r, "sell");
        double mid = (buy + sell) / 2;
        double half = (sell - buy) / 8;
        return new double[]{Bank.round(mid - half), Bank.round(mid + half)};
    }

    private static String now() {
        return new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new java.util.Date());
    }

    /** GET_THR_RATE: reason.rates, each currency against KZT (sell: the bank sells it; buy: it buys). */
    private static JsonObject board(Call c) {
        c.session();
        JsonArray rates = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "rates")) {
                String cur = Json.str(e.getAsJsonObject(), "currency");
                if (cur.equals("XAU")) continue;
                double[] m = market(c, cur);
                rates.add(Json.obj("currency_sell", cur, "currency_buy", "KZT", "currency_name", Json.str(c.bank.seedMap("currencyNames"), cur),
                        "color_from", "#2E7D32", "color_to", "#C62828", "picture", "", "sell", m[1], "buy", m[0],
                        "curdate", now(), "currency_flt", cur));
            }
        }
        return Call.ok(Json.obj("rates", rates));
    }

    private static JsonObject currencies(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (java.util.Map.Entry<String, JsonElement> e : c.bank.seedMap("currencyNames").entrySet()) {
                out.add(Json.obj("currency", e.getKey(), "currency_name", e.getValue().getAsString()));
            }
        }
        return Call.ok(Json.obj("rates", out));
    }

    /**
     * GET_EXCHANGE_RATE: the rate the app converts a typed amount by at the public rates (as the
     * bank converts it): from KZT the tenge the bank sells one unit of the credit currency for (the
     * amount is divided by it), else what one unit of the debit currency buys of the credit one
     * (the amount is multiplied by it).
     */
    private static JsonObject exchangeRate(Call c) {
        c.session();
        String db = c.need("CURRENCY_DB");
        String cr = c.need("CURRENCY_CR");
        double rate = 1.0;
        if (!db.equals(cr)) {
            rate = "KZT".equals(db) ? Json.num(publicRate(c, cr), "sell")
                    : Json.num(publicRate(c, db), "purchase") / ("KZT".equals(cr) ? 1 : Json.num(publicRate(c, cr), "sell"));
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("rate", Math.round(rate * 10000) / 10000.0);
        return answer;
    }

    private static JsonObject publicRate(Call c, String currency) {
        JsonObject r = c.bank.rate(currency);
        if (r == null) throw new Call.Refusal("Нет курса для " + currency);
        return r;
    }

    /**
     * FIX_RATE: holds the board's rate for the pair and type (BUY: the client buys the foreign
     * currency) for FIX_MILLIS; answers the fix's id for THR_RATE_REQUEST.
     */
    private static JsonObject fixRate(Call c) {
        String login = c.session().login;
        String db = c.need("CURRENCY_DB");
        String cr = c.need("CURRENCY_CR");
        String type = c.need("CONV_TYPE");
        String foreign = "KZT".equals(db) ? cr : db;
        double[] m = market(c, foreign);
        double rate = "BUY".equals(type) ? m[1] : m[0];
        if (c.has("RATE")) {
            // the app sends the board rate it showed: either side of the current board holds
            double asked = Double.parseDouble(c.f("RATE"));
            if (Math.abs(asked - m[0]) > 0.01 && Math.abs(asked - m[1]) > 0.01) throw new Call.Refusal("Курс изменился, обновите данные");
            rate = asked;
        }
        long id = c.bank.nextId();
        synchronized (c.bank) {
            c.bank.seedMap("fixedRates").add(String.valueOf(id), Json.obj("login", login, "currency_db", db, "currency_cr", cr,
                    "type", type, "rate", rate, "until", System.currentTimeMillis() + FIX_MILLIS));
        }
        JsonObject answer = Call.ok("Курс зафиксирован");
        answer.addProperty("trans_id", id);
        return answer;
    }

    /**
     * THR_RATE_REQUEST: converts at the fixed rate CONV_ID. AMOUNT is what the client gets for BUY
     * and what it gives for SELL.
     */
    private static JsonObject convert(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        Bank.Found cr = TransferActions.ownProduct(c, "ACCOUNT_CR");
        double amount = c.amount("AMOUNT");
        JsonObject fix;
        synchronized (c.bank) {
            fix = c.bank.seedMap("fixedRates").getAsJsonObject(c.need("CONV_ID"));
            if (fix != null) c.bank.seedMap("fixedRates").remove(c.f("CONV_ID"));
        }
        if (fix == null || !Json.str(fix, "login").equals(c.session().login)) throw new Call.Refusal("Курс не зафиксирован");
        if (System.currentTimeMillis() > (long) Json.num(fix, "until")) throw new Call.Refusal("Время фиксации курса истекло");
        if (!Json.str(fix, "currency_db").equals(db.currency()) || !Json.str(fix, "currency_cr").equals(cr.currency())) {
            throw new Call.Refusal("Валюты счетов не совпадают с зафиксированным курсом");
        }
        double rate = Json.num(fix, "rate");
        boolean dbForeign = !"KZT".equals(db.currency());
        double debit;
        double credit;
        if ("BUY".equals(Json.str(fix, "type"))) {
            credit = amount;
            debit = Bank.round(dbForeign ? amount / rate : amount * rate);
        } else {
            debit = amount;
            credit = Bank.round(dbForeign ? amount * rate : amount / rate);
        }
        JsonObject entry = TransferActions.move(c, db, cr, debit, credit, 0, "CONVERSION",
                "Обмен " + db.currency() + " → " + cr.currency() + " по курсу " + rate, Json.obj("rate", rate, "knp", "213"));
        JsonObject answer = Call.ok("Обмен выполнен");
        answer.addProperty("trans_id", Json.id(entry));
        return answer;
    }

    // region deferred (limit) orders: converted when the board reaches the client's rate

    /**
     * DEFERRED_ORDER: an order to convert at RATE or better; the amount is held on ACCOUNT_DB.
     * It runs at once, at the board's rate, when the board already gives that rate (listed as done
     * in GET_REQUEST_LIST), else waits there.
     */
    private static JsonObject deferredOrder(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        Bank.Found cr = TransferActions.ownProduct(c, "ACCOUNT_CR");
        if (!"1".equals(c.f("CONFIRM_OFFER"))) throw new Call.Refusal("Подтвердите условия оферты");
        double rate = Double.parseDouble(c.need("RATE"));
        double amount = c.amount("AMOUNT");
        String type = c.need("CONV_TYPE");
        String foreign = "KZT".equals(db.currency()) ? cr.currency() : db.currency();
        double[] m = market(c, foreign);
        boolean buy = "BUY".equals(type);
        // BUY: AMOUNT of foreign currency wanted at no more than RATE; SELL: AMOUNT given at no less
        double board = buy ? m[1] : m[0];
        boolean filled = buy ? board <= rate : board >= rate;
        double at = filled ? board : rate;
        double debit = buy ? Bank.round("KZT".equals(db.currency()) ? amount * at : amount / at) : amount;
        JsonObject request = Json.obj("login", c.session().login, "type", "DEFERRED_ORDER",
                "reason", (buy ? "Покупка " : "Продажа ") + foreign + " по курсу " + at, "amount", amount, "currency", foreign,
                "rate", at, "db", Json.id(db.product), "date", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()));
        if (filled) {
            double credit = buy ? amount : Bank.round("KZT".equals(cr.currency()) ? amount * at : amount / at);
            JsonObject entry = TransferActions.move(c, db, cr, debit, credit, 0, "CONVERSION", "Отложенный обмен по курсу " + at,
                    Json.obj("rate", at, "knp", "213"));
            synchronized (c.bank) {
                request.addProperty("id", c.bank.nextId());
                request.addProperty("status", "DONE");
                Json.arr(c.bank.seed, "requests").add(request);
            }
            JsonObject answer = Call.ok("Курс достигнут, обмен выполнен по курсу " + at);
            answer.addProperty("trans_id", Json.id(entry));
            return answer;
        }
        long id;
        synchronized (c.bank) {
            c.bank.debit(db, debit);
            db.product.addProperty("blocked", Json.money(Json.num(db.product, "blocked") + debit));
            id = c.bank.nextId();
            request.addProperty("id", id);
            request.addProperty("held", debit);
            request.addProperty("status", "NEW");
            Json.arr(c.bank.seed, "requests").add(request);
        }
        JsonObject answer = Call.ok("Заявка принята, обмен пройдёт при достижении курса " + rate);
        answer.addProperty("trans_id", id);
        return answer;
    }

    /** CANCEL_DEFERRED_ORDER: cancels a waiting order and releases the held amount. */
    private static JsonObject cancelDeferred(Call c) {
        String login = c.session().login;
        long id = c.id("REQUEST_ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "requests")) {
                JsonObject r = e.getAsJsonObject();
                if (Json.id(r) != id || !Json.str(r, "login").equals(login) || !"DEFERRED_ORDER".equals(Json.str(r, "type"))) continue;
                if (!"NEW".equals(Json.str(r, "status"))) throw new Call.Refusal("Заявка уже исполнена или отменена");
                Bank.Found db = c.bank.find((long) Json.num(r, "db"));
                double held = Json.num(r, "held");
                c.bank.credit(db, held);
                db.product.addProperty("blocked", Json.money(Math.max(0, Json.num(db.product, "blocked") - held)));
                r.addProperty("status", "CANCELLED");
                JsonObject answer = Call.ok("Заявка отменена");
                answer.addProperty("trans_id", id);
                return answer;
            }
        }
        throw new Call.Refusal("Заявка не найдена");
    }

    // endregion

    // region preferential rate: the dealer answers a request with a rate better than the board's

    /** PREF_RATE_REQUEST: asks for a better rate for AMOUNT between two own accounts. */
    private static JsonObject prefRequest(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        Bank.Found cr = TransferActions.ownProduct(c, "ACCOUNT_CR");
        double amount = c.amount("AMOUNT");
        if (db.currency().equals(cr.currency())) throw new Call.Refusal("Выберите счета в разных валютах");
        String foreign = "KZT".equals(db.currency()) ? cr.currency() : db.currency();
        double[] m = market(c, foreign);
        boolean buy = "KZT".equals(db.currency());
        double rate = Bank.round(buy ? m[1] - 0.5 : m[0] + 0.5);
        long id = c.bank.nextId();
        String[] now = now().split(" ");
        JsonObject req = Json.obj("notify_id", id, "trans_id", id, "date", now[0], "time", now[1], "rejectfl", "0",
                "subject", "Предложение по курсу", "note", "Курс " + rate + " для обмена " + Json.money(amount) + " " + db.currency(),
                "trade_name", foreign + "/KZT", "trade_type", buy ? "BUY" : "SELL", "amount", amount, "rate", rate,
                "currency_sell", db.currency(), "currency_buy", cr.currency(),
                "login", c.session().login, "db", Json.id(db.product), "cr", Json.id(cr.product));
        synchronized (c.bank) {
            Json.arr(c.bank.seed, "prefRequests").add(req);
        }
        JsonObject answer = Call.ok("Заявка принята, ожидайте предложение курса");
        answer.addProperty("trans_id", id);
        return answer;
    }

    private static JsonObject pref(Call c) {
        String login = c.session().login;
        long id = c.id("CONV_ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "prefRequests")) {
                JsonObject r = e.getAsJsonObject();
                if ((long) Json.num(r, "trans_id") == id && Json.str(r, "login").equals(login)) return r;
            }
        }
        throw new Call.Refusal("Заявка не найдена");
    }

    /** GET_PREF_REQUEST: the client's requests and the offered rates (rejectfl 0 = offered). */
    private static JsonObject prefList(Call c) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "prefRequests")) {
                JsonObject r = e.getAsJsonObject();
                if (!Json.str(r, "login").equals(login)) continue;
                JsonObject item = r.deepCopy();
                item.remove("login");
                item.remove("db");
                item.remove("cr");
                out.add(item);
            }
        }
        return Call.ok(out);
    }

    /** EXEC_PREF_REQUEST: converts at the offered rate. */
    private static JsonObject prefExecute(Call c) {
        JsonObject r = pref(c);
        if (!"0".equals(Json.str(r, "rejectfl"))) throw new Call.Refusal("Предложение уже недействительно");
        Bank.Found db = c.bank.find((long) Json.num(r, "db"));
        Bank.Found cr = c.bank.find((long) Json.num(r, "cr"));
        double rate = Json.num(r, "rate");
        double amount = c.has("AMOUNT") ? c.amount("AMOUNT") : Json.num(r, "amount");
        double credit = Bank.round("KZT".equals(db.currency()) ? amount / rate : amount * rate);
        JsonObject entry = TransferActions.move(c, db, cr, amount, credit, 0, "CONVERSION",
                "Обмен по льготному курсу " + rate, Json.obj("rate", rate, "knp", "213"));
        synchronized (c.bank) {
            r.addProperty("rejectfl", "2");
        }
        JsonObject answer = Call.ok("Обмен выполнен");
        answer.addProperty("trans_id", Json.id(entry));
        return answer;
    }

    private static JsonObject prefCancel(Call c) {
        JsonObject r = pref(c);
        synchronized (c.bank) {
            r.addProperty("rejectfl", "3");
        }
        JsonObject answer = Call.ok("Заявка отменена");
        answer.addProperty("trans_id", (long) Json.num(r, "trans_id"));
        return answer;
    }

    // endregion
}
