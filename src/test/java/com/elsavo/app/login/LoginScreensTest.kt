/*
 * Drives the login-area activities under AppHostRunner against a MockWebServer, which TestServer
 * starts before each test and stops after it. The dispatcher answers the referral lookup, refuses
 * one phone number with a 400 error body and accepts other OTP sends. Activities are built with
 * Robolectric from intents that carry the extras the tests rely on. Their network replies arrive
 * asynchronously, so awaitValue keeps idling the main looper and sleeping until a request is
 * recorded or a view or toast appears. Started activities are read from the shadow's next started
 * intent, and textsIn flattens a view tree into its texts.
 */
package com.elsavo.app.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.PagerBinding
import app.elsavo.utilities.AppPreferences
import app.model2.FireBaseData
import app.model2.Sections
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.TestServer
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

// The screens around login as the program opens them: the splash screen starts the walkthrough
// with the server's sections, login's forgot-password button starts NewUserActivity, and a
// notification of a merchant app starts MerchantSplashActivity.
@RunWith(AppHostRunner::class)
class LoginScreensTest {

    private val server = MockWebServer()
    /**
     * This is a getter, so each use fetches the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // The branches are checked in order. The refused number comes before the general
            // otp/send branch, so its request gets the 400 even when its path also contains
            // otp/send.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("v1/auth/referral") -> MockResponse().setBody(REFERRAL)
                request.path!!.contains("userPhoneNumber=9000000000") ->
                    MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Number not registered\"}}")
                request.path!!.contains("v1/auth/otp/send") -> MockResponse().setBody("{\"response\":{}}")
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theWalkthroughShowsEachOfTheServersSectionsOnAPageAndTheLastPageEndsTheNewUsersTour() {
        // The user starts as new. The flag must stay set until the last page is shown.
        AppPreferences.isUserNew = true
        val activity = walkthrough(null)
        // The content root is bound to PagerBinding, and its pager holds one fragment per section.
        val pager = DataBindingUtil.getBinding<PagerBinding>(contentOf(activity))!!.pager

        // All three pages are expected to exist as fragments already, not only the visible one.
        val pages = activity.supportFragmentManager.fragments.map { textsIn(it.requireView()) }
        assertEquals(3, pages.size)
        assertTrue(pages[0].toString(), pages[0].containsAll(listOf("How it works", "Order", "Pick", "Get", "Next day")))
        assertTrue(pages[1].toString(), pages[1].containsAll(listOf("What you can buy", "Groceries")))
        assertTrue(pages[2].toString(), pages[2].containsAll(listOf("Invite friends", "Both of you save")))
        assertTrue(AppPreferences.isUserNew)
        // Moving to the last page, index 2, clears isUserNew.
        pager.currentItem = 2
        assertFalse(AppPreferences.isUserNew)
    }

    @Test
    fun theWalkthroughsPagesAreTheSectionsThatTheServerSent() {
        // This drops the how-it-works section. The text after the first "]}," starts at
        // "what_can_you_buy_section", and a leading "{" turns it into a JSON object with two
        // sections.
        val activity = walkthrough(null, SECTIONS.substringAfter("]},").let { "{$it" })

        val pages = activity.supportFragmentManager.fragments.map { textsIn(it.requireView()) }
        assertEquals(2, pages.size)
        assertTrue(pages[0].toString(), pages[0].contains("What you can buy"))
        assertTrue(pages[1].toString(), pages[1].contains("Invite friends"))
    }

    @Test
    fun theWalkthroughShowsTheInvitesOfferAndItsSignUpOpensLoginsSignUpWithTheInviteCode() {
        val activity = walkthrough("ab12")
        val binding = DataBindingUtil.getBinding<PagerBinding>(contentOf(activity))!!

        // Polls for a recorded request whose path mentions referral. Each try waits up to 10 ms,
        // and recorded requests that don't match are taken and dropped.
        val request = awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.contains("referral") } }
        assertTrue(request.path, request.path!!.contains("referralCode=ab12"))
        // The toast shows referral_message_app from the REFERRAL reply.
        awaitValue { ShadowToast.getLatestToast()?.view?.let(::textsIn)?.takeIf { "You get 5% off" in it } }
        assertEquals(View.VISIBLE, binding.button.visibility)
        binding.button.performClick()

        // The sign-up click starts LoginActivity with the sign-up flag and the same code, and
        // finishes the walkthrough.
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("start_signup_flow", false))
        assertEquals("ab12", login.getStringExtra("branch_referral_code"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newUserSendsAnOtpToTheEnteredNumberAndThenAsksForTheOtpAndTheNewPassword() {
        AppPreferences.isUserNew = false
        val activity = newUser()
        val next = activity.findViewById<Button>(R.id.newUserNextBTN)
        val phone = activity.findViewById<EditText>(R.id.newUserEmailET)

        assertEquals(activity.getString(R.string.lbl_new_user), activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Before the OTP is sent, the OTP field is not in the view tree at all.
        assertNull(activity.findViewById<View>(R.id.til_otp))
        assertFalse(next.isEnabled)
        phone.setText("9876543210")
        assertTrue(next.isEnabled)
        next.performClick()

        // The OTP send is a POST that carries the number as the userPhoneNumber query parameter.
        val request = awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.contains("otp/send") } }
        assertEquals("POST", request.method)
        assertTrue(request.path, request.path!!.contains("userPhoneNumber=9876543210"))
        // Waits for the OTP field to appear after the server's empty response.
        awaitValue { activity.findViewById<View>(R.id.til_otp) }
        assertEquals(activity.getString(R.string.lbl_submit), next.text)
        // After sending, Next reads Submit and the number field is locked.
        assertFalse(phone.isEnabled)
        assertTrue(textsIn(ShadowToast.getLatestToast().view!!).contains(activity.getString(R.string.otp_sent_text)))
    }

    @Test
    fun newUsersNextStaysOffOnceTheOtpIsSentUntilTheOtpAndPasswordAreFilled() {
        val activity = newUser()
        val next = activity.findViewById<Button>(R.id.newUserNextBTN)
        activity.findViewById<EditText>(R.id.newUserEmailET).setText("9876543210")
        next.performClick()
        awaitValue { activity.findViewById<View>(R.id.til_otp) }
        // With the OTP and password still empty, the button stays disabled.
        assertFalse(next.isEnabled)
    }

    @Test
    fun newUserShowsTheServersRefusalOfTheNumberAndStaysAtTheNumber() {
        val activity = newUser()
        val phone = activity.findViewById<EditText>(R.id.newUserEmailET)
        // This number hits the dispatcher's 400 branch.
        phone.setText("9000000000")
        activity.findViewById<Button>(R.id.newUserNextBTN).performClick()

        // The message from the error body is shown in a toast.
        awaitValue { ShadowToast.getLatestToast()?.view?.let(::textsIn)?.takeIf { "Number not registered" in it } }
        assertNull(activity.findViewById<View>(R.id.til_otp))
        assertTrue(phone.isEnabled)
    }

    @Test
    fun theMerchantSplashHandsTheNotificationOnToTheHomeScreenTwoSecondsLater() {
        val intent = Intent(app, MerchantSplashActivity::class.java)
            .putExtra("notificationId", "n1").putExtra("actionType", "ORDER").putExtra("actionData", "{\"orderId\":9}")
        val activity = Robolectric.buildActivity(MerchantSplashActivity::class.java, intent).setup().get()

        assertNull(shadowOf(activity).nextStartedActivity)
        // Nothing starts before the delay; advancing the looper clock by 2000 ms runs the delayed
        // hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        val home = shadowOf(activity).nextStartedActivity
        assertEquals(ElsavoActivity::class.java.name, home.component!!.className)
        // The notification's three extras reach ElsavoActivity together, as one parcelable
        // FireBaseData under the key data.
        val data = home.getParcelableExtra<FireBaseData>("data")!!
        assertEquals("n1", data.notificationId)
        assertEquals("ORDER", data.actionType)
        assertEquals("{\"orderId\":9}", data.actionData)
    }

    /** The walkthrough as the splash screen opens it, with the server's sections and an invite's code. */
    private fun walkthrough(referralCode: String?, sections: String = SECTIONS): WalkThroughActivityV2 {
        // Gson parses the sections JSON into Sections, which goes in as an extra. The referral
        // code may be null.
        val intent = Intent(app, WalkThroughActivityV2::class.java)
            .putExtra("intent_sections", Gson().fromJson(sections, Sections::class.java))
            .putExtra("branch_referral_code", referralCode)
        val activity = Robolectric.buildActivity(WalkThroughActivityV2::class.java, intent).setup().get()
        // Advances the main looper clock by 600 ms, so tasks the activity posted with delays up to
        // that have run before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return activity
    }

