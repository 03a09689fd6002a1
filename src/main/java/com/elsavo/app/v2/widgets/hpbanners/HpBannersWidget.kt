/*
 * Shows a header and a horizontal row of banner configs from hp_banners_widget. The row has its
 * own HPWidgetAdapter, wired once in init, and bind passes it bannerList.
 */
package com.elsavo.app.v2.widgets.hpbanners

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
 * View type 1 of HPWidgetAdapter: shows HPBannersWidgetConfig's headerText, bannerList.
 */
class HpBannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPBannersWidgetConfig> {

    private val headerText: TextView
    private val bannerList: RecyclerView
    /**
     * There is one adapter per view instance, kept across binds and separate from the adapter of
     * the list that holds this view.
     */
    private val bannerListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_banners_widget, this, true)
        headerText = findViewById(R.id.headerText)
        bannerList = findViewById(R.id.bannerList)
        // The row is horizontal with reverseLayout false, so banners run from the start edge.
        bannerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bannerList.adapter = bannerListAdapter
    }

    override fun bind(config: HPBannersWidgetConfig) {
        headerText.setTextOrGone(config.headerText)
        // bannerList goes to the adapter as given, with no filtering or sorting here.
        bannerListAdapter.submitList(config.bannerList)
    }
}
