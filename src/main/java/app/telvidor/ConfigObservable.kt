/*
 * Sets the changed flag first, so every publish reaches registered observers.
 */
package app.telvidor

import java.util.Observable

class ConfigObservable : Observable() {

    fun <T> publish(payload: T) {
        setChanged()
        notifyObservers(payload)
    }
}
