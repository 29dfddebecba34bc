/*
 * getPrivateKey opens the Android key store, asks the subclass to create the pair when the alias
 * is missing and returns the entry; deleteKey removes whatever the alias holds. The subclass
 * decides algorithm, size and padding through createKeys.
 */
package kz.landavo.starbanking.cipher.keystores;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager;

/**
 * A key pair kept in the Android key store under an alias; the subclass creates it on first use.
 */
public abstract class BaseAsymmetricKeystore implements AsymmetricKeystoreManager {
    protected static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    protected final Context context;

    public BaseAsymmetricKeystore(Context context) {
        this.context = context;
    }

    protected abstract void createKeys(String keyAlias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException;

    @Override
    public KeyStore.PrivateKeyEntry getPrivateKey(String keyAlias) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException, NoSuchProviderException, InvalidAlgorithmParameterException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android key store must be loaded before use; it takes no stream or password, hence
        // null.
        keyStore.load(null);
        // createKeys has to store the pair under exactly keyAlias, because the entry is read back
        // by that alias right after.
        if (!keyStore.containsAlias(keyAlias)) {
            createKeys(keyAlias);
        }
        // Null protection parameter, as the Android key store expects; the cast assumes the alias
        // holds a private key entry.
        return (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
    }

    @Override
    public void deleteKey(String keyAlias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(keyAlias);
        } catch (Exception e) {
            // Failures to open the store or delete the entry are only printed, so callers get no
            // signal.
            e.printStackTrace();
        }
    }
}
