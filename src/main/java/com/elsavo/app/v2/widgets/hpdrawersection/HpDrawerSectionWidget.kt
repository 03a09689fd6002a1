/*
 * Shows a header text above a nested RecyclerView whose items are themselves HPWidgetAdapter
 * widgets. The adapter and its vertical layout manager are set up once at construction, and each
 * bind sets the header and hands the config's item list to that adapter.
 */
package com.elsavo.app.v2.widgets.hpdrawersection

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
 * View type 108 of HPWidgetAdapter: shows HPDrawerSectionWidgetConfig's sectionHeader, sectionItemConfigList.
 */
class HpDrawerSectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPDrawerSectionWidgetConfig> {

    private val sectionHeader: TextView
    private val sectionItemConfigList: RecyclerView
    /**
     * This is declared above init because initialisers and init blocks run in source order, and
     * init attaches this adapter to the list.
     */
    private val sectionItemConfigListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_drawer_section_widget, this, true)
        sectionHeader = findViewById(R.id.sectionHeader)
        sectionItemConfigList = findViewById(R.id.sectionItemConfigList)
        // The layout manager is vertical and not reversed, so items run top to bottom in list
        // order.
        sectionItemConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        sectionItemConfigList.adapter = sectionItemConfigListAdapter
    }

    override fun bind(config: HPDrawerSectionWidgetConfig) {
        sectionHeader.setTextOrGone(config.sectionHeader)
        // The same adapter instance serves every bind, so a rebind replaces the list it shows
        // instead of building a new adapter.
        sectionItemConfigListAdapter.submitList(config.sectionItemConfigList)
    }
}
