package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/** Hears the taps on info rail items. */
interface InfoRailType4Listener {
    fun onInfoRailType4Clicked(actionItemData: ActionItemData?)
}

/**
 * Shows an info rail item, whose data holds only its actions: a tap hands its click action to the
 * listener.
 */
class InfoRailType4VR(
    private val listener: InfoRailType4Listener? = null,
    viewType: Int = 1
) : BaseViewRenderer<InfoRailType4Data>(InfoRailType4Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InfoRailType4Data> =
        ViewHolder(FrameLayout(parent.context))

    override fun bindView(item: InfoRailType4Data, holder: ViewHolder<InfoRailType4Data>?) {
        super.bindView(item, holder)
        holder?.itemView?.setOnClickListener { listener?.onInfoRailType4Clicked(item.clickAction) }
    }
}
