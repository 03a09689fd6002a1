/*
 * Exception subclass whose only content is the given message.
 */
package com.zomato.android.zcommons.utils

class OnLowMemoryExceptionHandlingFailed(message: String) : Exception(message) {
}
