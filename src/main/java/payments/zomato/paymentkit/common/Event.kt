package payments.zomato.paymentkit.common

import androidx.lifecycle.Observer

/**
 * A value that a LiveData hands on once: an observer that comes back (e.g. after a rotation) does
 * not see it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The content the first time it is asked for, null after that.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    /**
     * The content, whether handled or not.
     */
    fun peekContent(): T = content
}

/**
 * Observes a LiveData of [Event]s and calls [onEventUnhandledContent] once for each event.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
