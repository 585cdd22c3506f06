/*
 * Lazily created singleton over one private preferences file, translator_pref. Writes use apply,
 * so the getters see a new value at once while the disk write happens in the background.
 */
package com.alrerix.hindienglishtranslator.speakandtranslate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: the translator's language pair and the ad interval.
 */
public class SharedPref {
    private static SharedPref instance;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("translator_pref", Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        // Only the first call's context is used. It is reduced to the application context, so no
        // activity is held.
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public void savePref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void savePref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getStringPref(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getIntPref(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Throws ClassCastException if the key holds an int written by savePref(String, int).
     */
    public long getLongPref(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
