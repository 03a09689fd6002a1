package com.elsavo.app.v2.widgets.hptabbedhorizontalproducts

import android.content.Context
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
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 150 of HPWidgetAdapter: shows HpTabbedTelviDorWidgetConfig's railMeta.iconPath, railMeta.heading, railMeta.description, railMeta.dynamicBannerData.subHeading, headerText, tabsConfig.
 */
class HpTabbedTelviDorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTabbedTelviDorWidgetConfig> {

    private val railMetaIconPath: ImageView
    private val railMetaHeading: TextView
    private val railMetaDescription: TextView
    private val railMetaDynamicBannerDataSubHeading: TextView
    private val headerText: TextView
    private val tabsConfig: RecyclerView
    private val tabsConfigAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_tabbed_telvi_dor_widget, this, true)
        railMetaIconPath = findViewById(R.id.railMetaIconPath)
        railMetaHeading = findViewById(R.id.railMetaHeading)
        railMetaDescription = findViewById(R.id.railMetaDescription)
        railMetaDynamicBannerDataSubHeading = findViewById(R.id.railMetaDynamicBannerDataSubHeading)
        headerText = findViewById(R.id.headerText)
        tabsConfig = findViewById(R.id.tabsConfig)
        tabsConfig.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        tabsConfig.adapter = tabsConfigAdapter
    }

    override fun bind(config: HpTabbedTelviDorWidgetConfig) {
        railMetaIconPath.isVisible = !config.railMeta?.iconPath.isNullOrBlank()
        Glide.with(this).load(config.railMeta?.iconPath).into(railMetaIconPath)
        railMetaHeading.text = config.railMeta?.heading
        railMetaHeading.isVisible = !railMetaHeading.text.isNullOrBlank()
        railMetaDescription.text = config.railMeta?.description
        railMetaDescription.isVisible = !railMetaDescription.text.isNullOrBlank()
        railMetaDynamicBannerDataSubHeading.text = config.railMeta?.dynamicBannerData?.subHeading
        railMetaDynamicBannerDataSubHeading.isVisible = !railMetaDynamicBannerDataSubHeading.text.isNullOrBlank()
        headerText.text = config.headerText
        headerText.isVisible = !headerText.text.isNullOrBlank()
        tabsConfigAdapter.submitList(config.tabsConfig)
    }
}
