package com.zomato.commons.network.metrics.adapters

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * A Call Adapter factory for providing a global callback & call adapter factory
 * @param executor executor on which callbacks are delivered, unless the call is annotated with [SkipCallbackExecutor]
 */
class NetworkEventCallAdapterFactory(
    private val executor: Executor? = null
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory for any return type other than Call.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call with no type argument cannot yield a response type, so it fails here with
        // IllegalArgumentException.
        require(returnType is ParameterizedType) {
            "Call return type must be parameterized" +
                " as Call<Foo> or Call<? extends Foo>"
        }
        // With SkipCallbackExecutor, or with no executor, callbacks run on whatever thread the
        // delegate uses to deliver them.
        val callbackExecutor = if (annotations.none { it is SkipCallbackExecutor }) executor else null
        return object : CallAdapter<Any?, Call<*>?> {

            override fun responseType(): Type {
                // Taking the upper bound maps Call<? extends Foo> to Foo.
                return getParameterUpperBound(0, returnType as ParameterizedType)
            }

            override fun adapt(call: Call<Any?>): Call<*> {
                return ExecutorCall(call, callbackExecutor)
            }
        }
    }

    private class ExecutorCall<T>(
        private val delegate: Call<T>,
        private val executor: Executor? = null
    ) : Call<T> {
        /**
         * Cancels the request for the call, if possible.
         */
        override fun cancel() {
            delegate.cancel()
        }

        /**
         * Schedules the request as soon as possible.
         * If the call could not be enqueued (if there's an exception reading the invocation,
         * for example), then [Callback.onFailure] is called immediately.
         *
         * @param callback The invoked exactly once with the [Response] or cause of the exception.
         * May not be null.
         */
        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    val action = { callback.onFailure(call, t) }
                    // When an executor is set, the callback is only posted, so the network event
                    // below may fire before the caller's callback runs. Without an executor, the
                    // callback runs first, inline.
                    executor?.run {
                        execute { action.invoke() }
                    } ?: action.invoke()

                    // The event fires only for requests tagged with a NetworkEventTag whose id is
                    // non-empty. Untagged requests are skipped.
                    call.request().tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() }?.let {
                        NetworkConfigHolder.onNetworkEvent()
                    }
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val action = { callback.onResponse(call, response) }
                    executor?.run {
                        execute { action.invoke() }
                    } ?: action.invoke()

                    call.request().tag(NetworkEventTag::class.java)?.id?.takeIf { it.isNotEmpty() }?.let {
                        NetworkConfigHolder.onNetworkEvent()
                    }
                }
            })
        }

        /**
         * Invokes the request immediately, and blocks until the response can be processed or is in
         * error.
         *
         * @return the response of the delegate call.
         * @throws IOException for a problem with the request or response. Note that a non-200
         * HTTP response code is *not* considered an error.
         */
        override fun execute(): Response<T> {
            return delegate.execute()
        }

        /**
         * True if [cancel] was called.
         */
        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        /**
         * True if [execute] or [enqueue] has been called.
         */
        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        /**
         * Returns the original request that initiated this call.
         */
        override fun request(): Request {
            return delegate.request()
        }

        /**
         * Returns the timeout of the delegate call.
         */
        override fun timeout(): Timeout {
            return delegate.timeout()
        }

        /**
         * Returns a clone of this call that keeps the same callback executor.
         */
        override fun clone(): Call<T> {
            // The clone keeps the same executor so that a retried call delivers on the same thread
            // as the first.
            return ExecutorCall(delegate.clone(), executor)
        }
    }
}
