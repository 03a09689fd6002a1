/*
 * Parses a type 5 text button snippet from JSON with two buttons and weights 1 and 2, binds it
 * through the renderer and taps the buttons in reverse order. The listener records each click
 * action's type, so the order of the list shows which button handed on which action.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The type 5 text buttons: each button's tap hands that button's click action to the listener. */
@RunWith(AppHostRunner::class)
class TextButtonSnippetType5VRTest {

    @Test
    fun eachButtonHandsItsOwnActionToTheListener() {
        val data = Gson().fromJson(
            """{"button_data":{"weights":[1,2],"items":[
                {"text":"Later","click_action":{"type":"dismiss"}},
                {"text":"Pay now","click_action":{"type":"open_payments"}}]}}""",
            TextButtonSnippetType5Data::class.java
        )
        val actions = mutableListOf<String?>()
        val renderer = TextButtonSnippetType5VR(object : TextButtonSnippetType5.Listener {
            override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
                actions += clickAction?.actionType
            }
        })
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The item view is a LinearLayout with one child per item, in the JSON's order.
        val row = renderer.createViewHolder(parent).also { renderer.bindView(data, it) }.itemView as LinearLayout

        assertEquals(2, row.childCount)
        // Weights are read from the children's layout params: the JSON's 1 and 2 become 1f and 2f
        // on children 0 and 1.
        assertEquals(listOf(1f, 2f), (0 until 2).map { (row.getChildAt(it).layoutParams as LinearLayout.LayoutParams).weight })
        row.getChildAt(1).performClick()
        row.getChildAt(0).performClick()
        assertEquals(listOf("open_payments", "dismiss"), actions)
    }
}
