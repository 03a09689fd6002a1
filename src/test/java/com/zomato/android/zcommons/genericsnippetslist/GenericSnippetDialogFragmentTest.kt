/*
 * Shows GenericSnippetDialogFragment over a HostActivity that records, in order, each action the
 * dialog hands it. show builds the activity, passes GenericDialogData under "init_model" along
 * with a commons tag, shows the dialog under the tag "generic_dialog" and idles the looper. The
 * tests click the footer buttons, then check the recorded actions and whether the fragment is
 * still added. The stored controller lets one test recreate the activity.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.android.zcommons.IdRes
import com.zomato.kits.zcommonscore.base.views.fragments.BaseCommonKitDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The generic snippets dialog shown over a host activity with its snippets and footer: what its
 * two buttons do with their actions, and when back closes it.
 */
@RunWith(AppHostRunner::class)
class GenericSnippetDialogFragmentTest {

    /**
     * The theme is set before super.onCreate so that it applies when the activity and the dialog's
     * views are created.
     */
    class HostActivity : AppCompatActivity(), GenericSnippetActionListener {
        /**
         * Keeps each action in the order received, including null ones.
         */
        val actions = mutableListOf<ActionItemData?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onAction(actionItemData: ActionItemData?) {
            actions.add(actionItemData)
        }
    }

    /**
     * A null data is allowed so a test can check that such a snippet is left out.
     */
    private fun snippet(data: Any?) = SnippetResponseData().apply { snippetData = data }

    private fun button(text: String, action: ActionItemData?) = ButtonData().apply {
        this.text = text
        clickAction = action
    }

    /**
     * Kept so a test can recreate the activity that show built.
     */
    private var controller: ActivityController<HostActivity>? = null

    private fun show(data: GenericDialogData): Pair<HostActivity, GenericSnippetDialogFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        val fragment = GenericSnippetDialogFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("init_model", data)
            putString(BaseCommonKitDialogFragment.KeyCommonsTag, "generic_dialog_test")
        }
        fragment.show(activity.supportFragmentManager, "generic_dialog")
        // Idling commits the show transaction and creates the view before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun showsItsSnippetsAndFooterAndDismissHandsOnTheSuccessAction() {
        // The success action rides inside a "dismiss" action as its DismissActionData. The test
        // expects only this inner action at the host.
        val success = ActionItemData("open_cart")
        val (activity, fragment) = show(
            GenericDialogData(
                items = listOf(
                    snippet(ZTextViewData(ZTextViewItemData(textData = TextData2(textData = TextData("Your order is on its way"))))),
                    snippet(EmptySnippetData(height = 8)),
                    snippet(null),
                ),
                footer = GenericDialogData.Footer(
                    title = TextData("Need help?"),
                    bottomButton = button("Okay", ActionItemData("dismiss", DismissActionData(success))),
                ),
            )
        )
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(IdRes.O5)
        // The snippet with no data is left out; the empty snippet comes through the dialog's mapper.
        assertEquals(2, list.adapter!!.itemCount)
        // A measure spec of 0 is UNSPECIFIED. Together with the layout it makes the row at
        // position 0 exist for findViewHolderForAdapterPosition.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Your order is on its way", row.findViewById<TextView>(com.zomato.ui.lib.ViewIds.text_view).text.toString())
        assertEquals("Need help?", view.findViewById<ZTextView>(IdRes.A2).text.toString())

        view.findViewById<ZButton>(IdRes.S).performClick()
        // Idling runs the dismissal transaction; without it, findFragmentByTag would still find
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        // The outer dismiss action is not handed on, only the success action it carries.
        assertEquals(listOf<ActionItemData?>(success), activity.actions)
        assertNull(activity.supportFragmentManager.findFragmentByTag("generic_dialog"))
    }

    @Test
    fun anotherActionIsHandedOnAndTheSecondButtonsDismissClosesSilently() {
        // A non-dismiss action that is handed on has to leave the dialog open.
        val call = ActionItemData("call_support")
        val (activity, fragment) = show(
            GenericDialogData(
                footer = GenericDialogData.Footer(
                    bottomButton = button("Call", call),
                    bottomButton2 = button("Close", ActionItemData("dismiss")),
                ),
            )
        )
        val view = fragment.requireView()
        // With no footer texts, their container hides.
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(IdRes.w2).visibility)

        view.findViewById<ZButton>(IdRes.S).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<ActionItemData?>(call), activity.actions)
        // The dialog is still added after that action.
        assertTrue(fragment.isAdded)

        view.findViewById<ZButton>(IdRes.V).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A plain dismiss with no payload closes the dialog and hands nothing on, so the count
        // stays at 1.
        assertEquals(1, activity.actions.size)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun aDialogRecreatedWithItsActivityStillShowsItsFooter() {
        show(GenericDialogData(footer = GenericDialogData.Footer(title = TextData("Need help?"))))
        // The fragment manager restores the dialog with its arguments bundle, so the footer is
        // built again from the same serialized data. The idle lets that restore finish.
        val activity = controller!!.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentByTag("generic_dialog") as GenericSnippetDialogFragment
        assertEquals("Need help?", fragment.requireView().findViewById<ZTextView>(IdRes.A2).text.toString())
    }

    @Test
    fun backClosesOnlyACancellableDialog() {
        // Default data does not close on back, while cancellableOnOutsideTouch set to true also
        // makes back close the dialog.
        val (_, fixed) = show(GenericDialogData())
        fixed.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fixed.isAdded)

        val (_, cancellable) = show(GenericDialogData(cancellableOnOutsideTouch = true))
        cancellable.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cancellable.isAdded)
    }
}
