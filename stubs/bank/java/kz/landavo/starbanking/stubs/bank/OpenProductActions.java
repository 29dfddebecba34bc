// Stand-in for the bank's server (stubs/bank): opening and closing products (cards, current
// accounts, deposits), card reissue, card PIN, virtual card requisites and bank details.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class OpenProductActions {

    private OpenProductActions() {
    }

    static void register(BankServer s) {
        s.action("GET_CARD_PRODUCTS", false, c -> {
            c.session();
            if (c.has("ACCOUNT_ID")) return reissueProduct(c);
            JsonObject answer = Call.ok("OK");
            for (java.util.Map.Entry<String, JsonElement> e : c.bank.seedMap("cardProducts").entrySet()) {
                answer.add(e.getKey(), e.getValue().deepCopy());
            }
            return answer;
        });
        s.action("GET_DEPOSIT_PRODUCTS", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            // MONEYBOX=YES asks for the moneybox product, otherwise the deposits to open
            JsonArray deposits = new JsonArray();
            for (JsonElement e : Json.arr(c.bank.seed, "depositProducts")) {
                if (e.getAsJsonObject().get("is_moneybox").getAsBoolean() == "YES".equals(c.f("MONEYBOX"))) deposits.add(e.deepCopy());
            }
            answer.add("deposits", deposits);
            return answer;
        });
        s.action("CARD_ISSUE", false, OpenProductActions::cardIssue);
        s.action("JUNIOR_CHECK", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            answer.addProperty("status", c.bank.client(phone10(c.need("LOGIN"))) == null ? "not_found" : "found");
            return answer;
        });
        s.action("CARD_REISSUE", false, OpenProductActions::cardReissue);
        s.action("ACCOUNT_OPEN", false, OpenProductActions::accountOpen);
        s.action("DEPOSIT_OPEN", false, OpenProductActions::depositOpen);
        s.action("DEPOSIT_OPEN_CRD", false, OpenProductActions::depositOpen);
        s.action("ACCOUNT_CLOSE", false, OpenProductActions::accountClose);
        s.action("SET_CODE", false, OpenProductActions::setPin);
        s.action("CREATE_TOKEN", false, OpenProductActions::virtualRequisites);
        s.action("GET_BANK_DETAILS", false, OpenProductActions::bankDetails);
        s.route("/api/v1/virtual", OpenProductActions::virtualPage);
        s.action("GET_REQUEST_LIST", false, OpenProductActions::requests);
        s.action("REG_CARD", false, OpenProductActions::regCard);
        s.action("GET_REQUEST_STATUS", false, OpenProductActions::requestStatus);
        s.action("ACCOUNT_EPV_OPEN", false, OpenProductActions::epvOpen);
        s.action("GET_EPV_INFO", false, c -> {
            c.session();
            return Call.ok(Json.obj("questions", Json.arr(c.bank.seed, "epvFaq").deepCopy()));
        });
        s.action("PRODUCT_CALLBACK", false, OpenProductActions::callback);
        s.action("GET_LAST_OPENED_ACCOUNT_BRANCH", false, OpenProductActions::lastAccountBranch);
    }

    /** GET_LAST_OPENED_ACCOUNT_BRANCH: the branch of the client's newest account that names one, else the first division. */
    private static JsonObject lastAccountBranch(Call c) {
        Bank.Client client = c.client();
        String code = "";
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "current")) {
                String branch = Json.str(e.getAsJsonObject(), "branch");
                if (!branch.isEmpty()) code = branch;
            }
            if (code.isEmpty()) code = String.valueOf(Json.id(Json.arr(c.bank.seed, "divisions").get(0).getAsJsonObject()));
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("code", code);
        return answer;
    }

    private static String phone10(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** A new account number: KZ, two check digits and 16 characters. */
    private static String iban(Bank bank, String kind) {
        long n = bank.nextId();
        return "KZ" + String.format("%02d", n % 97) + "722" + kind + String.format("%012d", n);
    }

    private static String today() {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date());
    }

    private static JsonObject cardProduct(Bank bank, String code) {
        for (java.util.Map.Entry<String, JsonElement> system : bank.seedMap("cardProducts").entrySet()) {
            for (JsonElement p : Json.arr(system.getValue().getAsJsonObject(), "products")) {
                if (Json.str(p.getAsJsonObject(), "product_code").equals(code)) {
                    JsonObject out = p.getAsJsonObject().deepCopy();
                    out.addProperty("psys", system.getKey().equals("MC") ? "MASTERCARD" : system.getKey());
                    return out;
                }
            }
        }
        return null;
    }

    /** CARD_ISSUE (+OTP): a new card of PRODUCT_CODE in CURRENCY; the issue fee is debited. */
    private static JsonObject cardIssue(Call c) {
        Bank.Client client = c.client();
        JsonObject product = cardProduct(c.bank, c.need("PRODUCT_CODE"));
        if (product == null) throw new Call.Refusal("Продукт не найден");
        String currency = c.has("CURRENCY") ? c.f("CURRENCY") : "KZT";
        double fee = Json.num(product, "issue_fee");
        Bank.Found feeAccount = fee > 0 ? TransferActions.ownProduct(c, "COMMISSION_ACCOUNT") : null;
        boolean junior = c.has("CHLD_PHONE_NUM");
        if (junior && c.bank.client(phone10(c.f("CHLD_PHONE_NUM"))) != null) throw new Call.Refusal("Этот номер уже зарегистрирован в банке");
        c.checkOtp();
        synchronized (c.bank) {
            if (feeAccount != null) {
                c.bank.debit(feeAccount, fee);
                c.bank.record(Json.id(feeAccount.product), "CARD_ISSUE", "Выпуск карты " + Json.str(product, "description"), -fee,
                        feeAccount.currency(), 0, null);
            }
            String holder = c.has("FIRSTNAME_LATIN") && !junior ? c.f("FIRSTNAME_LATIN") + " " + c.f("LASTNAME_LATIN")
                    : HostRoutes.latin(Json.str(client.data, "firstname") + " " + Json.str(client.data, "lastname"));
            JsonObject card = newCard(c, client, product, currency, holder.trim().toUpperCase());
            if (junior) {
                card.addProperty("junior", true);
                card.addProperty("holder", (c.f("FIRSTNAME_LATIN") + " " + c.f("LASTNAME_LATIN")).trim().toUpperCase());
                card.add("junior_info", Json.obj("lastname", c.f("CHLD_LASTNAME"), "firstname", c.f("CHLD_FIRSTNAME"),
                        "middlename", c.f("CHLD_MIDDLENAME"), "nickname", c.f("CHLD_FIRSTNAME"), "birth_date", c.f("CHLD_BIRTH_DATE"),
                        "phone", phone10(c.f("CHLD_PHONE_NUM"))));
            }
        }
        return Call.ok("Карта выпущена и доступна в списке продуктов");
    }

    /** A new active card of the product for the client, with its processor record; returns it. */
    private static JsonObject newCard(Call c, Bank.Client client, JsonObject product, String currency, String holder) {
        synchronized (c.bank) {
            long id = c.bank.nextId();
            String idn = "CARD" + id;
            String last4 = String.format("%04d", id % 10000);
            String pan = ("MASTERCARD".equals(Json.str(product, "psys")) ? "526988" : "440563") + String.format("%06d", id % 1000000) + last4;
            Calendar exp = Calendar.getInstance();
            exp.add(Calendar.YEAR, Math.max(1, (int) Json.num(product, "validity")));
            // the card's exp_date as the app reads it, the processor's as printed on the card
            String expDate = new SimpleDateFormat("MM.yyyy").format(exp.getTime());
            JsonObject card = Json.obj("id", id, "acc_id", idn, "type", "card", "account20", iban(c.bank, "C"),
                    "card_num", pan.substring(0, 4) + " " + pan.substring(4, 6) + "** **** " + last4, "note", Json.str(product, "description"),
                    "module", "CARD", "currency", currency, "holder", holder, "exp_date", expDate, "branch", c.f("DIVISION"),
                    "product_code", Json.str(product, "product_code"), "reissue", false, "credit_limit", 0.0, "access_level", 2,
                    "blocked", "0.00", "card_status", "00", "card_type", "debit", "psys", Json.str(product, "psys"),
                    "name", Json.str(product, "description"), "visible", true, "balance", "0.00", "own_balance", 0.0,
                    "direct_credit", false, "allow_db", 1, "allow_cr", 1, "virtual", product.has("virtual") && product.get("virtual").getAsBoolean(),
                    "open_date", today());
            Json.arr(client.products(), "card").add(card);
            c.bank.seedMap("cardSecrets").add(idn, Json.obj("pan", pan, "exp", new SimpleDateFormat("MM/yy").format(exp.getTime()), "holder", holder,
                    "cvv", String.format("%03d", id % 1000), "cvvType", "STATIC"));
            return card;
        }
    }

    /**
     * REG_CARD: after identification, a client buys a first (virtual) card under the Latin name
     * and code word given; answers the application's id for GET_REQUEST_STATUS.
     */
    private static JsonObject regCard(Call c) {
        Bank.Client client = c.client();
        JsonObject product = cardProduct(c.bank, Json.str(c.bank.seed, "firstCardProduct"));
        if (product == null) throw new Call.Refusal("Продукт не найден");
        String holder = (c.need("FIRSTNAME_LATIN") + " " + c.need("LASTNAME_LATIN")).toUpperCase();
        long id;
        synchronized (c.bank) {
            if (c.has("CODEWORD")) client.data.addProperty("codeword", c.f("CODEWORD"));
            JsonObject card = newCard(c, client, product, "KZT", holder);
            id = c.bank.nextId();
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", id, "login", client.login(), "type", "REG_CARD",
                    "account_id", Json.id(card), "reason", "Выпуск карты " + Json.str(product, "description"), "date", today(), "status", "DONE"));
        }
        JsonObject answer = Call.ok("Карта выпущена");
        answer.addProperty("id", id);
        return answer;
    }

    /** GET_REQUEST_STATUS: one application's state (status 0 waiting, 1 done, 2 refused). */
    private static JsonObject requestStatus(Call c) {
        String login = c.session().login;
        long id = c.id("REQUEST_ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "requests")) {
                JsonObject r = e.getAsJsonObject();
                if (Json.id(r) != id || !Json.str(r, "login").equals(login)) continue;
                JsonObject answer = Call.ok("OK");
                answer.addProperty("id", id);
                answer.addProperty("code", Json.str(r, "type"));
                answer.addProperty("type", Json.str(r, "type"));
                answer.addProperty("date", Json.str(r, "date"));
                answer.addProperty("status", "NEW".equals(Json.str(r, "status")) ? 0 : "DONE".equals(Json.str(r, "status")) ? 1 : 2);
                answer.addProperty("channel", "MB");
                answer.addProperty("terminal", "");
                answer.addProperty("redo", false);
                answer.addProperty("note", Json.str(r, "reason"));
                return answer;
            }
        }
        throw new Call.Refusal("Заявка не найдена");
    }

    /** ACCOUNT_EPV_OPEN (+OTP): a special account for pension savings (is_epv) in currency. */
    private static JsonObject epvOpen(Call c) {
        Bank.Client client = c.client();
        String currency = c.has("currency") ? c.f("currency") : "KZT";
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "current")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("is_epv") && a.get("is_epv").getAsBoolean() && currency.equals(Json.str(a, "currency"))) {
                    throw new Call.Refusal("Специальный счёт ЕПВ уже открыт");
                }
            }
        }
        c.checkOtp();
        synchronized (c.bank) {
            Json.arr(client.products(), "current").add(Json.obj("id", c.bank.nextId(), "type", "current", "account20", iban(c.bank, "E"),
                    "product", "Специальный счёт ЕПВ", "note", "Специальный счёт ЕПВ", "acc_status", "OPEN", "module", "DEP",
                    "currency", currency, "access_level", 2, "blocked", "0.00", "open_date", today(), "direct_credit", false,
                    "name", "ЕПВ", "visible", true, "allow_db", 1, "allow_cr", 0, "balance", "0.00", "can_close", false,
                    "is_epv", true, "is_zhv", false, "is_cardacc", false, "branch", c.f("division")));
        }
        return Call.ok("Счёт открыт");
    }

    /** GET_REQUEST_LIST: the client's applications between START_DATE and END_DATE, of REQUEST_TYPE (a deferred FX order under the app's code DEFORDER). */
    private static JsonObject requests(Call c) {
        String login = c.session().login;
        String from = c.has("START_DATE") ? SettingsActions.sortable(c.f("START_DATE")) : "";
        String to = c.has("END_DATE") ? SettingsActions.sortable(c.f("END_DATE")) : "";
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "requests")) {
                JsonObject r = e.getAsJsonObject();
                String day = SettingsActions.sortable(Json.str(r, "date"));
                if (!Json.str(r, "login").equals(login) || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                if (c.has("REQUEST_TYPE") && !c.f("REQUEST_TYPE").equalsIgnoreCase(Json.str(r, "type")) && !"ALL".equalsIgnoreCase(c.f("REQUEST_TYPE"))) continue;
                String type = Json.str(r, "type");
                out.add(Json.obj("id", Json.id(r), "code", "DEFERRED_ORDER".equals(type) ? "DEFORDER" : type,
                        "type", Json.str(r, "reason").isEmpty() ? type : Json.str(r, "reason"), "redo", false,
                        "date", dateTime(Json.str(r, "date")), "status", "NEW".equals(Json.str(r, "status")) ? 0 : "DONE".equals(Json.str(r, "status")) ? 1 : 2,
                        "channel", "MB", "terminal", "", "note", Json.str(r, "reason").isEmpty() ? Json.str(r, "type") : Json.str(r, "reason"),
                        "amount", Json.num(r, "amount"), "currency", Json.str(r, "currency"), "rate", Json.num(r, "rate")));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("requests", out);
        return answer;
    }

    /** A date as the app reads an application's date: dd.MM.yyyy HH:mm:ss (a bare day is its start). */
    private static String dateTime(String date) {
        return date.trim().length() == 10 ? date.trim() + " 00:00:00" : date;
    }

    /** PRODUCT_CALLBACK: the bank will call the client about PRODUCT_CODE. */
    private static JsonObject callback(Call c) {
        String code = c.need("PRODUCT_CODE");
        synchronized (c.bank) {
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", c.bank.nextId(), "login", c.session().login, "type", "PRODUCT_CALLBACK",
                    "reason", "Обратный звонок: " + code, "date", today(), "status", "NEW"));
        }
        return Call.ok("Спасибо! Мы перезвоним вам в ближайшее время");
    }

    /**
     * CARD_REISSUE (+OTP): marks the card for reissue, the reason's fee taken from
     * COMMISSION_ACCOUNT; the new card keeps the account.
     */
    private static JsonObject cardReissue(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(card.kind)) throw new Call.Refusal("Это не карта");
        JsonObject reason = reissueReason(c, c.need("REISSUE_REASON"));
        double fee = Json.num(reason, "fee");
        Bank.Found feeAccount = fee > 0 ? TransferActions.ownProduct(c, "COMMISSION_ACCOUNT") : null;
        c.checkOtp();
        synchronized (c.bank) {
            // "reissue" is the card's offer of a reissue (the app shows the button for it): a request takes it
            if (!card.product.get("reissue").getAsBoolean()) throw new Call.Refusal("Карту нельзя перевыпустить");
            if (feeAccount != null) {
                // the reason's fee is in tenge; an account in another currency pays its equivalent
                double charged = c.bank.convert(fee, "KZT", feeAccount.currency());
                c.bank.debit(feeAccount, charged);
                c.bank.record(Json.id(feeAccount.product), "CARD_REISSUE", "Перевыпуск карты " + Json.str(card.product, "note"), -charged,
                        feeAccount.currency(), 0, null);
            }
            card.product.addProperty("reissue", false);
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", c.bank.nextId(), "login", card.owner.login(), "type", "CARD_REISSUE",
                    "account_id", Json.id(card.product), "reason", "Перевыпуск карты " + Json.str(card.product, "note") + ": "
                    + Json.str(reason, "description").toLowerCase(), "division", c.f("DIVISION"), "date", today(),
                    "status", "NEW"));
        }
        return Call.ok("Заявка на перевыпуск карты принята");
    }

    /** The reissue reason of that type: its description and its fee (KZT). */
    private static JsonObject reissueReason(Call c, String type) {
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "reissueReasons")) {
                if (Json.str(e.getAsJsonObject(), "type").equals(type)) return e.getAsJsonObject();
            }
        }
        throw new Call.Refusal("Неизвестная причина перевыпуска");
    }

    /**
     * GET_CARD_PRODUCTS with ACCOUNT_ID (a reissue): the card's own product (its pay system's
     * catalogue entry, in the card's currency) and the reasons a reissue may have, with their fees.
     */
    private static JsonObject reissueProduct(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(card.kind)) throw new Call.Refusal("Это не карта");
        String code = Json.str(card.product, "product_code");
        JsonObject answer = Call.ok("OK");
        synchronized (c.bank) {
            for (java.util.Map.Entry<String, JsonElement> system : c.bank.seedMap("cardProducts").entrySet()) {
                for (JsonElement e : Json.arr(system.getValue().getAsJsonObject(), "products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!Json.str(p, "product_code").equals(code)) continue;
                    answer.addProperty("paysystem", system.getKey());
                    for (String f : new String[] {"product_code", "description", "validity", "issue_fee", "pin", "first_year_fee", "cobrand", "card_design"}) {
                        if (p.has(f)) answer.add(f, p.get(f));
                    }
                    answer.addProperty("currency", card.currency());
                    answer.addProperty("color_from", Json.str(p, "colorFrom"));
                    answer.addProperty("color_to", Json.str(p, "colorTo"));
                    answer.addProperty("color_text", Json.str(p, "color_text"));
                }
            }
            if (!answer.has("product_code")) throw new Call.Refusal("Продукт карты не найден");
            answer.add("reissue_reasons", Json.arr(c.bank.seed, "reissueReasons").deepCopy());
        }
        return answer;
    }

    /** ACCOUNT_OPEN (+OTP): a current account in CURRENCY. */
    private static JsonObject accountOpen(Call c) {
        Bank.Client client = c.client();
        String currency = c.need("CURRENCY");
        if (!"KZT".equals(currency) && c.bank.rate(currency) == null) throw new Call.Refusal("Валюта не поддерживается");
        c.checkOtp();
        synchronized (c.bank) {
            Json.arr(client.products(), "current").add(Json.obj("id", c.bank.nextId(), "type", "current", "account20", iban(c.bank, "S"),
                    "product", "Текущий счёт", "note", "Текущий счёт", "acc_status", "OPEN", "module", "DEP", "currency", currency,
                    "access_level", 2, "blocked", "0.00", "open_date", today(), "direct_credit", false, "name", "Текущий " + currency,
                    "visible", true, "allow_db", 1, "allow_cr", 1, "balance", "0.00", "can_close", true, "is_epv", false,
                    "is_zhv", false, "is_cardacc", false));
        }
        return Call.ok("Счёт открыт");
    }

    /** DEPOSIT_OPEN (+OTP): a deposit of PRODUCT_CODE funded with AMOUNT from ACCOUNT_DB. */
    private static JsonObject depositOpen(Call c) {
        Bank.Client client = c.client();
        JsonObject product = null;
        for (JsonElement e : Json.arr(c.bank.seed, "depositProducts")) {
            if (Json.str(e.getAsJsonObject(), "product_code").equals(c.need("PRODUCT_CODE"))) product = e.getAsJsonObject();
        }
        if (product == null) throw new Call.Refusal("Депозит не найден");
        Bank.Found db = TransferActions.ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String currency = c.has("CURRENCY") ? c.f("CURRENCY") : db.currency();
        if (amount < Json.num(product, "min_amount")) throw new Call.Refusal("Минимальная сумма " + Json.str(product, "min_amount"));
        int months = c.has("PERIOD") ? Integer.parseInt(c.f("PERIOD").replaceAll("[^0-9]", "")) : 12;
        // the rate of the term chosen, as the calculator shows it; the product's own where it has none
        String rate = termRate(product, months, currency);
        if (rate == null) rate = Json.str(product, "rate");
        c.checkOtp();
        synchronized (c.bank) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, months);
            JsonObject dep = Json.obj("id", c.bank.nextId(), "type", "deposit", "account20", iban(c.bank, "D"),
                    "product", Json.str(product, "description"), "note", Json.str(product, "description"), "acc_status", "OPEN",
                    "module", "DEP", "period", String.valueOf(months), "gained", 0.0, "currency", currency,
                    "percent", rate, "open_date", today(), "close_date", new SimpleDateFormat("dd.MM.yyyy").format(end.getTime()),
                    "access_level", 2, "blocked", "0.00", "name", Json.str(product, "description"), "visible", true,
                    "allow_db", 0, "allow_cr", 1, "balance", "0.00", "is_moneybox", false, "set_prolong_fl", 1, "prolong_fl", true);
            Json.arr(client.products(), "dep").add(dep);
            Bank.Found to = new Bank.Found(client, "dep", dep);
            dep.addProperty("allow_db", 1);
            try {
                TransferActions.move(c, db, to, db.currency().equals(currency) ? amount : c.bank.costOf(amount, db.currency(), currency),
                        0, "DEPOSIT_OPEN", "Открытие депозита", Json.obj("knp", "321"));
            } catch (Call.Refusal r) {
                Json.arr(client.products(), "dep").remove(dep);
                throw r;
            }
            dep.addProperty("allow_db", 0);
        }
        return Call.ok("Депозит открыт");
    }

    /** The rate of a deposit product's period of months in currency, as the app shows it for the term; null when it has none. */
    static String termRate(JsonObject product, int months, String currency) {
        JsonObject term = product.has("periods") ? product.getAsJsonObject("periods").getAsJsonObject(String.valueOf(months)) : null;
        if (term == null || !term.has("percent") || !term.getAsJsonObject("percent").has(currency)) return null;
        return Json.str(term.getAsJsonObject("percent"), currency);
    }

    /** ACCOUNT_CLOSE (+OTP): only an account with nothing left on it can be closed; the request keeps the client's REASON. */
    private static JsonObject accountClose(Call c) {
        Bank.Found f = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (f.product.has("can_close") && !f.product.get("can_close").getAsBoolean()) throw new Call.Refusal("Этот счёт нельзя закрыть");
        if (f.balance() > 0) throw new Call.Refusal("Переведите остаток " + Json.str(f.product, "balance") + " " + f.currency() + " перед закрытием");
        c.checkOtp();
        synchronized (c.bank) {
            Json.arr(f.owner.products(), f.kind).remove(f.product);
            Json.arr(c.bank.seed, "requests").add(Json.obj("id", c.bank.nextId(), "login", f.owner.login(), "type", "ACCOUNT_CLOSE",
                    "account_id", Json.id(f.product), "reason", c.f("REASON"), "date", today(), "status", "DONE"));
        }
        return Call.ok("Счёт закрыт");
    }

    /** SET_CODE (+OTP): the card's PIN (four digits). */
    private static JsonObject setPin(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        String pin = c.need("CODE");
        if (!pin.matches("[0-9]{4}")) throw new Call.Refusal("ПИН-код должен состоять из 4 цифр");
        c.checkOtp();
        synchronized (c.bank) {
            JsonObject secret = c.bank.cardSecret(Json.str(card.product, "acc_id"));
            if (secret == null) throw new Call.Refusal("Карта не найдена");
            secret.addProperty("pin", pin);
        }
        return Call.ok("ПИН-код установлен");
    }

    /** CREATE_TOKEN (+OTP): a one-time link to a page with the card's requisites. */
    private static JsonObject virtualRequisites(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        c.checkOtp();
        String token = c.bank.randomToken();
        synchronized (c.bank) {
            c.bank.seedMap("virtualTokens").addProperty(token, Json.str(card.product, "acc_id"));
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("url", c.baseUrl + "/api/v1/virtual?token=" + token);
        return answer;
    }

    private static JsonObject virtualPage(Call c) {
        String idn;
        synchronized (c.bank) {
            JsonObject tokens = c.bank.seedMap("virtualTokens");
            idn = Json.str(tokens, c.need("token"));
            tokens.remove(c.f("token"));
        }
        JsonObject s = idn.isEmpty() ? null : c.bank.cardSecret(idn);
        String html = s == null ? "<html><body><p>Ссылка недействительна</p></body></html>"
                : "<html><body><p id=\"pan\">" + Json.str(s, "pan") + "</p><p id=\"exp\">" + Json.str(s, "exp") + "</p><p id=\"holder\">"
                + Json.str(s, "holder") + "</p><p id=\"cvv\">" + Json.str(s, "cvv") + "</p></body></html>";
        JsonObject raw = new JsonObject();
        raw.addProperty(HostRoutes.RAW, java.util.Base64.getEncoder().encodeToString(html.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        raw.addProperty("contentType", "text/html; charset=utf-8");
        return raw;
    }

    /** GET_BANK_DETAILS: the requisites of the client's account IBAN as a PDF. */
    private static JsonObject bankDetails(Call c) {
        Bank.Client client = c.client();
        Bank.Found f = c.bank.findByNumber(c.need("IBAN"));
        if (f == null || f.owner != client) throw new Call.Refusal("Счёт не найден");
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Star Bank - account requisites");
        lines.add("Holder: " + client.fio());
        lines.add("IIN: " + Json.str(client.data, "iin"));
        lines.add("IBAN: " + Json.str(f.product, "account20"));
        lines.add("Currency: " + f.currency());
        lines.add("Bank: Star Bank, BIC " + TransferActions.OWN_BIC);
        lines.add("Kbe: 19");
        return HostRoutes.pdf(lines);
    }
}
