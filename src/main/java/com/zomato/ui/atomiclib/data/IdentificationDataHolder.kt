package com.zomato.ui.atomiclib.data

/**
 * Data that carries the "identity" block by which the server names a section or snippet.
 */
interface IdentificationDataHolder {
    var identificationData: IdentificationData?
}
