/*
 * Broadcasts any payload to registered java.util.Observable observers in one call.
 */
package com.elsavo.app.v2.widgets.hpsampling.homerail

import java.util.Observable

class HorizontalSamplingProductObserver : Observable() {
    fun <T> publish(data: T) {
        setChanged()
        notifyObservers(data)
    }
}
