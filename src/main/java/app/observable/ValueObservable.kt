package app.observable

import java.util.Observable

/**
 * Hands a value to every observer.
 */
class ValueObservable : Observable() {
    fun notifyValue(value: Any?) {
        setChanged()
        notifyObservers(value)
    }
}
