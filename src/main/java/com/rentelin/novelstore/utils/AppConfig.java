/*
 * Uses one SharedPreferences file named "app_config", opened once through the application context;
 * App.getAppContext() must already be set when getInstance() is first called.
 */
package com.rentelin.novelstore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentelin.novelstore.App;

// Small app settings kept in SharedPreferences.
public class AppConfig {
    private static AppConfig instance;
    private final SharedPreferences preferences =
            App.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);

    public static synchronized AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * following getString sees the new value.
     */
    public void putString(String key, String value) { preferences.edit().putString(key, value).apply(); }
}
