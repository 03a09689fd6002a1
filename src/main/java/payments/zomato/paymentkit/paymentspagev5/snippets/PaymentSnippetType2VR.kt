/*
 * Renders PaymentSnippetType2Data rows, a subclass of the type 1 data. The renderer is keyed on
 * the subclass, and each holder wraps a new PaymentSnippetType2View.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PaymentSnippetType2VR(
    val interaction: PaymentSnippetType2View.PaymentSnippetType2Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<PaymentSnippetType2Data>(PaymentSnippetType2Data::class.java, viewType) {

    /**
     * The new view is passed as both arguments to ViewHolder. Each view gets this renderer's
     * interaction, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<PaymentSnippetType2Data> {
        val view = PaymentSnippetType2View(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
