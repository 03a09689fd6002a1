/*
 * Runs the home tabs view model against a mock web server that answers sign-in, config, tab list
 * and outlet switch requests, then polls until the tab list is published. The tests check that the
 * config lands in GetConfigTask, that a failed config answer clears it, and that the server's
 * three tabs map to their screens with the right arguments. They also check that an outlet handed
 * in through a notification is switched exactly once before the tabs load.
 */
package app.navigation.tabs

import android.os.Bundle
import android.os.Looper
import app.model2.FireBaseData
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.utilities.GetConfigTask
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

// The home tabs' start: the config that the v2 screens (the account deletion) read, and the tabs that
// the server names.
@RunWith(AppHostRunner::class)
class HPTabsVMTest {

    private val server = MockWebServer()
    /**
     * A var so that a test can swap in a failing answer before the tabs start.
     */
    private var configAnswer = MockResponse().setBody(CONFIG)
    /**
     * Atomic because the dispatcher counts on the server's thread while the test reads on its own.
     */
    private val outletSwitches = AtomicInteger()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A null path becomes empty and falls through to the 404 answer.
                val path = request.path.orEmpty()
                return when {
                    path.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{}}}")
                    path.contains("v1/config") -> configAnswer
                    path.contains("home/tabs") -> MockResponse().setBody(TABS)
                    path.contains("switch_outlet") -> MockResponse().setBody("{}").also { outletSwitches.incrementAndGet() }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        // GetConfigTask holds the config statically, so it is cleared here to keep one test's
        // config out of the next.
        GetConfigTask.setConfigResponse(null)
        TestServer.stop(server)
    }

    @Test
    fun theTabsStoreTheConfigThatShowsDeleteAccount() {
        resumeTabs()
        assertEquals(true, GetConfigTask.getConfig()?.deleteAccountMeta?.allowDelete)
        assertEquals("Closing my business", GetConfigTask.getConfig()?.deleteAccountMeta?.reasonList?.single()?.text)
    }

    @Test
    fun theListAndCreditLimitTabsOpenTheirScreens() {
        val tabs = resumeTabs().interactor
        // The tab classes follow the server's order: HOME, MY_LIST, CREDIT_LIMIT.
        assertEquals(listOf("HomeTab", "MyListTab", "CreditLimitTab"), tabs.tabs.map { it.javaClass.simpleName })
        val list = tabs.createFragmentForTab(tabs.tabs[1], null)
        assertTrue(list is HPListingFragment)
        // The MY_LIST endpoint from ActionData is passed to the listing as an argument.
        assertEquals("consumer/mylist", list.arguments?.getString("intent_api_endpoint"))
        val credit = tabs.createFragmentForTab(tabs.tabs[2], null)
        assertTrue(credit is HPCreditFragment)
        // With a default of true, a false result proves the argument was set to false.
        assertEquals(false, credit.arguments?.getBoolean("show_back_button", true))
    }

    @Test
    fun aFailedConfigAnswerDropsTheStoredOne() {
        // A config is stored first, so the null below shows that the 500 answer removed it, not
        // that it was never set.
        GetConfigTask.setConfigResponse(
            com.google.gson.Gson().fromJson(CONFIG, com.elsavo.app.v2.beans.ConfigPOJO::class.java).response
        )
        configAnswer = MockResponse().setResponseCode(500).setBody("{}")
        resumeTabs()
        assertNull(GetConfigTask.getConfig())
    }

    @Test
    fun aNotificationsOutletIsSwitchedOnceAndTheTabsThenLoad() {
        val tabs = HPTabsVM(RuntimeEnvironment.getApplication())
        tabs.readScreenSource(Bundle().apply {
            // The fifth value carries DefaultOutletId 7, and readScreenSource is handed it under
            // the data key.
            putParcelable("data", FireBaseData(null, null, null, null, "{\"DefaultOutletId\":7}"))
        })
        resumeTabs(tabs)
        assertEquals(1, outletSwitches.get())
    }

    /** Runs the tabs' start until their tab list is published. */
    private fun resumeTabs(tabs: HPTabsVM = HPTabsVM(RuntimeEnvironment.getApplication())): HPTabsVM {
        tabs.resume()
        // Polls for up to 8 s: the sleep lets background work run, and the idle delivers whatever
        // it posted to the main looper.
        val end = System.currentTimeMillis() + 8000
        while (tabs.tabsLiveData.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(tabs.tabsLiveData.value != null)
        return tabs
    }

    private companion object {
        const val TABS = "{\"response\":{\"Tabs\":[{\"Action\":{\"ActionType\":\"HOME\"}}," +
            "{\"Action\":{\"ActionType\":\"MY_LIST\",\"ActionData\":{\"Endpoint\":\"consumer/mylist\"}}}," +
            "{\"Action\":{\"ActionType\":\"CREDIT_LIMIT\"}}]}}"
        const val CONFIG = "{\"response\":{\"DeleteAccountMeta\":{\"AllowDelete\":true," +
            "\"Reasons\":[{\"Id\":1,\"Text\":\"Closing my business\",\"CommentRequired\":false}]}}}"
    }
}
