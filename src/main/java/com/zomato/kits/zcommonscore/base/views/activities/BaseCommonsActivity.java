/*
 * Base activity that adds keyboard visibility tracking, back handling that defers to
 * BackPressHandler, and login callback registration for LoginAware activities. addKeyboardListener
 * keeps one layout listener on the decor view in globalLayoutListener; onStop detaches it and
 * onStart attaches it again, so it fires only while the activity is started. LoginAware activities
 * register a LoginStateListener with the static registry in onCreate and remove it in onDestroy.
 */
package com.zomato.kits.zcommonscore.base.views.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.kits.zcommonscore.base.interfaces.KeyboardListener;
import com.zomato.kits.zcommonscore.base.login.LoginAware;
import com.zomato.kits.zcommonscore.base.login.UserLoggedInCallBackListener;
import com.zomato.kits.zcommonscore.base.login.UserLoggedInCallback;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

public class BaseCommonsActivity extends BaseActivity {

  private UserLoggedInCallback loginCallback;
  private boolean loginPending;
  private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

  /**
   * Checks visibility once, at call time; it installs no listener.
   */
  public static void attachKeyboardListener(View root, KeyboardListener listener) {
    checkKeyboardVisible(root, listener);
  }

  public View.OnClickListener createBackClickListener() {
    return v -> handleBackClick(v);
  }

  private void handleBackClick(View v) {
    onBackPressed();
  }

  // The keyboard counts as shown when it hides more than 15% of the screen height
  private static void checkKeyboardVisible(View root, KeyboardListener listener) {
    Rect visibleFrame = new Rect();
    root.getWindowVisibleDisplayFrame(visibleFrame);
    int screenHeight = root.getContext().getResources()
        .getDisplayMetrics().heightPixels;
    // For example a 2000 px screen with a 1500 px visible frame gives diff 500, more than 300, so
    // shown; a 1800 px frame gives 200, so hidden.
    int diff = (screenHeight - visibleFrame.height());
    if (diff > 0.15 * screenHeight) {
      listener.onKeyboardShown();
    } else {
      listener.onKeyboardHidden();
    }
  }

  /**
   * A null listener or a missing decor view makes this a no-op.
   */
  public void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
    if (listener != null) {
      View view = getWindow().getDecorView();
      if (view != null) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
      }
    }
  }

  public void addKeyboardListener(
      KeyboardListener keyboardListener,
      ViewTreeObserver.OnGlobalLayoutListener listener) {
    // A null keyboard listener only removes the listener passed in; the stored
    // globalLayoutListener field is left unchanged.
    if (keyboardListener == null) {
      removeLayoutListener(listener);
      return;
    }
    View view = getWindow().getDecorView();
    if (view == null) {
      return;
    }
    // The previous listener is removed first, so at most one listener added by this method is
    // attached at a time.
    removeLayoutListener(globalLayoutListener);
    KeyboardLayoutListener keyboardLayoutListener =
        new KeyboardLayoutListener(view, keyboardListener);
    globalLayoutListener = keyboardLayoutListener;
    view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
  }

  @Override
  @Deprecated
  public void onBackPressed() {
    // A BackPressHandler that returns true consumes the press; otherwise the default back runs,
    // and an IllegalStateException from it is logged instead of propagating.
    final boolean backPressHandled = this instanceof BackPressHandler &&
        ((BackPressHandler)this).handleBackPress();
    if (!backPressHandled) {
      try {
        super.onBackPressed();
      } catch (IllegalStateException exception) {
        AtomicLibInit.logException(exception);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onDestroy unregisters this callback and clears the field, so the static registry stops
    // referencing it.
    if (this instanceof LoginAware) {
      loginCallback = new LoginStateListener(this);
      UserLoggedInCallBackListener.register(loginCallback);
    }
  }

  @Override
  protected void onDestroy() {
    if (loginCallback != null) {
      UserLoggedInCallBackListener.unregister(loginCallback);
      loginCallback = null;
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (loginPending) {
      loginPending = false;
      ((LoginAware)this).onUserLoggedIn();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Removing first means the listener that onStop detached is never attached twice.
    if (globalLayoutListener != null) {
      removeLayoutListener(globalLayoutListener);
      getWindow().getDecorView().getViewTreeObserver()
          .addOnGlobalLayoutListener(globalLayoutListener);
    }
  }

  @Override
  protected void onStop() {
    removeLayoutListener(globalLayoutListener);
    super.onStop();
  }
}
