/*
 * Binds a header, a sub-header and a nested vertical list of reason widgets from
 * HPOrderReasonsWidgetConfig. The nested list runs its own HPWidgetAdapter. Each entry of
 * orderReasonConfigs is turned into a widget by that adapter's view-type mapping, not by this
 * class.
 */
package com.elsavo.app.v2.widgets.hporderreasons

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
 * View type 34 of HPWidgetAdapter: shows HPOrderReasonsWidgetConfig's headerText, subHeaderText, orderReasonConfigs.
 */
class HpOrderReasonsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderReasonsWidgetConfig> {

    private val headerText: TextView
    private val subHeaderText: TextView
    private val orderReasonConfigs: RecyclerView
    /**
     * Created with the widget and kept across binds; only the list submitted to it changes.
     */
    private val orderReasonConfigsAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_order_reasons_widget, this, true)
        headerText = findViewById(R.id.headerText)
        subHeaderText = findViewById(R.id.subHeaderText)
        orderReasonConfigs = findViewById(R.id.orderReasonConfigs)
        // The nested list scrolls vertically and is not reversed, so entries keep the order of
        // orderReasonConfigs.
        orderReasonConfigs.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        orderReasonConfigs.adapter = orderReasonConfigsAdapter
    }

    override fun bind(config: HPOrderReasonsWidgetConfig) {
        headerText.setTextOrGone(config.headerText)
        subHeaderText.setTextOrGone(config.subHeaderText)
        // The same adapter receives each new list, so a rebound widget shows the latest config's
        // reasons.
        orderReasonConfigsAdapter.submitList(config.orderReasonConfigs)
    }
}
