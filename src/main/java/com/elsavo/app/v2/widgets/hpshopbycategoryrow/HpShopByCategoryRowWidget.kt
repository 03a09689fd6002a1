/*
 * Shows a category header with an icon, a name and a reorder heading, above a nested vertical list
 * of its subcategories. The constructor inflates the layout, keeps the views and wires the
 * RecyclerView to an HPWidgetAdapter that this view owns. Bind fills the header and hands the
 * subcategory list to that same adapter. Since the adapter is made once per view, rebinding to
 * another config swaps the list inside the existing adapter instead of building a new one.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 7 of HPWidgetAdapter: shows HPShopCatRowWidgetConfig's category.iconPath, category.name, category.reOrderHeading, subcategoryList.
 */
class HpShopByCategoryRowWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPShopCatRowWidgetConfig> {

    private val categoryIconPath: ImageView
    private val categoryName: TextView
    private val categoryReOrderHeading: TextView
    private val subcategoryList: RecyclerView
    /**
     * Created together with the view and never replaced. Bind only submits lists to it, so it
     * lives as long as this widget.
     */
    private val subcategoryListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_shop_by_category_row_widget, this, true)
        categoryIconPath = findViewById(R.id.categoryIconPath)
        categoryName = findViewById(R.id.categoryName)
        categoryReOrderHeading = findViewById(R.id.categoryReOrderHeading)
        subcategoryList = findViewById(R.id.subcategoryList)
        // The layout is vertical and not reversed, so subcategories stack top to bottom in the
        // order of the list.
        subcategoryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        subcategoryList.adapter = subcategoryListAdapter
    }

    override fun bind(config: HPShopCatRowWidgetConfig) {
        // The rule is the same as for the other icons: a null category, a null path or a blank
        // path hides the icon, and any other text shows it.
        categoryIconPath.isVisible = !config.category?.iconPath.isNullOrBlank()
        // Glide is called even when the icon is hidden. That way a reused row also gets a new
        // request in place of the previous category's image.
        Glide.with(this).load(config.category?.iconPath).into(categoryIconPath)
        categoryName.setTextOrGone(config.category?.name)
        categoryReOrderHeading.setTextOrGone(config.category?.reOrderHeading)
        // Runs on every bind, and the subcategory list is passed exactly as the config holds it,
        // null included.
        subcategoryListAdapter.submitList(config.subcategoryList)
    }
}
