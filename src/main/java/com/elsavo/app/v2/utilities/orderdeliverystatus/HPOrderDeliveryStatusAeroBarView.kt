/*
 * Shows BaseConfig items as a horizontal carousel that snaps one item per page, with a page
 * indicator, and advances every four seconds. autoScroll moves to the next item, wrapping to the
 * first, and reposts itself on the handler. Dragging cancels pending steps, and settling back to
 * idle schedules a new one. Attaching reschedules, detaching cancels, and set hides the view when
 * there is nothing to show.
 */
package com.elsavo.app.v2.utilities.orderdeliverystatus

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ListOnlyBinding
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import indicator.PageIndicatorDecoration

class HPOrderDeliveryStatusAeroBarView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated without attaching, because init adds the root itself.
     */
    private val binding by lazy {
        ListOnlyBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val adapter = ConfigAdapter()

    private val snapHelper = PagerSnapHelper()

    private val itemDecoration = PageIndicatorDecoration()

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * True from the start of a drag until the list settles; autoScroll does nothing while it is
     * set.
     */
    private var isUserScrolling = false


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    isUserScrolling = true
                    handler.removeCallbacksAndMessages(null)
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    isUserScrolling = false
                    handler.removeCallbacksAndMessages(null)
                    // Idle also follows each automatic smooth scroll, so the posted step is
                    // replaced and the four-second wait counts from when the list settles.
                    handler.postDelayed(autoScrollRunnable, autoScrollIntervalMs)
                }
            }
        }
    }
    private val autoScrollIntervalMs = 4000L

    /**
     * Bound to the Looper of the thread that constructs the view.
     */
    private val handler = Handler()

    private val autoScrollRunnable = Runnable { autoScroll() }


    /**
     * Runs after every property above is initialized, which autoScroll needs because it uses
     * handler and the runnable.
     */
    init {

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)

        binding.listView.apply {
            layoutManager = this@HPOrderDeliveryStatusAeroBarView.layoutManager
            addItemDecoration(itemDecoration)
            addOnScrollListener(scrollListener)
            adapter = this@HPOrderDeliveryStatusAeroBarView.adapter
            snapHelper.attachToRecyclerView(this)
        }

        isUserScrolling = false

        // Before layout there is no snap view, so the position counts as 0 and the target is 1, or
        // 0 with fewer than two items. Attaching later replaces the posted step.
        autoScroll()
    }

    fun set(listItems: List<BaseConfig>?) {
        // When the view is hidden, the adapter keeps its previous list.
        if (listItems.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        adapter.submitList(listItems)
    }

    // Advances to the next item, wrapping to the first, and schedules the next step.
    private fun autoScroll() {
        if (isUserScrolling) {
            return
        }
        val snapView = snapHelper.findSnapView(layoutManager)
        val currentPosition = snapView?.let { layoutManager.getPosition(it) } ?: 0
        // With three items snapped at position 2, next is 3, which wraps to 0.
        var nextPosition = currentPosition + 1
        if (nextPosition >= adapter.itemCount) {
            nextPosition = 0
        }

        binding.listView.smoothScrollToPosition(nextPosition)
        handler.postDelayed(autoScrollRunnable, autoScrollIntervalMs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first keeps repeated attaches from stacking runnables.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoScrollRunnable, autoScrollIntervalMs)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


}
