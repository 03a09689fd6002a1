package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * Payloads that a renderer's row takes in place of a whole rebind.
 */
object ViewRendererPayloads {

    /** The row's selection changed to [selected]. */
    class SelectedStatePayload(private val selected: Boolean) {
        fun isSelected(): Boolean = selected
    }
}
