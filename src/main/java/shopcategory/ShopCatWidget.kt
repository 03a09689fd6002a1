/*
 * Shows a shop-by-category config as a vertical list. The view adds a shimmer-list binding's root
 * once in init. On each bindConfig it shows either the shimmer placeholder or the content area,
 * and the content area holds a RecyclerView fed with the config's category items.
 */
package shopcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShimmerListBinding
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class ShopCatWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPShopCatWidgetConfig> {

    private val binding by lazy { ShimmerListBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: HPShopCatWidgetConfig) {
        // Shows the shimmer placeholder instead of the list while set
        if (config.enabled) {
            binding.shimmerSfl.visibility = View.VISIBLE
            binding.contentCl.visibility = View.GONE
        } else {
            binding.shimmerSfl.visibility = View.GONE
            binding.contentCl.visibility = View.VISIBLE
            // Each bind creates a new adapter and layout manager, replacing any from an earlier
            // bind, so the list always reflects the latest config.
            val adapter = ConfigAdapter().apply {
                submitList(config.categoryList)
            }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }
}
