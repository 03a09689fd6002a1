/*
 * Creates the separator rows with text, one ZSeparatorWithText per row, and takes no listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText

/** A separator row with its text, shown on ZSeparatorWithText. */
class ZSeparatorWithTextVR : BaseViewRenderer<SeparatorWithTextData>(SeparatorWithTextData::class.java) {
    /**
     * Only the view is passed to ViewHolder, not the two-argument form most renderers here use.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SeparatorWithTextData> =
        ViewHolder(ZSeparatorWithText(parent.context))
}
