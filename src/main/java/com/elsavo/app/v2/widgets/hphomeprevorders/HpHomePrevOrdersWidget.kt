/*
 * Shows a heading above a vertical list of nested widgets taken from config.orderList. The
 * constructor inflates the layout and gives the orderList RecyclerView a vertical
 * LinearLayoutManager and its own HPWidgetAdapter. bind sets the heading and hands the list to
 * that adapter.
 */
package com.elsavo.app.v2.widgets.hphomeprevorders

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
 * View type 43 of HPWidgetAdapter: shows HPPrevOrdersWidgetConfig's heading, orderList.
 */
class HpHomePrevOrdersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPrevOrdersWidgetConfig> {

    private val heading: TextView
    private val orderList: RecyclerView
    private val orderListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_home_prev_orders_widget, this, true)
        heading = findViewById(R.id.heading)
        orderList = findViewById(R.id.orderList)
        orderList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        orderList.adapter = orderListAdapter
    }

    /**
     * The heading and the list are set independently, and the same adapter is reused on every
     * bind, so a rebind only hands it a new list.
     */
    override fun bind(config: HPPrevOrdersWidgetConfig) {
        heading.setTextOrGone(config.heading)
        orderListAdapter.submitList(config.orderList)
    }
}
