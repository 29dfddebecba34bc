/*
 * Opens an EncryptedSharedPreferences file named after the app package with a ".security-storage"
 * suffix, once, when the object is constructed. If opening fails, prefs stays null for the
 * object's lifetime. Reads then return null, and writes and removals do nothing. Writes get a
 * fresh editor per call and commit it with apply.
 */
package kz.landavo.starbanking.repository.helpers

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import javax.inject.Inject

class EncryptedPreferencesHelper @Inject constructor(context: Context) {

    private var prefs: EncryptedSharedPreferences? = null

    init {
        prefs = createEncryptedPreferences(context)
    }

    private fun createEncryptedPreferences(context: Context): EncryptedSharedPreferences? {
        // KeyGenParameterSpec is only available from API 23 (M). On those versions the key is
        // specified explicitly as 256-bit AES, GCM mode, no padding, with encrypt and decrypt
        // purposes. Older versions fall back to the AES256_GCM key scheme.
        val masterKey =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                MasterKey.Builder(context)
                    .setKeyGenParameterSpec(
                        KeyGenParameterSpec
                            .Builder("_androidx_security_master_key_",
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setKeySize(256)
                            .build()
                    )
                    .build()
            } else {
                MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
            }
        // The helper works without storage when the encrypted file can't be opened
        return try {
            // Preference keys use AES256_SIV, which is deterministic, so the same key name always
            // maps to the same stored entry. Values use AES256_GCM. The cast sits inside the try,
            // so a failed cast also ends in null.
            EncryptedSharedPreferences.create(
                context,
                "${context.packageName}.security-storage",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ) as EncryptedSharedPreferences
        } catch (e: Exception) {
            // Any exception, including keystore or file errors, yields null. The init block runs
            // only once, so creation is not retried for this instance.
            null
        }
    }

    /**
     * Each access creates a new editor, so every put or remove is applied on its own.
     */
    private val edit get() = prefs?.edit()

    /**
     * When prefs is null, this returns null even if a non-null defValue was passed, because the
     * safe call skips getString entirely.
     */
    fun getString(
        key: String,
        defValue: String? = null
    ) = prefs?.getString(key, defValue)

    /**
     * A null value passed to SharedPreferences putString removes the key, so putString(key, null)
     * behaves like removeString(key).
     */
    fun putString(key: String, value: String?) {
        edit?.putString(key, value)?.apply()
    }

    fun removeString(key: String) {
        edit?.remove(key)?.apply()
    }
}
