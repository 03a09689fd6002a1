/*
 * Shows one call-to-action label above a vertical list of tabs. The constructor inflates the
 * layout and connects the list to its own HPWidgetAdapter. Each bind sets the label and passes
 * tabsConfigList to that adapter, so the same adapter serves every config this view is reused for.
 */
package com.elsavo.app.v2.widgets.hptabwidget1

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
 * View type 204 of HPWidgetAdapter: shows HpTabType1WidgetConfig's widgetData.textCTA.text, tabsConfigList.
 */
class HpTabWidget1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTabType1WidgetConfig> {

    private val widgetDataTextCTAText: TextView
    private val tabsConfigList: RecyclerView
    private val tabsConfigListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_tab_widget1, this, true)
        widgetDataTextCTAText = findViewById(R.id.widgetDataTextCTAText)
        tabsConfigList = findViewById(R.id.tabsConfigList)
        // The layout is vertical and not reversed, so tabs stack top to bottom in the order of the
        // list.
        tabsConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        tabsConfigList.adapter = tabsConfigListAdapter
    }

    override fun bind(config: HpTabType1WidgetConfig) {
        // If widgetData or textCTA is null, the chain yields null here instead of throwing.
        widgetDataTextCTAText.setTextOrGone(config.widgetData?.textCTA?.text)
        // Submitted on every bind, and the list is passed as it stands, null included.
        tabsConfigListAdapter.submitList(config.tabsConfigList)
    }
}
