// Stand-in for the bank's server (stubs/bank): sign-in, devices, one-time codes, fast-auth codes,
// password and registration actions.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AuthActions {

    private AuthActions() {
    }

    static void register(BankServer s) {
        s.action("SIGN", true, AuthActions::sign);
        s.action("SEND_OTP", true, AuthActions::sendOtp);
        s.action("CONNECT", false, AuthActions::connect);
        s.action("LOGOUT", true, AuthActions::logout);
        s.action("LOGOUT_DEVICE", true, AuthActions::logoutDevice);
        s.action("SET_SECURE_CODE", false, AuthActions::setSecureCode);
        s.action("DELETE_SECURE_CODE", true, AuthActions::deleteSecureCode);
        s.action("CHANGE_PWD", false, AuthActions::changePassword);
        s.action("CHANGE_LOGIN", false, AuthActions::changeLogin);
        s.action("REMOTE_REGISTRATION_SIMPLE", true, c -> simpleRecovery(c, true));
        s.action("RESET_PASSWORD_SIMPLE", true, c -> simpleRecovery(c, false));
        s.action("OTP_OPERATIONS", false, c -> {
            c.session();
            return Call.ok(Json.arr(c.bank.seed, "otpOperations").deepCopy());
        });
        s.action("FCM_REFRESH_TOKEN", false, AuthActions::refreshPushToken);
    }

    /**
     * FCM_REFRESH_TOKEN: the client's device DEVICE_TOKEN (its id) keeps the push token FCM_TOKEN,
     * where the bank sends its pushes.
     */
    private static JsonObject refreshPushToken(Call c) {
        Bank.Client client = c.client();
        String token = c.need("FCM_TOKEN");
        synchronized (c.bank) {
            JsonObject device = client.device(c.need("DEVICE_TOKEN"));
            if (device == null) throw new Call.Refusal("Устройство не найдено");
            device.addProperty("pushToken", token);
        }
        return Call.ok("OK");
    }

    /**
     * SIGN: password (AUTH_TYPE=PASS), pass code (AUTH_TYPE=PIN with the hash of SET_SECURE_CODE as
     * TOKEN), or the device confirmation (AUTHTYPE=TOKEN with VERIFY_CODE). From a device the client
     * has not confirmed, a right password gives verified=false, a token, and an SMS code.
     */
    private static JsonObject sign(Call c) {
        Bank bank = c.bank;
        if ("TOKEN".equalsIgnoreCase(c.f("AUTHTYPE")) && c.has("VERIFY_CODE")) {
            JsonObject pending;
            synchronized (bank) {
                pending = bank.deviceTokens.get(c.need("TOKEN"));
            }
            if (pending == null) throw new Call.Refusal("Срок действия запроса истёк, войдите заново");
            bank.checkOtp("token:" + c.f("TOKEN"), c.f("VERIFY_CODE"));
            Bank.Client client = bank.client(Json.str(pending, "login"));
            String deviceId = Json.str(pending, "deviceId");
            synchronized (bank) {
                bank.deviceTokens.remove(c.f("TOKEN"));
                JsonObject device = client.device(deviceId);
                if (device == null) {
                    device = Json.obj("deviceId", deviceId, "name", Json.str(pending, "os"), "os", Json.str(pending, "os"),
                            "locked", false);
                    client.devices().add(device);
                }
            }
            return signedIn(c, client, deviceId);
        }

        Bank.Client client = bank.client(c.need("LOGIN"));
        String deviceId = c.f("DEVICE_ID");
        if ("PIN".equalsIgnoreCase(c.f("AUTH_TYPE")) || "PIN".equalsIgnoreCase(c.f("AUTHTYPE"))) {
            JsonObject device = client == null ? null : client.device(deviceId);
            if (device == null || Json.str(device, "hash").isEmpty() || !Json.str(device, "hash").equals(c.f("TOKEN"))) {
                throw new Call.Refusal("Код доступа не установлен на этом устройстве, войдите по паролю");
            }
            if (!Json.str(device, "pin").equals(c.f("CELL1"))) throw new Call.Refusal("Неверный код доступа");
            checkDevice(device);
            return signedIn(c, client, deviceId);
        }

        // a client who has not registered for mobile banking has no password yet
        if (client == null || Json.str(client.data, "password").isEmpty() || !Json.str(client.data, "password").equals(c.f("CELL1"))) {
            throw new Call.Refusal("Неверный логин или пароль");
        }
        checkEntryAllowed(client);
        JsonObject device = client.device(deviceId);
        if (device != null) {
            checkDevice(device);
            return signedIn(c, client, deviceId);
        }
        // A device the client has not used yet: confirm it by SMS first.
        String token = bank.randomToken();
        synchronized (bank) {
            bank.deviceTokens.put(token, Json.obj("login", client.login(), "deviceId", deviceId, "os", c.f("OS")));
        }
        bank.newOtp("token:" + token, "SIGN from new device " + deviceId);
        JsonObject answer = Call.ok("На номер +7" + client.login() + " отправлен код подтверждения");
        answer.addProperty("verified", false);
        answer.addProperty("token", token);
        answer.addProperty("verified_client", true);
        return answer;
    }

    private static void checkDevice(JsonObject device) {
        if (device.has("locked") && device.get("locked").getAsBoolean()) {
            throw new Call.Refusal("Вход с этого устройства заблокирован");
        }
    }

    /** A temporary block of entry set by CHANGE_STATUS (dates dd.MM.yyyy, inclusive). */
    private static void checkEntryAllowed(Bank.Client client) {
        JsonObject block = client.data.getAsJsonObject("entryBlock");
        if (block == null) return;
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        if (today.compareTo(SettingsActions.sortable(Json.str(block, "from"))) >= 0
                && today.compareTo(SettingsActions.sortable(Json.str(block, "to"))) <= 0) {
            throw new Call.Refusal("Вход в приложение временно заблокирован по вашему запросу");
        }
    }

    /** Opens the session, sets its cookie and answers with the client's profile. */
    private static JsonObject signedIn(Call c, Bank.Client client, String deviceId) {
        Bank.Session old = c.session;
        c.bank.closeSession(old);
        Bank.Session s = c.bank.openSession(client.login(), deviceId);
        s.authorized = true;
        c.session = s;
        c.newCookie = s.id;
        JsonObject d = client.data;
        JsonObject answer = Call.ok("OK");
        answer.addProperty("verified", true);
        answer.addProperty("token", "");
        answer.addProperty("iin", Json.str(d, "iin"));
        answer.addProperty("name", client.fio());
        answer.addProperty("firstname", Json.str(d, "firstname"));
        answer.addProperty("lastname", Json.str(d, "lastname"));
        answer.addProperty("email", Json.str(d, "email"));
        answer.addProperty("visible", d.has("tempPassword") && d.get("tempPassword").getAsBoolean());
        // the bank's marks on the client: not yet identified (eKYC), phone to confirm again
        answer.addProperty("verified_client", !d.has("verified_client") || d.get("verified_client").getAsBoolean());
        answer.addProperty("need_identify", flag(d, "needIdentify"));
        answer.addProperty("need_actualization", flag(d, "needActualization"));
        answer.addProperty("buy", flag(d, "buy"));
        answer.addProperty("onboard", flag(d, "onboard"));
        answer.addProperty("push_fl", d.has("pushFl") ? d.get("pushFl").getAsInt() : 0);
        answer.addProperty("push_fl_expired", false);
        return answer;
    }

    private static boolean flag(JsonObject d, String name) {
        return d.has(name) && d.get(name).getAsBoolean();
    }

    /** SEND_OTP: a new code for this caller (session, TOKEN or KEY), for the action it carries. */
    private static JsonObject sendOtp(Call c) {
        String owner = c.otpOwner();
        if (owner.startsWith("token:")) {
            synchronized (c.bank) {
                if (!c.bank.deviceTokens.containsKey(c.f("TOKEN"))) throw new Call.Refusal("Срок действия запроса истёк");
            }
        } else if (owner.startsWith("key:")) {
            synchronized (c.bank) {
                if (!c.bank.seedMap("recoveryKeys").has(c.f("KEY"))) throw new Call.Refusal("Срок действия запроса истёк");
            }
        } else if (owner.equals("anonymous")) {
            throw new Call.NoSession();
        }
        c.bank.newOtp(owner, "SEND_OTP " + c.fields);
        return Call.ok("Код подтверждения отправлен по SMS");
    }

    /** CONNECT: the session code that the card-to-card and card processor hosts take as Session-Code. */
    private static JsonObject connect(Call c) {
        Bank.Session s = c.session();
        s.sessionCode = c.bank.randomToken();
        Bank.Client client = c.client();
        JsonObject answer = Call.ok("OK");
        answer.addProperty("sessionCode", s.sessionCode);
        answer.addProperty("name", client.fio());
        answer.addProperty("login", client.login());
        answer.addProperty("iin", Json.str(client.data, "iin"));
        return answer;
    }

    private static JsonObject logout(Call c) {
        c.bank.closeSession(c.session);
        c.session = null;
        c.dropCookie = true;
        return Call.ok("OK");
    }

    /** LOGOUT_DEVICE: the client forgets this device, so the next sign-in from it asks for SMS. */
    private static JsonObject logoutDevice(Call c) {
        Bank.Client client = c.bank.client(c.need("LOGIN"));
        if (client == null) throw new Call.Refusal("Клиент не найден");
        synchronized (c.bank) {
            JsonObject device = client.device(c.need("DEVICE_ID"));
            if (device != null) client.devices().remove(device);
        }
        return Call.ok("OK");
    }

    /** SET_SECURE_CODE: stores the pass code on the session's device and answers its hash. */
    private static JsonObject setSecureCode(Call c) {
        Bank.Client client = c.client();
        String pin = c.need("PIN");
        JsonObject device;
        synchronized (c.bank) {
            device = client.device(c.has("DEVICE_ID") ? c.f("DEVICE_ID") : c.session().deviceId);
            if (device == null) throw new Call.Refusal("Устройство не подтверждено");
            device.addProperty("pin", pin);
            device.addProperty("hash", c.bank.randomToken());
        }
        JsonObject answer = Call.ok("OK");
        answer.addProperty("hash", Json.str(device, "hash"));
        return answer;
    }

    /** DELETE_SECURE_CODE: drops the pass code whose hash is TOKEN. */
    private static JsonObject deleteSecureCode(Call c) {
        String token = c.need("TOKEN");
        synchronized (c.bank) {
            for (Bank.Client client : c.bank.clients) {
                for (JsonElement e : client.devices()) {
                    JsonObject device = e.getAsJsonObject();
                    if (Json.str(device, "hash").equals(token)) {
                        device.remove("hash");
                        device.remove("pin");
                        return Call.ok("OK");
                    }
                }
            }
        }
        throw new Call.Refusal("Код доступа не найден");
    }

    private static JsonObject changePassword(Call c) {
        Bank.Client client = c.client();
        if (!Json.str(client.data, "password").equals(c.f("CURRENT_PASSWORD"))) {
            throw new Call.Refusal("Неверный текущий пароль");
        }
        String next = c.need("NEW_PASSWORD");
        if (!next.equals(c.f("CONFIRMATION_PASSWORD"))) throw new Call.Refusal("Пароли не совпадают");
        if (next.equals(c.f("CURRENT_PASSWORD"))) throw new Call.Refusal("Новый пароль совпадает с текущим");
        synchronized (c.bank) {
            client.data.addProperty("password", next);
            client.data.addProperty("tempPassword", false);
        }
        return Call.ok("Пароль успешно изменён");
    }

    /** CHANGE_LOGIN: the new phone becomes the login, after the code sent for it. */
    private static JsonObject changeLogin(Call c) {
        Bank.Client client = c.client();
        String phone = c.need("PHONE").replaceAll("[^0-9]", "");
        if (phone.length() > 10) phone = phone.substring(phone.length() - 10);
        if (c.bank.client(phone) != null) throw new Call.Refusal("Этот номер уже используется");
        c.checkOtp();
        synchronized (c.bank) {
            client.data.addProperty("login", phone);
            c.session().login = phone;
        }
        return Call.ok("Номер телефона изменён");
    }

    /**
     * REMOTE_REGISTRATION_SIMPLE and RESET_PASSWORD_SIMPLE. Step one finds the client (by IIN and
     * phone, or by login) and checks the card number or IBAN; it answers a key and sends a code.
     * Step two (KEY, VERIFY_CODE) sets a temporary password, sent by SMS (logged here), that must
     * be changed at the next sign-in.
     */
    private static JsonObject simpleRecovery(Call c, boolean registration) {
        Bank bank = c.bank;
        if (c.has("KEY")) {
            String key = c.f("KEY");
            JsonObject pending;
            synchronized (bank) {
                pending = bank.seedMap("recoveryKeys").getAsJsonObject(key);
            }
            if (pending == null) throw new Call.Refusal("Срок действия запроса истёк");
            bank.checkOtp("key:" + key, c.need("VERIFY_CODE"));
            Bank.Client client = bank.clientByIin(Json.str(pending, "iin"));
            String password = "T" + bank.randomToken().substring(0, 7);
            synchronized (bank) {
                bank.seedMap("recoveryKeys").remove(key);
                client.data.addProperty("login", Json.str(pending, "login"));
                client.data.addProperty("password", password);
                client.data.addProperty("tempPassword", true);
            }
            Bank.LOG.info("temporary password for " + client.login() + ": " + password);
            synchronized (bank) {
                bank.otpLog.add("PASSWORD " + password + " for " + client.login());
            }
            return Call.ok("Временный пароль отправлен по SMS на номер +7" + client.login());
        }
        Bank.Client client;
        String login;
        if (registration) {
            client = bank.clientByIin(c.need("IIN"));
            login = c.need("PHONE").replaceAll("[^0-9]", "");
            if (login.length() > 10) login = login.substring(login.length() - 10);
            if (client != null && !Json.str(client.data, "password").isEmpty()) {
                throw new Call.Refusal("Вы уже зарегистрированы, войдите по логину и паролю");
            }
        } else {
            login = c.need("LOGIN").replaceAll("[^0-9]", "");
            if (login.length() > 10) login = login.substring(login.length() - 10);
            client = bank.client(login);
        }
        if (client == null) throw new Call.Refusal("Клиент не найден");
        Bank.Found product = bank.findByNumber(c.has("CARD") ? c.f("CARD") : c.need("IBAN"));
        if (product == null || product.owner != client) throw new Call.Refusal("Карта или счёт не принадлежат клиенту");
        String key = bank.randomToken();
        synchronized (bank) {
            bank.seedMap("recoveryKeys").add(key, Json.obj("iin", Json.str(client.data, "iin"), "login", login));
        }
        bank.newOtp("key:" + key, (registration ? "REMOTE_REGISTRATION_SIMPLE" : "RESET_PASSWORD_SIMPLE") + " +7" + login);
        JsonObject answer = Call.ok("Код подтверждения отправлен по SMS");
        answer.addProperty("key", key);
        return answer;
    }
}
