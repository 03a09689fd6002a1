package com.zomato.android.zcommons.genericlisting.utils

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.utils.RendererBuilder
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR

/** The renderers of a listing's snippets, each handing its actions to the listing's handler. */
object GenericListingRendererFactory {
    fun getRenderers(handler: ActionHandler, fragment: Fragment): List<BindingViewRenderer<*, *>> =
        RendererBuilder.build(handler, mutableListOf(CounterSnippetType1VR()))
}
