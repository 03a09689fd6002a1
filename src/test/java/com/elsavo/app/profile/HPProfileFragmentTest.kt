/*
 * Tests HPProfileFragment added to a bare AppCompatActivity, served by a MockWebServer that
 * answers sign-in, settings, outlets and tax-toggle requests by path fragment. Each PUT's path and
 * body is recorded in sent. The settings answer is read from the settings field when each request
 * arrives, so a test can swap it before the fragment loads, as the invoice test does. Setup starts
 * the server and then writes an auth token and an outlet id to AppPreferences. Teardown clears the
 * config held by GetConfigTask and stops the server.
 */
package com.elsavo.app.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.elsavo.utilities.AppPreferences
import com.evdara.app.await
import com.google.gson.Gson
import com.elsavo.app.v2.beans.ConfigResponse
import com.elsavo.app.v2.utilities.GetConfigTask
import com.evdara.app.AppHostRunner
import com.evdara.app.R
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HPProfileFragmentTest {

    private val server = MockWebServer()
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * Volatile because the server thread reads it while the test thread may replace it.
     */
    @Volatile private var settings = SETTINGS

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Only PUTs are recorded here; the tax toggle is checked through one.
                if (request.method == "PUT") sent += "$path ${request.body.readUtf8()}"
                return when {
                    path.contains("consumer/signInUser/v2") -> MockResponse().setBody(SIGNED_IN)
                    path.contains("consumer/settingsConfig") -> MockResponse().setBody(settings)
                    path.contains("consumer/outlets") -> MockResponse().setBody(OUTLETS)
                    path.contains("consumer/tax/toggle") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        // Written after the server starts and before any test adds the fragment.
        AppPreferences.userAuthToken = "token-1"
        AppPreferences.userOutletId = 5L
    }

    @After
    fun stop() {
        // Clears the config the invoice test sets, so it does not carry into a later test.
        GetConfigTask.setConfigResponse(null)
        TestServer.stop(server)
    }

    @Test
    fun theProfilePageShowsTheServersAccountSettingsAndOutletsAndItsTaxToggleIsSent() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HPProfileFragment()
        // commitNow adds the fragment synchronously, so requireView works right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The expected texts come from all three answers: the user from SIGNED_IN, the toggle's
        // label from SETTINGS, and the outlet name and address from OUTLETS.
        await { texts(fragment.requireView()).takeIf { it.containsAll(listOf("Asha Rao", "9876500000", "Show prices with tax", "Rao Stores", "12 MG Road")) } }

        val tax = fragment.requireView().findViewById<SwitchCompat>(R.id.taxSwitch)
        // The switch is marked pressed, as a touch would leave it, before the click. SETTINGS
        // starts it OFF, so the click turns it on and the PUT must carry true.
        tax.isPressed = true
        tax.performClick()
        val put = await { sent.firstOrNull { it.contains("consumer/tax/toggle") } }
        assertTrue(put, put.contains("\"PostTaxToggleStatus\":true"))
    }

    @Test
    fun withInvoiceChargesThePaperInvoiceTooltipShowsAndItsLinkOpensItsAction() {
        // The config answer that the tabs screen fetches at start.
        GetConfigTask.setConfigResponse(Gson().fromJson("{\"PrintHardInvoice\":{\"IsInvoiceChargesEnabled\":true}}", ConfigResponse::class.java))
        // The settings are swapped before the fragment is created, so its first settings request
        // already gets the print config with its tooltip.
        settings = PRINT_SETTINGS
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HPProfileFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        await { texts(fragment.requireView()).takeIf { it.containsAll(listOf("Paper invoice", "Charges apply", "Know more")) } }
        // subtitleTv shows the tooltip's "Know more" link.
        fragment.requireView().findViewById<View>(R.id.subtitleTv).performClick()
        // idle runs the work the click posted, which starts the action.
        shadowOf(Looper.getMainLooper()).idle()

        // The tooltip's PROFILE action must start HPProfileActivity from the host.
        assertEquals(HPProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    /**
     * Collects depth first and keeps only visible TextViews. A hidden group's children are still
     * searched, because only the TextView's own visibility is checked.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    private companion object {
        const val SIGNED_IN = "{\"response\":{\"user\":{\"id\":9,\"name\":\"Asha Rao\",\"phoneNumber\":\"9876500000\"," +
            "\"email\":\"asha@rao.in\"},\"account\":{\"id\":7},\"outlet\":{\"id\":5}}}"
        // The status OFF is what makes a single click send true.
        const val SETTINGS = "{\"response\":{\"UserConfig\":{\"PostTaxToggleConfig\":{\"Text\":\"Show prices with tax\",\"Status\":\"OFF\"}}}}"
        const val PRINT_SETTINGS = "{\"response\":{\"UserConfig\":{\"PrintConfig\":{\"Text\":\"Paper invoice\",\"Status\":\"ON\"," +
            "\"ToolTipData\":{\"Title\":{\"text\":\"Charges apply\"},\"SubTitle\":{\"text\":\"Know more\"},\"Action\":{\"ActionType\":\"PROFILE\"}}}}}}"
        const val OUTLETS = "{\"response\":{\"outlets\":[{\"id\":5,\"outletName\":\"Rao Stores\",\"email\":\"shop@rao.in\"," +
            "\"formattedOutletAddress\":\"12 MG Road\",\"phoneNumbers\":[{\"phoneNumber\":\"9876543210\",\"contactPerson\":\"Ravi\"}]}]}}"
    }
}
