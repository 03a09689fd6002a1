/*
 * Displays a chat conversation as a RecyclerView whose rows come from a UniversalAdapter built in
 * initialize(), which then calls setupRecyclerView() to wire the grid layout manager, decorations,
 * scroll and layout listeners, diff callback and swipe handling; until initialize() runs, adapter
 * is null and most methods do nothing or return empty results. Most public mutators find a message
 * by messageId or internalMessageId, change that live object in place, then call notifyItemChanged
 * with a payload so only part of the row rebinds. The fields unseenCount, pendingScrollPosition,
 * stickToBottom and scrollAccumulator are shared between the scroll listener and the insert paths.
 * Together they decide whether new bubbles scroll into view or raise the unseen count reported
 * through Interaction. Inserts, visibility changes and tail fixes are posted to the view's queue
 * so they run after the current layout or insertion.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.ChatDrawables
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.data.ActionBubble
import com.zomato.chatsdk.chatuikit.data.AudioMessage
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatDataItem
import com.zomato.chatsdk.chatuikit.data.ChatDataKind
import com.zomato.chatsdk.chatuikit.data.ChatDataState
import com.zomato.chatsdk.chatuikit.data.ChatImageMessage
import com.zomato.chatsdk.chatuikit.data.ChatItem2
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.ImageBubble
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageMessage
import com.zomato.chatsdk.chatuikit.data.JourneyMessageUpdate
import com.zomato.chatsdk.chatuikit.data.MediaListMessage
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate
import com.zomato.chatsdk.chatuikit.data.OptionsMessage
import com.zomato.chatsdk.chatuikit.data.PaginationLoader
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.TypingBubble
import com.zomato.chatsdk.chatuikit.data.UpdatableMessage
import com.zomato.chatsdk.chatuikit.data.UpdatePayload
import com.zomato.chatsdk.chatuikit.data.ZiaMessage
import com.zomato.chatsdk.chatuikit.data.ZiaQuestionMessage
import com.zomato.chatsdk.chatuikit.helpers.AdapterFactory
import com.zomato.chatsdk.chatuikit.helpers.ChatAdapterHelper
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.helpers.SwipeDecorator
import com.zomato.chatsdk.chatuikit.helpers.performSwipeFeedback
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.rv.renderers.AttachmentRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.FileRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.MediaListRenderer
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatWindowInteraction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitledItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.LifecycleAware
import com.zomato.ui.atomiclib.utils.betterSmoothScrollToPosition
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.scrollToItem
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.ChatDecoration
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min

class ChatWindow @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: Interaction? = null,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * This private field is separate from the adapter RecyclerView itself holds. It shadows the
     * inherited property inside this class, which is why setupRecyclerView() hands it over through
     * an explicit setAdapter call.
     */
    private var adapter: UniversalAdapter? = null
    /**
     * Index of the first bubble added while the list was at the bottom. Later non-paging adds
     * leave it unchanged, so they keep scrolling to that first new bubble. A touch or a paging add
     * resets it to null.
     */
    private var pendingScrollPosition: Int? = null
    /**
     * Counts RECEIVER bubbles that arrived while the list was scrolled away from the bottom, plus
     * counts passed to replaceItems while paging. It is reset to 0 by scrollTo() or by reaching
     * the bottom in onScrolled.
     */
    private var unseenCount = 0
    /**
     * Recomputed on every onScrolled and starts true, so isAtBottom() reports true before the user
     * has scrolled at all.
     */
    private var stickToBottom: Boolean = true
    /**
     * Callbacks to the host screen. The two Boolean queries are asked again every time
     * ItemTouchHelper requests movement flags for a row, so their answers can change at runtime.
     */
    interface Interaction {
        fun onReachedTop()
        fun onUnseenCountChanged(count: Int)
        fun onSwipeLeft(message: BaseMessage)
        fun onSwipeRight(message: BaseMessage)
        fun onLoadMoreVisibility(isVisible: Boolean)
        fun onUserScrollStart()
        fun isSwipeEnabledForSender(): Boolean
        fun isReplyEnabled(): Boolean
    }

    /**
     * Decides how adapter list updates are animated: the item check governs identity and the
     * content check governs whether a matched row rebinds.
     */
    inner class MessageDiffCallback() :
        UniversalDiffCallback<RecyclerItemData>() {
        /**
         * For two BaseMessages, identity means equal timestamps. If delivery status, stateData or
         * contentData differ, takeUnless yields null and the elvis gives false, so the pair is
         * treated as a different item. For example, equal timestamps with SENDING versus SENT
         * gives false. Any other pairing returns true, leaving the outcome to isSameContent.
         */
        override fun isSameItem(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            when {
                oldItem is BaseMessage && newItem is BaseMessage -> {
                    return (oldItem.timestamp == newItem.timestamp)
                        .takeUnless {
                            oldItem.deliveryStatus != newItem.deliveryStatus ||
                                oldItem.stateData != newItem.stateData ||
                                oldItem.contentData != newItem.contentData
                        } ?: false
                }
            }

            return true
        }

        /**
         * The MessageContentUpdate check comes first, so an item that is also a TitledItem is
         * compared by messageId only. The TitledItem branch casts both sides to Identifiable, so a
         * TitledItem that does not implement Identifiable throws ClassCastException here.
         * Everything else falls back to equals().
         */
        override fun isSameContent(
            oldItem: RecyclerItemData,
            newItem: RecyclerItemData
        ): Boolean {
            when {
                oldItem is MessageContentUpdate
                    && newItem is MessageContentUpdate -> {
                    return oldItem.messageId == newItem.messageId
                }
                oldItem is TitledItem
                    && newItem is TitledItem -> {
                    return (oldItem as Identifiable).id == (newItem as Identifiable).id
                        && oldItem.title == newItem.title
                }
            }

            return oldItem == newItem
        }
    }

    /**
     * Lets the grid layout manager read the data at a position to resolve its span layout config.
     * It returns null when the adapter is missing or the item is not RecyclerItemData.
     */
    class SpanItemProvider(
        private val window: ChatWindow
    ) : SpanLayoutConfigGridLayoutManager.ItemProvider {
        override fun getItemAtPosition(i: Int): Any? = window.adapter?.getItem(i) as? RecyclerItemData
    }

    /**
     * Jumps to position 0 without animation. showPaginationLoader calls it after putting the
     * loader at index 0.
     */
    private fun scrollToTop() {
        this@ChatWindow.scrollToPosition(0)
    }

    /**
     * Targets the last index: with 10 items, position 9. An empty or missing adapter returns
     * before any callback fires. ScrollType.NONE and any other unlisted value jump instantly.
     */
    fun scrollTo(scrollType: ScrollType = ScrollType.NONE) {
        val position = (adapter?.itemCount ?: 0) - 1
        if (position < 0) return
        when (scrollType) {
            ScrollType.SMOOTH -> {
                smoothScrollToPosition(position)
            }

            ScrollType.BETTER_SMOOTH -> {
                betterSmoothScrollToPosition(position)
            }

            else -> {
                scrollToPosition(position)
            }
        }
        // Reaching the end counts as having seen everything. The listener is told only when the
        // count was non-zero, but load-more visibility is hidden on every successful call.
        if (unseenCount > 0) {
            unseenCount = 0
            interaction?.onUnseenCountChanged(0)
        }
        interaction?.onLoadMoreVisibility(false)
    }

    /**
     * Side padding is always DimenRes.sidePadding. Bottom padding uses the given dimen only when
     * isSpaced is true, and DimenRes.defaultBottomSpacing otherwise.
     */
    fun applyLayoutConfig(
        isSpaced: Boolean, dimenRes: Int = DimenRes.bottomSpacing
    ) {
        val layoutConfigData = LayoutConfigData(
            paddingStart = DimenRes.sidePadding,
            paddingEnd = DimenRes.sidePadding,
            paddingBottom = if (isSpaced) dimenRes else DimenRes.defaultBottomSpacing,
        )
        setLayoutConfig(layoutConfigData)
    }

    /**
     * Only the listed data classes can be copied with new timeData. Any other type returns null
     * and leaves the list untouched. On success the copy replaces index i directly in the
     * adapter's backing list, and a payload-free notifyItemChanged rebinds the whole row.
     */
    private fun replaceBubble(
        i: Int,
        bubble: BaseMessage,
        data: TextData
    ): ChatDataItem? {
        val updatedBubble: ChatDataItem? = when (bubble) {
            is ChatDataKind -> bubble.copy(timeData = data)
            is ChatDataState -> bubble.copy(timeData = data)
            is ChatImageMessage -> bubble.copy(timeData = data)
            is ImageBubbleData -> bubble.copy(timeData = data)
            is ChatItemData -> bubble.copy(timeData = data)
            is ActionBubble -> bubble.copy(timeData = data)
            else -> null
        }
        updatedBubble?.let {
            adapter?.getItems()?.set(i, it as RecyclerItemData)
            adapter?.notifyItemChanged(i)
        }
        return updatedBubble
    }

    /**
     * Needs the adapter already created. The swipe decorator and diff callback are skipped when it
     * is null, and it is passed to the ChatAdapterHelper as it is at this point.
     */
    private fun setupRecyclerView() {
        applyLayoutConfig(false)
        val finalContext = context
        // Four spans per row. SpanItemProvider gives the manager each item's data so it can pick
        // that item's span size. Turning off predictive item animations removes RecyclerView's
        // pre-layout pass for change animations.
        layoutManager =
            object : SpanLayoutConfigGridLayoutManager(
                finalContext,
                spanCount = 4,
                itemProvider = SpanItemProvider(this@ChatWindow)
            ) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }.apply {
                isItemPrefetchEnabled = true
            }

        // The helper holds the context weakly and the adapter directly. ChatDecoration receives
        // the bottom spacing converted to pixels and the resolved decoration colour.
        val adapterHelper = ChatAdapterHelper(WeakReference(context), adapter)
        val resourceResolver = ResourceResolver
        addItemDecoration(
            ChatDecoration(
                adapterHelper,
                resources.getDimensionPixelOffset(DimenRes.bottomSpacing),
                resourceResolver.getColor(context, ColorRes.decorationColor),
                context
            )
        )

        val swipeDecorator = adapter?.let { helper ->
            val spacing = resourceResolver.getDimen(DimenRes.swipeSpacing)
            SwipeDecorator(spacing, helper)
        }
        swipeDecorator?.let { addItemDecoration(SpacingItemDecoration(it)) }
        // yDiff is positive when the bottom edge moves up as the view shrinks: bottom 2000 to 1400
        // gives 600. scrollByDelta then scrolls content up by that amount so the rows near the
        // bottom stay in view. It is posted so the scroll runs after the current layout pass.
        addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val yDiff = oldBottom - bottom
            if (abs(yDiff) > 0) post { scrollByDelta(yDiff) }
        }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // lastState follows RecyclerView scroll states. It is non-idle from the first drag or
            // settle until the next IDLE, and onScrolled uses it to decide when to accumulate dy.
            private val lastState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // From IDLE this jumps straight to the new state. The branches below handle
                // DRAGGING to SETTLING and any moving state to IDLE. A drag that begins while
                // settling leaves it at SETTLING, which still counts as moving.
                lastState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!lastState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                            lastState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        interaction?.onUserScrollStart()
                        lastState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        lastState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                    }
                }

                // Load-more logic only applies when half the item count exceeds pageSize, i.e.
                // more than 40 items. For example, with 60 items the threshold is 30: if the last
                // visible position is below 30, the list is not at the bottom and nothing is
                // unseen, visibility is set true. During SETTLING the true case sends nothing at
                // all.
                val additionalItems = 0.5 * (adapter?.itemCount ?: 0)
                if (additionalItems <= pageSize) {
                    interaction?.onLoadMoreVisibility(false)
                    return
                }
                // If the layout manager is not a LinearLayoutManager, lastVisiblePosition falls
                // back to itemCount, which can never be below half of itemCount, so the else
                // branch hides the control.
                val recyclerViewManager = recyclerView.layoutManager as? LinearLayoutManager
                val lastVisiblePosition =
                    recyclerViewManager?.findLastVisibleItemPosition() ?: (adapter?.itemCount ?: 0)
                if (lastVisiblePosition < additionalItems && !isAtBottom() && unseenCount < 1) {
                    if (RecyclerView.SCROLL_STATE_SETTLING != newState) {
                        interaction?.onLoadMoreVisibility(true)
                    }
                } else {
                    interaction?.onLoadMoreVisibility(false)
                }
            }

            // While a scroll is in motion, dy is summed, but the sum is reset to 0 as soon as it
            // turns positive. It therefore holds only net upward movement: -30 then -20 gives -50,
            // and a following +70 resets it to 0.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (lastState.get() != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollAccumulator.getAndAdd(dy)
                    if (scrollAccumulator.get() > 0) {
                        scrollAccumulator.set(0)
                    }
                }
                // Fires on every onScrolled callback while the list cannot scroll further up, so
                // the host may receive it repeatedly.
                if (isAtTop()) interaction?.onReachedTop()
                if (isAtBottom() && unseenCount > 0) {
                    unseenCount = 0
                    interaction?.onUnseenCountChanged(0)
                }

                // The list counts as near the bottom when the last visible position plus
                // scrollOffset reaches itemCount. With 100 items, last visible 95 gives 100 >=
                // 100, which is true; 94 gives false. An empty list is never near the bottom.
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                val itemCount = manager?.itemCount ?: 0
                val lastVisible = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
                val isNearBottom = (lastVisible + scrollOffset) >= itemCount
                stickToBottom = itemCount > 0 && isNearBottom
            }
        })
        // The diff callback is set before the adapter is attached so the first updateItems already
        // uses it.
        adapter?.setDiffCallback(MessageDiffCallback())
        this@ChatWindow.setAdapter(this@ChatWindow.adapter)
        this@ChatWindow.attachSwipeToReply()
        // Any touch cancels the pending auto-scroll target, so later inserts fall back to their
        // own index. Returning false leaves the event to RecyclerView's normal scrolling.
        this.setOnTouchListener(View.OnTouchListener { view, motionEvent: MotionEvent? ->
            clearPendingScroll()
            return@OnTouchListener false
        })
    }

    /**
     * Posted from the layout listener, so it checks attachment first. When the view grew (yDiff <=
     * 0) and the accumulated upward scroll is smaller in magnitude than the growth, it scrolls
     * back by that accumulated amount instead of the full delta. For example, yDiff -600 with
     * accumulator -100 gives scrollBy(0, -100), while an accumulator of -800 gives scrollBy(0,
     * -600).
     */
    private fun scrollByDelta(yDiff: Int) {
        if (!isAttachedToWindow) return

        if (yDiff <= 0 && abs(scrollAccumulator.get()) < abs(yDiff)) {
            this@ChatWindow.scrollBy(0, scrollAccumulator.get())
        } else {
            this@ChatWindow.scrollBy(0, yDiff)
        }
    }

    /**
     * Defers applyTailMargin to a later turn of the view's message queue, with the list and index
     * captured at call time.
     */
    private fun postTailMargin(
        e: ChatItem2?,
        i: Int,
        list: List<RecyclerItemData>
    ) {
        this@ChatWindow.post {
            applyTailMargin(list, e, i)
        }
    }

    /**
     * Only runs when the batch holds a ChatItem2 and its last one is a BaseMessage, and e is also
     * a BaseMessage. The bubble before the insert point loses its tail. It gets a top margin when
     * the batch has several items or its sender differs from the last new ChatItem2's sender: a
     * single new bubble from a different sender gives hasTail false and hasTopMargin true. The
     * payload keeps the rebind limited to tail and margin.
     */
    private fun applyTailMargin(
        list: List<RecyclerItemData>,
        e: ChatItem2?,
        i: Int
    ) {
        val hasMultipleBubbles = list.size > 1
        val tempItem = list.findLast { it is ChatItem2 } as? BaseMessage

        tempItem?.let {
            (e as? BaseMessage)?.let { currentTailItem ->
                currentTailItem.hasTail = false
                currentTailItem.hasTopMargin = hasMultipleBubbles || currentTailItem.sender != tempItem.sender
                adapter?.notifyItemChanged(i, UpdatePayload.UPDATE_TAIL_AND_MARGIN)
            }
        }
    }

    companion object {
        /**
         * Compared against half the item count in the scroll listener, so load-more visibility is
         * considered only above 40 items.
         */
        val pageSize = 20
    }

    /**
     * Net upward scroll collected by onScrolled and read by scrollByDelta. It starts at 0 and is
     * reset whenever it turns positive, so it is never above 0.
     */
    private val scrollAccumulator: AtomicInteger = AtomicInteger(0)
    /**
     * Number of positions from the end within which the list still counts as at the bottom (see
     * stickToBottom).
     */
    private val scrollOffset: Int = 5
    /**
     * Only a ZiaMessage gets its options visibility changed, set true exactly when update is
     * VISIBLE. The update value itself is sent as the payload for any message found, whatever its
     * type.
     */
    private fun applyVisibility(
        internalMessageId: String,
        update: JourneyMessageUpdate
    ) {
        findMessageByInternalId(internalMessageId)?.let {
            val ziaMessage = it.second as? ZiaMessage
            ziaMessage?.optionsState?.isVisible = (
                update == JourneyMessageUpdate.VISIBLE
            )
            adapter?.notifyItemChanged(it.first, update)
            return
        }
    }

    /**
     * Posted so the lookup runs after inserts that were posted earlier on the same queue.
     */
    fun setMessageVisibility(internalMessageId: String, visibility: JourneyMessageUpdate) {
        this@ChatWindow.post {
            applyVisibility(internalMessageId, visibility)
        }
    }

    /**
     * Walks from newest to oldest, collecting FAILED ChatItemData until the second RECEIVER
     * message is reached, then reverses the result to oldest-first. For example, items R1,
     * a(failed), R2, b(failed), c give [a, b]: b and a are collected, R2 counts 1 and R1 counts 2.
     * Items that are not ChatItemData are ignored for both counting and collecting.
     */
    fun getFailedMessages(): List<ChatItemData> {
        val failedMessages = mutableListOf<ChatItemData>()
        var receiverCount = 0
        adapter?.let { recentAdapter ->
            for (i in recentAdapter.itemCount downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? ChatItemData)?.let { chatItem ->
                    val status = chatItem.sender?.type
                    if (status == SenderType.RECEIVER) {
                        receiverCount++
                        if (receiverCount >= 2) return failedMessages.reversed()
                        return@let
                    }
                    if (chatItem.deliveryStatus == DeliveryStatus2.FAILED) failedMessages.add(chatItem)
                }
            }
        }
        return failedMessages.reversed()
    }

    fun getInteraction(): Interaction? = interaction

    /**
     * Newest ZiaMessage in the list, or null when there is none or no adapter.
     */
    fun getLastZiaMessage(): ZiaMessage? {
        adapter?.let { recentAdapter ->
            for (i in (recentAdapter.itemCount-1) downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? ZiaMessage)?.let {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Same backward search as getLastZiaMessage, returning the found message's internalMessageId.
     */
    fun getLastZiaMessageQuestionId(): String? {
        adapter?.let { recentAdapter ->
            for (i in (recentAdapter.itemCount-1) downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? ZiaMessage)?.let {
                    return it.internalMessageId
                }
            }
        }
        return null
    }

    /**
     * Scanning from newest, the first RECEIVER BaseMessage decides the result: its
     * internalMessageId if it is a ZiaQuestionMessage, otherwise null. An OptionsMessage met
     * before any receiver message also gives null. Because the receiver check runs first at each
     * index, an item that is both returns through that check.
     */
    fun getLastZiaMessageReceivedQuestionId(): String? {
        adapter?.let { recentAdapter ->
            for (i in recentAdapter.itemCount downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? BaseMessage)?.let { chatItem ->
                    if (chatItem.sender?.type == SenderType.RECEIVER) {
                        return (chatItem as? ZiaQuestionMessage)?.internalMessageId
                    }
                }
                val message2 = recentAdapter.getItem(i) as? RecyclerItemData
                if (message2 is OptionsMessage) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * Walks the adapter's list backwards with a ListIterator started at its size and returns the
     * newest ZiaMessage whose options are visible. The hard cast means any list entry that is not
     * RecyclerItemData throws.
     */
    fun getLastZiaMessageWithVisibleOptions(): RecyclerItemData? {
        return adapter
            ?.getItems()
            ?.listIterator(adapter?.getItems()?.size?:0) // 1. Start at the end
            ?.let { iterator ->
            // 2. Iterate backwards using .previous()
            while (iterator.hasPrevious()) {
                val item = iterator.previous() as RecyclerItemData

                val ziaMessage = item as? ZiaMessage

                if (ziaMessage?.optionsState?.isVisible == true) {
                    return@let item
                }
            }
            null
        }
    }

    /**
     * True only when index 0 holds the PaginationLoader, which is where showPaginationLoader puts
     * it.
     */
    fun getPaginationLoaderVisibility(): Boolean {
        val paginationView = adapter?.getItem(0) as? RecyclerItemData
        return paginationView is PaginationLoader
    }

    fun getUniversalAdapter(): UniversalAdapter? {
        return adapter
    }

    /**
     * isPaging becomes shouldScrollToPosition in addBubblesInternal. The work is posted so it runs
     * after any pending layout.
     */
    fun addBubbles(bubbles: List<RecyclerItemData>,isPaging: Boolean) {
        this@ChatWindow.post {
            addBubblesInternal(bubbles, isPaging)
        }
    }

    /**
     * Inserts above a trailing typing bubble. At the bottom or when paging, it inserts and then
     * scrolls. Otherwise it inserts without scrolling and adds the batch's RECEIVER bubbles to
     * unseenCount.
     */
    private fun addBubblesInternal(
        list: List<RecyclerItemData>,
        shouldScrollToPosition: Boolean
    ) {
        val i = getBubbleAddPosition()
        // previousItem is just before the insert point. Its tail and margin are fixed in a posted
        // call, after the insertion below has gone through.
        val previousItem = adapter?.getItem(i - 1) as? RecyclerItemData
        postTailMargin(previousItem as? ChatItem2, i - 1, list)
        // Example: at the bottom with 10 items and no typing bubble, a batch of 2 gets i = 10,
        // pendingScrollPosition = 10, and scrolls there. A second batch before any touch gets i =
        // 12 but still scrolls to 10. A paging batch clears the pending value and scrolls to its
        // own index.
        if (isAtBottom() || shouldScrollToPosition) {
            adapter?.addItems(list, i)
            if (shouldScrollToPosition) {
                clearPendingScroll()
            } else if (pendingScrollPosition == null) {
                pendingScrollPosition = i
            }
            this@ChatWindow.post {
                scrollToPending(i)
            }
        } else {
            adapter?.addItems(list, i)
            // Only RECEIVER bubbles are counted, so the user's own messages do not raise the
            // unseen count. The listener receives the running total, not the batch count.
            list.forEach {
                if ((it as? BaseMessage)?.sender?.type == SenderType.RECEIVER) {
                    unseenCount++
                }
            }
            interaction?.onUnseenCountChanged(unseenCount)
        }
    }

    /**
     * Prefers the stored pending position over the index of the batch that scheduled this call.
     */
    private fun scrollToPending(
        i: Int
    ) {
        if (!isAttachedToWindow) return
        this@ChatWindow.scrollToItem((pendingScrollPosition ?: i))
    }

    /**
     * With no pending position it smooth-scrolls to the last item, which also clears unseenCount
     * and hides load-more.
     */
    private fun scrollToPendingOrBottom() {
        if (!isAttachedToWindow) return
        pendingScrollPosition?.let {
            this@ChatWindow.scrollToItem(it)
        } ?: run {
            scrollTo(ScrollType.SMOOTH)
        }
    }

    /**
     * With 8 items and a typing bubble at index 7, this returns 7, so new bubbles go in above the
     * typing bubble and it stays last.
     */
    private fun getBubbleAddPosition(): Int {
        return if (hasTypingBubble()) {
            adapter?.itemCount?.minus(1) ?: 0
        } else {
            adapter?.itemCount ?: 0
        }
    }

    /**
     * At most one typing bubble is shown, appended at the end. The scroll is posted, and only when
     * the list counts as at the bottom.
     */
    fun showTypingBubble(typingBubble: TypingBubble) {
        if (hasTypingBubble()) return
        adapter?.addItem(typingBubble)
        if (isAtBottom()) this@ChatWindow.post {
            scrollToPendingOrBottom()
        }
    }

    /**
     * Only index 0 is checked, so a loader anywhere else is left alone.
     */
    fun removePaginationLoader() {
        val paginationView = adapter?.getItem(0) as? RecyclerItemData
        if (paginationView is PaginationLoader) adapter?.removeItem(0)
    }

    /**
     * Does nothing if the loader is already at index 0. Otherwise it inserts a loader there and
     * jumps to the top so it is visible.
     */
    fun showPaginationLoader() {
        val paginationView = adapter?.getItem(0) as? RecyclerItemData
        if (paginationView is PaginationLoader) return
        adapter?.addItem(PaginationLoader(null), 0)
        adapter?.notifyItemChanged(0)
        scrollToTop()
    }

    /**
     * Returns null for a null id. Otherwise it returns every BaseMessage whose reply points at
     * that parent, in list order; the list is empty when there are none or no adapter.
     */
    fun getMessagesByReference(
        referenceId: String?
    ): MutableList<BaseMessage>? {
        val matchingReferences = mutableListOf<BaseMessage>()
        if (referenceId == null) return null
        adapter?.getItems()?.forEachIndexed { index, item ->
            val message = (item as? BaseMessage)
            (message?.replyReference)?.let {
                if (it.parentInternalMessageId == referenceId) matchingReferences.add(message)
            }
        }
        return matchingReferences
    }

    /**
     * Returns the first match in list order, with its adapter index and the live object, so
     * callers mutate the stored message and notify that index.
     */
    fun findMessageById(
        messageID: String
    ): Pair<Int, BaseMessage>? {
        adapter?.getItems()?.forEachIndexed { index, item ->
            (item as? BaseMessage)?.let {
                if (it.messageId == messageID) {
                    return Pair(
                        first = index,
                        second = it
                    )
                }
            }
        }

        return null
    }

    /**
     * An empty id returns null before the list is searched. Otherwise it behaves like
     * findMessageById, matching on internalMessageId.
     */
    fun findMessageByInternalId(
        messageID: String
    ): Pair<Int, BaseMessage>? {
        if (messageID == "") return null
        adapter?.getItems()?.forEachIndexed { index, item ->
            (item as? BaseMessage)?.let {
                if (it.internalMessageId == messageID) {
                    return Pair(
                        first = index,
                        second = it
                    )
                }
            }
        }

        return null
    }

    /**
     * Order matters: renderers need the interaction, and setupRecyclerView() needs the adapter to
     * exist.
     */
    fun initialize(
        chatWindowInteraction: ChatWindowInteraction,
        lifecycleOwner: Fragment,
        pluginInteraction: LifecycleAware?,
    ) {
        this@ChatWindow.interaction = chatWindowInteraction
        val renderers = AdapterFactory.createRenderers(chatWindowInteraction, lifecycleOwner, pluginInteraction)
        adapter = UniversalAdapter(renderers)
        setupRecyclerView()
    }

    /**
     * Only the newest ZiaQuestionMessage is compared. If an older one has the given id but a newer
     * one does not, the result is false.
     */
    fun hasQuestionId(questionId: String?): Boolean {
        adapter?.let { recentAdapter ->
            for (i in recentAdapter.itemCount downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? ZiaQuestionMessage)?.let { q ->
                    return (questionId == q.internalMessageId)
                }
            }
        }
        return false
    }

    /**
     * Scans newest to oldest. A FAILED reply to the parent found before the parent itself gives
     * true. Reaching the parent gives false, so only replies placed after the parent are
     * considered.
     */
    fun hasFailedChildOf(associatedParentInternalMessageId: String): Boolean {
        adapter?.let { recentAdapter ->
            for (i in recentAdapter.itemCount downTo 0) {
                val message = recentAdapter.getItem(i) as? RecyclerItemData
                (message as? BaseMessage)?.let { item ->
                    if (associatedParentInternalMessageId == item.internalMessageId) return false
                    if (item.replyReference?.parentInternalMessageId == associatedParentInternalMessageId
                        && item.deliveryStatus == DeliveryStatus2.FAILED) return true
                }
            }
        }

        return false
    }

    /**
     * Clears the retry icon and marks the message SENDING. Only the delivery-status part of the
     * row is rebound.
     */
    fun markSending(messageID: String, customStateFailedReasonTextColor: ColorData?) {
        findMessageById(messageID)?.let {
            it.second.retryIcon = null
            it.second.deliveryStatus = DeliveryStatus2.SENDING
            it.second.failedReasonTextColor = customStateFailedReasonTextColor
            adapter?.notifyItemChanged(it.first, UpdatePayload.UPDATE_DELIVERY_STATUS)
        }
    }

    /**
     * The retry icon is set unless hideRetry is true. Unlike markSending, this rebinds with the
     * message-body payload.
     */
    fun markFailed(
        messageId: String,
        customStateFailedReasonTextColor: ColorData?,
        hideRetry: Boolean
    ) {
        findMessageById(messageId)?.let {
            if (!hideRetry) {
                it.second.retryIcon = IconData(code = "E880")
            } else {
                it.second.retryIcon = null
            }
            it.second.deliveryStatus = DeliveryStatus2.FAILED
            it.second.failedReasonTextColor = customStateFailedReasonTextColor
            adapter?.notifyItemChanged(it.first, UpdatePayload.UPDATE_MESSAGE_BODY)
        }
    }

    /**
     * Looks up by server messageId. The status may be null and is stored as given.
     */
    fun updateDeliveryStatus(
        messageID: String,
        status: DeliveryStatus2?,
        customStateFailedReasonTextColor: ColorData?
    ) {
        findMessageById(messageID)?.let {
            it.second.deliveryStatus = status
            it.second.failedReasonTextColor = customStateFailedReasonTextColor
            adapter?.notifyItemChanged(it.first, UpdatePayload.UPDATE_DELIVERY_STATUS)
        }
    }

    /**
     * Same as updateDeliveryStatus but matched on internalMessageId.
     */
    fun updateDeliveryStatusByInternalId(
        internalMessageId: String,
        status: DeliveryStatus2?,
        customStateFailedReasonTextColor: ColorData?
    ) {
        findMessageByInternalId(internalMessageId)?.let {
            it.second.deliveryStatus = status
            it.second.failedReasonTextColor = customStateFailedReasonTextColor
            adapter?.notifyItemChanged(it.first, UpdatePayload.UPDATE_DELIVERY_STATUS)
        }
    }

    /**
     * The three type checks are independent, so a message of more than one of these types gets
     * each payload. In the media-list block, it inside forEach is a media item, while it.first
     * still refers to the found pair. A null or empty transferKey leaves media items untouched and
     * sends no payload for them.
     */
    fun clearProgress(
        internalMessageId: String,
        transferKey: String?
    ) {
        findMessageByInternalId(internalMessageId)?.let {

            (it.second as? AudioMessage)?.let { entity ->
                entity.isInProgress = false
                adapter?.notifyItemChanged(
                    it.first,
                    AudioRenderer.AudioPayload.ClearProgress
                )
            }

            (it.second as? UpdatableMessage)?.let { entity ->
                entity.isInProgress = false
                adapter?.notifyItemChanged(
                    it.first,
                    FileRenderer.FilePayload.ClearProgress
                )
            }

            (it.second as? MediaListMessage)?.let { entity ->
                if (!transferKey.isNullOrEmpty()) {
                    entity.mediaItems?.forEach{
                        if (it.getKey() == transferKey) it.isInProgress = false
                    }
                    adapter?.notifyItemChanged(
                        it.first,
                        MediaListRenderer.ListPayload.Key(transferKey)
                    )
                    adapter?.notifyItemChanged(
                        it.first,
                        AttachmentRenderer.TagPayload.Highlight(transferKey)
                    )
                }
            }

        }
    }

    /**
     * Mirrors clearProgress but sets isInProgress true. value reaches only the audio payload, and
     * the media-list branch again needs a non-empty transferKey.
     */
    fun updateProgress(
        internalMessageId: String,
        value: Boolean,
        transferKey: String?
    ) {

        findMessageByInternalId(internalMessageId)?.let {

            (it.second as? AudioMessage)?.let { entity ->
                entity.isInProgress = true
                adapter?.notifyItemChanged(
                    it.first,
                    AudioRenderer.AudioPayload.Progress(entity, value)
                )
            }

            (it.second as? UpdatableMessage)?.let { entity ->
                entity.isInProgress = true
                adapter?.notifyItemChanged(
                    it.first,
                    FileRenderer.FilePayload.Progress(entity)
                )
            }

            (it.second as? MediaListMessage)?.let {
                    entity ->
                if (!transferKey.isNullOrEmpty()) {
                    entity.mediaItems?.forEach{
                        if (it.getKey() == transferKey) it.isInProgress = true
                    }
                    adapter?.notifyItemChanged(
                        it.first,
                        MediaListRenderer.ListPayload.Key(transferKey)
                    )
                    adapter?.notifyItemChanged(
                        it.first,
                        AttachmentRenderer.TagPayload.Highlight(transferKey)
                    )
                }
            }

        }
    }

    /**
     * Only rows currently laid out as children are visited. Every visible AudioMessage row
     * receives an Update payload carrying audioData, not just the row that holds it.
     */
    fun updateAudioProgress(
        audioData: AudioMessage,
    ) {
        (0 until childCount).forEach { ohayo ->
            val childView = getChildAt(ohayo)
            val itemPosition = getChildAdapterPosition(childView)
            (adapter?.getItem(itemPosition) as? RecyclerItemData)?.let {
                (it as? AudioMessage)?.let { data ->
                    adapter?.notifyItemChanged(
                        itemPosition,
                        AudioRenderer.AudioPayload.Update(audioData)
                    )
                }
            }
        }
    }

    /**
     * Swipe is used as a gesture, not to remove rows. The reply or swipe action fires from a touch
     * listener on release. convertToAbsoluteDirection then reports no direction, so the row
     * springs back and onSwiped never runs.
     */
    fun attachSwipeToReply() {
        val swipeController = object : ItemTouchHelper.Callback() {

            // With a 60dp base, the icon starts growing at 24dp (60 x 0.4), an action fires on
            // release beyond 36dp (60 x 0.6), and the row stops following the finger at 60dp.
            private val swipeThresholdDp: Float = 60f
            private val activationThreshold = swipeThresholdDp * 0.4f
            private val thresholdCrossThreshold = swipeThresholdDp * 0.6f

            // Half the icon's edge in dp. Bounds span x and y plus or minus size, so at scale 1
            // the icon is 24dp square and at the 1.2 peak about 28.8dp.
            private var iconSizeDp: Int = 12
            private var icon: Drawable? = null
            // Animation progress from 0 to 1, shared by every row because one callback instance
            // serves the whole list. lastAnimationTime gives the frame delta.
            private var scale: Float = 0f
            private var lastAnimationTime: Long = 0L
            // Set by the touch listener on ACTION_UP or ACTION_CANCEL, and consumed once by
            // convertToAbsoluteDirection.
            private var swipeBack = false

            // Installed as the RecyclerView's touch listener while a swipe is drawing. On release,
            // a translation of at least 36dp fires onSwipeRight for positive translation and
            // onSwipeLeft otherwise, using the row's current adapter position. Returning false
            // still passes the event on to ItemTouchHelper and scrolling.
            private fun attachTouchListener(
                v: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ) {
                v.setOnTouchListener { _, motionEvent ->
                    swipeBack = motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
                    if (swipeBack && abs(viewHolder.itemView.translationX) >= thresholdCrossThreshold.dpToPx()) {
                        val data =
                            if (viewHolder.itemView.translationX > 0) adapter?.getItem(viewHolder.adapterPosition) as? RecyclerItemData
                        else adapter?.getItem(viewHolder.adapterPosition) as? RecyclerItemData
                        (data as? BaseMessage)?.let {
                            if (viewHolder.itemView.translationX > 0) interaction?.onSwipeRight(it)
                            else interaction?.onSwipeLeft(it)
                            viewHolder.itemView.performSwipeFeedback()
                        }
                    }
                    false
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // Rows that are not BaseMessage get 0 flags and cannot be swiped. FAILED and SENDING
            // messages are excluded from both directions, and drag flags are always 0.
            override fun getMovementFlags(
                v: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val message =
                    adapter?.getItem(viewHolder.adapterPosition) as? RecyclerItemData
                var swipeFlags = 0
                //DRAG TO SWIPE FOR SENDER INDIVIDUAL CELL
                if (message is BaseMessage
                    && interaction?.isSwipeEnabledForSender() == true
                    && (message).sender?.type == SenderType.SENDER
                    && (message).deliveryStatus != DeliveryStatus2.FAILED
                    && (message).deliveryStatus != DeliveryStatus2.SENDING
                ) {
                    swipeFlags = swipeFlags or ItemTouchHelper.LEFT
                }
                //SWIPE RIGHT TO REPLY
                if (message is BaseMessage
                    && interaction?.isReplyEnabled() == true
                    && (message).deliveryStatus != DeliveryStatus2.FAILED
                    && (message).deliveryStatus != DeliveryStatus2.SENDING
                ) {
                    swipeFlags = swipeFlags or ItemTouchHelper.RIGHT
                }
                return ItemTouchHelper.Callback.makeMovementFlags(0, swipeFlags)
            }

            // A direction of 0 after release makes ItemTouchHelper treat the swipe as not
            // completed, so the row animates back. The flag is cleared so the next query uses the
            // default mapping.
            override fun convertToAbsoluteDirection(c: Int, x: Int): Int {
                return if (swipeBack) {
                    swipeBack = false
                    0
                } else {
                    super.convertToAbsoluteDirection(c, x)
                }
            }

            // Below 60dp the icon is re-chosen from the direction and super translates the row. At
            // or past 60dp super is skipped, so the row keeps its last translation while the icon
            // is still drawn.
            override fun onChildDraw(
                c: Canvas,
                v: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // The frame delta is capped at 17ms, so scale rises by at most 17/180 per frame,
                // about 180ms of frames from 0 to 1. invalidate() requests further frames while
                // scale is still moving.
                fun drawIcon(
                    canvas: Canvas,
                    viewHolder: RecyclerView.ViewHolder,
                    drawable: Drawable,
                    isRightSwipe: Boolean
                ) {
                    val translationX = viewHolder.itemView.translationX
                    val currentTime = System.currentTimeMillis()
                    val deltaTime = min(17L, (currentTime - lastAnimationTime))
                    lastAnimationTime = currentTime

                    val reachedActivationThreshold =
                        abs(translationX) >= activationThreshold.dpToPx()
                    // Past 24dp, scale grows toward 1. Since the caller passes translationX > 0 as
                    // isRightSwipe, the middle branch is reached only when translationX is exactly
                    // 0, which resets scale. Otherwise scale decays and snaps to 0 once it drops
                    // below 0.1.
                    if (reachedActivationThreshold) {
                        if (scale < 1f) {
                            scale += deltaTime / 180f
                            if (scale > 1f) {
                                scale = 1f
                            } else {
                                viewHolder.itemView.invalidate()
                            }
                        }
                    } else if ((isRightSwipe && translationX <= 0f) || (!isRightSwipe && translationX >= 0f)) {
                        scale = 0f
                    } else {
                        if (scale > 0f) {
                            scale -= deltaTime / 180f
                            if (scale < 0.1f) {
                                scale = 0f
                            } else {
                                viewHolder.itemView.invalidate()
                            }
                        }
                    }

                    // Past the activation point the icon overshoots: scale 0.4 gives 0.6, 0.8
                    // gives the 1.2 peak, and 1.0 settles back to 1.0, because (scale - 0.8) / 0.2
                    // * 0.2 equals scale - 0.8. Alpha reaches 255 at scale 0.8. Below activation,
                    // size and alpha follow scale directly, so 0.5 gives half size and alpha 127.
                    val (calculatedScale, alpha) = if (reachedActivationThreshold) {
                        val finalScale: Float
                        val anchor = 0.8f // 80% of animation to reach 1.2x
                        if (scale <= anchor) {
                            // 0 to 80%: scale from 0 -> 1.2
                            finalScale = (scale / anchor) * 1.2f
                        } else {
                            // 80% to 100%: scale from 1.2 -> 1.0
                            finalScale = 1.2f - (scale - anchor) / 0.2f * 0.2f
                        }
                        finalScale to minOf(255f, 255f * (scale / anchor))
                    } else {
                        scale to minOf(255f, 255f * scale)
                    }

                    // Alpha is put back to 255 after drawing so the fade set here does not stay on
                    // the drawable for other users.
                    drawable.alpha = alpha.toInt()

                    // Icon follows half of the swipe distance, capped at half the swipe threshold
                    val finalXOffset =
                        if (abs(translationX) > swipeThresholdDp.dpToPx()) (swipeThresholdDp.dpToPx() / 2) else (abs(
                            translationX
                        ) / 2).toInt()

                    // x is measured from the RecyclerView's left edge: a 40dp swipe puts the icon
                    // centre at 20dp, and anything beyond 60dp at 30dp. y is the row's vertical
                    // centre.
                    val x = finalXOffset.toFloat()
                    val y = (viewHolder.itemView.top + viewHolder.itemView.measuredHeight / 2).toFloat()
                    val size = iconSizeDp.dpToPx() * calculatedScale
                    val left = (x - size).toInt()
                    val top = (y - size).toInt()
                    val right = (x + size).toInt()
                    val bottom = (y + size).toInt()
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(canvas)
                    drawable.alpha = 255
                }

                // Re-installed on each swipe frame so release handling uses the row being drawn.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    attachTouchListener(v, viewHolder)
                }

                if (abs(viewHolder.itemView.translationX) < swipeThresholdDp.dpToPx()) {
                    val message =
                        adapter?.getItem(viewHolder.adapterPosition) as? RecyclerItemData
                    if (message is BaseMessage) {
                        val drawableId = if (viewHolder.itemView.translationX >= 0) {
                            ChatDrawables.swipeRightIcon
                        } else {
                            ChatDrawables.swipeLeftIcon
                        }
                        // Refreshed only below the 60dp limit. Beyond it, the last chosen drawable
                        // keeps being drawn.
                        icon = ContextCompat.getDrawable(context, drawableId)
                    }
                    super.onChildDraw(
                        c, v, viewHolder, dX, dY, actionState, isCurrentlyActive
                    )
                }

                icon?.let {
                    val isRightSwipe = viewHolder.itemView.translationX > 0
                    drawIcon(c, viewHolder, it, isRightSwipe)
                }
            }

            // No drag flags are ever returned, so this is never asked to reorder rows.
            override fun onMove(
                v: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }

        ItemTouchHelper(swipeController).attachToRecyclerView(this)
    }

    /**
     * Removes the final item only when it is a TypingBubble. Otherwise nothing changes.
     */
    fun removeLastItem() {
        if (hasTypingBubble()) {
            adapter?.getItems()?.lastIndex?.let {
                adapter?.removeItem(it)
            }
        }
    }

    fun clearPendingScroll() {
        pendingScrollPosition = null
    }

    /**
     * An empty list clears the adapter and returns without touching unseenCount. When paging at
     * the bottom, the list is replaced and smooth-scrolled to the end, which clears the count.
     * When paging away from the bottom, the caller's unseenCount, which shadows the field, is
     * added to the running total. A non-paging replace forces a full rebind only when at the
     * bottom.
     */
    fun replaceItems(unseenCount: Int, list: List<RecyclerItemData>,isPaging: Boolean) {
        if (list.isEmpty()) {
            adapter?.clearItems()
            return
        }

        when {
            isPaging && isAtBottom() -> {
                adapter?.updateItems(list)
                scrollTo(ScrollType.SMOOTH)
            }
            isPaging-> {
                adapter?.updateItems(list)
                this@ChatWindow.unseenCount += unseenCount
                interaction?.onUnseenCountChanged(this@ChatWindow.unseenCount)
            }
            else -> {
                adapter?.updateItems(list)
                if (isAtBottom()) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only ImageBubble messages change. The new ImageData keeps the previous width and height, so
     * only the URL changes, and the row receives just a URL payload.
     */
    fun updateImage(internalMessageId: String, url: String) {
        findMessageByInternalId(internalMessageId)?.let {

            (it.second as? ImageBubble)?.let { entity ->
                val previousWidth = entity.image.mWidth
                val previousHeight = entity.image.mHeight
                entity.image = ImageData(
                    url = url,
                    mWidth = previousWidth,
                    mHeight = previousHeight
                )
                adapter?.notifyItemChanged(
                    it.first,
                    ImageBubbleVR.ImageBubblePayload.UrlPayload(url)
                )
            }

        }
    }

    /**
     * A null or non-BaseMessage body is ignored. The new body is copied into the existing object
     * at its index rather than replacing the list entry.
     */
    fun updateMessageBody(
        messageID: String,
        message2: ChatItem2?
    ) {
        if (message2 !is BaseMessage) return
        findMessageById(messageID)?.let { messageData ->
            messageData.second.copyBodyFrom(message2)
            adapter?.notifyItemChanged(messageData.first, UpdatePayload.UPDATE_MESSAGE_BODY)
        }
    }

    /**
     * The time text comes from b, which must be a ChatDataItem with non-null timeData, and is
     * applied to a copy of data placed at index i. Otherwise, or when data's type has no copy
     * branch in replaceBubble, the result is null.
     */
    fun updateTextBubble(
        i: Int,
        data: BaseMessage,
        b: ChatItem2?
    ): ChatDataItem? {
        (b as? ChatDataItem)?.timeData?.let { previousTimeData ->
            return replaceBubble(i, data, previousTimeData)
        }
        return null
    }

    /**
     * Updates the time text and updatedAt in place, then rebinds with the message-body payload.
     */
    fun updateTime(
        messageID: String, updatedAt: Long, timeData: TextData
    ) {
        findMessageById(messageID)?.let { messageData ->
            messageData.second.timeData = timeData
            messageData.second.updatedAt = updatedAt
            adapter?.notifyItemChanged(messageData.first, UpdatePayload.UPDATE_MESSAGE_BODY)
        }
    }

    /**
     * For an ImageMessage each field falls back to its current value, so a size-only update keeps
     * the URL. A payload is sent only when metaData.url is non-null; dimension-only changes are
     * stored without a rebind.
     */
    fun updateMediaMetaData(
        messageId: String,
        metaData: MediaMetaData
    ) {
        findMessageById(messageId)?.let { messageData ->
            (messageData.second as? ImageMessage)?.let { imageEntity ->
                val mWidth: Int? = metaData.width
                    ?: imageEntity.image.mWidth
                val mHeight: Int? = metaData.height
                    ?: imageEntity.image.mHeight
                imageEntity.image = ImageData(
                    url = metaData.url
                        ?: imageEntity.image.url,
                    mWidth = mWidth,
                    mHeight = mHeight
                )
                imageEntity.isUpdated = true
                metaData.url?.let {
                    adapter?.notifyItemChanged(
                        messageData.first,
                        ImageBubbleVR.ImageBubblePayload.UrlPayload(it)
                    )
                }
            }
            (messageData.second as? MediaListMessage)?.let { media ->
                val transferKey = metaData.transferKey
                // Media-list items need a transferKey. If no item has that key, return@let leaves
                // this block. The preview URL is preferred for the displayed image, the path takes
                // url, then previewUrl, then its old value, and no payload is sent.
                if (transferKey != null) {
                    val listEntity = media.mediaItems?.find {
                        it.getKey() == transferKey
                    } ?: return@let
                    val previousWidth = listEntity.metaData?.width
                    val previousHeight = listEntity.metaData?.height
                    listEntity.image =
                        ImageData(
                            url = metaData.previewUrl
                                ?: listEntity.metaData?.url ?: "",
                            mWidth = metaData.width
                                ?: previousWidth,
                            mHeight = metaData.height
                                ?: previousHeight
                        )
                    listEntity.path =
                        metaData.url ?: metaData.previewUrl ?: listEntity.path
                    listEntity.isUpdated = true
                }
            }
        }
    }

    /**
     * Stores the internal id on the found message without notifying the adapter; later lookups by
     * internal id will find it.
     */
    fun setMessageInternalId(messageID: String, internalMessageId: String) {
        findMessageById(messageID)?.let { data ->
            data.second.setInternalMessageId(internalMessageId)
        }
    }

    fun setInteraction(interaction: Interaction?) {
        this@ChatWindow.interaction = interaction
    }
    /**
     * Either the list cannot scroll further down, or the last onScrolled left it within
     * scrollOffset rows of the end. stickToBottom can therefore report true between scroll events
     * after content grows.
     */
    private fun isAtBottom(): Boolean {
        return !canScrollVertically(1) || stickToBottom
    }
    private fun isAtTop(): Boolean {
        return !canScrollVertically(-1)
    }
    /**
     * Checks only the final item. An empty list or a missing adapter gives false.
     */
    private fun hasTypingBubble(): Boolean {
        return adapter?.getItems()?.lastOrNull() as? RecyclerItemData is TypingBubble
    }
}
