/*
 * Shows a subcategory as a banner image, loaded by Glide, above its name and the banner's heading
 * and subheading. The constructor inflates the layout and caches the four views. bind shows or
 * hides the image by its URL, starts the image load, then sets the three texts. Every value is
 * read through null-safe calls on config.subCategory, so a missing subCategory or banner gives
 * null to every banner view.
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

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
 * View type 118 of HPWidgetAdapter: shows HPFilterSubCategoryV2WidgetConfig's subCategory.banner.imageURL, subCategory.name, subCategory.banner.heading, subCategory.banner.subHeading.
 */
class HpFilterSubcategoryV2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFilterSubCategoryV2WidgetConfig> {

    private val subCategoryBannerImageURL: ImageView
    private val subCategoryName: TextView
    private val subCategoryBannerHeading: TextView
    private val subCategoryBannerSubHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_subcategory_v2_widget, this, true)
        subCategoryBannerImageURL = findViewById(R.id.subCategoryBannerImageURL)
        subCategoryName = findViewById(R.id.subCategoryName)
        subCategoryBannerHeading = findViewById(R.id.subCategoryBannerHeading)
        subCategoryBannerSubHeading = findViewById(R.id.subCategoryBannerSubHeading)
    }

    override fun bind(config: HPFilterSubCategoryV2WidgetConfig) {
        // A null, empty or blank URL sets the image GONE; the load below still runs with that
        // value.
        subCategoryBannerImageURL.isVisible = !config.subCategory?.banner?.imageURL.isNullOrBlank()
        Glide.with(this).load(config.subCategory?.banner?.imageURL).into(subCategoryBannerImageURL)
        // name sits on subCategory itself, so it can still show when banner is null.
        subCategoryName.setTextOrGone(config.subCategory?.name)
        subCategoryBannerHeading.setTextOrGone(config.subCategory?.banner?.heading)
        subCategoryBannerSubHeading.setTextOrGone(config.subCategory?.banner?.subHeading)
    }
}
