/*
 * Renders a V2ImageTextSnippetDataType58 as a card: a bordered top container with an image and a
 * title, above a title, a subtitle and a button. init inflates the layout and caches the child
 * views once, then setData binds styling and text, using theme or resource values for null fields.
 * Taps go through companion functions that read the latest bound data and pass it to an optional
 * Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.applyCardStyle
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveThemeColor
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.toPxFromFloat
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

/**
 * JvmOverloads builds the XML-style constructors, and those leave interaction null, so taps reach
 * a listener only when one is passed in code.
 */
class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) :
    ConstraintLayout(ctx, attrs, defStyleAttr),
    DataConsumer<V2ImageTextSnippetDataType58> {

    private val aspectRatio = 1.75f
    private val defaultPadding = context.getDimenPx(DimenRes.sushi_spacing_page_side)

    /**
     * Holds the last value given to setData, null included, and the click handlers read it at tap
     * time.
     */
    private var data: V2ImageTextSnippetDataType58? = null

    private var imageView: ZRoundedImageView? = null
    private var titleView: ZTextView? = null
    private var topTitleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var button: ZButton? = null
    private var containerLayout: LinearLayout? = null

    init {
        val contentView = inflate(ctx, LayoutIds.layout_v2_image_text_snippet_type_58, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageView = contentView.findViewById(ViewIds.image)
        titleView = contentView.findViewById(ViewIds.title)
        topTitleView = contentView.findViewById(ViewIds.top_title)
        subtitleView = contentView.findViewById(ViewIds.subtitle)
        button = contentView.findViewById(ViewIds.bottom_button)
        containerLayout = contentView.findViewById(ViewIds.top_container)
        // The button has its own listener, so a tap on it goes to onButtonClick and not to the
        // card's handler.
        setOnClickListener { onContainerClick(this@ZV2ImageTextSnippetType58, it) }
        button?.setOnClickListener { onButtonClick(this@ZV2ImageTextSnippetType58, it) }
        AccessibilityUtils.setAccessibilityFlag(contentView, 934890)
        button?.let {
            AccessibilityUtils.setAccessibilityFlag(it, 1)
        }
    }

    override fun setData(d: V2ImageTextSnippetDataType58?) {
        data = d

        // With null, data is cleared for the click handlers, but the views keep whatever an
        // earlier call bound.
        if (d == null) return

        applyMargins(d.layoutConfigData)
        applyPadding(d.layoutConfigData)

        //content description
        val contentDescription = data?.contentDescription?.textToRead
        AccessibilityUtils.setContentDescription(this, contentDescription)

        // For the outer card, the background falls back to the surface theme colour, the radius to
        // the high corner dimen and the border colour to a resource; the stroke width is always
        // the snippet_border_width dimen.
        applyCardStyle(
            context.resolveColor(d.bgColor) ?: context.resolveThemeColor(ColorToken.COLOR_SURFACE_PRIMARY),
            (d.cornerRadius?.toPx() ?: context.getDimenPx(DimenRes.sushi_corner_radius_high)).toFloat(),
            context.resolveColor(d.borderColor)
                ?: ContextCompat.getColor(context, ColorResources.snippet_border_color),
            context.getDimenPx(DimenRes.snippet_border_width)
        )

        if (containerLayout != null) {
            // borderWidth, converted with toPxFromFloat, sets the padding on all four sides;
            // without it the page-side spacing dimen is used, so a missing top container still
            // gets default padding.
            val padding =
                d.topContainerData?.borderWidth?.toPxFromFloat()
                    ?: defaultPadding
            containerLayout?.setPadding(padding, padding, padding, padding)

            // the top container's stroke width follows its padding
            containerLayout!!.applyCardStyle(
                context.resolveColor(d.topContainerData?.bgColor) ?: ContextCompat.getColor(
                    context,
                    ColorResources.top_container_bg_color
                ),
                (d.topContainerData?.cornerRadius?.toPx()
                    ?: context.getDimenPx(DimenRes.sushi_corner_radius_high)).toFloat(),
                context.resolveColor(d.topContainerData?.borderColor) ?: ContextCompat.getColor(
                    context,
                    ColorResources.top_container_border_color
                ),
                padding
            )
        }

        // Each text view gets a TextData2 built from the number, the optional TextData and a
        // fallback colour; the top title and the subtitle share the same number and colour.
        topTitleView.applyTextData(
            TextData2.create(
                22,
                d.topContainerData?.titleData,
                defaultTextColor = ColorResources.default_text_color
            )
        )

        titleView.applyTextData(
            TextData2.create(
                48,
                d.bottomContainer?.titleData,
                defaultTextColor = ColorResources.title_text_color
            )
        )

        subtitleView.applyTextData(
            TextData2.create(
                22,
                d.bottomContainer?.subtitleData,
                defaultTextColor = ColorResources.default_text_color
            )
        )

        button?.setData(d.bottomContainer?.buttonData)

        // When an image is present, it is loaded and rounded with the outer card's corner radius,
        // not the top container's.
        d.topContainerData?.imageData?.let {
            imageView.loadImage(it, aspectRatio)
            imageView?.setCornerRadius(
                (d.cornerRadius?.toPx() ?: context.getDimenPx(DimenRes.sushi_corner_radius_high)).toFloat()
            )
            // Returning here skips the GONE step below, so the image view's visibility is left as
            // it was.
            return
        }
        // This line runs only when the top container or its image is null.
        imageView?.visibility = View.GONE

    }

    companion object {
        /**
         * These helpers take the instance, so they report whatever data is bound at tap time; with
         * no interaction, a card tap does nothing.
         */
        private fun onContainerClick(type: ZV2ImageTextSnippetType58, v: View) {
            type.interaction?.v2ImageTextSnippetType58Click(type.data)
        }

        /**
         * Analytics tracking runs before the interaction callback, and both get the bottom button
         * data, which may be null.
         */
        private fun onButtonClick(type: ZV2ImageTextSnippetType58, v: View) {
            AtomicLibInit.getAnalyticsProvider()?.trackButtonClick(type.data?.bottomContainer?.buttonData)
            type.interaction?.v2ImageTextSnippetType58ButtonClick(
                type.data?.bottomContainer?.buttonData
            )
        }
    }

    /**
     * These are the host's callbacks: one for card taps with the whole data, one for button taps
     * with only its ButtonData.
     */
    interface Interaction {
        fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
        fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    }
}
