/*
 * AES-GCM cipher for pass-code login whose ciphers come back uninitialised. The caller inits a
 * cipher with its own key and IV, then passes it to the three-argument encrypt or decrypt. Those
 * methods frame the data as an IV-length prefix, the IV and the ciphertext, all Base64-encoded.
 * The two-argument forms are refused.
 */
package kz.landavo.starbanking.auth_fast.domain.cipher;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kz.landavo.starbanking.cipher.BytesTransformer;
import kz.landavo.starbanking.cipher.EncryptionException;
import kz.landavo.starbanking.cipher.SecurityCipher;

public class PassCodeSecurityCipher implements SecurityCipher {



    /**
     * The operation argument is ignored. The method returns a fresh AES/GCM/NoPadding instance, or
     * null if the platform lacks it, so the caller must check for null and init the cipher itself.
     */
    @Override
    public Cipher createCipher(int operation) {
        try {
            return Cipher.getInstance("AES/GCM/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> T encrypt(T messageBytes, BytesTransformer<T> bytesTransformer) throws EncryptionException {
        throw EncryptionException.create(EncryptionException.UNSUPPORTED);
    }

    @Override
    public <T> T encrypt(T messageBytes, BytesTransformer<T> bytesTransformer, Cipher cipher) throws EncryptionException {
        T receivedData;

        try {
            byte[] byteCipherText = cipher.doFinal(bytesTransformer.toBytes(messageBytes));
            // getIV returns the IV the cipher was initialised with, so the output carries it for
            // later decryption.
            byte[] iv = cipher.getIV();
            // Layout is a 4-byte big-endian length, then the IV, then the ciphertext. For example,
            // a 12-byte IV and 40 ciphertext bytes give 4 + 12 + 40 = 56 bytes before Base64.
            ByteBuffer bb = ByteBuffer.allocate(iv.length + Integer.SIZE / Byte.SIZE + byteCipherText.length);
            bb.putInt(iv.length);
            bb.put(iv);
            bb.put(byteCipherText);
            receivedData = bytesTransformer.fromBytes(android.util.Base64.encode(bb.array(), android.util.Base64.DEFAULT));
        } catch (Exception | OutOfMemoryError e) {
            // Any failure, OutOfMemoryError included, becomes an EncryptionException that carries
            // the cause.
            throw EncryptionException.create(4, e);
        }
        return receivedData;
    }

    @Override
    public <T> T decrypt(T messageBytes, BytesTransformer<T> bytesTransformer) throws EncryptionException {
        throw EncryptionException.create(EncryptionException.UNSUPPORTED);
    }

    @Override
    public <T> T decrypt(T messageBytes, BytesTransformer<T> bytesTransformer, Cipher cipher) throws EncryptionException {
        T receivedData;
        try {
            ByteBuffer bb = ByteBuffer.wrap(android.util.Base64.decode(bytesTransformer.toBytes(messageBytes), android.util.Base64.DEFAULT));
            // The IV is read here only to step past it. The cipher must already be initialised
            // with the same IV, which the interactor reads from the stored text.
            int ivLength = bb.getInt();
            // A negative or oversized length throws here or on the following get, and that error
            // surfaces as FAILED_DECRYPT.
            byte[] iv = new byte[ivLength];
            bb.get(iv);
            byte[] cipherText = new byte[bb.remaining()];
            bb.get(cipherText);
            // Under GCM, doFinal throws when the key or IV differs from encryption or the data was
            // altered, because the tag check fails.
            receivedData = bytesTransformer.fromBytes(cipher.doFinal(cipherText));

        } catch (Exception | OutOfMemoryError e) {
            throw EncryptionException.create(EncryptionException.FAILED_DECRYPT, e);
        }
        return receivedData;
    }
}
