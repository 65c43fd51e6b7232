/*
 * Wraps one private preferences file. Reads return the stored value or the given default. Each
 * write or remove is a separate edit committed with apply, which updates memory at once and writes
 * to disk in the background.
 */
package com.alvivel.farms.client.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * description: SharedPreferences读写，一个实例对应一个文件（文件名见ShareConstantUtils）
 */
public class SharedPreferencesUtils {

    private SharedPreferences sp;

    public SharedPreferencesUtils(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getPreference(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putPreference(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
