/*
 * Shows a header image, a header text and a subheader text above a vertical list of nested
 * widgets. The constructor inflates the layout, caches the views, and gives the RecyclerView a
 * vertical LinearLayoutManager and its own HPWidgetAdapter. bind fills the header from config.data
 * through null-safe calls and hands config.list to that adapter. The header and the list are
 * independent: a null data still submits the list, and the adapter is kept across binds.
 */
package com.elsavo.app.v2.widgets.hpheaderlist

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 169 of HPWidgetAdapter: shows HpHeaderListType1WidgetConfig's data.image.url, data.headerText.text, data.subHeaderText.text, list.
 */
class HpHeaderListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpHeaderListType1WidgetConfig> {

    private val dataImageUrl: ImageView
    private val dataHeaderTextText: TextView
    private val dataSubHeaderTextText: TextView
    private val list: RecyclerView
    private val listAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_header_list_widget, this, true)
        dataImageUrl = findViewById(R.id.dataImageUrl)
        dataHeaderTextText = findViewById(R.id.dataHeaderTextText)
        dataSubHeaderTextText = findViewById(R.id.dataSubHeaderTextText)
        list = findViewById(R.id.list)
        // Vertical, unlike the horizontal rail of HpFilterRailSecondary, so nested rows stack
        // under the header.
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.adapter = listAdapter
    }

    override fun bind(config: HpHeaderListType1WidgetConfig) {
        dataImageUrl.isVisible = !config.data?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.data?.image?.url).into(dataImageUrl)
        dataHeaderTextText.setTextOrGone(config.data?.headerText?.text)
        dataSubHeaderTextText.setTextOrGone(config.data?.subHeaderText?.text)
        listAdapter.submitList(config.list)
    }
}
