/*
 * Tests for HPTPTBottomSheet, which is built from a JSON string holding a heading, a summary
 * subtitle, line items with a footer, and primary and secondary buttons. show adds the sheet under
 * its tag, runs the transaction at once and returns the sheet's root view. The RecyclerView has no
 * window to lay it out, so the tests measure and lay it out by hand at 1080 by 1920, which creates
 * its rows as children the test can read.
 */
package com.elsavo.app.v2.popup

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The TPT sheet: its heading, summary, line items with the footer last, and the primary button closing it. */
@RunWith(AppHostRunner::class)
class HPTPTBottomSheetTest {

    @Test
    fun theSheetShowsItsLinesAndFooterAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = show(activity, DATA)
        val rows = root.findViewById<RecyclerView>(R.id.recyclerView)
        // An AT_MOST height lets the list take only its rows' height, up to 1920.
        rows.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        rows.layout(0, 0, 1080, 1920)

        assertEquals("Pay in 30 days", root.findViewById<TextView>(R.id.summaryView).text.toString())
        assertEquals("No extra cost", root.findViewById<TextView>(R.id.subTitleView).text.toString())
        // two lines, the divider, the footer
        assertEquals(4, rows.adapter!!.itemCount)
        assertEquals("Interest", rows.getChildAt(1).findViewById<TextView>(R.id.keyText).text.toString())
        assertEquals("Total", rows.getChildAt(3).findViewById<TextView>(R.id.keyText).text.toString())
        assertEquals("Pay now", root.findViewById<TextView>(R.id.primaryCta).text.toString())

        root.findViewById<View>(R.id.primaryCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After idling lets the dismiss complete, the lookup by tag finds no sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag(HPTPTBottomSheet.getTag()))
    }

    @Test
    fun aSecondaryButtonWithoutItsColourStillShowsTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Removing the TextColor pair leaves SecondaryCTA with only Text and SubTitle, and the
        // sheet must still bind its heading.
        val root = show(activity, DATA.replace(",\"TextColor\":\"#1A73E8\"", ""))

        assertEquals("Pay in 30 days", root.findViewById<TextView>(R.id.summaryView).text.toString())
    }

    private fun show(activity: FragmentActivity, data: String): View {
        HPTPTBottomSheet.newInstance(data).show(activity.supportFragmentManager, HPTPTBottomSheet.getTag())
        // Running pending transactions makes show's commit take effect now, so the sheet and its
        // view exist for the lookup.
        activity.supportFragmentManager.executePendingTransactions()
        return (activity.supportFragmentManager.findFragmentByTag(HPTPTBottomSheet.getTag()) as HPTPTBottomSheet).requireView()
    }

    private companion object {
        const val DATA = "{\"Heading\":\"Pay in 30 days\",\"Summary\":{\"Subtitle\":\"No extra cost\"}," +
            "\"LineItems\":[{\"Key\":\"Order value\",\"PrimaryValue\":\"1000\"},{\"Key\":\"Interest\",\"PrimaryValue\":\"0\"}]," +
            "\"Footer\":{\"Key\":\"Total\",\"PrimaryValue\":\"1000\"}," +
            "\"PrimaryCTA\":{\"Text\":\"Pay now\"}," +
            "\"SecondaryCTA\":{\"Text\":\"Know more\",\"TextColor\":\"#1A73E8\",\"SubTitle\":\"Questions?\"}}"
    }
}
