/*
 * Hosts MerchantTCFragment in a bare AppCompatActivity under Robolectric and drives the merchant
 * terms flow against a MockWebServer. The dispatcher logs the method, path and body in sent and
 * answers getStatus with the fixed STATUS text. It answers the zonboarding/auto sign-up with a 400
 * PhoneAlreadyLinked error for user U-linked, and for any other user with a token header and
 * promotion fields. open adds the fragment with user_id and token arguments and waits until the
 * terms header is filled, so each test starts after the status call. The tests then tick the terms
 * box, press the CTA and read the host's views for the promotion, the error or the retry.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.elsavo.app.databinding.FragmentMerchantTcBinding
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.setLoggedIn
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList

// The merchant onboarding: the server's terms for a host app's user, whose acceptance signs the
// merchant up and shows the promotion; a refused sign-up shows why.
@RunWith(AppHostRunner::class)
class MerchantTCFragmentTest {

    private val server = MockWebServer()
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                val body = request.body.readUtf8()
                sent += "${request.method} $path $body"
                return when {
                    path.contains("consumer/zonboarding/getStatus") -> MockResponse().setBody(STATUS)
                    // Matching on the serialized UserId selects the refused sign-up, so this
                    // branch must come before the general auto branch.
                    path.contains("consumer/zonboarding/auto") && body.contains("\"UserId\":\"U-linked\"") ->
                        MockResponse().setResponseCode(400).setBody(
                            "{\"error\":{\"message\":\"Use the account it is linked to\",\"data\":{\"ErrorType\":\"PhoneAlreadyLinked\"}}}"
                        )
                    path.contains("consumer/zonboarding/auto") -> MockResponse().addHeader("authorization", "token-9")
                        .setBody("{\"response\":{\"PromotionStatus\":true,\"PromotionMessage\":\"Flat 10% off\",\"PromotionExpiryString\":\"Valid till 31 Dec\"}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        setLoggedIn(false)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun acceptingTheTermsSignsTheMerchantUpAndShowsThePromotion() {
        val (host, page) = open("U-1")
        // The first request is the status GET, made while the fragment starts, with the user id as
        // a query parameter.
        assertTrue(sent.first(), sent.first().startsWith("GET") && sent.first().contains("UserId=U-1"))
        assertEquals("Terms of supply", page.tncHeader.text.toString())
        // STATUS has two PageData entries, so the container is expected to hold two children.
        assertEquals(2, page.pageDataContainer.childCount)
        assertEquals("Accept", page.ctaButton.text.toString())
        // The CTA stays disabled until the terms box is checked.
        assertFalse(page.ctaButton.isEnabled)

        page.termsCheckBox.isChecked = true
        assertTrue(page.ctaButton.isEnabled)
        page.ctaButton.performClick()

        // The promotion views are looked up from the host and stay null or hidden until the
        // sign-up answer arrives; takeIf on isShown holds the wait until they are visible.
        val promotion = await { host.findViewById<TextView>(R.id.promotionText)?.takeIf { it.isShown } }
        assertEquals("Flat 10% off", promotion.text.toString())
        assertEquals("Valid till 31 Dec", host.findViewById<TextView>(R.id.validTillText).text.toString())
        // The token argument passed in open is sent in the sign-up body as Token.
        assertTrue(sent.last(), sent.last().contains("\"Token\":\"T-1\""))
        assertTrue(isLoggedIn())
    }

    @Test
    fun aRefusedSignUpShowsTheServersReason() {
        val (host, page) = open("U-linked")
        page.termsCheckBox.isChecked = true
        page.ctaButton.performClick()

        // retryContainer is empty until the error is handled, and the wait ends once it has any
        // child.
        await { host.findViewById<View>(R.id.retryContainer) .takeIf { (it as android.view.ViewGroup).childCount > 0 } }
        assertFalse(isLoggedIn())
        // The container is expected to show a line containing "Phone number already", which is not
        // in the server's answer, next to the server's own message.
        assertTrue(texts(host.findViewById(R.id.retryContainer)).any { it.contains("Phone number already") })
        assertTrue(texts(host.findViewById(R.id.retryContainer)).contains("Use the account it is linked to"))
    }

    @Test
    fun aRetryAfterARefusedSignUpLeavesNoSpinnerOverTheScreen() {
        val (host, page) = open("U-linked")
        page.termsCheckBox.isChecked = true
        page.ctaButton.performClick()

        await { host.findViewById<View>(R.id.retryButton) }.performClick()
        // idle runs everything the retry posted. The check then passes if the latest dialog is not
        // showing, or if no dialog was ever shown, since getLatestDialog is then null.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    private fun open(userId: String): Pair<AppCompatActivity, FragmentMerchantTcBinding> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val fragment = MerchantTCFragment().apply { arguments = bundleOf("user_id" to userId, "token" to "T-1") }
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val page = FragmentMerchantTcBinding.bind(fragment.requireView())
        // Waits until getStatus has filled the header, so no test acts on an empty page.
        await { page.tncHeader.text.toString().takeIf { it.isNotEmpty() } }
        return host to page
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order; other kinds of
     * view add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val STATUS = "{\"response\":{\"ShowOnboarding\":true,\"PageData\":[{\"Heading\":\"Wholesale prices\"}," +
            "{\"Heading\":\"Next-day delivery\"}],\"TncHeader\":\"Terms of supply\",\"TncText\":\"You agree to ...\",\"CTA\":{\"Text\":\"Accept\"}}}"
    }
}
