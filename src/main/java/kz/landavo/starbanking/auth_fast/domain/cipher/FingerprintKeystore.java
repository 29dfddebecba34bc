/*
 * Supplies the RSA key settings for fingerprint-bound encryption. It generates a 2048-bit key pair
 * in the Android Keystore under a given alias and reports the transformation, key size and
 * per-block byte limits for an RSA cipher built on this keystore. createKeys overrides a hook of
 * the inherited base keystore.
 */
package kz.landavo.starbanking.auth_fast.domain.cipher;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import kz.landavo.starbanking.cipher.AsymmetricKeystoreManager;
import kz.landavo.starbanking.cipher.keystores.BaseAsymmetricKeystore;

public class FingerprintKeystore extends BaseAsymmetricKeystore implements AsymmetricKeystoreManager {

        private static final String TYPE_RSA = "RSA";
        private static final int RSA_SIZE = 2048;

        public FingerprintKeystore(Context context) {
            super(context);
        }

        @Override
        protected void createKeys(String keyAlias) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
            KeyPairGenerator keypairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            // Keys may encrypt and decrypt with OAEP padding and SHA-256 or SHA-512 digests.
            // setUserAuthenticationRequired(true) makes the private key usable only after the user
            // authenticates on the device.
            keypairGenerator.initialize(new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setKeySize(RSA_SIZE).setUserAuthenticationRequired(true).build());
            // generateKeyPair stores the pair in the keystore under keyAlias, so the returned pair
            // is not kept here.
            keypairGenerator.generateKeyPair();
        }

        /**
         * For the 2048-bit key, 256 key bytes minus 66 padding bytes leaves 190 plaintext bytes
         * per block.
         */
        @Override
        public int getMaxEncryptByteSize() {
            // OAEP with SHA-256 uses 2 * 32 + 2 bytes of padding per block.
            return (getKeySize() / Byte.SIZE) - (2 * 32 + 2);
        }

        /**
         * An RSA ciphertext block is the full key length: 2048 / 8 = 256 bytes.
         */
        @Override
        public int getMaxDecryptBytes() {
            return getKeySize() / Byte.SIZE;
        }

        @Override
        public String getCypherTransformations() {
            return "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
        }

        @Override
        public int getKeySize() {
            return RSA_SIZE;
        }
}
