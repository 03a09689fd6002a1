/*
 * Renders AudioData rows in a recycler list by inflating the audio item layout and handing it to
 * AudioItemViewHolder. Each holder also gets the callbacks, the lifecycle owner and an
 * InteractionService. A full bind delegates to the holder's bind, while a partial rebind only
 * swaps the audio data carried by an AudioDataPayload.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.AudioData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.interaction.InteractionService
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class AudioItemVR(
    private val callbacks: AudioItemViewHolder.AudioItemInteraction? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : BindingViewRenderer<AudioData, AudioItemViewHolder>(AudioData::class.java) {
    
    /**
     * Reassigned on every createViewHolder call, so it always refers to the service built for the
     * most recently created holder.
     */
    private var interactionService: InteractionService? = null

    override fun createViewHolder(parent: ViewGroup): AudioItemViewHolder {
        // A new service is built per holder rather than shared across holders.
        interactionService =
            InteractionService.Builder(true).create(InteractionService::class.java)
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.audioItem, parent, false)
        return AudioItemViewHolder(
            view,
            callbacks,
            interactionService,
            lifecycleOwner
        )
    }

    override fun bindView(
        item: AudioData,
        holder: AudioItemViewHolder?
    ) {
        super.bindView(item, holder)
        // A null holder makes this a no-op after the base bind.
        holder?.bind(item)
    }

    override fun rebindView(
        item: AudioData,
        holder: AudioItemViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, and any payload that is not an AudioDataPayload is
        // skipped silently.
        for (payload in payloads) {
            when (payload) {
                is AudioItemRebindPayload.AudioDataPayload -> holder?.setAudioData(payload.audioData)
            }
        }
    }

    /**
     * This is the only payload type rebindView acts on. Post an AudioDataPayload to refresh the
     * audio data without a full bind.
     */
    sealed class AudioItemRebindPayload {
        class AudioDataPayload(val audioData: AudioData) : AudioItemRebindPayload()
    }
}
