/*
 * Shows one shop-by-category item: a parent-category icon, name and reorder heading, then a
 * subcategory name and reorder heading. The constructor inflates the layout once and keeps the
 * five views. Each bind call then writes the config's values into all five. Because every view is
 * touched on every bind, what a reused view shows comes from the latest config and not from
 * anything kept in fields.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryitem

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
 * View type 6 of HPWidgetAdapter: shows HPObtaLinWidgetConfig's parentCategory.iconPath, parentCategory.name, parentCategory.reOrderHeading, subCategory.name, subCategory.reOrderHeading.
 */
class HpShopByCategoryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPObtaLinWidgetConfig> {

    private val parentCategoryIconPath: ImageView
    private val parentCategoryName: TextView
    private val parentCategoryReOrderHeading: TextView
    private val subCategoryName: TextView
    private val subCategoryReOrderHeading: TextView

    init {
        orientation = VERTICAL
        // With attachToRoot set to true, the layout's children sit directly under this
        // LinearLayout. That is why the findViewById calls below can find them, and why those
        // calls must come after this inflate.
        LayoutInflater.from(context).inflate(R.layout.hp_shop_by_category_item_widget, this, true)
        parentCategoryIconPath = findViewById(R.id.parentCategoryIconPath)
        parentCategoryName = findViewById(R.id.parentCategoryName)
        parentCategoryReOrderHeading = findViewById(R.id.parentCategoryReOrderHeading)
        subCategoryName = findViewById(R.id.subCategoryName)
        subCategoryReOrderHeading = findViewById(R.id.subCategoryReOrderHeading)
    }

    /**
     * The config is read only through safe calls. A null parentCategory or subCategory turns into
     * null values for its views and does not throw.
     */
    override fun bind(config: HPObtaLinWidgetConfig) {
        // A null parentCategory, a null iconPath or a blank one such as "  " all make
        // isNullOrBlank true, so the icon is set to GONE. Any other text makes it VISIBLE.
        parentCategoryIconPath.isVisible = !config.parentCategory?.iconPath.isNullOrBlank()
        // The load starts whatever the path is. Glide is therefore also asked to replace what it
        // put into this ImageView for an earlier config, and visibility alone does not decide the
        // image.
        Glide.with(this).load(config.parentCategory?.iconPath).into(parentCategoryIconPath)
        parentCategoryName.setTextOrGone(config.parentCategory?.name)
        parentCategoryReOrderHeading.setTextOrGone(config.parentCategory?.reOrderHeading)
        subCategoryName.setTextOrGone(config.subCategory?.name)
        subCategoryReOrderHeading.setTextOrGone(config.subCategory?.reOrderHeading)
    }
}
