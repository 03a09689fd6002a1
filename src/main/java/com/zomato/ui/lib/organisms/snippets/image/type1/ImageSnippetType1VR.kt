/*
 * Ties ImageSnippetDataType1 items to a view renderer that builds a new ImageSnippetView from the
 * parent's context for each view holder it creates.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ImageSnippetType1VR : BaseViewRenderer<ImageSnippetDataType1>(
    ImageSnippetDataType1::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageSnippetDataType1> {
        return ViewHolder(ImageSnippetView(parent.context))
    }
}
