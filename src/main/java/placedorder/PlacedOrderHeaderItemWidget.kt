/*
 * Displays one placed-order header config inside a ConstraintLayout. It inflates a media-card
 * binding, adds its root once in init, and lets bindConfig write the config's icon, texts and call
 * to action into that binding. Optional texts hide their views when null or blank, and the
 * call-to-action view is hidden when there is no call to action. A click on that view is sent to
 * the config's owner through a listener that holds the bound config.
 */
package placedorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MediaCardBinding4
import app.elsavo.utilities.nullIfBlank
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.organism.HPMediaView

class PlacedOrderHeaderItemWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPPlacedOrderHeaderItemWidgetConfig> {

    /**
     * The first access happens in init through addView, so inflation takes place during
     * construction. attachToParent is false so that the explicit addView attaches the root exactly
     * once.
     */
    private val binding by lazy { MediaCardBinding4.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Each optional field sets both visibility and text. This lets a reused widget, rebound with a
     * config that lacks a field, hide the stale view instead of showing old text. The title is
     * assigned directly, even when it is null.
     */
    override fun bindConfig(config: HPPlacedOrderHeaderItemWidgetConfig) {
        binding.apply {
            tvTitle.text = config.titleStr

            cardMedia.setMedia(
                config.statusIcon,
                autoPlay = false
            )
            val subtitle = config.subtitleStr.nullIfBlank()
            if (subtitle != null) {
                tvSubtitle.visibility = View.VISIBLE
                tvSubtitle.text = subtitle
            } else {
                tvSubtitle.visibility = View.GONE
            }

            // statusStr goes into tvDescription, not tvTitle.
            val title = config.statusStr.nullIfBlank()
            if (title != null) {
                tvDescription.visibility = View.VISIBLE
                tvDescription.text = title
            } else {
                tvDescription.visibility = View.GONE
            }

            val subtitle2 = config.listHeading.nullIfBlank()
            if (subtitle2 != null) {
                tvOrderNumbersLabel.visibility = View.VISIBLE
                tvOrderNumbersLabel.text = subtitle2
            } else {
                tvOrderNumbersLabel.visibility = View.GONE
            }

            if (config.subCTA != null) {
                tvViewOrderHistory.text = config.subCTA.text
                tvViewOrderHistory.visibility = View.VISIBLE
            } else {
                tvViewOrderHistory.visibility = View.GONE
            }

            // A new listener is set on every bind, so a click always refers to the most recently
            // bound config.
            tvViewOrderHistory.setOnClickListener(SubCtaClickListener(config))
        }
    }

    private class SubCtaClickListener(
        private val config: HPPlacedOrderHeaderItemWidgetConfig
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // When the config has no owner, the safe call makes the click do nothing. Otherwise
            // the owner receives the action string together with the call to action.
            config.owner?.handleHorizontalAction("action_sub_cta_click", config.subCTA)
        }
    }
}
