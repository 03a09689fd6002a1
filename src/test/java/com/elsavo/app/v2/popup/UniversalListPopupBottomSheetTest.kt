/*
 * Checks that RedirectionController routes a UNIVERSAL_LIST_BOTTOM_SHEET action with its JSON into
 * a UniversalListPopupBottomSheet on the activity's fragment manager. The JSON carries a heading
 * and two numbered items. The test finds the sheet by its TAG, lays out the item list by hand and
 * reads the heading and the second row.
 */
package com.elsavo.app.v2.popup

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UniversalListPopupBottomSheetTest {

    @Test
    fun aUniversalListActionShowsTheSheetWithItsHeadingAndOneRowPerItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        RedirectionController.redirectActionFromActivity(
            activity,
            RedirectionController.RedirectionAction2(
                "UNIVERSAL_LIST_BOTTOM_SHEET",
                "{\"Heading\":\"Before you order\",\"List\":[" +
                    "{\"SerialNumber\":\"1.\",\"Text\":\"Pay within 7 days\"}," +
                    "{\"SerialNumber\":\"2.\",\"Text\":\"No returns on loose items\"}]}"
            )
        )
        // Runs any transaction the redirect committed, so the sheet can be found by its tag right
        // away.
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager
            .findFragmentByTag(UniversalListPopupBottomSheet.TAG) as UniversalListPopupBottomSheet
        val root = sheet.requireView()
        val rows = root.findViewById<RecyclerView>(R.id.rvItems)
        // Measuring and laying out create the row views; without this step the list has no
        // children to read.
        rows.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        rows.layout(0, 0, 1080, 1920)

        assertEquals("Before you order", root.findViewById<TextView>(R.id.tvHeading).text.toString())
        // childCount counts rows actually laid out, and both rows fit within the 1920 height.
        assertEquals(2, rows.childCount)
        assertEquals("2.", rows.getChildAt(1).findViewById<TextView>(R.id.tvSerialNumber).text.toString())
        assertEquals("No returns on loose items", rows.getChildAt(1).findViewById<TextView>(R.id.tvText).text.toString())
    }
}
