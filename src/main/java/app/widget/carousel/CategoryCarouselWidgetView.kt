package app.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widgets.ConfigAdapter
import com.bumptech.glide.Glide

/**
 * Shows the category's image and name above its sub-category tiles; a tap on the name opens the
 * whole category.
 */
class CategoryCarouselWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<CategoryCarouselWidgetConfig> {
    private val categoryImage = ImageView(context)
    private val categoryName = TextView(context)
    private val subcategoryAdapter = ConfigAdapter()
    private val subcategoryList = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = subcategoryAdapter
    }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(categoryImage)
        addView(categoryName)
        addView(subcategoryList)
    }

    override fun bindConfig(config: CategoryCarouselWidgetConfig) {
        categoryName.show(config.category?.name)
        Glide.with(this).load(config.category?.image?.url ?: config.category?.iconPath).into(categoryImage)
        subcategoryAdapter.submitList(config.subcategoryList)
        categoryName.setOnClickListener { config.owner?.handleHorizontalAction("action_shop_cat_see_all_click", config) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
