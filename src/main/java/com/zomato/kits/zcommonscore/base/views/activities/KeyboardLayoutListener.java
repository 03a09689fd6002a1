package com.zomato.kits.zcommonscore.base.views.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zomato.kits.zcommonscore.base.interfaces.KeyboardListener;

/**
 * Tells the listener, on every layout of the root, whether the keyboard is shown.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final View root;
  private final KeyboardListener listener;

  KeyboardLayoutListener(View root, KeyboardListener listener) {
    this.root = root;
    this.listener = listener;
  }

  @Override
  public void onGlobalLayout() {
    BaseCommonsActivity.attachKeyboardListener(root, listener);
  }
}
