/*
 * Fills a row of image, text and call-to-action buttons from an HpTextImageType2WidgetConfig. bind
 * reads the config's textImageData and writes it into the inflated layout: the image and its icon
 * overlay, heading, tag, subheadings, right-side CTAs, primary CTA and the card container. Most
 * sections set their own visibility from whether their data is present, so binding again with
 * different data hides parts an earlier bind had shown. Clicks go through private handlers that
 * ignore them when the data is flagged disabled, and otherwise send an action key with a payload
 * to handleWidgetAction on the config's vm.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.elsavo.app.AppDimens
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.WidgetTextImageType2Binding
import com.elsavo.app.hpuikit.models.CTA
import app.text.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.safeString
import com.elsavo.app.hpuikit.utilities.setBackgroundWithStroke
import com.elsavo.app.hpuikit.utilities.setCornerRadius
import app.text.visibilityOf as toVisibility
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.utilities.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPxF
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxFloat as toFloatDp
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.setIconData as setStaticIconData
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.dpToPx as dpToPixel
import com.zomato.ui.atomiclib.utils.dpToPxFloat as dpToPixelF
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.ColorResources

/**
 * A vertical LinearLayoutCompat that takes its content only from bind; the constructor sets up
 * nothing but default layout params.
 */
class HpTextImageType2WidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), BindableWidget<HpTextImageType2WidgetConfig> {

    /**
     * Holds the config from the most recent bind; bind overwrites it each time.
     */
    var config: HpTextImageType2WidgetConfig? = null

