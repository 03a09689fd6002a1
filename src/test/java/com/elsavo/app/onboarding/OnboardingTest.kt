package com.elsavo.app.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityStepTwoBinding
import app.databinding.ButtonTextBinding2
import app.databinding.CheckoutButtonBinding
import app.databinding.EditFormBinding
import app.databinding.LabelBinding
import app.databinding.OtpVerificationBindingBase
import app.databinding.SearchBinding3
import app.elsavo.utilities.AppPreferences
import com.elsavo.app.StringRes
import com.elsavo.app.login.LoginActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.Gson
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
import java.time.Duration
import java.util.concurrent.TimeUnit

// The sign-up steps as the program opens them: login starts step one (with the referral code of
// an invite link), step one starts the city list and, once the server has saved the outlet, step
// two, which starts step three; the tabs start step four (the terms), which opens the success screen.
@RunWith(AppHostRunner::class)
class OnboardingTest {

    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("v1/auth/referral/validate") -> MockResponse().setBody(REFERRAL)
                request.path!!.contains("v1/outlet/tnc") -> MockResponse().setBody(TNC)
                request.path!!.contains("v1/outlet/details") ->
                    MockResponse().setBody(PROMOTION).addHeader("authorization", "token-1")
                request.path!!.contains("v1/outlet/business") || request.path!!.contains("v1/auth/") ->
                    MockResponse().setBody("{\"response\":{}}")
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

    @Test
    fun stepTwoShowsTheCarriedBusinessDetailsAndSendsThemBeforeOpeningStepThree() {
        val data = OnBoardingData(
            salesLeadId = "17",
            accountInfo = AccountInfo(
                "Corner Traders",
                AccountPAN("ABCDE1234F", "/pan.jpg", "pan.jpg", "http://files.example/pan.jpg"),
                AccountGSTIN("22ABCDE1234F1Z5", "/gst.jpg", "gst.jpg", "http://files.example/gst.jpg")
            )
        )
        val intent = Intent(app, StepTwoActivityV2::class.java).putExtra("onBoardingData", data)
        val activity = Robolectric.buildActivity(StepTwoActivityV2::class.java, intent).setup().get()
        val binding = bindingOf<ActivityStepTwoBinding>(activity)

        assertEquals("Corner Traders", binding.organisationNameEt.text.toString())
        assertEquals("ABCDE1234F", binding.pancardEt.text.toString())
        assertEquals("22ABCDE1234F1Z5", binding.gstinEt.text.toString())
        assertEquals("Uploaded", binding.gstinImageNameTv.text.toString())
        assertTrue(binding.gstinHrb.isChecked)
        assertEquals(View.GONE, binding.fssaiLlc.visibility)
        binding.proceedBtn.performClick()

        val request = requestTo("v1/outlet/business")
        assertEquals("POST", request.method)
        assertEquals(
            mapOf("pan" to "ABCDE1234F", "gstin" to "22ABCDE1234F1Z5", "fssai" to "", "salesLeadId" to "17"),
            Gson().fromJson(request.body.readUtf8(), Map::class.java)
        )
        val next = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(StepThreeActivityV2::class.java.name, next.intent.component!!.className)
        assertEquals(data, next.intent.getParcelableExtra<OnBoardingData>("onBoardingData"))
    }

    @Test
    fun stepThreeChecksTheTypedPhoneNumberSendsItAnOtpAndVerifiesTheEnteredOtp() {
        val activity = stepThree(OutletUser(name = "Asha", email = "asha@shop.example"))
        val binding = bindingOf<OtpVerificationBindingBase>(activity)
        assertEquals("Asha", binding.usernameEt.text.toString())

        binding.phoneNumberEt.setText("9876543210")
        // The user leaves the field (Robolectric's window takes no focus, so its listener is called).
        binding.phoneNumberEt.onFocusChangeListener.onFocusChange(binding.phoneNumberEt, false)

        val check = Gson().fromJson(requestTo("v1/auth/check_phone").body.readUtf8(), Map::class.java)
        assertEquals(mapOf("fieldName" to "userPhone", "value" to "9876543210"), check)
        val otp = requestTo("v1/auth/otp/send")
        assertTrue(otp.path, otp.path!!.contains("userPhoneNumber=9876543210"))
        awaitTrue { binding.editPhoneNumberIv.visibility == View.VISIBLE }
        assertTrue(!binding.phoneNumberEt.isEnabled)
        binding.pinView.setText("123456")

        val verify = Gson().fromJson(requestTo("v1/auth/otp/verify").body.readUtf8(), Map::class.java)
        assertEquals(mapOf("PhoneNumber" to "9876543210", "OtpNumber" to "123456"), verify)
        awaitTrue { binding.otpRequiredTv.text.toString() == activity.getString(StringRes.otp_verified) }
    }

