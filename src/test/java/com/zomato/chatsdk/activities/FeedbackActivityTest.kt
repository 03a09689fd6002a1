/*
 * Tests the chat feedback screen against a MockWebServer. The server serves a rating form for
 * conversation c1, and records each submission. The screen first gets an access token, then loads
 * the form, then builds one rating view per rating, with questions only for ratings that have
 * them. Fields set before opening choose the form's status, the submit status and the submit body.
 * The tests cover submitting, retrying a failed load, a refused submission and an ended session.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.activities.FeedbackActivity.Companion.newIntent
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.views.FeedbackOptionView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.atom.ZButton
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackActivityTest {

    private val server = MockWebServer()
    /**
     * Status of the form load: 500 shows the retry screen and 401 ends the session.
     */
    private var formCode = 200
    private var submitCode = 200
    /**
     * The default submit answer is an empty session object. The refused-submission test replaces
     * it with an error message.
     */
    private var submitBody = "{\"session\":{}}"
    /**
     * Submitted bodies are copy-on-write because the server thread adds to the list while the test
     * reads it.
     */
    private val submitted = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    // The form is served only for conversation c1 with access token t1, so a load
                    // without the token gets a 404.
                    path.contains("user/csat/form") && path.contains("conversationId=c1") && request.getHeader("access-token") == "t1" ->
                        MockResponse().setResponseCode(formCode).setBody(FORM)
                    path.endsWith("user/csat/submit") -> {
                        submitted.add(request.body.readUtf8())
                        MockResponse().setResponseCode(submitCode).setBody(submitBody)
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
    fun aRatingWithItsAnswerReachesTheServerAndClosesTheScreen() {
        val controller = openFeedback()
        val feedback = controller.get()
        val submit = feedback.findViewById<ZButton>(ChatSdkIds.submitButton)
        // Three children, one for each rating in FORM, show the form has loaded. Submit stays
        // disabled until a rating is chosen.
        awaitUntil { feedback.findViewById<FeedbackRateView>(ChatSdkIds.ratingView).childCount == 3 }
        assertFalse(submit.isEnabled)

        // The first rating is id 1, "Poor", the only one with a question. Picking it adds question
        // 11 to the questions container.
        feedback.findViewById<FeedbackRateView>(ChatSdkIds.ratingView).getChildAt(0).performClick()
        val question = feedback.findViewById<LinearLayout>(ChatSdkIds.questionsContainer).getChildAt(0) as FeedbackOptionView
        (question.getChildAt(2) as CheckBox).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()

        // A successful submit shows the alert built from submit_alert. Waiting for it means the
        // post has completed.
        awaitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(1, submitted.size)
        val body = submitted[0]
        // The expected body uses snake-case keys: rating 1 with question 11 and its chosen options
        // [2].
        assertTrue(body, body.contains("\"conversation_id\":\"c1\"") && body.contains("\"feedback_id\":\"f1\"") &&
            body.contains("\"rating_id\":1") && body.contains("\"question_id\":11") && body.contains("\"option_ids\":[2]"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling runs the dialog's click handling, which finishes the screen with result code 555.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(feedback.isFinishing)
        assertEquals(555, shadowOf(feedback).resultCode)
    }

    @Test
    fun aFormThatFailsToLoadShowsTheRetryScreenAndItsRetryLoadsTheFormAgain() {
        formCode = 500
        val feedback = openFeedback().get()
        val noContent = feedback.findViewById<ChatSDKNoContentView>(ChatSdkIds.noContentView)
        awaitUntil { noContent.getRetryScreenVisibility() && noContent.visibility == View.VISIBLE }
        // While the retry screen shows, the form's scroll view is hidden.
        assertEquals(View.GONE, feedback.findViewById<View>(ChatSdkIds.scrollView).visibility)

        formCode = 200
        // The retry is tapped after formCode goes back to 200, so the reload succeeds and the
        // three ratings appear.
        noContent.findViewById<View>(com.zomato.chatsdk.chatuikit.IdRes.centerButton).performClick()
        awaitUntil { feedback.findViewById<FeedbackRateView>(ChatSdkIds.ratingView).childCount == 3 }
        assertEquals(View.GONE, noContent.visibility)
    }

    @Test
    fun aRefusedSubmissionShowsTheServersMessageAndKeepsTheScreenOpenToSendAgain() {
        // A 409 with an error message is expected to show that message as a toast.
        submitCode = 409
        submitBody = "{\"error\":{\"message\":\"You have already rated this chat\"}}"
        val feedback = openFeedback().get()
        awaitUntil { feedback.findViewById<FeedbackRateView>(ChatSdkIds.ratingView).childCount == 3 }
        // The third rating, "Great", has no questions, so it can be submitted on its own.
        feedback.findViewById<FeedbackRateView>(ChatSdkIds.ratingView).getChildAt(2).performClick()
        val submit = feedback.findViewById<ZButton>(ChatSdkIds.submitButton)
        submit.performClick()

        awaitUntil { ShadowToast.getTextOfLatestToast() == "You have already rated this chat" }
        assertFalse(feedback.isFinishing)
        assertTrue(submit.isClickable)
        // After the refusal the button is clickable again and shows its submit label, so the user
        // can send again.
        assertEquals(feedback.getString(R.string.chat_sdk_submit), submit.text.toString())
    }

    @Test
    fun anEndedSessionClosesTheScreenWithTheLogoutCode() {
        // A 401 on the form load finishes the screen with result code 1.
        formCode = 401
        val feedback = openFeedback().get()

        awaitUntil { feedback.isFinishing }
        assertEquals(1, shadowOf(feedback).resultCode)
    }

    private fun openFeedback(): ActivityController<FeedbackActivity> {
        val context = RuntimeEnvironment.getApplication()
        // with(FeedbackActivity) brings the companion's newIntent extension into scope for the
        // context.
        val intent = with(FeedbackActivity) { context.newIntent(conversationId = "c1", feedbackId = "f1") }
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup()
    }

    private companion object {
        /**
         * Three ratings with ids 1 to 3. Only id 1 has a question: id 11, multi-select, with
         * options 1 and 2.
         */
        const val FORM = "{\"show_rating\":true,\"feedback\":{\"header_title\":\"Chat feedback\",\"rating_title\":\"How was your chat?\"," +
            "\"question\":{\"title\":\"Pick a rating\",\"tag\":\"csat\",\"ratings\":[" +
            "{\"id\":1,\"value\":\"1\",\"title\":\"Poor\",\"questions\":[{\"id\":11,\"title\":\"What went wrong?\",\"multi_select\":true," +
            "\"options\":[{\"id\":1,\"title\":\"Slow replies\"},{\"id\":2,\"title\":\"Not solved\"}]}]}," +
            "{\"id\":2,\"value\":\"3\",\"title\":\"Average\"},{\"id\":3,\"value\":\"5\",\"title\":\"Great\"}]}," +
            "\"submit_alert\":{\"title\":{\"text\":\"Thank you\"},\"positive_action\":{\"text\":\"OK\"}}}}"
    }
}
