/*
 * Opens UpiGenericBottomSheet over a Robolectric activity with rows parsed from server-style JSON.
 * It checks what each row type shows, where its taps go and how an accordion row toggles. show()
 * parses the rows, shows the sheet, drains the main looper, and lays the RecyclerView out by hand
 * so its rows exist as child views. texts() walks the list's view tree for visible text, while
 * rowWithText and the imported viewWithText find the row or the exact view to click. HostActivity
 * is the sheet's listener and records the action types it receives, split by the callback that
 * brought them.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.R
import com.evdara.app.findWithText
import com.evdara.app.viewWithText
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

/** The generic sheet's rows of the image-text, accordion, radio and text snippets, from the server's JSON. */
@RunWith(AppHostRunner::class)
class UpiGenericBottomSheetRowsTest {

    class HostActivity : AppCompatActivity(), UpiGenericBottomSheetListener {
        /**
         * Action types from onActionItemClicked, in call order.
         */
        val actions = mutableListOf<String?>()
        /**
         * Action types from handleAction; the bitmap passed alongside is not kept.
         */
        val shared = mutableListOf<String?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onActionItemClicked(action: ActionItemData?) {
            actions += action?.actionType
        }

        override fun handleAction(action: ActionItemData?, bitmap: Bitmap?) {
            shared += action?.actionType
        }

        /**
         * The text and dismiss callbacks are not used by these tests.
         */
        override fun onTextChanged(text: String?) {}

        override fun onSheetDismissed(dismissAllowed: Boolean, data: UpiGenericBottomSheetData?) {}
    }

    /** The sheet's data as the UPI gateway's pages are read: with the app's Gson for its tag. */
    private fun sheetData(rows: String): UpiGenericBottomSheetData =
        BaseGsonParser.getGson(AppKit.UPI_TAG).fromJson("""{"items":[$rows]}""", UpiGenericBottomSheetData::class.java)

