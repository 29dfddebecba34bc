package kz.landavo.starbanking.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import javax.inject.Inject;

/**
 * Plain key/value storage of the app's settings in its default SharedPreferences file. A missing
 * key reads as null, 0 or the given default.
 */
public class PreferenceHelper {

	private static final String PREFERENCES_NAME = "starbanking_preferences";

	private final SharedPreferences mPreferences;

	@Inject
	public PreferenceHelper(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * An unset key reads as "" (its callers compare and wrap the value, e.g. the stored login).
	 */
	public String getString(String key) {
		return mPreferences.getString(key, "");
	}

	public String getString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}

	public void setString(String key, String value) {
		mPreferences.edit().putString(key, value).apply();
	}

	/**
	 * Stores every entry under its own key in one edit.
	 */
	public void setStringFromMap(Map<String, String> values) {
		SharedPreferences.Editor editor = mPreferences.edit();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public int getInteger(String key) {
		return mPreferences.getInt(key, 0);
	}

	public void setInteger(String key, int value) {
		mPreferences.edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}
}
