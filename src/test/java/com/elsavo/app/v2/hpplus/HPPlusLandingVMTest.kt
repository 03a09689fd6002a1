/*
 * Checks that HPPlusLandingVM, built directly with the Robolectric application, turns the landing
 * page's sections into widgets after resume. The server answers only the landing page path and
 * gives a 404 for anything else. The test observes getWidgetsLiveData forever, drains the main
 * looper until the first list arrives or ten seconds pass, and then checks that loadingEvent ends
 * as false.
 */
package com.elsavo.app.v2.hpplus

import android.os.Looper
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPPlusLandingVMTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("/consumer/hpPlus/landingPage")) MockResponse().setBody(PAGE)
                else MockResponse().setResponseCode(404)
        }
        // Unlike the app-hosted tests, this one passes user = null to TestServer.start.
        TestServer.start(server, user = null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun resumeShowsTheLandingPagesSectionsAsWidgets() {
        val vm = HPPlusLandingVM(RuntimeEnvironment.getApplication())
        var shown: List<HPWidgetConfig>? = null
        vm.getWidgetsLiveData().observeForever { shown = it }

        vm.resume()
        // shown stays null if nothing arrives within ten seconds, and the size check then fails
        // with null against 1.
        val deadline = System.currentTimeMillis() + 10_000
        while (shown == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // PAGE's single HP_WIDGET_PRODUCT_CARD_4 section must become exactly one
        // HPListingProductWidgetConfig.
        assertEquals(1, shown?.size)
        assertTrue(shown!![0] is HPListingProductWidgetConfig)
        assertEquals(false, vm.loadingEvent.value)
    }

    private companion object {
        const val PAGE = """{"response":{"Sections":[
            {"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":7,"Name":"Spinach"}}]}}"""
    }
}
