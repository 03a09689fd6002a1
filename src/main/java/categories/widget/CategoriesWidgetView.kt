/*
 * Shows a categories config either as a shimmer placeholder or as real content: an optional media
 * view, a header, and a horizontal grid of child configs fed to a ConfigAdapter. The layout is
 * inflated lazily and added once in init. Each bindConfig call then switches visibility and
 * rebuilds the list's layout manager and adapter.
 */
package categories.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShimmerListBinding
import app.text.visibilityOf
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget

class CategoriesWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<CategoriesWidgetConfig> {

    private val binding by lazy {
        ShimmerListBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: CategoriesWidgetConfig) {
        // An enabled config shows only the shimmer and leaves the content views as they were.
        if (config.enabled) {
            binding.shimmerSfl.visibility = VISIBLE
            binding.contentCl.visibility = GONE
        } else {
            binding.shimmerSfl.visibility = GONE
            binding.contentCl.visibility = VISIBLE
            binding.mediaHmv.visibility = config.mediaUrl.isNullOrBlank().not().visibilityOf()
            binding.mediaHmv.setMedia(
                mediaUrl = config.mediaUrl,
            )
            binding.actionIcon.applyStyle(
                text = config.headerText,
                visible = !config.categoryList.isNullOrEmpty()
            )
            // rowCount is asserted non-null, so a config without it fails when bound. With
            // HORIZONTAL orientation the span count is the number of rows, so a value of 2 lays
            // items out in columns of two that scroll sideways.
            val layoutManager = GridLayoutManager(
                binding.list.context,
                config.rowCount!!,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.list.layoutManager = layoutManager
            val mAdapter = ConfigAdapter()
            mAdapter.submitList(config.categoryList)
            binding.list.adapter = mAdapter

        }
    }

}
