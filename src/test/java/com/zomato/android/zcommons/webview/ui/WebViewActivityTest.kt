/*
 * Opens the web view screen the way the app does: it passes a WEB_VIEW redirect to
 * RedirectionController from a plain host screen, then starts the intent that the redirect queued.
 * Tests then read the header, the loaded URL, the intents the page's link handling starts, and
 * whether back finishes the screen.
 */
package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.networking.BaseUrlHolder
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.R
import com.zomato.android.zcommons.webview.views.ZomatoWebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.evdara.app.AppHostRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web view, as the app's WEB_VIEW action opens it, with the app's own start. */
@RunWith(AppHostRunner::class)
class WebViewActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun openWebView(actionData: String): WebViewActivity {
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("WEB_VIEW", actionData)
        )
        // The redirect only queues an intent on the host, and taking it here also checks that it
        // targets WebViewActivity before the screen is built from it.
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Idled so that the screen's posted work has run before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * single fails unless exactly one page fragment is attached.
     */
    private fun WebViewActivity.page(): WebViewFragment =
        supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()

    @Test
    fun webViewActionShowsThePageUnderItsHeader() {
        val activity = openWebView("{\"Header\":\"Terms\",\"WebViewURL\":\"https://shop.test/terms\"}")

        assertEquals("Terms", activity.findViewById<TextView>(R.id.single_title).text.toString())
        val webView = activity.findViewById<ZomatoWebView>(R.id.webView)
        assertEquals("https://shop.test/terms", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aWebViewActionWithoutAUrlOpensNothing() {
        RedirectionController.redirectActionFromActivity(
            host, RedirectionController.RedirectionAction2("WEB_VIEW", "{\"Header\":\"Terms\"}")
        )
        // Without a URL, no intent at all reaches the host.
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }

    @Test
    fun linksThatAreNoPagesOfTheAppsServerLeaveTheWebView() {
        val activity = openWebView("{\"WebViewURL\":\"https://shop.test/help\"}")
        val page = activity.page()
        val webView = activity.findViewById<ZomatoWebView>(R.id.webView)

        // A mail link is handled outside the page, as a send intent that carries the link's
        // address and its URL-decoded subject.
        assertTrue(page.shouldOverrideUrlLoading(webView, "mailto:help@shop.test?subject=Order%2012"))
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("help@shop.test"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Order 12", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // A page on the app's own base URL returns false, so the web view loads it itself and
        // starts nothing.
        assertFalse(page.shouldOverrideUrlLoading(webView, BaseUrlHolder.baseUrl + "faq"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Any other host goes to a view intent that carries the link unchanged.
        assertTrue(page.shouldOverrideUrlLoading(webView, "https://elsewhere.test/offer"))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://elsewhere.test/offer", outside.dataString)
    }

    @Test
    fun aMailLinkWithNoMailAppLeavesThePageOpen() {
        val activity = openWebView("{\"WebViewURL\":\"https://shop.test/help\"}")
        // With this set, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which is what happens when no mail app is installed.
        shadowOf(activity.application).checkActivities(true)

        assertTrue(activity.page().shouldOverrideUrlLoading(activity.findViewById(R.id.webView), "mailto:help@shop.test"))
        // The link still counts as handled, and the screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backGoesBackThroughThePagesBeforeClosing() {
        val activity = openWebView("{\"WebViewURL\":\"https://shop.test/help\"}")
        // The page led on to a second one: the web view's history holds both.
        val history = shadowOf(activity.findViewById<ZomatoWebView>(R.id.webView))
        history.pushEntryToHistory("https://shop.test/help")
        history.pushEntryToHistory("https://shop.test/help/returns")

        // The first back steps the history back one page instead of closing the screen.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        // With one page left there is nowhere to go back to, so back finishes the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
