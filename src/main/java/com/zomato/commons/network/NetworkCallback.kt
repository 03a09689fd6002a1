package com.zomato.commons.network

/** Told the response of a network call, or why it failed. */
interface NetworkCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(t: Throwable?)
}
