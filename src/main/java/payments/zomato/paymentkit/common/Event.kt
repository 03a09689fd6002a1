package payments.zomato.paymentkit.common

/**
 * A value that a LiveData hands on once: the first observer that reads it through
 * [getContentIfNotHandled] takes it, later reads get null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
