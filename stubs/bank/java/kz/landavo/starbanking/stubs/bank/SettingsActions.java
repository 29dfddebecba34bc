// Stand-in for the bank's server (stubs/bank): settings (language, pushes, e-mail, trusted
// devices, temporary block of entry).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SettingsActions {

    private SettingsActions() {
    }

    static void register(BankServer s) {
        s.action("SET_LANG", false, c -> setProfile(c, "lang", c.need("LANG")));
        s.action("SWITCH_PUSH", false, c -> setProfile(c, "pushFl", Integer.parseInt(c.need("PUSH_FL"))));
        s.action("PUSH_REFUSE", false, c -> setProfile(c, "pushFl", 0));
        s.action("IS_EMAIL_LOGIN", false, c -> Call.ok(profileInt(c, "emailLogin")));
        s.action("SET_EMAIL_LOGIN", false, c -> setProfile(c, "emailLogin", Integer.parseInt(c.need("STATUS"))));
        s.action("GET_DEFAULT_EMAIL", false, c -> Call.ok(Json.str(c.client().data, "email")));
        s.action("SET_DEFAULT_EMAIL", false, SettingsActions::setEmail);
        s.action("DEVICE_LIST", false, SettingsActions::devices);
        s.action("DEVICE_LOCK", false, c -> lock(c, true));
        s.action("DEVICE_UNLOCK", false, c -> lock(c, false));
        s.action("DEVICE_DEL", false, SettingsActions::deleteDevice);
        s.action("CHANGE_STATUS", false, SettingsActions::blockEntry);
        s.action("IS_SMS_CHANGE_PWD", false, c -> Call.ok(profileInt(c, "smsChangePwd")));
        s.action("SET_SMS_CHANGE_PWD", false, c -> setProfile(c, "smsChangePwd", Integer.parseInt(c.need("STATUS"))));
        s.action("SAVE_CODEWORD", false, SettingsActions::saveCodeword);
        s.action("GET_LATIN_FIO", false, SettingsActions::latinFio);
        s.action("GET_DIVISIONS", false, SettingsActions::divisions);
        s.action("SET_DIVISIONS", false, SettingsActions::setDivision);
        s.action("GET_NOTIFY_RCPT", false, c -> recipientsAnswer(c, c.client()));
        s.action("CHANGE_NOTIFY_RCPT", false, SettingsActions::changeRecipient);
    }

    /** Where the bank sends the client's notices: NOTIFY_SMS (phone), NOTIFY_EMAIL, NOTIFY_SYSTEM (pushes). */
    private static JsonObject recipients(Bank.Client client) {
        if (!client.data.has("recipients")) {
            client.data.add("recipients", Json.obj(
                    "NOTIFY_SMS", Json.obj("address", "+7" + client.login(), "status", 1),
                    "NOTIFY_EMAIL", Json.obj("address", Json.str(client.data, "email"), "status", 0),
                    "NOTIFY_SYSTEM", Json.obj("address", "", "status", 1)));
        }
        return client.data.getAsJsonObject("recipients");
    }

    private static JsonObject recipientsAnswer(Call c, Bank.Client client) {
        JsonArray list = new JsonArray();
        synchronized (c.bank) {
            for (java.util.Map.Entry<String, JsonElement> e : recipients(client).entrySet()) {
                JsonObject r = e.getValue().getAsJsonObject();
                list.add(Json.obj("address", Json.str(r, "address"), "status", (int) Json.num(r, "status"), "type", e.getKey()));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("recipients", list);
        return answer;
    }

    /** CHANGE_NOTIFY_RCPT: turns one channel on (1) or off (0), with its address for SMS and e-mail. */
    private static JsonObject changeRecipient(Call c) {
        Bank.Client client = c.client();
        synchronized (c.bank) {
            JsonObject all = recipients(client);
            for (String type : new String[]{"NOTIFY_SMS", "NOTIFY_EMAIL", "NOTIFY_SYSTEM"}) {
                if (!c.fields.containsKey(type)) continue;
                boolean on = "1".equals(c.f(type));
                String address = c.f(type + "_ADDRESS");
                if (on && "NOTIFY_EMAIL".equals(type) && !address.contains("@")) throw new Call.Refusal("Укажите адрес электронной почты");
                JsonObject r = all.getAsJsonObject(type);
                r.addProperty("status", on ? 1 : 0);
                if (!address.isEmpty()) r.addProperty("address", address);
            }
        }
        return recipientsAnswer(c, client);
    }

    /** SAVE_CODEWORD (+OTP): the word the bank asks on the phone. */
    private static JsonObject saveCodeword(Call c) {
        String word = c.need("CODEWORD");
        if (!word.equals(c.f("CODEWORD_CONFIRM"))) throw new Call.Refusal("Кодовые слова не совпадают");
        if (word.length() < 4) throw new Call.Refusal("Кодовое слово должно быть не короче 4 символов");
        c.checkOtp();
        return setProfile(c, "codeword", word);
    }

    /** GET_LATIN_FIO: the client's name in Latin letters, as on a card. */
    private static JsonObject latinFio(Call c) {
        Bank.Client client = c.client();
        JsonObject answer = Call.ok("OK");
        answer.addProperty("lastname", HostRoutes.latin(Json.str(client.data, "lastname")).toUpperCase());
        answer.addProperty("firstname", HostRoutes.latin(Json.str(client.data, "firstname")).toUpperCase());
        answer.addProperty("fio_show", true);
        answer.addProperty("iin", Json.str(client.data, "iin"));
        answer.addProperty("customer", client.fio());
        return answer;
    }

    /** GET_DIVISIONS: the cities whose payment services the client sees ("on") and the rest. */
    private static JsonObject divisions(Call c) {
        Bank.Client client = c.client();
        JsonArray on = new JsonArray();
        JsonArray off = new JsonArray();
        synchronized (c.bank) {
            JsonArray chosen = chosenDivisions(c.bank, client);
            for (JsonElement e : Json.arr(c.bank.seed, "divisions")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject item = Json.obj("id", (int) Json.num(d, "id"), "name", Json.str(d, "name"));
                (chosen.contains(d.get("id")) ? on : off).add(item);
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("on", on);
        answer.add("off", off);
        return answer;
    }

    /** SET_DIVISIONS: OPERATION ADD or DELETE of a city DIVISION. */
    private static JsonObject setDivision(Call c) {
        Bank.Client client = c.client();
        int id = Integer.parseInt(c.need("DIVISION"));
        boolean known = false;
        for (JsonElement e : Json.arr(c.bank.seed, "divisions")) known |= (int) Json.num(e.getAsJsonObject(), "id") == id;
        if (!known) throw new Call.Refusal("Город не найден");
        synchronized (c.bank) {
            JsonArray chosen = chosenDivisions(c.bank, client);
            chosen.remove(new com.google.gson.JsonPrimitive(id));
            if ("ADD".equalsIgnoreCase(c.f("OPERATION"))) chosen.add(id);
        }
        return Call.ok("OK");
    }

    /**
     * The cities the client chose; a client who never chose has the bank's first city. The list
     * then holds what the app sends, even when a removal empties it before an addition.
     */
    static JsonArray chosenDivisions(Bank bank, Bank.Client client) {
        if (!client.data.has("divisions")) {
            Json.arr(client.data, "divisions").add(Json.arr(bank.seed, "divisions").get(0).getAsJsonObject().get("id"));
        }
        return Json.arr(client.data, "divisions");
    }

    /** A date as yyyyMMdd for comparing; takes dd.MM.yyyy, dd.MM.yy and yyyy-MM-dd (time ignored). */
    static String sortable(String date) {
        String d = date.trim().split("[ T]")[0];
        if (d.matches("\\d{4}-\\d{2}-\\d{2}")) return d.replace("-", "");
        String[] p = d.split("\\.");
        if (p.length == 3) {
            String year = p[2].length() == 2 ? "20" + p[2] : p[2];
            return year + p[1] + p[0];
        }
        return d;
    }

    private static JsonObject setProfile(Call c, String field, Object value) {
        Bank.Client client = c.client();
        synchronized (c.bank) {
            client.data.add(field, Json.tree(value));
        }
        return Call.ok("OK");
    }

    private static int profileInt(Call c, String field) {
        JsonObject d = c.client().data;
        return d.has(field) ? d.get(field).getAsInt() : 0;
    }

    private static JsonObject setEmail(Call c) {
        String email = c.need("EMAIL");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Call.Refusal("Неверный адрес электронной почты");
        return setProfile(c, "email", email);
    }

    /** DEVICE_LIST: the client's confirmed devices and which one is this session's. */
    private static JsonObject devices(Call c) {
        Bank.Client client = c.client();
        JsonArray list = new JsonArray();
        String now = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new java.util.Date());
        synchronized (c.bank) {
            for (JsonElement e : client.devices()) {
                JsonObject d = e.getAsJsonObject();
                // this session's device is online now
                if (Json.str(d, "deviceId").equals(c.session().deviceId)) d.addProperty("lastOnline", now);
                boolean locked = d.has("locked") && d.get("locked").getAsBoolean();
                list.add(Json.obj("device_id", Json.str(d, "deviceId"), "os", Json.str(d, "os"),
                        "status", locked ? 0 : 1, "manufacturer", Json.str(d, "manufacturer"),
                        "product", Json.str(d, "name"), "os_version", Json.str(d, "osVersion"),
                        "app_version", Json.str(d, "appVersion"), "last_online", Json.str(d, "lastOnline")));
            }
        }
        JsonObject answer = Call.ok("OK");
        answer.add("list", list);
        answer.addProperty("current_device_id", c.session().deviceId);
        return answer;
    }

    private static JsonObject device(Call c) {
        JsonObject d = c.client().device(c.need("DEVICE_ID"));
        if (d == null) throw new Call.Refusal("Устройство не найдено");
        return d;
    }

    private static JsonObject lock(Call c, boolean locked) {
        if (locked && c.f("DEVICE_ID").equals(c.session().deviceId)) {
            throw new Call.Refusal("Нельзя заблокировать текущее устройство");
        }
        synchronized (c.bank) {
            device(c).addProperty("locked", locked);
        }
        return Call.ok(locked ? "Устройство заблокировано" : "Устройство разблокировано");
    }

    private static JsonObject deleteDevice(Call c) {
        if (c.f("DEVICE_ID").equals(c.session().deviceId)) throw new Call.Refusal("Нельзя удалить текущее устройство");
        synchronized (c.bank) {
            c.client().devices().remove(device(c));
        }
        return Call.ok("Устройство удалено");
    }

    /**
     * CHANGE_STATUS: blocks entry to the app from START_DATE to END_DATE; STATUS=0 without dates (the
     * security screen's block) blocks it from today until the bank lifts it.
     */
    private static JsonObject blockEntry(Call c) {
        Bank.Client client = c.client();
        boolean open = !c.has("START_DATE") && "0".equals(c.f("STATUS"));
        String from = open ? new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()) : c.need("START_DATE");
        String to = open ? "31.12.9999" : c.has("END_DATE") ? c.f("END_DATE") : from;
        if (sortable(to).compareTo(sortable(from)) < 0) throw new Call.Refusal("Дата окончания раньше даты начала");
        synchronized (c.bank) {
            client.data.add("entryBlock", Json.obj("from", from, "to", to));
        }
        return Call.ok("Вход заблокирован с " + from + " по " + to);
    }
}
