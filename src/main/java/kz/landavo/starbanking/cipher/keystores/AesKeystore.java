/*
 * Gives AesSecurityCipher its transformation and key. getKey creates the AES key the first time an
 * alias is asked for and stores it wrapped; later requests unwrap the stored copy, so the alias
 * keeps yielding the same key until deleteKey removes both the stored copy and the RSA pair.
 */
package kz.landavo.starbanking.cipher.keystores;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager;
import kz.landavo.starbanking.cipher.SymmetricKeystoreManager;

/**
 * An AES key per alias, kept in preferences wrapped (encrypted) with the RSA key pair of the same
 * alias, so that it is unreadable without the key store.
 */
public class AesKeystore implements SymmetricKeystoreManager {
    private static final String PREFERENCES = "AES_KEYSTORE_WRAPPED_KEYS";
    private static final int AES_SIZE = 256;

    private final SharedPreferences preferences;
    private final AsymmetricKeystoreManager asymmetricKeystoreManager;

    public AesKeystore(Context context, AsymmetricKeystoreManager asymmetricKeystoreManager) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.asymmetricKeystoreManager = asymmetricKeystoreManager;
    }

    @Override
    public String getCypherTransformations() {
        return "AES/GCM/NoPadding";
    }

    @Override
    public SecretKey getKey(String keyAlias) throws Exception {
        Cipher rsa = Cipher.getInstance(asymmetricKeystoreManager.getCypherTransformations());
        String wrapped = preferences.getString(keyAlias, null);
        // No stored copy yet: generate a 256-bit key, wrap its 32 bytes with the RSA public key
        // (far under the 245-byte limit of a 2048-bit PKCS#1 block) and store the result before
        // returning the key.
        if (wrapped == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(AES_SIZE);
            SecretKey key = generator.generateKey();
            rsa.init(Cipher.ENCRYPT_MODE, asymmetricKeystoreManager.getPrivateKey(keyAlias).getCertificate().getPublicKey());
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so an immediate second getKey takes the unwrap branch.
            preferences.edit().putString(keyAlias, Base64.encodeToString(rsa.doFinal(key.getEncoded()), Base64.NO_WRAP)).apply();
            return key;
        }
        rsa.init(Cipher.DECRYPT_MODE, asymmetricKeystoreManager.getPrivateKey(keyAlias).getPrivateKey());
        return new SecretKeySpec(rsa.doFinal(Base64.decode(wrapped, Base64.NO_WRAP)), "AES");
    }

    @Override
    public void deleteKey(String keyAlias) {
        // Both the wrapped key and the RSA pair go, so the next getKey starts with new keys and
        // nothing encrypted before can be decrypted.
        preferences.edit().remove(keyAlias).apply();
        asymmetricKeystoreManager.deleteKey(keyAlias);
    }
}
