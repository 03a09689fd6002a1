/*
 * Concrete preference store for the library, in the private file "jumbo_prefs". It is reached
 * through a lazily created single instance, and static accessors read and write the session id,
 * the event counter and the last pause time. Every access resolves its Context through
 * Jumbo.getContext(), so that call must return a Context before any value is read or written.
 * createNetworkConfig exposes the stored endpoint URL and gzip setting as a ConnectionConfig.
 */
package com.library.zomato.jumbo2.pref;

import android.content.Context;

import com.library.zomato.jumbo2.Jumbo;

public class JumboPreferenceManager extends PreferenceManager {
    /**
     * Holds no data of its own; values always live in the preference file.
     */
    private static JumboPreferenceManager instance;

    @Override
    protected String getPrefsName() {
        return "jumbo_prefs";
    }

    @Override
    protected Context getContext() {
        return Jumbo.getContext();
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static JumboPreferenceManager getInstance() {
        if (instance == null) {
            instance = new JumboPreferenceManager();
        }
        return instance;
    }

    public static String getSessionId() {
        return getInstance().getString2("session_id", "");
    }

    public static long getEventCount() {
        return getInstance().getLong2("event_count", 0L);
    }

    public static void setEventCount(long count) {
        getInstance().putLong2("event_count", count);
    }

    public static void setLastPauseTime(long time) {
        getInstance().putLong2("PREFS_LAST_PAUSE_TIME", time);
    }

    /**
     * getUrl and shouldUseGzip read the preferences again on every call, so a changed jumbo_url or
     * should_use_gzip takes effect without building a new config. The defaults are
     * Jumbo.getDefaultUrl() and gzip enabled.
     */
    public static ConnectionConfigProvider createNetworkConfig() {
        return new ConnectionConfigProvider() {
            @Override
            public ConnectionConfig getConnectionConfig() {
                return new ConnectionConfig() {
                    @Override
                    public String getUrl() {
                        return JumboPreferenceManager.getInstance()
                                .getString2("jumbo_url", Jumbo.getDefaultUrl());
                    }

                    @Override
                    public boolean shouldUseGzip() {
                        return JumboPreferenceManager.getInstance()
                                .getBoolean2("should_use_gzip", true);
                    }
                };
            }
        };
    }
}
