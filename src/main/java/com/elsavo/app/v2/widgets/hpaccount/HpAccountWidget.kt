/*
 * Shows an organization name above a vertical nested list of outlet configs, both inflated from
 * hp_account_widget. The nested RecyclerView gets its layout manager and its own HPWidgetAdapter
 * once in init, and bind only feeds that adapter the new list.
 */
package com.elsavo.app.v2.widgets.hpaccount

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
 * View type 4 of HPWidgetAdapter: shows HPAccountWidgetConfig's organizationName, outletsConfigList.
 */
class HpAccountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPAccountWidgetConfig> {

    private val organizationName: TextView
    private val outletsConfigList: RecyclerView
    /**
     * The adapter is created with the view and kept across binds, so each account view instance
     * has its own adapter, separate from the outer list's.
     */
    private val outletsConfigListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_account_widget, this, true)
        organizationName = findViewById(R.id.organizationName)
        outletsConfigList = findViewById(R.id.outletsConfigList)
        // The list is vertical and not reversed; the false argument is reverseLayout.
        outletsConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        outletsConfigList.adapter = outletsConfigListAdapter
    }

    override fun bind(config: HPAccountWidgetConfig) {
        organizationName.setTextOrGone(config.organizationName)
        outletsConfigListAdapter.submitList(config.outletsConfigList)
    }
}
