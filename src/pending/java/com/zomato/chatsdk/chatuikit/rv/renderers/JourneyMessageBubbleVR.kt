/*
 * Renders JourneyMessageBubbleData rows as a JourneyMessageBubbleSnippet, built in code with a
 * required interaction and wrapped in a JourneyMessageBubbleViewHolder. After the base rebind,
 * rebindView passes each JourneyMessageUpdate payload to the snippet's updateJourneyMessage, so a
 * journey message can change without a full bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageUpdate
import com.zomato.chatsdk.chatuikit.rv.viewholders.JourneyMessageBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.JourneyMessageBubbleSnippet

class JourneyMessageBubbleVR (
    private val interaction: JourneyMessageBubbleSnippet.JourneyMessageBubbleInteraction
) : ViewRenderer<JourneyMessageBubbleData>(JourneyMessageBubbleData::class.java) {

    sealed class JourneyMessageVRPayload {
        class ToggleChildNodesVisibility() : JourneyMessageVRPayload()
    }

    override fun createViewHolder(parent: ViewGroup): JourneyMessageBubbleViewHolder<JourneyMessageBubbleData> {
        val journeyMessageBubbleSnippet = JourneyMessageBubbleSnippet(parent.context, interaction = interaction)
        return JourneyMessageBubbleViewHolder(journeyMessageBubbleSnippet, journeyMessageBubbleSnippet)
    }

    override fun rebindView(
        item: JourneyMessageBubbleData,
        viewHolder: JourneyMessageBubbleViewHolder<JourneyMessageBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Only JourneyMessageUpdate payloads are matched, and any other payload is skipped.
        // Nothing happens if the holder is null or its itemView is not a
        // JourneyMessageBubbleSnippet.
        payloads.forEach {
            when (it) {
                is JourneyMessageUpdate -> {
                    (viewHolder?.itemView as? JourneyMessageBubbleSnippet)?.updateJourneyMessage(
                        journeyMessageUpdate = it
                    )
                }
            }
        }
    }
}
