package app.observable

import java.util.Observable

/**
 * Hands a text (a session source, a screen to open) to every observer.
 */
class TextObservable : Observable() {
    fun notifyText(text: String?) {
        setChanged()
        notifyObservers(text)
    }
}
