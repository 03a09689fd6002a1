/*
 * Shows ticker configs in a horizontal RecyclerView that loops and scrolls on its own. bindConfig
 * fills the adapter with three copies of the tickers. When there are two or more tickers, it
 * attaches TickerSnapHelper and a scroll listener and starts auto-scroll. Auto-scroll runs on a
 * Timer kept in the shared TimerManager. autoScrollTimer records which timer this view created, so
 * attach, detach and rebind stop or restart only that timer. A drag calls cancelTimer, and when
 * scrolling goes idle after the drag, auto-scroll is scheduled again.
 */
package ticker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.RecyclerListBinding
import unnamed.TimerManager
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import java.util.Timer
import java.util.TimerTask

class TickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr), ConfigWidget<TickerConfig> {
    /**
     * Inflated without attaching to the parent; init adds the root by hand.
     */
    private val binding by lazy { RecyclerListBinding.inflate(LayoutInflater.from(context), this, false) }
    private val adapter = ConfigAdapter()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Written when scrolling goes idle: the adapter position of the snapped view, or 0 when none
     * is found.
     */
    private var position = 0
    private val items = mutableListOf<BaseConfig>()
    /**
     * Set when a drag begins and cleared at the next idle, which reschedules auto-scroll once per
     * drag.
     */
    private var scrolling = false
    /**
     * The size of one copy of the tickers. It stays null until bindConfig runs. The loop jumps in
     * onScrolled use it as a divisor.
     */
    private var itemCount: Int? = null
    private var snapHelper: TickerSnapHelper? = null
    // The auto-scroll timer this view started; TimerManager holds one timer for every widget.
    private var autoScrollTimer: Timer? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        snapHelper = TickerSnapHelper()
    }

    override fun bindConfig(
        config: TickerConfig,
    ) {
        itemCount = config.tickers.size
        binding.apply {
            items.clear()
            // Three copies of the tickers so the list can wrap around while scrolling.
            items.addAll(config.tickers + config.tickers + config.tickers)
            tickersRv.layoutManager = layoutManager
            adapter.submitList(items)
            tickersRv.adapter = adapter
            // Stops the shared timer only if this view started it, so a rebind does not stop
            // another widget's ticker.
            if (TimerManager.timer === autoScrollTimer) TimerManager.stopTimer()
            if (config.tickers.size > 1) {
                // LinearSnapHelper throws if the RecyclerView already has a fling listener, so
                // this clears it before every attach, including on a rebind.
                tickersRv.onFlingListener = null
                snapHelper?.attachToRecyclerView(tickersRv)

                tickersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView2: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView2, newState)

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val centerView = snapHelper?.findSnapView(tickersRv.layoutManager)
                            position = (centerView?.let { tickersRv.layoutManager?.getPosition(it) })?: 0

                            if (scrolling) {
                                scheduleAutoScroll()
                                scrolling = false
                            }
                        }

                        if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            // Calls TimerManager.cancelTimer and marks that auto-scroll must be
                            // scheduled again once scrolling settles.
                            TimerManager.cancelTimer()
                            scrolling = true
                        }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        val currentPosition = manager.findFirstVisibleItemPosition()

                        // Jump within the repeated list so the ticker keeps looping.
                        if(currentPosition != 1 && currentPosition % itemCount!! == 1 ) {
                            // For example, with itemCount 4 (12 positions), a first visible
                            // position of 5 gives 5 % 4 == 1, so the list jumps back to position
                            // 1.
                            manager.scrollToPosition(1)
                        } else if(currentPosition != 1 && currentPosition > itemCount!! && currentPosition % itemCount!! > 1) {
                            manager.scrollToPosition(currentPosition % itemCount!!)
                        } else if(currentPosition == 0) {manager.scrollToPositionWithOffset(itemCount!!, -recyclerView.computeHorizontalScrollOffset())}
                    }
                })
                // Clears any timer already held by TimerManager before scheduling, so only one
                // shared timer runs.
                TimerManager.stopTimer()
                scheduleAutoScroll()
            }
        }
    }

    // Moves the ticker forward by one item every three seconds.
    private fun scheduleAutoScroll() {
        TimerManager.apply {
            // The second argument makes the timer a daemon thread. The timer is also stored in
            // autoScrollTimer, so later identity checks know that this view owns it.
            timer = Timer("timer", true).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's background thread; post moves the scroll
                        // onto the UI thread, where the RecyclerView may be touched.
                        binding.root.post {
                            TimerManager.setEnabled(true)
                            // The target is one past the snapped view's adapter position, or 1
                            // when no view is found.
                            binding.tickersRv.smoothScrollToPosition((snapHelper?.findSnapView(binding.tickersRv.layoutManager)?.let { binding.tickersRv.layoutManager?.getPosition(it) } ?: 0) + 1)
                        }
                    }
                }, 3000, 3000)
            }.also { autoScrollTimer = it }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only for two or more tickers, and only when no timer is held or the held timer
        // is this view's own.
        if ((itemCount ?: 0) > 1 && (TimerManager.timer == null || TimerManager.timer === autoScrollTimer)) {
            TimerManager.stopTimer()
            scheduleAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        // Leaves a timer that another widget started untouched.
        if (TimerManager.timer === autoScrollTimer) TimerManager.stopTimer()
        super.onDetachedFromWindow()
    }
}
