/*
 * Shows a footer's button in the suggestion list and forwards its tap. setData pulls the container
 * out of the footer data, the button decides its own visibility from its button data, and the
 * whole frame then copies that visibility.
 */
package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.ContainerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The suggestions' footer: its container's button, whose tap goes to the footer's interaction;
 * hidden when the footer has no button.
 */
class FooterViewHolder(context: Context) : FrameLayout(context), DataConsumer<AutoSuggestFooterData> {

    interface FooterInteraction {
        fun onFooterButtonClicked(data: ContainerData)
    }

    /**
     * The single button is the frame's only child, added when the view is built.
     */
    private val button = ZButton(context).also { addView(it) }
    private var interaction: FooterInteraction? = null

    fun setFooterInteraction(interaction: FooterInteraction?) {
        this.interaction = interaction
    }

    override fun setData(data: AutoSuggestFooterData?) {
        val container = data?.getFooterData()
        button.setButtonData(container?.button)
        // Read after setButtonData has set the button's visibility, so the frame hides together
        // with it.
        visibility = if (button.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Replaced on every setData and captures this call's container; with no container, or no
        // interaction set, a tap does nothing.
        button.setOnClickListener { container?.let { interaction?.onFooterButtonClicked(it) } }
    }
}
