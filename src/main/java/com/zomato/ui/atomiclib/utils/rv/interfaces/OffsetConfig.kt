/*
 * Lets an item hold a settable, nullable flag asking for an offset.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface OffsetConfig {
    var shouldAddOffset: Boolean?
}
