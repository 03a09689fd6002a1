/*
 * Renders a category strip that shows either a placeholder shimmer or a content block. The content
 * block holds background and icon images, a title, a subtitle and a horizontal list of child
 * configs. The RecyclerView and its ConfigAdapter are set up once, at construction. Each
 * bindConfig call then picks which block shows and, for content, refreshes the images, texts and
 * the adapter's list.
 */
package app.syretra

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ShimmerListBinding5
import app.utilities.ViewUtils
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

@SuppressLint("ViewConstructor")
class SyreTraWidget @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributes, defStyle), ConfigWidget<SyreTraConfig> {

    private val binding by lazy {
        ShimmerListBinding5.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * One adapter serves the widget across all binds; only its list changes.
     */
    private val _categoriesAdapter = ConfigAdapter()

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With clipToPadding false, items draw into the list's padding while it scrolls.
            clipToPadding = false
            adapter = _categoriesAdapter
        }
    }

    override fun bindConfig(config: SyreTraConfig) {
        // When isEnabled is true, only the shimmer shows and nothing else is bound, so earlier
        // images, texts and items stay in the hidden container.
        if (config.isEnabled) {
            binding.shimmerLayout.visibility = VISIBLE
            binding.listContainer.visibility = GONE
        } else {
            binding.shimmerLayout.visibility = GONE
            binding.listContainer.visibility = VISIBLE

            Glide.with(context)
                .load(config.bgImage).into(binding.image)
            Glide.with(context)
                .load(config.iconImage)
                .into(binding.secondaryImage)
            binding.titleText.text = config.headerText
            // A null, empty or whitespace-only headerText gives false here; for example, "  "
            // hides the title. The subtitle follows the same rule.
            binding.titleText.visibility = ViewUtils.toVisibility(config.headerText.isNullOrBlank().not())
            binding.subtitleText.text = config.subHeaderText
            binding.subtitleText.visibility = ViewUtils.toVisibility(config.subHeaderText.isNullOrBlank().not())
            // submitList replaces the adapter's items with this config's child configs.
            _categoriesAdapter.submitList(config.categoryList)
        }
    }
}
