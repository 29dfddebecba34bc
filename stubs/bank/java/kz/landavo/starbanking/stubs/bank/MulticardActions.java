// Stand-in for the bank's server (stubs/bank): multicurrency cards (current accounts linked to a
// card) and the bank's correspondent accounts.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class MulticardActions {

    private MulticardActions() {
    }

    static void register(BankServer s) {
        s.action("GET_CORR_BANK_ACC", false, MulticardActions::corrAccounts);
        s.action("GET_ACC_LINK_UNLINK", false, MulticardActions::candidates);
        s.action("CARD_LINK_ACC", false, MulticardActions::link);
    }

    /** GET_CORR_BANK_ACC: the bank's correspondent accounts for the currency VAL_CODE. */
    private static JsonObject corrAccounts(Call c) {
        JsonArray out;
        synchronized (c.bank) {
            out = Json.arr(c.bank.seedMap("corrAccounts"), c.need("VAL_CODE")).deepCopy();
        }
        if (out.size() == 0) throw new Call.Refusal("Нет корреспондентских счетов в " + c.f("VAL_CODE"));
        JsonObject answer = Call.ok("OK");
        answer.add("corr_accounts", out);
        return answer;
    }

    /** The client's multicurrency card by its CARD_IDN (acc_id). */
    private static Bank.Found card(Call c) {
        String idn = c.need("CARD_IDN");
        Bank.Client client = c.client();
        for (JsonElement e : Json.arr(client.products(), "card")) {
            JsonObject card = e.getAsJsonObject();
            if (!Json.str(card, "acc_id").equals(idn)) continue;
            if (!"true".equals(Json.str(card, "multicard"))) throw new Call.Refusal("Карта не мультивалютная");
            return new Bank.Found(client, "card", card);
        }
        throw new Call.Refusal("Карта не найдена");
    }

    private static boolean linked(JsonArray accs, String account20) {
        for (JsonElement e : accs) if (Json.str(e.getAsJsonObject(), "account20").equals(account20)) return true;
        return false;
    }

    /**
     * GET_ACC_LINK_UNLINK: for OPER_TYPE LINK the client's open current accounts in other
     * currencies than the card's and not linked yet; for UNLINK the accounts linked to the card.
     */
    private static JsonObject candidates(Call c) {
        Bank.Found card = card(c);
        boolean link = "LINK".equals(c.need("OPER_TYPE"));
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            JsonArray accs = Json.arr(card.product, "multiaccs");
            if (link) {
                for (JsonElement e : Json.arr(card.owner.products(), "current")) {
                    JsonObject acc = e.getAsJsonObject();
                    if (acc.has("acc_status") && !"OPEN".equals(Json.str(acc, "acc_status"))) continue;
                    if (Json.str(acc, "currency").equals(card.currency()) || linked(accs, Json.str(acc, "account20"))) continue;
                    out.add(Json.obj("account20", Json.str(acc, "account20"), "currency", Json.str(acc, "currency")));
                }
            } else {
                for (JsonElement e : accs) {
                    JsonObject acc = e.getAsJsonObject();
                    out.add(Json.obj("account20", Json.str(acc, "account20"), "currency", Json.str(acc, "currency")));
                }
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("acc_for_linkunlink", out);
        return answer;
    }

    /**
     * CARD_LINK_ACC: LINK links the current account ACC_CODE (currency VAL_CODE) to the card; with
     * an empty ACC_CODE it opens a new current account in VAL_CODE and links it. UNLINK
     * unlinks ACC_CODE. A linked account is held under the card only (its multiaccs, where the app
     * looks for a card's accounts), not among the client's current accounts; unlinked, it goes back there.
     */
    private static JsonObject link(Call c) {
        Bank.Found card = card(c);
        String oper = c.need("OPER_TYPE");
        String account = c.f("ACC_CODE");
        String currency = c.need("VAL_CODE");
        if ("LINK".equals(oper) && account.isEmpty()) {
            if (currency.equals(card.currency())) throw new Call.Refusal("Счёт в валюте карты уже есть");
            synchronized (c.bank) {
                for (JsonElement e : Json.arr(card.product, "multiaccs")) {
                    if (Json.str(e.getAsJsonObject(), "currency").equals(currency)) throw new Call.Refusal("Счёт в " + currency + " уже привязан");
                }
                long id = c.bank.nextId();
                JsonObject acc = Json.obj("id", id, "type", "current", "account20", "KZ" + String.format("%02d", id % 97) + "722S" + String.format("%012d", id),
                        "product", "Текущий счёт", "note", "Текущий счёт", "acc_status", "OPEN", "module", "DEP", "currency", currency,
                        "access_level", 2, "blocked", "0.00", "open_date", new SimpleDateFormat("dd.MM.yyyy").format(new Date()),
                        "direct_credit", false, "name", "Мультивалютный " + currency, "visible", true, "allow_db", 1, "allow_cr", 1,
                        "balance", "0.00", "can_close", true, "is_epv", false, "is_zhv", false, "is_cardacc", true);
                Json.arr(card.product, "multiaccs").add(acc);
            }
            return Call.ok("Счёт в " + currency + " открыт и привязан к карте");
        }
        Bank.Found acc = c.bank.findByNumber(account.isEmpty() ? c.need("ACC_CODE") : account);
        if (acc == null || acc.owner != card.owner || !"current".equals(acc.kind)) throw new Call.Refusal("Счёт не найден");
        if (!acc.currency().equals(currency)) throw new Call.Refusal("Валюта счёта не " + currency);
        synchronized (c.bank) {
            JsonArray accs = Json.arr(card.product, "multiaccs");
            if ("LINK".equals(oper)) {
                if (acc.currency().equals(card.currency())) throw new Call.Refusal("Счёт в валюте карты уже есть");
                for (JsonElement e : accs) {
                    if (Json.str(e.getAsJsonObject(), "currency").equals(currency)) throw new Call.Refusal("Счёт в " + currency + " уже привязан");
                }
                accs.add(acc.product);
                Json.arr(card.owner.products(), "current").remove(acc.product);
                return Call.ok("Счёт привязан к карте");
            }
            if (!"UNLINK".equals(oper)) throw new Call.Refusal("Неизвестная операция " + oper);
            for (int i = 0; i < accs.size(); i++) {
                if (Json.str(accs.get(i).getAsJsonObject(), "account20").equals(Json.str(acc.product, "account20"))) {
                    accs.remove(i);
                    if (c.bank.findByNumber(Json.str(acc.product, "account20")) == null) Json.arr(card.owner.products(), "current").add(acc.product);
                    return Call.ok("Счёт отвязан от карты");
                }
            }
        }
        throw new Call.Refusal("Счёт не привязан к карте");
    }
}
