/*
 * Shows a heading text over a horizontal row of search suggestions. The nested RecyclerView gets
 * its layout manager and its own HPWidgetAdapter once in init. Each bind then only writes
 * headingText and submits the config's suggestionList.
 */
package com.elsavo.app.v2.widgets.hpsearchtabs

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
 * View type 57 of HPWidgetAdapter: shows HPSearchTabsWidgetConfig's headingText, suggestionList.
 */
class HpSearchTabsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSearchTabsWidgetConfig> {

    private val headingText: TextView
    private val suggestionList: RecyclerView
    /**
     * A single adapter per view: binding another config swaps its list instead of creating a new
     * adapter.
     */
    private val suggestionListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_search_tabs_widget, this, true)
        headingText = findViewById(R.id.headingText)
        suggestionList = findViewById(R.id.suggestionList)
        // Horizontal and not reversed, so the suggestions form one sideways-scrolling row rather
        // than a column.
        suggestionList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        suggestionList.adapter = suggestionListAdapter
    }

    override fun bind(config: HPSearchTabsWidgetConfig) {
        headingText.setTextOrGone(config.headingText)
        // Called on every bind, so a reused row always shows the current config's suggestions. A
        // null list is passed as is.
        suggestionListAdapter.submitList(config.suggestionList)
    }
}
