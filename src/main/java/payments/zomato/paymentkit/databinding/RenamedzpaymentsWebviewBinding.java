/*
 * Binds the renamedzpayments_webview layout, a RelativeLayout root holding a LinearLayout named
 * renamedprogress and a WebView, into final fields. inflate creates the view tree and hands its
 * root to bind, which finds both children in order and throws, naming the first one missing.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.paymentkit.R;

public final class RenamedzpaymentsWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout renamedprogress;

    @NonNull
    public final WebView renamedwebView;

    private RenamedzpaymentsWebviewBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout renamedprogress, @NonNull WebView renamedwebView) {
      this.rootView = rootView;
      this.renamedprogress = renamedprogress;
      this.renamedwebView = renamedwebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static RenamedzpaymentsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static RenamedzpaymentsWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false gives root parent-matched layout params while
      // still returning root to bind. An attachToParent of true with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.renamedzpayments_webview, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static RenamedzpaymentsWebviewBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; on the first missing one, id names it.
      int id;
      missingId: {
        id = R.id.renamedprogress;
        LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
          break missingId;
        }

        id = R.id.renamedwebView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // Both children were found; the cast throws ClassCastException if rootView is not a
        // RelativeLayout.
        return new RenamedzpaymentsWebviewBinding((RelativeLayout) rootView, progress, webView);
      }
      // If renamedprogress is missing, the message names it and renamedwebView is never searched
      // for.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
