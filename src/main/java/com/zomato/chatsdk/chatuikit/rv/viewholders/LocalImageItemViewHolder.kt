package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.LocalImageModel
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A picked image in a row of picked files: its thumbnail, framed while it is the one shown, and a
 * remove icon. A tap selects it, a long press and the remove icon go to the interaction.
 */
class LocalImageItemViewHolder(
    itemView: View,
    private val interaction: LocalImageInteraction?
) : RecyclerView.ViewHolder(itemView) {

    interface LocalImageInteraction {
        fun onRemoveClicked(item: LocalMediaData)
        fun onItemSelected(localMediaData: LocalMediaData)
        fun onItemLongClicked(localMediaData: LocalMediaData)
    }

    private val image: ImageView = itemView.findViewById(R.id.local_image_thumbnail)
    private val frame: View = itemView.findViewById(R.id.local_image_selection_frame)
    private val removeIcon: View = itemView.findViewById(R.id.local_image_remove_icon)

    fun bindData(item: LocalMediaData) {
        ViewUtils2.loadImage(image, item.uri.toString())
        updateSelection(item.isSelected)
        itemView.setOnClickListener { interaction?.onItemSelected(item) }
        itemView.setOnLongClickListener {
            interaction?.onItemLongClicked(item)
            true
        }
        removeIcon.setOnClickListener { interaction?.onRemoveClicked(item) }
    }

    fun updateSelection(selected: Boolean) {
        frame.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun updateImage(data: LocalImageModel) {
        ViewUtils2.loadImage(image, data.uri?.toString())
    }
}
