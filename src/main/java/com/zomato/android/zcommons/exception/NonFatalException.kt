/*
 * A RuntimeException that carries a cause, optionally with its own message.
 */
package com.zomato.android.zcommons.exception

open class NonFatalException : RuntimeException {
    constructor(cause: Throwable) : super(cause)
    constructor(cause: Throwable, message: String) : super(message, cause)
}
