// Stand-in for the bank's server (stubs/bank): safe-deposit boxes (prolongation fee, prolongation,
// penalty).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class SafeActions {

    private SafeActions() {
    }

    static void register(BankServer s) {
        s.action("SAFE_FEE", false, SafeActions::fee);
        s.action("SAFE_PROLONGATION", false, SafeActions::prolong);
        s.action("SAFE_PENALTYPAY", false, SafeActions::payPenalty);
    }

    /** SAFE_FEE: the rent for keeping SAFE_ID from its close date to END_DATE, in the answer's "fee". */
    private static JsonObject fee(Call c) {
        Bank.Found safe = safe(c);
        JsonObject answer = Call.ok("OK");
        synchronized (c.bank) {
            answer.addProperty("fee", Json.money(rent(safe, c.need("END_DATE"))));
        }
        return answer;
    }

    /** SAFE_PROLONGATION: pays the rent from ACCOUNT_DB and moves the close date to END_DATE. */
    private static JsonObject prolong(Call c) {
        Bank.Found safe = safe(c);
        Bank.Found db = account(c, safe);
        String end = c.need("END_DATE");
        synchronized (c.bank) {
            if (Json.num(safe.product, "penalty") > 0) throw new Call.Refusal("Сначала оплатите штраф за просрочку");
            double rent = rent(safe, end);
            pay(c, db, safe, rent, "Продление аренды сейфа");
            safe.product.addProperty("close_date", end);
            safe.product.addProperty("safe_status", "active");
        }
        return Call.ok("Аренда сейфовой ячейки продлена до " + end);
    }

    /** SAFE_PENALTYPAY: pays the penalty from ACCOUNT_DB; with END_DATE it also pays the rent to that date. */
    private static JsonObject payPenalty(Call c) {
        Bank.Found safe = safe(c);
        Bank.Found db = account(c, safe);
        String end = c.f("END_DATE");
        synchronized (c.bank) {
            double penalty = Json.num(safe.product, "penalty");
            if (penalty <= 0) throw new Call.Refusal("Штрафа нет");
            double total = penalty + (end.isEmpty() ? 0 : rent(safe, end));
            pay(c, db, safe, total, end.isEmpty() ? "Штраф за просрочку аренды сейфа" : "Штраф и продление аренды сейфа");
            safe.product.addProperty("penalty", 0.0);
            if (end.isEmpty()) {
                safe.product.addProperty("safe_status", "required");
                return Call.ok("Штраф оплачен");
            }
            safe.product.addProperty("close_date", end);
            safe.product.addProperty("safe_status", "active");
            return Call.ok("Штраф оплачен, аренда продлена до " + end);
        }
    }

    private static Bank.Found safe(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("SAFE_ID"));
        if (!"safe".equals(f.kind)) throw new Call.Refusal("Это не сейфовая ячейка");
        return f;
    }

    private static Bank.Found account(Call c, Bank.Found safe) {
        Bank.Found db = c.bank.own(c.client(), c.id("ACCOUNT_DB"));
        if ("safe".equals(db.kind) || "loan".equals(db.kind)) throw new Call.Refusal("Счёт списания не найден");
        return db;
    }

    private static void pay(Call c, Bank.Found db, Bank.Found safe, double amountKzt, String title) {
        double fromAccount = c.bank.costOf(amountKzt, db.currency(), safe.currency());
        c.bank.debit(db, fromAccount);
        c.bank.record(Json.id(db.product), "SAFE_PAYMENT", title, -fromAccount, db.currency(), 0,
                Json.obj("safe_id", Json.id(safe.product), "amount", amountKzt));
    }

    /** Whole months from the close date to END_DATE (at least one) times the month fee. */
    private static double rent(Bank.Found safe, String endDate) {
        Calendar from = date(Json.str(safe.product, "close_date"));
        Calendar to = date(endDate);
        if (!to.after(from)) throw new Call.Refusal("Дата окончания должна быть позже " + Json.str(safe.product, "close_date"));
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) > from.get(Calendar.DAY_OF_MONTH)) months++;
        return Bank.round(Math.max(1, months) * Json.num(safe.product, "month_fee"));
    }

    private static Calendar date(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            format.setLenient(false);
            Date d = format.parse(text);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return cal;
        } catch (ParseException e) {
            throw new Call.Refusal("Неверная дата: " + text);
        }
    }
}
