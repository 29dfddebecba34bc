// Stand-in for the bank's server (stubs/bank): moneyboxes (savings goals held as deposits), their
// pictures and their auto-save orders ("accelerators").
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.imageio.ImageIO;

final class MoneyboxActions {

    private MoneyboxActions() {
    }

    static void register(BankServer s) {
        s.action("GET_MONEYBOX_CATEGORY", false, c -> Call.ok(Json.obj("categories", copy(c, "moneyboxCategories"))));
        s.action("GET_MBOX_IMAGE", false, MoneyboxActions::images);
        s.action("MONEY_BOX_INFO", false, c -> {
            synchronized (c.bank) {
                return Call.ok(c.bank.seedMap("moneyboxInfo").deepCopy());
            }
        });
        s.action("DOWNLOAD_FILE_MONEYBOX", false, MoneyboxActions::download);
        s.action("MONEYBOX_OPEN", false, MoneyboxActions::open);
        s.action("UPDATE_MONEYBOX", false, MoneyboxActions::update);
        s.action("GET_DEPO_TARGET_INFO_LIST", false, MoneyboxActions::accelerators);
        s.action("ACCELERATOR_OPEN", false, MoneyboxActions::openAccelerator);
        s.action("DEPO_CLOSE_STANDING_ORDER", false, MoneyboxActions::closeAccelerator);
    }

    private static JsonArray copy(Call c, String name) {
        synchronized (c.bank) {
            return Json.arr(c.bank.seed, name).deepCopy();
        }
    }

