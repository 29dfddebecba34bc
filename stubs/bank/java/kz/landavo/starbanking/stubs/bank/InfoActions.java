// Stand-in for the bank's server (stubs/bank): translations, public rates, feature components,
// news, offers and the message history.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class InfoActions {

    private InfoActions() {
    }

    static void register(BankServer s) {
        s.action("GET_VERSION", true, InfoActions::version);
        s.action("GET_ALL_TRANSLATE", true, InfoActions::translations);
        s.action("RATE_EO", true, InfoActions::rates);
        s.action("GET_APP_COMPONENT", true, InfoActions::components);
        s.action("GET_NEWS", true, InfoActions::news);
        s.action("GET_NEWS_DETAIL", true, InfoActions::newsDetail);
        s.action("GET_OFFER_LIST", true, InfoActions::offers);
        s.action("OFFER_VIEW", false, InfoActions::offerView);
        s.action("MSG_HISTORY", false, InfoActions::messages);
        s.action("GET_NOTIFY", false, InfoActions::notifications);
        s.action("CRED_CLEAR_NOTIFY", false, InfoActions::clearNotification);
    }

    /** GET_NOTIFY: the client's inbox, newest first. */
    private static JsonObject notifications(Call c) {
        String login = c.session().login;
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            JsonArray all = Json.arr(c.bank.seed, "notifications");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (!Json.str(n, "login").equals(login)) continue;
                JsonObject item = n.deepCopy();
                item.remove("login");
                out.add(item);
            }
        }
        return Call.ok(out);
    }

    /** CRED_CLEAR_NOTIFY: removes the notification ID from the inbox. */
    private static JsonObject clearNotification(Call c) {
        String login = c.session().login;
        long id = c.id("ID");
        synchronized (c.bank) {
            JsonArray all = Json.arr(c.bank.seed, "notifications");
            for (int i = 0; i < all.size(); i++) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (Json.id(n) == id && Json.str(n, "login").equals(login)) {
                    all.remove(i);
                    return Call.ok("OK");
                }
            }
        }
        throw new Call.Refusal("Уведомление не найдено");
    }

    /** GET_VERSION: the version of the translations, so the app reloads them when it changes. */
    private static JsonObject version(Call c) {
        JsonObject answer = Call.ok("OK");
        synchronized (c.bank) {
            answer.addProperty("version", c.bank.seed.get("translationsVersion").getAsInt());
        }
        return answer;
    }

    /**
     * GET_ALL_TRANSLATE: every text of the language LANG (ru, kz or en), keyed as the app looks a text
     * up: the Russian text or the code and the language, e.g. "Ещё-en" = "More",
     * "CONVERSION_BUY_USD-ru" = "Купить доллары США". The seed holds the texts by their Russian text
     * or code; Russian, the app's own language, has only the codes.
     */
    private static JsonObject translations(Call c) {
        String lang = c.f("LANG").toLowerCase();
        JsonObject texts = new JsonObject();
        synchronized (c.bank) {
            JsonObject all = c.bank.seedMap("translations");
            if (all.has(lang)) {
                for (java.util.Map.Entry<String, JsonElement> e : all.getAsJsonObject(lang).entrySet()) {
                    texts.add(e.getKey() + "-" + lang, e.getValue());
                }
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("translates", texts);
        return answer;
    }

    /** RATE_EO: buy and sell rates of the currencies against KZT, dated today. */
    private static JsonObject rates(Call c) {
        String today = new SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date());
        JsonArray rates = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "rates")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("curdate", today);
                rates.add(r);
            }
        }
        return Call.ok(Json.obj("rates", rates));
    }

    /** GET_APP_COMPONENT: the server's feature switches (status 1 = on). */
    private static JsonObject components(Call c) {
        synchronized (c.bank) {
            return Call.ok(Json.obj("components", Json.arr(c.bank.seed, "components").deepCopy()));
        }
    }

    /** GET_NEWS: all news for a signed-in client, only public ones with AUTH=NO; newest first. */
    private static JsonObject news(Call c) {
        boolean signedIn = c.session != null && c.session.authorized && !"NO".equalsIgnoreCase(c.f("AUTH"));
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            java.util.List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonElement e : Json.arr(c.bank.seed, "news")) {
                JsonObject n = e.getAsJsonObject();
                if (signedIn || "Y".equals(Json.str(n, "public"))) list.add(n);
            }
            list.sort((a, b) -> Long.compare(millis(Json.str(b, "senddate")), millis(Json.str(a, "senddate"))));
            for (JsonObject n : list) {
                JsonObject item = n.deepCopy();
                item.remove("msg_body");
                item.remove("public");
                item.remove("readBy");
                item.addProperty("is_read", readBy(c, n));
                out.add(item);
            }
        }
        return Call.ok(out);
    }

    /** GET_NEWS_DETAIL: one news item with its body; marks it read for the client. */
    private static JsonObject newsDetail(Call c) {
        long id = c.id("MSG_ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "news")) {
                JsonObject n = e.getAsJsonObject();
                if (Json.id(n) == id) {
                    if (c.session != null && c.session.authorized) Json.arr(n, "readBy").add(c.session.login);
                    JsonObject item = n.deepCopy();
                    item.remove("readBy");
                    item.remove("public");
                    item.addProperty("is_read", true);
                    JsonArray one = new JsonArray();
                    one.add(item);
                    return Call.ok(one);
                }
            }
        }
        throw new Call.Refusal("Новость не найдена");
    }

    private static boolean readBy(Call c, JsonObject news) {
        if (c.session == null || !news.has("readBy")) return false;
        for (JsonElement e : news.getAsJsonArray("readBy")) if (e.getAsString().equals(c.session.login)) return true;
        return false;
    }

    private static long millis(String date) {
        try {
            return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** GET_OFFER_LIST: the bank's offers; public ones only with AUTH=NO. */
    private static JsonObject offers(Call c) {
        boolean signedIn = c.session != null && c.session.authorized && !"NO".equalsIgnoreCase(c.f("AUTH"));
        JsonArray out = new JsonArray();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "offers")) {
                JsonObject o = e.getAsJsonObject();
                if (signedIn || "Y".equals(Json.str(o, "public"))) {
                    JsonObject item = o.deepCopy();
                    item.remove("viewedBy");
                    item.remove("public");
                    out.add(item);
                }
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("offers", out);
        return answer;
    }

    private static JsonObject offerView(Call c) {
        long id = c.id("OFFER_ID");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "offers")) {
                if (Json.id(e.getAsJsonObject()) == id) {
                    Json.arr(e.getAsJsonObject(), "viewedBy").add(c.session().login);
                    return Call.ok("OK");
                }
            }
        }
        throw new Call.Refusal("Предложение не найдено");
    }

    /**
     * MSG_HISTORY: the SMS and pushes the bank sent the client (the one-time codes among them),
     * newest first, by page (PART from 1, LIMIT a page) or by dates FROMDATE..TODATE.
     */
    private static JsonObject messages(Call c) {
        Bank.Client client = c.client();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "messages")) {
                JsonObject m = e.getAsJsonObject();
                if (Json.str(m, "login").equals(client.login())) all.add(m);
            }
        }
        all.sort((a, b) -> Long.compare(millis(Json.str(b, "created")), millis(Json.str(a, "created"))));
        String from = c.has("FROMDATE") ? SettingsActions.sortable(c.f("FROMDATE")) : "";
        String to = c.has("TODATE") ? SettingsActions.sortable(c.f("TODATE")) : "";
        java.util.List<JsonObject> picked = new java.util.ArrayList<>();
        for (JsonObject m : all) {
            String day = SettingsActions.sortable(Json.str(m, "created").split(" ")[0]);
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            picked.add(m);
        }
        int limit = c.has("LIMIT") && Integer.parseInt(c.f("LIMIT")) > 0 ? Integer.parseInt(c.f("LIMIT")) : picked.size();
        int part = c.has("PART") ? Math.max(1, Integer.parseInt(c.f("PART"))) : 1;
        JsonArray out = new JsonArray();
        for (int i = (part - 1) * limit; i < Math.min(picked.size(), part * limit); i++) {
            JsonObject m = picked.get(i).deepCopy();
            m.remove("login");
            out.add(m);
        }
        return Call.ok(out);
    }
}
