/*
 * Exception subclass whose only content is the given message.
 */
package com.zomato.android.zcommons.utils

class OnTrimMemoryExceptionHandlingFailed(message: String) : Exception(message) {
}
