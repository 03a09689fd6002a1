/*
 * Tests HPHomeVM against a MockWebServer that serves one home section and, on a separate path, the
 * data for that section's exigency rail. The view model comes from a ViewModelProvider over the
 * test's own ViewModelStore. Each test calls retryLoad and waits through waitFor on LiveData
 * observed forever. The success case keeps the list posted by getAppModeEvent once it holds an
 * exigency banner, and the failure case waits on apiErrorEvent. Setup sets
 * UserSession.signedInUser, and teardown clears the store and sets the user back to null.
 */
package com.elsavo.app.v2.home

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class HPHomeVMTest {

    private val server = MockWebServer()
    private val store = ViewModelStore()
    /**
     * Read by the dispatcher on each rails request, so a test that reassigns it before retryLoad
     * changes what the view model receives.
     */
    private var homeRails = MockResponse().setBody(HOME)

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("consumer/home/v2/rails") -> homeRails
                    // HOME gives the Exigency rail this Endpoint and no banner data, so the banner
                    // can only come from this second request.
                    path.contains("consumer/exigency") -> MockResponse().setBody(EXIGENCY)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        // Each test starts with a non-null signed-in user; stop sets it back to null.
        UserSession.signedInUser = SignedInUserResponse()
    }

    @After
    fun stop() {
        // Clearing the store calls onCleared on the view model made during the test.
        store.clear()
        UserSession.signedInUser = null
        TestServer.stop(server)
    }

    /**
     * AndroidViewModelFactory builds HPHomeVM with the Robolectric application. Repeated calls on
     * the same store return the same instance.
     */
    private fun homeVM(): HPHomeVM =
        ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()))
            .get(HPHomeVM::class.java)

    /**
     * Checks found for up to ten seconds, idling the main looper and sleeping 20 ms between
     * checks. It returns found's last value, which is still null if the deadline passed, so the
     * caller's assertions report the failure.
     */
    private fun <T> waitFor(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (found() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found()
    }

    @Test
    fun theHomeLoadsTheServersSectionAndPostsItsRailsInOrder() {
        val vm = homeVM()
        var shown: List<HPWidgetConfig>? = null
        // Only a list that already holds an exigency banner is kept, so earlier posts without it
        // don't end the wait.
        val observer = Observer<HPHomeVM.HomeDataConfig> { config ->
            if (config.list.any { it is HPExigencyBannerWidgetConfig }) shown = config.list
        }
        vm.getAppModeEvent().observeForever(observer)

        vm.retryLoad()
        val widgets = waitFor { shown }
        // Observers added with observeForever stay until removed, so each is taken off once the
        // wait is over.
        vm.getAppModeEvent().removeObserver(observer)

        assertNotNull(widgets)
        // The spacer, the section's heading, then the rails in the server's order.
        assertTrue(widgets!![0] is HPSpaceWidgetConfig)
        assertEquals("Today", (widgets[1] as HPSectionHeaderItemWidgetConfig).primaryText)
        assertEquals("Fresh stock", (widgets[2] as HPDynamicBannerWidgetConfig).banner?.heading)
        // 9 is the Id in EXIGENCY, not in HOME, so this proves the rail's endpoint was fetched and
        // merged into the list.
        assertEquals(9, (widgets[3] as HPExigencyBannerWidgetConfig).banner?.bannerId)
    }

    @Test
    fun aFailedHomeRequestEmptiesTheHomeAndPostsTheError() {
        // Replaced before the view model exists, so its first rails request already gets the 500.
        homeRails = MockResponse().setResponseCode(500).setBody("{}")
        val vm = homeVM()
        var error: HPError? = null
        var shown: List<HPWidgetConfig>? = null
        val errors = Observer<HPError?> { error = it }
        val lists = Observer<HPHomeVM.HomeDataConfig> { shown = it.list }
        vm.apiErrorEvent.observeForever(errors)
        vm.getAppModeEvent().observeForever(lists)

        vm.retryLoad()
        waitFor { error }
        vm.apiErrorEvent.removeObserver(errors)
        vm.getAppModeEvent().removeObserver(lists)

        assertEquals(500, error?.statusCode)
        // The error carries the URL of the failed request, which ends with the rails path.
        assertTrue(error?.url.orEmpty().endsWith("consumer/home/v2/rails"))
        // shown holds the last list posted to getAppModeEvent, which must be empty after the
        // failure.
        assertEquals(emptyList<HPWidgetConfig>(), shown)
    }

    private companion object {
        /**
         * One section headed "Today" with a Banner rail carrying its own data and an Exigency rail
         * that carries only an Endpoint.
         */
        const val HOME = """{"response":{"Sections":[{"Heading":"Today","Rails":[
            {"RailType":"Banner","DynamicBannerData":{"Heading":"Fresh stock"}},
            {"RailType":"Exigency","Endpoint":"consumer/exigency"}]}]}}"""
        const val EXIGENCY = """{"response":{"Banners":[{"Id":9,"Heading":"Rain delay","Image":"banner.png"}]}}"""
    }
}
