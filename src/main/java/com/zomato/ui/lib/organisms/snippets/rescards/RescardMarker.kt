package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marker interface for rescard items.
 */
interface RescardMarker {
}
