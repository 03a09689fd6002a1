/*
 * Marks itself changed, then notifies every registered observer with any value.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

import java.util.Observable

class HorizontalProductObserver : Observable() {
    fun <T> publish(data: T) {
        setChanged()
        notifyObservers(data)
    }
}
