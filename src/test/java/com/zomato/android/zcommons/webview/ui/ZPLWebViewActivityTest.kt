/*
 * Robolectric tests that start ZPLWebViewActivity from an intent and let the main looper run. Each
 * test then checks the URL that the fragment's web view last loaded and whether the back icon
 * shows. Every test builds its activity through open and reads the URL through loadedUrl.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.webview.views.ZomatoWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The pay-later web page: its URL with the postback parameters merged in, in ZPLWebFragment. */
@RunWith(AppHostRunner::class)
class ZPLWebViewActivityTest {

    private fun open(vararg extras: Pair<String, Any>): ZPLWebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPLWebViewActivity::class.java)
        // A Boolean value goes in as a boolean extra, and any other value is cast to String, so
        // only those two types may be passed.
        extras.forEach { (key, value) ->
            if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        }
        val activity = Robolectric.buildActivity(ZPLWebViewActivity::class.java, intent).setup().get()
        // Runs the work still queued on the main looper, such as the fragment's page load, before
        // the test reads the URL.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun ZPLWebViewActivity.loadedUrl(): String? {
        val page = supportFragmentManager.findFragmentByTag("ZPLWebFragment") as ZPLWebFragment
        return shadowOf(page.requireView().findViewById<ZomatoWebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun thePageLoadsWithThePostbackParametersMergedIntoItsUrl() {
        val activity = open(
            "url" to "https://pay.test/later?plan=3&src=app",
            "postback_params" to "plan=6&note=first%20order",
            "should_hide_back_button" to true
        )

        // Worked example: plan=3 leaves its place in the query and plan=6 follows src=app, so a
        // postback key replaces the URL's key of the same name. The note value keeps its percent
        // encoding, and should_hide_back_button hides the back icon.
        assertEquals("https://pay.test/later?src=app&plan=6&note=first%20order", activity.loadedUrl())
        assertEquals(View.GONE, activity.findViewById<View>(IdRes.backIcon).visibility)
    }

    @Test
    fun withoutPostbackParametersTheUrlIsLoadedAsItIs() {
        val activity = open("url" to "https://pay.test/later?plan=3")

        assertEquals("https://pay.test/later?plan=3", activity.loadedUrl())
        assertEquals(View.VISIBLE, activity.findViewById<View>(IdRes.backIcon).visibility)
    }
}
