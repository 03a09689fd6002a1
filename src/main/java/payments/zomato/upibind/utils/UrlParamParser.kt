package payments.zomato.upibind.utils

import android.net.Uri

/** Reads a URL's (or a bare query's) parameters into a map. */
object UrlParamParser {
    fun parse(url: String?): Map<String, String> {
        if (url.isNullOrBlank()) return emptyMap()
        val uri = Uri.parse(if (url.contains("?")) url else "?$url")
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
