package com.elsavo.app.v2.widgets.hphorizontalproducts

import android.content.Context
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
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 100 of HPWidgetAdapter: shows HPTelviDorWidgetConfig's iconURL, headerText, subHeaderText, categoryList.
 */
class HpTelviDorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val scrollStateHolder: HPScrollStateHolder? = null
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPTelviDorWidgetConfig> {

    private val iconURL: ImageView
    private val headerText: TextView
    private val subHeaderText: TextView
    private val categoryList: RecyclerView
    private val categoryListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_telvi_dor_widget, this, true)
        iconURL = findViewById(R.id.iconURL)
        headerText = findViewById(R.id.headerText)
        subHeaderText = findViewById(R.id.subHeaderText)
        categoryList = findViewById(R.id.categoryList)
        categoryList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        categoryList.adapter = categoryListAdapter
    }

    override fun bind(config: HPTelviDorWidgetConfig) {
        iconURL.isVisible = !config.iconURL.isNullOrBlank()
        Glide.with(this).load(config.iconURL).into(iconURL)
        headerText.text = config.headerText
        headerText.isVisible = !headerText.text.isNullOrBlank()
        subHeaderText.text = config.subHeaderText
        subHeaderText.isVisible = !subHeaderText.text.isNullOrBlank()
        categoryListAdapter.submitList(config.categoryList)
    }
}
