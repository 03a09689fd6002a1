/*
 * Renders PaymentSnippetType5Data rows by wrapping a new PaymentSnippetType5View as both the
 * holder's view and its data binder.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PaymentSnippetType5VR @JvmOverloads constructor(
    val interaction: PaymentSnippetType5View.PaymentSnippetType5Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<PaymentSnippetType5Data>(PaymentSnippetType5Data::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<PaymentSnippetType5Data> {
        // Every view built by this renderer gets the same interaction, which may be null.
        val view = PaymentSnippetType5View(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
