/*
 * Renders a PillFilterData item as a horizontally scrolling HorizontalPillView in a recycler list.
 * createViewHolder builds a view, or takes one from HorizontalPillViewCache, and wires the pill
 * listener to it. bindView reports one rail impression per item, guarded by the item's isTracked
 * flag. rebindView applies partial-update payloads to the existing view without a full bind:
 * scroll to a position, insert or add a pill, or set the scroll position. The nested
 * HorizontalPillPayload types are the payloads this renderer accepts besides the shared scroll
 * payload.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import com.zomato.android.zcommons.filters.pills.data.PillFilterData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class HorizontalPillVR(
        private val pillListener: PillView.PillListener? = null,
        private val railListener: HorizontalListVR.HorizontalListListener? = null,
        private val reuseCachedView: Boolean? = false
) : BaseViewRenderer<PillFilterData>(PillFilterData::class.java) {

    override fun bindView(item: PillFilterData, holder: ViewHolder<PillFilterData>?) {
        super.bindView(item, holder)
        // isTracked is stored on the data item, not the view. Rebinding the same item after
        // scrolling does not fire again, but a new item instance with the flag unset does.
        if (!item.isTracked) {
            railListener?.onHorizontalRailImpression(item, null)
            item.isTracked = true
        }
    }

    override fun rebindView(
            item: PillFilterData,
            holder: ViewHolder<PillFilterData>?,
            payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order; payload types not matched below are ignored.
        payloads.forEach {
            when (it) {
                is HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload -> {
                    val size = item.horizontalListItems.size
                    // Out-of-range scrolls are skipped: with 5 items, position 5 or -1 is ignored,
                    // and an empty list ignores every position.
                    if (size != 0 && it.position in 0 until size) {
                        (holder?.itemView as? HorizontalPillView)?.scrollToPayload(it)
                    }
                }
                is HorizontalPillPayload.PositionedObjectPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.insertItem(
                            it.position,
                            it.payload as? PillRenderer.PillData
                    )
                }
                is HorizontalPillPayload.PositionedDataPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.addItem(
                            it.position,
                            it.universalRvData as? PillRenderer.PillData
                    )
                }
                is HorizontalPillPayload.PositionPayload -> {
                    (holder?.itemView as? HorizontalPillView)?.setScrollPosition(it.position)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<PillFilterData> {
        // Only an explicit true turns reuse on; a null reuseCachedView behaves like false. When
        // the cache returns null, a fresh view is built instead.
        val view: HorizontalPillView = if (reuseCachedView == true) {
            HorizontalPillViewCache.obtain()
                    ?: HorizontalPillView(parent.context, listener = pillListener)
        } else {
            HorizontalPillView(parent.context, listener = pillListener)
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // This is set again even though a freshly built view already got the listener in its
        // constructor. A cached view, built earlier with possibly another listener, then reports
        // to this renderer's listener.
        view.listener = pillListener
        return ViewHolder(view, view)
    }

  /**
   * These payloads are handled by rebindView with safe casts to PillData. A payload whose object
   * or data is not a PillData reaches the view as null.
   */
  sealed class HorizontalPillPayload {
    class PositionedDataPayload(val position: Int, val universalRvData: RecyclerItemData) : HorizontalPillPayload()
    class PositionedObjectPayload(val position: Int, val payload: Any? = null) : HorizontalPillPayload()
    class PositionPayload(val position: Int) : HorizontalPillPayload()
  }
}
