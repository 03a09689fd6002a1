/*
 * Binds a product rail from HpProductRail2WidgetConfig: a secondary CTA text and a horizontal
 * nested list built from parentTabsConfig. The nested list uses its own HPWidgetAdapter, so each
 * entry is drawn by whatever widget that adapter maps its view type to.
 */
package com.elsavo.app.v2.widgets.hpproductrailtype2

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 201 of HPWidgetAdapter: shows HpProductRail2WidgetConfig's productRailData.secondaryTextCTA.text, parentTabsConfig.
 */
class HpProductRailType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProductRail2WidgetConfig> {

    private val productRailDataSecondaryTextCTAText: TextView
    private val parentTabsConfig: RecyclerView
    private val parentTabsConfigAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_rail_type2_widget, this, true)
        productRailDataSecondaryTextCTAText = findViewById(R.id.productRailDataSecondaryTextCTAText)
        parentTabsConfig = findViewById(R.id.parentTabsConfig)
        // Horizontal and not reversed, so entries scroll sideways in the order given.
        parentTabsConfig.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        parentTabsConfig.adapter = parentTabsConfigAdapter
    }

    override fun bind(config: HpProductRail2WidgetConfig) {
        // Only the CTA's text is bound; no click listener is attached to it here.
        productRailDataSecondaryTextCTAText.setTextOrGone(config.productRailData?.secondaryTextCTA?.text)
        // The same adapter gets each new list on rebind, so the rail's contents follow the latest
        // config.
        parentTabsConfigAdapter.submitList(config.parentTabsConfig)
    }
}
