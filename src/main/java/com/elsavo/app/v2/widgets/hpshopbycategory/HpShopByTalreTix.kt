/*
 * Shows a header text above a vertical list of categories. A nested HPWidgetAdapter is created
 * with the view and attached in init. Each bind writes headerText and replaces the adapter's list
 * with categoryList.
 */
package com.elsavo.app.v2.widgets.hpshopbycategory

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
 * View type 8 of HPWidgetAdapter: shows HPShopCatWidgetConfig's headerText, categoryList.
 */
class HpShopByTalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPShopCatWidgetConfig> {

    private val headerText: TextView
    private val categoryList: RecyclerView
    /**
     * Created once per view, so binding a new config swaps the list while the RecyclerView keeps
     * the same adapter.
     */
    private val categoryListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_shop_by_talre_tix, this, true)
        headerText = findViewById(R.id.headerText)
        categoryList = findViewById(R.id.categoryList)
        // Uses a vertical, non-reversed layout: categories appear top to bottom in list order,
        // beneath the header.
        categoryList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        categoryList.adapter = categoryListAdapter
    }

    override fun bind(config: HPShopCatWidgetConfig) {
        headerText.setTextOrGone(config.headerText)
        // Runs on every bind, so a reused row never keeps the previous config's categories. A null
        // list is passed unchanged.
        categoryListAdapter.submitList(config.categoryList)
    }
}
