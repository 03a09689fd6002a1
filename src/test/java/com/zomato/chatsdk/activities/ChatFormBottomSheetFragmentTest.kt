/*
 * Tests ChatFormBottomSheetFragment in a Host activity that records each onFormDismissed call. The
 * dispatcher records the body of every form-submit request and answers with submitCode, sending
 * SUBMITTED only for 200, so a test can set submitCode before show to make the send fail. show
 * parses FORM as the data of a formBottomSheet action, builds the sheet from it and shows it.
 * Tests then fill the single required text field, press submit, and check what the server received
 * and what the host got back.
 */
package com.zomato.chatsdk.activities

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.google.gson.Gson
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.SessionData
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The chat's form sheet: the server's form shown, its answers sent, and the session handed back to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatFormBottomSheetFragmentTest {

    class Host : AppCompatActivity(), ChatFormBottomSheetFragment.FormSheetListener {
        /**
         * Each dismissal adds one pair; a pair of nulls means the sheet closed with no submitted
         * session.
         */
        val results = mutableListOf<Pair<SessionData?, List<ActionItemData?>?>>()
        override fun onFormDismissed(resultData: SessionData?, actions: List<ActionItemData?>?) {
            results.add(resultData to actions)
        }
    }

    private val server = MockWebServer()
    /**
     * Read by the dispatcher on the server's thread when the submit arrives, so it must be set
     * before submitting.
     */
    private var submitCode = 200
    /**
     * Written on the server's threads and read on the main thread, hence a copy-on-write list.
     */
    private val submitted = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<Host>? = null

    @Before
    fun pointTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.endsWith("user/form/submit") -> {
                        // The body is read once here; reading it consumes the recorded buffer.
                        submitted.add(request.body.readUtf8())
                        // Any code other than 200 gets an empty object instead of a session.
                        MockResponse().setResponseCode(submitCode).setBody(if (submitCode == 200) SUBMITTED else "{}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Starts the chat with TestServer.USER signed in.
        ChatTestSetup.start(server, TestServer.USER)
    }

    @After
    fun stop() {
        // The activity is taken down before the server stops.
        controller?.pause()?.stop()?.destroy()
        TestServer.stop(server)
    }

    @Test
    fun theFormsAnswersGoToTheServerAndTheSessionGoesBackToTheHost() {
        val (host, sheet) = show()
        val view = sheet.requireView()
        assertEquals("Tell us more", view.findViewById<ZTextView>(ChatSdkIds.formTitle).text.toString())
        val form = view.findViewById<RecyclerView>(IdRes.recycler_view)
        // FORM has one field, so the form list settles at one child once it is bound.
        awaitUntil { form.childCount == 1 }
        assertEquals("What went wrong?", form.getChildAt(0).findViewById<ZTextView>(IdRes.form_title).text.toString())
        form.getChildAt(0).findViewById<ChatInputTextField>(IdRes.form_input).setText("Two items missing")

        view.findViewById<ZButtonWithLoader>(ChatSdkIds.submitButton).getButton()!!.performClick()

        awaitUntil { host.results.isNotEmpty() }
        assertEquals(1, submitted.size)
        // The body carries FORM's postback_params "p1" and the field's id "issue" mapped to the
        // typed text; the message argument prints the body on failure.
        assertTrue(submitted[0], submitted[0].contains("\"postback_params\":\"p1\"") && submitted[0].contains("\"issue\":\"Two items missing\""))
        val (session, actions) = host.results.single()
        // The session and actions are SUBMITTED's session_data and actions, passed on to the host.
        assertEquals("deeplink", session!!.nextAction!!.actionType)
        assertEquals(listOf("toast"), actions!!.map { it?.actionType })
        // The sheet dismisses itself after handing back the result.
        awaitUntil { !sheet.isAdded }
    }

    @Test
    fun anEmptyRequiredInputShowsItsErrorAFailedSendKeepsTheSheetAndBackHandsTheHostNothing() {
        // Set before show, so every submit in this test fails with 500.
        submitCode = 500
        val (host, sheet) = show()
        val view = sheet.requireView()
        val form = view.findViewById<RecyclerView>(IdRes.recycler_view)
        awaitUntil { form.childCount == 1 }
        val submit = view.findViewById<ZButtonWithLoader>(ChatSdkIds.submitButton).getButton()!!

        // The required field is still empty, so submit shows the field's error text from FORM and
        // sends nothing.
        submit.performClick()
        val error = form.getChildAt(0).findViewById<ZTextView>(IdRes.form_error)
        awaitUntil { error.visibility == View.VISIBLE }
        assertEquals("Say what went wrong", error.text.toString())
        assertTrue(submitted.isEmpty())

        form.getChildAt(0).findViewById<ChatInputTextField>(IdRes.form_input).setText("Late")
        submit.performClick()
        // A failed send shows the generic error toast while the sheet stays open and the host gets
        // nothing.
        awaitUntil { ShadowToast.getTextOfLatestToast() == host.getString(R.string.chat_sdk_generic_error) }
        assertEquals(1, submitted.size)
        assertTrue(sheet.isAdded)
        assertTrue(host.results.isEmpty())

        // Back dismisses the sheet, and the host receives the pair of nulls.
        sheet.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<SessionData?, List<ActionItemData?>?>>(null to null), host.results)
        assertTrue(!sheet.isAdded)
    }

    private fun show(): Pair<Host, ChatFormBottomSheetFragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        // The form reaches the sheet as the chat reads a formBottomSheet action's data.
        val form: ChatAction = Gson().fromJson(FORM, ChatActionJsonDeserializer.resolveType("formBottomSheet"))
        val sheet = ChatFormBottomSheetFragment.createInstance(form)
        sheet.show(host.supportFragmentManager, "form")
        shadowOf(Looper.getMainLooper()).idle()
        return host to sheet
    }

    private companion object {
        /**
         * One required text field with id "issue", a title, an error text, and a bottom button.
         */
        const val FORM = "{\"title\":{\"text\":\"Tell us more\"},\"postback_params\":\"p1\"," +
            "\"form_fields\":[{\"id\":\"issue\",\"type\":\"text\",\"title\":{\"text\":\"What went wrong?\"}," +
            "\"error\":{\"text\":\"Say what went wrong\"},\"is_required\":true}]," +
            "\"bottom_button\":{\"text\":\"Submit\"}}"
        /**
         * A session whose next action is a deeplink, plus one toast action.
         */
        const val SUBMITTED = "{\"session_data\":{\"next_action\":{\"type\":\"deeplink\"}},\"actions\":[{\"type\":\"toast\"}]}"
    }
}
