package com.zomato.commons.network.retrofit

import com.zomato.commons.network.metrics.adapters.NetworkEventCallAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Delivers the tag's Call callbacks on the given executor, ahead of every other adapter. */
class CallbackCallAdapterFactory(private val tag: String, executor: Executor) : CallAdapter.Factory() {
    private val delegate = NetworkEventCallAdapterFactory(executor)

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        delegate.get(returnType, annotations, retrofit)
}
