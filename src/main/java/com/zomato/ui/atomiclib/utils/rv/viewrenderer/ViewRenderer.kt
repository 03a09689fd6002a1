/*
 * Declares two no-argument hooks, bind and unbind, with no results.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

interface ViewRenderer {
    fun bind()
    fun unbind()
}
