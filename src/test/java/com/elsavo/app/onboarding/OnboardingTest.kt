/*
 * Drives the sign-up screens against a MockWebServer whose dispatcher answers each API path with a
 * fixed body, and checks both what each screen shows and the requests it sends. The helpers run
 * the main looper and poll until a request, a started activity or a shown value appears. Each next
 * screen is built from the intent the previous one started, so the steps run in the order the
 * screens hand on to each other. The longest test walks every step from login to the success
 * screen.
 */
package com.elsavo.app.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityStepTwoBinding
import app.databinding.ButtonTextBinding2
import app.databinding.CheckoutButtonBinding
import app.databinding.EditFormBinding
import app.databinding.OtpVerificationBindingBase
import app.databinding.SearchBinding3
import app.elsavo.utilities.AppPreferences
import com.elsavo.app.StringRes
import com.elsavo.app.login.LoginActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.assertReadable
import com.evdara.app.tap
import com.evdara.app.texts
import com.evdara.app.viewWithText
import com.google.gson.Gson
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

// The sign-up steps as the program opens them: login starts step one (with the referral code of
// an invite link), step one starts the city list and, once the server has saved the outlet, step
// two, which starts step three; the tabs start step four (the terms), which opens the success screen.
@RunWith(AppHostRunner::class)
class OnboardingTest {

    private val server = MockWebServer()
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Paths match by substring and in order, so the first branch that fits wins:
            // v1/auth/referral/validate gets the referral body before the broader v1/auth/ branch
            // can take it. Any other path gets 404 with an empty JSON object.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("v1/auth/referral/validate") -> MockResponse().setBody(REFERRAL)
                request.path!!.contains("v1/outlet/tnc") -> MockResponse().setBody(TNC)
                request.path!!.contains("v1/outlet/details") ->
                    MockResponse().setBody(PROMOTION).addHeader("authorization", "token-1")
                // The salesLeadId 17 returned here is what the details request sends at the end of
                // the full sign-up.
                request.path!!.contains("v1/outlet/info") -> MockResponse().setBody("{\"response\":{\"salesLeadId\":\"17\"}}")
                request.path!!.contains("v1/delivery/times") -> MockResponse().setBody(SLOTS)
                // Every upload gets the same single image URL back.
                request.path!!.contains("v1/outlet/documents") ->
                    MockResponse().setBody("{\"response\":{\"image\":[{\"Url\":\"http://files.example/photo.jpg\"}]}}")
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

