/*
 * Shows one banner image whose width is a fraction of the screen. The view inflates a
 * rounded-image layout once and adds it as its only child. On each bindConfig it rebuilds its own
 * layout params from the config, loads the banner image with Glide, applies the corner radius and
 * sends banner clicks to the config's owner.
 */
package app.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RoundedImageBindingBase
import app.resources.DrawableIds
import app.text.onClickListener
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.scaleFloatToInt
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class BannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPBannerWidgetConfig> {

    /**
     * The layout is inflated without attaching it to a parent, and init then adds its root
     * explicitly, so it is added only once.
     */
    private val binding by lazy {
        RoundedImageBindingBase.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: HPBannerWidgetConfig) {
        // The usable width is the screen width minus a scaled allowance of 24 for side spacing.
        val screenWidth = DialogHelper.getScreenWidth(context) - scaleFloatToInt(24f)
        // For example, a usable width of 1000 and a widthPercentage of 0.45 give 450. A null
        // widthPercentage throws here, before anything is bound.
        val width = (screenWidth.times(config.widthPercentage!!)).toInt()
        layoutParams = ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // An edge that is flagged as the row's start or end gets the wider 12dp margin, and
            // every other edge gets 4dp, so inner gaps stay narrow.
            marginStart = DialogHelper.dpToPx(context, if(config.isStartPosition == true) 12f else 4f)
            marginEnd = DialogHelper.dpToPx(context, if(config.isEndPosition == true) 12f else 4f)
            topMargin = DialogHelper.dpToPx(context, 4f)
            bottomMargin = DialogHelper.dpToPx(context, 4f)
        }
        // The load is tied to the application context, not to this view. The placeholder stays in
        // place until the image arrives.
        Glide.with(context.applicationContext)
            .load(config.banner?.imageURL)
            .placeholder(DrawableIds.defaultBanner)
            .into(binding.roundedImage)
        // A null radius gives square corners.
        binding.roundedImage.cornerRadius = config.cornerRadius ?: 0f

        // Clicks send the config itself with the action key. If no owner is set, a click does
        // nothing.
        onClickListener {
            config.getOwner()?.handleHorizontalAction("action_banner_click", config)
        }
    }
}
