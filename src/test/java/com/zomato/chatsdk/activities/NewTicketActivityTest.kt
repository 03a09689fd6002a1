/*
 * Covers the new-ticket screen against a MockWebServer that serves a token, a ticket form for
 * order o1 and the raise endpoint. openNewTicket builds the activity for an order id; the form
 * fetched for it fills a RecyclerView, the footer's right button posts the answers, and a success
 * finishes the screen and starts the chat for the returned ticket id. raiseCode picks the raise
 * outcome and raised records every raise body, so tests can count sends and inspect their JSON.
 */
package com.zomato.chatsdk.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.activities.NewTicketActivity.Companion.createIntent
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewTicketActivityTest {

    private val server = MockWebServer()
    private var raiseCode = 200
    /**
     * Written on MockWebServer's threads and read by the test, hence a thread-safe list.
     */
    private val raised = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    // Only order o1 gets the form; any other order id falls to the 404 branch,
                    // which the retry-screen test relies on.
                    path.contains("ticketing/user/new-ticket/form") && path.contains("order_id=o1") -> MockResponse().setBody(FORM)
                    path.endsWith("ticketing/user/new-ticket/raise") -> {
                        raised.add(request.body.readUtf8())
                        // A 200 returns ticket id k9, which the success test expects to see passed
                        // on to the chat screen.
                        MockResponse().setResponseCode(raiseCode).setBody(if (raiseCode == 200) "{\"ticket_id\":\"k9\"}" else "{}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        ChatTestSetup.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theServersFormIsShownAndTheTicketRaisedOpensItsChat() {
        val ticket = openNewTicket()
        val form = ticket.findViewById<RecyclerView>(IdRes.recycler_view)
        // The form loads asynchronously; FORM has one field, so one row means it is shown.
        awaitUntil { form.childCount == 1 }
        assertEquals("What went wrong?", form.getChildAt(0).findViewById<ZTextView>(IdRes.form_title).text.toString())
        form.getChildAt(0).findViewById<ChatInputTextField>(IdRes.form_input).setText("The parcel came damaged")

        ticket.findViewById<ZButton>(ChatSdkIds.footer_right_button).performClick()

        awaitUntil { ticket.isFinishing }
        assertEquals(1, raised.size)
        // The raised body carries the order id from the intent and the typed answer keyed by the
        // field id from FORM.
        assertTrue(raised[0], raised[0].contains("\"order_id\":\"o1\"") && raised[0].contains("\"issue\":\"The parcel came damaged\""))
        val chat = shadowOf(ticket).nextStartedActivity
        assertEquals(ChatSDKMainActivity::class.java.name, chat.component!!.className)
        // The new chat gets the ticket id from the raise response as parent_entity_id inside
        // payload_args.
        assertEquals("k9", (chat.getSerializableExtra("payload_args") as HashMap<*, *>)["parent_entity_id"])
    }

    @Test
    fun aRequiredInputLeftEmptySendsNothingAndAFailedSendOffersARetryThatSendsAgain() {
        raiseCode = 500
        val ticket = openNewTicket()
        val form = ticket.findViewById<RecyclerView>(IdRes.recycler_view)
        awaitUntil { form.childCount == 1 }
        val submit = ticket.findViewById<ZButton>(ChatSdkIds.footer_right_button)
        submit.performClick()
        // Running queued main-thread work before asserting makes sure the empty required field
        // really sent nothing, not merely not yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(raised.isEmpty())

        form.getChildAt(0).findViewById<ChatInputTextField>(IdRes.form_input).setText("Late delivery")
        submit.performClick()
        // With raiseCode 500 the failure shows the error dialog and the screen stays open.
        awaitUntil { dialogTitle(ticket) == ticket.getString(R.string.chat_sdk_new_ticket_error) }
        assertFalse(ticket.isFinishing)

        // Switched before tapping retry so the second send succeeds and the screen finishes.
        raiseCode = 200
        dialog(ticket)!!.requireView().findViewById<View>(ChatSdkIds.dialog_primary_button).performClick()
        awaitUntil { ticket.isFinishing }
        // One failed and one retried send; the empty-field tap added none.
        assertEquals(2, raised.size)
    }

    @Test
    fun aFormThatFailsAgainAfterARetryStillShowsTheRetryScreen() {
        val ticket = openNewTicket("o2")
        val noContent = ticket.findViewById<ChatSDKNoContentView>(ChatSdkIds.no_content_view)
        // Order o2 gets a 404 form, so the first load fails and leaves the retry count at 1.
        awaitUntil { ticket.getRetryCount() == 1 }

        noContent.findViewById<View>(IdRes.centerButton).performClick()

        awaitUntil { ticket.getRetryCount() == 2 }
        assertEquals(View.VISIBLE, noContent.visibility)
        // A second failure after the retry tap must leave the retry screen up rather than hide the
        // no-content view.
        assertTrue(noContent.getRetryScreenVisibility())
    }

    /**
     * Null when no dialog fragment is shown under that tag.
     */
    private fun dialog(ticket: NewTicketActivity) =
        ticket.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment

    private fun dialogTitle(ticket: NewTicketActivity): String? =
        dialog(ticket)?.view?.findViewById<ZTextView>(ChatSdkIds.dialog_title)?.text?.toString()

    private fun openNewTicket(orderId: String = "o1"): NewTicketActivity {
        val context = RuntimeEnvironment.getApplication()
        // createIntent is an extension on Context; the map's order_id is what the dispatcher
        // matches in the form request and what the raise body carries.
        val intent = context.createIntent(hashMapOf("order_id" to orderId), "order_page", null)
        val controller = Robolectric.buildActivity(NewTicketActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private companion object {
        /**
         * One required text field with id issue and a two-button footer; the right button is the
         * submit the tests press.
         */
        const val FORM = "{\"screen\":{\"header\":{\"title\":{\"text\":\"Raise a ticket\"}}," +
            "\"form_fields\":[{\"id\":\"issue\",\"type\":\"text\",\"title\":{\"text\":\"What went wrong?\"},\"is_required\":true}]," +
            "\"footer\":{\"left_button\":{\"text\":\"Cancel\"},\"right_button\":{\"text\":\"Submit\"}}}}"
    }
}
