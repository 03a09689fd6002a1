package com.elsavo.network

import java.io.IOException

/**
 * Thrown by ConnectionInterceptor when the device has no usable network; NetworkErrorMapper maps
 * it to ErrorType.NoNetworkError.
 */
class NoNetworkException(message: String = "No internet connection") : IOException(message)
