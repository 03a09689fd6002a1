/*
 * Static helpers that pass listener registration and removal to the shared UserLoggedInManager
 * instance and ignore null listeners.
 */
package com.zomato.android.zcommons.baseinterface;

public class UserLoggedInCallBackListener {

    public static void register(UserLoggedInListener listener) {
        if(listener == null) return;

        UserLoggedInManager.Companion.getInstance().addListener(listener);

    }

    public static void unregister(UserLoggedInListener listener) {
        if(listener != null)
            UserLoggedInManager.Companion.getInstance().removeListener(listener);
    }
}
