/*
 * Wraps the next Retrofit body converter so that an empty response body yields null instead of
 * being parsed.
 */
package com.elsavo.network

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any> {
        // Skips past this factory, so it must be added to Retrofit before the real converter.
        val delegate =
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        return Converter { body: ResponseBody ->
            convertUnlessEmpty(
                delegate,
                body
            )
        }
    }

    private fun convertUnlessEmpty(
        delegate: Converter<ResponseBody, Any>,
        body: ResponseBody
    ): Any? {
        // An unknown length (-1) is not 0, so such bodies still go to the delegate.
        return if (body.contentLength().toInt() == 0) null else delegate.convert(body)
    }
}
