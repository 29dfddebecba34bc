/*
 * Encrypts or decrypts a value by passing it through a BytesTransformer, with either an internally
 * chosen or a supplied cipher, and creates ciphers for CIPHER_ENCRYPT or CIPHER_DECRYPT.
 */
package kz.landavo.starbanking.cipher;

import javax.crypto.Cipher;

public interface SecurityCipher {

    int CIPHER_ENCRYPT = 1;
    int CIPHER_DECRYPT = 2;


    <T> T encrypt(T input, BytesTransformer<T> transformer) throws EncryptionException;

    <T> T encrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException;

    <T> T decrypt(T input, BytesTransformer<T> transformer) throws EncryptionException;

    <T> T decrypt(T input, BytesTransformer<T> transformer, Cipher cipher) throws EncryptionException;

    Cipher createCipher(int opmode);
}
