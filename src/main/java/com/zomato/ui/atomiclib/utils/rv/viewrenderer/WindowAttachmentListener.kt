/*
 * Declares two callbacks for a view being attached to or detached from a window.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

interface WindowAttachmentListener {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
