/*
 * Shows one cart product as an image and three texts: name, quantity display value and unit price
 * label. Init inflates the layout and caches the four views. Bind fills them from the config's
 * cartProduct through safe calls, so a null cartProduct sends null to every view. Every view is
 * written on every bind, including when its value is null.
 */
package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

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
 * View type 146 of HPWidgetAdapter: shows HPCartV2ItemCbWidgetConfig's cartProduct.imagePath, cartProduct.name, cartProduct.quantity.displayValue, cartProduct.unitPrice.label.
 */
class HpCartV2ProductCheckboxWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2ItemCbWidgetConfig> {

    /**
     * Bind loads an image into this view from cartProduct.imagePath, treating the path as Glide's
     * model.
     */
    private val cartProductImagePath: ImageView
    private val cartProductName: TextView
    private val cartProductQuantityDisplayValue: TextView
    private val cartProductUnitPriceLabel: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_cart_v2_product_checkbox_widget, this, true)
        cartProductImagePath = findViewById(R.id.cartProductImagePath)
        cartProductName = findViewById(R.id.cartProductName)
        cartProductQuantityDisplayValue = findViewById(R.id.cartProductQuantityDisplayValue)
        cartProductUnitPriceLabel = findViewById(R.id.cartProductUnitPriceLabel)
    }

    override fun bind(config: HPCartV2ItemCbWidgetConfig) {
        // A null cartProduct, or an imagePath that is null, empty or only whitespace, sets this
        // view GONE.
        cartProductImagePath.isVisible = !config.cartProduct?.imagePath.isNullOrBlank()
        // The load happens whether or not the view is visible, so a blank path is still passed to
        // Glide.
        Glide.with(this).load(config.cartProduct?.imagePath).into(cartProductImagePath)
        cartProductName.setTextOrGone(config.cartProduct?.name)
        cartProductQuantityDisplayValue.setTextOrGone(config.cartProduct?.quantity?.displayValue)
        cartProductUnitPriceLabel.setTextOrGone(config.cartProduct?.unitPrice?.label)
    }
}
