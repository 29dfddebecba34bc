/*
 * Stores typed key-value settings: the interface defines save, get, remove and clear over five
 * value types, and SimpleImpl backs them with a private SharedPreferences file named by
 * CIPHER_SHARED_PREFERENCE. Each write opens a new editor and commits synchronously, so the value
 * is on disk when save returns. Getters return defValue when the key is absent. SimpleImpl exposes
 * its preferences and context to subclasses, which can override the typed methods to change what
 * is stored.
 */
package kz.landavo.starbanking.cipher;

import android.content.Context;
import android.content.SharedPreferences;

public interface CipherPreferenceRepository {

    String CIPHER_SHARED_PREFERENCE = "CipherPreference";

    void save(String key, String value);

    void save(String key, long value);

    void save(String key, boolean value);

    void save(String key, int value);

    void save(String key, float value);

    void remove(String key);

    void clear();

    String get(String key, String defValue);

    int get(String key, int defValue);

    float get(String key, float defValue);

    boolean get(String key, boolean defValue);

    long get(String key, long defValue);

    class SimpleImpl implements CipherPreferenceRepository {

        private Context context;
        private SharedPreferences preferences;

        public SimpleImpl(Context context) {
            this.context = context;
            this.preferences = context.getSharedPreferences(CIPHER_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        }

        @Override
        public void save(String key, String value) {
            // commit() writes synchronously, unlike apply(), and its boolean result is not used
            // here.
            preferences.edit().putString(key, value).commit();
        }

        @Override
        public void save(String key, long value) {
            preferences.edit().putLong(key, value).commit();
        }

        @Override
        public void save(String key, boolean value) {
            preferences.edit().putBoolean(key, value).commit();
        }

        @Override
        public void save(String key, int value) {
            preferences.edit().putInt(key, value).commit();
        }

        @Override
        public void save(String key, float value) {
            preferences.edit().putFloat(key, value).commit();
        }

        @Override
        public void remove(String key) {
            preferences.edit().remove(key).commit();
        }

        @Override
        public void clear() {
            // clear removes every key in this preferences file, not only the keys written through
            // this class.
            preferences.edit().clear().commit();
        }

        @Override
        public String get(String key, String defValue) {
            // The platform getters throw ClassCastException if the key holds a value of another
            // type.
            return preferences.getString(key, defValue);
        }

        @Override
        public int get(String key, int defValue) {
            return preferences.getInt(key, defValue);
        }

        @Override
        public float get(String key, float defValue) {
            return preferences.getFloat(key, defValue);
        }

        @Override
        public boolean get(String key, boolean defValue) {
            return preferences.getBoolean(key, defValue);
        }

        @Override
        public long get(String key, long defValue) {
            return preferences.getLong(key, defValue);
        }

        /**
         * Direct access for subclasses that need the raw preferences or context.
         */
        protected SharedPreferences getPreference() {
            return preferences;
        }

        protected Context getContext() {
            return context;
        }
    }


}
