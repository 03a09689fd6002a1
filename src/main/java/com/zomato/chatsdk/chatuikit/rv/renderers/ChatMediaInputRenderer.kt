package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

/**
 * Shows a form's media input in a ChatMediaInputField, whose taps go to [interaction]; a TITLE
 * payload redraws the input from its data, an UPDATE payload only its row of files.
 */
class ChatMediaInputRenderer(
    private val interaction: ChatMediaInputField.ChatMediaInputFieldInteraction?,
    private val lifecycleOwner: LifecycleOwner?
) : BaseSingleViewRenderer<ChatMediaInputFieldData, ChatMediaInputRenderer.Holder>(ChatMediaInputFieldData::class.java) {

    enum class Payload { TITLE, UPDATE }

    class Holder(val view: ChatMediaInputField) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(ChatMediaInputField(parent.context, interaction = interaction, lifecycleOwner = lifecycleOwner))

    override fun bindView(item: ChatMediaInputFieldData, holder: Holder) = holder.view.setData(item)

    override fun rebindView(item: ChatMediaInputFieldData, holder: Holder?, payloads: List<Any>) {
        if (payloads.contains(Payload.TITLE)) holder?.view?.setData(item)
        if (payloads.contains(Payload.UPDATE)) holder?.view?.refreshMediaList()
    }
}
