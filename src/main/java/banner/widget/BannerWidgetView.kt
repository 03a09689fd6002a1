/*
 * Renders a GenericBannerType1Config as a bordered card. bindConfig reads the banner body, applies
 * its colors, caption, media and call-to-action image to an inflated layout, and routes clicks on
 * the whole view to the config's owner. The layout is inflated lazily and attached once in init,
 * so bindConfig can run again on the same view.
 */
package banner.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.Typeface
import app.databinding.MediaItemBinding2
import app.elsavo.utilities.scaleFloat
import app.elsavo.utilities.scaleFloatToInt
import app.text.inflateBackground
import app.text.visibilityOf
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class BannerWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<GenericBannerType1Config> {

    /**
     * Inflated with attachToParent false so that init can add the root itself; the first access in
     * init triggers the inflation.
     */
    private val binding by lazy {
        MediaItemBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: GenericBannerType1Config) {
        val body = config.banner.body
        // A null body passes null colors. All four corners get the same scaleFloat(8f) radius, and
        // the stroke width is scaleFloatToInt(1f).
        binding.container.inflateBackground(
            color = body?.bgColor,
            colors = body?.backgroundGradient,
            tlr = scaleFloat(8f),
            trr = scaleFloat(8f),
            bll = scaleFloat(8f),
            brr = scaleFloat(8f),
            strokeWidth = scaleFloatToInt(1f),
            strokeColorName = config.banner.cardBorderColor
        )
        // The caption is hidden when the primary text is null or blank.
        binding.captionIcon.applyStyle(
            text = body?.primaryText,
            visible = body?.primaryText.isNullOrBlank().not()
        )
        // The caption is bold.
        binding.captionIcon.setTypeface(binding.captionIcon.typeface, Typeface.BOLD)
        binding.mediaItemView.setMedia(
            mediaUrl = body?.mediaUrl,
        )
        binding.mediaItemView.visibility = body?.mediaUrl.isNullOrBlank().not().visibilityOf()
        Glide.with(context.applicationContext).load(body?.primaryCTA?.image).into(binding.image)
        binding.image.visibility = body?.primaryCTA?.image.isNullOrBlank().not().visibilityOf()
        // Each bind replaces the previous listener, so the click reports the most recently bound
        // config; a null owner makes the click do nothing.
        setOnClickListener {
            config.owner?.handleHorizontalAction(
                "action_bannerV2_click",
                config
            )
        }
    }

}
