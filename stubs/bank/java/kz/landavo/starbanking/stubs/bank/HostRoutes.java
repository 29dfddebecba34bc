// Stand-in for the bank's server (stubs/bank): the card processor and push hosts, the PDF
// documents (statements, receipts) the main host sends as raw bodies, and the pictures it serves.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

final class HostRoutes {

    /** Marks an answer that is sent as raw bytes (base64 here) instead of JSON. */
    static final String RAW = "__raw";
    /** Marks an answer that redirects the browser (302) to the URL it holds. */
    static final String LOCATION = "__location";
    private static final SecureRandom RANDOM = new SecureRandom();

    private HostRoutes() {
    }

    static void register(BankServer s) {
        s.route("/api/v1/main/card", HostRoutes::cardRequisites);
        s.route("/api/v1/main/card/cvv", HostRoutes::cardCvv);
        s.route("/api/v1/main/card/cvv/dynamic/on", c -> switchCvv(c, true));
        s.route("/api/v1/main/card/cvv/dynamic/off", c -> switchCvv(c, false));
        s.route("/bcc/umg/setDelivered", c -> push(c, "delivered"));
        s.route("/bcc/umg/setRead", c -> push(c, "read"));
    }

    /**
     * GET /resources/.../name: the picture of that name that the seed names (an offer's banner, a
     * partner's social icon), from stubs/bank/images; null (no such address) for another name.
     */
    static JsonObject picture(String name) {
        if (!name.endsWith(".png")) return null;
        try (InputStream in = HostRoutes.class.getResourceAsStream("/images/" + name)) {
            if (in == null) return null;
            JsonObject raw = new JsonObject();
            raw.addProperty(RAW, Base64.getEncoder().encodeToString(in.readAllBytes()));
            raw.addProperty("contentType", "image/png");
            return raw;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client's card whose acc_id is idn (query or body), with its processor record. */
    private static JsonObject secretOf(Call c) {
        Bank.Client client = c.client();
        String idn = c.need("idn");
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(client.products(), "card")) {
                if (Json.str(e.getAsJsonObject(), "acc_id").equals(idn)) {
                    JsonObject secret = c.bank.cardSecret(idn);
                    if (secret != null) return secret;
                }
            }
        }
        throw new Call.Refusal("Карта не найдена");
    }

    private static JsonObject okCode() {
        return Json.obj("code", "0", "reason", "OK");
    }

    /** GET v1/main/card?idn: full number, expiry, holder and the CVV mode. */
    private static JsonObject cardRequisites(Call c) {
        JsonObject s = secretOf(c);
        JsonObject answer = okCode();
        answer.addProperty("pan", Json.str(s, "pan"));
        answer.addProperty("exp", Json.str(s, "exp"));
        answer.addProperty("holder", Json.str(s, "holder"));
        // the app's codes: D(ynamic) / S(tatic)
        answer.addProperty("CVVType", "DYNAMIC".equals(Json.str(s, "cvvType")) ? "D" : "S");
        return answer;
    }

    /** GET v1/main/card/cvv?idn: the static CVV, or a new one each time when it is dynamic. */
    private static JsonObject cardCvv(Call c) {
        JsonObject s = secretOf(c);
        JsonObject answer = okCode();
        synchronized (c.bank) {
            if ("DYNAMIC".equals(Json.str(s, "cvvType"))) s.addProperty("dynamicCvv", String.format("%03d", RANDOM.nextInt(1000)));
            answer.addProperty("cvv", "DYNAMIC".equals(Json.str(s, "cvvType")) ? Json.str(s, "dynamicCvv") : Json.str(s, "cvv"));
        }
        return answer;
    }

    private static JsonObject switchCvv(Call c, boolean on) {
        JsonObject s = secretOf(c);
        synchronized (c.bank) {
            s.addProperty("cvvType", on ? "DYNAMIC" : "STATIC");
        }
        return okCode();
    }

    /** Push host: marks the push uid delivered or read. */
    private static JsonObject push(Call c, String state) {
        // the push's id: "uid", else the body's first text value
        String uid = c.f("uid");
        if (uid.isEmpty() && c.json != null) {
            for (java.util.Map.Entry<String, JsonElement> e : c.json.entrySet()) {
                if (uid.isEmpty() && e.getValue().isJsonPrimitive()) uid = e.getValue().getAsString();
            }
        }
        if (uid.isEmpty()) throw new Call.Refusal("Не указан идентификатор уведомления");
        synchronized (c.bank) {
            c.bank.seedMap("pushes").addProperty(uid, state);
        }
        return Json.obj("status", "OK", "data", uid);
    }

    /** An HTML page as a raw answer. */
    static JsonObject html(String html) {
        JsonObject raw = new JsonObject();
        raw.addProperty(RAW, Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
        raw.addProperty("contentType", "text/html; charset=utf-8");
        return raw;
    }

    /** A one-page PDF with the lines (Latin-1 text), as a raw answer. */
    static JsonObject pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : lines) {
            String ascii = transliterate(line).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(ascii).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        JsonObject raw = new JsonObject();
        raw.addProperty(RAW, Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1)));
        raw.addProperty("contentType", "application/pdf");
        return raw;
    }

    private static final String CYR = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LAT = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o",
        "p", "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

    /** Cyrillic letters in Latin ones (names on cards, PDF text). */
    static String latin(String s) {
        return transliterate(s);
    }

    /** The base-14 PDF font has no Cyrillic, so names are written in Latin letters. */
    private static String transliterate(String s) {
        StringBuilder out = new StringBuilder();
        for (char ch : s.toCharArray()) {
            int i = CYR.indexOf(Character.toLowerCase(ch));
            if (i >= 0) {
                String l = LAT[i];
                out.append(Character.isUpperCase(ch) && !l.isEmpty() ? Character.toUpperCase(l.charAt(0)) + l.substring(1) : l);
            } else {
                out.append(ch < 256 ? ch : '?');
            }
        }
        return out.toString();
    }
}
