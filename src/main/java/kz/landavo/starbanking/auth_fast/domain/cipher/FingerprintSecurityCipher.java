/*
 * RSA cipher for fingerprint login that uses the keys an AsymmetricKeystoreManager holds under one
 * alias. createCipher builds and initialises a Cipher, with the public key for encryption or the
 * private key for decryption. Decryption works only through the three-argument decrypt, which
 * takes such a cipher, Base64-decodes the stored text and hands it to the inherited decode.
 * Encryption is left to the inherited methods.
 */
package kz.landavo.starbanking.auth_fast.domain.cipher;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager;
import kz.landavo.starbanking.cipher.BytesTransformer;
import kz.landavo.starbanking.cipher.EncryptionException;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.cipher.ciphers.RsaSecurityCipher;

public class FingerprintSecurityCipher extends RsaSecurityCipher implements SecurityCipher {

    public FingerprintSecurityCipher(AsymmetricKeystoreManager asymmetricKeystoreManager, String alias) {
        super(asymmetricKeystoreManager, alias);
    }


    /**
     * Returns null if the cipher cannot be loaded or initialised. Any failure deletes the key under
     * alias, so callers must check the result before use.
     */
    @Override
    public Cipher createCipher(int operation) {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(asymmetricKeystoreManager.getCypherTransformations());
            if (operation == Cipher.ENCRYPT_MODE) {
                // The keystore entry's certificate holds the public key. It is rebuilt from its
                // X.509 encoding through KeyFactory, so the cipher gets a key object made from
                // those bytes.
                PublicKey pub = asymmetricKeystoreManager.getPrivateKey(alias).getCertificate().getPublicKey();
                KeyFactory factory = KeyFactory.getInstance(pub.getAlgorithm());
                pub = factory.generatePublic(new X509EncodedKeySpec(pub.getEncoded()));
                // Encryption passes explicit OAEP parameters: SHA-256 as the main digest and SHA-1
                // for MGF1.
                cipher.init(Cipher.ENCRYPT_MODE, pub,
                        new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
            } else {
                // Decryption passes no explicit OAEP parameters, so the provider defaults for the
                // transformation apply.
                cipher.init(Cipher.DECRYPT_MODE, asymmetricKeystoreManager.getPrivateKey(alias).getPrivateKey());
            }
        } catch (Exception e) {
            asymmetricKeystoreManager.deleteKey(alias);
            cipher = null;
        }
        return cipher;
    }

    @Override
    public <T> T decrypt(T messageBytes, BytesTransformer<T> bytesTransformer) throws EncryptionException {
        // Refused because decryption needs a cipher from createCipher, so callers must use the
        // three-argument form.
        throw EncryptionException.create(EncryptionException.UNSUPPORTED);
    }

    @Override
    public <T> T decrypt(T messageBytes, BytesTransformer<T> bytesTransformer, Cipher cipher) throws EncryptionException {
        T bb;
        try {
            // The stored text is Base64 (DEFAULT flags) over RSA output. The block length from
            // getMaxDecryptBytes (256 with FingerprintKeystore) goes to the inherited decode
            // together with the caller's cipher.
            bb = bytesTransformer.fromBytes(decode(cipher, android.util.Base64.decode(bytesTransformer.toBytes(messageBytes), android.util.Base64.DEFAULT), asymmetricKeystoreManager.getMaxDecryptBytes()));
        } catch (BadPaddingException | IllegalBlockSizeException | IOException | OutOfMemoryError e) {
            // OutOfMemoryError is caught together with the crypto and IO errors, so all of them
            // surface as FAILED_DECRYPT with the cause attached.
            throw EncryptionException.create(EncryptionException.FAILED_DECRYPT, e);
        }
        return bb;
    }
}
