/*
 * Carries fixed network settings, read through getters: a headers supplier, an optional client, a
 * base URL, three timeouts, and logging and gzip flags. Instances come only from Builder.build,
 * which first checks that a base URL was set. Builder starts from defaults: 60 for each timeout,
 * logging and gzip off, no client, and a headers supplier returning null. Its setters return the
 * builder so calls can be chained.
 */
package com.zomato.kmm.jumbo.core.configs

import co.touchlab.kermit.Logger
import com.zomato.kmm.jumbo.sync.network.JNetworkClient
import com.zomato.kmm.jumbo.utils.JumboException

class NetworkConfig private constructor(
    private val headersSupplier: () -> Map<String, Any>?,
    private val client: JNetworkClient?,
    private val baseUrl: String,
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val loggingEnabled: Boolean,
    private val gzipEnabled: Boolean
) {

    class Builder {

        private class NoBuilderHeaders : () -> Map<String, Any>? {

            override fun invoke(): Map<String, Any>? = null
        }

        /**
         * The default supplier returns null until setHeadersSupplier replaces it.
         */
        private var headersSupplier: () -> Map<String, Any>? = NoBuilderHeaders()

        private var client: JNetworkClient? = null

        private var baseUrl: String? = null

        /**
         * No setter exists for the timeouts, so every built config carries 60 for each.
         */
        private var connectTimeout = 60L

        private var readTimeout = 60L

        private var writeTimeout = 60L

        private var loggingEnabled = false

        private var gzipEnabled: Boolean = false

        @Throws(JumboException::class)
        private fun validate() {
            // isNullOrEmpty rejects both an unset URL and an empty string. A whitespace-only URL
            // passes.
            if (baseUrl.isNullOrEmpty()) {
                throw JumboException("Jumbo base URL can't be null or empty. Network client will be used only in foreground, in case of sync via worker, we need configs to create a different network client")
            } else {
                Logger.d { "Jumbo network config initialization successful" }
            }
        }

        fun setBaseUrl(url: String): Builder {
            this.baseUrl = url
            return this
        }

        fun build(): NetworkConfig {
            // validate must run first. It ensures baseUrl is non-null, which keeps the !! below
            // from throwing.
            validate()
            return NetworkConfig(
                headersSupplier,
                client,
                baseUrl!!,
                connectTimeout,
                readTimeout,
                writeTimeout,
                loggingEnabled,
                gzipEnabled
            )
        }

        fun setLoggingEnabled(loggingEnabled: Boolean): Builder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        fun setHeadersSupplier(networkHeaderMap: () -> Map<String, Any>?): Builder {
            this.headersSupplier = networkHeaderMap
            return this
        }
    }

    companion object {

    }

    fun getReadTimeout(): Long = readTimeout

    fun getClient(): JNetworkClient? = client

    fun getHeadersSupplier(): () -> Map<String, Any>? = headersSupplier

    fun getConnectTimeout(): Long = connectTimeout

    fun getBaseUrl(): String = baseUrl

    fun getWriteTimeout(): Long = writeTimeout

    fun isGzipEnabled(): Boolean = gzipEnabled

    fun isLoggingEnabled(): Boolean = loggingEnabled
}
