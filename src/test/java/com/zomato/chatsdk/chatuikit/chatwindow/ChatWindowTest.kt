/*
 * Tests the chat window, set as the whole content of an activity, with an interaction that records
 * only retry taps. Before each test, AtomicLibInit gets a context and a Gson, and the window is
 * initialized before it is placed on screen. The tests cover three cases: a typing bubble being
 * kept single and last, a failed message's retry icon and tap, and which failures
 * getFailedMessages collects. idle() runs the main looper for 100 ms so posted and delayed list
 * updates land before the checks.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.TypingBubble
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatWindowInteraction
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatWindowTest {

    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var window: ChatWindow
    /**
     * Filled by onRetryClicked; the retry test expects one entry after two taps.
     */
    private val retried = mutableListOf<BaseMessage>()

    @Before
    fun showAnEmptyWindow() {
        val application = RuntimeEnvironment.getApplication()
        // The app's start hands the UI library its context, as ElsaVoApp does.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = application
            override val gson: Gson = Gson()
        })
        // The theme is set before setup() so the activity is created with AppTheme.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        window = ChatWindow(host.get())
        // The window gets its interaction before it is shown, so a tap on a bubble has a listener
        // to reach.
        window.initialize(interaction, Fragment(), null)
        host.get().setContentView(window, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        idle()
    }

    @After
    fun closeTheHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun theTypingBubbleStaysLastAsBubblesArriveAndIsShownOnce() {
        window.replaceItems(0, listOf(text("m1", SenderType.RECEIVER)), false)
        // Two typing bubbles are requested, but the item count below shows only one kept.
        window.showTypingBubble(TypingBubble())
        window.showTypingBubble(TypingBubble())
        // m2 arrives after the typing bubble yet lands before it: items are m1, m2, typing, so 3.
        window.addBubbles(listOf(text("m2", SenderType.RECEIVER)), false)
        idle()

        val items = window.getUniversalAdapter()!!.getItems()
        assertEquals(3, items.size)
        assertEquals("m2", (items[1] as BaseMessage).messageId)
        assertTrue(items.last() is TypingBubble)

        // The first removal takes off the typing bubble; the second leaves both messages, so m2
        // stays.
        window.removeLastItem()
        window.removeLastItem()
        assertEquals(listOf("m1", "m2"), window.getUniversalAdapter()!!.getItems().map { (it as BaseMessage).messageId })
    }

    @Test
    fun aFailedMessageShowsItsRetryAndATapOnItSendsItAgain() {
        // m2 is a message the user sent, still marked as sending.
        window.replaceItems(0, listOf(text("m1", SenderType.RECEIVER), text("m2", SenderType.SENDER, DeliveryStatus2.SENDING)), false)
        idle()

        window.markFailed("m2", null, false)
        idle()
        // findMessageById returns a pair whose second element is the message itself.
        val failed = window.findMessageById("m2")!!.second
        assertEquals(DeliveryStatus2.FAILED, failed.deliveryStatus)
        // The failed message gets a retry icon with this code.
        assertEquals("E880", failed.retryIcon?.code)
        val bubble = lastBubble()
        // The bubble shows the message text, then a newline and a status line.
        assertTrue(bubble.getShownText().startsWith("Where is it?\n"))
        // A tap on a failed bubble hands that same message to onRetryClicked.
        bubble.performClick()
        assertEquals(listOf(failed), retried)

        // Marking it as sending again clears the retry icon and changes the status line to the
        // sending string.
        window.markSending("m2", null)
        idle()
        assertNull(failed.retryIcon)
        assertEquals("Where is it?\n" + host.get().getString(com.zomato.chatsdk.R.string.chat_sdk_sending), lastBubble().getShownText())
        lastBubble().performClick()
        // A tap while sending does not retry, so the count stays at one.
        assertEquals(1, retried.size)
    }

    @Test
    fun onlyTheFailuresSinceTheOtherSideSpokeTwiceAgoAreCollectedOldestFirst() {
        // Walking back from the end: s3 was sent, s2 failed, r2 is the first message from the
        // other side, s1 failed, and r1 is the second, which stops the walk. s0 is left out and
        // the result reads s1, s2, oldest first.
        window.replaceItems(
            0,
            listOf(
                text("s0", SenderType.SENDER, DeliveryStatus2.FAILED),
                text("r1", SenderType.RECEIVER),
                text("s1", SenderType.SENDER, DeliveryStatus2.FAILED),
                text("r2", SenderType.RECEIVER),
                text("s2", SenderType.SENDER, DeliveryStatus2.FAILED),
                text("s3", SenderType.SENDER, DeliveryStatus2.SENT)
            ),
            false
        )

        assertEquals(listOf("s1", "s2"), window.getFailedMessages().map { it.messageId })
    }

    /**
     * Only retries are recorded; every other callback does nothing, and swipe and reply are both
     * turned off.
     */
    private val interaction = object : ChatWindowInteraction {
        override fun onRetryClicked(message: BaseMessage) {
            retried.add(message)
        }

        override fun onReachedTop() = Unit
        override fun onUnseenCountChanged(count: Int) = Unit
        override fun onSwipeLeft(message: BaseMessage) = Unit
        override fun onSwipeRight(message: BaseMessage) = Unit
        override fun onLoadMoreVisibility(isVisible: Boolean) = Unit
        override fun onUserScrollStart() = Unit
        override fun isSwipeEnabledForSender(): Boolean = false
        override fun isReplyEnabled(): Boolean = false
    }

    /**
     * Uses the id for both ids; the status is null unless given.
     */
    private fun text(id: String, sender: SenderType, status: DeliveryStatus2? = null) =
        ChatItemData(id, id, 1_700_000_000_000L, sender, "Where is it?", status)

    /**
     * Takes the window's last child view; the cast throws if that view is not a chat bubble.
     */
    private fun lastBubble(): ChatItemSnippet = window.getChildAt(window.childCount - 1) as ChatItemSnippet

    /**
     * idleFor runs the tasks due within 100 ms, delayed ones included, not just those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
