// Stand-in for the bank's server (stubs/bank): the in-memory bank that its handlers work on,
// seeded from bank-seed.json.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** The bank's state: clients with their devices and products, history, and reference data. */
public final class Bank {

    static final Logger LOG = Logger.getLogger("bank-stand-in");
    /** Product lists of ACCOUNTS_INFO, by their key in the answer. */
    static final String[] KINDS = {"card", "current", "dep", "loan", "metal", "broker", "safe", "cashback"};

    /** A client: the seed's "clients" entry, with its products in the shape ACCOUNTS_INFO answers. */
    public static final class Client {
        public final JsonObject data;

        Client(JsonObject data) {
            this.data = data;
        }

        public String login() {
            return Json.str(data, "login");
        }

        public JsonObject products() {
            if (!data.has("products")) data.add("products", new JsonObject());
            return data.getAsJsonObject("products");
        }

        public JsonArray devices() {
            return Json.arr(data, "devices");
        }

        JsonObject device(String deviceId) {
            for (JsonElement e : devices()) {
                if (Json.str(e.getAsJsonObject(), "deviceId").equals(deviceId)) return e.getAsJsonObject();
            }
            return null;
        }

        String fio() {
            return (Json.str(data, "lastname") + " " + Json.str(data, "firstname") + " "
                    + Json.str(data, "middlename")).trim();
        }
    }

    /** A session, held by the cookie the server sets at SIGN. */
    public static final class Session {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public volatile String login;
        public final String deviceId;
        public volatile boolean authorized;
        public volatile String sessionCode;
        volatile long lastSeen = System.currentTimeMillis();

        Session(String login, String deviceId) {
            this.login = login;
            this.deviceId = deviceId;
        }
    }

    /** A product found by id, with its owner and its list in ACCOUNTS_INFO. */
    public static final class Found {
        public final Client owner;
        public final String kind;
        public final JsonObject product;

        Found(Client owner, String kind, JsonObject product) {
            this.owner = owner;
            this.kind = kind;
            this.product = product;
        }

        public String currency() {
            String c = Json.str(product, "currency");
            return c.isEmpty() ? "KZT" : c;
        }

        public double balance() {
            return Json.num(product, "balance");
        }
    }

    public final JsonObject seed;
    final List<Client> clients = new ArrayList<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Device confirmation tokens of SIGN from an unknown device: token -> {login, deviceId}. */
    final Map<String, JsonObject> deviceTokens = new LinkedHashMap<>();
    /** Pending one-time codes by owner (see Call.otpOwner). */
    final Map<String, String> otps = new LinkedHashMap<>();
    /** Operation history, newest last; each entry is a transaction the handlers wrote. */
    final JsonArray history;
    final List<String> otpLog = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();
    private volatile String lastOtp;

