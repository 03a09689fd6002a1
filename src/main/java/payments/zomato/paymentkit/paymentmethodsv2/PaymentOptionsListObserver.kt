/*
 * Pushes each new list of payment-method rows into the adapter through submitList. A null emission
 * is skipped, so the adapter keeps its current list.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodViewItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter

internal class PaymentOptionsListObserver<T>(private val adapter: PaymentOptionsAdapter) : Observer<List<PaymentMethodViewItem>> {
    override fun onChanged(list: List<PaymentMethodViewItem>?) {
        list?.let {
            adapter.submitList(it)
        }
    }
}
