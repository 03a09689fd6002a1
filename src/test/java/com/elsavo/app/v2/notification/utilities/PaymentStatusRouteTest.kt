/*
 * Checks that UPDATE_PAYMENT_STATUS starts the payment status screen with PaymentGuid and
 * SourcePage as extras, and starts nothing when PaymentGuid is absent, under a plain Application.
 */
package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** UPDATE_PAYMENT_STATUS, as the checkout and the wallet send it after a payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentStatusRouteTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun thePaymentsStatusOpensForItsGuidAndSourceAndNothingOpensWithoutAGuid() {
        RedirectionController.redirectActionFromActivity(
            activity,
            RedirectionController.RedirectionAction2("UPDATE_PAYMENT_STATUS", "{\"PaymentGuid\":\"pg-42\",\"SourcePage\":\"checkout\"}")
        )
        // nextStartedActivity removes the intent it returns, so the null check later sees only
        // what the second action started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZaltaVanStatusActivityV2::class.java.name, started.component?.className)
        assertEquals("pg-42", started.getStringExtra("payment_guid"))
        assertEquals("checkout", started.getStringExtra("transaction_source"))

        // The same source without a guid, so only the missing PaymentGuid differs.
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction2("UPDATE_PAYMENT_STATUS", "{\"SourcePage\":\"checkout\"}")
        )
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
