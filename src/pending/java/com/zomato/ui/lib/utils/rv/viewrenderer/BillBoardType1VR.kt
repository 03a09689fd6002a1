/*
 * Renders billboard rows as BillBoardType1View. bindView sizes each row either at a fixed height
 * derived from the screen width or at wrap-content height. rebindView forwards each partial-update
 * payload to the view by type. The holder relays window attach and detach calls to the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.data.StatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.BillBoardType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1View

class BillBoardType1VR(
    private val interaction: BillBoardType1View.Interaction? = null
) : BaseViewRenderer<BillBoardType1Data>(BillBoardType1Data::class.java) {

    /**
     * This is the width-to-height ratio. On a screen 1080 px wide, the row height is 1080 / 1.8 =
     * 600 px.
     */
    private val aspectRatio = 1.8f

    override fun bindView(item: BillBoardType1Data, holder: ViewHolder<BillBoardType1Data>?) {
        super.bindView(item, holder)
        val context = holder?.itemView?.context
        val height = if (holder != null && context != null) {
            (ViewUtils2.screenWidth(context) / aspectRatio).toInt()
        } else {
            null
        }
        // New ViewGroup.LayoutParams replace the view's existing ones on every bind, so earlier
        // params set on the itemView are not kept. When shouldUseAspectRatio is true but no height
        // could be computed, the value assigned is null.
        holder?.itemView?.layoutParams = (
                if (item.shouldUseAspectRatio) {
                    height?.let {
                        ViewGroup.LayoutParams(MATCH_PARENT, it)
                    }
                } else {
                    ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
    }

    override fun rebindView(item: BillBoardType1Data, holder: ViewHolder<BillBoardType1Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Every payload in the list is applied in order. Types other than the four handled here
        // are ignored, and nothing happens when the itemView isn't a BillBoardType1View.
        payloads.forEach { payload ->
            (holder?.itemView as? BillBoardType1View)?.let { view ->
                if (payload is ToggleButtonPayload) {
                    view.bindToggle(payload)
                } else if (payload is Lifecycle.b_2) {
                    view.onLifecycleStateChanged(payload)
                } else if (payload is StatePayload) {
                    view.updateState(payload.state)
                } else if (payload is MuteVideoPayload) {
                    view.setSoundState(payload.isMuted)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<BillBoardType1Data> {
        val context = parent.context
        val view = BillBoardType1View(context, interaction = interaction)
        // The anonymous holder also implements WindowAttachmentListener, so callers of that
        // listener reach the view's attach and detach handlers.
        return object : ViewHolder<BillBoardType1Data>(view), WindowAttachmentListener {

            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }
}
