// Stand-in for the bank's server (stubs/bank): one request to the stand-in, as its handlers see it.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

/** One request: its fields (any case), the bank, and the caller's session (null when none). */
public final class Call {

    /** Thrown by a handler to answer success=false with the message as reason. */
    public static final class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** Thrown when the action needs a session and there is none: answered with timeout. */
    public static final class NoSession extends RuntimeException {
        public NoSession() {
            super("Сессия истекла");
        }
    }

    public final Bank bank;
    /** The server's base URL, for links the app opens (e.g. the 3-D Secure page). */
    public String baseUrl = "";
    public final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** JSON body of the JSON routes, null for form posts. */
    public JsonObject json;
    Bank.Session session;
    /** Session cookie to set on the answer, null for none. */
    String newCookie;
    boolean dropCookie;

    Call(Bank bank) {
        this.bank = bank;
    }

    public String action() {
        return f("ACTION");
    }

    /** The field, or "" when absent. */
    public String f(String name) {
        String v = fields.get(name);
        if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v == null ? "" : v.trim();
    }

    public boolean has(String name) {
        return !f(name).isEmpty();
    }

    /** A field that must be there. */
    public String need(String name) {
        String v = f(name);
        if (v.isEmpty()) throw new Refusal("Не заполнено поле " + name);
        return v;
    }

    public double amount(String name) {
        String v = need(name).replace(" ", "").replace(',', '.');
        try {
            double d = Double.parseDouble(v);
            if (d <= 0) throw new Refusal("Сумма должна быть больше нуля");
            return d;
        } catch (NumberFormatException e) {
            throw new Refusal("Неверная сумма: " + v);
        }
    }

    public long id(String name) {
        String v = need(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new Refusal("Неверный идентификатор: " + v);
        }
    }

    /** The signed-in session; answers timeout without one. */
    public Bank.Session session() {
        if (session == null || !session.authorized) throw new NoSession();
        return session;
    }

    public Bank.Client client() {
        return bank.client(session().login);
    }

    /** Checks VERIFY_CODE against the last code SEND_OTP gave this caller, and uses it up. */
    public void checkOtp() {
        bank.checkOtp(otpOwner(), need("VERIFY_CODE"));
    }

    /** Whose one-time code this is: the session, else the TOKEN or KEY the caller carries. */
    String otpOwner() {
        if (session != null && session.authorized) return "session:" + session.id;
        if (has("TOKEN")) return "token:" + f("TOKEN");
        if (has("KEY")) return "key:" + f("KEY");
        return "anonymous";
    }

    public static JsonObject ok(Object reason) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("reason", Json.tree(reason));
        return o;
    }

    public static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
