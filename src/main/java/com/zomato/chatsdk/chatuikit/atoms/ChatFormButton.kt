/*
 * A clickable, horizontally centered LinearLayout with a leading icon, a title and an optional
 * trailing icon inflated from a layout. setData binds a ChatFormButtonData: it keeps the opaque
 * boundData, resolves fill and stroke colors through a fallback chain, draws a rounded ripple
 * background, then binds both icons and the title. A click anywhere on the view reaches
 * onPrimaryClick, and a click on the trailing icon reaches onSecondaryClick, both receiving the
 * boundData from the latest setData. The interaction comes from the constructor or setInteraction;
 * while it is null, clicks do nothing.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.ColorRes
import com.zomato.chatsdk.chatuikit.DimenRes
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setRoundedRippleBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * Minimal atom for form-flow buttons.
 */
class ChatFormButton @JvmOverloads constructor(
    ctx: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var interaction: ChatFormButtonInteraction? = null
) : LinearLayout(ctx, attributes, defStyleAttr, defStyleRes), DataConsumer<ChatFormButtonData> {

    /**
     * Both callbacks receive whatever boundData the last setData stored, or null if setData has
     * not run or its data was null.
     */
    interface ChatFormButtonInteraction {
        fun onPrimaryClick(data: Any?)
        fun onSecondaryClick(data: Any?)
    }

    private val cornerRadius =
        ResourceResolver.getDimension(DimenRes.form_button_corner_radius).toFloat()

    /**
     * Eight values give an x/y radius pair for each of the four corners, all equal here, so every
     * corner is rounded the same.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    private var leadingIcon: ZIconFontTextView
    private var titleView: ZTextView
    /**
     * Nullable, so the secondary click listener and trailing icon binding are simply skipped when
     * the view is not found.
     */
    private var trailingIcon: ZIconFontTextView?

    // Stores the data to be passed in click callbacks.
    private var boundData: Any? = null

    init {
        inflate(ctx, LayoutRes.chat_form_button, this)

        leadingIcon = findViewById(IdRes.leading_icon)
        titleView = findViewById(IdRes.title)
        trailingIcon = findViewById(IdRes.trailing_icon)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Each lambda reads a getter-only property, and reading it fires the callback, so the
        // callback runs on every click rather than once here.
        setOnClickListener { dispatchPrimaryClick }
        trailingIcon?.setOnClickListener { dispatchSecondaryClick }
    }

    /**
     * Computed property with no backing field; each read calls onPrimaryClick with the current
     * boundData.
     */
    private val dispatchPrimaryClick: Unit
        get() {
            interaction?.onPrimaryClick(boundData)
        }

    /**
     * Same pattern as dispatchPrimaryClick, but for clicks on the trailing icon.
     */
    private val dispatchSecondaryClick: Unit
        get() {
            interaction?.onSecondaryClick(boundData)
        }

    private fun setTextData(textData: TextData?) {
        titleView.bindTextData(
            TextData2.TextDataBuilder.build(14, textData)
        )
    }

    fun setInteraction(interaction: ChatFormButtonInteraction) {
        this.interaction = interaction
    }

    /**
     * With null data, boundData is cleared, both colors fall back to their defaults, and icons and
     * title are bound with null values.
     */
    override fun setData(data: ChatFormButtonData?) {
        this.boundData = data?.boundData

        // First tries the supplied color, then the COLOR_SURFACE_PRIMARY theme token, then the
        // fixed surface_primary resource; e.g. a null backgroundColor falls through to the theme
        // token.
        val bgColor = ResourceResolver.resolveColor(context, data?.backgroundColor)
            ?: ResourceResolver.resolveColor(context, ColorData(themeBucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)))
            ?: ResourceResolver.getColor(context, ColorRes.surface_primary)

        // Same three-step fallback as the fill color, ending at the border_subtle resource.
        val strokeColor = ResourceResolver.resolveColor(context, data?.borderColor)
            ?: ResourceResolver.resolveColor(context, ColorData(themeBucket = BucketData(ColorToken.COLOR_BORDER_SUBTLE)))
            ?: ResourceResolver.getColor(context, ColorRes.border_subtle)

        val strokeWidth = ResourceResolver.getDimension(DimenRes.form_button_stroke_width)
        // Taken from the border_subtle resource and used only as the ripple color.
        val textColor = ResourceResolver.getColor(context, ColorRes.border_subtle)

        setRoundedRippleBackground(
            view = this,
            fillColor = bgColor,
            cornerRadii = cornerRadii,
            strokeColor = strokeColor,
            rippleColor = textColor,
            strokeWidth = strokeWidth
        )

        leadingIcon.bindIconData(data?.leadingIconData)

        // The title's text, color and font arrive as separate fields and are combined into one
        // TextData here.
        val titleTextData = TextData(
            text = data?.titleText,
            color = data?.titleColor,
            font = data?.titleFont
        )
        setTextData(titleTextData)

        trailingIcon?.bindIconData(data?.trailingIconData)
    }
}
