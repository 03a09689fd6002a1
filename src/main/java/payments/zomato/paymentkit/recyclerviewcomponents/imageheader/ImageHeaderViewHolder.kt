/*
 * Shows one ImageHeader row in a RecyclerView. The from factory inflates the layout and builds the
 * holder, since the constructor is private. The adapter then calls bind for each item. bind fills
 * the image, subtitle and icon views and routes taps on the right icon to an optional
 * ClickListener. The three views are delegated properties, looked up through bindView on the
 * holder's root view.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView
import paymentbinding.bindView
import paymentbinding.setIconOrVanish
import paymentbinding.setImageOrVanish
import paymentbinding.setTextDataOrVanish

class ImageHeaderViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val titleImage: ImageView by bindView(view, R.id.section_title_image)
    private val subtitleText: PaymentsTextView by bindView(view, R.id.section_subtitle)
    private val rightIcon: IconFontTextView by bindView(view, R.id.section_right_icon)

    fun bind(item: ImageHeader, clickListener: ClickListener? = null) {
        setUpViewHolder(item)
        setUpClickListeners(item, clickListener)
    }

    private fun setUpClickListeners(headerItem : ImageHeader, clickListener: ClickListener?) {
        // The lambda captures this item, and each bind replaces the previous listener, so a
        // recycled holder reports the item it now shows. With a null listener the icon still takes
        // taps but does nothing.
        rightIcon.setOnClickListener { clickListener?.rightIconClicked(headerItem) }
    }

    private fun setUpViewHolder(headerItem: ImageHeader) {
        titleImage.setImageOrVanish(headerItem.imageUrl)
        subtitleText.setTextDataOrVanish(headerItem.subtitle)
        rightIcon.setIconOrVanish(headerItem.rightIcon)
    }

    companion object {
        /**
         * Returns the base ViewHolder type, so callers must cast before calling bind. attachToRoot
         * is false because RecyclerView adds the view to the list itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.payments_image_header_item, parent, false)
            return ImageHeaderViewHolder(view)
        }
    }

    interface ClickListener {
        fun rightIconClicked(item: ImageHeader?)
    }
}
