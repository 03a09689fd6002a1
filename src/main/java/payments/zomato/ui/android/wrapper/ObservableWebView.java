package payments.zomato.ui.android.wrapper;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import payments.zomato.ui.android.helpers.EventTracker;
import payments.zomato.ui.android.webviewhelpers.NestedScrollWebView;

import scroll.ScrollCallback;

public class ObservableWebView extends NestedScrollWebView {

    private ScrollCallback scrollCallback;
    private boolean fadingEdgeEnabled = true;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerJavascriptInterface();
    }

    private EventTracker getJavaScriptInterface() {
        return new EventTracker() {
            @Override
            @JavascriptInterface
            public void track(String data) {

            }
        };
    }

    private void registerJavascriptInterface() {
        this.addJavascriptInterface(getJavaScriptInterface(), "Android");
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        if (fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return 0;
        }
        return super.getBottomFadingEdgeStrength();
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        if (fadingEdgeEnabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return 0;
        }
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(l, t);
        }
    }

    public void setOnScrollChangedCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

}
