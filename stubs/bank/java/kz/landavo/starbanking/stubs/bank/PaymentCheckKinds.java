// Stand-in for the bank's server (stubs/bank): the providers' online checks of kinds 4 (Kazakhtelecom),
// 5 (choose a contract), 6 (Onay card), 12 (specifying) and 75 (parking) for PaymentActions' ONLINE_CHECK
// and PAYS, from what the providers know of each requisite (the seed's "providerChecks", by SERVICE_CODE:requisite).
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PaymentCheckKinds {

    private PaymentCheckKinds() {
    }

    private static int type(JsonObject s) {
        return (int) Json.num(s, "check_type");
    }

    static boolean handles(JsonObject s) {
        int type = type(s);
        return type == 4 || type == 5 || type == 6 || type == 12 || type == 75;
    }

    /** The provider's record of the requisite; an unknown one is refused with the provider's word. */
    private static JsonObject record(Call c, JsonObject s, String requisite) {
        JsonObject r = c.bank.seedMap("providerChecks").getAsJsonObject(Json.str(s, "code") + ":" + requisite);
        if (r == null) throw new Call.Refusal(Json.str(s, "unknown_requisite"));
        return r;
    }

    /** ONLINE_CHECK: the answer to the requisite (the form's first field) in the shape the kind's check class reads. */
    static JsonObject answer(Call c, JsonObject s, String requisite, JsonObject answer) {
        JsonObject r = record(c, s, requisite);
        synchronized (c.bank) {
            switch (type(s)) {
                case 5:
                case 12: {
                    // the requisite's contracts by number (amount in whole tenge); choosing names the pick CONTRACT for PAYS,
                    // specifying pays the one account the provider's answer names
                    JsonArray contracts = Json.arr(r, "contracts");
                    JsonObject accounts = new JsonObject();
                    for (JsonElement e : contracts) {
                        JsonObject k = e.getAsJsonObject();
                        accounts.add(Json.str(k, "num"), Json.obj("name", Json.str(k, "name"), "num", Json.str(k, "invoice"),
                                "param_desc", type(s) == 5 ? "Договор" : "Лицевой счёт",
                                "param_name", "CONTRACT", "amount", Math.round(Json.num(k, "debt")), "date", Json.str(k, "date")));
                    }
                    answer.addProperty("owner", Json.str(r, "owner"));
                    answer.add("accounts", accounts);
                    answer.addProperty("answer", type(s) == 5 ? requisite : Json.str(contracts.get(0).getAsJsonObject(), "num"));
                    break;
                }
                case 6:
                    answer.add("accounts", Json.obj("id", requisite, "name", Json.str(r, "name"), "address", Json.str(r, "address"),
                            "balance", Json.num(r, "balance")));
                    answer.addProperty("answer", requisite);
                    break;
                case 75:
                    // the unpaid parking, named for PAYS by answer_name
                    if (Json.num(r, "debt") <= 0) throw new Call.Refusal(Json.str(s, "unknown_requisite"));
                    answer.addProperty("amount", Json.num(r, "debt"));
                    answer.addProperty("answer", Json.str(r, "session"));
                    answer.addProperty("answer_name", "parking_session");
                    break;
                default: {
                    // Kazakhtelecom: the subscriber (IN) and the account to pay (OUT), and the month's "name:value" lines
                    double debt = Bank.round(Json.num(r, "accrued") - Json.num(r, "paid"));
                    JsonArray params = new JsonArray();
                    params.add(Json.obj("desc", "Абонент", "value", Json.str(r, "owner"), "name", "FIO", "order", "IN"));
                    params.add(Json.obj("desc", "Лицевой счёт", "value", Json.str(r, "account"), "name", "LSCHET", "order", "OUT"));
                    JsonArray info = new JsonArray();
                    info.add(Json.obj("more", "Начислено:" + Json.money(Json.num(r, "accrued"))));
                    info.add(Json.obj("more", "Оплачено:" + Json.money(Json.num(r, "paid"))));
                    answer.addProperty("owner", Json.str(r, "owner"));
                    answer.addProperty("debt", debt);
                    answer.add("params", params);
                    answer.add("info", info);
                    answer.addProperty("answer", requisite);
                }
            }
        }
        return answer;
    }

    /**
     * PAYS: checks what the check handed on against the provider's record, keeps it in the payment's
     * details ("check"), and returns what settles the payment at the provider once the money is debited.
     */
    static Runnable pay(Call c, JsonObject s, String requisite, double amount, JsonObject details) {
        JsonObject r = record(c, s, requisite);
        JsonObject handedOn = new JsonObject();
        details.add("check", handedOn);
        synchronized (c.bank) {
            switch (type(s)) {
                case 5:
                case 12: {
                    String num = type(s) == 5 ? c.need("CONTRACT") : c.need("ANSWER");
                    JsonObject contract = null;
                    for (JsonElement e : Json.arr(r, "contracts")) {
                        if (Json.str(e.getAsJsonObject(), "num").equals(num)) contract = e.getAsJsonObject();
                    }
                    if (contract == null) throw new Call.Refusal("Договор " + num + " не найден у поставщика");
                    handedOn.addProperty(type(s) == 5 ? "CONTRACT" : "ANSWER", num);
                    JsonObject paid = contract;
                    return () -> paid.addProperty("debt", Math.max(0, Bank.round(Json.num(paid, "debt") - amount)));
                }
                case 6:
                    if (!c.f("ANSWER").equals(requisite)) throw new Call.Refusal(Json.str(s, "unknown_requisite"));
                    handedOn.addProperty("ANSWER", requisite);
                    return () -> r.addProperty("balance", Bank.round(Json.num(r, "balance") + amount));
                case 75:
                    if (!c.f("PARKING_SESSION").equals(Json.str(r, "session")) || Json.num(r, "debt") <= 0) throw new Call.Refusal(Json.str(s, "unknown_requisite"));
                    if (Math.abs(Json.num(r, "debt") - amount) > 0.005) {
                        throw new Call.Refusal("Сумма не совпадает с задолженностью за парковку " + Json.money(Json.num(r, "debt")));
                    }
                    handedOn.addProperty("PARKING_SESSION", Json.str(r, "session"));
                    return () -> r.addProperty("debt", 0.0);
                default:
                    if (!c.f("LSCHET").equals(Json.str(r, "account"))) throw new Call.Refusal("Лицевой счёт не найден у поставщика");
                    handedOn.addProperty("LSCHET", Json.str(r, "account"));
                    return () -> r.addProperty("paid", Bank.round(Json.num(r, "paid") + amount));
            }
        }
    }
}
