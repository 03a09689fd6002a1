/*
 * Base activity that sends back presses through an optional handler, keeps a login listener
 * registered for activities implementing UserLoggedInAware, and cleans up on teardown. onCreate
 * registers the listener through UserLoggedInCallBackListener, and onDestroy unregisters and
 * clears it, so the registration lasts from creation to destruction. onResume calls onUserLoggedIn
 * once whenever resumeActionPending is set. onStop removes any stored global-layout listener from
 * the decor view.
 */
package com.zomato.android.zcommons.baseinterface;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.ui.atomiclib.init.AtomicLibConfig;

public class BaseCommonsActivity extends AppCompatActivity {

    private UserLoggedInListener userLoggedInListener;
    private boolean resumeActionPending;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private void removeLayoutListener() {
        if(layoutListener != null){
            View v = getWindow().getDecorView();
            if(v != null)
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            // Cleared even when the decor view is null, so removal is attempted only once.
            layoutListener = null;
        }
    }

    @Override
    @Deprecated
    public void onBackPressed() {
        boolean handleBackPress = false;

        if (this instanceof BackPressHandler) {
            // If the subclass reports the press as handled, the default back behaviour is skipped.
            handleBackPress = ((BackPressHandler) this).handleBackPress();
        }

        if (!handleBackPress) {
            try {
                // An IllegalStateException from the default handling is logged instead of crashing
                // the activity.
                super.onBackPressed();
            } catch (IllegalStateException e) {
                AtomicLibConfig.logException(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(this instanceof UserLoggedInAware) {
            userLoggedInListener = new UserLoggedInListener() {

            };
            UserLoggedInCallBackListener.register(userLoggedInListener);
        }
    }

    @Override
    protected void onDestroy() {
        if (userLoggedInListener != null) {
            UserLoggedInCallBackListener.unregister(userLoggedInListener);
            userLoggedInListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeActionPending) {
            // The flag is cleared before the callback so one pending request fires once; the cast
            // requires the activity to implement UserLoggedInAware.
            resumeActionPending = false;
            ((UserLoggedInAware) this).onUserLoggedIn();
        }
    }

    @Override
    protected void onStop() {
        // Removed before super.onStop so the layout callback stops firing once the activity is
        // stopped.
        removeLayoutListener();
        super.onStop();
    }
}
