/*
 * Shows UpiGenericBottomSheet, built from UpiGenericBottomSheetData objects, in a Robolectric
 * activity. It checks the header, rows and bottom button, the sheet's closing when given nothing
 * to show, and its date-picker and filter rows. HostActivity is the sheet's listener: actions from
 * both action callbacks land in one list, and each dismissal records whether it was allowed. The
 * date tests pick dates either through Robolectric's latest DatePickerDialog or by calling
 * DateSetListener directly. They then read the chosen dates back from the rows and from the
 * ManageFilterActionData that the Apply button carries.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.texts
import com.evdara.app.viewWithText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.dates.DateInfoData
import com.zomato.ui.lib.data.dates.DatePickerType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDatePickerDialog
import payments.zomato.upibind.flows.manage.data.ManageFilterActionData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

@RunWith(AppHostRunner::class)
class UpiGenericBottomSheetTest {

    class HostActivity : AppCompatActivity(), UpiGenericBottomSheetListener {
        val actions = mutableListOf<String?>()
        /**
         * The dismissAllowed flag of each onSheetDismissed call, in order.
         */
        val dismissals = mutableListOf<Boolean>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onActionItemClicked(action: ActionItemData?) {
            actions += action?.actionType
        }

        /**
         * handleAction goes into the same list, so a test sees one ordered record of everything
         * handed to the host.
         */
        override fun handleAction(action: ActionItemData?, bitmap: Bitmap?) {
            actions += action?.actionType
        }

        override fun onTextChanged(text: String?) {}

        override fun onSheetDismissed(dismissAllowed: Boolean, data: UpiGenericBottomSheetData?) {
            dismissals += dismissAllowed
        }
    }

    private fun show(data: UpiGenericBottomSheetData): Pair<HostActivity, UpiGenericBottomSheet> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sheet = UpiGenericBottomSheet.newInstance(data)
        sheet.show(host.supportFragmentManager, "sheet")
        // Runs the show transaction and any work the sheet posts while binding, including a close
        // it may start.
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    @Test
    fun theSheetShowsItsHeaderRowsAndButtonAndHandsTheButtonsActionToItsHost() {
        val (host, sheet) = show(
            UpiGenericBottomSheetData(
                header = UpiGenericBottomSheetData.Header(title = TextData("Remove bank account?")),
                items = arrayListOf(SnippetResponseData().apply {
                    snippetData = ZTextViewData(ZTextViewItemData(text = TextData("Your UPI ID stops working")))
                }),
                bottomButton = ButtonData().apply {
                    text = "Remove"
                    clickAction = ActionItemData(actionType = "remove_bank_account")
                }
            )
        )
        val view = sheet.requireView()

        // findViewById returns the first R.id.title in the tree, here the header's; the button's
        // own title is read through the button view below.
        assertEquals("Remove bank account?", view.findViewById<TextView>(R.id.title).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).contains("Your UPI ID stops working"))
        val button = view.findViewById<View>(R.id.primary_button)
        assertEquals("Remove", button.findViewById<TextView>(R.id.title).text.toString())

        // The click hands on the button's action and puts the button into its loading state.
        button.performClick()

        assertEquals(listOf<String?>("remove_bank_account"), host.actions)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.progress_bar).visibility)
        // resetButtonLoading hides the progress bar again.
        sheet.resetButtonLoading()
        assertEquals(View.GONE, button.findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun aSheetWithNoRowsAndNoUrlClosesAtOnceAndSaysItWasNotTheUsers() {
        // No items are given, and no URL to load them from.
        val (host, _) = show(UpiGenericBottomSheetData(header = UpiGenericBottomSheetData.Header(title = TextData("Empty"))))

        // The sheet is already gone from the fragment manager once the looper has idled in show.
        assertNull(host.supportFragmentManager.findFragmentByTag("sheet"))
        // The one dismissal reports false for dismissAllowed.
        assertEquals(listOf(false), host.dismissals)
        assertFalse(host.actions.isNotEmpty())
    }

    @Test
    fun pickedDatesShowAsDayMonthYearAndTheFilterButtonSendsThemAsItsParams() {
        // The same filter object is the Apply button's payload, and the test reads its params
        // after the tap.
        val filter = ManageFilterActionData()
        fun dateButton(text: String) = ButtonData().apply {
            this.text = text
            // Each date button's action opens a date picker; its payload has no fields set.
            clickAction = ActionItemData(actionType = "open_date_picker", payload = OpenDatePickerClickActionData())
        }
        val (host, sheet) = show(
            UpiGenericBottomSheetData(
                items = arrayListOf(
                    SnippetResponseData().apply {
                        snippetData = DatePickerType1Data(
                            dateInfoData = listOf(DateInfoData(dateButton = dateButton("From")), DateInfoData(dateButton = dateButton("To")))
                        )
                    },
                    SnippetResponseData().apply {
                        snippetData = ZButtonItemData(text = TextData("Apply"), action = ActionItemData(actionType = "filter", payload = filter))
                    }
                )
            )
        )
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        fun pick(buttonText: String, year: Int, month: Int, day: Int) {
            viewWithText(list, buttonText).performClick()
            // Robolectric keeps the last DatePickerDialog shown; the tap above must have opened
            // one, or the cast fails.
            val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months start at 0, so month 0 is January and month 11 is December.
            dialog.updateDate(year, month, day)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Lets the chosen date reach the row and its button before the next pick.
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick("From", 2026, 0, 5)
        pick("To", 2026, 11, 25)
        // Picked dates show as a two-digit day, two-digit month and four-digit year joined by
        // slashes; day 5 of month index 0 shows as 05 and its month as 01.
        assertTrue(texts(list).containsAll(listOf("05/01/2026", "25/12/2026")))

        viewWithText(list, "Apply").performClick()

        assertEquals(listOf<String?>("filter"), host.actions)
        // The filter's params gain start_date and end_date, taken from the From and To picks.
        assertEquals("05/01/2026", filter.getParams()!!["start_date"])
        assertEquals("25/12/2026", filter.getParams()!!["end_date"])
    }

    /**
     * A sheet with only the Apply button and no date row, with the given filter as its payload.
     */
    private fun showFilterButtonOnly(filter: ManageFilterActionData) = show(
        UpiGenericBottomSheetData(
            items = arrayListOf(SnippetResponseData().apply {
                snippetData = ZButtonItemData(text = TextData("Apply"), action = ActionItemData(actionType = "filter", payload = filter))
            })
        )
    )

    @Test
    fun aDatePickedWhenNoDateRowIsLeftStillShowsOnItsButton() {
        val (host, sheet) = showFilterButtonOnly(ManageFilterActionData())
        // This DateInfoData is not part of any row in the sheet.
        val date = DateInfoData(dateButton = ButtonData().apply { text = "From" })

        // The listener is called directly with a bare DatePicker, as the dialog would call it on a
        // confirmed pick.
        DateSetListener(date, sheet).onDateSet(DatePicker(host), 2026, 0, 5)

        // Even with no date row to redraw, the pick is written into the button's text.
        assertEquals("05/01/2026", date.dateButton?.text)
    }

    @Test
    fun theFilterButtonWithNoDateRowSendsNoDates() {
        val filter = ManageFilterActionData()
        val (host, sheet) = showFilterButtonOnly(filter)

        viewWithText(sheet.requireView().findViewById(R.id.recycler_view), "Apply").performClick()

        assertEquals(listOf<String?>("filter"), host.actions)
        // With no dates picked, getParams returns an empty map rather than null.
        assertEquals(emptyMap<String, String>(), filter.getParams())
    }

}
