package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.melneren.ImageUtils
import app.melneren.ScreenUtils
import app.melneren.StatusStyleables

import app.text.parseColorOrNull
import app.text.resolveColor
import app.text.setHtmlText
import com.zomato.ui.atomiclib.utils.ViewUtils2

import textview.BaseTextView

class HPIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

    /**
     * -1 means unset; drawables are only resized when both width and height are set.
     */
    var drawableWidth: Int
    var drawableHeight: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StatusStyleables.iconTextView)
        drawableWidth = typedArray.getDimensionPixelSize(StatusStyleables.iconTextViewDrawableWidth, -1)
        drawableHeight = typedArray.getDimensionPixelSize(StatusStyleables.iconTextViewDrawableHeight, -1)
        typedArray.recycle()
        // Sizes any compound drawables declared in XML as soon as the view is built.
        updateCompoundBounds()
    }

    private fun applyTint(drawable: Drawable?, color: Int?) {
        drawable?.let {
            if (color != null) {
                // SRC_IN keeps the drawable's shape but paints it in one colour; a null colour
                // leaves any existing filter in place.
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /** A shape background keeps its corners and only takes the colour; an unparsable one is left. */
    private fun tintBackground(hex: String?) {
        hex.parseColorOrNull()?.let { color ->
            (background?.mutate() as? GradientDrawable)?.setColor(color) ?: setBackgroundColor(color)
        }
    }

    private fun updateCompoundBounds() {
        if (drawableWidth != -1 && drawableHeight != -1) {
            // setCompoundDrawablesRelative keeps the bounds set here, where the WithIntrinsicBounds
            // variants would reset them to the drawable's own size.
            compoundDrawablesRelative.filterNotNull().forEach {
                it.setBounds(0, 0, drawableWidth, drawableHeight)
            }
            setCompoundDrawablesRelative(
                compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                compoundDrawablesRelative[2], compoundDrawablesRelative[3]
            )
        }
    }

    /** The title, shown only when titleVisible; titleEnabled is the view's enabled state. */
    fun setContent(title: String?, titleEnabled: Boolean, titleVisible: Boolean) {
        bindText(title, titleVisible)
        isEnabled = titleEnabled
    }

    /**
     * Sets the text and shows the view only when isVisible; drawables and colours stay as they are.
     */
    fun bindText(text: String?, isVisible: Boolean) {
        this.text = text
        visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Sets the text and shows the view only when isVisible. endIconUrl is the URL of an end icon
     * (none clears it); with applyIconSize the icon is sized iconWidth by iconHeight pixels, else
     * it keeps its own size.
     */
    fun applyStyle(
        text: String?,
        isVisible: Boolean,
        endIconUrl: String? = null,
        iconWidth: Int = -1,
        iconHeight: Int = -1,
        applyIconSize: Boolean = false
    ) {
        bindText(text, isVisible)
        if (applyIconSize) {
            drawableWidth = iconWidth
            drawableHeight = iconHeight
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], null, null, null)
        if (!endIconUrl.isNullOrBlank()) {
            ImageUtils.loadImage(context, endIconUrl) { drawable ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], null, drawable, null)
                updateCompoundBounds()
            }
        }
    }

    /**
     * Sets the text (read as HTML with isHtml) and shows the view only when visible. A text size in
     * sp, a text colour from a hex string (or else from the colour resource textColorId) and a
     * background colour are applied when given.
     */
    fun bindText(
        text: String?,
        visible: Boolean = true,
        isHtml: Boolean = false,
        textSize: Float? = null,
        textColor: String? = null,
        textColorId: Int? = null,
        backgroundColor: com.zomato.ui.atomiclib.data.ColorData? = null
    ) {
        this.text = if (isHtml && text != null) android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY) else text
        visibility = if (visible) VISIBLE else GONE
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        (textColor.parseColorOrNull() ?: textColorId?.let { ContextCompat.getColor(context, it) })?.let { setTextColor(it) }
        backgroundColor?.let { ViewUtils2.getColorFromData(context, it) }?.let { setBackgroundColor(it) }
    }

    /**
     * Sets the text with a sub text and a description under it, each on its own line at its own
     * size in sp when one is given; blank parts are left out. With isHtml each part is read as
     * HTML. Shows the view only when isVisible.
     */
    fun bindText(
        text: String?,
        subText: String? = null,
        descriptionText: String? = null,
        descTextSize: Float? = null,
        subTextSize: Float? = null,
        isHtml: Boolean = false,
        isVisible: Boolean
    ) {
        val builder = android.text.SpannableStringBuilder()
        for ((part, size) in listOf(text to null, subText to subTextSize, descriptionText to descTextSize)) {
            if (part.isNullOrBlank()) continue
            if (builder.isNotEmpty()) builder.append("\n")
            val start = builder.length
            builder.append(if (isHtml) android.text.Html.fromHtml(part, android.text.Html.FROM_HTML_MODE_LEGACY) else part)
            if (size != null) {
                builder.setSpan(android.text.style.AbsoluteSizeSpan(size.toInt(), true), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        this.text = builder
        visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * An offer row: text, text and background colour from hex strings (an unparsable one leaves
     * the current colour) and the image at imagePath at the start.
     */
    fun setData(text: String?, textColor: String?, imagePath: String?, bgColor: String?) {
        this.text = text
        textColor.parseColorOrNull()?.let { setTextColor(it) }
        tintBackground(bgColor)
        if (!imagePath.isNullOrBlank()) {
            ImageUtils.loadImage(context, imagePath) { drawable ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                updateCompoundBounds()
            }
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * A badge: text, text and background colour from hex strings (an unparsable one leaves the
     * current colour) and padding in dp.
     */
    fun setData(
        text: String?,
        textColorHex: String?,
        bgColorHex: String?,
        paddingTop: Float,
        paddingStart: Float,
        paddingEnd: Float,
        paddingBottom: Float,
        isVisible: Boolean
    ) {
        bindText(text, isVisible)
        textColorHex.parseColorOrNull()?.let { setTextColor(it) }
        tintBackground(bgColorHex)
        setPaddingRelative(
            ScreenUtils.dpToPx(context, paddingStart), ScreenUtils.dpToPx(context, paddingTop),
            ScreenUtils.dpToPx(context, paddingEnd), ScreenUtils.dpToPx(context, paddingBottom)
        )
    }

    /**
     * A tag or button: its icon (an icon font code) before the text, on a bgColor background with
     * 4 dp corners when isRounded, and the bgImages image at its start; the paddings (px) apply
     * when useCustomPadding. Hidden when it has neither text nor icon.
     */
    fun setData(
        text: String?,
        iconFont: String?,
        bgColor: String? = null,
        bgImages: String? = null,
        paddingStart: Float? = null,
        paddingTop: Float? = null,
        paddingEnd: Float? = null,
        paddingBottom: Float? = null,
        isRounded: Boolean = false,
        useCustomPadding: Boolean = false
    ) {
        val label = listOfNotNull(
            ViewUtils2.formatIconCode(iconFont?.takeIf { it.isNotBlank() }),
            text?.takeIf { it.isNotBlank() }
        ).joinToString(" ")
        val radius = if (isRounded) 4f else 0f
        setIconTextData(
            label, bgColor = bgColor, startIconUrl = bgImages, topLeftRadius = radius, topRightRadius = radius,
            bottomRightRadius = radius, bottomLeftRadius = radius, isVisible = label.isNotEmpty()
        )
        if (useCustomPadding) {
            setPaddingRelative(
                paddingStart?.toInt() ?: getPaddingStart(), paddingTop?.toInt() ?: getPaddingTop(),
                paddingEnd?.toInt() ?: getPaddingEnd(), paddingBottom?.toInt() ?: getPaddingBottom()
            )
        }
    }

    /**
     * A labelled row: the text with a start icon from iconUrl (or the drawable iconRes) sized
     * iconSizePxW by iconSizePxH and an end icon from endIcon; shown only when isViewVisible.
     */
    fun setData(
        text: String?,
        iconUrl: String? = null,
        iconRes: Int? = null,
        endIcon: String? = null,
        iconSizePxH: Int? = null,
        iconSizePxW: Int? = null,
        isViewVisible: Boolean = true
    ) {
        setIconTextData(
            text, startIconUrl = iconUrl, endIconUrl = endIcon, iconWidth = iconSizePxW,
            iconHeight = iconSizePxH, isVisible = isViewVisible, applyBackground = false
        )
        iconRes?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
    }

    /**
     * A button: text in textColor on a bgColor background with a one px borderColor border and
     * corner radii (dp) top-left, top-right, bottom-right and bottom-left.
     */
    fun setData(
        text: String?, textColor: String?, bgColor: String?, borderColor: String?,
        radius1: Float, radius2: Float, radius3: Float, radius4: Float
    ) = setIconTextData(
        text, textColor = textColor, bgColor = bgColor, borderColor = borderColor,
        borderWidth = if (borderColor.isNullOrBlank()) 0 else 1, topLeftRadius = radius1,
        topRightRadius = radius2, bottomRightRadius = radius3, bottomLeftRadius = radius4
    )

    /**
     * A tag or button: text in textColor on a bgColor background with a borderColor border, the
     * imageIcon drawable (tinted imageColor) before the text, and paddings in dp; shown only when
     * isVisible.
     */
    fun applyStyle(
        text: String?,
        textColor: String? = null,
        bgColor: String? = null,
        borderColor: String? = null,
        imageIcon: Int? = null,
        imageColor: Int? = null,
        startPadding: Float,
        endPadding: Float,
        topPadding: Float,
        bottomPadding: Float,
        isVisible: Boolean
    ) {
        setIconTextData(
            text, textColor = textColor, bgColor = bgColor, borderColor = borderColor,
            borderWidth = if (borderColor.isNullOrBlank()) 0 else 1, isVisible = isVisible
        )
        setCompoundDrawablesRelativeWithIntrinsicBounds(imageIcon ?: 0, 0, 0, 0)
        imageColor?.let { androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(this, android.content.res.ColorStateList.valueOf(it)) }
        setPaddingRelative(
            ScreenUtils.dpToPx(context, startPadding), ScreenUtils.dpToPx(context, topPadding),
            ScreenUtils.dpToPx(context, endPadding), ScreenUtils.dpToPx(context, bottomPadding)
        )
    }

    /**
     * HTML text in textColorStr on a bgColorStr background with the given corner radii (dp), the
     * startImageUrl image before it and the endDrawableRes drawable after it; shown only when
     * showTatNote.
     */
    fun applyHtmlPropertyModel(
        title: String?,
        showTatNote: Boolean = true,
        textColorStr: String? = null,
        bgColorStr: String? = null,
        startImageUrl: String? = null,
        endDrawableRes: Int? = null,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f
    ) {
        setIconTextData(
            title, textColor = textColorStr, bgColor = bgColorStr, startIconUrl = startImageUrl,
            topLeftRadius = topLeftRadius, topRightRadius = topRightRadius,
            bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, isVisible = showTatNote
        )
        bindText(title, isHtml = true, isVisible = showTatNote)
        endDrawableRes?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it, 0) }
    }

    /**
     * Text with optional start and end icons (loaded from their URLs at iconWidth x iconHeight px
     * when both are given), bold when isBold, and a rounded background of bgColor, or of
     * gradientColors when two or more parse, with a borderWidth px border in borderColor. Radii
     * are in dp. Without bgColor, gradient or border, or with applyBackground false, the current
     * background stays.
     */
    fun setIconTextData(
        text: String?,
        textColor: String? = null,
        bgColor: String? = null,
        borderColor: String? = null,
        borderWidth: Int = 0,
        startIconUrl: String? = null,
        endIconUrl: String? = null,
        gradientColors: List<String>? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        isBold: Boolean = false,
        topLeftRadius: Float = 0f,
        topRightRadius: Float = 0f,
        bottomRightRadius: Float = 0f,
        bottomLeftRadius: Float = 0f,
        isVisible: Boolean = true,
        applyBackground: Boolean = true
    ) {
        bindText(text, isVisible)
        textColor.parseColorOrNull()?.let { setTextColor(it) }
        setTypeface(typeface, if (isBold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        val colors = gradientColors?.mapNotNull { it.parseColorOrNull() }
        val bg = bgColor.parseColorOrNull()
        val border = borderColor.parseColorOrNull()
        if (applyBackground && (bg != null || (colors?.size ?: 0) >= 2 || border != null)) {
            background = GradientDrawable().apply {
                if (colors != null && colors.size >= 2) {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    this.colors = colors.toIntArray()
                } else if (bg != null) {
                    setColor(bg)
                }
                if (border != null) setStroke(borderWidth, border)
                val tl = ScreenUtils.dpToPx(context, topLeftRadius).toFloat()
                val tr = ScreenUtils.dpToPx(context, topRightRadius).toFloat()
                val br = ScreenUtils.dpToPx(context, bottomRightRadius).toFloat()
                val bl = ScreenUtils.dpToPx(context, bottomLeftRadius).toFloat()
                cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            }
        }
        if (iconWidth != null && iconHeight != null) {
            drawableWidth = iconWidth
            drawableHeight = iconHeight
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        if (!startIconUrl.isNullOrBlank()) {
            ImageUtils.loadImage(context, startIconUrl) { drawable ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, compoundDrawablesRelative[2], null)
                updateCompoundBounds()
            }
        }
        if (!endIconUrl.isNullOrBlank()) {
            ImageUtils.loadImage(context, endIconUrl) { drawable ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], null, drawable, null)
                updateCompoundBounds()
            }
        }
    }

    /**
     * Sets the text (read as HTML when isHtmlText) in textColorHex, with the image at iconURLRight
     * after it. A blank text hides the view unless showIfEmpty.
     */
    fun bindData(
        text: String?,
        isHtmlText: Boolean = false,
        showIfEmpty: Boolean = false,
        iconURLRight: String? = null,
        textColorHex: String? = null
    ) {
        setIconTextData(text, textColor = textColorHex, endIconUrl = iconURLRight, applyBackground = false)
        if (isHtmlText) setHtmlText(text.orEmpty())
        visibility = if (showIfEmpty || !text.isNullOrBlank()) VISIBLE else GONE
    }

    /**
     * Sets the text in textColor, with the image at prefixImageURL before it when
     * isPrefixImageVisible.
     */
    fun bindData(
        text: String?,
        textColor: String?,
        prefixImageURL: String?,
        isPrefixImageVisible: Boolean
    ) {
        setIconTextData(
            text,
            textColor = textColor,
            startIconUrl = prefixImageURL.takeIf { isPrefixImageVisible },
            applyBackground = false
        )
    }

    /**
     * A call to action: prefixText (parsed as HTML when isPrefixHtmlContent) in postfixTextColor,
     * with the postfixIcon image loaded at its end.
     */
    fun setDetails(
        prefixText: String?,
        postfixTextColor: String? = null,
        postfixIcon: String? = null,
        isPrefixHtmlContent: Boolean = false
    ) {
        if (isPrefixHtmlContent) setHtmlText(prefixText.orEmpty()) else text = prefixText
        postfixTextColor.parseColorOrNull()?.let { setTextColor(it) }
        if (!postfixIcon.isNullOrBlank()) {
            ImageUtils.loadImage(context, postfixIcon) { drawable ->
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                updateCompoundBounds()
            }
        }
    }

    /**
     * The label form that the product details screen uses: text with its size and colours, an
     * icon at the start (a resource or a URL) or a URL icon at the end, sized in pixels, and
     * paddings in dp; paddings that are not given stay as they are.
     */
    fun applyStyle(
        labelText: String?,
        labelSize: Float? = null,
        textColor: String? = null,
        bgColor: String? = null,
        borderColor: String? = null,
        strokeWidth: Int = 2,
        gradientConfig: List<String>? = null,
        leftIcon: Int? = null,
        leftIconUrl: String? = null,
        rightIcon: String? = null,
        iconWidth: Int? = null,
        iconHeight: Int? = null,
        leftPaddingInDP: Float? = null,
        rightPaddingInDP: Float? = null,
        topPaddingInDP: Float? = null,
        bottomPaddingInDP: Float? = null,
        isVisible: Boolean = true
    ) {
        applyStyle(
            text = labelText,
            textSize = labelSize,
            textColor = textColor,
            startDrawableUrl = leftIconUrl,
            endDrawableUrl = rightIcon,
            startDrawableRes = leftIcon,
            backgroundColor = bgColor,
            strokeColor = borderColor,
            strokeWidth = strokeWidth,
            gradientColors = gradientConfig,
            widthPx = iconWidth,
            heightPx = iconHeight,
            visible = isVisible
        )
        setPaddingRelative(
            leftPaddingInDP?.let { ScreenUtils.dpToPx(context, it) } ?: paddingStart,
            topPaddingInDP?.let { ScreenUtils.dpToPx(context, it) } ?: paddingTop,
            rightPaddingInDP?.let { ScreenUtils.dpToPx(context, it) } ?: paddingEnd,
            bottomPaddingInDP?.let { ScreenUtils.dpToPx(context, it) } ?: paddingBottom
        )
    }

    fun applyStyle(
        text: String? = null,
        textSize: Float? = null,
        textColor: String? = null,
        textColorRes: Int? = null,
        startDrawableUrl: String? = null,
        endDrawableUrl: String? = null,
        startDrawableRes: Int? = null,
        endDrawableRes: Int? = null,
        startTintColor: Int? = null,
        endTintColor: Int? = null,
        backgroundColor: String? = null,
        backgroundColorRes: Int? = null,
        strokeColor: String? = null,
        strokeWidth: Int = 2,
        gradientColors: List<String>? = null,
        textGradientColors: List<String>? = null, // Text gradient support
        radiusTopLeft: Float? = null,
        radiusBottomLeft: Float? = null,
        radiusTopRight: Float? = null,
        radiusBottomRight: Float? = null,
        widthPx: Int? = null,
        heightPx: Int? = null,
        isHtml: Boolean = false,
        visible: Boolean = true
    ) {
        // When this view is its parent's only child, the parent is hidden or shown along with it,
        // so no empty container is left on screen.
        visibility = if (visible) VISIBLE else GONE
        val parentView = parent as? ViewGroup
        parentView?.apply {
            if (childCount == 1) {
                visibility = if (visible) VISIBLE else GONE
            }
        }

        // Background changes only apply when the parent's background is a GradientDrawable.
        // mutate() stops them from reaching other views that share its drawable state.
        val parentViewLayout = (parent as? ViewGroup)
        (parentViewLayout?.background as? GradientDrawable)?.let { gradient ->
            gradient.mutate()
            // Colours that cannot be parsed are dropped, so a list of three with one bad entry
            // still gives a two-colour gradient.
            val gradientColorsList: IntArray? = gradientColors?.mapNotNull {
                val parsedColor = it.parseColorOrNull()
                parsedColor
            }?.toIntArray()

            // A gradient needs at least two colours; otherwise a hex string wins over a colour
            // resource, and with neither the current colour stays.
            if ((gradientColorsList?.size ?: 0) >= 2) {
                gradient.orientation = GradientDrawable.Orientation.TL_BR
                gradient.colors = gradientColorsList
            } else {
                val backColor = when {
                    backgroundColor != null && !backgroundColor.isBlank() -> backgroundColor.parseColorOrNull()
                    backgroundColorRes != null -> resolveColor(backgroundColorRes, context)
                    else -> null
                }
                backColor?.let { gradient.setColor(it) }
            }

            // The stroke is only drawn when this view is the parent's only child.
            if ((parent as? ViewGroup)?.childCount ?: 0 == 1) {
                var strokeWidthValue = strokeWidth
                // An unparsable stroke color falls back to white with no stroke
                val strokeColorValue: Int = try {
                    // A null strokeColor also lands in the catch through the !!.
                    strokeColor.parseColorOrNull()!!
                } catch (e: Exception) {
                    val fallbackColor = "#FFFFFF".parseColorOrNull()!!
                    strokeWidthValue = 0
                    fallbackColor
                }
                gradient.setStroke(strokeWidthValue, strokeColorValue)
            }

            // Radii apply only when all four are given. cornerRadii takes x/y pairs clockwise from
            // top-left, so each dp value is repeated.
            if (radiusTopLeft != null && radiusBottomLeft != null && radiusTopRight != null && radiusBottomRight != null) {
                val topLeftRad = ScreenUtils.dpToPx(context, radiusTopLeft).toFloat()
                val bottomLeftRad = ScreenUtils.dpToPx(context, radiusBottomLeft).toFloat()
                val topRightRad = ScreenUtils.dpToPx(context, radiusTopRight).toFloat()
                val bottomRightRad = ScreenUtils.dpToPx(context, radiusBottomRight).toFloat()

                gradient.cornerRadii = floatArrayOf(
                    topLeftRad, topLeftRad,
                    topRightRad, topRightRad,
                    bottomRightRad, bottomRightRad,
                    bottomLeftRad, bottomLeftRad
                )
            }
        }

        if (isHtml) {
            // Null text becomes an empty string in HTML mode.
            setHtmlText(text ?: "")
        } else {
            this.text = text
        }

        // A hex string wins over a resource; with neither, the current text colour stays.
        val textColorInt = when {
            textColor != null && !textColor.isBlank() -> textColor.parseColorOrNull()
            textColorRes != null -> resolveColor(textColorRes, context)
            else -> null
        }
        textColorInt?.let { setTextColor(it) }

        if (textGradientColors != null) {
            // measure(0, 0) measures with UNSPECIFIED in both directions, so the gradient spans
            // the text's unconstrained size.
            measure(0, 0)
            val gradientWidth = measuredWidth.toFloat()
            val gradientHeight = measuredHeight.toFloat()

            // Color.parseColor throws on an unparsable entry. LinearGradient needs at least two
            // colours, and null positions spreads them evenly.
            val gradientColorsInt = textGradientColors.map { Color.parseColor(it) }.toIntArray()

            val textPaint: TextPaint = paint
            val shader = LinearGradient(
                0f, 0f, gradientWidth, gradientHeight,
                gradientColorsInt,
                null,
                Shader.TileMode.CLAMP
            )
            textPaint.shader = shader
        }

        // The size is in sp, so it follows the user's font scale.
        textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        // Set before the drawables are applied, so updateCompoundBounds sizes them with the new
        // values.
        widthPx?.let { drawableWidth = it }
        heightPx?.let { drawableHeight = it }

        when {
            // Only one branch runs: start URL, then end URL, then start resource, then end
            // resource. Each clears the other compound drawables, and URL images are never tinted.
            startDrawableUrl != null && !startDrawableUrl.isBlank() -> {
                ImageUtils.loadImage(context, startDrawableUrl) { drawable ->
                    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    // Sizing runs inside the callback so that it applies to the drawable once it
                    // has loaded.
                    updateCompoundBounds()
                }
            }
            endDrawableUrl != null && !endDrawableUrl.isBlank() -> {
                ImageUtils.loadImage(context, endDrawableUrl) { drawable ->
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    updateCompoundBounds()
                }
            }
            startDrawableRes != null -> {
                val drawable = ContextCompat.getDrawable(context, startDrawableRes)
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                applyTint(drawable, startTintColor)
                updateCompoundBounds()
            }
            endDrawableRes != null -> {
                val drawable = ContextCompat.getDrawable(context, endDrawableRes)
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                applyTint(drawable, endTintColor)
                updateCompoundBounds()
            }
            else -> {
                // With no drawable given, every compound drawable is cleared.
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                updateCompoundBounds()
            }
        }
    }

    companion object {
        /**
         * Sets view's text in the textColor colour resource, on the backgroundColor resource when
         * one is given, and shows it only when visibility is true.
         */
        fun setContent(
            view: HPIconTextView,
            text: String?,
            textColor: Int,
            backgroundColor: Int? = null,
            visibility: Boolean = true
        ) {
            view.bindText(text, visibility)
            view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, textColor))
            backgroundColor?.let {
                view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(view.context, it))
            }
        }
    }
}
