/*
 * Checks that the quick links page fragment, hosted in a themed activity, fetches the endpoint
 * named in its arguments and renders the server's title, product sections and call-to-action
 * button. The dispatcher answers only paths containing consumer/quicklinks/4 and returns a 500 for
 * everything else. The shared idleUntil helper runs the main looper until the widget adapter has
 * items, and then the assertions read the views.
 */
package com.elsavo.app.v2.quicklinksdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.evdara.app.idleUntil
import com.google.android.material.button.MaterialButton
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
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

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPQLDetailFragmentTest {

    /** Nothing in the tree opens the quick links page yet, so the test hosts it as a screen would. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragment inflates with AppTheme's
            // attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Only the page endpoint succeeds, and any other request gets a 500 with an empty JSON
            // body.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/quicklinks/4")) MockResponse().setBody(PAGE)
                else MockResponse().setResponseCode(500).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theQuickLinkShowsItsTitleProductsAndButtonFromTheServer() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = HPQLDetailFragment().apply {
            // This Endpoint value must match the dispatcher's path check, or the page gets a 500.
            arguments = Bundle().apply { putString("Endpoint", "consumer/quicklinks/4") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter
        // Waiting on the adapter's list means the page response has been parsed and submitted.
        idleUntil { adapter.currentList.isNotEmpty() }

        // The HP_WIDGET_PRODUCT_CARD_4 section with Id 3 should become exactly one listing product
        // widget.
        assertEquals(listOf(3), adapter.currentList.filterIsInstance<HPListingProductWidgetConfig>().map { it.product?.productId })
        val header = activity.findViewById<View>(R.id.headerLayout)
        // The expected Breakfast comes from ToolBar.ExpandedState.Title.text in PAGE.
        assertEquals("Breakfast", header.findViewById<TextView>(R.id.titleTv).text.toString())
        val button = activity.findViewById<MaterialButton>(R.id.ctaButton)
        assertEquals(View.VISIBLE, button.visibility)
        // The button's text comes from CTA.Text, and it is visible because PAGE includes a CTA.
        assertEquals("See all", button.text.toString())
    }

    private companion object {
        const val PAGE = """{"response":{"ToolBar":{"ExpandedState":{"Title":{"text":"Breakfast"}}},
            "CTA":{"Text":"See all","TextColor":"#FFFFFF","BgColor":"#00AA00"},
            "Sections":[{"SectionType":"HP_WIDGET_PRODUCT_CARD_4","SectionData":{"Id":3,"Name":"Milk"}}]}}"""
    }
}
