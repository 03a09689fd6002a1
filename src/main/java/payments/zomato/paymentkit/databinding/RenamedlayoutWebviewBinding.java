/*
 * Binds a layout rooted at a FrameLayout holding an ObservableWebView and a PaymentsNoContentView
 * overlay. inflate hands the root to bind, which needs both children. If either is missing it
 * throws a NullPointerException naming that ID; otherwise it returns a binding whose three views
 * are non-null.
 */
package payments.zomato.paymentkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.zomato.ui.android.wrapper.ObservableWebView;

import payments.zomato.paymentkit.R;
import payments.zomato.molecules.PaymentsNoContentView;

public final class RenamedlayoutWebviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ObservableWebView renamedwebView;
    public final PaymentsNoContentView renamedwebViewOverlay;

    private RenamedlayoutWebviewBinding(FrameLayout rootView, ObservableWebView webView, PaymentsNoContentView webViewOverlay) {
        this.rootView = rootView;
        this.renamedwebView = webView;
        this.renamedwebViewOverlay = webViewOverlay;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static RenamedlayoutWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RenamedlayoutWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent's layout parameters apply. The addView
        // below does the attach and requires a non-null parent.
        View root = inflater.inflate(R.layout.renamedlayout_webview_older, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RenamedlayoutWebviewBinding bind(View rootView) {
        // The web view is searched first, so if both children are absent the message names
        // renamedweb_view, not the overlay.
        int i = R.id.renamedweb_view;
        ObservableWebView webView = (ObservableWebView) ViewBindings.findChildViewById(rootView, i);
        if (webView != null) {
            i = R.id.renamedweb_view_overlay;
            PaymentsNoContentView webViewOverlay = (PaymentsNoContentView) ViewBindings.findChildViewById(rootView, i);
            if (webViewOverlay != null) {
                // The FrameLayout cast comes after both lookups, so missing children are reported
                // before a wrong root type would be.
                return new RenamedlayoutWebviewBinding((FrameLayout) rootView, webView, webViewOverlay);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
