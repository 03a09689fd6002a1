/*
 * Renders a site-wide message from HPSiteWideMessageWidgetConfig, either as a rounded card with
 * padding and a border or as a flat edge-to-edge strip. The content is HTML-capable text, an
 * optional image and a call-to-action. bind sets every visibility, padding and background in both
 * branches, so a view bound again with a different config does not keep the previous layout. Taps
 * on the widget and on the call-to-action call handleWidgetAction on the config's vm with separate
 * action names, and do nothing when vm is null.
 */
package com.elsavo.app.v2.widgets.hpsitewidemessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.HpSiteWideMessageBinding
import com.elsavo.app.hpuikit.utilities.bindToClickAction
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import app.text.visibilityOf as toVisibility
import com.elsavo.app.v2.utilities.px
import com.elsavo.app.v2.utilities.pxFloat
import com.elsavo.app.v2.widgets.BindableWidget

class HPSiteWideMessageWidgetView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?=null,
    defStyle: Int=0
): ConstraintLayout(context, attr, defStyle), BindableWidget<HPSiteWideMessageWidgetConfig>{

    /**
     * Inflated without attaching, because the init block adds the root itself.
     */
    private val binding : HpSiteWideMessageBinding by lazy { HpSiteWideMessageBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }


    override fun bind(config: HPSiteWideMessageWidgetConfig) {

        val banner = config.banner
        val body = banner?.body
        val bodyPadding = 16f.px

        val cardBorderColor = banner?.cardBorderColor

        // Edge-to-edge hides the card and outer container and drops all padding, leaving only the
        // body colour. Otherwise the view gets 16f.px outer padding, 16f.px vertical inner padding
        // and 16f.pxFloat corners with a 1f.px border in cardBorderColor.
        if(config.isEdgeToEdgeBanner){
            binding.parentPrimary.visibility = GONE
            binding.cardSiteWide.visibility = GONE
            binding.parentRoot.setPadding(0f.px,0f.px,0f.px,0f.px)
            binding.contentCl.setPadding(0f.px,0f.px,0f.px,0f.px)
            binding.contentCl.setRoundedBackground(backgroundColor = body?.bgColor)
        }else{
            binding.parentPrimary.visibility = VISIBLE
            binding.cardSiteWide.visibility = VISIBLE
            binding.parentRoot.setPadding(bodyPadding,16f.px,bodyPadding,16f.px)
            binding.contentCl.setPadding(0f.px,bodyPadding,0f.px,bodyPadding)
            binding.contentCl.setRoundedBackground(backgroundColor = body?.bgColor, topLeft = 16f.pxFloat,topRight = 16f.pxFloat, bottomRight = 16f.pxFloat
                , bottomLeft = 16f.pxFloat, borderWidth = 1f.px,borderColor = cardBorderColor)
        }

        // The text is treated as HTML only when primaryText has non-blank content.
        binding.tvSiteWide.setDetails(prefixText = body?.primaryText, isPrefixVisible = true, isPrefixHtmlContent = !body?.primaryText.isNullOrBlank())
        body?.mediaUrl.isNullOrBlank().let {
            binding.ivMessage.visibility = (!it).toVisibility()
        }
        binding.ivMessage.setMedia(mediaUrl = body?.mediaUrl)

        // A trailing space is always appended, so a missing CTA text still yields a single space
        // before the postfix icon.
        binding.ctaTextHitv.setDetails(prefixText = "${body?.primaryCTA?.text.orEmpty()} ", postfixTextColor =  body?.primaryCTA?.textColor, postfixIcon = body?.primaryCTA?.imageUrl
        , isPrefixHtmlContent = !body?.primaryCTA?.text.isNullOrBlank())

        bindToClickAction {
            config.vm?.handleWidgetAction("action_site_wide_message_click", config)
        }
        binding.ctaTextHitv.bindToClickAction {
            config.vm?.handleWidgetAction("action_site_wide_cta_click", config)
        }


    }
    }
