// Stand-in for the bank's server (stubs/bank): moneyboxes (savings goals kept as deposits), their
// pictures and their standing orders ("accelerators").
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class MoneyboxActions {

    /** A 1x1 PNG, the picture of a catalogue image the bank has no file for. */
    private static final String DOT_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private MoneyboxActions() {
    }

    static void register(BankServer s) {
        s.action("GET_MONEYBOX_CATEGORY", false, c -> {
            c.session();
            return Call.ok(Json.obj("categories", Json.arr(c.bank.seedMap("moneybox"), "categories").deepCopy()));
        });
        s.action("GET_MBOX_IMAGE", false, MoneyboxActions::images);
        s.action("MONEY_BOX_INFO", false, c -> {
            c.session();
            return Call.ok(c.bank.seedMap("moneybox").getAsJsonObject("info").deepCopy());
        });
        s.action("MONEYBOX_OPEN", false, MoneyboxActions::open);
        s.action("UPDATE_MONEYBOX", false, MoneyboxActions::update);
        s.action("DOWNLOAD_FILE_MONEYBOX", false, MoneyboxActions::download);
        s.action("GET_DEPO_TARGET_INFO_LIST", false, MoneyboxActions::accelerators);
        s.action("ACCELERATOR_OPEN", false, MoneyboxActions::openAccelerator);
        s.action("DEPO_CLOSE_STANDING_ORDER", false, MoneyboxActions::closeAccelerator);
    }

    /** GET_MBOX_IMAGE: the pictures of the category MONEYBOX_ID. */
    private static JsonObject images(Call c) {
        c.session();
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(c.bank.seedMap("moneybox"), "images")) {
            if (Json.str(e.getAsJsonObject(), "id").equals(c.need("MONEYBOX_ID"))) out.add(e.getAsJsonObject().deepCopy());
        }
        return Call.ok(Json.obj("category_images", out));
    }

    private static Bank.Found moneybox(Call c, long moneyboxId) {
        Bank.Client client = c.client();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "dep")) {
                JsonObject d = e.getAsJsonObject();
                if ((long) Json.num(d, "mbox_id") == moneyboxId) return new Bank.Found(client, "dep", d);
            }
        }
        throw new Call.Refusal("Копилка не найдена");
    }

    /**
     * MONEYBOX_OPEN: a savings goal (amount_end by term months) kept as a deposit, funded with
     * amount_begin from account_db.
     */
    private static JsonObject open(Call c) {
        Bank.Client client = c.client();
        Bank.Found db = TransferActions.ownProduct(c, "account_db");
        double begin = c.amount("amount_begin");
        double target = c.amount("amount_end");
        if (target <= begin) throw new Call.Refusal("Цель должна быть больше первого взноса");
        String name = c.need("moneybox_name");
        int term = Integer.parseInt(c.need("term"));
        String rate = termRate(c, term);
        JsonObject dep;
        synchronized (c.bank) {
            long id = c.bank.nextId();
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.add(java.util.Calendar.MONTH, term);
            String today = new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
            dep = Json.obj("id", id, "type", "deposit", "account20", "KZ" + String.format("%02d", id % 97) + "722M" + String.format("%012d", id),
                    "product", "Копилка", "note", c.f("TARGET_DSCR"), "acc_status", "OPEN", "module", "DEP", "period", String.valueOf(term),
                    "gained", 0.0, "currency", "KZT", "percent", rate, "open_date", today,
                    "close_date", new java.text.SimpleDateFormat("dd.MM.yyyy").format(end.getTime()), "access_level", 2, "blocked", "0.00",
                    "name", name, "visible", true, "allow_db", 1, "allow_cr", 1, "balance", "0.00", "is_moneybox", true,
                    "mbox_id", id, "mbox_name", name, "mbox_image_id", c.has("mbox_image_id") ? Long.parseLong(c.f("mbox_image_id")) : 0,
                    "mbox_image", c.f("mbox_image"), "mbox_term", term, "mbox_end_amount", target, "category_id", c.f("category_id"),
                    "set_prolong_fl", 0, "prolong_fl", false);
            Json.arr(client.products(), "dep").add(dep);
            try {
                TransferActions.move(c, db, new Bank.Found(client, "dep", dep), begin, 0, "MONEYBOX", "Пополнение копилки «" + name + "»",
                        Json.obj("knp", "321"));
            } catch (Call.Refusal r) {
                Json.arr(client.products(), "dep").remove(dep);
                throw r;
            }
        }
        return Call.ok("Копилка «" + name + "» открыта");
    }

    /** The rate (KZT) of the moneybox product's period of term months, as the app shows it for the term. */
    private static String termRate(Call c, int term) {
        for (JsonElement e : Json.arr(c.bank.seed, "depositProducts")) {
            JsonObject product = e.getAsJsonObject();
            String rate = product.get("is_moneybox").getAsBoolean() ? OpenProductActions.termRate(product, term, "KZT") : null;
            if (rate != null) return rate;
        }
        throw new Call.Refusal("Срок " + term + " мес. для копилки не предусмотрен");
    }

    /** UPDATE_MONEYBOX: new name, goal or term. */
    private static JsonObject update(Call c) {
        Bank.Found box = moneybox(c, c.id("moneybox_id"));
        synchronized (c.bank) {
            if (c.has("moneybox_name")) {
                box.product.addProperty("mbox_name", c.f("moneybox_name"));
                box.product.addProperty("name", c.f("moneybox_name"));
            }
            if (c.has("amount_end")) {
                double target = c.amount("amount_end");
                if (target <= box.balance()) throw new Call.Refusal("Цель должна быть больше накопленного");
                box.product.addProperty("mbox_end_amount", target);
            }
            if (c.has("term")) box.product.addProperty("mbox_term", Integer.parseInt(c.f("term")));
        }
        return Call.ok("Копилка изменена");
    }

    /** DOWNLOAD_FILE_MONEYBOX: the picture MBOX_IMAGE_ID (an uploaded photo, or a catalogue one). */
    private static JsonObject download(Call c) {
        c.session();
        JsonObject file = c.bank.seedMap("files").getAsJsonObject(c.need("MBOX_IMAGE_ID"));
        JsonObject raw = new JsonObject();
        raw.addProperty(HostRoutes.RAW, file != null && file.has("data") ? Json.str(file, "data") : DOT_PNG);
        raw.addProperty("contentType", file != null && file.has("data") ? "application/octet-stream" : "image/png");
        return raw;
    }

    private static JsonArray orders(Call c) {
        return Json.arr(c.bank.seed, "standingOrders");
    }

    /** GET_DEPO_TARGET_INFO_LIST: standing orders that fill the moneybox ACCCODE. */
    private static JsonObject accelerators(Call c) {
        String login = c.session().login;
        String account = c.need("ACCCODE");
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : orders(c)) {
                JsonObject o = e.getAsJsonObject();
                if (Json.str(o, "login").equals(login) && Json.str(o, "account20cr").equals(account)) {
                    JsonObject item = o.deepCopy();
                    item.remove("login");
                    out.add(item);
                }
            }
        }
        return Call.ok(Json.obj("getDepoTargetInfoList", out));
    }

    /** ACCELERATOR_OPEN: a standing order from accountDb to the moneybox accountCr. */
    private static JsonObject openAccelerator(Call c) {
        Bank.Found db = TransferActions.ownProduct(c, "accountDb");
        Bank.Found cr = TransferActions.ownProduct(c, "accountCr");
        if (!cr.product.has("is_moneybox") || !cr.product.get("is_moneybox").getAsBoolean()) throw new Call.Refusal("Это не копилка");
        if (SettingsActions.sortable(c.need("dateTo")).compareTo(SettingsActions.sortable(c.need("dateFrom"))) < 0) {
            throw new Call.Refusal("Дата окончания раньше даты начала");
        }
        synchronized (c.bank) {
            orders(c).add(Json.obj("login", c.session().login, "account20cr", Json.str(cr.product, "account20"),
                    "account20db", Json.str(db.product, "account20"), "datefrom", c.f("dateFrom"), "dateto", c.f("dateTo"),
                    "payday", c.f("payDay"), "summ", c.f("amount"), "numdok", String.valueOf(c.bank.nextId()),
                    "tip_dog", c.need("agrType"), "tip_sum", c.need("amountType")));
        }
        return Call.ok("Автопополнение подключено");
    }

    /** DEPO_CLOSE_STANDING_ORDER: ends the standing order DOCNUM paid from ACCCODE (the paying card's account, as the app sends it). */
    private static JsonObject closeAccelerator(Call c) {
        String login = c.session().login;
        synchronized (c.bank) {
            JsonArray all = orders(c);
            for (int i = 0; i < all.size(); i++) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (Json.str(o, "login").equals(login) && Json.str(o, "numdok").equals(c.need("DOCNUM"))
                        && Json.str(o, "account20db").equals(c.need("ACCCODE"))) {
                    all.remove(i);
                    return Call.ok("Автопополнение отключено");
                }
            }
        }
        throw new Call.Refusal("Автопополнение не найдено");
    }

    static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
