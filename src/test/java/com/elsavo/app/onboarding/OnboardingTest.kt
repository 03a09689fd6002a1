package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonTextBinding2
import app.databinding.CheckoutButtonBinding
import app.databinding.EditFormBinding
import app.elsavo.utilities.AppPreferences
import com.elsavo.app.login.LoginActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The sign-up steps as the program opens them: login starts step one (with the referral code of
// an invite link), the tabs start step four (the terms), and step four opens the success screen.
@RunWith(AppHostRunner::class)
class OnboardingTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("v1/auth/referral/validate") -> MockResponse().setBody(REFERRAL)
                request.path!!.contains("v1/outlet/tnc") -> MockResponse().setBody(TNC)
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
    fun stepOneShowsTheInviteReferralCodeAndTheServersVerdictOnIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StepOneActivityV2::class.java)
            .putExtra("branch_referral_code", "ab12")
        val activity = Robolectric.buildActivity(StepOneActivityV2::class.java, intent).setup().get()
        val binding = bindingOf<EditFormBinding>(activity)

        assertEquals("AB12", binding.referralCodeEt.text.toString())
        val request = awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS) }
        assertEquals("GET", request.method)
        assertTrue(request.path, request.path!!.contains("referralCode=ab12"))
        awaitTrue { binding.referralCodeMessageTv.text.toString() == "You get 5% off" }
    }

    @Test
    fun stepFourSendsTheAcceptedTermsForTheOutletAndOpensTheSuccessScreen() {
        AppPreferences.userOutletId = 5L
        val activity = Robolectric.buildActivity(StepFourActivityV2::class.java).setup().get()
        val binding = bindingOf<CheckoutButtonBinding>(activity)

        assertTrue(binding.label.text.contains("https://www.supplier.example/buyerterms"))
        assertTrue(!binding.button.isEnabled)
        binding.checkBox.isChecked = true
        binding.button.performClick()

        val request = awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS) }
        assertEquals("POST", request.method)
        assertTrue(request.path, request.path!!.contains("v1/outlet/tnc"))
        assertEquals("{\"id\":5}", request.body.readUtf8())
        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(OnboardingSuccessActivityV2::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSuccessScreenLeadsBackToLogin() {
        val activity = Robolectric.buildActivity(OnboardingSuccessActivityV2::class.java).setup().get()

        bindingOf<ButtonTextBinding2>(activity).actionButton.performClick()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    private fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun awaitTrue(check: () -> Boolean) = awaitValue { if (check()) true else null }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the screen never sent its request or showed the answer")
    }

    private companion object {
        const val REFERRAL = "{\"response\":{\"referralDetails\":{\"referral_message_app\":\"You get 5% off\"}}}"
        const val TNC = "{\"response\":{\"data\":{\"isSuccess\":false}}}"
    }
}
