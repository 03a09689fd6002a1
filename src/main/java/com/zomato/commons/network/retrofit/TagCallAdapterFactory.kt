package com.zomato.commons.network.retrofit

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The tag's place in the adapter order. It claims no return type itself, so the tag's own
 * factories and the network event adapter after it decide.
 */
class TagCallAdapterFactory(private val tag: String) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
