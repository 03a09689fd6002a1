/*
 * Opens CreditManagementDetailActivity with a WalletEntry in its "CreditDetail" extra and checks
 * how the grid's text views show the entry's fields. Credit notes get a number label and an expiry
 * date, other types show their description, and fields left empty hide their views. Tapping the
 * icon finishes the screen.
 */
package com.elsavo.app.loyalty

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.model2.WalletEntry
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.evdara.app.AppHostRunner

@RunWith(AppHostRunner::class)
class CreditManagementDetailActivityTest {

    /**
     * Runs the activity through its whole start-up, so the views are filled before any test reads
     * them.
     */
    private fun open(entry: WalletEntry) = Robolectric.buildActivity(
        CreditManagementDetailActivity::class.java, Intent().putExtra("CreditDetail", entry)
    ).setup().get()

    /**
     * Shorthand so each assertion names only the view id.
     */
    private fun CreditManagementDetailActivity.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun aCreditNoteShowsItsNumberAmountsAndDates() {
        val screen = open(
            WalletEntry(type = "CreditNote", amount = 1250.0, usedAmount = 250.5, description = "CN-88",
                addedOn = "2026-03-04T10:15:00", expiresAt = "2026-06-30")
        )
        assertEquals("CreditNote", screen.text(R.id.gridFirstText).text.toString())
        assertEquals("Credit Note Number : CN-88", screen.text(R.id.gridSecondText).text.toString())
        // Only the start is fixed, so whatever follows the date for the 10:15 time is left open.
        assertTrue(screen.text(R.id.gridThirdText).text.toString().startsWith("04 Mar 2026"))
        // The two amounts show two formats: the whole 1250.0 shows as ₹1,250 with a grouping comma
        // and no decimals, while 250.5 shows as ₹250.50 with two decimals.
        assertEquals("₹1,250", screen.text(R.id.gridFourthText).text.toString())
        assertEquals("₹250.50", screen.text(R.id.gridFifthText).text.toString())
        assertEquals("30 Jun 2026", screen.text(R.id.gridSeventhText).text.toString())
        assertEquals(View.VISIBLE, screen.text(R.id.gridSixthText).visibility)

        screen.findViewById<View>(R.id.gridIcon).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun otherCreditsShowTheirDescriptionAndNoExpiryWithoutADate() {
        // A type other than CreditNote shows the description as it is, with no number label, and
        // without expiresAt the expiry row and its label are hidden.
        val screen = open(WalletEntry(type = "Promotion", amount = 100.0, usedAmount = 0.0, description = "Welcome credit"))
        assertEquals("Welcome credit", screen.text(R.id.gridSecondText).text.toString())
        assertEquals(View.GONE, screen.text(R.id.gridSixthText).visibility)
        assertEquals(View.GONE, screen.text(R.id.gridSeventhText).visibility)

        // An entry built with no arguments takes all its defaults; with no type or description the
        // first two rows are hidden.
        val bare = open(WalletEntry())
        assertEquals(View.GONE, bare.text(R.id.gridFirstText).visibility)
        assertEquals(View.GONE, bare.text(R.id.gridSecondText).visibility)
    }

    @Test
    fun aCreditNotYetUsedShowsNoUsedAmount() {
        val screen = open(WalletEntry(type = "Promotion", amount = 100.0))
        assertEquals("₹100", screen.text(R.id.gridFourthText).text.toString())
        // With usedAmount left out, the used-amount text is empty rather than showing a zero
        // amount.
        assertEquals("", screen.text(R.id.gridFifthText).text.toString())
    }
}
