package app.elsavo.utilities

import android.util.Patterns
import android.webkit.URLUtil

/**
 * Checks on URLs that the server sends for images and links.
 */
object UrlUtils {

    /**
     * Whether the text is a well-formed http or https URL, e.g. "https://cdn.example.com/a.png";
     * a bare path or a blank text is not.
     */
    fun isHttpUrl(url: String): Boolean =
        (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) && Patterns.WEB_URL.matcher(url).matches()
}
