/*
 * Renders GenericCartButtonData items as CheckoutButtonSnippetView rows and applies partial
 * updates without a full rebind. createViewHolder builds the view with the optional listener and
 * passes it as both item view and binder. rebindView lets the base class handle the payloads
 * first, then forwards each UpdateSnippet payload's fields to updateCheckoutButton on the existing
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericPaymentData

class CheckoutButtonSnippetType1VR(private val listener: CheckoutButtonSnippetView.CheckoutButtonSnippetListener? = null) : BaseViewRenderer<GenericCartButtonData>(GenericCartButtonData::class.java) {

    override fun rebindView(
        item: GenericCartButtonData,
        holder: ViewHolder<GenericCartButtonData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, so when several UpdateSnippet entries arrive
        // together, the last one sets the final button state; payloads of other types are ignored
        // here.
        payloads.forEach { payload ->
            when (payload) {
                is CheckoutButtonSnippetType1Payload -> {
                    if (payload is CheckoutButtonSnippetType1Payload.UpdateSnippet) {
                        (holder?.itemView as? CheckoutButtonSnippetView)?.updateCheckoutButton(
                            payload.enabled,
                            payload.paymentData,
                            payload.checkoutData,
                            payload.loading,
                            payload.showTimer,
                            payload.animate
                        )
                    }
                }
            }
        }
    }

    sealed class CheckoutButtonSnippetType1Payload {
        /**
         * Every field has a default, so a bare UpdateSnippet() yields a disabled, non-loading
         * button with no payment or checkout data, no timer and animation on.
         */
        class UpdateSnippet(
            val enabled: Boolean = false,
            val paymentData: GenericPaymentData? = null,
            val checkoutData: GenericCheckoutData? = null,
            val loading: Boolean = false,
            val showTimer: Boolean = false,
            val animate:Boolean = true
        ) : CheckoutButtonSnippetType1Payload()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<GenericCartButtonData> {
        val snippet = CheckoutButtonSnippetView(parent.context, listener = listener)
        return ViewHolder(snippet, snippet)
    }
}
