package com.zomato.android.zcommons.webview.helpers

import android.net.MailTo
import android.net.Uri

/**
 * Takes over the links of a web page that are no web pages: a "tel:" link places a call, a
 * "mailto:" link writes a mail, and a link of any other scheme than http or https is the app's
 * deeplink. Web pages are left to the web view.
 */
open class UrlHandler(private val callback: Callback) {

    /** What the page's screen does for the links that the handler takes over. */
    interface Callback {
        fun loadUrl(url: String?)
        fun openUrlInCustomTab(url: String)
        fun finishActivity()
        fun fireDeeplink(deeplink: String?)
        fun makePhoneCall(phoneNumber: Uri)
        fun copyToClipboard(text: String)
        fun sendEmail(address: String?, subject: String?, text: String?, cc: String?)
        fun shareText(data: String)
        fun notifyRefresh() {}
    }

    /** True when the link was taken over. */
    open fun handleUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        when (scheme) {
            "http", "https" -> return false
            "tel" -> callback.makePhoneCall(Uri.parse(url))
            "mailto" -> {
                val mail = MailTo.parse(url)
                callback.sendEmail(mail.to, mail.subject, mail.body, mail.cc)
            }
            else -> callback.fireDeeplink(url)
        }
        return true
    }
}
