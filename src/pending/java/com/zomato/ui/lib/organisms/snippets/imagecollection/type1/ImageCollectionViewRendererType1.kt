/*
 * Connects the type-1 image collection snippet to the recycler renderer framework: the renderer is
 * tied to ImageCollectionSnippetType1Data and creates one snippet view per holder, handing it the
 * optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class ImageCollectionViewRendererType1(
    private val interactionListener: ImageCollectionSnippetType1InteractionListener? = null
) : BaseViewRenderer<ImageCollectionSnippetType1Data>(
    dataType = ImageCollectionSnippetType1Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageCollectionSnippetType1Data> {
        // A new snippet is built for each holder, and all of them share the same listener, which
        // may be null.
        val imageCollectionType1 = ImageCollectionSnippetType1(
            context = parent.context,
            interactionListener = interactionListener
        )
        return ViewRendererHolder(
            imageCollectionType1,
            imageCollectionType1
        )
    }
}