    private fun show(rows: String): Pair<HostActivity, RecyclerView> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = UpiGenericBottomSheet.newInstance(sheetData(rows))
        // The sheet is shown under the tag "sheet" in the activity's fragment manager.
        sheet.show(host.supportFragmentManager, "sheet")
        // Runs the dialog's pending transaction and the adapter's binding before the list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Tall enough for every row to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        // RecyclerView creates row views only during layout, and nothing draws frames here, so the
        // test measures and lays the list out itself.
        list.layout(0, 0, 1080, 20000)
        return host to list
    }

    /**
     * Collects the text of every visible TextView under a view, depth first. A ViewGroup that is
     * not VISIBLE hides all its descendants, and INVISIBLE counts the same as GONE.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /** The row view (the list's child) that shows the text. */
    private fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { findWithText(it, text) != null }

    /**
     * A click_action JSON object holding only its type, which is what the host records.
     */
    private fun action(type: String) = """{"type":"$type"}"""

    @Test
    fun theSheetShowsRowsOfEachNewTypeFromTheServersData() {
        val (_, list) = show(
            listOf(
                """{"type":"image_text_snippet_type_13","data":{"title":{"text":"Bank A"},"subtitle1":{"text":"Savings"}}}""",
                """{"type":"image_text_snippet_type_32","data":{"title":{"text":"Your QR"},"bottom_button":{"text":"Share"}}}""",
                """{"type":"image_text_snippet_type_40","data":{"title":{"text":"Scan any QR"}}}""",
                """{"type":"image_text_snippet_type_43","data":{"title":{"text":"Mandate"},"right_title":{"text":"₹500"}}}""",
                """{"type":"v2_image_text_snippet_type_48","data":{"title":{"text":"Refer"},"subtitle":{"text":"Invite friends"}}}""",
                """{"type":"v3_image_text_snippet_type_2","data":{"title":{"text":"Paid to Shop"},"right_title":{"text":"₹40"}}}""",
                """{"type":"v3_image_text_snippet_type_3","data":{"title":{"text":"Account 1234"},"subtitle2":{"text":"Primary"}}}""",
                """{"type":"v3_image_text_snippet_type_27","data":{"title":{"text":"Check balance"}}}""",
                """{"type":"accordion_snippet_type_1","data":{"header":{"title":{"text":"Details"}}}}""",
                """{"type":"radio_button_snippet_type_4","data":{"title":{"text":"HDFC 0042"}}}""",
                """{"type":"text_snippet_type_16","data":{"title":{"text":"Terms apply"}}}"""
            ).joinToString(",")
        )

        // Each of the 11 JSON rows becomes one adapter item.
        assertEquals(11, list.adapter!!.itemCount)
        // Order is not checked, only that every title, subtitle, right title and button text is
        // visible somewhere in the list.
        assertTrue(
            texts(list).containsAll(
                listOf(
                    "Bank A", "Savings", "Your QR", "Share", "Scan any QR", "Mandate", "₹500", "Refer", "Invite friends",
                    "Paid to Shop", "₹40", "Account 1234", "Primary", "Check balance", "Details", "HDFC 0042", "Terms apply"
                )
            )
        )
    }

    @Test
    fun tapsOnTheRowsAndTheirButtonsHandTheirActionsToTheHost() {
        // Each row gets its own click_action type, and a row with a button gives that button a
        // different one. The recorded lists therefore show which view handed on which action.
        val (host, list) = show(
            listOf(
                """{"type":"image_text_snippet_type_13","data":{"title":{"text":"Bank A"},"click_action":${action("open_bank")}}}""",
                """{"type":"image_text_snippet_type_40","data":{"title":{"text":"Scan any QR"},"click_action":${action("open_scanner")}}}""",
                """{"type":"image_text_snippet_type_43","data":{"title":{"text":"Mandate"},"click_action":${action("open_mandate")},"button":{"text":"Revoke","click_action":${action("revoke_mandate")}}}}""",
                """{"type":"v3_image_text_snippet_type_27","data":{"title":{"text":"Check balance"},"click_action":${action("row_tap")},"right_button":{"text":"Check","click_action":${action("check_balance")}}}}""",
                """{"type":"radio_button_snippet_type_4","data":{"title":{"text":"HDFC 0042"},"click_action":${action("change_account")}}}""",
                """{"type":"text_snippet_type_16","data":{"title":{"text":"Terms apply"},"click_action":${action("terms")}}}""",
                """{"type":"image_text_snippet_type_32","data":{"title":{"text":"Your QR"},"click_action":${action("qr_tap")},"bottom_button":{"text":"Share","click_action":${action("share_qr")}}}}"""
            ).joinToString(",")
        )

        // Clicking the row view fires the row's own click_action.
        rowWithText(list, "Bank A").performClick()
        rowWithText(list, "Scan any QR").performClick()
        rowWithText(list, "Mandate").performClick()
        // Clicking the button's own view hands on the button's action, separate from the row tap
        // just before.
        viewWithText(list, "Revoke").performClick()
        // The type 27 row's own tap is not handed on; its button's is.
        rowWithText(list, "Check balance").performClick()
        viewWithText(list, "Check").performClick()
        // The radio row's tap hands on its click_action.
        rowWithText(list, "HDFC 0042").performClick()
        // The type 16 text's taps are not handed on.
        rowWithText(list, "Terms apply").performClick()

        // The type 32 taps are not in this list, since they arrive through handleAction.
        assertEquals(
            listOf<String?>("open_bank", "open_scanner", "open_mandate", "revoke_mandate", "check_balance", "change_account"),
            host.actions
        )

        // The type 32 card's taps go to the host as a result to share.
        rowWithText(list, "Your QR").performClick()
        viewWithText(list, "Share").performClick()
        assertEquals(listOf<String?>("qr_tap", "share_qr"), host.shared)
    }

    @Test
    fun anAccordionsHeaderOpensItsContentAndClosesItAgain() {
        // is_expanded false makes the row start collapsed, with its timeline content hidden.
        val (host, list) = show(
            """{"type":"accordion_snippet_type_1","data":{"is_expanded":false,"header":{"title":{"text":"Details"}},
                "content":{"timeline":[{"vertical_subtitles":[{"text":"Debited from HDFC"}]}]}}}"""
        )
        assertFalse(texts(list).contains("Debited from HDFC"))

        // The click goes to the title's parent view, the one the test expects to handle the
        // toggle.
        viewWithText(list, "Details").let { (it.parent as View).performClick() }
        // Runs the toggle's posted work. The list is then laid out again, so the row's new height
        // and visibilities take effect before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 20000)
        assertTrue(texts(list).contains("Debited from HDFC"))

        viewWithText(list, "Details").let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 20000)
        // A second tap on the header closes the content again.
        assertFalse(texts(list).contains("Debited from HDFC"))
        // Toggling the accordion hands no action to the host.
        assertTrue(host.actions.isEmpty())
    }
}
