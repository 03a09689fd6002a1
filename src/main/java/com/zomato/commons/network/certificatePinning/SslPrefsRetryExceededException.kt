/*
 * Wraps a caught Exception as an unchecked RuntimeException, keeping it as the cause.
 */
package com.zomato.commons.network.certificatePinning

class SslPrefsRetryExceededException(exception: Exception): RuntimeException(exception)
