package app.observable

import java.util.Observable

/**
 * Tells every observer that something changed, with no value.
 */
class SignalObservable : Observable() {
    fun notifyUpdate() {
        setChanged()
        notifyObservers()
    }
}
