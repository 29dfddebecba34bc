// Stand-in for the bank's server (stubs/bank): the broker (invest) area: portfolio, trading accounts
// (replenished through PAYS with service BCC_INVEST, withdrawn to an own account), securities bought
// and sold, mutual-fund shares bought, and their transactions.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class InvestActions {

    private InvestActions() {
    }

    static void register(BankServer s) {
        s.action("BCC_INVEST_GET_PORTFOLIO", false, InvestActions::portfolio);
        s.action("BROKER_ACCOUNTS_REFRESH", false, c -> {
            portfolioOf(c);
            return Call.ok("OK");
        });
        s.action("BCC_INVEST_GET_PAPERS_LIST", false, InvestActions::papers);
        s.action("BCC_INVEST_ORDER_PAPER", false, InvestActions::buyPaper);
        s.action("BCC_INVEST_SELL_PAPER", false, InvestActions::sellPaper);
        s.action("BCC_INVEST_BUY_PIF", false, InvestActions::buyFund);
        s.action("BCC_INVEST_DS_TRANSFER", false, InvestActions::withdraw);
        s.action("BCC_INVEST_PAPER_TRANSACTION", false, c -> transactions(c, "paperTrans", "paper_code", "paper_trans"));
        s.action("BCC_INVEST_PIF_TRANSACTION", false, c -> transactions(c, "pifTrans", "pif_code", "pif_trans"));
    }

    /** The caller's portfolio: the seed's "invest" entry under the login (funds, papers, pifs, transactions). */
    private static JsonObject portfolioOf(Call c) {
        Bank.Client client = c.client();
        JsonObject all = c.bank.seedMap("invest");
        JsonObject p = all.getAsJsonObject(client.login());
        if (p == null) throw new Call.Refusal("Брокерский счёт не открыт");
        return p;
    }

    private static JsonObject offer(Call c, String key, String code) {
        for (JsonElement e : Json.arr(c.bank.seedMap("investOffers"), key)) {
            JsonObject o = e.getAsJsonObject();
            // a paper held is named by its depository number (code_cb), nine digits, as the app sends it to sell
            if (code.equals(Json.str(o, "code")) || code.equals(String.format("%09d", (long) Json.num(o, "code_cb")))) return o;
        }
        throw new Call.Refusal("Инструмент не найден: " + code);
    }

    private static JsonObject fund(JsonObject portfolio, String currency) {
        for (JsonElement e : Json.arr(portfolio, "funds")) {
            JsonObject f = e.getAsJsonObject();
            if (currency.equalsIgnoreCase(Json.str(f, "currency"))) return f;
        }
        throw new Call.Refusal("Нет торгового счёта в валюте " + currency);
    }

    private static double available(JsonObject fund) {
        return Bank.round(Json.num(fund, "balance") - Json.num(fund, "blocked"));
    }

    private static void spend(JsonObject fund, double amount) {
        if (available(fund) + 0.005 < amount) throw new Call.Refusal("Недостаточно средств на торговом счёте");
        fund.addProperty("balance", Bank.round(Json.num(fund, "balance") - amount));
    }

    private static JsonObject holding(JsonObject portfolio, String key, String code) {
        for (JsonElement e : Json.arr(portfolio, key)) {
            JsonObject h = e.getAsJsonObject();
            if (code.equals(Json.str(h, "code"))) return h;
        }
        return null;
    }

    private static void trade(JsonObject portfolio, String key, String code, String kind, double count, double price,
                              double left, String currency) {
        String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        Json.arr(portfolio, key).add(Json.obj("code", code, "trn_date", date, "trn_kind", kind, "trn_count", count,
                "trn_buyprice", price, "trn_countendprd", left, "trn_avgprice", price, "trn_avgcost", Bank.round(count * price),
                "trn_owncost", Bank.round(count * price), "trn_currency", currency, "trn_sumopr", Bank.round(count * price)));
    }

    /** BCC_INVEST_GET_PORTFOLIO: papers held (valued at today's price), fund shares and trading accounts, each list
     *  closed by its summary row (papers: kind "total_line", the others: currency "tot") totalled in tenge. */
    private static JsonObject portfolio(Call c) {
        JsonObject p = portfolioOf(c);
        JsonArray papers = new JsonArray();
        JsonArray divvy = new JsonArray();
        JsonArray funds = new JsonArray();
        double papersTotal = 0, divvyTotal = 0, fundsTotal = 0;
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(p, "papers")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject o = offer(c, "papers", Json.str(h, "code"));
                double count = Json.num(h, "count");
                double price = Json.num(o, "price");
                double cost = Bank.round(count * price);
                double bought = Json.num(h, "purchase_cost");
                papers.add(Json.obj("tiker", Json.str(o, "tiker"), "name", Json.str(o, "name"), "code", Json.str(o, "code"),
                        "code_cb", (long) Json.num(o, "code_cb"), "kind", Json.str(o, "kind"), "issuer", Json.str(o, "issuer"), "count", (int) count, "price", price,
                        "current_price", price, "price_mobile", price, "mobile_current", price, "cost_balance", cost,
                        "purchase_cost", bought, "absolute_income", Bank.round(cost - bought),
                        "relative_income", bought > 0 ? Bank.round((cost - bought) * 100 / bought) : 0.0,
                        "currency_cost", Json.str(o, "currency"), "currency_quotes", Json.str(o, "currency"),
                        "nominee_currency", Json.str(o, "currency"), "blocked", 0, "available", (int) count));
                papersTotal += c.bank.convert(bought, Json.str(o, "currency"), "KZT");
            }
            for (JsonElement e : Json.arr(p, "pifs")) {
                JsonObject h = e.getAsJsonObject();
                JsonObject o = offer(c, "pifs", Json.str(h, "code"));
                double count = Json.num(h, "count");
                double price = Json.num(o, "price");
                double cost = Bank.round(count * price);
                double bought = Json.num(h, "buy_amount");
                divvy.add(Json.obj("name", Json.str(o, "name"), "count", count, "avg_amount", count > 0 ? Bank.round(bought / count) : 0.0,
                        "buy_amount", bought, "cur_amount", cost, "buy_inc_amount", Bank.round(cost - bought),
                        "inc_year_amount", Bank.round(cost - bought), "inc_buy_procent", bought > 0 ? Bank.round((cost - bought) * 100 / bought) : 0.0,
                        "cur_amount_one", price, "request_num", Json.str(o, "code"), "currency", Json.str(o, "currency")));
                divvyTotal += c.bank.convert(cost, Json.str(o, "currency"), "KZT");
            }
            for (JsonElement e : Json.arr(p, "funds")) {
                JsonObject f = e.getAsJsonObject();
                funds.add(Json.obj("currency", Json.str(f, "currency"), "available", available(f), "balance", Json.num(f, "balance"),
                        "blocked", Json.num(f, "blocked"), "blocked1", 0.0, "total", Json.num(f, "balance")));
                fundsTotal += c.bank.convert(Json.num(f, "balance"), Json.str(f, "currency"), "KZT");
            }
        }
        papers.add(Json.obj("kind", "total_line", "purchase_cost", Bank.round(papersTotal), "currency_cost", "KZT"));
        divvy.add(Json.obj("name", "", "request_num", "tot", "currency", "tot", "cur_amount", Bank.round(divvyTotal)));
        funds.add(Json.obj("currency", "tot", "total", Bank.round(fundsTotal)));
        JsonObject answer = Call.ok("OK");
        answer.add("paper_list", papers);
        answer.add("divvy_list", divvy);
        answer.add("fund_list", funds);
        return answer;
    }

    /** BCC_INVEST_GET_PAPERS_LIST: the securities on offer. */
    private static JsonObject papers(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seedMap("investOffers"), "papers")) {
                JsonObject o = e.getAsJsonObject();
                out.add(Json.obj("code", Json.str(o, "code"), "nsin", Json.str(o, "nsin"), "tiker", Json.str(o, "tiker"),
                        "idTerminal", Json.str(o, "idTerminal"), "kind", Json.str(o, "kind"), "local", (int) Json.num(o, "local"),
                        "name", Json.str(o, "name"), "issuer", Json.str(o, "issuer"), "denomination", Json.num(o, "price"),
                        "relative_income", Json.num(o, "relative_income"), "currency", Json.str(o, "currency")));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("paper_list", out);
        return answer;
    }

    /** BCC_INVEST_ORDER_PAPER (cur, paper_code, amount, verify_code): buys as many whole papers as the amount pays for. */
    private static JsonObject buyPaper(Call c) {
        JsonObject p = portfolioOf(c);
        c.checkOtp();
        double amount = c.amount("amount");
        synchronized (c.bank) {
            JsonObject o = offer(c, "papers", c.need("paper_code"));
            double price = Json.num(o, "price");
            int count = (int) Math.floor(amount / price + 1e-9);
            if (count < 1) throw new Call.Refusal("Суммы не хватает на одну бумагу (" + Json.money(price) + ")");
            JsonObject f = fund(p, c.f("cur").isEmpty() ? Json.str(o, "currency") : c.f("cur"));
            spend(f, Bank.round(count * price));
            JsonObject h = holding(p, "papers", Json.str(o, "code"));
            if (h == null) {
                h = Json.obj("code", Json.str(o, "code"), "count", 0, "purchase_cost", 0.0);
                Json.arr(p, "papers").add(h);
            }
            h.addProperty("count", (int) Json.num(h, "count") + count);
            h.addProperty("purchase_cost", Bank.round(Json.num(h, "purchase_cost") + count * price));
            trade(p, "paperTrans", Json.str(o, "code"), "Покупка", count, price, Json.num(h, "count"), Json.str(o, "currency"));
        }
        return Call.ok("Заявка на покупку исполнена");
    }

    /** BCC_INVEST_SELL_PAPER (cur, paper_code, quantity, verify_code): sells papers held at today's price. */
    private static JsonObject sellPaper(Call c) {
        JsonObject p = portfolioOf(c);
        c.checkOtp();
        int quantity = (int) c.amount("quantity");
        synchronized (c.bank) {
            JsonObject o = offer(c, "papers", c.need("paper_code"));
            JsonObject h = holding(p, "papers", Json.str(o, "code"));
            int held = h == null ? 0 : (int) Json.num(h, "count");
            if (quantity > held) throw new Call.Refusal("В портфеле только " + held + " бумаг");
            double price = Json.num(o, "price");
            JsonObject f = fund(p, c.f("cur").isEmpty() ? Json.str(o, "currency") : c.f("cur"));
            f.addProperty("balance", Bank.round(Json.num(f, "balance") + quantity * price));
            h.addProperty("purchase_cost", Bank.round(Json.num(h, "purchase_cost") * (held - quantity) / held));
            h.addProperty("count", held - quantity);
            if (held == quantity) Json.arr(p, "papers").remove(h);
            trade(p, "paperTrans", Json.str(o, "code"), "Продажа", quantity, price, held - quantity, Json.str(o, "currency"));
        }
        return Call.ok("Заявка на продажу исполнена");
    }

    /** BCC_INVEST_BUY_PIF (cur, pifid, amount, verify_code): buys fund shares for the amount at today's share price. */
    private static JsonObject buyFund(Call c) {
        JsonObject p = portfolioOf(c);
        c.checkOtp();
        double amount = c.amount("amount");
        synchronized (c.bank) {
            JsonObject o = offer(c, "pifs", c.need("pifid"));
            double price = Json.num(o, "price");
            JsonObject f = fund(p, c.f("cur").isEmpty() ? Json.str(o, "currency") : c.f("cur"));
            spend(f, amount);
            double count = Math.round(amount / price * 10000) / 10000.0;
            JsonObject h = holding(p, "pifs", Json.str(o, "code"));
            if (h == null) {
                h = Json.obj("code", Json.str(o, "code"), "count", 0.0, "buy_amount", 0.0);
                Json.arr(p, "pifs").add(h);
            }
            h.addProperty("count", Json.num(h, "count") + count);
            h.addProperty("buy_amount", Bank.round(Json.num(h, "buy_amount") + amount));
            trade(p, "pifTrans", Json.str(o, "code"), "Покупка паёв", count, price, Json.num(h, "count"), Json.str(o, "currency"));
        }
        return Call.ok("Заявка на покупку паёв принята");
    }

    /** BCC_INVEST_DS_TRANSFER (trade_acc_id, trade_acc_cur, account_id, amount, verify_code): trading account to an own account. */
    private static JsonObject withdraw(Call c) {
        JsonObject p = portfolioOf(c);
        c.checkOtp();
        double amount = c.amount("amount");
        Bank.Found cr = TransferActions.ownProduct(c, "account_id");
        synchronized (c.bank) {
            JsonObject f = fund(p, c.need("trade_acc_cur"));
            spend(f, amount);
            double inAccount = Json.str(f, "currency").equals(cr.currency()) ? amount : c.bank.convert(amount, Json.str(f, "currency"), cr.currency());
            c.bank.credit(cr, inAccount);
            c.bank.record(Json.id(cr.product), "BCC_INVEST", "Вывод с торгового счёта", inAccount, cr.currency(), 0,
                    Json.obj("trade_acc_id", c.f("trade_acc_id")));
        }
        return Call.ok("Перевод выполнен");
    }

    /** PAYS with SERVICE_CODE=BCC_INVEST: the paid amount lands on the trading account in the account's currency. */
    static void replenish(Call c, String currency, double amount) {
        JsonObject p = portfolioOf(c);
        synchronized (c.bank) {
            JsonObject f = fund(p, currency);
            f.addProperty("balance", Bank.round(Json.num(f, "balance") + amount));
        }
    }

    /** dd.MM.yyyy or ddMMyyyy as yyyyMMdd, for comparing. */
    private static String sortable(String date) {
        String d = date.replace(".", "");
        if (!d.matches("\\d{8}")) throw new Call.Refusal("Неверная дата: " + date);
        return d.substring(4) + d.substring(2, 4) + d.substring(0, 2);
    }

    /** The *_TRANSACTION actions: trades between DATE_BEGIN and DATE_END, of one instrument when its code is given. */
    private static JsonObject transactions(Call c, String key, String codeField, String answerKey) {
        JsonObject p = portfolioOf(c);
        String from = sortable(c.need("DATE_BEGIN"));
        String to = sortable(c.need("DATE_END"));
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(p, key)) {
                JsonObject t = e.getAsJsonObject();
                String day = sortable(Json.str(t, "trn_date"));
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                if (c.has(codeField) && !c.f(codeField).equals(Json.str(t, "code"))) continue;
                JsonObject copy = t.deepCopy();
                copy.remove("code");
                out.add(copy);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add(answerKey, out);
        return answer;
    }
}
