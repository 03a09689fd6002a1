package app.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the category's image and name.
 */
class CategoryCarouselWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<CategoryCarouselWidgetConfig> {
    private val categoryImage = ImageView(context)
    private val categoryName = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(categoryImage)
        addView(categoryName)
    }

    override fun bindConfig(config: CategoryCarouselWidgetConfig) {
        categoryName.show(config.category?.name)
        Glide.with(this).load(config.category?.image?.url ?: config.category?.iconPath).into(categoryImage)
        setOnClickListener { config.owner?.handleHorizontalAction("action_category_click", config.category) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
