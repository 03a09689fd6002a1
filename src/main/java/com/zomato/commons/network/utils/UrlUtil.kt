package com.zomato.commons.network.utils

import java.net.URLDecoder

object UrlUtil {
    /** The UTF-8 URL-decoded text; text that is not validly encoded is returned as it is. */
    @JvmStatic
    fun urlDecode(text: String): String = try {
        URLDecoder.decode(text, "UTF-8")
    } catch (e: IllegalArgumentException) {
        text
    }
}
