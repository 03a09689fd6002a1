package app.core

import java.util.Observable

/**
 * Tells the product screens to refresh: on a change, and when a load resets what they show.
 */
class AppNotifier : Observable() {
    fun notifyChanged() {
        setChanged()
        notifyObservers()
    }

    fun reset() = notifyChanged()
}
