package kz.landavo.starbanking.cipher.utils;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stored hash format is Base64 of the salt (32 bytes) followed by the PBKDF2 output (32 bytes), 64
 * bytes in all.
 */
public class HashUtils {
    private static int HASH_ITERATIONS = 8 * 1024 ;
    private static int HASH_SALT_SIZE = 32;

    private static int HASH_OUTPUT_SIZE = 32;

    /**
     * Generate hash based on userSuppliedPassword and store in base64 format
     * @throws GeneralSecurityException
     */
    public static String generateHash(String userSuppliedPassword) throws GeneralSecurityException {
        byte[] salt = new byte[HASH_SALT_SIZE];
        new SecureRandom().nextBytes(salt);
        byte[] hash = generateHash(userSuppliedPassword, salt).getEncoded();

        // Salt goes first so compareUserHashAndGetKey can split at HASH_SALT_SIZE.
        byte[] hashAndSaltArr = new byte[HASH_SALT_SIZE + HASH_OUTPUT_SIZE];
        System.arraycopy(salt, 0, hashAndSaltArr, 0, HASH_SALT_SIZE);
        System.arraycopy(hash, 0, hashAndSaltArr, HASH_SALT_SIZE, HASH_OUTPUT_SIZE);
        return Base64.encodeToString(hashAndSaltArr, Base64.DEFAULT);
    }
    /**
     * Function that generates PBKDF2 hash from password and salt
     * @throws GeneralSecurityException
     */
    private static SecretKey generateHash(String userSuppliedPassword, byte[] salt) throws GeneralSecurityException {
        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // Key length is given in bits: 32 bytes * 8 = 256.
        return skf.generateSecret(new PBEKeySpec(userSuppliedPassword.toCharArray(), salt, HASH_ITERATIONS, HASH_OUTPUT_SIZE * 8));
    }

    /**
     * Decode string from Base 64, split it to hash and salt, generate hash from userSuppliedPassword
     * and salt, return key generated from generated hash if it matches stored hash, otherwise return null
     * @throws GeneralSecurityException
     */
    public static SecretKey compareUserHashAndGetKey(String userSuppliedPassword, String storedHash) throws GeneralSecurityException {
        // Input decoding to fewer than 64 bytes makes the array copies throw
        // IndexOutOfBoundsException; extra bytes are ignored.
        byte[] hashAndSaltCombinedArr = Base64.decode(storedHash, Base64.DEFAULT);
        byte[] salt = new byte[HASH_SALT_SIZE];
        byte[] hash = new byte[HASH_OUTPUT_SIZE];
        System.arraycopy(hashAndSaltCombinedArr, 0, salt, 0, HASH_SALT_SIZE);
        System.arraycopy(hashAndSaltCombinedArr, HASH_SALT_SIZE, hash, 0, HASH_OUTPUT_SIZE);

        SecretKey key = generateHash(userSuppliedPassword, salt);

        byte[] compareInputArr = key.getEncoded();

        // A mismatch returns null rather than throwing, so callers must check the result.
        if (timeSafeCompare(hash, compareInputArr)) {
            return key;
        } else {
            return null;
        }
    }

    /**
     * Compares two byte arrays in "time safe" manner: every byte is inspected
     * regardless of where the first difference occurs.
     */
    private static boolean timeSafeCompare(byte[] arr1, byte[] arr2){
        // Length differences end early; only equal-length inputs go through the full loop.
        if (arr1.length != arr2.length) return false;
        int diff = 0;
        for (int i = 0; i < arr1.length; i++) {
            diff |= arr1[i] ^ arr2[i];
        }
        return diff == 0;
    }

    /**
     * Creates Initialization vector (IV) for encryption
     */
    public static byte[] createIV(int size) {
        SecureRandom random = new SecureRandom();
        // Size zero gives an empty array; a negative size throws NegativeArraySizeException.
        byte ivb[] = new byte[size];
        random.nextBytes(ivb);
        return ivb;
    }


    /**
     * Decodes Base64 encrypted text and returns the Initialization vector (IV) stored in it
     */
    public static byte[] getIVFromEncryptedText(String encypted){
        byte[] encryptedArr = Base64.decode(encypted, Base64.DEFAULT);
        return getIVFromEncrypted(encryptedArr);
    }



    /**
     * Reads the IV length from the first 4 bytes of the encrypted byte array
     * and returns the Initialization vector (IV) that follows it
     */
    public static byte[] getIVFromEncrypted(byte[] encryptedArr) {
        ByteBuffer contentBuffer = ByteBuffer.wrap(encryptedArr);

        // The length prefix is a big-endian int, the ByteBuffer default; too few bytes throw
        // BufferUnderflowException, e.g. prefix 16 needs at least 20 bytes.
        byte ivb[] = new byte[contentBuffer.getInt()];
        contentBuffer.get(ivb);

        return ivb;
    }
}
