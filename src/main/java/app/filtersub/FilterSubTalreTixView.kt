/*
 * Shows one sub-category label inside a DividerRowBinding row and reports taps to the config's
 * owner. Each call to bindConfig sets the size, margins, text, font and selected state from the
 * config. The click listener it installs reads that same config. A selected item is drawn with its
 * text disabled and its separator visible, and taps on it are ignored.
 */
package app.filtersub

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DividerRowBinding
import androidx.core.content.res.ResourcesCompat
import resources.FontIds
import app.text.hapticFeedback
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class FilterSubTalreTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<FilterSubTalreTixConfig> {

    /**
     * Inflated without attaching so that init can add the root itself. Being lazy, the inflation
     * happens on its first access in init.
     */
    private val binding: DividerRowBinding by lazy {
        DividerRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: FilterSubTalreTixConfig) {
        val category = config.subCategory
        // A null searchQuery gives a wrap-content width. Any searchQuery fixes the width at
        // DialogHelper.dpToPx(context, 45f).
        val widgetWidth = if (category?.searchQuery == null) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            DialogHelper.dpToPx(context, 45f)
        }
        val params = LayoutParams(
            widgetWidth,
            LayoutParams.WRAP_CONTENT
        )
        // Only an item with sortOrder 0 gets a 4 dp start margin. Every other margin is 0.
        params.marginStart = DialogHelper.dpToPx(context, if (config.sortOrder == 0) 4f else 0f)
        params.marginEnd = DialogHelper.dpToPx(context, 0f)
        params.topMargin = DialogHelper.dpToPx(context, 0f)
        params.bottomMargin = DialogHelper.dpToPx(context, 0f)
        layoutParams = params
        binding.textTv.text = category?.name
        binding.textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (config.isLargeSize) 14f else 13f)
        binding.textTv.typeface = ResourcesCompat.getFont(
            context, if (config.isLargeSize) {
                if (config.isSelected) FontIds.regular else FontIds.regular
            } else {
                if (config.isSelected) FontIds.regular else FontIds.regular
            }
        )
        binding.textTv.isEnabled = !config.isSelected
        binding.textSeparator.visibility = if (config.isSelected) VISIBLE else INVISIBLE
        setOnClickListener {
            if (!config.isSelected) {
                it.hapticFeedback()
                config.owner?.handleHorizontalAction("action_filter_sub_category_click", config)
            }
        }
    }
}
