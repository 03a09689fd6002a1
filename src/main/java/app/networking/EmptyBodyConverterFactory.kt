/*
 * Wraps the response converter that follows it in Retrofit's chain, so a body that declares zero
 * length converts to null instead of reaching that converter.
 */
package app.networking

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class EmptyBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any>? {
        // nextResponseBodyConverter skips this factory and returns the next one able to handle the
        // type, which is Gson as registered in ApiClient.
        val delegate: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(this, type!!, annotations!!)
        return EmptyBodyConverter(delegate)
    }

    // Yields null for an empty body instead of passing it to the next converter.
    private class EmptyBodyConverter(private val delegate: Converter<ResponseBody, Any>) :
        Converter<ResponseBody, Any> {
        @Throws(IOException::class)
        override fun convert(body: ResponseBody): Any? {
            // An unknown length is reported as -1, so only an explicit zero yields null, and
            // bodies of unknown length still go to the delegate.
            return if (body.contentLength().toInt() == 0) null else delegate.convert(body)
        }
    }
}
