/*
 * Returns null when the body reports a content length of exactly 0 and otherwise hands it to the
 * wrapped converter. An unknown length, reported as -1, still goes to the delegate.
 */
package com.library.zomato.jumbo2.network

import okhttp3.ResponseBody
import retrofit2.Converter

internal class NullOnEmptyConverter<F, T>(private val converter: Converter<ResponseBody, Any>) : Converter<ResponseBody, Any?> {
    fun convertNullable(responseBody: ResponseBody): Any? {
        return if (responseBody.contentLength() == 0L) {
            null
        } else {
            converter.convert(responseBody)
        }
    }

    override fun convert(responseBody: ResponseBody): Any? {
        return convertNullable(responseBody)
    }
}
