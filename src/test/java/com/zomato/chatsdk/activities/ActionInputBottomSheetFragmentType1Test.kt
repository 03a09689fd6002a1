/*
 * Tests ActionInputBottomSheetFragmentType1 in a bare Host activity that implements its listener
 * and records each callback in order. show builds one multi-item selection snippet, "snip", with
 * one section, "sec", holding one item (itemId "tok1", step 1, max 2, message "At most 2"), adds
 * one "confirm" button, then shows the sheet and idles the main looper. Helpers find the snippet
 * in the sheet's RecyclerView, its "+" and "-" steppers by label, and every text in a view tree.
 * With these, the tests step the quantity, confirm, and check what reached the host and the
 * sheet's data.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.chatsdk.chatuikit.data.ChatItemSelectionSectionData
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.data.HeaderContainerData
import com.zomato.chatsdk.chatuikit.data.ZiaMessage
import com.zomato.chatsdk.chatuikit.snippets.ChatMultiItemSelectionSnippet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The chat's action input sheet with an item selection: steps within the limits, and the pick handed to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionInputBottomSheetFragmentType1Test {

    /**
     * Collects callbacks in call order so tests can compare whole lists.
     */
    class Host : AppCompatActivity(), ActionInputBottomSheetFragmentType1.ActionInputListener {
        val actions = mutableListOf<Any?>()
        val quantities = mutableListOf<List<Any?>>()
        /**
         * Only the action is kept; the test reads the pick from sheet.inputData instead.
         */
        override fun onActionSelected(action: Any?, parentMessageData: ZiaMessage?, selectedSnippetData: Any?) {
            actions.add(action)
        }
        override fun onSnippetQuantityChanged(
            parentMessageData: ZiaMessage?, selectedSnippetData: Any?, uniqueToken: String?,
            itemId: String?, itemSelectionSectonId: String?, newQuantity: Int?
        ) {
            // With show's data the four slots come out as the item's itemId "tok1", the section id
            // "sec", the snippet id "snip", and the new quantity.
            quantities.add(listOf(uniqueToken, itemId, itemSelectionSectonId, newQuantity))
        }
    }

    /**
     * Null until show runs, so the teardown's ?. chain does nothing for a test that showed
     * nothing.
     */
    private var controller: ActivityController<Host>? = null

    @Before
    fun setUp() {
        // Runs before each test, so the UI library has a context before the sheet's views are
        // built.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @After
    fun stop() {
        // Takes the activity down through pause, stop and destroy, which also removes the sheet's
        // fragment.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aSteppedItemEnablesConfirmAndThePickGoesToTheHost() {
        val (host, sheet) = show()
        val view = sheet.requireView()
        // The confirm button is the first child of the button container; it starts disabled while
        // nothing is picked.
        val confirm = view.findViewById<ViewGroup>(ChatSdkIds.button_container).getChildAt(0)
        assertFalse(confirm.isEnabled)
        // The stepper labels are filtered out, leaving the section header and the item's count,
        // which starts at "0".
        assertEquals(listOf("Pick the items", "0"), texts(snippet(view)).filter { it != "-" && it != "+" })

        stepper(view, "+").performClick()
        // Lets work posted by the click run before the asserts.
        idle()

        // A single step from 0 with step 1 gives quantity 1.
        assertEquals(listOf(listOf<Any?>("tok1", "sec", "snip", 1)), host.quantities)
        assertTrue(confirm.isEnabled)
        assertTrue(texts(snippet(view)).contains("1"))
        confirm.performClick()
        idle()
        assertEquals(listOf<Any?>("confirm"), host.actions)
        // The sheet updates its own input data in place, so the pick is read from there after
        // confirm.
        val picked = sheet.inputData!!.items!!.filterIsInstance<ChatMultiItemSelectionSnippetData>().single()
        assertEquals(1, picked.totalSelectedItemsCount)
        assertEquals(1, picked.itemSelectionSections!![0].itemSelectionSnippetsData!![0].quantity)
        // Confirming also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aStepPastTheMaximumShowsTheMessageAndOneBelowZeroIsRefused() {
        val (host, sheet) = show()
        val view = sheet.requireView()
        // At 0, a "-" step would go below zero, so it is refused and no callback fires.
        stepper(view, "-").performClick()
        idle()
        assertTrue(host.quantities.isEmpty())

        // Steps 0 to 1 and 1 to 2 go through; the third would pass maxQuantity 2, so it shows the
        // item's message and sends no callback.
        repeat(3) { stepper(view, "+").performClick(); idle() }

        assertEquals(listOf(1, 2), host.quantities.map { it[3] })
        assertEquals("At most 2", ShadowToast.getTextOfLatestToast())
        // The count stays at the maximum after the refused step.
        assertTrue(texts(snippet(view)).contains("2"))
    }

    private fun show(): Pair<Host, ActionInputBottomSheetFragmentType1> {
        controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set on the activity before setup, so it is in place when onCreate inflates
        // views.
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        val selection = ChatMultiItemSelectionSnippetData(
            itemSelectionSections = arrayListOf(
                ChatItemSelectionSectionData(
                    headerContainerData = HeaderContainerData(headerTextData = TextData("Pick the items")),
                    itemSelectionSnippetsData = listOf(
                        ActionData(id = "a", itemId = "tok1", message = "At most 2", quantityStep = 1, maxQuantity = 2)
                    ),
                    id = "sec"
                )
            ),
            id = "snip"
        )
        // The ButtonAction pairs this button with the value "confirm", which is what the host's
        // onActionSelected receives on tap.
        val confirm = ButtonData().apply { text = "Confirm" }
        val input = ActionInputData(
            title = TextData("What to send back"),
            items = listOf(selection),
            buttonActions = listOf(ActionInputData.ButtonAction(confirm, "confirm"))
        )
        val sheet = ActionInputBottomSheetFragmentType1.createInstance(input, null, null)
        sheet.show(host.supportFragmentManager, "action_input")
        // Idling commits the show transaction and creates the sheet's view, so requireView works
        // afterwards.
        idle()
        return host to sheet
    }

    private fun snippet(view: View): ChatMultiItemSelectionSnippet {
        val list = view.findViewById<RecyclerView>(ChatSdkIds.recycler_view)
        // The list binds its first child after some looper turns, so this idles up to 100 times
        // before failing. Child 0 is cast to the snippet type, so any other view there throws.
        repeat(100) {
            if (list.childCount > 0) return list.getChildAt(0) as ChatMultiItemSelectionSnippet
            idle()
        }
        throw AssertionError("the item selection was never shown")
    }

    /**
     * Looks one level into each LinearLayout child of the snippet and returns the first child
     * whose text equals sign. Every such child is cast to TextView, so a non-TextView met first
     * throws, and first throws if no label matches.
     */
    private fun stepper(view: View, sign: String): View =
        (0 until snippet(view).childCount).map { snippet(view).getChildAt(it) }
            .filterIsInstance<LinearLayout>()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { (it as TextView).text == sign }

    /**
     * Depth-first: groups are searched before TextViews are read, and any other view adds nothing.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is ViewGroup -> texts(child)
            is TextView -> listOf(child.text.toString())
            else -> emptyList()
        }
    }

    /**
     * Runs the main looper's due tasks, which is where posted UI work and fragment transactions
     * happen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
