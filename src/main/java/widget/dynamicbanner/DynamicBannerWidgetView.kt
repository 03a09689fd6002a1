/*
 * Draws a card banner from an HPDynamicBannerWidgetConfig: the view inflates its layout once at
 * construction, and bindConfig fills it from config.banner. Each text and image slot is shown only
 * when its data is present. Taps on the card go to config.owner as "action_dynamic_banner_click",
 * and taps on the dismiss icon as "action_dynamic_banner_dismiss_click". Both send the whole
 * config.
 */
package widget.dynamicbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardItemBinding2
import app.text.hapticFeedback
import app.text.parseColorOrNull
import app.text.visibilityOf
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class DynamicBannerWidgetView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPDynamicBannerWidgetConfig> {

    private val binding by lazy {
        CardItemBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPDynamicBannerWidgetConfig) {
        binding.apply {
            // The block runs even when banner is null. Every read is null-safe, so a null banner
            // hides the texts and the CTA and gives null URLs to Glide.
            config.banner.let { banner ->
                banner?.backgroundColor?.let { it.parseColorOrNull()?.let { card.setCardBackgroundColor(it) } }
                Glide.with(context.applicationContext).load(banner?.backgroundImageURL).into(image)
                banner?.subHeading.let{
                    actionIcon.applyStyle(
                        it,
                        isHtml = true,
                        visible = !it.isNullOrBlank()
                    )
                }
                banner?.heading.let {
                    secondaryIcon.applyStyle(
                        it,
                        isHtml = true,
                        visible = !it.isNullOrBlank()
                    )
                }
                banner?.subText.let {
                    closeIcon.applyStyle(
                        it,
                        isHtml = true,
                        visible = !it.isNullOrBlank()
                    )
                }
                banner?.buttonCTA.let {
                    val cta = it?.text
                    // A blank or missing CTA bgColor falls back to the banner color. For example,
                    // bgColor "" with backgroundColor "#112233" gives "#112233".
                    val bgColor = if (it?.bgColor.isNullOrBlank()) banner?.backgroundColor else it?.bgColor
                    primaryIcon.applyStyle(
                        cta,
                        textColor = it?.textColor,
                        backgroundColor = bgColor,
                        endDrawableUrl = it?.imageUrl,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomRight = 4f,
                        radiusBottomLeft = 4f,
                        visible = !cta.isNullOrBlank()
                    )
                    // The visibility of this spacer depends only on whether the CTA has its own
                    // non-blank bgColor, not on whether the CTA itself is shown.
                    emptyCtaLeftView.visibility = (!it?.bgColor.isNullOrBlank()).visibilityOf()
                }
                // Set on the root view, so a tap anywhere on the card without its own listener
                // reports a banner click.
                setOnClickListener {
                    it.hapticFeedback()
                    config.owner?.handleHorizontalAction("action_dynamic_banner_click", config)
                }


                // isNullOrEmpty counts a string of spaces as a URL, so such a value shows the view
                // and is passed to Glide.
                if (banner?.rightImageURL.isNullOrEmpty()) {
                    rightHpiv.visibility = View.GONE
                } else {
                    rightHpiv.visibility = View.VISIBLE
                    Glide.with(context.applicationContext).load(banner?.rightImageURL).into(rightHpiv)
                }
                // When this check fails, banner is smart-cast to non-null, which lets the else
                // branch read dismissableCTA without a safe call.
                if (banner?.dismissableCTA == null) {
                    dismissHpiv.visibility = View.GONE
                } else {
                    dismissHpiv.visibility = View.VISIBLE
                    Glide.with(context.applicationContext).load(banner.dismissableCTA.imageUrl).into(dismissHpiv)
                }
                // The listener is attached even when the icon is GONE, but a hidden view receives
                // no taps.
                dismissHpiv.setOnClickListener {
                    it.hapticFeedback()
                    config.owner?.handleHorizontalAction("action_dynamic_banner_dismiss_click", config)
                }
            }
        }
    }
}
