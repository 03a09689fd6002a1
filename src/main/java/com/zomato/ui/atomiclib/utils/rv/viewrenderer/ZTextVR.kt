/*
 * Renders ZTextData as a single text row in a recycler list. Each row has a rounded background, an
 * optional highlight strip and one accessibility description for the whole row. The renderer
 * inflates the layout and delegates binding to ZTextViewHolder. The holder reads its dimensions
 * once when it is created and, on every bind, resets spacing, padding, background, highlight, text
 * and accessibility from the item.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ZTextVR : BindingViewRenderer<ZTextData, ZTextVR.ZTextViewHolder>(ZTextData::class.java) {

    override fun bindView(item: ZTextData, holder: ZTextViewHolder?) {
        super.bindView(item, holder)
        holder?.bindItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): ZTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_z_text, parent, false)
        return ZTextViewHolder(view)
    }

    class ZTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textView = view.findViewById<ZTextView>(ViewIds.text_view)
        private val highlightView = view.findViewById<View>(ViewIds.highlight_view)

        /**
         * Dimension lookups happen once per holder rather than on each bind.
         */
        private val defaultRadius = view.context.resources.getDimension(DimenRes.default_radius)
        private val largeRadius = view.context.resources.getDimension(DimenRes.large_radius)
        private val defaultPadding = view.context.resources.getDimensionPixelOffset(DimenRes.default_padding)
        private val radiusPadding = view.context.resources.getDimensionPixelOffset(DimenRes.radius_padding)

        fun bindItem(item: ZTextData) {

            // Both branches assign a value because holders are reused. Without the reset, a row
            // without spacing would keep the previous item's spacing.
            if(item.shouldSpaceLetters()) {
                textView.letterSpacing = 0.2F
            } else {
                textView.letterSpacing = 0F
            }

            // A missing radius falls back to defaultRadius, and the padding follows the same
            // choice. For example, topRadius = 12f with a null bottomRadius gives top corners of
            // 12 with radiusPadding on top, and default corners with defaultPadding at the bottom.
            val topRadius: Float = item.topRadius ?: defaultRadius
            val bottomRadius: Float = item.bottomRadius ?: defaultRadius

            val topPadding = if (item.topRadius != null) radiusPadding else defaultPadding
            val bottomPadding = if (item.bottomRadius != null) radiusPadding else defaultPadding

            // Horizontal padding deliberately reuses the default corner radius
            itemView.setPadding(
                defaultRadius.toInt(),
                topPadding,
                defaultRadius.toInt(),
                bottomPadding
            )

            // The background is always the primary surface color. Only the top and bottom radii
            // vary per item.
            itemView.setRoundedRectangleBackground(
                itemView.context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
                topRadius,
                bottomRadius
            )

            if(item.shouldShowHighlight()) {

                // A color from the item's highlightData wins. If that color is absent or gives
                // null, the theme's default highlight color is used.
                val color = itemView.context.getColorFromData(item.highlightData?.color) ?: itemView.context.getColorFromAttr(DefaultStyles.default_highlight_color)

                // The array holds eight values, two per corner. The first and last pairs use
                // defaultRadius and the middle four use largeRadius, so two adjacent corners are
                // rounded more than the other two.
                val radii = floatArrayOf(
                    defaultRadius, defaultRadius,
                    largeRadius, largeRadius, largeRadius, largeRadius,
                    defaultRadius, defaultRadius
                )

                highlightView.setBackgroundWithCornerRadii(color, radii)
                highlightView?.let {
                    ListUtils2.show(it)
                }
            } else {
                // Hiding in the else branch keeps a recycled holder from showing the previous
                // item's highlight.
                ListUtils2.hide(highlightView)
            }

            textView.setTextData(item.textData())

            // Explicit textToRead is preferred, then the resolved display text. If both are
            // absent, an empty string is used.
            val contentDescription =
                item.textData()?.contentDescription?.textToRead ?: item.textData()?.resolvedText()?.toString().orEmpty()
            AccessibilityUtils.setContentDescription(
                itemView,
                contentDescription
            )

            // Values 1 and 2 match View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO. The focusable
            // row, with its description, is exposed instead of the inner text view, so the text is
            // not announced twice.
            AccessibilityUtils.setFocusableForAccessibility(itemView, true)

            AccessibilityUtils.setImportantForAccessibility(itemView, 1)

            AccessibilityUtils.setImportantForAccessibility(textView, 2)
        }
    }
}
