/*
 * Shows one product image in a rounded card. Binding sizes the card as a square, picks the stroke
 * colour and width by selection, loads the url through Glide with a default placeholder, and hands
 * the config to its owner's handleHorizontalAction when the card is clicked.
 */
package app.widgets.productimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RoundedImageCardBinding2
import app.resources.DrawableIds
import app.text.parseColorOrNull
import app.text.onClickListener
import app.elsavo.utilities.scaleIntToInt
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class ProductImageWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<ProductImageWidgetConfig> {

    private val binding: RoundedImageCardBinding2 by lazy {
        RoundedImageCardBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: ProductImageWidgetConfig): Unit = with(binding) {
        // size must be non-null. A size of 120 gives a 120 by 120 box.
        layoutParams = ConstraintLayout.LayoutParams(config.size!!, config.size!!)
        imageCl.visibility = View.VISIBLE
        imageMcv.strokeColor = (if (config.isSelected == true) "#FF7E8B" else "#D6D6D6").parseColorOrNull()!!
        // Selected cards get a stroke of 2 and others a stroke of 1, each passed through
        // scaleIntToInt.
        imageMcv.strokeWidth = scaleIntToInt(if (config.isSelected == true) 2 else 1)
        Glide.with(context).load(config.url).placeholder(DrawableIds.defaultProductImage).into(roundedImage)
        imageMcv.onClickListener { config.owner?.handleHorizontalAction("ACTION_PRODUCT_IMAGE_CLICK", config) }
    }
}
