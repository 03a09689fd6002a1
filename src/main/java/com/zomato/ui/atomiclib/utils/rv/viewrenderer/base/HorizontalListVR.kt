/*
 * Renders a NestedListData item as a horizontally scrolling nested RecyclerView inside an outer
 * list. createViewHolder inflates the layout, finds the inner RecyclerView and gives it the pool
 * stored by setRecycledViewPool, so that pool must be set before holders are created. bindView
 * sends a one-time impression, resets fling and snap state, adds or removes a scroll listener
 * according to the data's flags, and then hands the data to the view holder. rebindView applies
 * partial-update payloads in order, letting the view holder edit its list and copying the holder's
 * returned items back into the data so both stay in step.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.PlaybackActiveData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpanCountData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * The renderers list is handed to every view holder to draw the inner items, and the listener
 * receives impression and interaction callbacks.
 */
open class HorizontalListVR(
    private val renderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>,
    private val listener: HorizontalListListener? = null,
    renderData: HorizontalRenderData? = null,
    dataHolder: TypedDataHolder<NestedSnippetContainer>? = null,
    private val scrollEnabled: Boolean? = null,
    clazz: Class<out NestedListData> = NestedListData::class.java
) : BindingViewRenderer<NestedListData, HorizontalListViewHolder>(clazz), RecyclerPoolAware {

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs.
     */
    interface HorizontalListListener {
        fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {}
        fun onHorizontalRVItemInteraction(interactionId: String?, data: NestedSnippetContainer?) {}

        fun onHorizontalRailImpression(horizontalRvData: NestedSnippetContainer, view: View?) {}
    }

    /**
     * Marker interface with no members.
     */
    interface HorizontalRenderData

    /**
     * Stays null until setRecycledViewPool is called, and is applied to each inner RecyclerView in
     * createViewHolder.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private var snapHelper: SnapHelper? = null

    /**
     * One renderer serves many holders, so these fields point at whichever holder was most
     * recently created or bound.
     */
    private var recyclerView: RecyclerView? = null
    private var currentItem: NestedListData? = null
    /**
     * Reset to -1 on every bind.
     */
    private var scrollPosition: Int = -1
    /**
     * A single listener instance is used by every bind, so removeOnScrollListener in bindView
     * removes the same object that addOnScrollListener added.
     */
    private val scrollListener = createScrollListener()

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onScrollEvent()
        }
    }

    // Scroll hook; currently does nothing.
    private fun onScrollEvent() {
    }

    private fun shouldAttachScrollListener() = false

    override fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        recycledViewPool = pool
    }

    override fun bindView(
        currentData: NestedListData,
        viewHolder: HorizontalListViewHolder?
    ) {
        super.bindView(currentData, viewHolder)
        currentItem = currentData
        // The flag is stored on the data, so rebinding the same data after its view is recycled
        // does not report the impression again.
        if (!currentData.isImpressionSent) {
            listener?.onHorizontalRailImpression(
                horizontalRvData = currentData,
                view = viewHolder?.itemView
            )
            currentData.isImpressionSent = true
        }
        // By default the holder's itemView is taken to be the RecyclerView itself; a subclass
        // whose layout wraps the list overrides getRecyclerView.
        recyclerView = getRecyclerView(viewHolder)
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so the old
        // one is cleared first; without a snap helper, a recycled view must not keep snapping from
        // an earlier bind.
        (recyclerView?.onFlingListener as? SnapHelper)?.attachToRecyclerView(null)
        recyclerView?.onFlingListener = null
        // When the data carries no snap helper, the list stays without one after the clearing
        // above.
        if (currentData.snapHelper != null) {
            snapHelper = currentData.snapHelper
            snapHelper?.attachToRecyclerView(recyclerView)
        }
        scrollPosition = -1
        // The attached flag on the data prevents adding the listener twice: with
        // needsScrollListener true and the flag already true, neither branch runs and the listener
        // stays in place.
        if (currentData.needsScrollListener && !currentData.isScrollListenerAttached) {
            currentData.isScrollListenerAttached = true
            recyclerView?.addOnScrollListener(scrollListener)
        } else if (!currentData.needsScrollListener) {
            currentData.isScrollListenerAttached = false
            recyclerView?.removeOnScrollListener(scrollListener)
        }
        // The holder binds last, so the inner list binds after snapping and scroll listening are
        // configured.
        viewHolder?.bind(currentData)
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflateItemView(inflater, parent)
        (item as? ViewGroup)?.setClipChildren(false)
        recyclerView = findRecyclerView(item)
        // Inner lists share the outer pool only if setRecycledViewPool ran before this call;
        // otherwise null is passed.
        recyclerView?.setRecycledViewPool(recycledViewPool)
        if (shouldAttachScrollListener()) {
            recyclerView?.addOnScrollListener(createScrollListener())
        }

        // dataHolder is passed as null here whatever was given to the constructor.
        return newViewHolder(
            itemView = item,
            renderers = renderers,
            dataHolder = null,
            listener = listener
        )
    }

    /**
     * Subclasses override this to supply their own HorizontalListViewHolder subtype.
     */
    protected open fun newViewHolder(
        itemView: View,
        renderers: MutableList<in BindingViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>,
        dataHolder: TypedDataHolder<NestedSnippetContainer>?,
        listener: HorizontalListListener?
    ): HorizontalListViewHolder {
        return HorizontalListViewHolder(itemView, renderers, dataHolder, listener)
    }

    open fun getRecyclerView(holder: HorizontalListViewHolder?): RecyclerView? {
        return holder?.itemView as? RecyclerView
    }

    // override if the view type in layout is different, or ids are different
    open fun findRecyclerView(view: View): RecyclerView? {
        return view.findViewById(com.zomato.ui.snippet.core.R.id.recycler_view)
    }

    open fun inflateItemView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return layoutInflater.inflate(
            com.zomato.ui.snippet.core.R.layout.layout_horizontal_list,
            parent,
            false
        )
    }

    /**
     * Payloads are handled in list order, and a payload matching no branch is skipped.
     */
    override fun rebindView(
        currentData: NestedListData,
        viewHolder: HorizontalListViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(currentData, viewHolder, payloads)
        payloads.forEach { p ->
            when (p) {
                is HorizontalVRPayload.ListPayload -> {
                    // addItems returns the holder's new item list, and the data's items are
                    // replaced with it so a later full bind sees the same items; if the data's
                    // items are null, nothing is copied.
                    viewHolder?.addItems(p.data, p.position)?.let { items ->
                        currentData.items?.clear()
                        currentData.items?.addAll(items)
                    }
                    // After a list insert, the inner list jumps to the insertion position.
                    viewHolder?.itemView
                        ?.findViewById<RecyclerView>(com.zomato.ui.snippet.core.R.id.recycler_view)
                        ?.scrollToPosition(p.position)
                }
                is HorizontalVRPayload.DataAtPositionPayload -> {
                    viewHolder?.addItem(p.data, p.position)?.let { items ->
                        currentData.items?.clear()
                        currentData.items?.addAll(items)
                    }
                }
                is HorizontalVRPayload.DataRefreshPayload -> {
                    // Removes the item at the given position and copies the holder's remaining
                    // items back into the data.
                    viewHolder?.removeItemAt(p.position)?.let { items ->
                        currentData.items?.clear()
                        currentData.items?.addAll(items)
                    }
                }
                is HorizontalVRPayload.UpdatePayload -> {
                    viewHolder?.notifyItemChanged(p.position, p.value)
                }
                is HorizontalVRPayload.PositionDataPayload -> {
                    viewHolder?.insertItemAt(p.position, p.data)
                }
                is HorizontalVRPayload.ScrollToPositionPayload -> {
                    (currentData.items?.size ?: 0).let { size ->
                        if (size != 0 && p.position in 0 until size) {
                            viewHolder?.itemView
                                ?.findViewById<RecyclerView>(com.zomato.ui.snippet.core.R.id.recycler_view)?.let { rv ->
                                    if (p.smooth) {
                                        rv.smoothScrollToPosition(p.position)
                                    } else {
                                        rv.scrollToPosition(p.position)
                                    }
                                }

                        }
                    }
                }
                is HorizontalVRPayload.SmoothScrollPayload -> {
                    viewHolder?.itemView
                        ?.findViewById<RecyclerView>(com.zomato.ui.snippet.core.R.id.recycler_view)?.apply {
                            // The position is used as the horizontal pixel distance and the offset
                            // as the duration; Int.MIN_VALUE is RecyclerView's undefined duration,
                            // so it chooses the duration itself.
                            this.smoothScrollBy(
                                p.position, 0,
                                DecelerateInterpolator(),
                                p.offset ?: Int.MIN_VALUE
                            )
                        }
                }
                is HorizontalVRPayload.ResetStatePayload -> {
                    // Scrolls back to the start and clears the saved scroll state, so a later bind
                    // does not restore the old position.
                    viewHolder?.itemView
                        ?.findViewById<RecyclerView>(com.zomato.ui.snippet.core.R.id.recycler_view)
                        ?.let { rv ->
                            ViewUtils.setScrollOffset(rv, 0)
                        }
                    currentData.scrollData.scrollState = null
                }
                is Lifecycle.State -> {
                    // RESUMED turns playback on, STARTED but not RESUMED turns it off, and any
                    // lower state leaves it unchanged.
                    if (p.isAtLeast(Lifecycle.State.RESUMED)) {
                        viewHolder?.setPlaybackActive(true)
                    } else if (p.isAtLeast(Lifecycle.State.STARTED)) {
                        viewHolder?.setPlaybackActive(false)
                    }
                }
                is PlaybackActiveData -> {
                    // Sets playback to the given active flag directly, without checking a
                    // lifecycle state.
                    viewHolder?.setPlaybackActive(p.isActive)
                }
                is HorizontalVRPayload.TextPayload -> {
                    viewHolder?.bindFooter(p.text)
                }
                is SpanCountData -> {
                    // Forwards the new span count to the holder's layout.
                    viewHolder?.updateSpanCount(p.spanCount)
                }
            }
        }

    }

    /**
     * Each subclass selects one branch in rebindView when it is passed as an update payload for
     * this item.
     */
    sealed class HorizontalVRPayload {
        class PositionDataPayload(
            val position: Int,
            val data: RecyclerItemData
        ) : HorizontalVRPayload()

        class ListPayload(
            val data: List<RecyclerItemData>,
            val position: Int
        ) : HorizontalVRPayload()

        /**
         * A null position is passed through to addItem unchanged.
         */
        class DataAtPositionPayload(
            val data: RecyclerItemData,
            val position: Int? = null
        ) : HorizontalVRPayload()

        class DataRefreshPayload(val position: Int) : HorizontalVRPayload()

        class EnableOrDisableScroll(
            val shouldEnable: Boolean = true
        ) : HorizontalVRPayload()

        /**
         * position is read as a pixel distance and offset as a duration in rebindView.
         */
        class SmoothScrollPayload(
            val position: Int,
            val offset: Int? = null
        ) : HorizontalVRPayload()

        class ScrollToPositionPayload(
            val position: Int,
            val smooth: Boolean = true
        ) : HorizontalVRPayload()

        class TextPayload(
            val text: TextData?
        ) : HorizontalVRPayload()

        class UpdatePayload(
            val position: Int,
            val value: Any? = null
        ) : HorizontalVRPayload()

        /**
         * A single object, because a reset needs no parameters.
         */
        object ResetStatePayload : HorizontalVRPayload()
    }
}
