/*
 * Robolectric tests under AppHostRunner that drive credit onboarding end to end against a
 * MockWebServer. The dispatcher answers each request by path substring and records its method,
 * path and body in requests, so tests can check what was posted and the await failure message can
 * list what was asked. Tests steer the answers through the onboard and otpAnswer fields before the
 * screens ask for them. The offer comes from the home tabs in showOffer, then each step is built
 * from the intent or fragment the previous step produced, with await pumping the main looper until
 * that step appears.
 */
package com.elsavo.app.v2.creditonboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.tabs.TabsFragment
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.TestServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** Credit onboarding as the home tabs' credit intro tab starts it, up to the activated credit. */
@RunWith(AppHostRunner::class)
class CreditOnboardingTest {

    private val server = MockWebServer()
    /**
     * Written by the server's dispatch thread and read by the test thread, hence the copy-on-write
     * list; each entry holds method, path and UTF-8 body.
     */
    private val requests = CopyOnWriteArrayList<Triple<String, String, String>>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // The dispatcher is set before the server is handed to TestServer.start, so no request can
        // arrive unanswered.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body is read once here, which consumes it.
                requests += Triple(request.method!!, path, request.body.readUtf8())
                // The first matching branch wins, so the GET check for consumer/otp must come
                // before the branch that answers the OTP post.
                return when {
                    path.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{}}}")
                    path.contains("home/tabs") -> MockResponse().setBody(TABS)
                    path.contains("consumer/creditOnboard") -> MockResponse().setBody(onboard)
                    path.contains("consumer/creditPlans") -> MockResponse().setBody(PLANS)
                    path.contains("consumer/otp") && request.method == "GET" ->
                        MockResponse().setBody("{\"response\":{\"Phone\":\"98100 00000\",\"Email\":\"shop@example.com\"}}")
                    // Any non-GET to consumer/otp gets 404 until a test sets otpAnswer, so the
                    // verify answer must be set before the click.
                    path.contains("consumer/otp") && otpAnswer != null -> otpAnswer!!
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    /**
     * Volatile because the test thread writes it and the dispatch thread reads it.
     */
    @Volatile
    private var otpAnswer: MockResponse? = null

    /**
     * Read on every onboarding request, so a test must replace it before showOffer.
     */
    @Volatile
    private var onboard = ONBOARD

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOfferLeadsThroughThePlanAndTermsToAnOtpThatActivatesCredit() {
        // This local is the offer fragment and shadows the onboard JSON field.
        val onboard = showOffer()
        val root = onboard.requireView()
        assertEquals("Credit up to 50,000", root.findViewById<TextView>(app.R.id.tvCreditLimitHeading).text.toString())

        // Proceed asks for the plans through CREDIT_PLANS, which opens the onboarding screens.
        root.findViewById<View>(app.R.id.proceedBtn).performClick()
        // The next started activity is null until Proceed's plan request returns and starts the
        // screens.
        val started = await { shadowOf(onboard.requireActivity()).nextStartedActivity }
        assertEquals(HPCreditOnboardScreensContainerActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("show_plans_flow", false))

        // Built from the started intent, so show_plans_flow reaches the screens activity.
        val screens = Robolectric.buildActivity(HPCreditOnboardScreensContainerActivity::class.java, started).setup().get()
        val plans = await { screens.supportFragmentManager.fragments.filterIsInstance<CreditPlansFragment>().firstOrNull() }
        assertEquals("Pick a plan", plans.requireView().findViewById<TextView>(app.R.id.titleView).text.toString())
        // The one plan is picked for the user once it comes, so Continue leads to the terms (the
        // layout shows Continue on before the plans come).
        val next = plans.requireView().findViewById<View>(app.R.id.ctaButton)
        val planList = plans.requireView().findViewById<RecyclerView>(app.R.id.plansRecyclerView)
        // PLANS holds one plan with PlanId 11; the wait for one item keeps Continue from being
        // clicked before that plan is picked, and the same id must appear as SelectedPlanId in the
        // OTP post.
        await { next.takeIf { it.isEnabled && planList.adapter?.itemCount == 1 } }.performClick()

        val terms = await { screens.supportFragmentManager.fragments.filterIsInstance<CreditTermsAndConditionsFragment>().firstOrNull()?.view }
        assertEquals("Credit terms", terms.findViewById<TextView>(app.R.id.headingView).text.toString())
        terms.findViewById<View>(app.R.id.ctaButton).performClick()

        val activation = await { screens.supportFragmentManager.fragments.filterIsInstance<CreditActivationFragment>().firstOrNull()?.view }
        // The phone and email come from the GET answer to consumer/otp.
        assertEquals(
            "6 digit OTP has been sent to 98100 00000 and shop@example.com",
            await { activation.findViewById<TextView>(app.R.id.otpSentText).text.toString().takeIf { it.isNotEmpty() } }
        )
        val verify = activation.findViewById<View>(app.R.id.verifyOtpButton)
        activation.findViewById<TextView>(app.R.id.pinView).text = "123456"
        assertTrue(verify.isEnabled)

        otpAnswer = MockResponse().setBody("{\"response\":{\"SuccessModalPopUp\":{\"Heading\":\"Credit activated\",\"DismissCTA\":\"Done\"}}}")
        verify.performClick()
        // single() also asserts that the step was not added twice.
        val fragment = screens.supportFragmentManager.fragments.filterIsInstance<CreditActivationFragment>().single()
        await { fragment.childFragmentManager.fragments.filterIsInstance<HPSuccessPopup>().firstOrNull() }
        val post = requests.single { it.first == "POST" && it.second.contains("consumer/otp") }
        // The body is the failure message, so a mismatch prints what was posted.
        assertTrue(post.third, post.third.contains("\"OtpNumber\":\"123456\"") && post.third.contains("\"SelectedPlanId\":11"))
    }

    @Test
    fun aWrongOtpIsToldOnTheSpotAndAnOtpLimitShowsItsPopUp() {
        val screens = Robolectric.buildActivity(
            HPCreditOnboardScreensContainerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HPCreditOnboardScreensContainerActivity::class.java)
        ).setup().get()
        // The view model comes from the activity's provider, so this reaches the activity-scoped
        // HPCreditOnboardVM.
        screens.supportFragmentManager.fragments.single().let { first ->
            // Accepting the terms (as the plans flow does) opens the OTP step.
            first.requireActivity().let { androidx.lifecycle.ViewModelProvider(it)[HPCreditOnboardVM::class.java].showLoading() }
        }
        val activation = await { screens.supportFragmentManager.fragments.filterIsInstance<CreditActivationFragment>().firstOrNull()?.view }
        activation.findViewById<TextView>(app.R.id.pinView).text = "111111"

        // An error without data is a wrong OTP: the step says so and stays open.
        otpAnswer = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"bad otp\",\"data\":null}}")
        activation.findViewById<View>(app.R.id.verifyOtpButton).performClick()
        assertEquals(
            "Invalid OTP. Please enter again.",
            await { activation.findViewById<TextView>(app.R.id.errorText).text.toString().takeIf { it.isNotEmpty() } }
        )
        assertFalse(screens.isFinishing)

        // One that carries the failed modal is the OTP limit: its pop-up shows the server's text.
        otpAnswer = MockResponse().setResponseCode(400).setBody(
            "{\"error\":{\"message\":\"limit\",\"data\":{\"FailedModalPopUp\":{\"Heading\":\"Too many tries\"," +
                "\"SecondaryCTA\":{\"Text\":\"Go back\"}}}}}"
        )
        activation.findViewById<TextView>(app.R.id.pinView).text = "222222"
        activation.findViewById<View>(app.R.id.verifyOtpButton).performClick()
        // The limit pop-up is looked up in the activity's fragment manager, not the activation
        // fragment's children.
        val popup = await {
            screens.supportFragmentManager.fragments.filterIsInstance<com.elsavo.app.v2.popup.CreditOtpLimitPopUp>().firstOrNull()?.view
        }
        assertEquals("Too many tries", popup.findViewById<TextView>(app.R.id.tvHeader).text.toString())
        assertEquals("Go back", popup.findViewById<TextView>(app.R.id.negativeCtaHitv).text.toString())
    }

    @Test
    fun anOfferWithTwoUspsShowsBoth() {
        // The USPs object is spliced in as the first key of response, leaving the rest of ONBOARD
        // valid JSON.
        onboard = ONBOARD.replace("{\"response\":{", "{\"response\":{\"USPs\":{\"Title\":\"Why credit\"," +
            "\"Items\":[{\"Text\":\"No fee\"},{\"Text\":\"Pay in 30 days\"}]},")
        val root = showOffer().requireView()
        assertEquals("No fee", root.findViewById<TextView>(app.R.id.hitvUsp1).text.toString())
        assertEquals("Pay in 30 days", root.findViewById<TextView>(app.R.id.hitvUsp2).text.toString())
    }

    /**
     * The host activity's only fragment must be TabsFragment; TABS gives it one CREDIT_INTRO tab,
     * and the wait ends only once the heading has text, meaning the onboarding answer has been
     * bound.
     */
    private fun showOffer(): CreditOnboardFragment {
        val context = RuntimeEnvironment.getApplication()
        val tabs = Robolectric.buildActivity(ElsavoActivity::class.java, Intent(context, ElsavoActivity::class.java))
            .setup().get().supportFragmentManager.fragments.single() as TabsFragment
        return await {
            tabs.childFragmentManager.fragments.filterIsInstance<CreditOnboardFragment>().firstOrNull {
                it.view?.findViewById<TextView>(app.R.id.tvCreditLimitHeading)?.text?.isNotEmpty() == true
            }
        }
    }

    /**
     * Each round idles the main looper, reads, and sleeps 10 ms, so a value must appear within
     * about 800 × 10 ms = 8 s of sleep; otherwise it fails listing every method and path asked.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("never shown; requests: ${requests.map { it.first + " " + it.second }}")
    }

    private companion object {
        const val TABS = "{\"response\":{\"Tabs\":[{\"Action\":{\"ActionType\":\"CREDIT_INTRO\"}}]}}"
        /**
         * The CTA's PageName and the TnC heading are the titles that the plans and terms steps
         * assert.
         */
        const val ONBOARD = "{\"response\":{\"CreditOfferLimit\":{\"Heading\":\"Credit up to 50,000\"," +
            "\"CTA\":{\"Text\":\"Choose a plan\",\"Action\":{\"ActionType\":\"CREDIT_PLANS\"," +
            "\"ActionData\":{\"PageName\":\"Pick a plan\",\"CTAText\":\"Continue\"}}}}," +
            "\"TnC\":{\"Value\":\"I agree to the terms\",\"PageDetails\":{\"PageName\":\"Terms\",\"Heading\":\"Credit terms\"," +
            "\"CTAText\":\"Accept\",\"Details\":[{\"Text\":\"One\"},{\"Text\":\"Two\"},{\"Text\":\"Three\"}]}}}}"
        const val PLANS = "{\"response\":{\"CreditPlans\":[{\"PlanId\":11}]}}"
    }
}
