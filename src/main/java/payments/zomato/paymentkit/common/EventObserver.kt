package payments.zomato.paymentkit.common

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of [Event]s and calls [onEventUnhandledContent] with each event's content
 * that no one has taken yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
