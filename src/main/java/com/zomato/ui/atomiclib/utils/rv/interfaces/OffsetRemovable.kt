/*
 * Exposes a mutable three-state flag: true, false or null when unset.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface OffsetRemovable {
    var shouldRemoveOffset: Boolean?
}
