/*
 * The renderer makes one ZButtonViewHolder per ZButton it creates and passes each bind on to the
 * holder's bind. There the button's state is set afresh from the item every time.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/**
 * A list row of one button: the item's text on its colour, enabled unless the item is disabled
 * or loading; a click hands the item's action to the listener.
 */
class ZButtonItemVR(
    private val listener: ActionItemClickListener? = null
) : BindingViewRenderer<ZButtonItemData, ZButtonItemVR.ZButtonViewHolder>(ZButtonItemData::class.java) {

    override fun bindView(item: ZButtonItemData, holder: ZButtonViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ZButtonViewHolder {
        val button = ZButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ZButtonViewHolder(button, listener)
    }

    class ZButtonViewHolder(
        private val button: ZButton,
        private val listener: ActionItemClickListener?
    ) : RecyclerView.ViewHolder(button) {

        fun bind(item: ZButtonItemData) {
            ViewUtils2.setTextData(button, item.text)
            // When the colour can't be resolved, the button keeps the colour it had, which on a
            // recycled row is the previous item's.
            ViewUtils2.getColorFromData(button.context, item.buttonColor)?.let { button.setButtonColor(it) }
            // A null isEnabled counts as enabled: null and not loading gives an enabled button,
            // while true but loading gives a disabled one.
            button.isEnabled = item.isEnabled != false && !item.isLoading()
            // The listener is set again on each bind so a reused holder reports its current item.
            // isLoading is read when the click happens, not at bind time.
            button.setOnClickListener {
                item.action?.let { action -> listener?.onActionItemClicked(action, item.isLoading()) }
            }
        }
    }
}
