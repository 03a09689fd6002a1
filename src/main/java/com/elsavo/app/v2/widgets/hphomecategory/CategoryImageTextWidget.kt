/*
 * Shows a category's icon, name and re-order heading for any config type C. Each subclass passes
 * categoryOf to pull the Category out of its own config. The constructor inflates the shared
 * layout and caches the three views. bind calls categoryOf four times, once per use, and reads
 * each field through null-safe calls.
 */
package com.elsavo.app.v2.widgets.hphomecategory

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
import com.elsavo.app.v2.beans.Category

/**
 * A category's icon, name and re-order heading: the view that HpHomeTalreTix and HpCagetoryWidget
 * (both named by HPWidgetAdapter) share, each naming where its config keeps the category.
 */
abstract class CategoryImageTextWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val categoryOf: (C) -> Category?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val categoryIconPath: ImageView
    private val categoryName: TextView
    private val categoryReOrderHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_home_talre_tix, this, true)
        categoryIconPath = findViewById(R.id.categoryIconPath)
        categoryName = findViewById(R.id.categoryName)
        categoryReOrderHeading = findViewById(R.id.categoryReOrderHeading)
    }

    override fun bind(config: C) {
        // A null category, or an icon path that is null, empty or blank, sets the icon GONE.
        categoryIconPath.isVisible = !categoryOf(config)?.iconPath.isNullOrBlank()
        Glide.with(this).load(categoryOf(config)?.iconPath).into(categoryIconPath)
        categoryName.setTextOrGone(categoryOf(config)?.name)
        categoryReOrderHeading.setTextOrGone(categoryOf(config)?.reOrderHeading)
    }
}
