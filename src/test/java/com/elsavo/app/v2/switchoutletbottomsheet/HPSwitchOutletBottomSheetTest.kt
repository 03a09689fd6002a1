/*
 * Shows HPSwitchOutletBottomSheet over a bare activity while signed in as USER at outlet 5. It
 * checks that tapping another outlet posts the switch, stores the new id and starts a screen. The
 * dispatcher serves the accounts list and answers everything else with an empty object. It also
 * keeps the last switchOutlet body in switchBody. rows() lays out the sheet's list by hand on each
 * call, and awaitTrue advances the looper until a check holds.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.elsavo.utilities.AppPreferences
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppHostRunner::class)
class HPSwitchOutletBottomSheetTest {

    private val server = MockWebServer()
    /**
     * Written on the server's thread and read after awaitTrue; null means no switch request
     * arrived.
     */
    private var switchBody: String? = null

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                if (path.contains("consumer/switchOutlet")) switchBody = request.body.readUtf8()
                return if (path.contains("consumer/accounts")) MockResponse().setBody(ACCOUNTS)
                else MockResponse().setBody("{}")
            }
        }
        // Stored before the server starts, so the current outlet is 5, matching USER's outlet and
        // the first outlet in ACCOUNTS.
        AppPreferences.userOutletId = 5
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun tappingAnotherOutletSwitchesToItAndOpensHome() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val sheet = HPSwitchOutletBottomSheet.newInstance("{\"Source\":\"home\"}")
        sheet.show(activity.supportFragmentManager, HPSwitchOutletBottomSheet.getTag())
        awaitTrue { sheet.view != null && rows(sheet).isNotEmpty() }

        // The current outlet heads the sheet; the list offers the others.
        assertEquals("Corner Cafe", sheet.binding.selectedOutletTitle.text.toString())
        assertEquals(listOf("Hill Bakery"), rows(sheet).map { it.findViewById<TextView>(R.id.outletName).text.toString() })

        rows(sheet).first().performClick()

        awaitTrue { !sheet.isAdded }
        // The switch body names the tapped row's outlet, id 12, and the stored preference follows
        // it.
        assertEquals("{\"outletId\":12}", switchBody)
        assertEquals(12L, AppPreferences.userOutletId)
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }

    private fun rows(sheet: HPSwitchOutletBottomSheet): List<View> {
        val list: RecyclerView = sheet.binding.outletsRecyclerView
        list.measure(0, 0)
        // Without a measure and layout pass the RecyclerView has no children. A 1080 by 1920 area
        // gives room for every row here.
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun awaitTrue(check: () -> Boolean) {
        // Up to 200 rounds of advancing the looper by 50 ms and sleeping 10 ms, then it fails with
        // an error.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("the switch outlet sheet never got there")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletName\":\"Corner Cafe\"," +
            "\"outletAddress\":{\"cityId\":3}}}"
        const val ACCOUNTS = "{\"response\":{\"Accounts\":[{\"Id\":7,\"OrganizationName\":\"Corner Foods\"," +
            "\"Outlets\":[{\"Id\":5,\"OutletName\":\"Corner Cafe\",\"Address\":\"1 Main St\"}," +
            "{\"Id\":12,\"OutletName\":\"Hill Bakery\",\"Address\":\"4 Hill Rd\"}]}]}}"
    }
}
