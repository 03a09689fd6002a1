/*
 * Grants microphone capture on the fragment's pending web permission request when run on the main
 * thread.
 */
package com.zomato.android.zcommons.webview.ui

import android.webkit.PermissionRequest

internal class PermissionGrantTask(private val fragment: WebViewFragment) : Runnable {
    override fun run() {
        fragment.permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    }
}
