package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZImageViewItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

/**
 * The renderers of a generic snippet list: the screen's own first, then one for each common
 * snippet; a snippet's interactions go to the listener, as far as it takes each kind.
 */
object RendererBuilder {

    @JvmStatic
    fun build(
        listener: Any?,
        renderers: MutableList<out BindingViewRenderer<*, *>> = mutableListOf(),
    ): List<BindingViewRenderer<*, *>> = renderers + listOf(
        ZTextVR(),
        ZTextViewItemVR(),
        ZImageViewItemVR(),
        ZButtonItemVR(listener as? ActionItemClickListener),
        SnippetSeparatorVR(),
        V2ImageTextSnippetType60VR(listener as? V2ImageTextSnippetType60View.V2ImageTextSnippetType60Config),
        AccordionSnippetType5VR(listener as? AccordionSnippetType5View.Listener),
    )

    fun getRenderers(listener: Any?): List<BindingViewRenderer<*, *>> = build(listener)
}

/** The builder under the name that the story pages call. */
typealias RendererUtils = RendererBuilder
