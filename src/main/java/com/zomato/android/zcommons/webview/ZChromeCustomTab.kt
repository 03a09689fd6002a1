package com.zomato.android.zcommons.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Opens a page outside the app's web view: in a custom tab, or else in the phone's browser. */
object ZChromeCustomTab {

    /** [toolbarColor], when given, colours the tab's toolbar. */
    @JvmStatic
    fun openCustomTab(url: String, activity: Activity, toolbarColor: Int?) {
        val uri = Uri.parse(url)
        try {
            val builder = CustomTabsIntent.Builder()
            toolbarColor?.let { builder.setToolbarColor(it) }
            builder.build().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e2: ActivityNotFoundException) {
                AtomicLibInit.logException(e2)
            }
        }
    }
}
