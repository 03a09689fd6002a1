/*
 * When the user confirms the GST consent popup, sends the CTA action's tracking parameters to
 * AnalyticsTracker; if any link in that chain is null, nothing is tracked.
 */
package com.elsavo.app.v2.notification.utilities

import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.popup.GSTConsentPopUp
import com.elsavo.app.v2.utilities.AnalyticsTracker

class GstConsentListener(
    private val data: GSTConsentPopupData?
) : GSTConsentPopUp.ConsentListener {
    override fun onConfirm() {
        data?.cta?.action?.trackingParams?.run {
            AnalyticsTracker.handleClickTracking(this)
        }
    }
}
