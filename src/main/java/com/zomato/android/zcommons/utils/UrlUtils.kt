package com.zomato.android.zcommons.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import app.networking.BaseUrlHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import java.util.Locale

/**
 * The commons kit's server address and the checks its web pages make on a URL, and the spacing
 * that its lists give a snippet.
 */
object UrlUtils {

    /** The app's server. */
    @JvmStatic
    fun getBaseUrl(): String? = BaseUrlHolder.baseUrl

    /** True for a URL on the app's own server. */
    @JvmStatic
    fun isInternalUrl(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val baseHost = getBaseUrl()?.let { Uri.parse(it).host } ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    /** Web pages (http and https) stay in the WebView; other schemes go to the apps that own them. */
    @JvmStatic
    fun shouldLoadInWebView(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }

    /** True while the device has no connected network. */
    @JvmStatic
    fun isOffline(): Boolean {
        val connectivityManager = AtomicLibInit.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val netInfo = connectivityManager.activeNetworkInfo ?: return true
        return !(netInfo.isAvailable && netInfo.isConnected)
    }

    /** True when the device speaks Hindi, whose messages take the alternate wording. */
    @JvmStatic
    fun isDesiLocale(): Boolean = Locale.getDefault().language == "hi"

    /** A snippet's spacing, each side a dimension resource; a side with none gets no space. */
    @JvmStatic
    fun createSpacingConfiguration(
        leftSpace: Int? = null,
        topSpace: Int? = null,
        rightSpace: Int? = null,
        bottomSpace: Int? = null,
    ): SpacingConfiguration = object : SpacingConfiguration {
        override fun getLeftSpacing(): Int = leftSpace?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        override fun getTopSpacing(): Int = topSpace?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        override fun getRightSpacing(): Int = rightSpace?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
        override fun getBottomSpacing(): Int = bottomSpace?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: 0
    }
}
