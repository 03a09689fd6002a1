package com.elsavo.app.v2.widgets.hpproductcard1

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
 * View type 176 of HPWidgetAdapter: shows HpProductCard1WidgetConfig's productData.image.url, productData.header.text, productData.heading.text, productData.subHeading.text, list.
 */
class HpProductCard1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProductCard1WidgetConfig> {

    private val productDataImageUrl: ImageView
    private val productDataHeaderText: TextView
    private val productDataHeadingText: TextView
    private val productDataSubHeadingText: TextView
    private val list: RecyclerView
    private val listAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_card1_widget, this, true)
        productDataImageUrl = findViewById(R.id.productDataImageUrl)
        productDataHeaderText = findViewById(R.id.productDataHeaderText)
        productDataHeadingText = findViewById(R.id.productDataHeadingText)
        productDataSubHeadingText = findViewById(R.id.productDataSubHeadingText)
        list = findViewById(R.id.list)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.adapter = listAdapter
    }

    override fun bind(config: HpProductCard1WidgetConfig) {
        productDataImageUrl.isVisible = !config.productData?.image?.url.isNullOrBlank()
        Glide.with(this).load(config.productData?.image?.url).into(productDataImageUrl)
        productDataHeaderText.setTextOrGone(config.productData?.header?.text)
        productDataHeadingText.setTextOrGone(config.productData?.heading?.text)
        productDataSubHeadingText.setTextOrGone(config.productData?.subHeading?.text)
        listAdapter.submitList(config.list)
    }
}
