package app.home.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.R
import app.databinding.ProductCardBinding2
import app.widgets.ConfigWidget
import app.text.onClickListener
import app.text.visibilityOf
import com.bumptech.glide.Glide
import app.elsavo.utilities.scaleFloatToInt

class HomeBannerType1Widget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<HPHomeBannerType1WidgetConfig> {
    /**
     * Inflated without attaching to the parent; init adds the root exactly once.
     */
    private val binding: ProductCardBinding2 by lazy {
        ProductCardBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: HPHomeBannerType1WidgetConfig) {
        val restaurantParsedData = config.getHomeBanner()
        with(binding) {
            // Loads run even when banner data is null, so a null URL replaces the image from an
            // earlier bind.
            Glide.with(context).load(restaurantParsedData?.cardBackgroundImage).into(bgHpiv)
            Glide.with(context).load(restaurantParsedData?.header?.bgImage).into(headerBgHpiv)
            imvCLB.loadMedia(restaurantParsedData?.header?.mediaUrl)
            val textGradientColors = restaurantParsedData?.header?.heading?.textGradientColors
            // A real gradient needs at least two colors with the first differing from the last.
            // For example, [red, blue] gives 16f and the justification font, while [red, red] or a
            // single color gives 15f and the regular font.
            val isShowHeader = textGradientColors != null && textGradientColors.size > 1 && textGradientColors[0] != textGradientColors[textGradientColors.lastIndex]
            val fontSize = if (isShowHeader) 16f else 15f
            hctDesc.setTextConfig(
                restaurantParsedData?.header?.heading?.text,
                fontSize,
                textGradientColors = textGradientColors,
                isInvisibleSupported = true,
                isShow = !restaurantParsedData?.header?.heading?.text.isNullOrEmpty()
            )
            hctDesc.setTypeface(ResourcesCompat.getFont(context, if (isShowHeader) R.font.break_with_justification else R.font.regular))
            Glide.with(context).load(restaurantParsedData?.header?.dismissableCta?.imageUrl).into(headerDismissCtaHpiv)
            hctCItemTxt.setTextConfig(
                restaurantParsedData?.body?.title,
                isShow = !restaurantParsedData?.body?.title.isNullOrEmpty(),
                isInvisibleSupported = true
            )
            hctCDes.setTextConfig(
                restaurantParsedData?.body?.primaryText,
                isShow = !restaurantParsedData?.body?.primaryText.isNullOrEmpty(),
                isInvisibleSupported = true
            )
            val mediaUrl = restaurantParsedData?.body?.mediaUrl
            Glide.with(context).load(mediaUrl).into(mediaHpiv)
            // Hidden when the URL is null or blank, although Glide is still called with it.
            mediaHpiv.setVisibility(visibilityOf(!mediaUrl.isNullOrBlank()))
            btnLight.setTextConfig(
                restaurantParsedData?.body?.primaryCTA?.text,
                isShow = restaurantParsedData?.body?.primaryCTA != null,
                textColor = restaurantParsedData?.body?.primaryCTA?.textColor,
                bgColor = restaurantParsedData?.body?.primaryCTA?.bgColor,
                endIcon = restaurantParsedData?.body?.primaryCTA?.imageUrl,
                topLeftRadius = 4f,
                topRightRadius = 4f,
                bottomLeftRadius = 4f,
                bottomRightRadius = 4f,
                padStart = scaleFloatToInt(12f),
                padEnd = scaleFloatToInt(12f)
            )
            secondaryCtaHitv.setTextConfig(
                restaurantParsedData?.body?.secondaryCTA?.text,
                isShow = restaurantParsedData?.body?.secondaryCTA != null,
                textColor = restaurantParsedData?.body?.secondaryCTA?.textColor,
                bgColor = restaurantParsedData?.body?.secondaryCTA?.bgColor,
                endIcon = restaurantParsedData?.body?.secondaryCTA?.imageUrl
            )
        }
        // The primary click is bound to primaryCtaLl, not btnLight.
        binding.primaryCtaLl.onClickListener {
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_click", restaurantParsedData?.body?.primaryCTA)
        }
        binding.secondaryCtaHitv.onClickListener {
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_click", restaurantParsedData?.body?.secondaryCTA)
        }
        binding.headerDismissCtaHpiv.onClickListener {
            // Dismiss passes the whole config rather than a CTA.
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_dismiss_click", config)

        }
    }
}
