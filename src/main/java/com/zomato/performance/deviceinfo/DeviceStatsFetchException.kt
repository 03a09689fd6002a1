/*
 * Declares an exception that wraps a nullable message and a nullable cause.
 */
package com.zomato.performance.deviceinfo

class DeviceStatsFetchException(message: String?, cause: Throwable?) : Exception(message, cause)
