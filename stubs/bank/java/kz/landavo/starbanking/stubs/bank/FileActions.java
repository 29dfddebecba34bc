// Stand-in for the bank's server (stubs/bank): multipart uploads (identification documents, images)
// and the identification (eKYC) status they lead to.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonObject;

final class FileActions {

    private FileActions() {
    }

    static void register(BankServer s) {
        s.action("UPLOAD_DOC", false, FileActions::uploadDoc);
        s.action("UPLOAD_FILE", false, FileActions::uploadFile);
        s.action("SEND_TO_VERIFY", false, FileActions::sendToVerify);
        s.action("GET_VERIFY_STATUS", false, FileActions::verifyStatus);
    }

    private static byte[] file(Call c) {
        if (c.files.isEmpty()) throw new Call.Refusal("Файл не получен");
        byte[] bytes = c.files.values().iterator().next();
        if (bytes.length == 0) throw new Call.Refusal("Файл пустой");
        return bytes;
    }

    private static JsonObject docs(Call c) {
        JsonObject all = c.bank.seedMap("documents");
        String login = c.session().login;
        if (!all.has(login)) all.add(login, new JsonObject());
        return all.getAsJsonObject(login);
    }

    /** UPLOAD_DOC: one identification document or selfie of the part "type". */
    private static JsonObject uploadDoc(Call c) {
        byte[] bytes = file(c);
        String type = c.need("type");
        synchronized (c.bank) {
            docs(c).add(type, Json.obj("size", bytes.length, "status", "UPLOADED"));
        }
        return Call.ok("Документ загружен");
    }

    /** UPLOAD_FILE: an image or document kept by the bank; answers its id. */
    private static JsonObject uploadFile(Call c) {
        byte[] bytes = file(c);
        long id = c.bank.nextId();
        synchronized (c.bank) {
            c.bank.seedMap("files").add(String.valueOf(id), Json.obj("login", c.session().login, "size", bytes.length,
                    "data", MoneyboxActions.encode(bytes)));
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("image_id", id);
        return answer;
    }

    /** UPLOAD_DOC's types as the app tags them: the selfie, and the identity document's sides in one picture. */
    private static final String SELFIE = "3004";
    private static final String DOCUMENT = "3011";

    /** SEND_TO_VERIFY: with the selfie and the document uploaded, the client becomes identified. */
    private static JsonObject sendToVerify(Call c) {
        Bank.Client client = c.client();
        synchronized (c.bank) {
            if (!docs(c).has(SELFIE)) throw new Call.Refusal("Загрузите селфи");
            if (!docs(c).has(DOCUMENT)) throw new Call.Refusal("Загрузите удостоверение личности");
            client.data.addProperty("verified_client", true);
        }
        return Call.ok("Документы отправлены на проверку");
    }

    private static JsonObject verifyStatus(Call c) {
        Bank.Client client = c.client();
        boolean verified = !client.data.has("verified_client") || client.data.get("verified_client").getAsBoolean();
        JsonObject answer = Call.ok("OK");
        answer.addProperty("verified_client", verified);
        answer.addProperty("need_identify", !verified);
        return answer;
    }
}
