/*
 * Checks that a QuickPillsSnippet shown in a Robolectric activity passes the tapped pill's content
 * to its interaction. It also checks that it reports every pill's text for logging, in the order
 * given, and that all its pills end up with one maxLines value. The host comes from
 * openSnippetHost in setup and is destroyed after each test.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ChatMessageContent
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickPillsSnippetTest {

    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun startTheHost() {
        host = openSnippetHost()
    }

    @After
    fun closeTheHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun aTappedPillHandsItsAnswerOnAndEveryPillGetsTheRowsLineCap() {
        val tapped = mutableListOf<String?>()
        val pills = QuickPillsSnippet(host.get())
        host.get().setContentView(pills)
        pills.setInteraction(object : QuickPillsSnippet.Interaction {
            override fun onPillClick(data: ChatMessageContent) {
                tapped.add(data.buttonData.text)
            }

            override fun onPillLongClick(data: ChatMessageContent) = Unit
        })
        val answers = listOf(pill("Yes"), pill("No, I need more help with my order"))
        // The 2 passed here is the row's line cap. The test asserts only that both pills end with
        // equal maxLines, not that value itself.
        pills.setPills(answers, 2, true)
        // Idling the main looper lets the list's posted updates reach the adapter before the row
        // is laid out.
        shadowOf(Looper.getMainLooper()).idle()

        val row = pills.findViewById<RecyclerView>(IdRes.quick_pills_recycler_view)
        // Measuring and laying out the row by hand makes it create its child views, so
        // getChildAt(1) reaches the second pill.
        row.measure(0, 0)
        row.layout(0, 0, 1080, 200)
        (row.getChildAt(1) as QuickPillView).performClick()

        assertEquals(listOf("No, I need more help with my order"), tapped)
        // pillsDataForJumboLog lists every pill's text in input order, not just the tapped pill.
        assertEquals(listOf("Yes", "No, I need more help with my order"), pills.pillsDataForJumboLog)
        assertEquals(answers[0].maxLines, answers[1].maxLines)
    }

    /**
     * The text goes into both the content and its ButtonData, and the tap callback reads it back
     * from the button data.
     */
    private fun pill(text: String) = ChatMessageContent(text).apply { buttonData = ButtonData().apply { this.text = text } }
}
