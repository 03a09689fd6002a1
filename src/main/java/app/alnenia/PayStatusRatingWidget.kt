/*
 * Shows a rating prompt card. It inflates a tile layout once and fills its title, description and
 * button text from the config's rating nudge. When the card is tapped, it sends a "rate_now_click"
 * action with the nudge's call to action to the config's owner. Each bindConfig call replaces the
 * card's click listener, so only the latest config is reported.
 */
package app.alnenia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProductTileBinding2
import app.widgets.ConfigWidget

class PayStatusRatingWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<PayStatusRatingWidgetConfig> {
    
    /**
     * Inflated without attaching (false) because init adds the root itself; first access happens
     * in init.
     */
    private val bindingHolder: ProductTileBinding2 by lazy {
        ProductTileBinding2.inflate(LayoutInflater.from(context), this, false)
    }
    
    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(bindingHolder.root)
    }
    
    override fun bindConfig(config: PayStatusRatingWidgetConfig) {
        with(bindingHolder) {
            // A null nudge sets all three texts to null rather than keeping earlier values.
            tvTitle.text = config.appRating?.heading
            tvDescription.text = config.appRating?.description

            tvRate.text = config.appRating?.cta?.text
            card.setOnClickListener(RateNowClickListener(config))
        }
    }
    
    private class RateNowClickListener(private val config: PayStatusRatingWidgetConfig) :
        View.OnClickListener {
        override fun onClick(view: View) {
            config.owner?.handleHorizontalAction("rate_now_click", config.appRating?.cta)
        }
    }
}
