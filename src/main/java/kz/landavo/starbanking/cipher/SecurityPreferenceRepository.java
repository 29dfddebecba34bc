/*
 * Wraps the plain preference store so that each value is turned into text, encrypted through
 * SecurityCipher with a String transformer from the factory, and stored as a string. When
 * encryption throws, the key is removed from disk and the plain text goes into an in-memory map.
 * Reads in this instance still see that value, but it does not persist. Reads fetch the stored
 * string, fall back to the map when nothing is stored, and otherwise decrypt and parse. A decrypt
 * failure returns defValue.
 */
package kz.landavo.starbanking.cipher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import kz.landavo.starbanking.cipher.transformers.BytesTransformerFactory;

public class SecurityPreferenceRepository extends CipherPreferenceRepository.SimpleImpl implements CipherPreferenceRepository {

    private SecurityCipher securityKey;
    /**
     * Plain values whose encryption failed, keyed like the preferences; a successful save or a
     * remove of the key drops its entry.
     */
    private Map<String, String> memoryCachedFailedEncryptedData = new HashMap<>();
    private BytesTransformerFactory bytesTransformerFactory;


    public SecurityPreferenceRepository(Context context, SecurityCipher securityKey,
                                        BytesTransformerFactory bytesTransformerFactory) {
        super(context);
        this.securityKey = securityKey;
        this.bytesTransformerFactory = bytesTransformerFactory;
    }

    private <T> T encrypt(T data, BytesTransformer<T> transformer) throws EncryptionException {
        return securityKey.encrypt(data, transformer);
    }

    private <T> T decrypt(T data, BytesTransformer<T> transformer) throws EncryptionException{
        return securityKey.decrypt(data, transformer);
    }

    @Override
    public void save(String key, String value) {
        try {

            // On success the cached plain value is dropped; on failure the old encrypted value is
            // removed so a later get cannot return it.
            super.save(key, encrypt(value, bytesTransformerFactory.createFor(String.class)));
            memoryCachedFailedEncryptedData.remove(key);
        } catch (EncryptionException e) {
            super.remove(key);
            memoryCachedFailedEncryptedData.put(key, value);
        }

    }

    @Override
    public void save(String key, long value) {
        try {

            // Numbers and booleans are encrypted as their text form and written through the String
            // save, so every key holds a string on disk.
            super.save(key, encrypt(Long.toString(value), bytesTransformerFactory.createFor(String.class)));
            memoryCachedFailedEncryptedData.remove(key);
        } catch (EncryptionException e) {
            super.remove(key);
            memoryCachedFailedEncryptedData.put(key, Long.toString(value));
        }

    }

    @Override
    public void save(String key, boolean value) {
        try {

            super.save(key, encrypt(Boolean.toString(value), bytesTransformerFactory.createFor(String.class)));
            memoryCachedFailedEncryptedData.remove(key);
        } catch (EncryptionException e) {
            super.remove(key);
            memoryCachedFailedEncryptedData.put(key, Boolean.toString(value));
        }

    }

    @Override
    public void save(String key, int value) {
        try {

            super.save(key, encrypt(Integer.toString(value), bytesTransformerFactory.createFor(String.class)));
            memoryCachedFailedEncryptedData.remove(key);
        } catch (EncryptionException e) {
            super.remove(key);
            memoryCachedFailedEncryptedData.put(key, Integer.toString(value));
        }

    }

    @Override
    public void save(String key, float value) {
        try {

            super.save(key, encrypt(Float.toString(value), bytesTransformerFactory.createFor(String.class)));
            memoryCachedFailedEncryptedData.remove(key);
        } catch (EncryptionException e) {
            super.remove(key);
            memoryCachedFailedEncryptedData.put(key, Float.toString(value));
        }

    }

    @Override
    public void remove(String key) {
        // Clears both disk and cache so neither read path can return the value.
        super.remove(key);
        memoryCachedFailedEncryptedData.remove(key);
    }

    @Override
    public String get(String key, String defValue) {
        // super.get returns the stored ciphertext or defValue, and a result equal to defValue is
        // treated as nothing stored.
        String encryptedString = super.get(key, defValue);
        if (encryptedString == null || encryptedString.equals(defValue)) {
            if (memoryCachedFailedEncryptedData.containsKey(key)) {
                return memoryCachedFailedEncryptedData.get(key);
            } else {
                return defValue;
            }
        }

        try {
            // A decrypt failure yields defValue, not the cached value.
            return decrypt(encryptedString, bytesTransformerFactory.createFor(String.class));
        } catch (EncryptionException e) {
            return defValue;
        }
    }

    @Override
    public int get(String key, int defValue) {
        // The default is passed as text so the comparison works on strings: with defValue 7, an
        // absent key yields "7", which sends the read to the cache or back to 7.
        String encryptedString = super.get(key, Integer.toString(defValue));
        if (encryptedString.equals(Integer.toString(defValue))) {
            if (memoryCachedFailedEncryptedData.containsKey(key)) {
                return Integer.parseInt(memoryCachedFailedEncryptedData.get(key));
            } else {
                return defValue;
            }
        }

        try {
            // The decrypted text is parsed with Integer.parseInt; a NumberFormatException is not
            // caught here and reaches the caller.
            return Integer.parseInt(decrypt(encryptedString, bytesTransformerFactory.createFor(String.class)));
        } catch (EncryptionException e) {
            return defValue;
        }

    }

    @Override
    public float get(String key, float defValue) {
        String encryptedString = super.get(key, Float.toString(defValue));
        // Float.toString gives the sentinel, e.g. 1.5f becomes "1.5".
        if (encryptedString.equals(Float.toString(defValue))) {
            if (memoryCachedFailedEncryptedData.containsKey(key)) {
                return Float.parseFloat(memoryCachedFailedEncryptedData.get(key));
            } else {
                return defValue;
            }
        }


        try {
            return Float.parseFloat(decrypt(encryptedString, bytesTransformerFactory.createFor(String.class)));
        } catch (EncryptionException e) {
            return defValue;
        }

    }

    @Override
    public boolean get(String key, boolean defValue) {
        String encryptedString = super.get(key, Boolean.toString(defValue));
        if (encryptedString.equals(Boolean.toString(defValue))) {
            if (memoryCachedFailedEncryptedData.containsKey(key)) {
                return Boolean.parseBoolean(memoryCachedFailedEncryptedData.get(key));
            } else {
                return defValue;
            }
        }


        try {
            // Boolean.parseBoolean returns false for any text other than "true" in any case, so
            // this parse never throws.
            return Boolean.parseBoolean(decrypt(encryptedString, bytesTransformerFactory.createFor(String.class)));
        } catch (EncryptionException e) {
            return defValue;
        }

    }

    @Override
    public long get(String key, long defValue) {
        String encryptedString = super.get(key, Long.toString(defValue));
        if (encryptedString.equals(Long.toString(defValue))) {
            if (memoryCachedFailedEncryptedData.containsKey(key)) {
                return Long.parseLong(memoryCachedFailedEncryptedData.get(key));
            } else {
                return defValue;
            }
        }

        try {
            return Long.parseLong(decrypt(encryptedString, bytesTransformerFactory.createFor(String.class)));
        } catch (EncryptionException e) {
            return defValue;
        }
    }

    /**
     * These overrides only forward to SimpleImpl.
     */
    @Override
    protected SharedPreferences getPreference() {
        return super.getPreference();
    }

    @Override
    protected Context getContext() {
        return super.getContext();
    }
}
