/*
 * Supplies the RSA settings that RsaSecurityCipher and AesKeystore read: a transformation whose
 * padding matches the one the pair is generated with, and block limits derived from the 2048-bit
 * key size.
 */
package kz.landavo.starbanking.cipher.keystores;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * RSA key pair with PKCS#1 padding that needs no user authentication; it wraps the AES key of
 * {@link AesKeystore}.
 */
public class RsaKeystore extends BaseAsymmetricKeystore {
    private static final int RSA_SIZE = 2048;

    public RsaKeystore(Context context) {
        super(context);
    }

    @Override
    protected void createKeys(String keyAlias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator keypairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);
        // The padding set here must match getCypherTransformations, because a key store key
        // refuses paddings it was not generated for.
        keypairGenerator.initialize(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setKeySize(RSA_SIZE).build());
        keypairGenerator.generateKeyPair();
    }

    @Override
    public String getCypherTransformations() {
        return "RSA/ECB/PKCS1Padding";
    }

    @Override
    public int getKeySize() {
        return RSA_SIZE;
    }

    @Override
    public int getMaxEncryptByteSize() {
        // PKCS#1 v1.5 padding takes 11 bytes of each block.
        return (getKeySize() / Byte.SIZE) - 11;
    }

    @Override
    public int getMaxDecryptBytes() {
        // An RSA output block is as long as the modulus: 2048 / 8 = 256 bytes, against 245 bytes
        // of plaintext per block when encrypting.
        return getKeySize() / Byte.SIZE;
    }
}