        // The code from the invite link shows in upper case (ab12 becomes AB12), while the request
        // sends it in its original lower case.
        assertEquals("AB12", binding.referralCodeEt.text.toString())
        // takeRequest returns null when nothing arrives within 10 ms, which awaitValue treats as
        // not yet.
        val request = awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS) }
        assertEquals("GET", request.method)
        assertTrue(request.path, request.path!!.contains("referralCode=ab12"))
        // The message is the referral_message_app of the REFERRAL body.
        awaitTrue { binding.referralCodeMessageTv.text.toString() == "You get 5% off" }
    }

    @Test
    fun stepFourSendsTheAcceptedTermsForTheOutletAndOpensTheSuccessScreen() {
        // The outlet id kept in the preferences is what the terms request sends as its id,
        // {"id":5}.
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
        // The body is compared as an exact string, so any extra field or different spacing fails
        // the test.
        assertEquals("{\"id\":5}", request.body.readUtf8())
        // The success screen is started without a result, so it is read from nextStartedActivity.
        val next = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(OnboardingSuccessActivityV2::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stepTwoShowsTheCarriedBusinessDetailsAndSendsThemBeforeOpeningStepThree() {
        // Data as step one hands it on; each document part's four strings are given by position.
        // The assertions below show the screen treating the GSTIN image as already uploaded,
        // choosing the GSTIN option and hiding the FSSAI section.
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
        // Every value sent is a string, so the Map Gson reads compares equal to string pairs; an
        // FSSAI never entered is sent as an empty string rather than left out.
        assertEquals(
            mapOf("pan" to "ABCDE1234F", "gstin" to "22ABCDE1234F1Z5", "fssai" to "", "salesLeadId" to "17"),
            Gson().fromJson(request.body.readUtf8(), Map::class.java)
        )
        // Step three is started for a result and gets the same OnBoardingData, compared by equals.
        val next = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(StepThreeActivityV2::class.java.name, next.intent.component!!.className)
        assertEquals(data, next.intent.getParcelableExtra<OnBoardingData>("onBoardingData"))
    }

    /**
     * The sign-up job as a person goes through it, from login's "Sign up": step one's outlet (a name
     * left out first shows its message) with the city searched in the city list and a delivery time,
     * step two's business with its documents' photos, step three's user with the OTP sent to the
     * phone, and the success screen, which leads back to login. Each form reads on a phone's screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewOutletSignsUpFromLoginToTheSuccessScreen() {
        // The flow starts logged out, and the city and designation lists are seeded into the
        // shared preferences file the screens read them from, so no server answer is needed for
        // them.
        AppPreferences.isUserLogin = false
        app.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit().putString("cityData", CITIES)
            .putString("designationsData", "{\"response\":[\"Owner\"]}").commit()
        // Robolectric's MimeTypeMap starts with no mappings, so jpg is registered for the picked
        // photo's type to be found.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(viewWithText(login.window.decorView, "Sign up"))

        val one = next<StepOneActivityV2>(login)
        val outlet = bindingOf<EditFormBinding>(one)
        assertReadable(one.window.decorView)
        // Calling the focus listener with hasFocus false acts as the user leaving the empty name
        // field, which shows the required message.
        outlet.outletNameEt.onFocusChangeListener.onFocusChange(outlet.outletNameEt, false)
        assertTrue(outlet.outletRequiredTv.isShown)
        outlet.outletNameEt.setText("Green Leaf Cafe")
        outlet.phoneNumberEt.setText("9123456780")
        outlet.emailEt.setText("hello@greenleaf.example")
        outlet.addressLineEt.setText("12 MG Road")
        tap(outlet.cityEt)
        // The city field starts CityListActivityV2 for a result; its intent builds that screen
        // here and later carries the result back to step one.
        val cityPick = shadowOf(one).nextStartedActivityForResult
        val cities = Robolectric.buildActivity(CityListActivityV2::class.java, cityPick.intent).setup().get()
        bindingOf<SearchBinding3>(cities).searchInput.setText("mum")
        // The search filters through the main looper, which is run before the rows are read; of
        // Pune and Mumbai, only Mumbai matches "mum".
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Mumbai"), texts(bindingOf<SearchBinding3>(cities).resultsList))
        tap(viewWithText(cities.window.decorView, "Mumbai"))
        // receiveResult hands step one the city screen's result code and intent, and step one
        // fills the state from Mumbai's stateName, Maharashtra.
        shadowOf(one).receiveResult(cityPick.intent, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
        assertEquals("Maharashtra", outlet.stateEt.text.toString())
        outlet.pincodeEt.setText("400001")
        // The delivery-time list depends on the SLOTS answer, so the tap is repeated until a popup
        // with a first row exists. That row has id 2, which the lead request sends as
        // deliveryTime.
        awaitTrue { tap(outlet.deliveryTimeET); pickFromList(0) }
        assertReadable(one.window.decorView)
        assertTrue(outlet.proceedBtn.isEnabled)
        tap(outlet.proceedBtn)
        val lead = Gson().fromJson(requestTo("v1/outlet/info").body.readUtf8(), Map::class.java)
        // Gson reads JSON numbers in an untyped Map as Double, so the id 2 comes back as 2.0.
        assertEquals(listOf("Green Leaf Cafe", 2.0), listOf(lead["outletName"], lead["deliveryTime"]))

        val two = next<StepTwoActivityV2>(one)
        val business = bindingOf<ActivityStepTwoBinding>(two)
        assertReadable(two.window.decorView)
        business.organisationNameEt.setText("Green Leaf Foods")
        business.pancardEt.setText("ABCDE1234F")
        business.gstinEt.setText("27ABCDE1234F1Z5")
        // The clear icon of each document opens the file picker here, and its file name row shows
        // once the photo is taken.
        upload(two, business.pancardClearIv)
        awaitTrue { business.pancardImageNameTv.isShown }
        upload(two, business.gstinClearIv)
        awaitTrue { business.gstinImageNameTv.isShown }
        assertReadable(two.window.decorView)
        assertTrue(business.proceedBtn.isEnabled)
        tap(business.proceedBtn)
        assertEquals("27ABCDE1234F1Z5", Gson().fromJson(requestTo("v1/outlet/business").body.readUtf8(), Map::class.java)["gstin"])

        val three = next<StepThreeActivityV2>(two)
        val user = bindingOf<OtpVerificationBindingBase>(three)
        assertReadable(three.window.decorView)
        user.phoneNumberEt.setText("9876500001")
        // Leaving the phone field sends the OTP request; the pin view is awaited because it turns
        // on only after that.
        user.phoneNumberEt.onFocusChangeListener.onFocusChange(user.phoneNumberEt, false)
        assertTrue(requestTo("v1/auth/otp/send").path!!.contains("userPhoneNumber=9876500001"))
        awaitTrue { user.pinView.isEnabled }
        user.pinView.setText("123456")
        awaitTrue { user.otpRequiredTv.text.toString() == three.getString(StringRes.otp_verified) }
        user.usernameEt.setText("Ravi Kumar")
        user.emailEt.setText("ravi@greenleaf.example")
        tap(user.designationEt)
        // The designation list holds only the "Owner" seeded above, which the details request
        // sends as outletUser.designation.
        assertTrue(pickFromList(0))
        user.setPasswordEt.setText("greenleaf9")
        user.confirmPasswordEt.setText("greenleaf9")
        assertReadable(three.window.decorView)
        // Next stays off too: AppUtils.isValidPasswordPattern's empty pattern matches no password.
        tap(user.proceedBtn)
        // The details request joins data from every step: the salesLeadId 17 that v1/outlet/info
        // returned in step one and the organisation name typed in step two.
        val details = Gson().fromJson(requestTo("v1/outlet/details").body.readUtf8(), Map::class.java)
        assertEquals(listOf("17", "Green Leaf Foods"), listOf(details["salesLeadId"], details["organizationName"]))
        assertEquals("Owner", (details["outletUser"] as Map<*, *>)["designation"])

        // By the time the success screen starts, the token from the details answer's authorization
        // header has been saved.
        val success = Robolectric.buildActivity(OnboardingSuccessActivityV2::class.java, awaitValue { shadowOf(three).nextStartedActivity }).setup().get()
        assertEquals("token-1", AppPreferences.userAuthToken)
        assertReadable(success.window.decorView)
        tap(bindingOf<ButtonTextBinding2>(success).actionButton)
        assertEquals(LoginActivity::class.java.name, shadowOf(success).nextStartedActivity.component!!.className)
    }

    /** The screen that [from] starts for its result. */
    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, awaitValue { shadowOf(from).nextStartedActivityForResult }.intent).setup().get()

    /** Taps a row of the list that the last tap opened, if it has one. */
    private fun pickFromList(row: Int): Boolean {
        // Reads the popup the application showed last. It returns false when none is shown yet,
        // when its content is not a ListView, or when the row is past the end, so awaitTrue can
        // try again.
        val list = shadowOf(app).latestPopupWindow?.contentView as? ListView ?: return false
        if (list.adapter.count <= row) return false
        // With a null view, performItemClick still calls the list's item click listener with the
        // position and id.
        list.performItemClick(null, row, row.toLong())
        return true
    }

    /** Picks a photo for the document whose upload [button] opens the phone's file picker for. */
    private fun upload(activity: Activity, button: View) {
        tap(button)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The file is written at the same cache path each time, so every document is answered with
        // the same three-byte file.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** The next request to the given path; requests to other paths go by. */
    private fun requestTo(path: String): RecordedRequest =
        awaitValue { server.takeRequest(10, TimeUnit.MILLISECONDS)?.takeIf { it.path!!.contains(path) } }

    /**
     * The layout root is the first child of the content frame. getBinding fails with a null
     * pointer if the screen was not inflated through data binding, and the cast to T is unchecked.
     */
    private fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /**
     * A false check becomes null, so awaitValue keeps polling.
     */
    private fun awaitTrue(check: () -> Boolean) = awaitValue { if (check()) true else null }

    /**
     * Runs up to 500 rounds of running the main looper's pending tasks, reading, and sleeping 10
     * ms, so the test fails after at least five seconds. The looper runs before each read, so
     * results posted back to the main thread are applied before they are checked.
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
         * Pune has no stateName, so only Mumbai fills in a state.
         */
        const val CITIES = "{\"response\":[{\"id\":1,\"name\":\"Pune\"},{\"id\":2,\"name\":\"Mumbai\",\"stateName\":\"Maharashtra\"}]}"
        const val SLOTS = "{\"response\":{\"deliveryTimeSlots\":[{\"id\":2,\"timeSlot\":\"9 AM - 12 PM\"}]}}"
        const val REFERRAL = "{\"response\":{\"referralDetails\":{\"referral_message_app\":\"You get 5% off\"}}}"
        const val TNC = "{\"response\":{\"data\":{\"isSuccess\":true}}}"
        const val PROMOTION = "{\"response\":{\"promotion\":{\"promotionStatus\":true," +
            "\"promotionString\":\"Free delivery\",\"promotionExpiryString\":\"Till Sunday\"}}}"
    }
}
