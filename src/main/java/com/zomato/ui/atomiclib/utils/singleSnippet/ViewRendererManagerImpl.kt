/*
 * Holds a private map from a class to a binding view renderer.
 */
package com.zomato.ui.atomiclib.utils.singleSnippet

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

internal class ViewRendererManagerImpl {

    private val renderers: MutableMap<Class<*>, BindingViewRenderer<*, *>> = mutableMapOf()
}
