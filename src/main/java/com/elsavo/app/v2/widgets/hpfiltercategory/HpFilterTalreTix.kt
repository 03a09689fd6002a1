/*
 * Shows a filter category as an icon above its name and its banner's heading, with the icon loaded
 * by Glide from category.iconPath. The constructor inflates the layout and caches the three views.
 * bind shows or hides the icon and fills the texts, reading every value through null-safe calls on
 * config.category.
 */
package com.elsavo.app.v2.widgets.hpfiltercategory

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 11 of HPWidgetAdapter: shows HPFilterTalreTixConfig's category.iconPath, category.name, category.banner.heading.
 */
class HpFilterTalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFilterTalreTixConfig> {

    private val categoryIconPath: ImageView
    private val categoryName: TextView
    private val categoryBannerHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_talre_tix, this, true)
        categoryIconPath = findViewById(R.id.categoryIconPath)
        categoryName = findViewById(R.id.categoryName)
        categoryBannerHeading = findViewById(R.id.categoryBannerHeading)
    }

    override fun bind(config: HPFilterTalreTixConfig) {
        // isVisible false means GONE, so a null, empty or whitespace-only path such as " " removes
        // the icon from the layout; the load on the next line still runs.
        categoryIconPath.isVisible = !config.category?.iconPath.isNullOrBlank()
        Glide.with(this).load(config.category?.iconPath).into(categoryIconPath)
        categoryName.setTextOrGone(config.category?.name)
        categoryBannerHeading.setTextOrGone(config.category?.banner?.heading)
    }
}
