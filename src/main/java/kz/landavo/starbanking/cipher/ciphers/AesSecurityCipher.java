/*
 * Turns a value of type T into bytes with the given BytesTransformer, runs AES over them and turns
 * the result back into T with the same transformer. The two-argument encrypt and decrypt take a
 * cipher from createCipher and throw CIPHER_NULL when it is null, then hand over to the
 * three-argument forms, which do the work with whatever cipher they get. The key is asked of the
 * SymmetricKeystoreManager under the constructor's alias at each encryption and each decryption.
 */
package kz.landavo.starbanking.cipher.ciphers;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kz.landavo.starbanking.cipher.BytesTransformer;
import kz.landavo.starbanking.cipher.EncryptionException;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.cipher.SymmetricKeystoreManager;

/**
 * AES-GCM with the key store key of one alias. The output is Base64 of a 4-byte IV length, the IV
 * and the ciphertext with its tag, the layout that PassCodeSecurityCipher uses too.
 */
public class AesSecurityCipher implements SecurityCipher {
    /**
     * GCM tag length in bits, so each ciphertext ends with a 16-byte tag; decrypt passes the same
     * length back when it initialises its cipher.
     */
    private static final int GCM_TAG_BITS = 128;

    private final SymmetricKeystoreManager symmetricKeystoreManager;
    private final String alias;

    public AesSecurityCipher(SymmetricKeystoreManager symmetricKeystoreManager, String alias) {
        this.symmetricKeystoreManager = symmetricKeystoreManager;
        this.alias = alias;
    }

    /**
     * An encrypting cipher comes initialised with a fresh IV; a decrypting one is returned
     * uninitialised, since its IV comes with the message. Null when the key can't be had.
     */
    @Override
    public Cipher createCipher(int opmode) {
        try {
            Cipher cipher = Cipher.getInstance(symmetricKeystoreManager.getCypherTransformations());
            if (opmode == CIPHER_ENCRYPT) {
                cipher.init(Cipher.ENCRYPT_MODE, symmetricKeystoreManager.getKey(alias));
            }
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> T encrypt(T input, BytesTransformer<T> transformer) throws EncryptionException {
        Cipher cipher = createCipher(CIPHER_ENCRYPT);
        if (cipher == null) {
            throw EncryptionException.create(EncryptionException.CIPHER_NULL);
        }
        return encrypt(input, transformer, cipher);
    }

    @Override
    public <T> T encrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException {
        try {
            byte[] cipherText = cipher.doFinal(transformer.toBytes(input));
            byte[] iv = cipher.getIV();
            // Four bytes for the IV length, then the IV, then ciphertext and tag; for example a
            // 12-byte IV and 20 bytes of input give 4 + 12 + (20 + 16) = 52 bytes before Base64.
            ByteBuffer bb = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE + iv.length + cipherText.length);
            bb.putInt(iv.length);
            bb.put(iv);
            bb.put(cipherText);
            return transformer.fromBytes(android.util.Base64.encode(bb.array(), android.util.Base64.DEFAULT));
        } catch (Exception | OutOfMemoryError e) {
            throw EncryptionException.create(EncryptionException.FAILED_ENCRYPT, e);
        }
    }

    @Override
    public <T> T decrypt(T input, BytesTransformer<T> transformer) throws EncryptionException {
        Cipher cipher = createCipher(CIPHER_DECRYPT);
        if (cipher == null) {
            throw EncryptionException.create(EncryptionException.CIPHER_NULL);
        }
        return decrypt(input, transformer, cipher);
    }

    @Override
    public <T> T decrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException {
        try {
            ByteBuffer bb = ByteBuffer.wrap(android.util.Base64.decode(transformer.toBytes(input), android.util.Base64.DEFAULT));
            // The IV length is read from the message itself; a garbled length, negative or longer
            // than what remains, makes the allocation or the get throw, and that surfaces as
            // FAILED_DECRYPT.
            byte[] iv = new byte[bb.getInt()];
            bb.get(iv);
            byte[] cipherText = new byte[bb.remaining()];
            bb.get(cipherText);
            // The decrypting cipher is initialised only here, because the IV it needs is known
            // only once the message has been read.
            cipher.init(Cipher.DECRYPT_MODE, symmetricKeystoreManager.getKey(alias), new GCMParameterSpec(GCM_TAG_BITS, iv));
            // doFinal checks the GCM tag, so altered data or a different key fails here instead of
            // yielding wrong bytes.
            return transformer.fromBytes(cipher.doFinal(cipherText));
        } catch (Exception | OutOfMemoryError e) {
            throw EncryptionException.create(EncryptionException.FAILED_DECRYPT, e);
        }
    }
}
