/*
 * Shows one order's rating card. It is a ConstraintLayout that inflates a RestaurantCardBinding
 * once, adds its root, and fills it from an OrderRatingWidgetConfig in bindConfig. Rating taps go
 * to the config's owner as an "order_rating_click" action.
 */
package orderrating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RestaurantCardBinding
import app.widgets.ConfigWidget

class OrderRatingWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<OrderRatingWidgetConfig> {

    private val binding: RestaurantCardBinding by lazy {
        // Inflated with attachToRoot false, so init must call addView itself; this lazy block
        // first runs from init.
        RestaurantCardBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: OrderRatingWidgetConfig) {
        binding.run {
            callIcon.text = config.headerText
            // A null imageList becomes an empty array, so setImageUrls is still called and gets no
            // URLs.
            imagesView.setImageUrls(*(config.imageList?.toTypedArray() ?: emptyArray()))
            directionsIcon.text = config.imageString
            menuIcon.text = "Order ID:"
            infoIcon.text = config.orderId.toString()
            closeIcon.text = "Ordered on ${config.orderedTime}"
            shareIcon.applyStyle("Delivered on")
            favoriteIcon.text = config.deliveryTime
            titleText.text = config.ratingHeaderText
            ratingView.centerRatingLayout()
            ratingView.ratingInfoList = config.ratingItems
            // Each tap sends a new copy from asConfig with selectedRating set to the tapped value,
            // so the bound config keeps its own selectedRating; nothing is sent when getOwner
            // returns null.
            ratingView.onRatingClick = {
                config.getOwner()
                    ?.handleHorizontalAction("order_rating_click",(config.asConfig() as OrderRatingWidgetConfig).apply { selectedRating = it })
            }
            ratingView.updateRatingUIOnClickEnabled = false
            // With UI updates on click turned off just above, the rating shown comes from
            // config.selectedRating on each bind.
            ratingView.updateRating(config.selectedRating,true)
        }
    }
}
