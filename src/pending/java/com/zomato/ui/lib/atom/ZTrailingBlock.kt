/*
 * A FrameLayout that inflates a fixed layout and, on setData, binds ZTrailingBlockData into its
 * container. The binding draws a card background with rounded left corners and a border, then
 * fills a title, a suffix icon, a subtitle with letter spacing and a tinted background image. Each
 * call binds again from scratch; the views are looked up by id on every bind.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.ZTrailingBlockData

class ZTrailingBlock @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataConsumer<ZTrailingBlockData> {

    companion object {
        /**
         * Zero radius keeps the right-hand corners square.
         */
        private const val RADIUS_PLACEHOLDER = 0f
    }

    /**
     * Resolved once at construction and reused on every bind.
     */
    private val borderWidth =
        AtomicLibInit.getDimenPx(DimenRes.trailingBlockBorderWidth)
    private val container: FrameLayout
    private var data: ZTrailingBlockData? = null

    init {
        View.inflate(context, LayoutIds.layoutZTrailingBlock, this)
        container = findViewById(ViewIds.trailingContainer)
    }

    /**
     * The background color falls back to the resource color when the data color is missing or does
     * not resolve. The border falls back to that background, so no border color means a border
     * that blends in. The radii are x,y pairs in the order TL, TR, BR, BL.
     */
    private fun bindContent(root: View?, data: ZTrailingBlockData?) {
        val radius =
            AtomicLibInit.getDimenPx(DimenRes.trailingBlockCornerRadius).toFloat()

        val bgColor = ViewUtils2.resolveColor(context, data?.bgColor) ?: ContextCompat.getColor(
            context,
            ColorResources.trailingBlockBg
        )

        if (root != null) {
            ViewUtils2.applyCardBackground(
                view = root,
                backgroundColor = bgColor,
                cornerRadii = floatArrayOf(
                    radius, radius,   // TL
                    RADIUS_PLACEHOLDER, RADIUS_PLACEHOLDER, // TR
                    RADIUS_PLACEHOLDER, RADIUS_PLACEHOLDER, // BR
                    radius, radius    // BL
                ),
                strokeColor = ViewUtils2.resolveColor(context, data?.borderColor) ?: bgColor,
                strokeWidthPx = borderWidth
            )
        }

        root?.apply {
            findViewById<ZTextView>(ViewIds.trailingTitle)?.let {
                ViewUtils2.applyTextStyle(
                    it,
                    TextData2.TextDataBuilder.build(
                        33,
                        data?.title,
                        fontColor = ColorResources.trailingBlockText
                    ),
                )
            }
            // Writes a default color into the caller's icon data when it has none, so the default
            // stays on that object after binding.
            if (data?.titleSuffixIcon?.color == null) {
                data?.titleSuffixIcon?.color =
                    ColorData("white", null)
            }

            findViewById<ZIconFontTextView>(ViewIds.trailingTitleIcon)?.let {
                ViewUtils2.applyIconData(
                    it,
                    data?.titleSuffixIcon,
                )
            }
            findViewById<ZTextView>(ViewIds.trailingSubtitle)?.let {
                ViewUtils2.applyTextStyle(
                    it,
                    TextData2.TextDataBuilder.build(
                        20,
                        data?.subtitle1,
                        fontColor = ColorResources.trailingBlockText
                    ),
                )
                // Set after the text style is applied, so this spacing takes effect, with 0.05 em
                // when the subtitle has no kerning.
                val letterSpacing = data?.subtitle1?.kerning ?: 0.05f
                it.letterSpacing = letterSpacing
            }
            findViewById<ZRoundedImageView>(ViewIds.trailingBgImage)?.let {
                ViewUtils2.loadBackgroundImage(it, data?.bgImage)
                it.setColorFilter(
                    ContextCompat.getColor(
                        it.context,
                        ColorResources.trailingBlockImageTint
                    )
                )
            }
        }
    }

    /**
     * Stores the data and then rebinds every child view from it.
     */
    override fun setData(data: ZTrailingBlockData) {
        this.data = data
        bindContent(container, this.data)
    }
}
