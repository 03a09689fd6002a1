/*
 * Checks which screen the deep-link router starts for a given support link, and with which extras
 * and flags. Each test builds the router under Robolectric with the link in a "uri" extra, then
 * reads the one activity it started, or null when it started none. The ticket, feedback, callback
 * and hub links each open their own screen. A link the router does not handle starts nothing, and
 * the router still finishes.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import org.junit.Assert.assertEquals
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
class ChatSDKDeepLinkRouterTest {

    /**
     * The router is returned with the intent so a test can also check isFinishing. setup() runs
     * the activity through create, start and resume, so the routing has already happened when
     * nextStartedActivity is read.
     */
    private fun route(uri: String): Pair<ChatSDKDeepLinkRouter, Intent?> {
        val router = Robolectric.buildActivity(ChatSDKDeepLinkRouter::class.java, Intent().putExtra("uri", uri)).setup().get()
        return router to shadowOf(router).nextStartedActivity
    }

    @Test
    fun eachSupportLinkOpensItsScreenAndTheRouterCloses() {
        // Every query parameter is expected back as a HashMap in the payload extra: order_id=7 and
        // openedSource=orders become {"order_id":"7","openedSource":"orders"}. openedSource is
        // also expected again as its own string extra.
        val (router, ticket) = route("zomato://unified-support/raise-ticket?order_id=7&openedSource=orders")
        assertTrue(router.isFinishing)
        assertEquals(NewTicketActivity::class.java.name, ticket?.component?.className)
        assertEquals(hashMapOf("order_id" to "7", "openedSource" to "orders"), ticket?.getSerializableExtra("EXTRA_PAYLOAD_API_VARS"))
        assertEquals("orders", ticket?.getStringExtra("EXTRA_OPENED_SOURCE"))

        val feedback = route("zomato://unified-support/feedback?id=c1&fid=f1").second
        assertEquals(FeedbackActivity::class.java.name, feedback?.component?.className)
        assertEquals("c1", feedback?.getStringExtra("EXTRA_CONVERSATION_ID"))
        assertEquals("f1", feedback?.getStringExtra("feedbackId"))

        val callback = route("zomato://unified-support/callback?id=c2").second
        assertEquals(CallbackActivity::class.java.name, callback?.component?.className)
        assertEquals("c2", callback?.getStringExtra("EXTRA_CONVERSATION_ID"))
        // Kotlin's infix and binds tighter than !=, so the check passes when
        // FLAG_ACTIVITY_CLEAR_TOP is set, whatever other flags are present.
        assertTrue(callback!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun theSupportHubIsStartedWithClearTopAndAnUnknownLinkOpensNothing() {
        val hub = route("zomato://unified-support/supportHub?tab=1").second
        assertEquals(ChatGenericListingActivity::class.java.name, hub?.component?.className)
        assertTrue(hub!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // "room" is not a link the router handles, so no intent is started.
        val (router, none) = route("zomato://unified-support/room?id=r1")
        assertNull(none)
        assertTrue(router.isFinishing)
    }
}
