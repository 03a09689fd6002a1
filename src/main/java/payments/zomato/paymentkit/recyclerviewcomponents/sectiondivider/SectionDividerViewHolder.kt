/*
 * Inflates the divider row layout and, on bind, sets the height and side margins of its
 * FrameLayout from a SectionDivider. An adapter calls from() to create the holder, then bind() for
 * each item. bind changes the layout params already on the view, so both height and margins are
 * written on every bind; a recycled holder would otherwise keep the values from an earlier item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import payments.zomato.paymentkit.R

import paymentbinding.bindView

class SectionDividerViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val divider: FrameLayout by bindView(view, R.id.divider)

    companion object {
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.payments_divider, parent, false)
            return SectionDividerViewHolder(view)
        }
    }

    fun bind(sectionDivider: SectionDivider) {
        // The height comes from the matching DividerSize's own size value, written into the
        // existing params object.
        when (sectionDivider.size) {
            DividerSize.THIN -> divider.layoutParams.height = DividerSize.THIN.size
            DividerSize.REGULAR -> divider.layoutParams.height = DividerSize.REGULAR.size
            DividerSize.FAT -> divider.layoutParams.height = DividerSize.FAT.size
            else -> {
            }
        }

        // Null counts as false, so only an explicit true gets 12dp at both ends; otherwise the
        // margins are reset to 0dp, which clears margins left by a recycled item.
        if (sectionDivider.sideMargins == true) {
            (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
                marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp)
                // Assigning the same params object back makes the view request layout, which also
                // applies the height set above.
                divider.layoutParams = this
            }
        } else {
            (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.payments_0dp)
                marginEnd = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_0dp)
                divider.layoutParams = this
            }
        }
    }
}
