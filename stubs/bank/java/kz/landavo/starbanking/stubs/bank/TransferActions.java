// Stand-in for the bank's server (stubs/bank): transfers (own accounts, card to card, by phone, by
// requisites), their fees and status, the card-to-card host, and the KNP/KBE lists.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

final class TransferActions {

    /** The bank's own BIC: transfers to it stay inside the bank. */
    static final String OWN_BIC = "STARKZKA";

    /** The tariff of a transfer by requisites to another bank, quoted and charged. */
    static final String REQUISITE_TARIFF = "REQUISITE";

    private TransferActions() {
    }

    static void register(BankServer s) {
        s.action("TRANSFER_OWN", false, TransferActions::transferOwn);
        s.action("GET_TRANSFER_COMMISSION", false, TransferActions::ownCommission);
        s.action("GET_THIRD_COMMISSION", false, TransferActions::thirdCommission);
        s.action("CARD_TRANSFER", false, TransferActions::cardTransfer);
        s.action("PHONE_TRANSFER", false, TransferActions::phoneTransfer);
        s.action("ACCOUNT_TRANSFER", false, TransferActions::accountTransfer);
        s.action("GET_3P_BY_LOGIN", false, TransferActions::userByLogin);
        s.action("GET_TRANS_STATUS", false, TransferActions::status);
        s.action("GET_KNP_LIST", false, TransferActions::knpList);
        s.action("GET_KBE_LIST", false, c -> Call.ok(Json.arr(c.bank.seed, "kbe").deepCopy()));
        s.action("GET_LIMIT_TRANSFER_3P", false, c -> {
            checkDailyLimit(c, c.client(), c.amount("AMOUNT"));
            return Call.ok("OK");
        });
        s.action("GET_COUNTRY_LIST", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            answer.add("country", Json.arr(c.bank.seed, "countries").deepCopy());
            return answer;
        });
        s.action("GET_3P_TRANSFER_WAIT", false, TransferActions::waiting);
        s.action("ACCEPT_TRANSFER_3P", false, TransferActions::acceptWaiting);
        s.action("REJECT_TRANSFER_3P", false, TransferActions::rejectWaiting);
        s.action("EXPAY_ACCEPT", false, TransferActions::exPayAccept);
        s.action("EXPAY_REJECT", false, TransferActions::exPayReject);
        s.action("GET_SMP_AVAILABLE_BANKS", false, TransferActions::banks);
        s.action("RENAME_CARD_TOKEN", false, c -> {
            JsonObject card = savedCard(c);
            synchronized (c.bank) {
                card.addProperty("note", c.need("NAME"));
            }
            return Call.ok("Карта переименована");
        });
        s.action("DELETE_CARD_TOKEN", false, c -> {
            JsonObject card = savedCard(c);
            synchronized (c.bank) {
                Json.arr(c.client().products(), "other_card").remove(card);
            }
            return Call.ok("Карта удалена");
        });
        s.action("GET_ADS_TO_SMP_BANKS", false, TransferActions::aliasBanks);
        s.action("GET_TAXPAYER", false, TransferActions::taxPayer);
        s.action("GET_FIO", false, TransferActions::fio);
        s.action("GET_ACCOUNT", false, TransferActions::accountLookup);
        s.action("GET_CURRENCY_ISO4217", false, c -> {
            c.session();
            JsonArray list = new JsonArray();
            for (JsonElement e : Json.arr(c.bank.seedMap("countryCurrencies"), c.need("COUNTRY_NUM"))) list.add(Json.obj("currency_code", e));
            return Json.obj("success", true, "list", list);
        });
        s.route("/api/v1/transfer/card", TransferActions::p2pCard);
        s.route("/api/v1/transfer/validate", TransferActions::p2pValidate);
        s.route("/api/v1/transfer/create", TransferActions::p2pCreate);
        s.route("/api/v1/transfer/secure", TransferActions::p2pSecure);
        s.route("/api/v1/transfer/secure/return", TransferActions::p2pReturn);
    }

    // region helpers

    /** A product of the client named by id, card idn (acc_id) or IBAN. */
    static Bank.Found ownProduct(Call c, String field) {
        Bank.Client client = c.client();
        String v = c.need(field);
        synchronized (c.bank) {
            for (Bank.Found f : Bank.productsOf(client)) {
                JsonObject p = f.product;
                if (Json.str(p, "id").equals(v) || Json.str(p, "acc_id").equals(v) || Json.str(p, "account20").equalsIgnoreCase(v)) return f;
            }
        }
        throw new Call.Refusal("Счёт не найден");
    }

    /**
     * Transfers to other people (card, phone, requisites, card-to-card) may total at most the
     * seed's tariffs.DAILY_3P (KZT) a day.
     */
    static void checkDailyLimit(Call c, Bank.Client client, double amountKzt) {
        double limit = Json.num(c.bank.seedMap("tariffs").getAsJsonObject("DAILY_3P"), "min");
        if (limit <= 0) return;
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
        double used = 0;
        synchronized (c.bank) {
            for (JsonObject t : c.bank.historyOf(client)) {
                String type = Json.str(t, "type");
                if (!Json.str(t, "date").equals(today) || Json.num(t, "amount") >= 0) continue;
                if (type.equals("CARD_TRANSFER") || type.equals("PHONE_TRANSFER") || type.equals("ACCOUNT_TRANSFER") || type.equals("P2P")) {
                    double a = -Json.num(t, "amount");
                    used += "KZT".equals(Json.str(t, "currency")) ? a : c.bank.convert(a, Json.str(t, "currency"), "KZT");
                }
            }
        }
        if (used + amountKzt > limit) {
            throw new Call.Refusal("Превышен дневной лимит переводов " + Json.money(limit) + " KZT, доступно " + Json.money(Math.max(0, limit - used)));
        }
    }

    private static double kzt(Call c, Bank.Found f, double amount) {
        return "KZT".equals(f.currency()) ? amount : c.bank.convert(amount, f.currency(), "KZT");
    }

    /** The fee of a kind of transfer, by the seed's "tariffs" (percent with a minimum, in KZT). */
    static double fee(Call c, String tariff, double amount, String currency) {
        JsonObject t = c.bank.seedMap("tariffs").getAsJsonObject(tariff);
        if (t == null) return 0;
        double fee = amount * Json.num(t, "percent") / 100;
        double min = "KZT".equals(currency) ? Json.num(t, "min") : c.bank.convert(Json.num(t, "min"), "KZT", currency);
        return Bank.round(Math.max(fee, min));
    }

    /**
     * Moves money: debits amount plus fee from db, credits cr (when in this bank) with the amount in
     * its currency, and writes both sides to the history. Returns the debit entry.
     */
    static JsonObject move(Call c, Bank.Found db, Bank.Found cr, double amount, double fee, String type,
                           String title, JsonObject details) {
        return move(c, db, cr, amount, null, fee, type, title, details);
    }

    /** As above; a conversion at an agreed rate gives the credited amount itself. */
    static JsonObject move(Call c, Bank.Found db, Bank.Found cr, double amount, Double creditedAmount, double fee,
                           String type, String title, JsonObject details) {
        synchronized (c.bank) {
            if (db.product.has("allow_db") && db.product.get("allow_db").getAsInt() != 1) {
                throw new Call.Refusal("Списание с этого счёта невозможно");
            }
            if (cr != null && cr.product == db.product) throw new Call.Refusal("Счета списания и зачисления совпадают");
            if (cr != null && cr.product.has("allow_cr") && cr.product.get("allow_cr").getAsInt() != 1) {
                throw new Call.Refusal("Зачисление на этот счёт невозможно");
            }
            double credited = cr == null ? 0 : creditedAmount != null ? creditedAmount : c.bank.convert(amount, db.currency(), cr.currency());
            c.bank.debit(db, Bank.round(amount + fee));
            if (cr != null) c.bank.credit(cr, credited);
            details.addProperty("account_db", Json.str(db.product, "account20"));
            if (cr != null) details.addProperty("account_cr", Json.str(cr.product, "account20"));
            JsonObject entry = c.bank.record(Json.id(db.product), type, title, -amount, db.currency(), fee, details);
            if (cr != null) {
                JsonObject in = details.deepCopy();
                in.addProperty("pair", Json.id(entry));
                c.bank.record(Json.id(cr.product), type, "Перевод от " + db.owner.fio(), credited, cr.currency(), 0, in);
                if (cr.owner != db.owner) {
                    String text = "Поступил перевод " + Json.money(credited) + " " + cr.currency() + " от " + shortName(db.owner);
                    c.bank.notify(cr.owner.login(), "TRANSFER", text, String.valueOf(Json.id(entry)));
                    c.bank.message(cr.owner.login(), text + ". Доступно " + Json.str(cr.product, "balance") + " " + cr.currency());
                }
            }
            return entry;
        }
    }

    static JsonObject transferDone(JsonObject entry, String message) {
        JsonObject answer = Call.ok(message);
        answer.addProperty("trans_id", Json.id(entry));
        answer.addProperty("immediate", true);
        return answer;
    }

    private static String phone10(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    static boolean hasDirectCredit(Bank bank, Bank.Client client) {
        synchronized (bank) {
            for (Bank.Found f : Bank.productsOf(client)) {
                if (!"card".equals(f.kind) && !"current".equals(f.kind)) continue;
                if (f.product.has("direct_credit") && f.product.get("direct_credit").getAsBoolean()) return true;
            }
        }
        return false;
    }

    /** The card (else any product) that receives the client's incoming transfers. */
    static Bank.Found receivingProduct(Bank bank, Bank.Client client) {
        synchronized (bank) {
            Bank.Found first = null;
            for (Bank.Found f : Bank.productsOf(client)) {
                if (!"card".equals(f.kind) && !"current".equals(f.kind)) continue;
                JsonObject p = f.product;
                if (!"00".equals(Json.str(p, "card_status")) && "card".equals(f.kind)) continue;
                if (first == null) first = f;
                if (p.has("direct_credit") && p.get("direct_credit").getAsBoolean()) return f;
            }
            if (first == null) throw new Call.Refusal("У получателя нет счёта для зачисления");
            return first;
        }
    }

    private static String shortName(Bank.Client client) {
        String last = Json.str(client.data, "lastname");
        return Json.str(client.data, "firstname") + (last.isEmpty() ? "" : " " + last.charAt(0) + ".");
    }

    // endregion

    /** TRANSFER_OWN: between the client's products; AMOUNT is in AMOUNT_CURRENCY (either side's). */
    private static JsonObject transferOwn(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        Bank.Found cr = ownProduct(c, "ACCOUNT_CR");
        double amount = c.amount("AMOUNT");
        String currency = c.has("AMOUNT_CURRENCY") ? c.f("AMOUNT_CURRENCY") : db.currency();
        double debit = currency.equals(db.currency()) ? amount : c.bank.costOf(amount, db.currency(), cr.currency());
        if ("cashback".equals(db.kind)) checkCashbackWithdrawal(c, db, debit);
        JsonObject entry = move(c, db, cr, debit, 0, "TRANSFER_OWN", "Перевод между своими счетами",
                Json.obj("knp", "321", "account_type_cr", cr.kind));
        // the cashback statement lists a withdrawal by this status
        if ("cashback".equals(db.kind)) entry.addProperty("status", "withdrawal");
        if ("on".equalsIgnoreCase(c.f("TEMPLATESAVE"))) {
            PaymentActions.saveTemplate(c, entry, c.has("TEMPLATENAME") ? c.f("TEMPLATENAME") : "Перевод между счетами");
        }
        return transferDone(entry, "Перевод выполнен");
    }

    /** Cashback leaves its account from limit_transfer on, and at most limit_month a month. */
    private static void checkCashbackWithdrawal(Call c, Bank.Found cashback, double amount) {
        double min = Json.num(cashback.product, "limit_transfer");
        if (amount < min) throw new Call.Refusal("Минимальная сумма вывода кешбэка " + Json.money(min));
        String month = new SimpleDateFormat("MM.yyyy").format(new java.util.Date());
        double used = 0;
        synchronized (c.bank) {
            for (JsonObject t : c.bank.historyOf(cashback.owner)) {
                if ((long) Json.num(t, "account_id") == Json.id(cashback.product) && Json.num(t, "amount") < 0
                        && Json.str(t, "date").endsWith(month)) used -= Json.num(t, "amount");
            }
        }
        double max = Json.num(cashback.product, "limit_month");
        if (max > 0 && used + amount > max) throw new Call.Refusal("Превышен месячный лимит вывода кешбэка " + Json.money(max));
    }

    /**
     * GET_TRANSFER_COMMISSION: between own products there is no fee; an amount not typed yet (0) is
     * quoted too. To an account of another bank (ACCOUNT, EXTERNAL) it is the tariff ACCOUNT_TRANSFER charges.
     */
    private static JsonObject ownCommission(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        double amount = c.f("AMOUNT").matches("[0.,\\s]*") ? 0 : c.amount("AMOUNT");
        String tariff = "INTERNAL".equals(c.f("DIRECTION")) || c.f("DIRECTION").isEmpty() ? "OWN"
                : "ACCOUNT".equals(c.f("ACCOUNT_TYPE")) ? REQUISITE_TARIFF : c.f("DIRECTION");
        return commission(fee(c, tariff, amount, db.currency()), amount, db.currency());
    }

    /** GET_THIRD_COMMISSION: a transfer to someone else, inside the bank or to another one. */
    private static JsonObject thirdCommission(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String tariff = c.has("INTERBANK_TYPE") || "URGENT".equals(c.f("URGENCY")) ? "EXTERNAL" : "INTERNAL";
        return commission(fee(c, tariff, amount, db.currency()), amount, db.currency());
    }

    private static JsonObject commission(double fee, double amount, String currency) {
        JsonObject answer = Call.ok("OK");
        answer.addProperty("commission", fee);
        answer.addProperty("amount", amount);
        answer.addProperty("total_amount", Bank.round(amount + fee));
        answer.addProperty("currency", currency);
        return answer;
    }

    /** CARD_TRANSFER (+OTP): to a card of this bank, both named by idn. */
    private static JsonObject cardTransfer(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        Bank.Found cr = cardByIdn(c.bank, c.need("ACCOUNT_CR"));
        if (cr == null) throw new Call.Refusal("Карта получателя не найдена");
        if (cr.owner != db.owner) checkDailyLimit(c, db.owner, kzt(c, db, amount));
        c.checkOtp();
        double fee = cr.owner == db.owner ? 0 : fee(c, "INTERNAL", amount, db.currency());
        JsonObject entry = move(c, db, cr, amount, fee, "CARD_TRANSFER", "Перевод на карту " + Json.str(cr.product, "card_num"),
                Json.obj("knp", c.f("KNP"), "account_type_cr", "card"));
        return transferDone(entry, "Перевод выполнен");
    }

    static Bank.Found cardByIdn(Bank bank, String idn) {
        synchronized (bank) {
            for (Bank.Client client : bank.clients) {
                for (JsonElement e : Json.arr(client.products(), "card")) {
                    if (Json.str(e.getAsJsonObject(), "acc_id").equals(idn)) return new Bank.Found(client, "card", e.getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** PHONE_TRANSFER (+OTP): to a client of this bank by phone, or to another bank (BANK) with a fee. */
    private static JsonObject phoneTransfer(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String phone = phone10(c.need("PHONE_CR"));
        boolean internal = c.f("BANK").isEmpty() || OWN_BIC.equals(c.f("BANK"));
        Bank.Found cr = null;
        Bank.Client to = null;
        if (internal) {
            to = c.bank.client(phone);
            if (to == null) throw new Call.Refusal("Получатель с номером +7" + phone + " не найден");
            // without an account for incoming transfers, the money waits for the recipient to accept it
            cr = hasDirectCredit(c.bank, to) ? receivingProduct(c.bank, to) : null;
        }
        if (to != db.owner) checkDailyLimit(c, db.owner, kzt(c, db, amount));
        c.checkOtp();
        double fee = fee(c, internal ? "INTERNAL" : "EXTERNAL", amount, db.currency());
        String message = c.has("MSG") ? c.f("MSG") : c.f("NARRATIVE");
        JsonObject details = Json.obj("knp", c.f("KNP"), "phone_cr", "7" + phone, "bank", internal ? OWN_BIC : c.f("BANK"),
                "narrative", message);
        JsonObject entry = move(c, db, cr, amount, fee, "PHONE_TRANSFER", "Перевод по номеру +7" + phone, details);
        if (internal && cr == null) {
            synchronized (c.bank) {
                entry.addProperty("state", 0);
                long id = c.bank.nextId();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DAY_OF_MONTH, 7);
                Json.arr(c.bank.seed, "waitingTransfers").add(Json.obj("transact_wait_id", id, "login", to.login(),
                        "from", db.owner.login(), "db_transaction", Json.id(entry), "account_db_id", Json.id(db.product),
                        "date", Json.str(entry, "date"), "end_date", new SimpleDateFormat("dd.MM.yyyy").format(end.getTime()),
                        "note", "Перевод по номеру телефона", "status", 0, "amount", amount, "currency", db.currency(),
                        "msg_id", id, "name", db.owner.fio(), "transfer_type", "PHONE_TRANSFER", "pay_format", "",
                        "template_desc", "", "msg_text", message));
                c.bank.notify(to.login(), "TRANSFER", "Вам перевод " + Json.money(amount) + " " + db.currency() + " от " + shortName(db.owner)
                        + ", примите его", String.valueOf(id));
            }
            return transferDone(entry, "Перевод отправлен, получатель должен его принять");
        }
        return transferDone(entry, "Перевод выполнен");
    }

    /** ACCOUNT_TRANSFER (+OTP): to an IBAN; inside the bank the IIN must be the holder's. */
    private static JsonObject accountTransfer(Call c) {
        Bank.Found db = ownProduct(c, "ACCOUNT_DB");
        double amount = c.amount("AMOUNT");
        String iban = c.need("ACCOUNT_CR").replace(" ", "").toUpperCase();
        if (!iban.matches("KZ[0-9]{2}[0-9A-Z]{16}")) throw new Call.Refusal("Неверный номер счёта получателя");
        Bank.Found cr = c.bank.findByNumber(iban);
        if (cr != null && c.has("IIN_CR") && !Json.str(cr.owner.data, "iin").equals(c.f("IIN_CR"))) {
            throw new Call.Refusal("ИИН получателя не совпадает с владельцем счёта");
        }
        if (cr == null || cr.owner != db.owner) checkDailyLimit(c, db.owner, kzt(c, db, amount));
        c.checkOtp();
        double fee = cr == null ? fee(c, REQUISITE_TARIFF, amount, db.currency()) : 0;
        JsonObject details = Json.obj("knp", c.f("KNP"), "kbe", c.f("KBE"), "iin", c.f("IIN_CR"), "narrative", c.f("NARRATIVE"),
                "bank", cr == null ? c.f("BANK") : OWN_BIC);
        JsonObject entry = move(c, db, cr, amount, fee, "ACCOUNT_TRANSFER", "Перевод на счёт " + iban, details);
        if (cr == null) entry.getAsJsonObject("details").addProperty("account_cr", iban);
        return transferDone(entry, "Перевод выполнен");
    }

    /** GET_3P_BY_LOGIN: the client of this bank with that phone (name shortened). */
    private static JsonObject userByLogin(Call c) {
        Bank.Client me = c.client();
        Bank.Client to = c.bank.client(phone10(c.need("LOGIN")));
        if (to == null) throw new Call.Refusal("Клиент с таким номером не найден");
        JsonObject answer = Call.ok("OK");
        answer.addProperty("name", shortName(to));
        answer.addProperty("iin", Json.str(to.data, "iin"));
        answer.addProperty("login", to.login());
        answer.addProperty("resident", 1);
        answer.addProperty("own_resident", 1);
        answer.addProperty("own_name", me.fio());
        return answer;
    }

    /** GET_TRANS_STATUS: the operation TRANS_ID as the status screens read it (status 1 = done). */
    private static JsonObject status(Call c) {
        Bank.Client client = c.client();
        String id = c.has("TRANS_ID") && !c.f("TRANS_ID").matches("0*") ? c.f("TRANS_ID") : c.f("ORDER_ID");
        JsonObject t;
        if (id.isEmpty()) {
            // no id (a confirmation that keeps none, e.g. the full repayment's): the client's latest operation
            List<JsonObject> all = c.bank.historyOf(client);
            t = all.isEmpty() ? null : all.get(0);
        } else {
            t = c.bank.transaction(Long.parseLong(id.replaceAll("[^0-9]", "")));
            if (t == null) t = RegularActions.asOperation(c, Long.parseLong(id.replaceAll("[^0-9]", "")));
        }
        Bank.Found f = t == null ? null : c.bank.find((long) Json.num(t, "account_id"));
        if (f == null || f.owner != client) throw new Call.Refusal("Операция не найдена");
        JsonArray out = new JsonArray();
        out.add(statusEntry(c, t));
        return Call.ok(out);
    }

    static JsonObject statusEntry(Call c, JsonObject t) {
        JsonObject d = t.has("details") ? t.getAsJsonObject("details") : new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("date", Json.str(t, "date") + " " + Json.str(t, "time"));
        s.addProperty("type", Json.str(t, "type"));
        s.addProperty("desc", Json.str(t, "title"));
        s.addProperty("status", t.has("state") ? t.get("state").getAsInt() : 1);
        s.addProperty("amount", Math.abs(Json.num(t, "amount")));
        s.addProperty("cur", Json.str(t, "currency"));
        s.addProperty("note", Json.str(t, "title"));
        s.addProperty("transact_id", Json.id(t));
        s.addProperty("isFavorite", PaymentActions.hasTemplate(c, Json.id(t)));
        for (String key : new String[]{"account_db", "account_cr", "account_type_cr", "iin", "knp", "kbe", "narrative", "bank",
            "pay_service", "provider", "phone_cr", "interbank_type"}) {
            if (d.has(key) && !Json.str(d, key).isEmpty()) s.addProperty(key, Json.str(d, key));
        }
        if (d.has("parameters")) s.add("parameters", d.get("parameters").deepCopy());
        return s;
    }

    // region transfers waiting for the recipient

    /** GET_3P_TRANSFER_WAIT: transfers to the client that wait for acceptance (status 0). */
    private static JsonObject waiting(Call c) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "waitingTransfers")) {
                JsonObject w = e.getAsJsonObject();
                if (!Json.str(w, "login").equals(login) || Json.num(w, "status") != 0) continue;
                JsonObject item = w.deepCopy();
                for (String key : new String[]{"login", "from", "db_transaction", "knp_required"}) item.remove(key);
                out.add(item);
            }
        }
        return Call.ok(out);
    }

    private static JsonObject waitingOf(Call c) {
        String login = c.session().login;
        long id = c.id("TRANSACT_WAIT");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "waitingTransfers")) {
                JsonObject w = e.getAsJsonObject();
                if ((long) Json.num(w, "transact_wait_id") == id && Json.str(w, "login").equals(login)) {
                    if (Json.num(w, "status") != 0) throw new Call.Refusal("Перевод уже обработан");
                    return w;
                }
            }
        }
        throw new Call.Refusal("Перевод не найден");
    }

    /** ACCEPT_TRANSFER_3P: credits the waiting transfer to the client's ACCOUNT_CR. */
    private static JsonObject acceptWaiting(Call c) {
        JsonObject w = waitingOf(c);
        Bank.Found cr = ownProduct(c, "ACCOUNT_CR");
        synchronized (c.bank) {
            double credited = c.bank.convert(Json.num(w, "amount"), Json.str(w, "currency"), cr.currency());
            c.bank.credit(cr, credited);
            c.bank.record(Json.id(cr.product), "PHONE_TRANSFER", "Перевод от " + Json.str(w, "name"), credited, cr.currency(), 0,
                    Json.obj("account_cr", Json.str(cr.product, "account20")));
            w.addProperty("status", 1);
            JsonObject sent = c.bank.transaction((long) Json.num(w, "db_transaction"));
            if (sent != null) sent.addProperty("state", 1);
        }
        return Call.ok("Перевод зачислен");
    }

    /** REJECT_TRANSFER_3P: returns the waiting transfer to the sender. */
    private static JsonObject rejectWaiting(Call c) {
        JsonObject w = waitingOf(c);
        synchronized (c.bank) {
            // a sender of another bank (no account here, account_db_id 0) is refunded by that bank
            Bank.Found back = c.bank.find((long) Json.num(w, "account_db_id"));
            if (back != null) {
                c.bank.credit(back, Json.num(w, "amount"));
                c.bank.record(Json.id(back.product), "REFUND", "Возврат перевода: получатель отказался", Json.num(w, "amount"),
                        back.currency(), 0, null);
            }
            w.addProperty("status", 2);
            JsonObject sent = c.bank.transaction((long) Json.num(w, "db_transaction"));
            if (sent != null) sent.addProperty("state", 2);
        }
        return Call.ok("Перевод отклонён, деньги вернутся отправителю");
    }

    /** An international transfer to the client that waits, by its reference REFER. */
    private static JsonObject exPay(Call c) {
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

    /**
     * EXPAY_ACCEPT: takes an international transfer to ACCOUNT_ID_CR; the identity document
     * (DOC_TYPE, DOC_NUM, DOC_DATE) is required, and the payment purpose (KNP) for amounts it marks.
     */
    private static JsonObject exPayAccept(Call c) {
        JsonObject w = exPay(c);
        Bank.Found cr = ownProduct(c, "ACCOUNT_ID_CR");
        c.need("DOC_TYPE");
        c.need("DOC_NUM");
        c.need("DOC_DATE");
        if (w.has("knp_required") && w.get("knp_required").getAsBoolean()) c.need("KNP");
        synchronized (c.bank) {
            double credited = c.bank.convert(Json.num(w, "amount"), Json.str(w, "currency"), cr.currency());
            c.bank.credit(cr, credited);
            c.bank.record(Json.id(cr.product), "EXPAY", "Международный перевод от " + Json.str(w, "name"), credited, cr.currency(), 0,
                    Json.obj("account_cr", Json.str(cr.product, "account20"), "knp", c.f("KNP"), "narrative", c.f("NARRATIVE")));
            w.addProperty("status", 1);
        }
        return Call.ok("Перевод зачислен на счёт");
    }

    private static JsonObject exPayReject(Call c) {
        JsonObject w = exPay(c);
        synchronized (c.bank) {
            w.addProperty("status", 2);
        }
        return Call.ok("Перевод отклонён и будет возвращён отправителю");
    }

    // endregion

    /** A card of someone else the client has sent money to (ACCOUNTS_INFO other_card), by ID. */
    private static JsonObject savedCard(Call c) {
        Bank.Client client = c.client();
        long id = c.id("ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "other_card")) {
                if (Json.id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
            }
        }
        throw new Call.Refusal("Карта не найдена");
    }

    /** Keeps an outside card the client has paid to, for the next transfers (other_card). */
    private static void saveCard(Bank bank, Bank.Client client, String idn, String mask) {
        synchronized (bank) {
            JsonArray saved = Json.arr(client.products(), "other_card");
            for (JsonElement e : saved) if (Json.str(e.getAsJsonObject(), "idn").equals(idn)) return;
            saved.add(Json.obj("id", bank.nextId(), "token", idn, "idn", idn, "card_mask", mask, "note", "",
                    "psys", mask.startsWith("4") ? "VISA" : mask.startsWith("5") ? "MASTERCARD" : "OTHER", "target", true));
        }
    }

    /** GET_SMP_AVAILABLE_BANKS: the banks a transfer by phone can go to (this bank first). */
    private static JsonObject banks(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        out.add(Json.obj("name", "Star Bank", "bic", OWN_BIC, "direction", "INTERNAL"));
        for (JsonElement e : Json.arr(c.bank.seed, "banks")) {
            JsonObject b = e.getAsJsonObject();
            out.add(Json.obj("name", Json.str(b, "name"), "bic", Json.str(b, "bic"), "direction", "EXTERNAL"));
        }
        JsonObject answer = Call.ok("OK");
        answer.add("bank", out);
        return answer;
    }

    /** GET_ADS_TO_SMP_BANKS: the other banks that take transfers by phone alias. */
    private static JsonObject aliasBanks(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(c.bank.seed, "banks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("alias") && b.get("alias").getAsBoolean()) out.add(Json.obj("name", Json.str(b, "name"), "bic", Json.str(b, "bic")));
        }
        JsonObject answer = Call.ok("OK");
        answer.add("names", out);
        return answer;
    }

    /**
     * A person or company by IIN/BIN: this bank's clients and the seed's "taxPayers". A client is an
     * individual: taxPayerType 0 with typePP 1, as the app's TaxPayerDvo and RecipientDvo read a person.
     */
    private static JsonObject payer(Call c, String iin) {
        if (!iin.matches("[0-9]{12}")) throw new Call.Refusal("ИИН/БИН должен состоять из 12 цифр");
        Bank.Client client = c.bank.clientByIin(iin);
        if (client != null) return Json.obj("name", client.fio(), "taxPayerType", 0, "resident", 1, "typePP", 1);
        for (JsonElement e : Json.arr(c.bank.seed, "taxPayers")) {
            if (Json.str(e.getAsJsonObject(), "iin").equals(iin)) return e.getAsJsonObject();
        }
        throw new Call.Refusal("Налогоплательщик не найден");
    }

    private static JsonObject taxPayer(Call c) {
        c.session();
        JsonObject p = payer(c, c.need("IIN"));
        JsonObject answer = Call.ok("OK");
        for (String key : new String[]{"name", "taxPayerType", "resident", "typePP"}) answer.add(key, p.get(key));
        return answer;
    }

    private static JsonObject fio(Call c) {
        c.session();
        JsonObject p = payer(c, c.need("IIN"));
        JsonObject answer = Call.ok("OK");
        answer.addProperty("fio", Json.str(p, "name"));
        answer.addProperty("msg", "");
        return answer;
    }

    /**
     * GET_ACCOUNT: the holder of an IBAN of this bank (name shortened), or just its bank; the
     * account's fields stand at the top of the answer, beside success (as GetAccountDeserializer reads it).
     */
    private static JsonObject accountLookup(Call c) {
        Bank.Client me = c.client();
        String iban = c.need("ACCOUNT").replace(" ", "").toUpperCase();
        if (!iban.matches("KZ[0-9]{2}[0-9A-Z]{16}")) throw new Call.Refusal("Неверный номер счёта");
        Bank.Found f = c.bank.findByNumber(iban);
        JsonObject reason = new JsonObject();
        reason.addProperty("success", true);
        reason.addProperty("account", iban);
        if (f == null) {
            reason.addProperty("account_currency", "KZT");
            reason.add("bank", Json.obj("name", "Другой банк", "bic", "OTHERKZ"));
            return reason;
        }
        reason.addProperty("account_currency", f.currency());
        reason.add("bank", Json.obj("name", "Star Bank", "bic", OWN_BIC));
        reason.add("recipient", Json.obj("name", shortName(f.owner), "iin", Json.str(f.owner.data, "iin"), "resident", 1,
                "own_resident", "1", "own_name", me.fio(), "taxPayerType", 0, "typePP", 1));
        return reason;
    }

    /** GET_KNP_LIST: payment purpose codes grouped by transfer, direction and client type. */
    private static JsonObject knpList(Call c) {
        JsonObject answer = Call.ok("OK");
        JsonArray all = Json.arr(c.bank.seed, "knp");
        for (String transfer : new String[]{"ACCOUNT_TRANSFER", "CARD_TRANSFER", "PHONE_TRANSFER", "INTERBANK"}) {
            JsonObject byDirection = new JsonObject();
            for (String direction : new String[]{"INTERNAL", "EXTERNAL"}) {
                JsonObject byType = new JsonObject();
                for (String type : new String[]{"INDIVIDUAL", "LEGAL"}) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : all) {
                        JsonObject k = e.getAsJsonObject();
                        if (Json.str(k, "type").equals(transfer) && Json.str(k, "direct").equals(direction)
                                && Json.str(k, "cust_type").equals(type)) {
                            list.add(k.deepCopy());
                        }
                    }
                    byType.add(type, list);
                }
                byDirection.add(direction, byType);
            }
            answer.add(transfer, byDirection);
        }
        answer.add("knp", all.deepCopy());
        return answer;
    }

    // region card-to-card host (JSON; code "200" is success)

    private static JsonObject p2pError(String code, String message) {
        return Json.obj("code", code, "reason", message, "success", false);
    }

    private static JsonObject ownBankDto() {
        return Json.obj("code", OWN_BIC, "name", "Star Bank", "country", "KZ", "countryNum", "398");
    }

    /** The bank of Kazakhstan in the seed's "banks" whose "bins" start the card's number, else null. */
    private static JsonObject bankOfBin(Call c, String pan) {
        for (JsonElement e : Json.arr(c.bank.seed, "banks")) {
            JsonObject b = e.getAsJsonObject();
            for (JsonElement bin : Json.arr(b, "bins")) {
                if (pan.startsWith(bin.getAsString())) return Json.obj("code", Json.str(b, "bic"), "name", Json.str(b, "name"), "country", "KZ", "countryNum", "398");
            }
        }
        return null;
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return pan.length() >= 16 && sum % 10 == 0;
    }

    /** A requisite of the card-to-card host (PAN, PHONE, IDN or TOKEN) as a card, or an outside card. */
    private static JsonObject resolve(Call c, JsonObject req) {
        String type = Json.str(req, "type").toUpperCase();
        Bank.Found f = null;
        String pan = Json.str(req, "pan").replaceAll("[^0-9]", "");
        switch (type) {
            case "PHONE": {
                Bank.Client to = c.bank.client(phone10(Json.str(req, "phone")));
                if (to == null) throw new Call.Refusal("404");
                f = receivingProduct(c.bank, to);
                break;
            }
            case "IDN":
            case "TOKEN":
                f = cardByIdn(c.bank, Json.str(req, type.equals("IDN") ? "idn" : "token"));
                if (f == null) {
                    JsonObject ext = c.bank.seedMap("externalCards").getAsJsonObject(Json.str(req, type.equals("IDN") ? "idn" : "token"));
                    if (ext == null) throw new Call.Refusal("404");
                    pan = Json.str(ext, "pan");
                }
                break;
            default:
                f = c.bank.findByNumber(pan);
        }
        JsonObject card = new JsonObject();
        if (f != null) {
            String idn = Json.str(f.product, "acc_id");
            card.addProperty("id", idn);
            card.addProperty("idn", idn);
            card.addProperty("name", shortName(f.owner));
            card.addProperty("mask", Json.str(f.product, "card_num"));
            card.addProperty("paysys", Json.str(f.product, "psys"));
            card.addProperty("isDomestic", true);
            card.add("bank", ownBankDto());
            return card;
        }
        if (!luhn(pan)) throw new Call.Refusal("400");
        String idn = "EXT" + pan.substring(pan.length() - 4) + Integer.toHexString(pan.hashCode());
        synchronized (c.bank) {
            c.bank.seedMap("externalCards").add(idn, Json.obj("pan", pan));
        }
        card.addProperty("id", idn);
        card.addProperty("idn", idn);
        card.addProperty("name", "");
        card.addProperty("mask", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4));
        card.addProperty("paysys", pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : "OTHER");
        // a card of another bank in Kazakhstan (by its BIN): domestic, paid in the debit card's currency;
        // any other card is of a bank abroad (the seed's "foreignCardBank"), paid in a currency of its country
        JsonObject bank = bankOfBin(c, pan);
        card.addProperty("isDomestic", bank != null);
        card.add("bank", bank != null ? bank : c.bank.seedMap("foreignCardBank").deepCopy());
        return card;
    }

    private static JsonObject p2pCard(Call c) {
        c.client();
        try {
            JsonObject card = resolve(c, c.json);
            card.addProperty("code", "200");
            return card;
        } catch (Call.Refusal e) {
            return p2pError(e.getMessage(), "404".equals(e.getMessage()) ? "Карта не найдена" : "Неверный номер карты");
        }
    }

    /** /transfer/validate: fee and direction (INTERNAL inside the bank) of a card-to-card transfer (CARD_TRANSFER). */
    private static JsonObject p2pValidate(Call c) {
        c.client();
        try {
            JsonObject debit = resolve(c, c.json.getAsJsonObject("debit"));
            JsonObject credit = resolve(c, c.json.getAsJsonObject("credit"));
            double amount = c.json.get("amount").getAsDouble();
            if (amount <= 0) return p2pError("400", "Сумма должна быть больше нуля");
            boolean internal = OWN_BIC.equals(Json.str(debit.getAsJsonObject("bank"), "code"))
                    && OWN_BIC.equals(Json.str(credit.getAsJsonObject("bank"), "code"));
            String currency = Json.str(c.json, "currency").isEmpty() ? "KZT" : Json.str(c.json, "currency");
            JsonObject answer = Json.obj("code", "200", "fee", fee(c, internal ? "INTERNAL" : "EXTERNAL", amount, currency),
                    "domestic", internal, "direction", internal ? "INTERNAL" : "EXTERNAL", "transferType", "CARD_TRANSFER");
            answer.add("debit", debit);
            answer.add("credit", credit);
            return answer;
        } catch (Call.Refusal e) {
            return p2pError(e.getMessage(), "Карта не найдена");
        }
    }

    /**
     * /transfer/create: a transfer that involves an outside card. The money moves when the 3-D
     * Secure page (secureLink) is confirmed; GET_TRANS_STATUS then reports it.
     */
    private static JsonObject p2pCreate(Call c) {
        Bank.Client client = c.client();
        JsonObject debitReq = c.json.getAsJsonObject("debit");
        Bank.Found db = "IDN".equalsIgnoreCase(Json.str(debitReq, "type")) || "TOKEN".equalsIgnoreCase(Json.str(debitReq, "type"))
                ? cardByIdn(c.bank, Json.str(debitReq, "idn").isEmpty() ? Json.str(debitReq, "token") : Json.str(debitReq, "idn")) : null;
        if (db != null && db.owner != client) db = null;
        JsonObject credit;
        try {
            credit = resolve(c, c.json.getAsJsonObject("credit"));
        } catch (Call.Refusal e) {
            return p2pError(e.getMessage(), "Карта получателя не найдена");
        }
        if (db == null) return p2pError("400", "Карта списания не найдена");
        // the amount and fee in the transfer's currency (a card abroad: its country's), debited at their cost
        String currency = Json.str(c.json, "currency").isEmpty() ? db.currency() : Json.str(c.json, "currency");
        Bank.Found cr = credit.get("isDomestic").getAsBoolean() ? cardByIdn(c.bank, Json.str(credit, "idn")) : null;
        double amount = c.bank.costOf(c.json.get("amount").getAsDouble(), db.currency(), currency);
        double fee = c.bank.costOf(fee(c, cr == null ? "EXTERNAL" : "INTERNAL", c.json.get("amount").getAsDouble(), currency), db.currency(), currency);
        if (cr == null || cr.owner != db.owner) {
            try {
                checkDailyLimit(c, client, kzt(c, db, amount));
            } catch (Call.Refusal e) {
                return p2pError("403", e.getMessage());
            }
        }
        JsonObject pending = Json.obj("login", client.login(), "db", Json.id(db.product), "cr", cr == null ? 0 : Json.id(cr.product),
                "mask", Json.str(credit, "mask"), "idn", Json.str(credit, "idn"), "amount", amount, "fee", fee, "holder", Json.str(c.json, "cardHolder"));
        String key = c.bank.randomToken();
        synchronized (c.bank) {
            c.bank.seedMap("secure3ds").add(key, pending);
        }
        return Json.obj("code", "200", "secureLink", c.baseUrl + "/api/v1/transfer/secure?key=" + key);
    }

    /**
     * The 3-D Secure page: opening it approves the transfer and moves the money, then sends the
     * browser to the return page whose query carries resultCode ("00" approved, "05" declined) and
     * orderId (the operation's id, for GET_TRANS_STATUS ORDER_ID), which the app's script reads.
     */
    private static JsonObject p2pSecure(Call c) {
        JsonObject pending;
        synchronized (c.bank) {
            pending = c.bank.seedMap("secure3ds").getAsJsonObject(c.need("key"));
            if (pending != null) c.bank.seedMap("secure3ds").remove(c.f("key"));
        }
        String code = "05";
        String order = "";
        if (pending != null) {
            Bank.Found db = c.bank.find((long) Json.num(pending, "db"));
            long crId = (long) Json.num(pending, "cr");
            Bank.Found cr = crId == 0 ? null : c.bank.find(crId);
            c.session = c.bank.openSession(Json.str(pending, "login"), "3ds");
            c.session.authorized = true;
            try {
                JsonObject entry = move(c, db, cr, Json.num(pending, "amount"), Json.num(pending, "fee"), "P2P",
                        "Перевод на карту " + Json.str(pending, "mask"), Json.obj("knp", "119", "card_holder", Json.str(pending, "holder")));
                code = "00";
                order = String.valueOf(Json.id(entry));
                if (cr == null) saveCard(c.bank, db.owner, Json.str(pending, "idn"), Json.str(pending, "mask"));
            } catch (Call.Refusal e) {
                code = "51";
            } finally {
                c.bank.closeSession(c.session);
                c.session = null;
            }
        }
        return Json.obj(HostRoutes.LOCATION, c.baseUrl + "/api/v1/transfer/secure/return?resultCode=" + code + "&orderId=" + order);
    }

    /** The return page of 3-D Secure: shows the result; its URL carries it for the app. */
    private static JsonObject p2pReturn(Call c) {
        boolean ok = "00".equals(c.f("resultCode"));
        return HostRoutes.html("<html><body><p id=\"status\">" + (ok ? "Перевод выполнен" : "Перевод отклонён") + "</p>"
                + "<p id=\"order\">" + c.f("orderId") + "</p></body></html>");
    }

    // endregion
}
