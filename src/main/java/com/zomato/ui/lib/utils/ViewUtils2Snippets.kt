package com.zomato.ui.lib.utils

object ViewUtils2Snippets {
    /** The screen's own renderers, then the common snippets' ones, each told of [listener]. */
    fun getRendererList(listener: Any?, renderers: List<Any>): ArrayList<Any> =
        ArrayList<Any>(renderers).apply { addAll(RendererBuilder.build(listener)) }
}
