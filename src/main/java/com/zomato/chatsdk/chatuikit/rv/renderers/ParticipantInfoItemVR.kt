/*
 * Renders ParticipantInfoData rows from an inflated layout in a ParticipantInfoViewHolder that
 * holds the optional interaction. bindView fills the whole row through bindData after the base
 * bind. rebindView handles a ParticipantInfoChanged payload by passing its highlight flag and text
 * to updateParticipantInfo, leaving the rest of the row as it was bound.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ParticipantInfoViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class ParticipantInfoItemVR(
    private val interaction: ParticipantInfoViewHolder.ParticipantInfoInteraction? = null
) : BindingViewRenderer<ParticipantInfoData, ParticipantInfoViewHolder>(ParticipantInfoData::class.java) {

    // Partial-update payloads handled in rebindView
    sealed class ParticipantInfoPayload {
        /**
         * The constructor takes both values, so every payload carries a highlight flag and a text
         * together. The text may be null, and what null does is up to updateParticipantInfo.
         */
        class ParticipantInfoChanged(
            val highlighted: Boolean,
            val text: TextData?,
        ) : ParticipantInfoPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ParticipantInfoViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            LayoutRes.participantInfoItem,
            parent,
            false
        )
        return ParticipantInfoViewHolder(v, interaction)
    }

    override fun rebindView(
        item: ParticipantInfoData,
        viewHolder: ParticipantInfoViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            when (it) {
                is ParticipantInfoPayload.ParticipantInfoChanged -> {
                    viewHolder?.updateParticipantInfo(it.highlighted, it.text)
                }
            }
        }
    }

    override fun bindView(
        item: ParticipantInfoData,
        viewHolder: ParticipantInfoViewHolder?
    ) {
        super.bindView(item, viewHolder)
        viewHolder?.bindData(item)
    }
}
