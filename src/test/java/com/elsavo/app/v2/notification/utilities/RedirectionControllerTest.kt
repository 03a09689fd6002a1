package com.elsavo.app.v2.notification.utilities

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedirectionControllerTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun callActionOpensTheDiallerForItsNumberAndTellsTheCaller() {
        var told: String? = null
        val action = RedirectionController.RedirectionAction2(
            "CALL", "{\"PhoneNumber\":\"9876543210\"}",
            redirectionParams = RedirectionController.ActionTarget("order") { data, type -> told = "$data/$type" }
        )

        RedirectionController.redirectActionFromActivity(activity, action)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:9876543210", started.dataString)
        assertEquals("order/CALL", told)
    }

    @Test
    fun emailActionOpensAMailAppForItsAddress() {
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction("EMAIL", "{\"Email\":\"help@shop.test\"}")
        )

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:help@shop.test", started.dataString)
    }

    @Test
    fun actionsWithoutTheirDataOrOfAnUnknownTypeOpenNothing() {
        var told = false
        val callback = RedirectionController.ActionTarget { _, _ -> told = true }
        listOf(
            RedirectionController.RedirectionAction2("CALL", null, redirectionParams = callback),
            RedirectionController.RedirectionAction2("CALL", "{\"PhoneNumber\":\"\"}", redirectionParams = callback),
            RedirectionController.RedirectionAction2("EMAIL", "not json", redirectionParams = callback),
            RedirectionController.RedirectionAction2("NO_SUCH_SCREEN", "{}", redirectionParams = callback)
        ).forEach { RedirectionController.redirectActionFromActivity(activity, it) }

        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(told)
    }

    @Test
    fun dismissClosesTheDialogFromAFragmentAndTheScreenFromAnActivity() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = DialogFragment()
        dialog.show(host.supportFragmentManager, "dialog")
        host.supportFragmentManager.executePendingTransactions()

        RedirectionController.redirectActionFromFragment(dialog, RedirectionController.RedirectionAction2("DISMISS"))
        host.supportFragmentManager.executePendingTransactions()

        assertNull(host.supportFragmentManager.findFragmentByTag("dialog"))
        assertFalse(host.isFinishing)

        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2("DISMISS"))
        assertTrue(host.isFinishing)
    }
}
