/*
 * Retrofit converter factory that, for every response type, wraps the next matching body converter
 * so that a body of known zero length converts to null.
 */
package com.library.zomato.jumbo2.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class JNullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return NullOnEmptyConverter<ResponseBody, Any?>(delegate)
    }
}
