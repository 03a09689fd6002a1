/*
 * Hosts a ZPLWebFragment built from intent extras and adjusts its toolbar. onCreate reads the URL
 * and the flags for hiding the back icon and title, and whitens the toolbar when it is not opaque.
 * The fragment is added under the tag "ZPLWebFragment", and permission results are routed back to
 * it through that tag. The status bar always uses the default config, and setStatusBarLight does
 * nothing.
 */
package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.network.utils.UrlUtil
import com.zomato.ui.atomiclib.data.AtomicConfig

class ZPLWebViewActivity : WebViewActivity() {

    companion object {}

    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when the intent, extras or key is absent.
        url = intent?.extras?.getString("url", "") ?: ""
        // A missing intent or extras gives null, which the "== true" checks below treat as false.
        val hideBackButton = intent?.run {
            extras?.getBoolean("should_hide_back_button", false)
        }
        val hideTitle = intent?.run {
            extras?.getBoolean("should_hide_toolbar", false)
        }

        if (!isOpaqueToolbar) {
            findViewById<View>(R.id.toolbar).apply {
                setBackgroundColor(ResourceUtils.getColor(context, R.color.sushi_white))
            }
        }
        if (hideBackButton == true) {
            findViewById<View>(IdRes.backIcon).visibility = View.GONE
        }

        if (hideTitle == true) {
            findViewById<View>(IdRes.titleText).visibility = View.GONE
        }
    }
    @Suppress("UNUSED_PARAMETER")
    override fun setStatusBarLight(isLightStatusBar: Boolean) = Unit

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The tag matches the one used in loadWebFragment, and a fragment that is not added gets
        // nothing.
        supportFragmentManager.findFragmentByTag("ZPLWebFragment")?.let {
            if (it.isAdded && it is ZPLWebFragment) {
                (it as? ZPLWebFragment)?.handlePermissionResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun setupDefaultStatusBar(activity: Activity?) {
        configureStatusBar(AtomicConfig.getDefaultStatusBarConfig(), this)
    }

    override fun loadWebFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when there is no saved state.
        savedInstanceState ?: intent?.extras?.apply {

            val url: String = getString("url", "")
            val postBack = getString("postback_params", "")
            // Query params are parsed only when both the URL and the postback string are
            // non-empty.
            val params = postBack?.run {
                if (!url.isNullOrEmpty() && isNotEmpty()) {
                    this
                } else {
                    null
                }
            }?.let { NetworkUtils.getQueryMap(it) }

            // With params, their pairs are merged into the URL's query and the result is
            // URL-decoded; otherwise the URL is used unchanged.
            val finalUrl = params?.let { UrlUtil.urlDecode(NetworkUtils.mergeQueryParams(url, it.toList())) }
                ?: url

            val fragment = ZPLWebFragment.newInstance(finalUrl)
            supportFragmentManager.beginTransaction().add(IdRes.fragmentContainer, fragment, "ZPLWebFragment")
                .commit()
        }
    }
}
