/*
 * Builds one FormButtonView per row, full width with its height wrapping its content, and passes
 * taps to the given interaction. A full bind hands the whole item to setData. A partial rebind
 * runs each payload in the order it arrives.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.atoms.FormButtonView
import com.zomato.chatsdk.chatuikit.rv.data.ButtonItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSingleViewRenderer

/** Shows a button input's row; TEXT redraws its error, UPDATE its button. */
class ButtonRenderer(private val interaction: FormButtonView.ButtonInteraction?) :
    BaseSingleViewRenderer<ButtonItemData, ButtonRenderer.Holder>(ButtonItemData::class.java) {

    enum class Payload { TEXT, UPDATE }

    class Holder(val view: FormButtonView) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): Holder =
        Holder(FormButtonView(parent.context, interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: ButtonItemData, holder: Holder) = holder.view.setData(item)

    /**
     * Payloads run in list order, so [TEXT, UPDATE] calls updateText and then setData. Any payload
     * other than the two enum values matches no branch and does nothing. A null holder turns every
     * step into a no-op.
     */
    override fun rebindView(item: ButtonItemData, holder: Holder?, payloads: List<Any>) {
        payloads.forEach {
            when (it) {
                Payload.TEXT -> holder?.view?.updateText(item)
                Payload.UPDATE -> holder?.view?.setData(item)
            }
        }
    }
}
