/*
 * Observable whose notifyChanged sets the changed flag and then notifies observers with an
 * optional delta.
 */
package app.elsavo.utilities

import java.util.Observable

class EventNotifier : Observable() {
    fun notifyChanged(delta: Int? = null) {
        setChanged()
        notifyObservers(delta)
    }
}