    Bank(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : Json.arr(seed, "clients")) clients.add(new Client(e.getAsJsonObject()));
        history = Json.arr(seed, "history");
        long max = 100000;
        for (Client c : clients) {
            for (String kind : KINDS) {
                for (JsonElement p : Json.arr(c.products(), kind)) max = Math.max(max, Json.id(p.getAsJsonObject()));
            }
        }
        for (JsonElement h : history) max = Math.max(max, Json.id(h.getAsJsonObject()));
        ids.set(max + 1);
        // a seed card with expires_in_months expires that many months from today: its exp_date as the
        // app reads it (MM.yyyy), its processor record's expiry as printed on the card (MM/yy)
        for (Client c : clients) {
            for (JsonElement e : Json.arr(c.products(), "card")) {
                JsonObject card = e.getAsJsonObject();
                if (!card.has("expires_in_months")) continue;
                java.util.Calendar exp = java.util.Calendar.getInstance();
                exp.add(java.util.Calendar.MONTH, card.remove("expires_in_months").getAsInt());
                card.addProperty("exp_date", new SimpleDateFormat("MM.yyyy").format(exp.getTime()));
                JsonObject secret = cardSecret(Json.str(card, "acc_id"));
                if (secret != null) secret.addProperty("exp", new SimpleDateFormat("MM/yy").format(exp.getTime()));
            }
        }
    }

    /** Reads the seed from the classpath (test resource) or, failing that, from stubs/bank. */
    static Bank fromSeed() {
        try (InputStream in = Bank.class.getResourceAsStream("/bank-seed.json")) {
            if (in != null) {
                return new Bank(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            Path file = Paths.get("stubs", "bank", "bank-seed.json");
            return new Bank(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("bank-seed.json not readable", e);
        }
    }

    // region clients, sessions, codes

    public synchronized Client client(String login) {
        for (Client c : clients) if (c.login().equals(login)) return c;
        return null;
    }

    public synchronized Client clientByIin(String iin) {
        for (Client c : clients) if (Json.str(c.data, "iin").equals(iin)) return c;
        return null;
    }

    synchronized Session openSession(String login, String deviceId) {
        Session s = new Session(login, deviceId);
        sessions.put(s.id, s);
        return s;
    }

    /** The session of the cookie; one idle longer than the seed's sessionMinutes has ended. */
    synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s == null) return null;
        long idle = (long) (Json.num(seed, "sessionMinutes") * 60_000);
        if (idle > 0 && System.currentTimeMillis() - s.lastSeen > idle) {
            sessions.remove(id);
            return null;
        }
        s.lastSeen = System.currentTimeMillis();
        return s;
    }

    /** Ends every session, as the bank's server does when it restarts; the next call answers timeout. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The signed-in session whose CONNECT code the JSON hosts get as header Session-Code. */
    synchronized Session sessionByCode(String code) {
        for (Session s : sessions.values()) if (s.authorized && code.equals(s.sessionCode)) return s;
        return null;
    }

    synchronized void closeSession(Session s) {
        if (s != null) sessions.remove(s.id);
    }

    /** Makes a new random code for the owner, logs it and keeps it for checkOtp. */
    public synchronized String newOtp(String owner, String what) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(owner, code);
        lastOtp = code;
        String line = "OTP " + code + " for " + owner + " (" + what + ")";
        otpLog.add(line);
        LOG.info(line);
        String login = loginOf(owner);
        if (!login.isEmpty()) message(login, "Код подтверждения: " + code + ". Никому не сообщайте его.");
        return code;
    }

    /** The login a code owner stands for ("" when unknown). */
    private String loginOf(String owner) {
        if (owner.startsWith("session:")) {
            Session s = sessions.get(owner.substring(8));
            return s == null ? "" : s.login;
        }
        if (owner.startsWith("token:")) {
            JsonObject t = deviceTokens.get(owner.substring(6));
            return t == null ? "" : Json.str(t, "login");
        }
        if (owner.startsWith("key:")) {
            JsonObject k = seedMap("recoveryKeys").getAsJsonObject(owner.substring(4));
            return k == null ? "" : Json.str(k, "login");
        }
        return "";
    }

    /** An SMS the bank sends the client (MSG_HISTORY shows them). */
    public synchronized void message(String login, String text) {
        String now = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
        Json.arr(seed, "messages").add(Json.obj("login", login, "address", "+7" + login, "message", text, "created", now,
                "sended", now, "provider", "SMS", "channel", "SMS", "status", 1));
    }

    /** A notification in the client's inbox (GET_NOTIFY). */
    synchronized void notify(String login, String type, String content, String data) {
        Json.arr(seed, "notifications").add(Json.obj("id", nextId(), "login", login, "type", type, "content", content,
                "content_type", "TEXT", "isTransfer3P", "TRANSFER".equals(type) ? 1 : 0, "destination_id", "", "data", data));
    }

    /** The last code SEND_OTP (or SIGN from a new device) made; what the client would get by SMS. */
    public String lastOtp() {
        return lastOtp;
    }

    public synchronized List<String> otpLog() {
        return new ArrayList<>(otpLog);
    }

    synchronized void checkOtp(String owner, String code) {
        String expected = otps.get(owner);
        if (expected == null) throw new Call.Refusal("Код подтверждения не запрашивался");
        if (!expected.equals(code)) throw new Call.Refusal("Неверный код подтверждения");
        otps.remove(owner);
    }

    String randomToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    long nextId() {
        return ids.getAndIncrement();
    }

    /** A named object of the seed that handlers keep their own state in (created when missing). */
    public synchronized JsonObject seedMap(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            seed.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** A list of the seed (e.g. the app components GET_APP_COMPONENT answers). */
    public synchronized JsonArray seedList(String name) {
        return Json.arr(seed, name);
    }


    /** Turns the server's feature switch (GET_APP_COMPONENT's status) on or off, e.g. "GPay". */
    public synchronized void setComponent(String name, boolean on) {
        for (JsonElement e : Json.arr(seed, "components")) {
            if (name.equals(Json.str(e.getAsJsonObject(), "name"))) e.getAsJsonObject().addProperty("status", on ? 1 : 0);
        }
    }
    // endregion

    // region products and money

    /** The client's products, each card followed by the current accounts linked to it (held only under the card). */
    static List<Found> productsOf(Client c) {
        List<Found> out = new ArrayList<>();
        for (String kind : KINDS) {
            for (JsonElement e : Json.arr(c.products(), kind)) {
                out.add(new Found(c, kind, e.getAsJsonObject()));
                if (!"card".equals(kind)) continue;
                for (JsonElement a : Json.arr(e.getAsJsonObject(), "multiaccs")) out.add(new Found(c, "current", a.getAsJsonObject()));
            }
        }
        return out;
    }

    public synchronized Found find(long id) {
        for (Client c : clients) {
            for (Found f : productsOf(c)) if (Json.id(f.product) == id) return f;
        }
        return null;
    }

    /** A product of this client by id, refusing others' products. */
    synchronized Found own(Client client, long id) {
        Found f = find(id);
        if (f == null || f.owner != client) throw new Call.Refusal("Счёт не найден");
        return f;
    }

    /** A product by IBAN (account20) or card number (card_num, digits only compared). */
    public synchronized Found findByNumber(String number) {
        String digits = number.replaceAll("[^0-9A-Za-z*]", "");
        for (Client c : clients) {
            for (Found f : productsOf(c)) {
                if (Json.str(f.product, "account20").equalsIgnoreCase(digits)) return f;
                String pan = panOf(f.product);
                if (!pan.isEmpty() && pan.equals(digits)) return f;
            }
        }
        return null;
    }

    /** The full card number the card processor knows for a card ("" when none). */
    String panOf(JsonObject card) {
        JsonObject secrets = seed.getAsJsonObject("cardSecrets");
        JsonObject s = secrets == null ? null : secrets.getAsJsonObject(Json.str(card, "acc_id"));
        return s == null ? "" : Json.str(s, "pan");
    }

    public JsonObject cardSecret(String idn) {
        JsonObject secrets = seed.getAsJsonObject("cardSecrets");
        return secrets == null ? null : secrets.getAsJsonObject(idn);
    }

    synchronized void debit(Found f, double amount) {
        if (!"00".equals(Json.str(f.product, "card_status")) && "card".equals(f.kind)) {
            throw new Call.Refusal("Карта заблокирована");
        }
        double balance = f.balance();
        if (balance + 1e-9 < amount) throw new Call.Refusal("Недостаточно средств на счёте");
        f.product.addProperty("balance", Json.money(balance - amount));
        if (f.product.has("own_balance")) f.product.addProperty("own_balance", balance - amount);
    }

    synchronized void credit(Found f, double amount) {
        double balance = f.balance();
        // a credit's balance is what the client owes: money paid into it lowers the debt
        if ("loan".equals(f.kind)) amount = -amount;
        f.product.addProperty("balance", Json.money(balance + amount));
        if (f.product.has("own_balance")) f.product.addProperty("own_balance", balance + amount);
    }

    /** The rate entry of a currency in the seed's "rates" (RATE_EO), null for KZT or unknown. */
    synchronized JsonObject rate(String currency) {
        for (JsonElement e : Json.arr(seed, "rates")) {
            if (Json.str(e.getAsJsonObject(), "currency").equals(currency)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Converts an amount: the bank buys the source currency and sells the target one. */
    synchronized double convert(double amount, String from, String to) {
        if (from.equals(to)) return amount;
        double kzt = amount;
        if (!"KZT".equals(from)) {
            JsonObject r = rate(from);
            if (r == null) throw new Call.Refusal("Нет курса для " + from);
            kzt = amount * Json.num(r, "purchase");
        }
        if ("KZT".equals(to)) return round(kzt);
        JsonObject r = rate(to);
        if (r == null) throw new Call.Refusal("Нет курса для " + to);
        return round(kzt / Json.num(r, "sell"));
    }

    /** What the debit side pays, in its currency, for the credit side to get amountCr. */
    synchronized double costOf(double amountCr, String dbCurrency, String crCurrency) {
        if (dbCurrency.equals(crCurrency)) return amountCr;
        double kzt = amountCr;
        if (!"KZT".equals(crCurrency)) {
            JsonObject r = rate(crCurrency);
            if (r == null) throw new Call.Refusal("Нет курса для " + crCurrency);
            kzt = amountCr * Json.num(r, "sell");
        }
        if ("KZT".equals(dbCurrency)) return round(kzt);
        JsonObject r = rate(dbCurrency);
        if (r == null) throw new Call.Refusal("Нет курса для " + dbCurrency);
        return round(kzt / Json.num(r, "purchase"));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /**
     * Writes one operation to the history and returns it. accountId is the debited (or, for
     * incoming money, the credited) product; amount is signed from that product's side.
     */
    public synchronized JsonObject record(long accountId, String type, String title, double amount, String currency,
                                   double fee, JsonObject details) {
        JsonObject t = new JsonObject();
        long id = nextId();
        t.addProperty("id", id);
        t.addProperty("account_id", accountId);
        t.addProperty("type", type);
        t.addProperty("title", title);
        t.addProperty("amount", amount);
        t.addProperty("currency", currency);
        t.addProperty("fee", fee);
        t.addProperty("status", "SUCCESS");
        t.addProperty("state", 1);
        t.addProperty("side", amount < 0 ? "db" : "cr");
        Date now = new Date();
        t.addProperty("date", new SimpleDateFormat("dd.MM.yyyy").format(now));
        t.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(now));
        t.addProperty("millis", now.getTime());
        if (details != null) t.add("details", details);
        history.add(t);
        return t;
    }

    synchronized JsonObject transaction(long id) {
        for (JsonElement e : history) if (Json.id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        return null;
    }

    /** The client's operations, newest first. */
    synchronized List<JsonObject> historyOf(Client client) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject t = history.get(i).getAsJsonObject();
            Found f = find((long) Json.num(t, "account_id"));
            if (f != null && f.owner == client) out.add(t);
        }
        return out;
    }

    // endregion
}
