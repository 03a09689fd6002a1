/*
 * Checks that the Account tab, built through TabManager as the tabs screen builds it, renders the
 * menu served by a fake drawer endpoint, and that tapping a row starts the activity its ActionType
 * maps to. Setup points the app at a MockWebServer and stores an auth token and outlet id before
 * any screen exists, and teardown releases the server. The test adds the fragment to a bare
 * AppCompatActivity and waits for the first row. It then taps rows one at a time, draining the
 * main looper after each tap before reading the next started activity.
 */
package com.elsavo.app.v2.navigationview

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.elsavo.utilities.AppPreferences
import app.navigation.tabs.TabManager
import com.elsavo.app.profile.HPProfileActivity
import com.elsavo.app.v2.switchaccount.HPSwitchAccountActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.assertReadable
import com.evdara.app.await
import com.evdara.app.findWithText
import com.evdara.app.tap
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The Account tab as the tabs screen creates it: its menu rows open what their actions name.
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HPAccountFragmentTest {

    private val server = MockWebServer()

    @Before
    fun signInAndServeTheMenu() {
        // Only paths containing v1/drawer get the menu; every other request gets a 404 with an
        // empty JSON object, so the test depends on the drawer response alone.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("v1/drawer")) MockResponse().setBody(DRAWER)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
        // Written in setup so the session values are in place before the test creates the fragment
        // and it makes its first request.
        AppPreferences.userAuthToken = "token-1"
        AppPreferences.userOutletId = 5L
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theAccountTabsRowsOpenTheChatTheOutletsAndTheProfile() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = TabManager().createFragmentForTab(TabManager.Tab.AccountTab(null), null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        // The rows arrive asynchronously from the server, so await polls until the text is found;
        // assertReadable then checks the loaded view.
        val help = await { findWithText(tab.requireView(), "Help and support") }
        assertReadable(tab.requireView())
        tap(help)
        // Idling runs the posted click work so the start request is recorded; nextStartedActivity
        // also removes the intent it returns, so each assertion sees only the latest tap.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChatSDKMainActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        // The rows are already loaded at this point, so the lookup is not awaited again.
        tap(findWithText(tab.requireView(), "Switch outlet")!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HPSwitchAccountActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        tap(findWithText(tab.requireView(), "Profile")!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HPProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    private companion object {
        /**
         * One section with three rows whose names are the texts tapped above, and whose PROFILE,
         * SWITCH_OUTLET and CHATBOT actions pair with the profile, switch-account and chat
         * activities asserted.
         */
        const val DRAWER = "{\"response\":{\"Sections\":[{\"Heading\":\"Rao Kitchens\",\"Data\":[" +
            "{\"Name\":\"Profile\",\"Action\":{\"ActionType\":\"PROFILE\"}}," +
            "{\"Name\":\"Switch outlet\",\"Action\":{\"ActionType\":\"SWITCH_OUTLET\"}}," +
            "{\"Name\":\"Help and support\",\"Action\":{\"ActionType\":\"CHATBOT\"}}]}]}}"
    }
}
