/*
 * Forwards EventTracker calls unchanged to the payments kit's track function; this one instance is
 * passed to each VSCClientWrapper.
 */
package payments.zomato.paymentkit.visasingleclick

import payments.zomato.paymentkit.tracking.track
import tracking.EventTracker

object VSCTrackingHelper : EventTracker {
    override fun trackEvent(eventName: String, category: String?, action: String?, label: String?, value: String?) {
        track(eventName, category, action, label, value)
    }
}
