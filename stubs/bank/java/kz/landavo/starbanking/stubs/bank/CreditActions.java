// Stand-in for the bank's server (stubs/bank): credits (schedule, summary, repayment).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class CreditActions {

    private CreditActions() {
    }

    static void register(BankServer s) {
        s.action("CRED_SCHEDULE", false, CreditActions::schedule);
        s.action("CHECK_LOAN_REPAY", false, CreditActions::checkRepay);
        s.action("GET_LOAN_CHECKDEBT", false, CreditActions::checkDebt);
        s.action("GET_LOAN_REPAY", false, CreditActions::repayAmounts);
        s.action("SEND_LOAN_REPAY", false, CreditActions::repay);
        s.action("MAKEEARLYREPAYMENTEX", false, CreditActions::earlyRepayment);
        s.action("CRED_F503_SHOW", false, CreditActions::repaymentTerms);
        s.action("REPAY_COMMISSION", false, c -> {
            Bank.Found f = TransferActions.ownProduct(c, "ACCOUNT");
            double fee = TransferActions.fee(c, "LOAN_REPAY", c.amount("AMOUNT"), f.currency());
            return Call.ok(Json.obj("commission", Json.money(fee)));
        });
        s.action("FCO_IS_FREE_REPORT", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            answer.addProperty("is_free_report", reportsThisYear(c) == 0);
            return answer;
        });
        s.action("FCO_REGISTER_REPORT", false, CreditActions::orderReport);
        s.action("FCO_GET_REPORT", false, CreditActions::reports);
        s.route("/api/v1/fco/report", CreditActions::reportPdf);
    }

    // region credit bureau reports: one free a year, then paid from ACCOUNT_ID

    private static int reportsThisYear(Call c) {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int n = 0;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "creditReports")) {
                JsonObject r = e.getAsJsonObject();
                if (Json.str(r, "login").equals(c.session().login) && Json.str(r, "created").contains("." + year)) n++;
            }
        }
        return n;
    }

    /** FCO_REGISTER_REPORT (+OTP): orders the client's credit history report. */
    private static JsonObject orderReport(Call c) {
        Bank.Client client = c.client();
        boolean free = reportsThisYear(c) == 0;
        Bank.Found db = free ? null : TransferActions.ownProduct(c, "ACCOUNT_ID");
        double fee = Json.num(c.bank.seedMap("tariffs").getAsJsonObject("CREDIT_REPORT"), "min");
        c.checkOtp();
        synchronized (c.bank) {
            if (db != null) {
                c.bank.debit(db, fee);
                c.bank.record(Json.id(db.product), "FCO", "Кредитный отчёт", -fee, db.currency(), 0, null);
            }
            long id = c.bank.nextId();
            Json.arr(c.bank.seed, "creditReports").add(Json.obj("id", id, "login", client.login(),
                    "created", new SimpleDateFormat("dd.MM.yyyy").format(new Date()), "orgName", "Первое кредитное бюро",
                    "reportLink", c.baseUrl + "/api/v1/fco/report?id=" + id, "reportName", "Кредитный отчёт №" + id, "status", "READY"));
        }
        return Call.ok("Отчёт сформирован");
    }

    private static JsonObject reports(Call c) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "creditReports")) {
                JsonObject r = e.getAsJsonObject();
                if (!Json.str(r, "login").equals(login)) continue;
                JsonObject item = r.deepCopy();
                item.remove("login");
                item.remove("id");
                out.add(item);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("reportList", out);
        return answer;
    }

    /** The report itself: the client's credits at the time of opening, as a PDF. */
    private static JsonObject reportPdf(Call c) {
        long id = c.id("id");
        JsonObject report = null;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "creditReports")) {
                if (Json.id(e.getAsJsonObject()) == id) report = e.getAsJsonObject();
            }
        }
        if (report == null) throw new Call.Refusal("Отчёт не найден");
        Bank.Client client = c.bank.client(Json.str(report, "login"));
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Credit bureau report No " + id + " of " + Json.str(report, "created"));
        lines.add("Subject: " + client.fio() + ", IIN " + Json.str(client.data, "iin"));
        for (JsonElement e : Json.arr(client.products(), "loan")) {
            JsonObject l = e.getAsJsonObject();
            lines.add("Star Bank: " + Json.str(l, "name") + ", " + Json.str(l, "amount") + " " + Json.str(l, "currency") + ", owed "
                    + Json.str(l, "balance") + ", overdue: none");
        }
        return HostRoutes.pdf(lines);
    }

    // endregion

    /**
     * CRED_F503_SHOW: the terms of the early part repayment that the client's (IIN) credit notice ID
     * offers (its credit, sum and account), as a PDF.
     */
    private static JsonObject repaymentTerms(Call c) {
        Bank.Client client = c.bank.clientByIin(c.need("IIN"));
        JsonObject notice = null;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (client != null && Json.str(n, "id").equals(c.need("ID")) && Json.str(n, "login").equals(client.login())) notice = n;
            }
        }
        if (notice == null) throw new Call.Refusal("Уведомление не найдено");
        JsonObject offer = Call.parse(Json.str(notice, "data")).getAsJsonArray("reason").get(0).getAsJsonObject();
        Bank.Found loan = c.bank.find(Long.parseLong(Json.str(offer, "mc_account_id")));
        if (loan == null) throw new Call.Refusal("Кредит не найден");
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Early part repayment of credit " + Json.str(loan.product, "account20") + " (" + client.fio() + ")");
        lines.add("Debt: " + Json.money(loan.balance()) + " " + loan.currency());
        lines.add("Repayment: " + Json.money(Json.num(offer, "amount")) + " " + Json.str(offer, "currency") + " from " + Json.str(offer, "acccode"));
        return HostRoutes.pdf(lines);
    }

    /**
     * MAKEEARLYREPAYMENTEX: partial early repayment of the credit ACCOUNT_ID from the account
     * ACCCODE. With commit=0 it only tells the new monthly payment; with commit=1 the AMOUNT goes
     * to the principal (+OTP where the client asked for a code).
     */
    private static JsonObject earlyRepayment(Call c) {
        Bank.Found loan = loan(c, "ACCOUNT_ID");
        Bank.Found db = c.bank.findByNumber(c.need("ACCCODE"));
        if (db == null || db.owner != loan.owner || "loan".equals(db.kind)) throw new Call.Refusal("Счёт списания не найден");
        double amount = c.amount("AMOUNT");
        synchronized (c.bank) {
            if (amount >= loan.balance()) throw new Call.Refusal("Для полного погашения воспользуйтесь полным досрочным погашением");
            double before = annuity(loan);
            double balance = loan.balance();
            loan.product.addProperty("balance", Json.money(balance - amount));
            double after = annuity(loan);
            if (!"1".equals(c.f("commit"))) {
                loan.product.addProperty("balance", Json.money(balance));
                return Call.ok("Ежемесячный платёж уменьшится с " + Json.money(before) + " до " + Json.money(after) + " " + loan.currency());
            }
            loan.product.addProperty("balance", Json.money(balance));
            // a code the client asked for (SEND_OTP) is checked even when the action comes without it;
            // the early repayment screen's own commit asks for none and sends none
            boolean asked;
            synchronized (c.bank) {
                asked = c.bank.otps.containsKey(c.otpOwner());
            }
            if (asked || c.has("VERIFY_CODE")) c.checkOtp();
            double fromAccount = db.currency().equals(loan.currency()) ? amount : c.bank.costOf(amount, db.currency(), loan.currency());
            c.bank.debit(db, fromAccount);
            loan.product.addProperty("balance", Json.money(balance - amount));
            loan.product.addProperty("nearest_pay_amount", after);
            c.bank.record(Json.id(db.product), "LOAN_PAYMENT", "Досрочное погашение " + Json.str(loan.product, "name"), -fromAccount,
                    db.currency(), 0, Json.obj("account_cr", Json.str(loan.product, "account20")));
            c.bank.record(Json.id(loan.product), "LOAN_REPAY", "Досрочное погашение", amount, loan.currency(), 0,
                    Json.obj("principal", amount, "interest", 0.0, "debt_after", balance - amount));
            return Call.ok("Досрочное погашение выполнено, новый платёж " + Json.money(after) + " " + loan.currency());
        }
    }

    private static Bank.Found loan(Call c, String field) {
        Bank.Found f = c.bank.own(c.client(), c.id(field));
        if (!"loan".equals(f.kind)) throw new Call.Refusal("Это не кредит");
        return f;
    }

    private static double monthlyRate(Bank.Found loan) {
        return Json.num(loan.product, "percent") / 100 / 12;
    }

    /** Months from the next payment to the end date, at least one. */
    private static int monthsLeft(Bank.Found loan) {
        Calendar next = calendar(Json.str(loan.product, "nearest_pay_date"));
        Calendar end = calendar(Json.str(loan.product, "close_date"));
        int months = (end.get(Calendar.YEAR) - next.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - next.get(Calendar.MONTH) + 1;
        return Math.max(1, months);
    }

    private static Calendar calendar(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("dd.MM.yyyy").parse(date));
        } catch (ParseException e) {
            cal.setTime(new Date());
        }
        return cal;
    }

    /** The annuity payment for what is left. */
    private static double annuity(Bank.Found loan) {
        double balance = loan.balance();
        double r = monthlyRate(loan);
        int n = monthsLeft(loan);
        return r == 0 ? Bank.round(balance / n) : Bank.round(balance * r / (1 - Math.pow(1 + r, -n)));
    }

    /**
     * CRED_SCHEDULE: TYPE=INFO gives the summary, TYPE=FULL the schedule: past repayments from the
     * history, then the remaining annuity payments from the current balance.
     */
    private static JsonObject schedule(Call c) {
        Bank.Found loan = loan(c, "ACCOUNT_ID");
        JsonObject answer = Call.ok("OK");
        synchronized (c.bank) {
            double balance = loan.balance();
            double payment = annuity(loan);
            if ("INFO".equals(c.f("TYPE"))) {
                answer.add("result", Json.obj("cr_bal", balance, "cr_int_pay", Bank.round(balance * monthlyRate(loan)),
                        "cr_exp_pd", 0.0, "cr_exp_in", 0.0, "cr_exppd_pen", 0.0, "cr_exp_pd_date", 0, "cr_expi_pen", 0.0,
                        "cr_exp_in_date", 0, "cr_val", loan.currency(), "cr_next_pay", payment,
                        "cr_next_date", Json.str(loan.product, "nearest_pay_date")));
                return answer;
            }
            JsonArray rows = new JsonArray();
            int num = 1;
            java.util.List<JsonObject> past = c.bank.historyOf(loan.owner);
            java.util.Collections.reverse(past);
            for (JsonObject t : past) {
                if ((long) Json.num(t, "account_id") != Json.id(loan.product) || !"LOAN_REPAY".equals(Json.str(t, "type"))) continue;
                JsonObject d = t.getAsJsonObject("details");
                rows.add(Json.obj("num", num++, "date", Json.str(t, "date"), "amount", Json.money(Json.num(t, "amount")),
                        "debt", Json.money(Json.num(d, "debt_after")), "intpp", Json.money(Json.num(d, "interest")),
                        "status", "Оплачен", "status_code", "PAID"));
            }
            Calendar date = calendar(Json.str(loan.product, "nearest_pay_date"));
            double r = monthlyRate(loan);
            for (int i = monthsLeft(loan); i > 0 && balance > 0.005; i--) {
                double interest = Bank.round(balance * r);
                double principal = Math.min(balance, Bank.round(payment - interest));
                if (i == 1) principal = balance;
                balance = Bank.round(balance - principal);
                rows.add(Json.obj("num", num++, "date", new SimpleDateFormat("dd.MM.yyyy").format(date.getTime()),
                        "amount", Json.money(principal + interest), "debt", Json.money(balance), "intpp", Json.money(interest),
                        "status", "Ожидается", "status_code", "WAIT"));
                date.add(Calendar.MONTH, 1);
            }
            answer.add("result", rows);
        }
        return answer;
    }

    private static JsonObject checkRepay(Call c) {
        Bank.Found loan = loan(c, "ACCOUNT_ID");
        if (loan.balance() <= 0) throw new Call.Refusal("Кредит погашен");
        return Call.ok("OK");
    }

    private static JsonObject checkDebt(Call c) {
        loan(c, "ACCOUNT_ID");
        return Call.ok(Json.obj("status", 0, "description", "Просроченной задолженности нет"));
    }

    /** What a repayment consists of: REPAY_TYPE FULL pays everything off, else AMOUNT. */
    private static JsonObject parts(Call c, Bank.Found loan) {
        double balance = loan.balance();
        double interest = Bank.round(balance * monthlyRate(loan));
        double total = "FULL".equalsIgnoreCase(c.f("REPAY_TYPE")) || !c.has("AMOUNT") ? Bank.round(balance + interest) : c.amount("AMOUNT");
        if (total < interest) throw new Call.Refusal("Сумма меньше начисленного вознаграждения " + Json.money(interest));
        double principal = Math.min(balance, Bank.round(total - interest));
        return Json.obj("principal", principal, "interest", interest, "penalty", 0.0, "cmsAmount", 0.0, "delayed", 0.0,
                "totalAmount", Bank.round(principal + interest));
    }

    private static JsonObject repayAmounts(Call c) {
        return Call.ok(parts(c, loan(c, "ACCOUNT_ID")));
    }

    /** SEND_LOAN_REPAY: pays from ACCOUNT_DB; the principal part lowers the credit's balance. */
    private static JsonObject repay(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        Bank.Found loan = loan(c, "ACCOUNT_CR");
        JsonObject p = parts(c, loan);
        double total = Json.num(p, "totalAmount");
        synchronized (c.bank) {
            double fromAccount = db.currency().equals(loan.currency()) ? total : c.bank.costOf(total, db.currency(), loan.currency());
            c.bank.debit(db, fromAccount);
            double after = Bank.round(loan.balance() - Json.num(p, "principal"));
            loan.product.addProperty("balance", Json.money(after));
            if (after <= 0) loan.product.addProperty("debt_status", "no_debt");
            c.bank.record(Json.id(db.product), "LOAN_PAYMENT", "Погашение кредита " + Json.str(loan.product, "name"), -fromAccount,
                    db.currency(), 0, Json.obj("account_cr", Json.str(loan.product, "account20")));
            p.addProperty("debt_after", after);
            c.bank.record(Json.id(loan.product), "LOAN_REPAY", "Погашение", total, loan.currency(), 0, p);
        }
        return Call.ok("Кредит погашен на сумму " + Json.money(total) + " " + loan.currency());
    }
}
