/*
 * Plain Exception subtype carrying a message and an optional cause, adding no behaviour.
 */
package com.zomato.commons.network.retrofit

class NetworkCallFailOnVPNException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