    /**
     * Lazy, so the layout is inflated and attached to this view (attachToParent is true) on the
     * first bind, not at construction; the view is empty until then.
     */
    private val binding by lazy {
        WidgetTextImageType2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private val themeColor = ContextCompat.getColor(context, ColorResources.themeColor)

    init {
        // Full width and content height by default; a parent that adds this view with its own
        // params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Applies every part of the config in one pass and re-installs all click listeners, which
     * capture this config and the CTA values read here.
     */
    override fun bind(config: HpTextImageType2WidgetConfig) {
        binding.apply {
            this@HpTextImageType2WidgetView.config = config

            val data = config.textImageData
            // Radius is in dp and converted to float pixels; with no border or radius it is 0f, so
            // the image and overlay get square corners.
            val imageCornerRadius = data?.image?.border?.radius?.dpToPixelF() ?: 0f

            imageView.setImageData(data?.image,)
            imageView.setCornerRadius(imageCornerRadius)
            binding.imageView.visibility = (data?.image != null).toVisibility()
            val imageData = data?.image
            if(imageData != null){
                // With an image, the text gets 16dp on both sides to separate it from the image;
                // without one, only the end padding stays.
                binding.textContainer.setPadding(16.dpToPx(), 0, 16.dpToPx(), 0)
                // An explicit size is set only when both width and height are present; otherwise
                // the image keeps whatever layout params it already had, including ones from an
                // earlier bind.
                if (imageData.width != null && imageData.height != null) {
                    val width = imageData.width
                    val height = imageData.height
                    binding.imageView.layoutParams = FrameLayout.LayoutParams(
                        width?.dpToPixel() ?: AtomicLibInit.getDimensionPixelOffset(AppDimens.imageDefaultSize),
                        height?.dpToPixel() ?: AtomicLibInit.getDimensionPixelOffset(AppDimens.imageDefaultSize)
                    )
                }
            } else {
                binding.textContainer.setPadding(0, 0, 16.dpToPx(), 0)
            }

            // Icon shown over the image on a translucent background
            var presetApplied = false
            // The overlay needs an image, that image's iconData and a successfully parsed
            // background colour; presetApplied records that all three held, so the hide branch
            // below runs in every other case.
            data?.image?.let { overlayImage ->
                overlayImage.iconData?.let { iconData ->
                    imageOverlayIcon.visibility = true.toVisibility()
                    imageOverlay.visibility = true.toVisibility()

                    imageOverlayIcon.setStaticIconData(iconData)
                    val defaultBgColor = "#50000000"
                    defaultBgColor.parseColorOrNull()?.let { bgColor ->
                        imageOverlay.setBackgroundColor(bgColor.toInt())
                        imageOverlay.setCornerRadius(imageCornerRadius)
                        val width = overlayImage.width
                        val height = overlayImage.height

                        // Width and height fall back to overlayDefaultSize independently, e.g.
                        // width 48 with no height gives 48dp in pixels by the default size.
                        imageOverlay.layoutParams = FrameLayout.LayoutParams(
                            width?.dpToPixel() ?: AtomicLibInit.getDimensionPixelOffset(AppDimens.overlayDefaultSize),
                            height?.dpToPixel() ?: AtomicLibInit.getDimensionPixelOffset(AppDimens.overlayDefaultSize)
                        )
                        presetApplied = true
                    }
                }
            }

            // Hides both overlay views explicitly so an overlay shown by a previous bind does not
            // remain over a new image without iconData.
            if (!presetApplied) {
                imageOverlayIcon.visibility = false.toVisibility()
                imageOverlay.visibility = false.toVisibility()
            }

            // When the heading is null the view is only hidden; its previous text is not cleared.
            headingText.visibility = (data?.heading != null).toVisibility()
            data?.heading?.let { heading ->
                headingText.setTextData(TextData2.create(34, heading))
            }
            // Called even when headingTag is null, in which case every argument except
            // useCustomPadding is null or false; the single padding value is used for all four
            // sides, and the tag is rounded only when its text is not blank.
            headingTagView.setData(
                text = data?.headingTag?.text,
                iconFont = data?.headingTag?.iconCode,
                bgColor = data?.headingTag?.bgColor,
                paddingStart = data?.headingTag?.padding?.dpToPxF(),
                paddingTop = data?.headingTag?.padding?.dpToPxF(),
                paddingEnd = data?.headingTag?.padding?.dpToPxF(),
                paddingBottom = data?.headingTag?.padding?.dpToPxF(),
                isRounded = !data?.headingTag?.text.isNullOrBlank(),
                useCustomPadding = true
            )
            subHeadingText.visibility = (data?.subHeading != null).toVisibility()
            data?.subHeading?.let { subHeading ->
                subHeadingText.setTextData(TextData2.create(13, subHeading))
            }

            // Unlike heading and subHeading, no visibility is set here; the possibly null
            // subHeading2 is passed straight to setStaticTextData.
            subHeading2Text.setStaticTextData(TextData2.create(33, data?.subHeading2))

            // Right CTA 1
            val rightCta1 = data?.rightCta1
            rightCta1Image.visibility = (rightCta1?.imageUrl != null).toVisibility()
            rightCta1?.imageUrl?.let { imageUrl ->
                Glide.with(context).load(imageUrl).into(rightCta1Image)
            }

            // The listener is installed even when rightCta1 or its image is missing, and then
            // passes a null CTA on click.
            rightCta1Image.setOnClickListener {
                onRightCtaOneClick(config, rightCta1, it)
            }

            // Right CTA 2
            val rightCta2 = data?.rightCta2
            rightCta2Image.visibility = (rightCta2?.imageUrl != null).toVisibility()
            rightCta2?.imageUrl?.let { imageUrl ->
                Glide.with(context).load(imageUrl).into(rightCta2Image)
            }

            rightCta2Image.setOnClickListener {
                onRightCtaTwoClick(config, rightCta2, it)
            }

            // Right CTA 1 icon font
            try {
                val iconFont = rightCta1?.iconFont
                // setStaticIconData runs only with an icon font, while visibility below is
                // recomputed every bind from whether the icon code is non-blank.
                if (iconFont != null) {
                    rightCta1Icon.setStaticIconData(
                        IconData(
                            code = rightCta1?.iconFont?.code,
                            color = iconFont.color,
                            size = "400"
                        )
                    )
                }
                rightCta1Icon.visibility = iconFont?.code.safeString().isBlank().not().toVisibility()
            }catch (e: Exception){
                e.printStackTrace()
            }

            //Primary CTA
            val primaryCta = data?.primaryCta
            // The container and its spacer share one visibility so no gap remains when there is no
            // primary CTA.
            primaryCtaContainer.visibility = (primaryCta != null).toVisibility()
            primaryCtaSpacer.visibility = (primaryCta != null).toVisibility()
            if (primaryCta != null) {
                primaryCtaView.setData(
                    text = primaryCta.text,
                    iconFont = primaryCta.iconCode,
                    bgImages = primaryCta.imageUrl,
                    isRounded = !primaryCta.text.isNullOrBlank()
                )
            }
            primaryCtaView.setOnClickListener {
                onPrimaryCtaClick(config, primaryCta, it)
            }

            // The isCard check also smart-casts data to non-null, which is why data is used
            // without ?. inside this branch.
            if (data?.isCard == true) {
                val bgColorData = data.bgColor
                val borderData = data.cardBorderData
                // Without border data the card has no corner radius and zero stroke width, and the
                // stroke colour falls back to cardDefaultColor.
                val cornerRadius = borderData?.cornerRadius ?: 0f
                val strokeColor = context.resolveColor(borderData?.strokeColor)
                    ?: ContextCompat.getColor(context, ColorRes.cardDefaultColor)
                val strokeWidth = borderData?.strokeWidth ?: 0.toFloatDp()
                cardContainer.setBackgroundWithStroke(
                    bgColor = cardContainer.context.resolveColor(bgColorData)
                        ?: ContextCompat.getColor(cardContainer.context, ColorRes.cardDefaultColor),
                    cornerRadius = cornerRadius.dpToPxF(),
                    strokeColor = strokeColor,
                    strokeWidth = strokeWidth.dpToPxInt()
                )

                cardContainer.setMarginsRes(
                    leftMargin = AppDimens.cardHorizontalMargin,
                    topMargin = AppDimens.defaultMargin,
                    rightMargin = AppDimens.cardHorizontalMargin,
                    bottomMargin = AppDimens.defaultMargin
                )

                // The margin fields of paddingConfig become inner padding in dp, each defaulting
                // to 16 on its own; e.g. only marginTop = 8 gives 16, 8, 16, 16.
                val paddingConfig = data.paddingConfig
                val start = paddingConfig?.marginLeft ?: 16
                val top = paddingConfig?.marginTop ?: 16
                val end = paddingConfig?.marginRight ?: 16
                val bottom = paddingConfig?.marginBottom ?: 16

               cardContainer.setPadding(start.dpToPx(), top.dpToPx(), end.dpToPx(), bottom.dpToPx())

            } else {
               // Clears any card background left by a previous bind with isCard set.
               cardContainer.background = null
               cardContainer.setMarginsRes(
                   leftMargin = AppDimens.defaultMargin,
                   topMargin = AppDimens.defaultMargin,
                   rightMargin = AppDimens.defaultMargin,
                   bottomMargin = AppDimens.defaultMargin
               )
                // Outside card mode the defaults are 16dp horizontally and 0 vertically, so an
                // empty paddingConfig gives 16, 0, 16, 0.
                val paddingConfig = data?.paddingConfig
                val start = paddingConfig?.marginLeft ?: 16
                val top = paddingConfig?.marginTop ?: 0
                val end = paddingConfig?.marginRight ?: 16
                val bottom = paddingConfig?.marginBottom ?: 0
               cardContainer.setPadding(start.dpToPx(), top.dpToPx(), end.dpToPx(), bottom.dpToPx())
            }

            // The body click uses the data captured at bind time, not the current value of the
            // config field.
            cardContainer.setOnClickListener {
                onBodyClick(config, data, it)
            }

            // The image click sends the same action key as the body click but with imageAction as
            // the payload.
            imageView.setOnClickListener {
                onImageClick(config, data, it)
            }

        }
    }


    /**
     * Sends RIGHT_CTA_CLICK_1 with the CTA captured at bind; a null isDisabled counts as enabled,
     * and nothing is sent when vm is null.
     */
    private fun onRightCtaOneClick(config: HpTextImageType2WidgetConfig, cta: CTA?, it: View) {
        if (config.textImageData?.isDisabled != true) {
            config.vm?.handleWidgetAction("RIGHT_CTA_CLICK_1", cta)
        }
    }

    /**
     * Same gate as the first right CTA, with key RIGHT_CTA_CLICK_2.
     */
    private fun onRightCtaTwoClick(config: HpTextImageType2WidgetConfig, cta: CTA?, it: View) {
        if (config.textImageData?.isDisabled != true) {
            config.vm?.handleWidgetAction("RIGHT_CTA_CLICK_2", cta)
        }
    }

    /**
     * Sends PRIMARY_CTA_CLICK with the primary CTA captured at bind, which may be null.
     */
    private fun onPrimaryCtaClick(config: HpTextImageType2WidgetConfig, data: CTA?, it: View) {
        if (config.textImageData?.isDisabled != true) {
            config.vm?.handleWidgetAction("PRIMARY_CTA_CLICK", data)
        }
    }

    /**
     * Sends two actions in order: BODY_CLICK with the data's action, then CONTENT_CLICK with the
     * whole config.
     */
    private fun onBodyClick(config: HpTextImageType2WidgetConfig, data: HPWidgetTextImageType2Data?, it: View?) {
        if (config.textImageData?.isDisabled != true) {
            config.vm?.handleWidgetAction("BODY_CLICK", data?.action)
            config.vm?.handleWidgetAction("CONTENT_CLICK", config)
        }
    }

    /**
     * Sends only BODY_CLICK, carrying imageAction; CONTENT_CLICK is not sent for image clicks.
     */
    private fun onImageClick(config: HpTextImageType2WidgetConfig, data: HPWidgetTextImageType2Data?, it: View?) {
        if (config.textImageData?.isDisabled != true) {
            config.vm?.handleWidgetAction("BODY_CLICK", data?.imageAction)
        }
    }

}
