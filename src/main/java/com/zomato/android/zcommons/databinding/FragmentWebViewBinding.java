/*
 * Wraps an inflated fragment_web_view: bind finds the web view and the overlay by id, throws
 * NullPointerException naming the first id that is missing, and only then builds the binding.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.webview.views.ZomatoWebView;

/**
 * Binding of fragment_web_view: the web view and the loading and error overlay over it.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZomatoWebView webView;

  @NonNull
  public final BaseNitroOverlay overlay;

  /**
   * Private: instances come only from bind, after both views were found.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ZomatoWebView webView,
      @NonNull BaseNitroOverlay overlay) {
    this.rootView = rootView;
    this.webView = webView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    ZomatoWebView webView = rootView.findViewById(R.id.webView);
    // Checked before the overlay, so when both views are missing the message names webView.
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: webView");
    }
    BaseNitroOverlay overlay = rootView.findViewById(R.id.overlay);
    if (overlay == null) {
      throw new NullPointerException("Missing required view with ID: overlay");
    }
    // The view passed in must be the layout's ConstraintLayout root itself; any other view throws
    // ClassCastException.
    return new FragmentWebViewBinding((ConstraintLayout) rootView, webView, overlay);
  }
}
