/*
 * Shows banner configs in a horizontal carousel that pages itself every five seconds. With two or
 * more banners, bindConfig attaches paging, a scroll listener and a timer kept in the shared
 * TimerManager, and autoScrollTimer records which timer this view started. Timer ticks are posted
 * back to the view, where scrollIndex advances. Dragging cancels the timer, and the next idle
 * state restarts it from the snapped position.
 */
package app.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ShimmerListBinding7
import unnamed.TimerManager
import app.widgets.BaseConfig
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import kotlin.jvm.internal.Ref
import java.util.Timer
import java.util.TimerTask

/**
 * View gateway for rendering according to config is store at [app.banners.BannersWidgetConfig]
 *
 */
class BannersWidgetView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<BannersWidgetConfig> {

    // Set while the user drags the list; auto scroll restarts once it settles
    private var scrollPaused = false;
    /**
     * Position the next tick moves on from; ticks advance it and every settle overwrites it with
     * the snapped item.
     */
    private var scrollIndex = 0;
    // The auto-scroll timer this view started; TimerManager holds one timer for every widget.
    private var autoScrollTimer: Timer? = null
    /**
     * Inflated without attaching so that init can add its root as this layout's child.
     */
    private val binding by lazy {
        ShimmerListBinding7.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: BannersWidgetConfig) {

        // When isEnabled is true only the shimmer is shown, and the list, header and timer are
        // left untouched.
        if (config.isEnabled) {
            binding.shimmer.visibility = VISIBLE
            binding.rootLayout.visibility = GONE
        } else {
            binding.shimmer.visibility = GONE
            binding.rootLayout.visibility = VISIBLE

            binding.iconText?.applyStyle(
                text = config.headerText,
                visible = !config.headerText.isNullOrBlank()
            )

            with(binding.list) {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val adaptor: ListAdapter<BaseConfig, RecyclerView.ViewHolder> = ConfigAdapter()
                adaptor.submitList(config.bannerList)
                adapter = adaptor
            }

            // Stops the shared timer only if this view started it, so rebinding does not halt
            // another widget's carousel; the old scroll listeners are cleared so they do not stack
            // up across binds.
            if (TimerManager.timer === autoScrollTimer) TimerManager.stopTimer()
            binding.list.clearOnScrollListeners()

            if ((config.bannerList?.size ?: 0) > 1) {

                val snapHelper: SnapHelper = PagerSnapHelper()
                // attachToRecyclerView throws if an OnFlingListener is already set, and a snap
                // helper from an earlier bind leaves one behind.
                binding.list.onFlingListener = null
                snapHelper.attachToRecyclerView(binding.list)

                val bannerCount = config.bannerList?.size
                binding.list.addOnScrollListener(BannerScrollListener(binding, snapHelper, bannerCount, this, config))

                // Unlike the check above, this stops whatever timer is shared, before this view
                // installs its own.
                TimerManager.stopTimer()

                startAutoScroll(bannerCount);

            }
        }

    }

    private fun startAutoScroll(count: Int?) {
        val done = Ref.BooleanRef()
        // A daemon timer first fires after 5000 ms and then every 5000 ms; storing it in both
        // TimerManager and autoScrollTimer is what lets the identity check in bindConfig recognise
        // it later.
        TimerManager
            .timer = (Timer("timer", true).apply {
                scheduleAtFixedRate(
                    AutoScrollTask(done, count),
                    5000, 5000
                )
            }).also { autoScrollTimer = it }
    }

    inner class AutoScrollTask(private val flag: Ref.BooleanRef, private val count: Int?) :
        TimerTask() {
        override fun run() {
            // run executes on the timer thread, so the scroll itself is posted to the view's UI
            // thread.
            binding.root.post(AutoScrollRunnable())
        }

        inner class AutoScrollRunnable : Runnable {
            override fun run() {
                TimerManager.setEnabled(true)

                // After the last index continue from 0
                flag.element = scrollIndex == (count!! - 1)
                scrollIndex = if (flag.element) 0 else ++scrollIndex
                binding.list.smoothScrollToPosition(scrollIndex)
            }
        }

    }

    class BannerScrollListener(
        private val binding: ShimmerListBinding7,
        private val snapHelper: SnapHelper,
        private val count: Int?,
        private val widget: BannersWidgetView,
        config: BannersWidgetConfig
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Takes the adapter position of the view PagerSnapHelper settled on, or 0 when
                // none is found, so auto scroll resumes from where the user left it.
                val position = snapHelper.findSnapView(binding.list.getLayoutManager()
                )?.let { binding.list.getLayoutManager()?.getPosition(it) }
                widget.scrollIndex = if (position != null) position else 0

                //Start Timer again with 5 seconds delay
                if (widget.scrollPaused) {

                    widget.startAutoScroll(count)
                    widget.scrollPaused=false
                }


            }
            // A drag cancels the shared timer and sets scrollPaused; the next idle state starts a
            // fresh timer, so the following tick comes 5000 ms after the drag settles.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                TimerManager.cancelTimer()
                widget.scrollPaused= true

            }
        }
    }


}