    /** GET_MBOX_IMAGE: the pictures of the category MONEYBOX_ID. */
    private static JsonObject images(Call c) {
        long categoryId = c.id("MONEYBOX_ID");
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "moneyboxCategories")) {
                JsonObject cat = e.getAsJsonObject();
                if (Json.id(cat) != categoryId) continue;
                out.add(Json.obj("id", categoryId, "category", Json.str(cat, "category"),
                        "moneybox_images", Json.arr(c.bank.seedMap("moneyboxImages"), String.valueOf(categoryId)).deepCopy()));
            }
        }
        if (out.size() == 0) throw new Call.Refusal("Категория не найдена");
        return Call.ok(Json.obj("category_images", out));
    }

    /** DOWNLOAD_FILE_MONEYBOX: the picture MBOX_IMAGE_ID as a PNG (one colour drawn from the id). */
    private static JsonObject download(Call c) {
        long id = c.id("MBOX_IMAGE_ID");
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((id % 12) / 12f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject raw = new JsonObject();
        raw.addProperty(HostRoutes.RAW, Base64.getEncoder().encodeToString(out.toByteArray()));
        raw.addProperty("contentType", "image/png");
        return raw;
    }

    /** A product of the client by id, or by account number when the value is not a number. */
    private static Bank.Found product(Call c, String field) {
        String v = c.need(field);
        if (v.matches("\\d+")) return c.bank.own(c.client(), Long.parseLong(v));
        Bank.Found f = c.bank.findByNumber(v);
        if (f == null || f.owner != c.client()) throw new Call.Refusal("Счёт не найден");
        return f;
    }

    private static Bank.Found moneybox(Call c, String field) {
        Bank.Found f = product(c, field);
        if (!"dep".equals(f.kind) || !"true".equals(Json.str(f.product, "is_moneybox"))) throw new Call.Refusal("Копилка не найдена");
        return f;
    }

    /**
     * MONEYBOX_OPEN: a moneybox deposit for the goal (moneybox_name, amount_end in term months,
     * category), funded with amount_begin from account_db.
     */
    private static JsonObject open(Call c) {
        Bank.Client client = c.client();
        String name = c.need("moneybox_name");
        double target = c.amount("amount_end");
        double begin = c.has("amount_begin") ? Double.parseDouble(c.f("amount_begin")) : 0;
        if (begin < 0 || begin > target) throw new Call.Refusal("Начальная сумма больше цели");
        int months = Integer.parseInt(c.need("term"));
        if (months < 1) throw new Call.Refusal("Укажите срок");
        Bank.Found db = begin > 0 ? product(c, "account_db") : null;
        synchronized (c.bank) {
            long id = c.bank.nextId();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, months);
            String image = c.f("mbox_image_id");
            JsonObject dep = Json.obj("id", id, "type", "deposit", "account20", "KZ" + (10 + id % 90) + "722M" + String.format("%012d", id),
                    "product", "Копилка", "note", name, "acc_status", "OPEN", "module", "DEP", "period", String.valueOf(months),
                    "gained", 0.0, "currency", "KZT", "percent", "12.0",
                    "open_date", new SimpleDateFormat("dd.MM.yyyy").format(new Date()),
                    "close_date", new SimpleDateFormat("dd.MM.yyyy").format(end.getTime()), "access_level", 2, "blocked", "0.00",
                    "name", name, "visible", true, "allow_db", 1, "allow_cr", 1, "balance", "0.00", "is_moneybox", true,
                    "mbox_id", id, "mbox_name", name, "mbox_image_id", image.isEmpty() ? null : Long.parseLong(image),
                    "mbox_image", c.f("mbox_image"), "mbox_term", months, "mbox_end_amount", target,
                    "category_id", c.f("category_id"), "set_prolong_fl", 0, "prolong_fl", false);
            Json.arr(client.products(), "dep").add(dep);
            if (db != null) {
                Bank.Found to = new Bank.Found(client, "dep", dep);
                try {
                    TransferActions.move(c, db, to, c.bank.costOf(begin, db.currency(), "KZT"), 0, "MONEYBOX_OPEN",
                            "Пополнение копилки " + name, Json.obj());
                } catch (Call.Refusal r) {
                    Json.arr(client.products(), "dep").remove(dep);
                    throw r;
                }
            }
        }
        return Call.ok("Копилка «" + name + "» открыта");
    }

    /** UPDATE_MONEYBOX: new name, goal amount and term of the moneybox moneybox_id. */
    private static JsonObject update(Call c) {
        long id = c.id("moneybox_id");
        String name = c.need("moneybox_name");
        double target = c.amount("amount_end");
        int months = Integer.parseInt(c.need("term"));
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.client().products(), "dep")) {
                JsonObject dep = e.getAsJsonObject();
                if (!"true".equals(Json.str(dep, "is_moneybox")) || (long) Json.num(dep, "mbox_id") != id) continue;
                if (target < Json.num(dep, "balance")) throw new Call.Refusal("Цель меньше уже накопленной суммы");
                dep.addProperty("mbox_name", name);
                dep.addProperty("note", name);
                dep.addProperty("name", name);
                dep.addProperty("mbox_end_amount", target);
                dep.addProperty("mbox_term", months);
                return Call.ok("Копилка изменена");
            }
        }
        throw new Call.Refusal("Копилка не найдена");
    }

    private static JsonArray ordersOf(Call c, String account20) {
        return Json.arr(c.bank.seedMap("accelerators"), account20);
    }

    /** GET_DEPO_TARGET_INFO_LIST: the auto-save orders that fill the moneybox ACCCODE. */
    private static JsonObject accelerators(Call c) {
        Bank.Found box = moneybox(c, "ACCCODE");
        synchronized (c.bank) {
            return Call.ok(Json.obj("getDepoTargetInfoList", ordersOf(c, Json.str(box.product, "account20")).deepCopy()));
        }
    }

    /**
     * ACCELERATOR_OPEN: an auto-save order from accountDb to the moneybox accountCr of the kind
     * agrType, amount (sum or percent by amountType), between dateFrom and dateTo, on payDay.
     */
    private static JsonObject openAccelerator(Call c) {
        Bank.Found box = moneybox(c, "accountCr");
        Bank.Found db = product(c, "accountDb");
        if ("loan".equals(db.kind) || db.product == box.product) throw new Call.Refusal("Счёт списания не найден");
        String type = c.need("agrType");
        String amount = c.f("amount");
        if (!amount.isEmpty() && Double.parseDouble(amount) < 0) throw new Call.Refusal("Неверная сумма");
        synchronized (c.bank) {
            JsonArray orders = ordersOf(c, Json.str(box.product, "account20"));
            for (JsonElement e : orders) {
                if (Json.str(e.getAsJsonObject(), "tip_dog").equals(type)) throw new Call.Refusal("Такой ускоритель уже подключён");
            }
            String docNum = String.valueOf(c.bank.nextId());
            orders.add(Json.obj("account20cr", Json.str(box.product, "account20"), "account20db", Json.str(db.product, "account20"),
                    "datefrom", c.need("dateFrom"), "dateto", c.f("dateTo"), "payday", c.f("payDay"), "summ", amount,
                    "numdok", docNum, "tip_dog", type, "tip_sum", c.f("amountType")));
        }
        return Call.ok("Ускоритель подключён");
    }

    /** DEPO_CLOSE_STANDING_ORDER: removes the order DOCNUM of the moneybox ACCCODE. */
    private static JsonObject closeAccelerator(Call c) {
        Bank.Found box = moneybox(c, "ACCCODE");
        String docNum = c.need("DOCNUM");
        synchronized (c.bank) {
            JsonArray orders = ordersOf(c, Json.str(box.product, "account20"));
            for (int i = 0; i < orders.size(); i++) {
                if (Json.str(orders.get(i).getAsJsonObject(), "numdok").equals(docNum)) {
                    orders.remove(i);
                    return Call.ok("Ускоритель отключён");
                }
            }
        }
        throw new Call.Refusal("Ускоритель не найден");
    }
}
