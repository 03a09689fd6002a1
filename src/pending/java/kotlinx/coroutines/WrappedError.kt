/*
 * Defines an Error subclass that carries a message and a required, non-null cause.
 */
package kotlinx.coroutines

class WrappedError(message: String, cause: Throwable) : Error(message, cause)
