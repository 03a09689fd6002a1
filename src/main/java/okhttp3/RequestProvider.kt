package okhttp3

/**
 * Provides a [Request].
 */
interface RequestProvider {
    /** Returns the request. */
    fun request(): Request
}
