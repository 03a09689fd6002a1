/*
 * Tests HPAccountActivity against a MockWebServer that answers the v1/drawer path with DRAWER and
 * every other path with 404. Before each test the server is passed to TestServer, and a user token
 * and outlet id are written to AppPreferences. The test waits for the RecyclerView to hold the
 * menu and lays it out by hand so its rows exist. It then finds the Profile row by its text,
 * clicks it and checks that HPProfileActivity was started.
 */
package com.elsavo.app.v2.navigationview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.elsavo.utilities.AppPreferences
import com.elsavo.app.profile.HPProfileActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import drawer.DrawerItemView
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

@RunWith(AppHostRunner::class)
class HPAccountActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("v1/drawer")) MockResponse().setBody(DRAWER)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
        AppPreferences.userAuthToken = "token-1"
        AppPreferences.userOutletId = 5L
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theAccountPageListsTheServersMenuAndARowOpensItsScreen() {
        val activity = Robolectric.buildActivity(HPAccountActivity::class.java, Intent()).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvWidgets)
        // DRAWER holds a header and one section with one row, and the test waits until the adapter
        // reports exactly 2 items.
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        // A RecyclerView creates row views only during layout, so measuring and laying it out at
        // 1080 by 1920 creates the rows that findText searches.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = await { findText(list, "Profile") }

        // Walks up the parents from the text view to the enclosing DrawerItemView; first throws if
        // there is none.
        val item = generateSequence<View>(row) { it.parent as? View }.first { it is DrawerItemView }
        // The click listener may sit on the DrawerItemView itself or on a child, so clickable
        // returns the first view with a listener, searching depth-first.
        clickable(item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        // The PROFILE action in DRAWER is expected to open HPProfileActivity.
        assertEquals(HPProfileActivity::class.java.name, opened.component?.className)
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Same depth-first search as clickable, but it matches a TextView's exact text and ignores
     * visibility.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private companion object {
        const val DRAWER = "{\"response\":{\"Header\":{\"Title\":\"Spice Route\",\"SubTitle\":\"Switch outlet\"}," +
            "\"Sections\":[{\"Heading\":\"Account\",\"Data\":[{\"Name\":\"Profile\",\"Action\":{\"ActionType\":\"PROFILE\"}}]}]}}"
    }
}
