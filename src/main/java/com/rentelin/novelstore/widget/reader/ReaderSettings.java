/*
 * Each getter reads one key of the private "reader_settings" preferences with a fixed default.
 * Each setter writes with apply, so the next getter sees the new value at once while the disk
 * write happens in the background. All callers share one instance.
 */
package com.rentelin.novelstore.widget.reader;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentelin.novelstore.App;

/**
 * The reader's and the language settings, kept in the app's SharedPreferences.
 */
public class ReaderSettings {

    /**
     * Created lazily under the class lock; TestSupport.reset nulls it so each test gets a fresh
     * one.
     */
    private static ReaderSettings instance;

    /**
     * Resolved when the instance is built, so App.getAppContext() must already return a context by
     * the first getInstance call.
     */
    private final SharedPreferences prefs = App.getAppContext().getSharedPreferences("reader_settings", Context.MODE_PRIVATE);

    public static synchronized ReaderSettings getInstance() {
        if (instance == null) {
            instance = new ReaderSettings();
        }
        return instance;
    }

    /* 音量键翻页 */
    public boolean isVolumeEnabled() {
        return prefs.getBoolean("volume_enabled", false);
    }

    public void setVolumeEnabled(boolean enabled) {
        prefs.edit().putBoolean("volume_enabled", enabled).apply();
    }

    /* 简体中文（默认）或繁体中文 */
    public boolean isSimplifiedChinese() {
        return prefs.getBoolean("simplified_chinese", true);
    }

    public void setSimplifiedChinese(boolean simplified) {
        prefs.edit().putBoolean("simplified_chinese", simplified).apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.edit().putBoolean("night_mode", nightMode).apply();
    }

    public int getReadBgIndex() {
        // No range check: whatever index was stored comes back, or 0 if none was.
        return prefs.getInt("read_bg_index", 0);
    }

    public void setReadBgIndex(int index) {
        prefs.edit().putInt("read_bg_index", index).apply();
    }

    /* 第一次阅读时显示操作提示 */
    public boolean isFirstRead() {
        return prefs.getBoolean("first_read", true);
    }

    public void setFirstRead(boolean firstRead) {
        prefs.edit().putBoolean("first_read", firstRead).apply();
    }
}
