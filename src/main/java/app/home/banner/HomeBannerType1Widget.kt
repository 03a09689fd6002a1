/*
 * Draws a home banner config into an inflated card: background and header images, a heading that
 * may carry a colour gradient, body title and text, an optional media image, two call-to-action
 * controls and a dismiss icon. Taps go to the config's owner through handleHorizontalAction, with
 * an action name and either the tapped CTA or, for dismiss, the config itself. The card root is
 * added once in init, and bindConfig can run again with another config, replacing images, texts,
 * shaders and click listeners.
 */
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
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import app.text.parseColorOrNull
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.atom.bind
import com.bumptech.glide.Glide
import app.elsavo.utilities.scaleFloatToInt

class HomeBannerType1Widget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<HPHomeBannerType1WidgetConfig> {
    /**
     * Inflated without attaching to this layout, so init must add the root itself.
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
            Glide.with(context).load(restaurantParsedData?.cardBackgroundImage).into(bgHpiv)
            Glide.with(context).load(restaurantParsedData?.header?.bgImage).into(headerBgHpiv)
            imvCLB.setMedia(mediaUrl = restaurantParsedData?.header?.mediaUrl)
            val textGradientColors = restaurantParsedData?.header?.heading?.textGradientColors
            // A gradient heading needs at least two colours whose first and last strings differ:
            // ["#FF0000", "#0000FF"] gives 16sp with the justified font, while ["#FF0000",
            // "#FF0000"] or a single colour gives 15sp regular. The strings are compared as
            // written, not as parsed colours.
            val isShowHeader = textGradientColors != null && textGradientColors.size > 1 && textGradientColors[0] != textGradientColors[textGradientColors.lastIndex]
            val fontSize = if (isShowHeader) 16f else 15f
            // An empty heading is made invisible rather than gone, so the header keeps its height.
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
            // Unlike the texts, which hide on null or empty, the media image also hides on a blank
            // URL.
            mediaHpiv.setVisibility(visibilityOf(!mediaUrl.isNullOrBlank()))
            btnLight.bind(
                restaurantParsedData?.body?.primaryCTA?.text,
                textColor = restaurantParsedData?.body?.primaryCTA?.textColor,
                bgColor = restaurantParsedData?.body?.primaryCTA?.bgColor,
                borderColor = null,
                cornerRadiusTopLeft = 4f,
                cornerRadiusTopRight = 4f,
                cornerRadiusBottomLeft = 4f,
                cornerRadiusBottomRight = 4f
            )
            // Runs after bind so the 12-unit horizontal padding replaces whatever bind set, while
            // top and bottom padding are kept.
            btnLight.setPaddingRelative(scaleFloatToInt(12f), btnLight.paddingTop, scaleFloatToInt(12f), btnLight.paddingBottom)
            // Visibility depends on the CTA object being present, so the button shows even when
            // its text is null.
            btnLight.setVisibility(visibilityOf(restaurantParsedData?.body?.primaryCTA != null))
            secondaryCtaHitv.applyStyle(
                restaurantParsedData?.body?.secondaryCTA?.text,
                visible = restaurantParsedData?.body?.secondaryCTA != null,
                textColor = restaurantParsedData?.body?.secondaryCTA?.textColor,
                backgroundColor = restaurantParsedData?.body?.secondaryCTA?.bgColor,
                endDrawableUrl = restaurantParsedData?.body?.secondaryCTA?.imageUrl
            )
        }
        // The primary tap is caught on the primaryCtaLl container, not on btnLight; both CTAs
        // share one action name and differ only in the payload. With no owner the tap does
        // nothing.
        binding.primaryCtaLl.onClickListener {
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_click", restaurantParsedData?.body?.primaryCTA)
        }
        binding.secondaryCtaHitv.onClickListener {
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_click", restaurantParsedData?.body?.secondaryCTA)
        }
        binding.headerDismissCtaHpiv.onClickListener {
            config.getOwner()?.handleHorizontalAction("action_home_banner_type1_dismiss_click", config)

        }
    }

    /**
     * Shows the text at the given size in sp, painted across with the gradient when it has two or
     * more colours. A view that isShow rules out is made invisible where isInvisibleSupported,
     * so it keeps its space, and gone otherwise.
     */
    private fun HPTextView.setTextConfig(
        text: String?,
        textSize: Float? = null,
        textGradientColors: List<String>? = null,
        isInvisibleSupported: Boolean = false,
        isShow: Boolean = true
    ) {
        this.text = text.orEmpty()
        textSize?.let { this.textSize = it }
        val colors = textGradientColors?.mapNotNull { it.parseColorOrNull() }
        paint.shader = if (colors != null && colors.size >= 2) {
            // The gradient spans the text's width measured on one line after the new size is set.
            // Unparseable colours are dropped first, so three strings with one bad entry still
            // give a two-colour gradient, while one valid colour yields no shader and clears any
            // gradient from an earlier bind.
            LinearGradient(0f, 0f, paint.measureText(this.text.toString()), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP)
        } else {
            null
        }
        visibility = when {
            isShow -> View.VISIBLE
            isInvisibleSupported -> View.INVISIBLE
            else -> View.GONE
        }
    }
}
