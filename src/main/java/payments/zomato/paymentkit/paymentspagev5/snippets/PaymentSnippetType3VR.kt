/*
 * Recycler view renderer for PaymentSnippetType3Data items; every holder it creates shares the one
 * interaction passed in here.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class PaymentSnippetType3VR(
    val interaction: PaymentSnippetType3View.PaymentSnippetType3Interaction? = null,
    viewType: Int = 1) :
    BaseViewRenderer<PaymentSnippetType3Data>(PaymentSnippetType3Data::class.java, viewType) {

    /**
     * Builds a new view from the parent's context and wraps it as both the holder's item view and
     * its data consumer.
     */
    override fun createViewHolder(parent: ViewGroup) =
        PaymentSnippetType3View(parent.context, interaction = interaction).run {
            ViewHolder(this, this)
        }
}
