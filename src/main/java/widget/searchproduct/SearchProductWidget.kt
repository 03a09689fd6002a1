/*
 * A full-width card that shows one product suggestion: its name, an image loaded with Glide, an
 * out-of-stock badge and an optional similar-items call-to-action. bindConfig reads everything
 * from the config's suggestion, which may be null, and installs two click handlers. The card sends
 * "action_product_click" and the call-to-action sends "ACTION_VIEW_SIMILAR_PRODUCT_CLICK". Each
 * passes the same config to its owner's handleHorizontalAction.
 */
package widget.searchproduct

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SearchProductBinding
import app.melneren.ScreenUtils
import app.model2.CallToAction
import app.resources.DrawableIds
import app.text.hapticFeedback
import app.text.setHtmlText
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

internal class SearchProductWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<SearchProductWidgetConfig> {

    /**
     * Inflated with attachToParent false, so init adds the root itself after setting full-width
     * params.
     */
    private val binding: SearchProductBinding by lazy { SearchProductBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        addView(binding.root)
    }

    override fun bindConfig(config: SearchProductWidgetConfig) {

        // With no name, tvProduct is cleared.
        binding.tvProduct.setHtmlText(config.suggestion?.name ?: "")

        val image = config.suggestion?.image
        // Loads the suggestion's image into imageView, with productPlaceholder set as the
        // placeholder.
        Glide.with(context).load(image).placeholder(DrawableIds.productPlaceholder).into(binding.imageView)

        binding.cardRoot.setOnClickListener { view ->
            view.hapticFeedback()
            config.owner?.handleHorizontalAction("action_product_click", config)
        }


        // Only an explicit false shows the badge; a null suggestion or a null isInStock gives
        // outOfStock false.
        val outOfStock = config.suggestion?.isInStock == false
        binding.iconView.applyStyle(
            text = "OUT OF STOCK",
            visible = outOfStock,
        )

        // With no CTA the action view is hidden, but it still gets its gravity, margins and
        // listener below.
        val cta = config.suggestion?.similarItemsCTA
        binding.actionIcon.applyStyle(
            text = cta?.text,
            textColor = cta?.textColor,
            backgroundColor = cta?.bgColor,
            strokeColor = cta?.textColor,

            startDrawableUrl = cta?.imageUrl,
            radiusTopLeft = 6.0f,
            radiusTopRight = 6.0f,
            radiusBottomRight = 6.0f,
            radiusBottomLeft = 6.0f,

            visible = cta != null,
        )
        // Centred horizontally, with 6dp margins at the start, end and bottom.
        binding.actionIcon.gravity = Gravity.CENTER_HORIZONTAL
        // The cast requires actionIcon's current layout params to be MarginLayoutParams or a
        // subclass.
        binding.actionIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = ScreenUtils.dpToPx(context, 6.0f)
            marginEnd = ScreenUtils.dpToPx(context, 6.0f)
            bottomMargin = ScreenUtils.dpToPx(context, 6.0f)
        }
        // A tap on the call-to-action sends the whole config to the owner, not the CTA object
        // itself.
        binding.actionIcon.setOnClickListener(SearchProductClickListener(cta, this, config))
    }

    private class SearchProductClickListener(
        cta: CallToAction?,
        widget: SearchProductWidget,
        private val config: SearchProductWidgetConfig
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            view.hapticFeedback()
            config.owner?.handleHorizontalAction("ACTION_VIEW_SIMILAR_PRODUCT_CLICK", config)
        }

    }

}
