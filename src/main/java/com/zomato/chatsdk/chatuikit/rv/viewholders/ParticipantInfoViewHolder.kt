package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.graphics.Typeface
import android.view.View
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewHolder

/** A participant's row: picture, name, and the last-seen line, which an update can highlight. */
class ParticipantInfoViewHolder(
    itemView: View,
    private val interaction: ParticipantInfoInteraction?
) : BindingViewHolder(itemView) {

    /** What a participant row reports to its host. */
    interface ParticipantInfoInteraction

    private val image: ZRoundedImageView = itemView.findViewById(IdRes.participantImage)
    private val name: ZTextView = itemView.findViewById(IdRes.participantName)
    private val lastSeen: ZTextView = itemView.findViewById(IdRes.participantLastSeen)

    fun bindData(data: ParticipantInfoData) {
        ViewUtils2.setImageData(image, data.chatMessageData.image)
        ViewUtils2.setTextData(name, data.chatMessageData.displayName)
        ViewUtils2.setTextData(lastSeen, data.lastSeenText)
    }

    /** A null text leaves the line as it is; the highlight shows the line in bold. */
    fun updateParticipantInfo(highlighted: Boolean, text: TextData?) {
        text?.let { ViewUtils2.setTextData(lastSeen, it) }
        lastSeen.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
