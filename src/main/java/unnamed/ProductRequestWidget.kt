/*
 * A full-width card that shows a ProductRequestConfig. bindConfig sets the title and subtitle,
 * styles the request text as a filled label with four rounded corners, and sends taps on the card
 * to the config's owner. The binding is inflated lazily and its root is added in init.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardActionsBinding
import app.text.hapticFeedback
import app.widgets.ConfigWidget

class ProductRequestWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<ProductRequestConfig> {

    private val binding by lazy {
        CardActionsBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(this.binding.root)
    }

    override fun bindConfig(config: ProductRequestConfig) {
        binding.titleHitv.setText(config.title)
        binding.subtitleHitv.setText(config.subtitle)
        binding.tvPriceText.applyStyle(text = config.requestProductText, backgroundColor = "#EF4F5F", textColor = "#FFFFFF", strokeColor = "#EF4F5F", radiusTopLeft = 4f, radiusTopRight = 4f, radiusBottomRight = 4f, radiusBottomLeft = 4f)
        // The listener captures this config, so the next bind replaces it. A tap plays haptic
        // feedback, and when owner is null nothing else happens.
        binding.cardView.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "ACTION_PRODUCT_REQUEST_CLICK", config
            )
        }
    }

    override fun getScrollStateKey(): String? {
        return super.getScrollStateKey()
    }

}
