/*
 * Exposes one getter, whose IdentificationData result may be null.
 */
package com.zomato.ui.atomiclib.data

interface IdentificationProvider {
    fun getIdentificationData(): IdentificationData?
}
