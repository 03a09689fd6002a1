/*
 * Shows a shimmer placeholder while isEnabled is true and otherwise the past-orders content. The
 * heading is drawn with one word per line, and a horizontal list of child configs is padded on the
 * left so that its first item starts beside the heading. As the list scrolls over the heading, the
 * heading fades out.
 */
package app.widgets.prevorders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerListBinding10
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class PrevOrdersWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<PrevOrdersWidgetConfig> {

    /**
     * Inflated without attaching, because init adds the root itself.
     */
    private val binding: ShimmerListBinding10 by lazy {
        ShimmerListBinding10.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: PrevOrdersWidgetConfig): Unit = with(binding) {
        if (config.isEnabled) {
            shimmerSfl.visibility = View.VISIBLE
            contentCl.visibility = View.GONE
        } else {
            shimmerSfl.visibility = View.GONE
            contentCl.visibility = View.VISIBLE
            var paddingLeft = 0
            tvPastOrders.text = config.heading?.replace(" ", "\n")

            // Deferred until after layout so that tvPastOrders.width holds its measured width.
            // Before layout it would read 0.
            tvPastOrders.post {
                itemsList.run {
                    paddingLeft = tvPastOrders.width + 15
                    setPadding(paddingLeft, 0, 0, 0)
                    // With clipToPadding off, items stay visible inside the left padding, so they
                    // can slide over the heading.
                    clipToPadding = false
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = ConfigAdapter().also { it.submitList(config.orderList) }
                }
            }
            var totalScrollDistance = 0f
            var adjustScroll = 0f
            binding.itemsList.run {
                // Fades the heading out while the list scrolls over it
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // RecyclerView reports a zero dx after layout, which resets the
                        // accumulated scroll distance.
                        if (dx == 0) totalScrollDistance = 0f
                        // If the heading measured zero width, the padding is 15, so a 200-pixel
                        // fade distance is used instead.
                        paddingLeft = if (paddingLeft == 15) 200 else paddingLeft
                        totalScrollDistance += dx
                        // Alpha is clamped at 0 once the scroll passes the padding. For example,
                        // with padding 115, a 60-pixel scroll gives alpha 1 - 60/115 ≈ 0.48.
                        adjustScroll = if (totalScrollDistance > paddingLeft) {
                            paddingLeft.toFloat()
                        } else {
                            totalScrollDistance
                        }
                        tvPastOrders.alpha = 1 - adjustScroll / paddingLeft
                    }
                })
            }
        }
    }
}
