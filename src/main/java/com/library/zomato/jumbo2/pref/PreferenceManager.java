/*
 * Typed reads and writes on one private SharedPreferences file. Subclasses supply the Context and
 * the file name. Every read and write looks the file up again through those two hooks, so their
 * values decide which file is used at each call.
 */
package com.library.zomato.jumbo2.pref;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceManager {
    protected abstract Context getContext();

    protected abstract String getPrefsName();

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    protected long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    protected String getString2(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    protected boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    protected void putLong2(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later read sees the new value but a disk failure is never reported here.
        getEditor().putLong(key, value).apply();
    }
}
