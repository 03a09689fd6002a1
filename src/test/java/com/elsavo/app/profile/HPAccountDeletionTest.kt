/*
 * Runs the profile screens against a MockWebServer that records every request as method, path and
 * body in sent, while a config answer set on GetConfigTask supplies the deletion reasons and
 * notes. Each test opens HPProfileActivity through RedirectionController, then moves through
 * fragments by waiting for the top fragment with a view to be of the expected type. The validation
 * and deletion answers are fields that a test can replace before opening the screen, to get
 * refusals and errors.
 */
package com.elsavo.app.profile

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.elsavo.app.databinding.CreditActivationBinding
import com.elsavo.app.databinding.DeleteAccountReasonItemBinding
import com.elsavo.app.databinding.EditProfileBinding
import com.elsavo.app.databinding.FragmentDeleteAccountBinding
import com.elsavo.app.databinding.FragmentDeletedAccountBinding
import com.elsavo.app.databinding.ProfileNameBinding
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.GetConfigTask
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
import com.google.gson.Gson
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// The account deletion and the phone number change, from the account edit that the profile route
// opens with ProfileRedirectionType "edit_profile", on HPProfileVM, up to the OTP screen's request.
@RunWith(AppHostRunner::class)
class HPAccountDeletionTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's thread while the test thread reads it, hence a copy-on-write list;
     * each entry is "METHOD path body", which the tests search by substring.
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * The dispatcher reads the current value at each request, so a test's replacement takes effect
     * for every later request.
     */
    private var validateAnswer = MockResponse().setBody("{\"message\":\"You can delete your account\"}")
    private var deleteAnswer = MockResponse().setBody("{\"response\":{\"message\":\"Your account is deleted\"}}")

    @Before
    fun serveTheAccount() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Reading the body here uses it up, so the recorded string is the only copy the
                // tests can inspect.
                sent += "${request.method} $path ${request.body.readUtf8()}"
                return when {
                    path.contains("consumer/signInUser/v2") -> MockResponse().setBody(SIGNED_IN)
                    // Any path containing "validate" gets validateAnswer, and this branch comes
                    // before the profile, phone and delete branches.
                    path.contains("validateDeleteAccount") || path.contains("validate") -> validateAnswer
                    path.contains("consumer/user/profile") -> MockResponse().setBody("{\"response\":{}}")
                    path.contains("phonenumber/update") -> MockResponse().setBody("{\"response\":{}}")
                    // The method is also matched, so another method on this path falls to 404.
                    request.method == "DELETE" && path.contains("consumer/accounts") -> deleteAnswer
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        // The config answer that the tabs screen fetches at start, with its deletion settings.
        GetConfigTask.setConfigResponse(Gson().fromJson(CONFIG, ConfigResponse::class.java))
    }

    @After
    fun stop() {
        // GetConfigTask holds the config statically, so it is cleared to keep it out of the next
        // test.
        GetConfigTask.setConfigResponse(null)
        TestServer.stop(server)
    }

    @Test
    fun anAccountIsDeletedThroughItsReasonNotesAndOtp() {
        val profile = openAccountEdit()
        // The number 9876500000 comes from SIGNED_IN's user, so waiting for it shows the sign-in
        // answer has been applied.
        val edit = await { top<HPEditProfileFragment>(profile)?.view }
        val form = binding<EditProfileBinding>(edit)
        await { form.tvMobileNumber.text.toString().takeIf { it == "9876500000" } }
        // The delete button shows because CONFIG's AllowDelete is true; the last test shows it
        // hidden when there is no config.
        assertEquals(View.VISIBLE, form.bDeleteAccount.visibility)

        form.bDeleteAccount.performClick()
        val reasons = binding<FragmentDeleteAccountBinding>(await { top<HPDeleteAccountFragment>(profile)?.view })
        // The button stays off until a reason is chosen.
        assertFalse(reasons.actionButton.isEnabled)
        val first = await { reasons.recyclerView.getChildAt(0) }
        // The first reason, Id 1, needs no comment, so choosing it is enough to turn the button
        // on.
        binding<DeleteAccountReasonItemBinding>(first).reasonRb.performClick()
        await { reasons.actionButton.takeIf { it.isEnabled } }.performClick()

        val notes = binding<FragmentDeleteAccountBinding>(await { top<HPDeleteAccountInfoFragment>(profile)?.view })
        // Notes rows bind after the list lays out, so the wait looks for CONFIG's note text in the
        // first row.
        await { notes.recyclerView.getChildAt(0)?.let { texts(it) }?.takeIf { "Your orders and wallet go too" in it } }
        assertEquals("Continue to verify", notes.actionButton.text.toString())
        notes.actionButton.performClick()

        // The OTP request is found by method and path among all recorded requests, whatever order
        // they were sent in.
        val otpRequest = await { sent.firstOrNull { it.startsWith("PUT") && it.contains("consumer/user/profile") } }
        assertTrue(otpRequest, otpRequest.contains("\"Source\":\"delete_account\""))
        assertTrue(otpRequest, otpRequest.contains("\"PhoneNumber\":\"9876500000\""))

        // The OTP screen sends the deletion with the reason and the OTP typed.
        val otp = binding<CreditActivationBinding>(await { top<HPValidateOTPFragment>(profile)?.view })
        assertEquals("Delete account", otp.ackTitle.text.toString())
        assertEquals("6 digit OTP has been sent to 9876500000", otp.otpSentText.text.toString())
        otp.pinView.setText("123456")
        await { otp.verifyOtpButton.takeIf { it.isEnabled } }.performClick()
        val deletion = await { sent.firstOrNull { it.startsWith("DELETE") && it.contains("consumer/accounts") } }
        assertTrue(deletion, deletion.contains("\"ReasonId\":1") && deletion.contains("\"OTP\":\"123456\""))

        // Deleted: its page, whose button leads to the sign-in.
        val deleted = binding<FragmentDeletedAccountBinding>(await { top<HPDeletedAccountFragment>(profile)?.view })
        deleted.button.performClick()
        // The sign-in screen's start is recorded rather than run, so it is checked from the
        // intent.
        assertEquals(HpLoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }

    @Test
    fun thePhoneNumberChangesWithTheOtpSentToTheNewNumber() {
        val profile = openAccountEdit()
        val form = binding<EditProfileBinding>(await { top<HPEditProfileFragment>(profile)?.view })
        await { form.tvMobileNumber.text.toString().takeIf { it == "9876500000" } }
        // Tapping the number opens the phone form filled with the current number.
        form.tvMobileNumber.performClick()

        val phone = binding<ProfileNameBinding>(await { top<HPProfileNameFragment>(profile)?.view })
        assertEquals("9876500000", phone.userPhoneTiet.text.toString())
        phone.userPhoneTiet.setText("9876511111")
        await { phone.submitButton.takeIf { it.isEnabled } }.performClick()
        val sendOtp = await { sent.firstOrNull { it.contains("phonenumber/update") } }
        // The first update sends only the new number; the OTP goes in a second update to the same
        // path.
        assertTrue(sendOtp, sendOtp.startsWith("PUT") && sendOtp.contains("\"PhoneNumber\":\"9876511111\"") && !sendOtp.contains("OTP"))

        val otp = binding<CreditActivationBinding>(await { top<HPValidateOTPFragment>(profile)?.view })
        assertEquals("6 digit OTP has been sent to 9876511111", otp.otpSentText.text.toString())
        otp.pinView.setText("654321")
        otp.verifyOtpButton.performClick()
        // The saving request is told apart from the first one by the OTP in its body.
        val save = await { sent.firstOrNull { it.contains("phonenumber/update") && it.contains("\"OTP\":\"654321\"") } }
        assertTrue(save, save.contains("\"Source\":\"profile\""))
        // Saved: the form and the OTP screen go, back to the account edit.
        await { top<HPEditProfileFragment>(profile) }
        // Both the phone form and the OTP fragment are removed from the fragment manager, not only
        // hidden.
        assertTrue(profile.supportFragmentManager.fragments.none { it is HPProfileNameFragment || it is HPValidateOTPFragment })
    }

    @Test
    fun aWrongOtpKeepsTheOtpScreenAndResendWaitsForItsTimer() {
        // A 400 whose error code is INVALID_PHONE_OTP_ERROR makes the deletion fail as a wrong
        // OTP.
        deleteAnswer = MockResponse().setResponseCode(400)
            .setBody("{\"error\":{\"code\":\"INVALID_PHONE_OTP_ERROR\",\"message\":\"The OTP is wrong\"}}")
        val profile = openAccountEdit()
        val form = binding<EditProfileBinding>(await { top<HPEditProfileFragment>(profile)?.view })
        await { form.tvMobileNumber.text.toString().takeIf { it.isNotEmpty() } }
        form.bDeleteAccount.performClick()
        val reasons = binding<FragmentDeleteAccountBinding>(await { top<HPDeleteAccountFragment>(profile)?.view })
        binding<DeleteAccountReasonItemBinding>(await { reasons.recyclerView.getChildAt(0) }).reasonRb.performClick()
        await { reasons.actionButton.takeIf { it.isEnabled } }.performClick()
        binding<FragmentDeleteAccountBinding>(await { top<HPDeleteAccountInfoFragment>(profile)?.view }).actionButton.performClick()
        val otp = binding<CreditActivationBinding>(await { top<HPValidateOTPFragment>(profile)?.view })

        otp.pinView.setText("000000")
        otp.verifyOtpButton.performClick()
        await { sent.firstOrNull { it.startsWith("DELETE") } }
        // Gives the error answer time to be handled before the check that the OTP screen is still
        // on top.
        idle()
        assertTrue(top<HPValidateOTPFragment>(profile) != null)

        // Resend is off until its 30 seconds have run; then it sends the deletion's OTP again.
        otp.resendOtp.performClick()
        idle()
        // A tap before the timer ends sends nothing.
        assertTrue(sent.none { it.contains("phonenumber/update") })
        // Moving the looper's clock 31 seconds ahead runs out the 30-second timer without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        otp.resendOtp.performClick()
        val resend = await { sent.firstOrNull { it.contains("phonenumber/update") } }
        assertTrue(resend, resend.startsWith("PUT") && resend.contains("\"Source\":\"delete_account\""))
    }

    @Test
    fun aReasonThatNeedsACommentKeepsDeleteOffUntilOneIsWritten() {
        val profile = openAccountEdit()
        val form = binding<EditProfileBinding>(await { top<HPEditProfileFragment>(profile)?.view })
        await { form.tvMobileNumber.text.toString().takeIf { it.isNotEmpty() } }
        form.bDeleteAccount.performClick()
        val reasons = binding<FragmentDeleteAccountBinding>(await { top<HPDeleteAccountFragment>(profile)?.view })
        // The second reason, Id 2, has CommentRequired true in CONFIG.
        val others = binding<DeleteAccountReasonItemBinding>(await { reasons.recyclerView.getChildAt(1) })
        others.reasonRb.performClick()
        // Choosing it shows a comment field in that row, which is waited for by reading the row's
        // binding again each round.
        val row = binding<DeleteAccountReasonItemBinding>(await {
            reasons.recyclerView.getChildAt(1)?.takeIf { binding<DeleteAccountReasonItemBinding>(it).commentEt.visibility == View.VISIBLE }
        })
        idle()
        assertFalse(reasons.actionButton.isEnabled)
        // Only the tapped reason stays chosen.
        assertFalse(binding<DeleteAccountReasonItemBinding>(reasons.recyclerView.getChildAt(0)).reasonRb.isChecked)

        // Writing the comment is what turns the button on.
        row.commentEt.setText("Moving to another city")
        await { reasons.actionButton.takeIf { it.isEnabled } }.performClick()
        await { top<HPDeleteAccountInfoFragment>(profile) }
    }

    @Test
    fun aRefusedDeletionOpensNoDeletionStepAndAConfigWithoutItHidesTheButton() {
        // A 400 whose error code is Informational refuses the deletion; its title and message name
        // pending orders.
        validateAnswer = MockResponse().setResponseCode(400)
            .setBody("{\"error\":{\"code\":\"Informational\",\"message\":\"Pending orders\",\"data\":{\"Title\":\"Pending orders\"}}}")
        val profile = openAccountEdit()
        val form = binding<EditProfileBinding>(await { top<HPEditProfileFragment>(profile)?.view })
        await { form.tvMobileNumber.text.toString().takeIf { it.isNotEmpty() } }
        form.bDeleteAccount.performClick()
        await { sent.firstOrNull { it.contains("validate") } }
        idle()
        // The check covers every fragment in the manager, not only the top one.
        assertTrue(profile.supportFragmentManager.fragments.none { it is HPDeleteAccountFragment })

        // With no config answer, the second activity, opened in the same test, hides the delete
        // button.
        GetConfigTask.setConfigResponse(null)
        val other = openAccountEdit()
        val otherForm = binding<EditProfileBinding>(await { top<HPEditProfileFragment>(other)?.view })
        await { otherForm.tvMobileNumber.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(View.GONE, otherForm.bDeleteAccount.visibility)
    }

    /**
     * Starts the profile route from a bare host activity with ProfileRedirectionType edit_profile,
     * then builds HPProfileActivity from the intent that was started. The app theme is set before
     * setup inflates the layout.
     */
    private fun openAccountEdit(): HPProfileActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("PROFILE", "{\"ProfileRedirectionType\":\"edit_profile\"}")
        )
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(HPProfileActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Fails with a null pointer when the view is missing or was not inflated through data binding;
     * the cast to B is unchecked.
     */
    private fun <B : ViewDataBinding> binding(view: View?): B = DataBindingUtil.getBinding(view!!)!!

    // The top screen: Play services' SMS consent adds a fragment with no view over the OTP screen.
    private inline fun <reified F : Fragment> top(activity: HPProfileActivity): F? =
        activity.supportFragmentManager.fragments.lastOrNull { it.view != null } as? F

    /**
     * Takes about 300 ms: thirty rounds, each moving the main looper's clock 10 ms ahead and
     * sleeping 10 ms of real time, so answers from the server's thread can arrive and be posted.
     */
    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private companion object {
        /**
         * The signed-in user's phone number, 9876500000, is what the edit form shows and the OTP
         * requests send.
         */
        const val SIGNED_IN = "{\"response\":{\"user\":{\"id\":9,\"name\":\"Asha Rao\",\"phoneNumber\":\"9876500000\"," +
            "\"email\":\"asha@rao.in\"},\"account\":{\"id\":7,\"organizationName\":\"Rao Foods\"},\"outlet\":{\"id\":5}}}"
        /**
         * There are two reasons: Id 1 needs no comment and Id 2 needs one. The single note is the
         * text the notes step waits for.
         */
        const val CONFIG = "{\"DeleteAccountMeta\":{\"AllowDelete\":true,\"Reasons\":[" +
            "{\"Id\":1,\"Text\":\"Closing my business\",\"CommentRequired\":false}," +
            "{\"Id\":2,\"Text\":\"Others\",\"CommentRequired\":true}]," +
            "\"Notes\":[{\"Text\":\"Your orders and wallet go too\"}]}}"
    }
}
