/*
 * Registers PaymentSnippetType6Data with the recycler framework and creates a
 * PaymentSnippetType6View for each holder.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PaymentSnippetType6VR(
    val interaction: PaymentSnippetType6View.PaymentSnippetType6Interaction? = null,
    type: Int = 1
) : BaseViewRenderer<PaymentSnippetType6Data>(
    PaymentSnippetType6Data::class.java,
    type
) {
    /**
     * Each holder gets a new view, and all of them share this renderer's single interaction.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<PaymentSnippetType6Data> {
        val view = PaymentSnippetType6View(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
