/*
 * Shows a full-width banner made of a header strip and a body, filled from config.banner. Each
 * text, image and CTA part is hidden when its main text or URL is null or blank. There are two
 * click targets that send the same action key with different payloads: a click on the widget sends
 * banner.data, and a click on the CTA sends its action.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.GenericBannerType2Binding
import com.elsavo.app.hpuikit.utilities.loadBackground
import app.text.visibilityOf as toVisibility
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.HPWidget

class HPGenericBannerType2WidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), HPWidget<HPGenericBannerType2WidgetConfig> {

    private val binding by lazy {
        GenericBannerType2Binding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Layout params are set once here rather than on every bind, so the widget always fills its
     * parent's width.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPGenericBannerType2WidgetConfig) {
        // header and body may be null, so every field below is read with safe calls, and a null is
        // treated like blank text.
        val header = config.banner.header
        val body = config.banner.body
        binding.contentCl.loadBackground(imagePath = body?.backgroundUrl)

        // Visibility depends only on the heading title; for example, a title of " " hides the
        // header even when a subtitle is present.
        binding.headerHitv.bindText(
            text = header?.heading?.title,
            subText = header?.heading?.subtitle,
            descriptionText = header?.heading?.description,
            descTextSize = 12f,
            subTextSize = 12f,
            isVisible = !header?.heading?.title.isNullOrBlank()
        )

        // Only the top two corners get the 12dp radius, so the header strip fits the top of the
        // card.
        binding.headerTextBgLl.loadBackground(imagePath = header?.backgroundUrl, radiusTopStart = 12f.dpToPx(), radiusTopEnd = 12f.dpToPx())

        binding.titleHitv.bindText(
            text = body?.title,
            isHtml = true,
            isVisible = !body?.title.isNullOrBlank()
        )

        binding.subtitleHitv.bindText(
            text = body?.subtitle,
            isHtml = true,
            isVisible = !body?.subtitle.isNullOrBlank()
        )

        binding.mediaHpmv.setMedia(mediaUrl = body?.imageUrl)
        // setMedia still receives a null or blank URL, but the media view is hidden in that case.
        binding.mediaHpmv.visibility = (!body?.imageUrl.isNullOrBlank()).toVisibility()

        binding.ctaHitv.bindText(
            text = body?.cta?.title,
            subText = body?.cta?.subtitle,
            descriptionText = body?.cta?.label,
            isVisible = !body?.cta?.title.isNullOrBlank()
        )

        setOnClickListener {
            onBannerClick(config, it)
        }

        // The CTA has its own listener, so taps on it go to onCtaClick instead of the widget-wide
        // banner click.
        binding.ctaHitv.setOnClickListener {
            onCtaClick(config, it)
        }
    }

    private fun onBannerClick(
        config: HPGenericBannerType2WidgetConfig,
        view: View
    ) {
        // A null vm makes both click handlers do nothing.
        config.vm?.handleWidgetAction("action_generic_banner_type_2", config.banner.data)
    }

    private fun onCtaClick(
        config: HPGenericBannerType2WidgetConfig,
        view: View
    ) {
        config.vm?.handleWidgetAction("action_generic_banner_type_2", config.banner.body?.cta?.action)
    }
}
