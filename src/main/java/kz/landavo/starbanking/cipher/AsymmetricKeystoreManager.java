/*
 * Describes an asymmetric keystore helper that reports the cipher transformation, the key size and
 * the per-call byte limits for encryption and decryption. It also fetches a private key entry by
 * alias and deletes a key by alias. getPrivateKey declares many checked exceptions, all of which
 * reach the caller.
 */
package kz.landavo.starbanking.cipher;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public interface AsymmetricKeystoreManager {

    String getCypherTransformations();

    int getKeySize();

    int getMaxDecryptBytes();

    int getMaxEncryptByteSize();

    KeyStore.PrivateKeyEntry getPrivateKey(String keyAlias) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException, NoSuchProviderException, InvalidAlgorithmParameterException;

    void deleteKey(String keyAlias);
}
