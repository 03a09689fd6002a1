/*
 * Stacks a nested list of home-page widgets vertically inside this view. Init inflates the layout
 * and attaches a vertical RecyclerView to the widget's own HPWidgetAdapter. Bind passes
 * config.configList to that adapter unchanged.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 81 of HPWidgetAdapter: shows HPCartOffersWidgetConfig's configList.
 */
class HpCartOffersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartOffersWidgetConfig> {

    private val configList: RecyclerView
    /**
     * This runs before the init block, because property initializers and init blocks execute in
     * source order. It is therefore ready when init assigns it.
     */
    private val configListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_offers_widget, this, true)
        configList = findViewById(R.id.configList)
        configList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        configList.adapter = configListAdapter
    }

    override fun bind(config: HPCartOffersWidgetConfig) {
        configListAdapter.submitList(config.configList)
    }
}
