/*
 * Shows a horizontal row of nested widgets. The constructor inflates the layout and gives the
 * RecyclerView a horizontal LinearLayoutManager and its own HPWidgetAdapter. bind hands
 * config.list to that adapter. Each instance keeps one adapter for its lifetime, so a rebind gives
 * the new list to the same adapter instead of building another.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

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
 * View type 179 of HPWidgetAdapter: shows HpFiltersRailType1WidgetConfig's list.
 */
class HpFilterRailSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpFiltersRailType1WidgetConfig> {

    private val list: RecyclerView
    private val listAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_rail_secondary, this, true)
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = listAdapter
    }

    override fun bind(config: HpFiltersRailType1WidgetConfig) {
        listAdapter.submitList(config.list)
    }
}
