// Stand-in for the bank's server (stubs/bank): a plain JDK HTTP server on 127.0.0.1 that answers
// the app's backend calls from the in-memory Bank. Point the app at it with the system property
// starbanking.server = start()'s base URL.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

/** The server: routes, form and multipart parsing, the session cookie, and the answer envelope. */
public final class BankServer {

    /** One form action of the main path. */
    public interface Action {
        JsonObject run(Call call);
    }

    /** Cookie that carries the session after SIGN. */
    static final String COOKIE = "SBSESSION";

    private final Bank bank;
    private final Map<String, Action> actions = new HashMap<>();
    /** Actions answered without a session (the start and login path, public info). */
    private final java.util.Set<String> open = new java.util.HashSet<>();
    /** JSON routes by path suffix. */
    private final Map<String, Action> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BankServer() {
        this(Bank.fromSeed());
    }

    public BankServer(Bank bank) {
        this.bank = bank;
        AuthActions.register(this);
        InfoActions.register(this);
        ProductActions.register(this);
        TransferActions.register(this);
        PaymentActions.register(this);
        ExchangeActions.register(this);
        SettingsActions.register(this);
        FileActions.register(this);
        BranchActions.register(this);
        CreditActions.register(this);
        OpenProductActions.register(this);
        RegularActions.register(this);
        CashbackActions.register(this);
        SafeActions.register(this);
        WesternUnionActions.register(this);
        MoneyboxActions.register(this);
        ReferralActions.register(this);
        InstalmentLimitActions.register(this);
        MulticardActions.register(this);
        AliasActions.register(this);
        WalletActions.register(this);
        InvestActions.register(this);
        HostRoutes.register(this);
    }

    /** Registers a form action; open ones are answered without a session. */
    void action(String name, boolean isOpen, Action action) {
        actions.put(name, action);
        if (isOpen) open.add(name);
    }

    /** Registers a JSON route by the end of its path (e.g. "/api/v1/main/card"). */
    void route(String pathEnd, Action action) {
        routes.put(pathEnd, action);
    }

    public Bank bank() {
        return bank;
    }

    /** The last one-time code the server made (also in the log). */
    public String lastOtp() {
        return bank.lastOtp();
    }

    /** Starts on 127.0.0.1 with a free port and returns the base URL, e.g. http://127.0.0.1:41234. */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", this::handle);
            executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "bank-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            Bank.LOG.info("bank stand-in listening on " + baseUrl());
        }
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        Call call = new Call(bank);
        call.baseUrl = baseUrl();
        String path = ex.getRequestURI().getPath();
        try {
            call.session = bank.session(cookie(ex));
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery().getBytes(StandardCharsets.ISO_8859_1), call);
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, call);
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                call.json = Call.parse(new String(body, StandardCharsets.UTF_8));
            } else {
                parseForm(body, call);
            }
            answer = dispatch(path, ex.getRequestHeaders().getFirst("Session-Code"), call);
            if (answer == null) {
                send(ex, 404, Json.obj("success", false, "reason", "Нет такого адреса: " + path), call);
                return;
            }
        } catch (Call.NoSession e) {
            answer = Json.obj("success", false, "reason", e.getMessage(), "timeout", "Y", "code", "2");
        } catch (Call.Refusal e) {
            answer = Json.obj("success", false, "reason", e.getMessage());
        } catch (RuntimeException e) {
            Bank.LOG.log(Level.WARNING, "stand-in failed on " + path + " " + call.fields, e);
            answer = Json.obj("success", false, "reason", "Внутренняя ошибка: " + e);
        }
        send(ex, 200, answer, call);
    }

    private JsonObject dispatch(String path, String sessionCode, Call call) {
        if (path.endsWith("!pkg_w_mb_main.operation")) {
            String name = call.action();
            Action action = actions.get(name);
            Bank.LOG.fine("action " + name + " " + call.fields.keySet());
            if (action == null) throw new Call.Refusal("Операция " + name + " не поддерживается");
            if (!open.contains(name)) call.session();
            return action.run(call);
        }
        for (Map.Entry<String, Action> r : routes.entrySet()) {
            if (path.endsWith(r.getKey())) {
                if (call.session == null && sessionCode != null) call.session = bank.sessionByCode(sessionCode);
                return r.getValue().run(call);
            }
        }
        // a picture the seed names, unless a route above serves the path (the referral offer's PDF)
        if (path.startsWith("/resources/")) return HostRoutes.picture(path.substring(path.lastIndexOf('/') + 1));
        return null;
    }

    private void send(HttpExchange ex, int status, JsonElement answer, Call call) throws IOException {
        if (call.newCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.newCookie + "; Path=/; HttpOnly");
        } else if (call.dropCookie) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
        }
        byte[] out;
        if (answer.isJsonObject() && answer.getAsJsonObject().has(HostRoutes.LOCATION)) {
            ex.getResponseHeaders().add("Location", Json.str(answer.getAsJsonObject(), HostRoutes.LOCATION));
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        }
        if (answer.isJsonObject() && answer.getAsJsonObject().has(HostRoutes.RAW)) {
            JsonObject raw = answer.getAsJsonObject();
            out = java.util.Base64.getDecoder().decode(Json.str(raw, HostRoutes.RAW));
            ex.getResponseHeaders().add("Content-Type", Json.str(raw, "contentType"));
        } else {
            out = Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Form fields, percent-encoded in cp1251 as the app's EncodingInterceptor sends them; a body
     * whose decoded bytes are valid UTF-8 with non-ASCII letters (a client without that
     * interceptor) is read as UTF-8.
     */
    static void parseForm(byte[] body, Call call) throws UnsupportedEncodingException {
        String text = new String(body, StandardCharsets.ISO_8859_1).trim();
        if (text.isEmpty()) return;
        String charset = "windows-1251";
        byte[] raw = URLDecoder.decode(text, "ISO-8859-1").getBytes(StandardCharsets.ISO_8859_1);
        if (isUtf8WithNonAscii(raw)) charset = "UTF-8";
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            call.fields.put(URLDecoder.decode(kv[0], charset), kv.length > 1 ? URLDecoder.decode(kv[1], charset) : "");
        }
    }

    private static boolean isUtf8WithNonAscii(byte[] raw) {
        boolean nonAscii = false;
        for (byte b : raw) if (b < 0) nonAscii = true;
        if (!nonAscii) return false;
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(raw));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    /** multipart/form-data: text parts become fields, file parts go to call.files by part name. */
    static void parseMultipart(byte[] body, String type, Call call) {
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Call.Refusal("Нет границы multipart");
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : latin.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                call.files.put(name.group(1), bytes);
            } else {
                call.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Runs the stand-in alone until killed; prints the base URL. */
    public static void main(String[] args) throws IOException {
        BankServer s = new BankServer();
        System.out.println(s.start());
    }
}