    @Test
    fun stepThreeSubmitsTheOutletAndItsUserKeepsTheTokenAndOpensTheSuccessScreenWithThePromotion() {
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        val user = OutletUser("Asha", "9876543210", "123456", "asha@shop.example", "pass1234", "pass1234", "Owner", true)
        val activity = stepThree(user)

        bindingOf<OtpVerificationBindingBase>(activity).proceedBtn.performClick()

        val body = Gson().fromJson(requestTo("v1/outlet/details").body.readUtf8(), Map::class.java)
        assertEquals("17", body["salesLeadId"])
        assertEquals("Corner Traders", body["organizationName"])
        assertEquals("9876543210", (body["outletUser"] as Map<*, *>)["phoneNumber"])
        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(OnboardingSuccessActivityV2::class.java.name, next.component!!.className)
        assertEquals("Free delivery", next.getStringExtra("promotion_title"))
        assertEquals("Till Sunday", next.getStringExtra("promotion_sub_tile"))
        assertEquals("token-1", AppPreferences.userAuthToken)
        assertTrue(AppPreferences.isUserLogin)
    }

    @Test
    fun theCityListOpenedFromStepOneNarrowsTheStoredCitiesAsTypedAndTheTappedOneFillsStepOnesCity() {
        app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit().putString("cityData",
            "{\"response\":[{\"id\":1,\"name\":\"Pune\"},{\"id\":2,\"name\":\"Mumbai\",\"stateName\":\"Maharashtra\"}]}"
        ).commit()
        val stepOne = Robolectric.buildActivity(StepOneActivityV2::class.java).setup().get()
        val form = bindingOf<EditFormBinding>(stepOne)
        form.cityEt.performClick()
        val opened = shadowOf(stepOne).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(CityListActivityV2::class.java, opened.intent).setup().get()
        val list = bindingOf<SearchBinding3>(activity).resultsList
        val rows = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (0 until list.childCount).map { DataBindingUtil.getBinding<LabelBinding>(list.getChildAt(it))!!.titleText }
        }

        assertEquals(listOf("Pune", "Mumbai"), rows().map { it.text.toString() })
        bindingOf<SearchBinding3>(activity).searchInput.setText("mum")
        val shown = rows()
        assertEquals(listOf("Mumbai"), shown.map { it.text.toString() })
        shown.single().performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        shadowOf(stepOne).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertEquals("Mumbai", form.cityEt.text.toString())
        assertEquals("Maharashtra", form.stateEt.text.toString())
    }

    /** Step three as step two opens it, with the data of the earlier steps. */
    private fun stepThree(user: OutletUser): StepThreeActivityV2 {
        val data = OnBoardingData(salesLeadId = "17", accountInfo = AccountInfo("Corner Traders"), userDetails = user)
        val intent = Intent(app, StepThreeActivityV2::class.java).putExtra("onBoardingData", data)
        return Robolectric.buildActivity(StepThreeActivityV2::class.java, intent).setup().get()
    }

    /** The next request to the given path; requests to other paths go by. */
    private fun requestTo(path: String): RecordedRequest =
        awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.contains(path) } }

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
        const val PROMOTION = "{\"response\":{\"promotion\":{\"promotionStatus\":true," +
            "\"promotionString\":\"Free delivery\",\"promotionExpiryString\":\"Till Sunday\"}}}"
    }
}
