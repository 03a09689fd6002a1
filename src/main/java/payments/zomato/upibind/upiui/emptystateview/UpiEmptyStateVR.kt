/*
 * Builds a holder backed by a new UpiEmptyStateView whenever the list needs a view for an
 * UpiEmptyStateData row.
 */
package payments.zomato.upibind.upiui.emptystateview

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class UpiEmptyStateVR : BaseViewRenderer<UpiEmptyStateData>(UpiEmptyStateData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<UpiEmptyStateData> {
        val view = UpiEmptyStateView(parent.context)
        // The one view is passed as both BaseViewHolder arguments.
        return BaseViewHolder(view, view)
    }
}
