/*
 * Renders PaymentSnippetType1Data rows in the atomic library's recycler. The renderer is keyed on
 * that data class and view type, and each holder wraps a new PaymentSnippetType1View.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PaymentSnippetType1VR(
    val interaction: PaymentSnippetType1View.PaymentSnippetType1Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<PaymentSnippetType1Data>(PaymentSnippetType1Data::class.java, viewType) {

    /**
     * The new view is passed as both arguments to ViewHolder. Each view gets this renderer's
     * interaction, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<PaymentSnippetType1Data> {
        val view = PaymentSnippetType1View(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
