/*
 * Renders PaymentSnippetType4Data rows: each holder wraps a fresh PaymentSnippetType4View that
 * serves as both the view and the data binder.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class PaymentSnippetType4VR @JvmOverloads constructor(
    val interaction: PaymentSnippetType4View.PaymentSnippetType4Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<PaymentSnippetType4Data>(PaymentSnippetType4Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PaymentSnippetType4Data> {
        // The renderer's interaction is handed to every view it creates, so all rows report to one
        // listener.
        val view = PaymentSnippetType4View(parent.context, interaction = interaction)
        return ViewHolder(view, view)
    }
}
