/*
 * Binds a TextHeader to an inflated header row in a RecyclerView list. Instances come from from,
 * which inflates the layout. bind then fills the texts and icon, applies any style overrides and
 * points the right icon's click at the listener. Views are found by id through the bindView
 * delegate. Style fields that are null leave the view's current values in place.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView
import paymentbinding.bindView
import paymentbinding.setIconTextOrVanish
import paymentbinding.setTextDataOrVanish

class TextHeaderViewHolder private constructor(
    view: View
) : RecyclerView.ViewHolder(view) {
    private val titleText: PaymentsTextView by bindView(view, R.id.section_title)
    private val subtitleText: PaymentsTextView by bindView(view, R.id.section_subtitle)
    private val rightIcon: IconFontTextView by bindView(view, R.id.section_right_icon)

    /**
     * A null header skips all binding, so the row keeps whatever it last showed, including its old
     * click handler.
     */
    fun bind(textHeader: TextHeader?, clickListener: ClickListener? = null) {
        textHeader?.run {
            setUpViewHolder(this)
            setUpClickListeners(this, clickListener)
        }
    }

    private fun setUpClickListeners(textHeader: TextHeader, clickListener: ClickListener?) {
        // The lambda captures this header, so each rebind swaps in a handler that reports the
        // current item. With a null listener, taps do nothing.
        rightIcon.setOnClickListener {
            clickListener?.rightIconClicked(textHeader)
        }
    }

    private fun setUpViewHolder(textHeader: TextHeader) {
        titleText.setTextDataOrVanish(textHeader.title)
        subtitleText.setTextDataOrVanish(textHeader.subtitle)
        rightIcon.setIconTextOrVanish(textHeader.rightIcon)

        // Overrides apply only when set. A null keeps the view's existing style, which on a reused
        // holder may come from an earlier item.
        textHeader.titleTextApperance?.let {
            titleText.setTextAppearance(it)
        }

        textHeader.titleTextColor?.let {
            titleText.setTextColor(it)
        }

        if (textHeader.isSectionHeader) {
            // Section headers collapse the container to a compact fixed maximum height
            itemView.findViewById<ConstraintLayout>(R.id.text_container).apply {
                // Both the layout's minHeight and the view's minimumHeight are cleared, so neither
                // floor can hold the row taller than the cap.
                minHeight = 0
                minimumHeight = 0
                maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_30dp)
            }
        }
        if (textHeader.isTokenisationFlow) {
            // Clears the left and bottom padding and keeps the top and right values.
            titleText.setPadding(0, titleText.paddingTop, titleText.paddingRight, 0)
        }
    }

    interface ClickListener {
        fun rightIconClicked(header: TextHeader)
    }

    companion object {
        /**
         * The return type is the base ViewHolder, so callers cast to TextHeaderViewHolder to call
         * bind. The root is not attached because RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.payments_text_header_item, parent, false)
            return TextHeaderViewHolder(view)
        }
    }
}