    /** NewUserActivity as login's forgot-password button opens it. */
    private fun newUser(): NewUserActivity =
        Robolectric.buildActivity(NewUserActivity::class.java, Intent(app, NewUserActivity::class.java)).setup().get()

    /**
     * The first child of the content frame is the activity's data-bound layout.
     */
    private fun contentOf(activity: WalkThroughActivityV2): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Walks the tree depth-first in child order, so texts come out in layout order. Views that are
     * neither TextViews nor groups add nothing.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Makes up to 500 tries of idle, read and a 10 ms sleep, at least 5 s of sleep in total. The
     * real sleeping gives background threads time to finish network calls. Throws AssertionError
     * if read never returns a non-null value.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the screen never sent its request or showed the answer")
    }

    private companion object {
        /**
         * Reply to the referral lookup, carrying the invite's message.
         */
        const val REFERRAL = "{\"response\":{\"referralDetails\":{\"referral_message_app\":\"You get 5% off\"}}}"
        /**
         * Three sections, with three items under how_it_works. The end of its itemList is the
         * first "]}," in the string, which the two-section test relies on.
         */
        const val SECTIONS = "{\"how_it_works_section\":{\"heading\":\"How it works\",\"itemList\":[" +
            "{\"subHeading\":\"Order\",\"description\":\"Pick\"},{\"subHeading\":\"Pay\",\"description\":\"Later\"}," +
            "{\"subHeading\":\"Get\",\"description\":\"Next day\"}]}," +
            "\"what_can_you_buy_section\":{\"heading\":\"What you can buy\",\"description\":\"Groceries\"}," +
            "\"referral_section\":{\"heading\":\"Invite friends\",\"description\":\"Both of you save\"}}"
    }
}
