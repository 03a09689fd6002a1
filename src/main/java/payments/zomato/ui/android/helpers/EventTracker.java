/*
 * Lets JavaScript in a WebView report an event name.
 */
package payments.zomato.ui.android.helpers;

import android.webkit.JavascriptInterface;

public interface EventTracker {
    @JavascriptInterface
    void track(String event);
}
