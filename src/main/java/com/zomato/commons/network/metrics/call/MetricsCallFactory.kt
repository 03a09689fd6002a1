package com.zomato.commons.network.metrics.call

import com.zomato.commons.network.metrics.models.NetworkEventTag
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Makes the client's calls with a NetworkEventTag on each request that has none, so the network
 * event interceptors and call adapter report it.
 */
class MetricsCallFactory(private val client: OkHttpClient) : Call.Factory {
    override fun newCall(request: Request): Call {
        val tagged = if (request.tag(NetworkEventTag::class.java) != null) request
        else request.newBuilder().tag(NetworkEventTag::class.java, NetworkEventTag()).build()
        return client.newCall(tagged)
    }
}
