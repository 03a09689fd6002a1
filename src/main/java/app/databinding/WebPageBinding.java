/*
 * Gives typed access to a web page layout: a button, a loading progress bar and a WebView. The
 * constructor stores these three views under new field names. Unlike most of its sibling bindings,
 * both inflate overloads take no parent, so the root always starts detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBack, ContentLoadingProgressBar progress_bar, AppCompatTextView tv_merchant,
      WebView wv_view) {
    super(_bindingComponent, _root, _localFieldCount);
    // actionButton holds btnBack, loadingBar holds progress_bar and webView holds wv_view.
    this.actionButton = btnBack;
    this.loadingBar = progress_bar;
    this.webView = wv_view;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is never attached and has no parent layout
    // params. The caller must add it to a view hierarchy or set it as content.
    return ViewDataBinding.<WebPageBinding>inflateInternal(inflater, LayoutIds.web_page, null, false, component);
  }
}
