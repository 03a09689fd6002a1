/*
 * Shows one cart product's image, name, quantity and unit price, with an error message below them.
 * Construction inflates the layout once and caches its five child views. Each bind writes the
 * config's nested values into those views, hiding the image when its path is null or blank. Every
 * lookup goes through safe calls, so a null cartProduct sends null to all four product views while
 * errorMessage is still read.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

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
 * View type 23 of HPWidgetAdapter: shows HPCartItemErrorWidgetConfig's cartProduct.imagePath, cartProduct.name, cartProduct.quantity.displayValue, cartProduct.unitPrice.label, errorMessage.
 */
class HpCartItemErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartItemErrorWidgetConfig> {

    private val cartProductImagePath: ImageView
    private val cartProductName: TextView
    private val cartProductQuantityDisplayValue: TextView
    private val cartProductUnitPriceLabel: TextView
    private val errorMessage: TextView

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children are added to this LinearLayout. That is
        // why the findViewById calls below, made on this view, find them, and why this line must
        // come first.
        LayoutInflater.from(context).inflate(R.layout.hp_cart_item_error_widget, this, true)
        cartProductImagePath = findViewById(R.id.cartProductImagePath)
        cartProductName = findViewById(R.id.cartProductName)
        cartProductQuantityDisplayValue = findViewById(R.id.cartProductQuantityDisplayValue)
        cartProductUnitPriceLabel = findViewById(R.id.cartProductUnitPriceLabel)
        errorMessage = findViewById(R.id.errorMessage)
    }

    override fun bind(config: HPCartItemErrorWidgetConfig) {
        // isNullOrBlank treats null, empty and whitespace-only paths alike; a path of "  " sets
        // the image view GONE.
        cartProductImagePath.isVisible = !config.cartProduct?.imagePath.isNullOrBlank()
        // The load is issued even when the line above hid the view, so a null or blank path still
        // reaches Glide. Glide.with(this) ties the request to this view.
        Glide.with(this).load(config.cartProduct?.imagePath).into(cartProductImagePath)
        cartProductName.setTextOrGone(config.cartProduct?.name)
        cartProductQuantityDisplayValue.setTextOrGone(config.cartProduct?.quantity?.displayValue)
        cartProductUnitPriceLabel.setTextOrGone(config.cartProduct?.unitPrice?.label)
        errorMessage.setTextOrGone(config.errorMessage)
    }
}
