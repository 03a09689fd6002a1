/*
 * Marks itself changed first, so every publish reaches registered observers.
 */
package widgets

import java.util.Observable

class StateNotifier : Observable() {
    fun <T> publish(t: T) {
        setChanged()
        notifyObservers(t)
    }
}
