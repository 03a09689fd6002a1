/*
 * Routes PlatformSupport's addSuppressed hook to the JDK method, recording exception on cause.
 */
package app.suppression

import app.platform.PlatformSupport

/**
 * Attaches suppressed exceptions through [Throwable.addSuppressed].
 */
internal open class SuppressedExceptionHandler : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
