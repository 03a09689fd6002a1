/*
 * Tests the sheet over a long-pressed message, shown inside a Host activity that records every
 * action the fragment hands to its ActionListener. Each test builds an InitModel and shows the
 * fragment through show(). It then clicks the first child of the reaction or button container and
 * drains the main looper. Finally it checks what reached host.actions and whether the fragment is
 * still added. setUp gives AtomicLibInit a context and a Gson before each test, ahead of any
 * fragment being shown.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.ChatRequestData
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.action.CopyToClipboardData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The sheet over a long-pressed message: its reactions and buttons hand their actions to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageFeedbackFragmentTest {

    /**
     * Keeps actions in the order they arrive; the tests read them with single(), so exactly one
     * action per tap is expected.
     */
    class Host : AppCompatActivity(), MessageFeedbackFragment.ActionListener {
        val actions = mutableListOf<ActionItemData?>()
        override fun onActionClick(data: ActionItemData?) {
            actions.add(data)
        }
    }

    /**
     * Set only by show(), so it stays null in a test that never builds the activity, and tearDown
     * then skips the lifecycle calls.
     */
    private var controller: ActivityController<Host>? = null
    /**
     * The first argument, "m1", is the id the reaction request is expected to carry as messageId.
     */
    private val message = ChatItemData("m1", "i1", 1_700_000_000_000L, SenderType.RECEIVER, "Where is my order?")

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @After
    fun tearDown() {
        // Walks the activity through pause, stop and destroy in lifecycle order, so each test ends
        // with its activity torn down.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun aReactionSendsItsRequestWithTheMessageAndConversationAndCloses() {
        // The reaction's action starts with an empty ChatRequestData; the test expects the
        // fragment to fill in its requestParams.
        val reaction = IconData(code = "x", clickAction = ActionItemData("request", ChatRequestData()))
        // No buttons are passed, and "c1" is the conversation id expected back in the request.
        val (host, fragment) = show(MessageFeedbackFragment.InitModel(message, listOf(reaction), emptyList(), 0f, "c1"))

        val reactions = fragment.requireView().findViewById<LinearLayout>(com.zomato.chatsdk.R.id.message_feedback_reaction_container)
        reactions.getChildAt(0).performClick()
        // Runs any posted work, such as the sheet's dismissal, before the assertions read its
        // state.
        shadowOf(Looper.getMainLooper()).idle()

        val request = host.actions.single()?.actionData as ChatRequestData
        assertEquals(hashMapOf("messageId" to "m1", "conversationId" to "c1"), request.requestParams)
        // The sheet has removed itself after handing on the reaction.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun copyHandsOnTheMessageTextAndAMissingModelClosesTheSheet() {
        // The copy action carries no actionData; the fragment is expected to supply a
        // CopyToClipboardData holding the message text.
        val copy = ButtonData().apply { text = "Copy"; clickAction = ActionItemData("copy_to_clipboard") }
        val (host, fragment) = show(MessageFeedbackFragment.InitModel(message, null, listOf(copy), 0f, null))

        val buttons = fragment.requireView().findViewById<LinearLayout>(com.zomato.chatsdk.R.id.message_feedback_button_container)
        buttons.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Where is my order?", (host.actions.single()?.actionData as CopyToClipboardData).text)
        // The host gets a copy: the button's own action is left as it was.
        assertNull(copy.clickAction?.actionData)

        // Made with no arguments, so it has no InitModel, and it is expected to remove itself once
        // added.
        val empty = MessageFeedbackFragment()
        // commitNow adds the fragment at once; the looper idle below then lets any posted removal
        // finish.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(empty.isAdded)
    }

    private fun show(model: MessageFeedbackFragment.InitModel): Pair<Host, MessageFeedbackFragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set on the created activity before setup(), so the activity's own onCreate
        // and the fragment's views use AppTheme.
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        val fragment = MessageFeedbackFragment.newInstance(model)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }
}
