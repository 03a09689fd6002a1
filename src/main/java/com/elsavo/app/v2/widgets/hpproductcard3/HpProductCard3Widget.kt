/*
 * Binds a product card from HpProductCard3WidgetConfig: an image, a top tag, and the product name
 * and discount message from productData, plus a second name from horizontalProductConfig. The two
 * names come from separate sub-configs, so either can be shown while the other is null.
 */
package com.elsavo.app.v2.widgets.hpproductcard3

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 200 of HPWidgetAdapter: shows HpProductCard3WidgetConfig's productData.product.imagePath, productData.topTag.text, productData.product.name, productData.product.discountMessage, horizontalProductConfig.product.name.
 */
class HpProductCard3Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpProductCard3WidgetConfig> {

    private val productDataProductImagePath: ImageView
    private val productDataTopTagText: TextView
    private val productDataProductName: TextView
    private val productDataProductDiscountMessage: TextView
    private val horizontalProductConfigProductName: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_product_card3_widget, this, true)
        productDataProductImagePath = findViewById(R.id.productDataProductImagePath)
        productDataTopTagText = findViewById(R.id.productDataTopTagText)
        productDataProductName = findViewById(R.id.productDataProductName)
        productDataProductDiscountMessage = findViewById(R.id.productDataProductDiscountMessage)
        horizontalProductConfigProductName = findViewById(R.id.horizontalProductConfigProductName)
    }

    override fun bind(config: HpProductCard3WidgetConfig) {
        // The image uses productData.product.imagePath; a null productData, product or imagePath,
        // or a blank path, hides it.
        productDataProductImagePath.isVisible = !config.productData?.product?.imagePath.isNullOrBlank()
        Glide.with(this).load(config.productData?.product?.imagePath).into(productDataProductImagePath)
        // topTag sits directly under productData, not under product, so it can show even when
        // product is null.
        productDataTopTagText.setTextOrGone(config.productData?.topTag?.text)
        productDataProductName.setTextOrGone(config.productData?.product?.name)
        productDataProductDiscountMessage.setTextOrGone(config.productData?.product?.discountMessage)
        // Read from horizontalProductConfig, apart from productData, so this line does not depend
        // on productData being present.
        horizontalProductConfigProductName.setTextOrGone(config.horizontalProductConfig?.product?.name)
    }
}
