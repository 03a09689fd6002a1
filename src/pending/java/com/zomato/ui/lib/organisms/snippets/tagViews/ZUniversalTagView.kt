/*
 * Inflates a tag layout into this LinearLayout and fills it from a TagData: colored text, an
 * optional icon-font glyph, a gradient background with a fixed corner radius, and a subtitle. The
 * constructor looks up the child views once and keeps them in nullable public fields, and every
 * later access goes through safe calls. bindTagData can run again on the same view, so each call
 * resets orientation, layout params and icon visibility rather than relying on earlier state.
 */
package com.zomato.ui.lib.organisms.snippets.tagViews

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenValue
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setTextDataWithVisibility
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ZUniversalTagView : LinearLayout {
    /**
     * Holds the last non-null tag that was bound, because a null argument to bindTagData returns
     * before this field is set.
     */
    private var tagData: TagData? = null
    var containerView: LinearLayout? = null
    var tagViewText: ZTextView? = null
    var tagViewIcon: ZIconFontTextView? = null
    var subtitle: ZTextView? = null
    var titleContainer: LinearLayout? = null

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {
        // Inflating with this as the root attaches the layout's children directly, and then the
        // view sizes itself to wrap_content with vertical stacking.
        View.inflate(context, LayoutIds.layout_universal_tag_view,
            this).also {
            containerView = it.findViewById(ViewIds.container_view)
            subtitle = it.findViewById(ViewIds.subtitle)
            tagViewIcon = it.findViewById(ViewIds.tag_view_icon)
            tagViewText = it.findViewById(ViewIds.tag_view_text)
            titleContainer = ( it.findViewById(ViewIds.title_container))
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            orientation = VERTICAL
        }
    }

    fun bindTagData(tagData: TagData?, visibility: Int = View.GONE, orientation: Int = VERTICAL) {
        // Null input leaves whatever was bound before on screen unchanged.
        tagData ?: return
        this.tagData = tagData
        // Any value other than HORIZONTAL, including an invalid int, takes the vertical branch.
        if (orientation == HORIZONTAL) {
            containerView?.orientation = LinearLayout.HORIZONTAL
            val params =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                    .apply {
                        // In the horizontal row the text gets an end margin so that it does not
                        // touch the next child.
                        marginEnd =
                            resources.getDimension(com.zomato.ui.lib.DimenRes.tag_text_margin_end)
                                .toInt()
                    }
            tagViewText?.layoutParams = params
            titleContainer?.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        } else {
            containerView?.orientation = LinearLayout.VERTICAL
            val params =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            tagViewText?.layoutParams = params
            titleContainer?.layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        }

        tagViewText?.let {
            val color = getColorFromData(context, tagData.tagText?.color)
            // If getColorFromData gives null, for example when the tag has no color, the default
            // tag text color resource is used.
            it.setTextColor(color ?: ContextCompat.getColor(context, ColorResources.tag_default_text_color))
        }
        tagViewText?.text = tagData.tagText?.text
        tagViewText?.setTextViewType(32)

        // The icon shows only when the prefix icon has a non-empty formatted code, and it is
        // hidden below otherwise, so rebinding a tag without an icon hides one that was shown
        // earlier.
        var isIconVisible = false
        tagData.tagText?.prefixIcon?.formattedCode?.let { iconCode ->
            if (iconCode.isNotEmpty()) {
                isIconVisible = true
                tagViewIcon?.visibility = VISIBLE
                tagViewIcon?.text = iconCode
                tagViewIcon?.let {
                    val color: ColorData? = tagData.tagText?.color
                    val colorValue = getColorFromData(context, color)
                    // The icon takes the same color as the tag text and the same default fallback.
                    it.setTextColor(colorValue ?: ContextCompat.getColor(context,
                        ColorResources.tag_default_text_color))
                }
            }
        }

        if (!isIconVisible) {
            tagViewIcon?.visibility = View.GONE
        }

        // Smaller icon text on screens up to 400 dpi
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
            // On denser screens no size is set here, so the icon keeps the size from the layout or
            // from an earlier call.
            tagViewIcon?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.zomato.ui.lib.DimenRes.tag_icon_small_text_size)
            )
        }

        // This changes the caller's TagData in place and overrides any corner radius it carried;
        // if there is no gradient data, nothing is set.
        tagData.gradientColorData?.cornerRadius = getDimenValue(context,
            com.zomato.ui.lib.DimenRes.tag_corner_radius)

        containerView?.setGradientBackground(tagData.gradientColorData,
            cornerRadius = com.zomato.ui.lib.DimenRes.tag_corner_radius)

        // The visibility argument, GONE by default, is passed to setTextDataWithVisibility
        // together with the subtitle text and the default tag color.
        subtitle.setTextDataWithVisibility(
            ZTextData.create(
                11, tagData.subtitle, textColorRes = ColorResources.tag_default_text_color
            )
        , visibility)
    }
}
