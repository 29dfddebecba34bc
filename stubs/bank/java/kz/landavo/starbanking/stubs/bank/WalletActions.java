// Stand-in for the bank's server (stubs/bank): the card data a wallet needs to add a card (push
// provisioning), sealed with a fresh AES key.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Answers GET_PAYLOAD_FOR_WALLET for an owned card with status 00: its number, expiry and holder
 * are encrypted with a fresh AES-128 key and IV. The answer carries that key itself,
 * base64-encoded, and a fingerprint that is the SHA-256 of WALLET. The token is kept per card and
 * device in the seed's walletTokens and reused after.
 */
final class WalletActions {

    private WalletActions() {
    }

    static void register(BankServer s) {
        s.action("GET_PAYLOAD_FOR_WALLET", false, WalletActions::payload);
    }

    /**
     * GET_PAYLOAD_FOR_WALLET: for the active card ACCOUNT_ID, its number, expiry and holder
     * encrypted for the wallet WALLET on device DEVICE_ID, with the holder's address; a token
     * the wallet shows back (kept per card and device).
     */
    private static JsonObject payload(Call c) {
        Bank.Found card = c.bank.own(c.client(), c.id("ACCOUNT_ID"));
        if (!"card".equals(card.kind)) throw new Call.Refusal("Это не карта");
        if (!"00".equals(Json.str(card.product, "card_status"))) throw new Call.Refusal("Карта заблокирована");
        String wallet = c.need("WALLET");
        String device = c.need("DEVICE_ID");
        String pan = c.bank.panOf(card.product);
        if (pan.isEmpty()) throw new Call.Refusal("Карту нельзя добавить в кошелёк");
        JsonObject plain = Json.obj("fpan", pan, "exp", Json.str(card.product, "exp_date"),
                "name", Json.str(card.product, "holder"), "wallet", wallet, "device", device);
        JsonObject answer = Call.ok("OK");
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey key = generator.generateKey();
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] data = cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8));
            byte[] fingerprint = MessageDigest.getInstance("SHA-256").digest(wallet.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder b64 = Base64.getEncoder();
            answer.add("cardInfo", Json.obj("encryptedData", b64.encodeToString(data), "encryptedKey", b64.encodeToString(key.getEncoded()),
                    "iv", b64.encodeToString(iv), "oaepHashingAlgorithm", "SHA256", "publicKeyFingerprint", b64.encodeToString(fingerprint)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        String token;
        synchronized (c.bank) {
            JsonObject tokens = c.bank.seedMap("walletTokens");
            String key = Json.str(card.product, "id") + "/" + device;
            if (!tokens.has(key)) tokens.addProperty(key, c.bank.randomToken());
            token = Json.str(tokens, key);
        }
        Bank.Client client = card.owner;
        answer.addProperty("token", token);
        answer.addProperty("tokenizationAuthenticationValue", Base64.getEncoder().encodeToString((token + ":" + wallet).getBytes(StandardCharsets.UTF_8)));
        answer.add("address", Json.obj("address", Json.str(client.data, "address").isEmpty() ? Json.str(card.product, "branch") : Json.str(client.data, "address"),
                "countryCode", "KZ", "locality", Json.str(card.product, "branch"), "name", client.fio(), "phoneNumber", client.login()));
        return answer;
    }
}
