/*
 * Creates type 3 check box rows and handles their partial rebinds. Every row gets the renderer's
 * one interaction through a setter. Any payload list without a checked-state change goes to the
 * base renderer unchanged.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

/**
 * Shows an image-text check box row (type 3) on [ZCheckBoxType3Snippet], its taps handed to
 * [interaction]; a row whose checked state changed is bound again.
 */
class ZCheckBoxType3VR(
    private val interaction: ZCheckBoxType3Snippet.Interaction? = null,
) : BaseViewRenderer<ImageTextCheckBox3Data>(ImageTextCheckBox3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextCheckBox3Data> {
        val view = ZCheckBoxType3Snippet(parent.context)
        // The row takes the parent's full width and its content's height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The interaction is set after construction, not passed to the constructor.
        view.setSnippetInteraction(interaction)
        return ViewHolder(view, view)
    }

    override fun rebindView(item: ImageTextCheckBox3Data, holder: ViewHolder<ImageTextCheckBox3Data>, payloads: List<Any>) {
        // One matching payload among several is enough. The others are not looked at, because the
        // full bind redraws the whole row.
        if (payloads.any { it is ZCheckBoxType3Snippet.Payload.CheckedStateChanged }) {
            holder.bind(item)
        } else {
            super.rebindView(item, holder, payloads)
        }
    }
}
