/*
 * Shows one category tile whose width is a fraction of the screen, chosen by the config's size.
 * bindConfig sizes the view, loads the category image, the name and an optional tag badge, and
 * installs a click listener that reports the tap through config.owner. When the category is null,
 * only the width is set and no click listener is installed.
 */
package app.widget.syretra

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SummaryRowBinding
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.AppUtils as UrlUtils
import app.images.DrawableIds
import app.widget.syretra.SyreTraTalreTixConfig.WidgetSize
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class SyreTraTalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<SyreTraTalreTixConfig> {

    private val bindingLazy = lazy { SummaryRowBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(binding.root)
    }

    private val binding: SummaryRowBinding
        get() = bindingLazy.value

    override fun bindConfig(config: SyreTraTalreTixConfig) {
        // size must be non-null or this throws; on a 1080 px screen SmallSize gives 324 px and
        // LargeSize gives 496 px, since toInt truncates 496.8.
        val widthRatio = when(config.size!!) {
            is WidgetSize.SmallSize -> 0.3f
            is WidgetSize.LargeSize -> 0.46f
        }
        val screenWidth = (DialogHelper.getScreenWidth(context) * widthRatio).toInt()
        DialogHelper.getScreenWidth(context)
        layoutParams = LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT)
        val binding = binding
        with(config) {
            category?.let { category ->
                if (UrlUtils.isHttpUrl(category.image?.url ?: "")) {
                    Glide.with(context).load(category.image?.url).apply(DrawableIds.defaultImageOptions).into(binding.imageView)
                }
                binding.categoryHtv.text = category.name
                // The badge row is hidden both when there is no tag and when the tag's text is
                // null or blank.
                category.tag?.let { tag ->
                    if (tag.text.isNullOrBlank()) {
                        binding.categoryCl.visibility = View.GONE
                    } else {
                        binding.categoryCl.visibility = View.VISIBLE
                        binding.iconView.applyStyle(
                            text = tag.text,
                            textColor = tag.textColor,
                            backgroundColor = tag.bgColor,
                            gradientColors = tag.gradient,
                            strokeColor = tag.borderColor)
                    }
                } ?: run { binding.categoryCl.visibility = View.GONE }
                setOnClickListener(CategoryClickListener(binding, this@SyreTraTalreTix, config)) }
        }
    }

    /**
     * binding and widget are plain constructor parameters, not properties, so only config is kept
     * and used on click.
     */
    private class CategoryClickListener(
        binding: SummaryRowBinding,
        widget: SyreTraTalreTix,
        private val config: SyreTraTalreTixConfig) : OnClickListener {

        override fun onClick(view: View?) {
            config.owner?.handleHorizontalAction("action_super_saver_category_click", config)
        }
    }
}
