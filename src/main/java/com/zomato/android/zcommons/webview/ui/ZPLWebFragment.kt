/*
 * Intercepts navigation in the web view: each URL is first offered to a ZPLUrlHandler created on
 * first use, and a URL it does not consume that should not load in the web view opens in a custom
 * tab instead. Finishing is delegated to the host when it implements Listener, which onAttach
 * captures, and a refresh also sends a local broadcast. Permission results forwarded by the host
 * activity grant or deny the fragment's pending audio permissionRequest on mainHandler.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.PermissionRequest
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.webview.helpers.UrlHandler
import com.zomato.android.zcommons.webview.helpers.ZPLUrlHandler

class ZPLWebFragment : WebViewFragment() {

    private var callbacks: Listener? = null
    private var urlHandler: UrlHandler? = null

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        var consumed = false
        if (url != null) {
            if (urlHandler == null) {
                // The handler is created once, on the first non-null URL, and reused for later
                // ones.
                urlHandler = ZPLUrlHandler(this)
            }
            // A null or false result from handleUrl counts as not consumed.
            consumed = urlHandler?.handleUrl(url) == true
            if (!consumed && !UrlUtils.shouldLoadInWebView(url)) {
                openUrlInCustomTab(url)
                consumed = true
            }
        }
        // A null URL returns false, so the web view loads it itself.
        return consumed
    }

    override fun shouldTrackParentVisibility(): Boolean {
        return false
    }

    override fun finishActivity() {
        // Does nothing when the host did not implement Listener.
        callbacks?.finishActivity()
    }

    override fun notifyRefresh() {
        super.notifyRefresh()
        context?.apply {
            // The broadcast is sent only while the fragment has a context.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_refresh_crystal"))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            callbacks = context
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for any other request code are ignored.
        if (requestCode == 8) {
            // An empty grantResults array is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mainHandler.post { grantAudioPermission(this) }
            } else {
                mainHandler.post { denyAudioPermission(this) }
            }
        }
    }

    companion object {

        private fun grantAudioPermission(fragment: ZPLWebFragment) {
            // Does nothing when no permission request is pending.
            fragment.permissionRequest?.apply {
                grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            }
        }

        private fun denyAudioPermission(fragment: ZPLWebFragment) {
            fragment.permissionRequest?.apply {
                deny()
            }
        }

        /**
         * The URL is passed in the arguments under the "url" key.
         */
        fun newInstance(url: String): ZPLWebFragment = ZPLWebFragment().apply {
            arguments = Bundle().apply { putString("url", url) }
        }
    }
}
