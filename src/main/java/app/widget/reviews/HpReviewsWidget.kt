/*
 * Shows a header over a horizontal, page-snapping list of review items, or only a shimmer
 * placeholder when the config's isEnabled is true. bindConfig builds the list, adapter and snap
 * helper, swaps in a fresh scroll listener and wires both arrows. Drags and arrow taps are
 * reported through config.owner, and the scroll listener keeps each arrow enabled only while the
 * list can still move that way.
 */
package app.widget.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.ShimmerImageListBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class HpReviewsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<HpReviewsWidgetConfig> {

    /**
     * Must stay above the init block: initializers run in textual order, and init reads binding
     * through this lazy, which must already be set.
     */
    private val bindingLazy = lazy { ShimmerImageListBinding.inflate(LayoutInflater.from(context), this, false)}
    private val snapHelper = PagerSnapHelper()
    /**
     * Held so a rebind can remove the old listener first; otherwise listeners would stack up and
     * report each scroll once per bind.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private val binding: ShimmerImageListBinding
        get() = bindingLazy.value

    override fun bindConfig(config: HpReviewsWidgetConfig) = with(binding) {
        if (config.isEnabled){
            shimmerSfl.isVisible = true
            contentCl.isVisible = false
        } else {
            shimmerSfl.isVisible = false
            contentCl.isVisible = true
            headerTv.text = config.headerText
            itemList.layoutManager = LinearLayoutManager(itemList.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ConfigAdapter()
            adapter.submitList(config.reviewList)
            itemList.adapter = adapter
            scrollListener?.let { itemList.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                // Set when the user starts a drag, so only user-driven flings are reported
                var dragging = false
                // A drag runs DRAGGING, then SETTLING, then IDLE; reporting on SETTLING only after
                // a drag keeps arrow smooth scrolls, which skip DRAGGING, from also counting as a
                // scroll.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When the list comes to rest, -1 checks for room toward the start and 1
                    // toward the end, and each result enables the matching arrow.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val canGoBack = binding.itemList.canScrollHorizontally(-1)
                        val canGoFront = binding.itemList.canScrollHorizontally(1)
                        binding.leftArrowHiv.isEnabled = canGoBack
                        binding.rightArrowHiv.isEnabled = canGoFront
                    } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (dragging) {
                            dragging = false
                            config.owner?.handleHorizontalAction("action_testimonial_scroll", config)
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dragging = true
                    }
                }
            }.also { itemList.addOnScrollListener(it) }
            // Makes each fling or drag come to rest on a single item.
            snapHelper.attachToRecyclerView(itemList)
            leftArrowHiv.setOnClickListener(LeftArrowClickListener(binding, this@HpReviewsWidget, config))
            // A fresh bind starts at the first item, so only the forward arrow begins enabled
            // until the first idle check updates both.
            leftArrowHiv.isEnabled = false
            rightArrowHiv.setOnClickListener(RightArrowClickListener(binding, this@HpReviewsWidget, config))
            rightArrowHiv.isEnabled = true
        }
    }

    private class LeftArrowClickListener(
        private val binding: ShimmerImageListBinding,
        private val widget: HpReviewsWidget,
        private val config: HpReviewsWidgetConfig) : OnClickListener {

        override fun onClick(view: View) {
            // Moves by one screen width in pixels, e.g. -1080 on a screen 1080 px wide, then
            // reports the tap.
            binding.itemList.smoothScrollBy(-DialogHelper.getScreenWidth(widget.context), 0)
            config.owner?.handleHorizontalAction("action_testimonial_arrow_tap", config)
        }
    }

    private class RightArrowClickListener(
        private val binding: ShimmerImageListBinding,
        private val widget: HpReviewsWidget,
        private val config: HpReviewsWidgetConfig) : OnClickListener {

        override fun onClick(view: View) {
            binding.itemList.smoothScrollBy(DialogHelper.getScreenWidth(widget.context), 0)
            config.owner?.handleHorizontalAction("action_testimonial_arrow_tap", config)
        }
    }
}
