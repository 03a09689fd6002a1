/*
 * Renders CartItemSnippetDataType1 items in a recycler list, using an AeroBarDao built with the
 * renderer's optional stepper listener as each row.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class CartItemSnippetType1VR(
    private val stepperListener: AeroBarDao.StepperListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<CartItemSnippetDataType1>(
    CartItemSnippetDataType1::class.java, viewType) {


    override fun rebindView(
        item: CartItemSnippetDataType1,
        holder: ViewHolder<CartItemSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The base call has already seen the full list. Only CartOrderItemStepperPayload entries
        // are forwarded to the row, and a null holder or a row that is not an AeroBarDao is
        // skipped.
        payloads.forEach {
            if (it is CartOrderItemStepperPayload) {
                (holder?.itemView as? AeroBarDao)?.handleStepperPayload(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<CartItemSnippetDataType1> {
        val view = AeroBarDao(parent.context, stepperListener = stepperListener)
        // The same AeroBarDao object goes in as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}
