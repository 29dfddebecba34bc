/*
 * Implements PreferenceDao on top of the app's default SharedPreferences. Each read passes the
 * caller's default straight to the typed getter. Each write opens its own editor and calls
 * commit(), which writes synchronously on the calling thread. Doubles have no native slot, so they
 * are kept as text under the key plus "-d", and remove() clears both forms of a key.
 */
package kz.landavo.starbanking.data.dao

import android.content.Context
import android.preference.PreferenceManager

class SharePreferenceDao(protected val context: Context) : PreferenceDao {
    protected val preference = PreferenceManager.getDefaultSharedPreferences(context)

    override fun has(key: String): Boolean {
        return preference.contains(key)
    }

    override fun get(key: String, def: Float): Float {
        return preference.getFloat(key, def)
    }

    override fun get(key: String, def: Int): Int {
        return preference.getInt(key, def)
    }

    override fun get(key: String, def: String): String {
        // getString can still return null when null was stored, so def is applied again here.
        return preference.getString(key, def) ?: def
    }

    override fun get(key: String, def: Long): Long {
        return preference.getLong(key, def)
    }

    override fun get(key: String, def: Boolean): Boolean {
        return preference.getBoolean(key, def)
    }

    // Doubles are stored as strings under a "-d" suffixed key
    override fun get(key: String, def: Double): Double {
        // A missing entry and text that does not parse as a number both fall back to def.
        return preference.getString(key + "-d", null)?.toDoubleOrNull() ?: def
    }

    override fun save(key: String, value: Long) {
        preference.edit().putLong(key, value).commit()
    }

    override fun save(key: String, value: String) {
        preference.edit().putString(key, value).commit()
    }

    override fun save(key: String, value: Boolean) {
        preference.edit().putBoolean(key, value).commit()
    }

    override fun save(key: String, value: Int) {
        preference.edit().putInt(key, value).commit()
    }

    override fun save(key: String, value: Float) {
        preference.edit().putFloat(key, value).commit()
    }

    override fun save(key: String, value: Double) {
        // Saving 2.5 under "rate" writes the text "2.5" under "rate-d", which get(key, Double)
        // parses back.
        preference.edit().putString(key + "-d", value.toString()).commit()
    }

    override fun remove(key: String) {
        // Dropping the "-d" key as well means one remove call clears a double saved under the same
        // name.
        preference.edit().remove(key).remove(key + "-d").commit()
    }

    override fun clear() {
        preference.edit().clear().commit()
    }
}
