/*
 * Checks the lookups that turn server status text into status objects.
 * ZaltaVanStatusView.fromStatusText returns a PaymentStatus that carries its text and stroke
 * colour resources, or null. HPOrderStatusView.fromText returns an OrderStatus that carries an
 * icon, and falls back to DEFAULT when nothing matches.
 */
package com.elsavo.app.hpuikit.molecule

import app.melneren.ColorRes
import com.elsavo.app.hpuikit.DrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The kit's status pills read the server's status text: exact matches only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatusTextTest {

    @Test
    fun paymentStatusTextMatchesExactlyAndElseGivesNoStatus() {
        val partlyPaid = ZaltaVanStatusView.fromStatusText("Partially paid")
        assertTrue(partlyPaid is ZaltaVanStatusView.PaymentStatus.PaymentPartiallyPaidStatus)
        assertEquals(ColorRes.PARTIALLY_PAID_TEXT, partlyPaid!!.textColor)
        assertEquals(ColorRes.PARTIALLY_PAID_STROKE, partlyPaid.strokeColor)

        // Case matters: "paid" matches nothing. Null input also gives null.
        assertNull(ZaltaVanStatusView.fromStatusText("paid"))
        assertNull(ZaltaVanStatusView.fromStatusText(null))
    }

    @Test
    fun orderStatusTextPicksTheIconAndUnknownTextKeepsItsWords() {
        val delivered = HPOrderStatusView.fromText("Delivered")
        assertTrue(delivered is HPOrderStatusView.OrderStatus.DELIVERED)
        assertEquals(DrawableIds.orderCompleted, delivered.iconRes)
        // Cancelled has an icon of its own.
        assertEquals(DrawableIds.orderCancelled, HPOrderStatusView.fromText("Cancelled").iconRes)

        // Lower-case text is unknown, so it becomes DEFAULT, keeping the text as given and the
        // in-progress icon.
        val unknown = HPOrderStatusView.fromText("delivered")
        assertTrue(unknown is HPOrderStatusView.OrderStatus.DEFAULT)
        assertEquals("delivered", unknown.text)
        assertEquals(DrawableIds.orderInProgress, unknown.iconRes)
        // With null text, DEFAULT shows the word Default.
        assertEquals("Default", HPOrderStatusView.fromText(null).text)
    }
}
