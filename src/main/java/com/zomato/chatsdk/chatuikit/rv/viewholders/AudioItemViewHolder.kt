package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AudioData
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import com.zomato.chatsdk.chatuikit.snippets.interaction.InteractionService

/**
 * An audio file in a row of picked files: its length. A tap and a long press go to the interaction
 * while the screen's snippets take interactions.
 */
class AudioItemViewHolder(
    itemView: View,
    private val interaction: AudioItemInteraction?,
    private val interactionService: InteractionService?,
    lifecycleOwner: LifecycleOwner?
) : RecyclerView.ViewHolder(itemView) {

    interface AudioItemInteraction {
        fun onAudioUpdate(audioItemData: AudioData)
        fun onAudioClicked(audioItemData: AudioData)
        fun onAudioLongPressed(audioItemData: AudioData)
    }

    private val durationView: TextView = itemView.findViewById(R.id.audio_item_duration)
    private var data: AudioData? = null

    fun bind(item: AudioData) {
        data = item
        durationView.text = DurationFormatter.formatDuration(item.duration)
        itemView.setOnClickListener {
            if (interactionService?.interactionsEnabled != false) interaction?.onAudioClicked(item)
        }
        itemView.setOnLongClickListener {
            if (interactionService?.interactionsEnabled != false) interaction?.onAudioLongPressed(item)
            true
        }
    }

    /** Every audio row gets the update; only the row of the same file shows it. */
    fun setAudioData(audioData: AudioData) {
        if (audioData.id != data?.id) return
        bind(audioData)
    }
}
