/*
 * Shows a product list as a vertical stack of home-page widgets. Init inflates the layout and
 * gives the RecyclerView a vertical LinearLayoutManager and this instance's own HPWidgetAdapter.
 * Bind forwards the config's product list to that adapter.
 */
package com.elsavo.app.v2.widgets.hpcartv2category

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
 * View type 139 of HPWidgetAdapter: shows HPCartV2TalreTixConfig's productList.
 */
class HpCartV2TalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2TalreTixConfig> {

    private val productList: RecyclerView
    private val productListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_v2_talre_tix, this, true)
        productList = findViewById(R.id.productList)
        // The manager and adapter are set once here, so repeated binds only change the list, never
        // the layout setup.
        productList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        productList.adapter = productListAdapter
    }

    /**
     * The list comes from the getProductList() accessor and is handed over unchanged.
     */
    override fun bind(config: HPCartV2TalreTixConfig) {
        productListAdapter.submitList(config.getProductList())
    }
}
