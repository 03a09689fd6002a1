package com.zomato.commons.helpers

object StringUtils {
    /** The string, or "" for null. */
    @JvmStatic
    fun getNonNullString(value: String?): String = value ?: ""
}
