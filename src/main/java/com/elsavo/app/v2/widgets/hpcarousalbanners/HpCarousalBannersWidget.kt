/*
 * Shows a nested list of home-page widgets side by side. Construction inflates the layout and
 * connects a horizontal RecyclerView to a private HPWidgetAdapter. Each bind then hands the
 * config's list to that adapter.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanners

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
 * View type 137 of HPWidgetAdapter: shows HPCarousalBannersWidgetConfig's configList.
 */
class HpCarousalBannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCarousalBannersWidgetConfig> {

    private val configList: RecyclerView
    /**
     * This is a property initializer written above the init block, so it has already run when init
     * attaches the adapter. Each widget instance gets its own adapter.
     */
    private val configListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_carousal_banners_widget, this, true)
        configList = findViewById(R.id.configList)
        // HORIZONTAL with reverseLayout false, so items run left to right in list order.
        configList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        configList.adapter = configListAdapter
    }

    override fun bind(config: HPCarousalBannersWidgetConfig) {
        configListAdapter.submitList(config.configList)
    }
}
