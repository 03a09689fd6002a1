/*
 * Shows a header and a horizontal row of brand configs from hp_brands_widget. The row is drawn
 * through a nested HPWidgetAdapter that init wires once and bind refills from brandList.
 */
package com.elsavo.app.v2.widgets.hpbrands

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
 * View type 130 of HPWidgetAdapter: shows HPBrandsWidgetConfig's headerText, brandList.
 */
class HpBrandsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPBrandsWidgetConfig> {

    private val headerText: TextView
    private val brandList: RecyclerView
    /**
     * The adapter belongs to this view and lives as long as it does, so a recycled brands view
     * keeps its adapter and only gets a new list.
     */
    private val brandListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_brands_widget, this, true)
        headerText = findViewById(R.id.headerText)
        brandList = findViewById(R.id.brandList)
        brandList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        brandList.adapter = brandListAdapter
    }

    override fun bind(config: HPBrandsWidgetConfig) {
        headerText.setTextOrGone(config.headerText)
        // The header and the row are set separately, so a null headerText does not affect the
        // list.
        brandListAdapter.submitList(config.brandList)
    }
}
