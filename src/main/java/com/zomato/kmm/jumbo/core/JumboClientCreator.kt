/*
 * Holds default client settings: name "jumbo", batch size 50, a 50,000 ms timeout, and a headers
 * supplier returning null.
 */
package com.zomato.kmm.jumbo.core

class JumboClientCreator {

    private object NoHeadersProvider : () -> Map<String, Any>? {

        override fun invoke(): Map<String, Any>? = null
    }

    private var clientName: String = "jumbo"
    private var batchSize = 50
    private var timeoutMillis = 50000L

    private var headersSupplier: () -> Map<String, Any>? = NoHeadersProvider
}
