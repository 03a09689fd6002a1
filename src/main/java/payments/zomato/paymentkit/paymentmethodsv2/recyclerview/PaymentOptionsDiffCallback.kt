/*
 * Tells ListAdapter how two PaymentMethodViewItem lists differ. Items are the same row when their
 * ids match, and they are unchanged when the data-class wrappers are equal, which here means the
 * wrapped models are equal.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

class PaymentOptionsDiffCallback : DiffUtil.ItemCallback<PaymentMethodViewItem>() {

    override fun areItemsTheSame(
        oldItem: PaymentMethodViewItem,
        newItem: PaymentMethodViewItem,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: PaymentMethodViewItem,
        newItem: PaymentMethodViewItem,
    ): Boolean {
        return oldItem == newItem
    }

}
