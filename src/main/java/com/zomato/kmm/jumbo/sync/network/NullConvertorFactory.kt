/*
 * Wraps the next Retrofit response-body converter so that a body declaring a length of zero
 * becomes null instead of reaching that converter.
 */
package com.zomato.kmm.jumbo.sync.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class NullConvertorFactory : Converter.Factory() {
  private fun <T> Converter<ResponseBody, T>.convertNonEmpty(body: ResponseBody): T? {
    // An unknown length is reported as -1, not 0, so such bodies still go to the delegate.
    return if (body.contentLength() == 0L) null else convert(body)
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit,
  ): Converter<ResponseBody, *>? {
    val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
    return Converter<ResponseBody, Any?> { body: ResponseBody -> delegate.convertNonEmpty(body) }
  }
}
