// Stand-in for the bank's server (stubs/bank): the referral programme (products to recommend,
// invitations, history, bonus, leaders, acts of work done and their payout, the public offer).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ReferralActions {

    private ReferralActions() {
    }

    static void register(BankServer s) {
        s.action("GET_REFERRAL_PRODUCTS", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            answer.add("referalProducts", Json.arr(program(c), "products").deepCopy());
            return answer;
        });
        s.action("FAQ_REFERRAL", false, c -> {
            c.session();
            JsonObject answer = Call.ok("OK");
            answer.addProperty("title", "Приведи друга");
            answer.add("questions", Json.arr(program(c), "faq").deepCopy());
            return answer;
        });
        s.action("BONUS_REFERRAL", false, c -> {
            JsonObject answer = Call.ok("OK");
            answer.addProperty("amount", bonus(c, c.session().login));
            return answer;
        });
        s.action("GET_REFERRAL_LEADERS", false, ReferralActions::leaders);
        s.action("GET_REFERRAL_HISTORY", false, ReferralActions::history);
        s.action("CHECK_REFERRAL", false, ReferralActions::check);
        s.action("INVITE_REFERRAL", false, ReferralActions::invite);
        s.action("GET_REF_ACT_LIST", false, ReferralActions::acts);
        s.action("GET_REF_ACT_MAIN", false, ReferralActions::act);
        s.action("CONFIRM_REFERRAL_ACT", false, ReferralActions::confirmAct);
        s.route("/referral/offer.pdf", ReferralActions::offer);
    }

    private static JsonObject program(Call c) {
        return c.bank.seedMap("referral");
    }

    /** The programme's public offer (referral_oferta_link): the products to recommend and their bonuses, as a PDF. */
    private static JsonObject offer(Call c) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Public offer of the referral programme");
        lines.add("The bank pays the agent a bonus for each invited friend who opens a product:");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(program(c), "products")) {
                JsonObject p = e.getAsJsonObject();
                lines.add(Json.str(p, "description") + ": " + Json.money(Json.num(p, "bonus")) + " KZT");
            }
        }
        lines.add("The bonus is paid once the certificate of completion is signed.");
        return HostRoutes.pdf(lines);
    }

    private static JsonArray invitations(Call c) {
        return Json.arr(program(c), "invitations");
    }

    /** The agent's bonus: the amounts of the invitations that came to a product (status 3). */
    private static double bonus(Call c, String login) {
        double sum = 0;
        synchronized (c.bank) {
            for (JsonElement e : invitations(c)) {
                JsonObject i = e.getAsJsonObject();
                if (Json.str(i, "agent").equals(login) && "3".equals(Json.str(i, "status"))) sum += Json.num(i, "amount");
            }
        }
        return Bank.round(sum);
    }

    /** GET_REFERRAL_LEADERS: agents by bonus; the client among them as "me". */
    private static JsonObject leaders(Call c) {
        Bank.Client me = c.client();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : Json.arr(program(c), "otherAgents")) all.add(e.getAsJsonObject().deepCopy());
        all.add(Json.obj("name", me.fio(), "phone", "+7" + me.login(), "amount", bonus(c, me.login()), "me", true));
        all.sort((a, b) -> Double.compare(Json.num(b, "amount"), Json.num(a, "amount")));
        JsonArray leaders = new JsonArray();
        JsonObject mine = null;
        double total = 0;
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i);
            JsonObject item = Json.obj("pos", i + 1, "name", Json.str(a, "name"), "phone", Json.str(a, "phone"), "amount", Json.num(a, "amount"));
            total += Json.num(a, "amount");
            if (a.has("me")) mine = item;
            if (i < 10) leaders.add(item);
        }
        JsonObject answer = Call.ok("OK");
        answer.add("me", mine);
        answer.addProperty("total", Bank.round(total));
        answer.add("leaders", leaders);
        return answer;
    }

    /** GET_REFERRAL_HISTORY: the client's invitations created between START_DATE and END_DATE. */
    private static JsonObject history(Call c) {
        String login = c.session().login;
        String from = c.has("START_DATE") ? SettingsActions.sortable(c.f("START_DATE")) : "";
        String to = c.has("END_DATE") ? SettingsActions.sortable(c.f("END_DATE")) : "";
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : invitations(c)) {
                JsonObject i = e.getAsJsonObject();
                String day = SettingsActions.sortable(Json.str(i, "create_date"));
                if (!Json.str(i, "agent").equals(login) || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                JsonObject item = i.deepCopy();
                item.remove("agent");
                out.add(item);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("history", out);
        return answer;
    }

    private static JsonObject product(Call c) {
        for (JsonElement e : Json.arr(program(c), "products")) {
            if (Json.str(e.getAsJsonObject(), "product_code").equals(c.need("PRODUCT_CODE"))) return e.getAsJsonObject();
        }
        throw new Call.Refusal("Продукт не участвует в программе");
    }

    private static String phone10(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /**
     * CHECK_REFERRAL: whether the person (referral = phone) can be invited to PRODUCT_CODE; a client
     * who has not become an agent yet (isNewAgent) confirms the agent offer by SMS first.
     */
    private static JsonObject check(Call c) {
        Bank.Client me = c.client();
        product(c);
        String phone = phone10(c.need("referral"));
        if (phone.equals(me.login())) throw new Call.Refusal("Нельзя пригласить себя");
        if (c.bank.client(phone) != null) throw new Call.Refusal("Этот человек уже клиент банка");
        boolean newAgent = !(me.data.has("referralAgent") && me.data.get("referralAgent").getAsBoolean());
        return Call.ok(Json.obj("isFailure", false, "isNewAgent", newAgent, "isSuccess", true, "message", "", "status", 0));
    }

    /** INVITE_REFERRAL: invites the person; the first invitation (FIRST_INVITE=1) carries VERIFY_CODE. */
    private static JsonObject invite(Call c) {
        Bank.Client me = c.client();
        JsonObject product = product(c);
        String phone = phone10(c.need("referral"));
        if (c.bank.client(phone) != null) throw new Call.Refusal("Этот человек уже клиент банка");
        boolean agent = me.data.has("referralAgent") && me.data.get("referralAgent").getAsBoolean();
        if (!agent) c.checkOtp();
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
        synchronized (c.bank) {
            for (JsonElement e : invitations(c)) {
                JsonObject i = e.getAsJsonObject();
                if (Json.str(i, "phone").endsWith(phone) && !"1".equals(Json.str(i, "status"))) throw new Call.Refusal("Этот номер уже приглашён");
            }
            me.data.addProperty("referralAgent", true);
            invitations(c).add(Json.obj("id", c.bank.nextId(), "agent", me.login(), "name", c.need("NAME"), "phone", "+7" + phone,
                    "product", Json.str(product, "description"), "product_code", Json.str(product, "product_code"),
                    "create_date", today, "update_date", today, "status", "0", "amount", Json.num(product, "bonus")));
            c.bank.message(me.login(), "Приглашение для " + c.f("NAME") + " отправлено");
        }
        return Call.ok("Приглашение отправлено");
    }

    /** GET_REF_ACT_LIST: the acts of work done issued to the client between DATE_BEGIN and DATE_END. */
    private static JsonObject acts(Call c) {
        String login = c.session().login;
        String from = c.has("DATE_BEGIN") ? SettingsActions.sortable(c.f("DATE_BEGIN")) : "";
        String to = c.has("DATE_END") ? SettingsActions.sortable(c.f("DATE_END")) : "";
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(program(c), "acts")) {
            JsonObject a = e.getAsJsonObject();
            String day = SettingsActions.sortable(Json.str(a, "act_date"));
            if (!Json.str(a, "agent").equals(login) || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            out.add(Json.obj("DATE", Json.str(a, "act_date"), "NDOC", Json.str(a, "act_id")));
        }
        return Call.ok(out);
    }

    private static JsonObject actOf(Call c, String id) {
        String login = c.session().login;
        for (JsonElement e : Json.arr(program(c), "acts")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "act_id").equals(id) && Json.str(a, "agent").equals(login)) return a;
        }
        throw new Call.Refusal("Акт не найден");
    }

    /** GET_REF_ACT_MAIN: one act (nDoc). */
    private static JsonObject act(Call c) {
        JsonObject a = actOf(c, c.need("nDoc"));
        JsonObject answer = Call.ok("OK");
        for (String key : new String[]{"act_id", "act_name", "act_date", "act_amount"}) answer.addProperty(key, Json.str(a, key));
        return answer;
    }

    /** CONFIRM_REFERRAL_ACT: the client signs the act; its amount is paid to the client's account for incoming transfers. */
    private static JsonObject confirmAct(Call c) {
        JsonObject a = actOf(c, c.need("ID"));
        synchronized (c.bank) {
            if (a.has("confirmed") && a.get("confirmed").getAsBoolean()) throw new Call.Refusal("Акт уже подписан");
            Bank.Found to = TransferActions.receivingProduct(c.bank, c.client());
            double amount = Json.num(a, "act_amount");
            double credited = c.bank.convert(amount, "KZT", to.currency());
            c.bank.credit(to, credited);
            c.bank.record(Json.id(to.product), "REFERRAL", "Вознаграждение по программе «Приведи друга»", credited, to.currency(), 0, null);
            a.addProperty("confirmed", true);
        }
        return Call.ok("Акт подписан, вознаграждение зачислено");
    }
}
