// Stand-in for the bank's server (stubs/bank): safe-deposit boxes (prolongation, its fee, penalty).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class SafeActions {

    private SafeActions() {
    }

    static void register(BankServer s) {
        s.action("SAFE_FEE", false, SafeActions::fee);
        s.action("SAFE_PROLONGATION", false, SafeActions::prolong);
        s.action("SAFE_PENALTYPAY", false, SafeActions::payPenalty);
        s.action("GET_SAFE_OPERATION", false, SafeActions::operations);
    }

    private static Bank.Found safe(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("SAFE_ID"));
        if (!"safe".equals(f.kind)) throw new Call.Refusal("Сейфовая ячейка не найдена");
        return f;
    }

    private static Calendar calendar(String date) {
        String s = SettingsActions.sortable(date);
        if (!s.matches("\\d{8}")) throw new Call.Refusal("Неверная дата: " + date);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Integer.parseInt(s.substring(0, 4)), Integer.parseInt(s.substring(4, 6)) - 1, Integer.parseInt(s.substring(6, 8)));
        return cal;
    }

    /** The rent from the box's end date to END_DATE: whole months (started ones count) at its monthly rate. */
    private static double rent(Bank.Found safe, String endDate) {
        Calendar from = calendar(Json.str(safe.product, "close_date"));
        Calendar to = calendar(endDate);
        if (!to.after(from)) throw new Call.Refusal("Новая дата должна быть позже " + Json.str(safe.product, "close_date"));
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) > from.get(Calendar.DAY_OF_MONTH)) months++;
        return Bank.round(Math.max(1, months) * Json.num(safe.product, "monthly_fee"));
    }

    private static JsonObject fee(Call c) {
        Bank.Found safe = safe(c);
        JsonObject answer = Call.ok("OK");
        answer.addProperty("fee", Json.money(rent(safe, c.need("END_DATE"))));
        return answer;
    }

    private static void pay(Call c, Bank.Found safe, double amount, String title) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        double fromAccount = "KZT".equals(db.currency()) ? amount : c.bank.costOf(amount, db.currency(), "KZT");
        c.bank.debit(db, fromAccount);
        JsonObject entry = c.bank.record(Json.id(db.product), "SAFE", title, -fromAccount, db.currency(), 0,
                Json.obj("account_cr", Json.str(safe.product, "account20")));
        Json.arr(c.bank.seed, "requests").add(Json.obj("id", c.bank.nextId(), "login", safe.owner.login(), "type", "SAFE",
                "safe_id", Json.id(safe.product), "reason", title, "amount", amount, "currency", "KZT", "date", Json.str(entry, "date"),
                "status", "DONE"));
    }

    /** SAFE_PROLONGATION: pays the rent up to END_DATE from ACCOUNT_DB; an expired box needs its penalty paid first. */
    private static JsonObject prolong(Call c) {
        Bank.Found safe = safe(c);
        String end = c.need("END_DATE");
        synchronized (c.bank) {
            if (Json.num(safe.product, "penalty") > 0) throw new Call.Refusal("Сначала оплатите штраф за просрочку");
            pay(c, safe, rent(safe, end), "Продление аренды сейфа до " + end);
            safe.product.addProperty("close_date", end);
            safe.product.addProperty("safe_status", "active");
        }
        return Call.ok("Аренда сейфа продлена до " + end);
    }

    /** SAFE_PENALTYPAY: pays the penalty of an expired box, and with END_DATE prolongs it as well. */
    private static JsonObject payPenalty(Call c) {
        Bank.Found safe = safe(c);
        synchronized (c.bank) {
            double penalty = Json.num(safe.product, "penalty");
            if (penalty <= 0) throw new Call.Refusal("Штрафа нет");
            double total = penalty + (c.has("END_DATE") ? rent(safe, c.f("END_DATE")) : 0);
            pay(c, safe, total, "Штраф за сейф" + (c.has("END_DATE") ? " и продление до " + c.f("END_DATE") : ""));
            safe.product.addProperty("penalty", 0.0);
            if (c.has("END_DATE")) {
                safe.product.addProperty("close_date", c.f("END_DATE"));
                safe.product.addProperty("safe_status", "active");
            }
        }
        return Call.ok("Оплата прошла");
    }

    /** GET_SAFE_OPERATION: the box's payments. */
    private static JsonObject operations(Call c) {
        Bank.Found safe = safe(c);
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "requests")) {
                JsonObject r = e.getAsJsonObject();
                if (!"SAFE".equals(Json.str(r, "type")) || (long) Json.num(r, "safe_id") != Json.id(safe.product)) continue;
                out.add(Json.obj("id", Json.id(r), "code", "SAFE", "type", "SAFE", "redo", false, "date", Json.str(r, "date"),
                        "status", 1, "note", Json.str(r, "reason"), "amount", Json.num(r, "amount"), "currency", "KZT"));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("requests", out);
        return answer;
    }
}
