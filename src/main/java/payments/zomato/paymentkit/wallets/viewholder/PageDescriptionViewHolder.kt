/*
 * Shows a page description as a plain text row in a RecyclerView. from builds the holder around a
 * new PaymentsTextView without inflating a layout, and bind writes the description into it, adding
 * 12-dip horizontal padding and a grey text colour on every bind.
 */
package payments.zomato.paymentkit.wallets.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.wallets.model.PageDescription

class PageDescriptionViewHolder private constructor(val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun from(parent: ViewGroup): PageDescriptionViewHolder {
            return PageDescriptionViewHolder(PaymentsTextView(parent.context))
        }
    }

    fun bind(pageDescription: PageDescription) {
        // The check only allows the smart cast; a holder built by from always holds a
        // PaymentsTextView.
        if (view is PaymentsTextView) {
            view.apply {
                text = pageDescription.description
                setPadding(
                    resources.getDimensionPixelOffset(R.dimen.payments_twelve_dips),
                    0,
                    resources.getDimensionPixelOffset(R.dimen.payments_twelve_dips),
                    0
                )
                setTextColor(resources.getColor(R.color.payments_grey_600))
            }
        }
    }
}
