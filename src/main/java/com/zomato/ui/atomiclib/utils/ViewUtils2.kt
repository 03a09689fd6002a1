package com.zomato.ui.atomiclib.utils

import com.zomato.zimageloader.ZImageLoader
import com.zomato.sushilib.utils.theme.ThemeColors
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.data.image.Border
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.os.Build
import android.view.View
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.atom.ZSeparator
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.atom.AnimatedShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.WeakHashMap
import kotlin.math.roundToInt
import shimmerbase.BaseShimmerLayout
import eightbitlab.com.blurview.BlurView

/**
 * The view helpers that the UI library's atoms, snippets and renderers share: units, colours from
 * ColorData and tokens, binding TextData, IconData and ImageData to views, margins, backgrounds.
 */
object ViewUtils2 {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    // Units

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Double): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = dp * density

    @JvmStatic
    fun floatToIntPixels(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun toIntPx(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = dpToPxFloat(dp)

    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    /** A text size given as a dimension resource, in pixels. */
    @JvmStatic
    fun spToPx(context: Context, dimenRes: Int): Float = context.resources.getDimension(dimenRes)

    /** The bounds of text drawn at size px in typeface (the default one when null). */
    @JvmStatic
    fun measureTextBounds(text: String, size: Float, typeface: Typeface?): Rect {
        val paint = Paint().apply {
            textSize = size
            this.typeface = typeface
        }
        return Rect().also { paint.getTextBounds(text, 0, text.length, it) }
    }

    /**
     * The gradient's direction from its orientation ("horizontal" left to right, "vertical" top
     * to bottom, or a GradientDrawable.Orientation name); null when it gives none.
     */
    @JvmStatic
    fun resolveOrientation(data: GradientColorData?): GradientDrawable.Orientation? {
        val name = data?.orientation ?: return null
        return when (name.lowercase()) {
            "horizontal" -> GradientDrawable.Orientation.LEFT_RIGHT
            "vertical" -> GradientDrawable.Orientation.TOP_BOTTOM
            else -> GradientDrawable.Orientation.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }

    /**
     * The gradient as the view's background, along its orientation (top to bottom when it names
     * none), with the eight corner radii given.
     */
    @JvmStatic
    fun setGradientBackground(view: View, data: GradientColorData?, cornerRadii: FloatArray) {
        view.setGradientBackground(data, resolveOrientation(data) ?: GradientDrawable.Orientation.TOP_BOTTOM)
        (view.background as? GradientDrawable)?.cornerRadii = cornerRadii
    }

    @JvmStatic
    fun intToFloat(value: Int): Float = value.toFloat()

    @JvmStatic
    fun floatToInt(value: Float): Int = value.toInt()

    @JvmStatic
    fun getDimenPx(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelSize(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimensionPixelOffset(context: Context, dimenRes: Int): Int = context.resources.getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getDimension(context: Context, dimenRes: Int): Float = context.resources.getDimension(dimenRes)

    @JvmStatic
    fun getDimensionFloat(context: Context, dimenRes: Int): Float = getDimension(context, dimenRes)

    @JvmStatic
    fun getDimenFloat(context: Context, dimenRes: Int): Float = getDimension(context, dimenRes)

    /** A float resource's value (a dimen item of format float, such as an items-per-screen count). */
    @JvmStatic
    fun getFloatDimen(context: Context, dimenRes: Int): Float = ResourcesCompat.getFloat(context.resources, dimenRes)

    /** The screen's width less the side spacing [sideSpacingRes] on both sides, in pixels. */
    @JvmStatic
    fun getContentWidth(context: Context, sideSpacingRes: Int): Float =
        getScreenWidth(context) - 2 * getDimension(context, sideSpacingRes)

    /** The lines [text] takes when drawn with [paint] within [width] pixels. */
    @JvmStatic
    fun getTextLineCount(text: CharSequence, width: Float, paint: Paint): Int {
        val layoutWidth = width.toInt().coerceAtLeast(1)
        return android.text.StaticLayout.Builder
            .obtain(text, 0, text.length, android.text.TextPaint(paint), layoutWidth)
            .build()
            .lineCount
    }

    /**
     * The most lines that any of [strings] takes in [typeface] at [textSize] pixels within a width
     * of [viewWidth] (when it is positive), else [itemWidth], less [padding].
     */
    @JvmStatic
    fun getMaxLineCount(
        context: Context,
        strings: List<String?>,
        viewWidth: Float,
        padding: Float,
        typeface: Typeface?,
        textSize: Float,
        itemWidth: Float
    ): Int {
        val paint = Paint().apply {
            this.textSize = textSize
            this.typeface = typeface
        }
        val width = (if (viewWidth > 0f) viewWidth else itemWidth) - padding
        return strings.maxOfOrNull { getTextLineCount(it.orEmpty(), width, paint) } ?: 0
    }

    /** The lines the text of [textData] takes at [textSizeSp] sp within [width] pixels; 0 for no text. */
    @JvmStatic
    fun getMaxLineCount(context: Context, textData: TextData?, width: Float, textSizeSp: Int): Int {
        val text = textData?.text ?: return 0
        val paint = Paint().apply { textSize = spToPx(context, textSizeSp.toFloat()) }
        return getTextLineCount(text, width, paint)
    }

    /** The texts of [texts] joined by [separator]. */
    @JvmStatic
    fun getJoinedText(context: Context?, texts: List<TextData>, separator: String): CharSequence =
        texts.mapNotNull { it.text }.joinToString(separator)

    /**
     * The text of [textData] cut so that it fits [maxLines] lines of [maxWidth] pixels at the body
     * text size (a cut text ends with an ellipsis); null for no text.
     */
    @JvmStatic
    fun truncateText(context: Context, textData: TextData, maxWidth: Int, maxLines: Int): String? {
        val text = textData.text ?: return null
        val paint = android.text.TextPaint().apply {
            textSize = context.resources.getDimension(R.dimen.sushi_textsize_300)
        }
        val layout = android.text.StaticLayout.Builder
            .obtain(text, 0, text.length, paint, maxWidth.coerceAtLeast(1))
            .build()
        if (layout.lineCount <= maxLines) return text
        val start = layout.getLineStart((maxLines - 1).coerceAtLeast(0))
        return text.substring(0, start) + TextUtils.ellipsize(text.substring(start), paint, maxWidth.toFloat(), TextUtils.TruncateAt.END).toString()
    }

    @JvmStatic
    fun resolveDimen(context: Context, dimenRes: Int?): Int? = dimenRes?.let { getDimenPx(context, it) }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** The display's width, for callers that hold no context. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getDeviceWidth(context: Context): Int = getScreenWidth(context)

    fun getDeviceWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getDeviceHeight(context: Context): Int = getScreenHeight(context)

    // Visibility

    @JvmStatic
    fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE

    // Colours

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" (the leading # may be left out); null when the text is no
     * colour.
     */
    @JvmStatic
    fun parseColor(color: String?): Int? {
        if (color.isNullOrBlank()) return null
        val text = color.trim().let { if (it.startsWith("#")) it else "#$it" }
        return try {
            Color.parseColor(text)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun parseColorOrNull(color: String?): Int? = parseColor(color)

    /** The colour that [color] gives, or [default] when it is no colour. */
    @JvmStatic
    fun parseColorOrDefault(color: String?, default: Int): Int = parseColor(color) ?: default

    /** True when the context lays out right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** A toolbar's own colour: the theme's background. */
    @JvmStatic
    fun getDefaultToolbarColor(context: Context): Int =
        ThemeColors.getColorFromAttr(context, android.R.attr.colorBackground)

    /** A toolbar's icons' own colour: the theme's main text colour. */
    @JvmStatic
    fun getDefaultToolbarIconColor(context: Context): Int =
        ThemeColors.getColorFromAttr(context, android.R.attr.textColorPrimary)

    @JvmStatic
    fun getColorFromToken(context: Context?, token: ColorToken): Int = token.defaultColor

    @JvmStatic
    fun getTokenColor(context: Context, token: ColorToken): Int = getColorFromToken(context, token)

    /**
     * A spinning progress drawable in the data's colour (the drawable's own colour when the data
     * names none), as input fields show while they check what was typed.
     */
    @JvmStatic
    fun getProgressDrawable(context: Context, colorData: ColorData?): Drawable? =
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            getColorFromData(context, colorData)?.let { setColorSchemeColors(it) }
        }

    /**
     * The colour that a ColorData stands for: its theme's colour if it has one, else its hex, else
     * its token, else its named type and tint; alpha (0..1) and transparency (0..1) then apply.
     * Null when the data names no colour.
     */
    @JvmStatic
    fun getColorFromData(context: Context, colorData: ColorData?): Int? {
        if (colorData == null) return null
        colorData.getThemeColor()?.takeIf { it !== colorData }?.let { themed ->
            getColorFromData(context, themed)?.let { return it }
        }
        val base = parseColor(colorData.hex)
            ?: (colorData.themeBucket?.token as? ColorToken)?.defaultColor
            ?: namedColor(context, colorData.type, colorData.tint)
            ?: return null
        var alpha = Color.alpha(base) / 255.0
        colorData.alpha?.let { alpha *= it.coerceIn(0.0, 1.0) }
        colorData.transparency?.let { alpha *= (1 - it.coerceIn(0.0, 1.0)) }
        return Color.argb((alpha * 255).roundToInt(), Color.red(base), Color.green(base), Color.blue(base))
    }

    /**
     * A colour named by type and tint ("red", "500") as the app's colour resource sushi_red_500,
     * or "white" and "black"; null when neither is known.
     */
    @JvmStatic
    fun namedColor(context: Context, type: String?, tint: String?): Int? {
        if (type.isNullOrBlank()) return null
        when (type) {
            "white" -> return Color.WHITE
            "black" -> return Color.BLACK
        }
        val name = if (tint.isNullOrBlank()) "sushi_$type" else "sushi_${type}_$tint"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else null
    }

    @JvmStatic
    fun resolveColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveColor(context: Context?, token: ColorToken): Int = getColorFromToken(context, token)

    /** The colour that the theme attribute holds. */
    fun resolveColor(context: Context, attr: Int): Int = ThemeColors.getColorFromAttr(context, attr)

    @JvmStatic
    fun resolveColorData(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun getColorInt(context: Context, colorData: ColorData?, default: Int): Int =
        getColorFromData(context, colorData) ?: default

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColor(context: Context, colorData: ColorData?): Int? = getColorFromData(context, colorData)

    @JvmStatic
    fun resolveToken(context: Context, token: ColorToken): Int = getColorFromToken(context, token)

    @JvmStatic
    fun getPrimaryTextColor(context: Context): Int = ColorToken.COLOR_TEXT_DEFAULT.defaultColor

    @JvmStatic
    fun getThemeColor(context: Context, token: ColorToken): Int = getColorFromToken(context, token)

    @JvmStatic
    fun getAccentColor(context: Context): Int = ColorToken.COLOR_TEXT_BRAND.defaultColor

    @JvmStatic
    fun getHighlightTextColor(context: Context): Int = ColorToken.COLOR_TEXT_BRAND.defaultColor

    // Binding data to views

    /**
     * Shows the text's text, colour and line count on the view; with no data, or blank text, the
     * view is hidden.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: TextView?, data: TextData?, goneIfEmpty: Boolean = true) {
        textView ?: return
        val text = data?.text
        if (text.isNullOrBlank()) {
            textView.text = null
            textView.visibility = if (goneIfEmpty) View.GONE else View.INVISIBLE
            return
        }
        textView.text = text
        getColorFromData(textView.context, data.color)?.let { textView.setTextColor(it) }
        data.numberOfLines?.takeIf { it > 0 }?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        textView.visibility = View.VISIBLE
    }

    /**
     * Shows a TextData2 on the view: the data's text, the resolved colour and line count, and on a
     * ZTextView the visual style (textSize). With no text the view is hidden.
     */
    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData2?) {
        textView ?: return
        val text = data?.text
        if (text.isNullOrBlank()) {
            textView.text = null
            textView.visibility = View.GONE
            return
        }
        textView.text = text
        (textView as? ZTextView)?.let { view -> data.textSize?.let { view.setTextViewType(it) } }
        data.resolveTextColor(textView.context)?.let { textView.setTextColor(it) }
        data.numberOfLines?.takeIf { it > 0 }?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        textView.visibility = View.VISIBLE
    }

    @JvmStatic
    fun bindTextData(textView: TextView?, data: TextData2?) = setTextData(textView, data)

    /**
     * Shows a TextData2 as setTextData does, in at most [maxLines] lines; a changed text fades in
     * when [animate] is set. With no text the view takes [visibilityIfEmpty].
     */
    @JvmStatic
    fun setTextData(textView: TextView?, data: TextData2?, visibilityIfEmpty: Int, animate: Boolean, maxLines: Int?) {
        textView ?: return
        val changed = textView.text?.toString() != data?.text
        setTextData(textView, data)
        if (data?.text.isNullOrBlank()) {
            textView.visibility = visibilityIfEmpty
            return
        }
        maxLines?.let {
            textView.maxLines = it
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        if (animate && changed) {
            textView.alpha = 0f
            textView.animate().alpha(1f).setDuration(200L).start()
        }
    }

    /** Shows the text as setTextData does, parsed as HTML with [htmlFlags] when [parseHtml] is set. */
    @JvmStatic
    fun setTextDataWithHtml(textView: TextView?, data: TextData2?, parseHtml: Boolean, htmlFlags: Int) {
        setTextData(textView, data)
        val text = data?.text
        if (parseHtml && textView != null && !text.isNullOrBlank()) textView.text = HtmlCompat.fromHtml(text, htmlFlags)
    }

    /** Shows [text] parsed as HTML (the kit's pop-ups send their headings and messages so). */
    @JvmStatic
    fun setHtmlText(textView: TextView?, text: String?) {
        textView ?: return
        textView.text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }

    /** A message with its formatting marks: the same HTML as [setHtmlText]. */
    @JvmStatic
    fun setFormattedText(textView: TextView?, text: String?) = setHtmlText(textView, text)

    /**
     * The ZTextView text view type of a font: the tens digit is the face ("light" 0, "regular"
     * 1, "medium" 2, "semibold" 3, "bold" 4, "extrabold" 5), the units digit the size step (the
     * hundreds of fontWeight, "100" to "900"). Unknown parts give regular and step 3.
     */
    @JvmStatic
    fun getTextViewType(font: FontData?): Int {
        val face = when (font?.type?.lowercase()) {
            "light" -> 0
            "medium" -> 2
            "semibold" -> 3
            "bold" -> 4
            "extrabold" -> 5
            else -> 1
        }
        val step = font?.fontWeight?.toIntOrNull()?.div(100)?.takeIf { it in 0..9 } ?: 3
        return face * 10 + step
    }

    /**
     * The ZTextView text view type whose size step an icon's font size names, read as a font
     * weight is ("100" to "900"); step 3 without one.
     */
    @JvmStatic
    fun getIconSizeType(icon: IconData?): Int = icon?.fontSize?.toIntOrNull()?.div(100)?.takeIf { it in 0..9 } ?: 3

    /**
     * Shows the icon's code (a glyph of the icon font) in its colour; with no code the view is
     * hidden.
     */
    @JvmStatic
    fun setIconData(textView: TextView?, data: IconData?) {
        textView ?: return
        val code = data?.code
        if (code.isNullOrBlank()) {
            textView.visibility = View.GONE
            return
        }
        textView.text = formatIconCode(code)
        getColorFromData(textView.context, data.color)?.let { textView.setTextColor(it) }
        textView.visibility = View.VISIBLE
    }

    /**
     * An icon code as the server sends it ("e905" or a glyph) turned into the glyph.
     */
    @JvmStatic
    fun formatIconCode(code: String?): String? {
        if (code.isNullOrEmpty()) return code
        if (code.length in 4..6 && code.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
            return String(Character.toChars(code.toInt(16)))
        }
        return code
    }

    /**
     * Loads the image's url into the view and shows it; with no url the view is hidden.
     */
    @JvmStatic
    fun setImageData(imageView: ImageView?, data: ImageData?) {
        imageView ?: return
        val url = data?.url
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        loadImage(imageView, url)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView?, data: ImageData?) = setImageData(imageView, data)

    /** Shows [data] on [button] (hidden without a text) and runs [onClick] on a tap. */
    fun bindButton(button: ZButton?, data: ButtonData?, onClick: () -> Unit) {
        button?.setButtonData(data)
        button?.setOnClickListener { onClick() }
    }

    /** Gives the image view the image's background colour and rounds it by its corner radius (dp). */
    @JvmStatic
    fun setImageConfig(imageView: ImageView?, data: ImageData?, alpha: Float) {
        imageView ?: return
        data ?: return
        imageView.alpha = data.alpha ?: alpha
        getColorFromData(imageView.context, data.bgColor)?.let { imageView.setBackgroundColor(it) }
        data.cornerRadius?.let { setCornerRadius(imageView, dpToPxFloat(it)) }
    }

    /** Loads the image's url into the view and tells the listener how the load went. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, data: ImageData?, imageLoadingListener: ZImageLoader.ImageLoadingListener?) {
        imageView ?: return
        ZImageLoader.loadImage(imageView, null, data?.url, 0, imageLoadingListener)
    }

    /** Loads the image's url as [loadImage] does, but past Glide's memory and disk caches. */
    @JvmStatic
    fun loadImageNoCache(imageView: ImageView?, data: ImageData?) {
        imageView ?: return
        val url = data?.url?.takeUnless { it.isBlank() } ?: return
        try {
            Glide.with(imageView).load(url).skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView)
        } catch (e: IllegalArgumentException) {
            AtomicLibInit.logException(e)
        }
    }

    /**
     * Sizes the view by the image's width and height in dp; a missing side comes from the other
     * and the aspect ratio (width over height), else from the given dimension resource.
     */
    @JvmStatic
    fun setImageSize(view: View, data: ImageData?, widthRes: Int, heightRes: Int) {
        val params = view.layoutParams ?: return
        val ratio = data?.aspectRatio?.takeIf { it > 0f }
        var width = data?.customWidth?.let { dpToPx(it) }
        var height = data?.customHeight?.let { dpToPx(it) }
        if (width == null && height != null && ratio != null) width = (height * ratio).toInt()
        if (height == null && width != null && ratio != null) height = (width / ratio).toInt()
        params.width = width ?: view.resources.getDimensionPixelSize(widthRes)
        params.height = height ?: view.resources.getDimensionPixelSize(heightRes)
        view.layoutParams = params
    }

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView ?: return
        if (url.isNullOrBlank()) return
        try {
            Glide.with(imageView).load(url).into(imageView)
        } catch (e: IllegalArgumentException) {
            // Glide refuses a view whose activity is gone.
            AtomicLibInit.logException(e)
        }
    }

    // Layout

    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    @JvmStatic
    fun setMargins(view: View?, margin: Int) = setMargins(view, margin, margin, margin, margin)

    /** Margins from dimension resources, in the order left, top, right, bottom. */
    @JvmStatic
    fun setMarginsFromDimens(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val res = view?.resources ?: return
        setMargins(view, res.getDimensionPixelSize(left), res.getDimensionPixelSize(top),
            res.getDimensionPixelSize(right), res.getDimensionPixelSize(bottom))
    }

    /** The share (0..1) of the bitmap's pixels that are fully transparent; 0 with no pixels. */
    @JvmStatic
    fun computeRevealRatio(bitmap: Bitmap?): Float {
        bitmap ?: return 0f
        val pixels = IntArray(bitmap.width * bitmap.height)
        if (pixels.isEmpty()) return 0f
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { Color.alpha(it) == 0 }.toFloat() / pixels.size
    }

    /** Start and end margins from dimension resources; a null one keeps its current value. */
    @JvmStatic
    fun applyMargins(view: View?, start: Int? = null, end: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = view.resources.getDimensionPixelSize(it) }
        end?.let { params.marginEnd = view.resources.getDimensionPixelSize(it) }
        view.layoutParams = params
    }

    /** Sets the margins given in pixels; a null one keeps its current value. */
    @JvmStatic
    fun updateMargins(view: View?, leftMargin: Int? = null, topMargin: Int? = null, rightMargin: Int? = null, bottomMargin: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        setMargins(view, leftMargin ?: params.leftMargin, topMargin ?: params.topMargin,
            rightMargin ?: params.rightMargin, bottomMargin ?: params.bottomMargin)
    }

    /** Sets the margins given as dimension resources; a null one keeps its current value. */
    @JvmStatic
    fun updateMarginsFromRes(view: View?, leftMargin: Int? = null, topMargin: Int? = null, rightMargin: Int? = null, bottomMargin: Int? = null) {
        val r = view?.resources ?: return
        updateMargins(view, leftMargin?.let { r.getDimensionPixelOffset(it) }, topMargin?.let { r.getDimensionPixelOffset(it) },
            rightMargin?.let { r.getDimensionPixelOffset(it) }, bottomMargin?.let { r.getDimensionPixelOffset(it) })
    }

    /** Runs [action] once the view has been laid out: at once if it already is. */
    @JvmStatic
    fun runAfterLayout(view: View, action: () -> Unit) = view.doOnLayout { action() }

    /** Rounds the view's corners (radius in pixels) by clipping it to a rounded outline. */
    /** Start and end margins from dimension resources; a side given no resource keeps its margin. */
    @JvmStatic
    fun setMarginsRes(view: View?, start: Int? = null, end: Int? = null) =
        applyMargins(view, start, end)

    /** Raises the view, with its shadows in the given colours where the platform draws them in colour (API 28 on). */
    @JvmStatic
    fun setElevationWithShadowColors(view: View, elevation: Float, ambientColor: Int, spotColor: Int) {
        view.elevation = elevation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = ambientColor
            view.outlineSpotShadowColor = spotColor
        }
    }

    /** Scrolls a horizontal list so that it stands offset pixels from its start. */
    @JvmStatic
    fun setScrollOffset(recyclerView: RecyclerView, offset: Int) =
        recyclerView.scrollBy(offset - recyclerView.computeHorizontalScrollOffset(), 0)

    @JvmStatic
    fun setCornerRadius(view: View?, radius: Float) {
        view ?: return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setPadding(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view?.setPadding(left, top, right, bottom)
    }

    @JvmStatic
    fun setPaddingRes(view: View?, left: Int, top: Int, right: Int, bottom: Int) = setPaddingDimens(view, left, top, right, bottom)

    fun setPaddingDimens(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        view ?: return
        val r = view.resources
        view.setPadding(
            r.getDimensionPixelSize(left), r.getDimensionPixelSize(top),
            r.getDimensionPixelSize(right), r.getDimensionPixelSize(bottom)
        )
    }

    /** Sets the view's weight in its LinearLayout; other parents are left alone. */
    @JvmStatic
    fun setLayoutWeight(view: View?, weight: Float) {
        val params = view?.layoutParams as? android.widget.LinearLayout.LayoutParams ?: return
        params.weight = weight
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    // Backgrounds

    /**
     * A solid background with round corners (radius in pixels) and, with a stroke colour and a
     * width above 0, a border.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius
            if (strokeColor != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }

    /** A solid background with a 1dp border in [strokeColor] and round corners (radius in pixels). */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, strokeColor: Int, radius: Int) =
        setRoundedBackground(view, color, radius.toFloat(), strokeColor, dpToPx(1))

    /**
     * A solid background with the eight radii (two per corner, from top left clockwise).
     */
    @JvmStatic
    fun setRoundedRectBackground(view: View?, color: Int, radii: FloatArray) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadii = radii
        }
    }

    /** A rounded rectangle filled with [color] and edged with a [strokeWidth] line of [strokeColor]. */
    @JvmStatic
    fun getRoundedRectDrawable(color: Int, strokeWidth: Float, strokeColor: Int, radius: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radius.toFloat()
            setStroke(strokeWidth.toInt(), strokeColor)
        }

    @JvmStatic
    fun setBackgroundWithCornerRadii(view: View?, color: Int, radii: FloatArray) = setRoundedRectBackground(view, color, radii)

    /**
     * A solid background with the given corner radii and a border of [strokeWidth] pixels in
     * [strokeColor], which ripples in [rippleColor] when touched.
     */
    @JvmStatic
    fun setRoundedRectBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int, rippleColor: Int, strokeWidth: Int) {
        view ?: return
        setRoundedRippleBackground(view, color, radii, strokeColor, rippleColor, strokeWidth.toFloat())
    }

    /** A solid background with the given corner radii and a border of [strokeWidth] pixels in [strokeColor]. */
    @JvmStatic
    fun setBackgroundWithCornerRadii(view: View?, color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Float) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadii = radii
            setStroke(strokeWidth.toInt(), strokeColor)
        }
    }

    /** As the Int form, with the border width in (fractional) pixels. */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int?, strokeWidth: Float) =
        setRoundedBackground(view, color, radius, strokeColor, strokeWidth.roundToInt())

    /** A solid background with the given corner radii and a border of [strokeWidth] pixels in [strokeColor]. */
    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
        setBackgroundWithCornerRadii(view, color, cornerRadii, strokeColor, strokeWidth.toFloat())

    /** Sets the view's padding, start and end following the layout direction. */
    @JvmStatic
    fun updatePadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPaddingRelative(start, top, end, bottom)
    }

    /** Runs [action] after the view's next layout pass. */
    @JvmStatic
    fun runOnNextLayout(view: View, action: () -> Unit) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                action()
            }
        })
        view.requestLayout()
    }

    /** Runs [action] with the view once it is laid out: at once if it already is, else after its layout. */
    @JvmStatic
    fun <T : View> doOnLaidOut(view: T, action: (T) -> Unit) {
        view.doOnLayout { action(view) }
    }

    /**
     * A border in [strokeColor] and a touch ripple in [rippleColor] over the view's content; the
     * rail's [position] in its list doesn't change them.
     */
    @JvmStatic
    fun applyBackgroundColors(view: View, position: Int, strokeColor: Int, rippleColor: Int) {
        val border = GradientDrawable().apply { setStroke(dpToPx(1), strokeColor) }
        view.foreground = android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(rippleColor), border, null)
    }

    /** The adapter position of the first child that shows past [offset] pixels from the list's start, or -1. */
    @JvmStatic
    fun getFirstVisiblePosition(recyclerView: RecyclerView, offset: Int): Int =
        visiblePositions(recyclerView, offset).minOrNull() ?: -1

    /** The adapter position of the last child that shows before [offset] pixels from the list's end, or -1. */
    @JvmStatic
    fun getLastVisiblePosition(recyclerView: RecyclerView, offset: Int): Int =
        visiblePositions(recyclerView, offset).maxOrNull() ?: -1

    private fun visiblePositions(recyclerView: RecyclerView, offset: Int): List<Int> =
        (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .filter { it.right > offset && it.left < recyclerView.width - offset }
            .map { recyclerView.getChildAdapterPosition(it) }
            .filter { it != RecyclerView.NO_POSITION }

    /** Draws the image in colour at saturation 1 and in greys at 0. */
    @JvmStatic
    fun setSaturation(view: ImageView?, saturation: Float) {
        view?.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
    }

    /**
     * [text] between an optional prefix and suffix icon (icon codes drawn in the icon font), each
     * icon in its colour and size from [iconColors] and [iconSizes] (prefix first, then suffix).
     */
    fun getIconifiedText(
        context: Context,
        text: CharSequence,
        textColor: Int,
        suffixIconCode: String?,
        prefixIconCode: String?,
        textSize: Float,
        iconColors: IntArray,
        iconSizes: FloatArray
    ): CharSequence {
        val iconFont = ResourcesCompat.getFont(context, com.zomato.ui.atomiclib.AtomicLibResources.iconFontAttr)
        val builder = SpannableStringBuilder()
        fun appendIcon(code: String?, index: Int) {
            val glyph = formatIconCode(code)
            if (glyph.isNullOrEmpty()) return
            val start = builder.length
            builder.append(glyph)
            val end = builder.length
            iconFont?.let { builder.setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            builder.setSpan(ForegroundColorSpan(iconColors.getOrElse(index) { textColor }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val size = iconSizes.getOrElse(index) { textSize }.takeIf { it > 0f } ?: textSize
            builder.setSpan(AbsoluteSizeSpan(size.roundToInt()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        appendIcon(prefixIconCode, 0)
        if (builder.isNotEmpty() && text.isNotEmpty()) builder.append(" ")
        val textStart = builder.length
        builder.append(text)
        builder.setSpan(ForegroundColorSpan(textColor), textStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(textSize.roundToInt()), textStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!suffixIconCode.isNullOrEmpty() && text.isNotEmpty()) builder.append(" ")
        appendIcon(suffixIconCode, 1)
        return builder
    }

    /**
     * Strokes the view's outline (its [corners] radii) with the border's colours as a linear
     * gradient turned by [angle] degrees, reusing [gradientInput] when given; returns the gradient
     * drawn with, or null when the border has no colours.
     */
    fun drawBorder(
        view: View,
        canvas: Canvas,
        border: Border,
        paint: Paint,
        path: Path,
        rect: Rect,
        gradientInput: LinearGradient?,
        defaultStrokeWidth: Int,
        corners: FloatArray,
        angle: Float?
    ): LinearGradient? {
        val colors = border.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty()
        if (colors.isEmpty()) return null
        val width = border.width?.let { toIntPx(it) } ?: defaultStrokeWidth
        rect.set(0, 0, view.width, view.height)
        val gradient = gradientInput ?: borderGradient(rect, colors, angle ?: 0f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width.toFloat()
        paint.shader = gradient
        val inset = width / 2f
        path.reset()
        path.addRoundRect(RectF(inset, inset, rect.width() - inset, rect.height() - inset), corners, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return gradient
    }

    private fun borderGradient(rect: Rect, colors: List<Int>, angle: Float): LinearGradient {
        val colorArray = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
        val radians = Math.toRadians(angle.toDouble())
        val cx = rect.exactCenterX()
        val cy = rect.exactCenterY()
        val dx = (kotlin.math.cos(radians) * rect.width() / 2).toFloat()
        val dy = (kotlin.math.sin(radians) * rect.height() / 2).toFloat()
        return LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, colorArray, null, Shader.TileMode.CLAMP)
    }

    /**
     * Turns the border's gradient once round the view per step of its animation (repeated as
     * configured), handing each frame's gradient on and redrawing the view; at the end the
     * border's animation is marked COMPLETED. [defaultBorderColor] stands in for missing colours.
     */
    fun createBorderAnimator(
        view: View,
        border: Border,
        defaultBorderColor: ColorData,
        bounds: Rect,
        onGradientUpdated: (LinearGradient) -> Unit
    ): AnimatorSet {
        val animation = border.config?.animationConfig
        val colors = (border.colors?.mapNotNull { getColorFromData(view.context, it) }.orEmpty())
            .ifEmpty { listOfNotNull(getColorFromData(view.context, defaultBorderColor)) }
            .ifEmpty { listOf(Color.GRAY) }
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = animation?.durationPerStep ?: 1000L
            repeatCount = (animation?.repeatCount ?: 1) - 1
            addUpdateListener {
                val angle = it.animatedValue as Float
                animation?.currentAngle = angle
                animation?.currentAnimationState = Border.AnimationState.PLAYING
                bounds.set(0, 0, view.width, view.height)
                onGradientUpdated(borderGradient(bounds, colors, angle))
                view.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: Animator) {
                    animation?.currentAnimationState = Border.AnimationState.COMPLETED
                    view.invalidate()
                }
            })
        }
        return AnimatorSet().apply { play(animator) }
    }

    // Misc

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The activity that [context] shows in, the one a sheet or page opened from it goes on. */
    @JvmStatic
    fun getTopActivity(context: Context?): Activity? = getActivity(context)

    /** Runs [action] on each click of the view. */
    @JvmStatic
    fun setOnClickAction(view: View?, action: () -> Unit) {
        view?.setOnClickListener { action() }
    }

    /** Hands each click to [listener] with the clicked view. */
    @JvmStatic
    fun setClickListener(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener { listener(it) }
    }

    /** Hands the text to [onChanged] after each change. */
    @JvmStatic
    fun addTextChangedListener(textView: TextView?, onChanged: (String) -> Unit) {
        textView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
        })
    }

    private val blockedToggles = WeakHashMap<View, Boolean>()

    /**
     * A toggle whose change is being handled (e.g. sent to the server) is blocked: presses are
     * ignored until the answer sets its state again through [setCheckedSilently].
     */
    @JvmStatic
    fun blockToggle(view: View?) {
        view?.let { blockedToggles[it] = true }
    }

    @JvmStatic
    fun isToggleBlocked(view: View?): Boolean = view != null && blockedToggles[view] == true

    /**
     * Sets the state without a press, so listeners that act only on pressed buttons ignore it, and
     * unblocks the toggle.
     */
    @JvmStatic
    fun setCheckedSilently(button: CompoundButton?, checked: Boolean) {
        button ?: return
        blockedToggles.remove(button)
        button.isChecked = checked
    }

    @JvmStatic
    fun safeString(text: String?): String = text ?: ""

    /** The colour resource as "#AARRGGBB". */
    @JvmStatic
    fun colorToHex(colorRes: Int, context: Context): String =
        String.format("#%08X", ContextCompat.getColor(context, colorRes))

    /** Text gravity of an alignment name: "center", "end"/"right", else start. */
    @JvmStatic
    fun getGravity(alignment: String?): Int = when (alignment?.lowercase()) {
        "center" -> Gravity.CENTER
        "end", "right" -> Gravity.END
        else -> Gravity.START
    }

    @JvmStatic
    fun setText(textView: TextView?, text: String?) {
        textView?.text = text
    }

    @JvmStatic
    fun resolveText(stringRes: Int, context: Context): String = context.getString(stringRes)

    @JvmStatic
    fun parseColorSafe(color: String?): Int? = parseColor(color)

    /** Tints the image with the colour resource. */
    /**
     * Tints an icon's text, or an image, with [color]; a pressed or disabled colour, when given,
     * shows in those states.
     */
    @JvmStatic
    fun setTint(view: View?, color: Int, pressedColor: Int?, disabledColor: Int?) {
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled), intArrayOf())
        val tint = ColorStateList(states, intArrayOf(pressedColor ?: color, disabledColor ?: color, color))
        when (view) {
            is TextView -> view.setTextColor(tint)
            is ImageView -> view.imageTintList = tint
        }
    }

    /** Edges the view with a 1dp [color] line, its corners rounded by [radius] pixels. */
    @JvmStatic
    fun setStrokeColor(view: View?, color: Int, radius: Float) {
        view ?: return
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setStroke(view.resources.displayMetrics.density.toInt().coerceAtLeast(1), color)
        }
    }

    @JvmStatic
    fun setTintRes(imageView: ImageView?, colorRes: Int) {
        imageView ?: return
        imageView.setColorFilter(ContextCompat.getColor(imageView.context, colorRes))
    }

    /** The kit's click feedback: a key tap felt on the clicked view. */
    @JvmStatic
    fun onViewClicked(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Scales the image view as the scale mode says; with no mode, as the default. */
    @JvmStatic
    fun applyImageScale(view: ImageView?, scaleMode: com.zomato.ui.atomiclib.data.image.ScaleMode?, default: ImageView.ScaleType) {
        view?.scaleType = scaleMode?.scaleType ?: default
    }

    /** The colour that the theme attribute resolves to. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int =
        com.zomato.sushilib.utils.theme.ThemeColors.getColorFromAttr(context, attr)

    /** The same padding on all four sides. */
    @JvmStatic
    fun setViewPadding(view: View?, padding: Int) {
        view?.setPadding(padding, padding, padding, padding)
    }

    /** Starts the shimmer with a highlight band of the dimension's width. */
    @JvmStatic
    fun setUpAnimatedShimmer(layout: AnimatedShimmerFrameLayout, widthDimenRes: Int) {
        layout.setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setFixedWidth(layout.resources.getDimensionPixelSize(widthDimenRes))
                .build()
        )
        layout.startShimmer()
    }

    /** Starts every shimmer in the layout. */
    @JvmStatic
    fun setUpShimmerChildren(viewGroup: ViewGroup) = resumeShimmers(viewGroup)

    /** Stops every shimmer in the group and below it. */
    @JvmStatic
    fun pauseShimmers(viewGroup: ViewGroup) = forEachShimmer(viewGroup, false)

    /** Starts every shimmer in the group and below it again. */
    @JvmStatic
    fun resumeShimmers(viewGroup: ViewGroup) = forEachShimmer(viewGroup, true)

    private fun forEachShimmer(view: View, start: Boolean) {
        when (view) {
            is ShimmerFrameLayout -> if (start) view.startShimmer() else view.stopShimmer()
            is BaseShimmerLayout -> if (start) view.startShimmer() else view.stopShimmer()
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) forEachShimmer(view.getChildAt(i), start)
        }
    }

    /**
     * The colour key that a ZUKButton takes where its layout names none: the "not set" key, under
     * which the button shows the theme's accent.
     */
    @JvmStatic
    fun getDefaultButtonColor(context: Context): Int = Int.MIN_VALUE + 1

    /**
     * A background filled with [color] inside round corners [radii] (eight values) and a
     * [strokeWidth] border in [strokeColor]; while pressed it fills with [pressedColor].
     */
    @JvmStatic
    fun setFilledBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int, pressedColor: Int, strokeWidth: Int) {
        view ?: return
        fun shape(fill: Int) = GradientDrawable().apply {
            cornerRadii = radii
            setColor(fill)
            setStroke(strokeWidth, strokeColor)
        }
        view.background = android.graphics.drawable.StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
            addState(intArrayOf(), shape(color))
        }
    }

    /** An outline: a [strokeWidth] border in [strokeColor] round [color], [pressedColor] while pressed. */
    @JvmStatic
    fun setOutlinedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int, pressedColor: Int, strokeWidth: Int) =
        setFilledBackground(view, color, radii, strokeColor, pressedColor, strokeWidth)

    /** The colour that a theme attribute or a colour resource names. */
    @JvmStatic
    fun resolveAttr(context: Context, attrOrId: Int): Int = ThemeColors.resolveColor(context, attrOrId)

    @JvmStatic
    fun applyTextStyle(view: TextView, textColor: Int, textSize: Float) {
        view.setTextColor(textColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /** Gives the view a filled background with rounded corners and an outline of the given width. */
    @JvmStatic
    fun applyStrokeStyle(view: View, strokeColor: Int, cornerRadii: FloatArray, fillColor: Int, strokeWidth: Number) =
        setFilledBackground(view, fillColor, cornerRadii, strokeColor, fillColor, strokeWidth.toInt())

    /** Sets the blur view up over the content of [root]; the result takes the blur's radius. */
    @JvmStatic
    fun setupBlur(blurView: BlurView, root: ViewGroup): BlurView = blurView.setupWith(root)

    /** Gives the text [color]; a background or border colour, where given, fills or rings the view. */
    @JvmStatic
    fun applyColor(view: TextView, color: Int, backgroundColor: Int?, borderColor: Int?) {
        view.setTextColor(color)
        if (backgroundColor == null && borderColor == null) return
        view.background = GradientDrawable().apply {
            setColor(backgroundColor ?: Color.TRANSPARENT)
            borderColor?.let { setStroke(dpToPx(1), it) }
        }
    }

    /** The text size (px) of a font's text view type, or of [defaultType] when there is no font. */
    @JvmStatic
    fun getTextSize(font: FontData?, defaultType: Int): Float =
        AtomicLibInit.getDimensionPixelSize(ZTextView.getTextSizeRes(font?.let { getTextViewType(it) } ?: defaultType)).toFloat()

    /** The typeface at the weight of a font's text view type, or of [defaultType] when there is no font. */
    @JvmStatic
    fun getTypeface(font: FontData?, defaultType: Int): Typeface =
        Typeface.create(Typeface.DEFAULT, ZTextView.getFontWeight(font?.let { getTextViewType(it) } ?: defaultType), false)

    /** ZButton's dimension for a button's size: "large" 0, "small" 2, anything else medium, 1. */
    @JvmStatic
    fun getButtonSize(size: String?): Int = when (size?.lowercase()) {
        "large" -> 0
        "small" -> 2
        else -> 1
    }

    /** ZButton's type for a button's type: "outline" 1, "text" 2, anything else solid, 0. */
    @JvmStatic
    fun getButtonType(type: String?): Int = when (type?.lowercase()) {
        "outline" -> 1
        "text" -> 2
        else -> 0
    }

    /**
     * The height (px) of a ZButton of the given dimension and type: a line of its text size, with
     * vertical padding (16, 12 or 8 dp a side for large, medium and small) unless it is text only.
     */
    @JvmStatic
    fun getButtonHeight(context: Context, dimension: Int, type: Int): Float {
        val textSizeSp = when (dimension) { 0 -> 16f; 1 -> 14f; else -> 12f }
        val metrics = Paint().apply { textSize = spToPx(context, textSizeSp) }.fontMetrics
        val padding = if (type == 2) 0f else dpToPx(context, when (dimension) { 0 -> 16f; 1 -> 12f; else -> 8f })
        return metrics.descent - metrics.ascent + 2 * padding
    }

    // The payment snippets' helpers

    /**
     * Runs [onClick] on a tap on [view], a text that may end in a suffix icon; the caller reads the
     * icon's current action when tapped, so the listener is set whatever [icon] is now.
     */
    @JvmStatic
    fun setSuffixIconClickListener(view: View?, icon: IconData?, onClick: () -> Unit) {
        view?.setOnClickListener { onClick() }
    }

    /**
     * Shows [data] on [separator] (dashed or a line, in its colour, else the token's, else the
     * colour resource's) and hides it without data.
     */
    @JvmStatic
    fun setSeparatorData(separator: ZSeparator?, data: SnippetConfigSeparator?, colorRes: Int? = null, colorToken: ColorToken? = null) {
        separator ?: return
        if (data == null) {
            separator.visibility = View.GONE
            return
        }
        separator.visibility = View.VISIBLE
        when (data.separatorType?.type) {
            "dashed" -> separator.setZSeparatorType(4)
            "line" -> separator.setZSeparatorType(0)
        }
        val color = getColorFromData(separator.context, data.colorData)
            ?: colorToken?.let { getColorFromToken(separator.context, it) }
            ?: colorRes?.let { getColor(separator.context, it) }
        color?.let { separator.setSeparatorColor(it) }
    }

    /** Pads [view] by the config's paddings (dp), each missing one by [default] pixels. */
    @JvmStatic
    fun setSnippetPadding(view: View?, config: SnippetPaddingConfigData?, default: Int) {
        view?.setPadding(
            config?.getLeftPadding()?.let { dpToPx(it) } ?: default,
            config?.getTopPadding()?.let { dpToPx(it) } ?: default,
            config?.getRightPadding()?.let { dpToPx(it) } ?: default,
            config?.getBottomPadding()?.let { dpToPx(it) } ?: default
        )
    }

    /** Edges the view's background with the snippet's border (width in dp, its first colour), if it has one. */
    @JvmStatic
    fun applyData(view: View?, data: BaseSnippetData?) {
        val border = data?.border ?: return
        val drawable = view?.background as? GradientDrawable ?: return
        val color = getColorFromData(view.context, border.colors?.firstOrNull()) ?: return
        drawable.setStroke(dpToPx(border.width ?: 0f), color)
        border.radius?.let { drawable.cornerRadius = dpToPxFloat(it) }
    }

    /** The view's measured height with its top and bottom margins. */
    fun getHeightWithMargins(view: View): Int {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        return view.measuredHeight + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
    }

    /**
     * Runs [onClick] on a click of [view] after tracking the click of the data [trackingData] gives
     * at that moment.
     */
    fun setOnClickWithTracking(view: View, trackingData: () -> Any?, onClick: () -> Unit) {
        view.setOnClickListener {
            AtomicLibInit.getTrackingProvider()?.trackClick(trackingData())
            onClick()
        }
    }

    // The helpers that the v2 image-text type 79 snippet binds its views through.

    /** Tracks the click of the data [trackable] gives at the tap, then runs [onClick]. */
    @JvmStatic
    fun setClickWithTrackingProvider(view: View, trackable: () -> Any?, onClick: (View) -> Unit) {
        view.setOnClickListener {
            AtomicLibInit.getTrackingProvider()?.trackClick(trackable())
            onClick(it)
        }
    }

    /** Tracks the click of [trackingData], then runs [onClick]. */
    @JvmStatic
    fun setClickWithTracking(view: View, trackingData: Any?, onClick: (View) -> Unit) =
        setClickWithTrackingProvider(view, { trackingData }, onClick)

    /** Lays the switcher's current and next children out with [gravity]. */
    @JvmStatic
    fun setSwitcherGravity(switcher: android.widget.ViewSwitcher, gravity: Int) {
        for (i in 0 until switcher.childCount) {
            val child = switcher.getChildAt(i)
            (child.layoutParams as? android.widget.FrameLayout.LayoutParams)?.let {
                it.gravity = gravity
                child.layoutParams = it
            }
        }
    }

    /** A solid background in [color] with round corners (radius in pixels); none without a colour. */
    @JvmStatic
    fun setBackgroundColorWithRadius(view: View?, color: Int?, radius: Float) {
        view ?: return
        if (color == null) {
            view.background = null
            return
        }
        setRoundedBackground(view, color, radius)
    }

    /**
     * Rounds the image view by the image's type: a "circle" by [circleRadius], a "rounded" one by
     * [roundedRadius], a "squircle" by [squircleRadius]; else by its own corner radius (dp), else
     * by [defaultRadius].
     */
    @JvmStatic
    fun setImageCornerRadius(
        data: ImageData,
        view: ImageView,
        roundedRadius: Float,
        defaultRadius: Float,
        circleRadius: Float,
        squircleRadius: Float
    ) {
        val radius = when (data.type?.lowercase()) {
            "circle" -> circleRadius
            "rounded" -> roundedRadius
            "squircle" -> squircleRadius
            else -> data.cornerRadius?.let { dpToPxFloat(it) } ?: defaultRadius
        }
        setCornerRadius(view, radius)
    }

    /**
     * Rounds the image view's corners by the radii given in pixels, top left, top right, bottom
     * right and bottom left, through a path outline that the view is clipped to.
     */
    @JvmStatic
    fun setImageCornerRadii(data: ImageData?, view: ImageView?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        view ?: return
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setPath(Path().apply {
                    addRoundRect(RectF(0f, 0f, v.width.toFloat(), v.height.toFloat()), radii, Path.Direction.CW)
                })
            }
        }
        view.clipToOutline = true
    }

    /** Loads the image as the two-argument form does, in its own alpha or [alpha]. */
    @JvmStatic
    fun setImageData(imageView: ImageView?, data: ImageData?, alpha: Float) {
        setImageData(imageView, data)
        imageView?.alpha = data?.alpha ?: alpha
    }

    /**
     * Sizes the view by the image's width and height in dp; a missing width is the dimension
     * [sizeRes], a missing height the width over the image's aspect ratio, else [aspectRatio].
     */
    @JvmStatic
    fun setImageSize(view: View?, data: ImageData?, aspectRatio: Float, sizeRes: Int) {
        val params = view?.layoutParams ?: return
        val width = data?.width?.let { dpToPx(it) } ?: view.resources.getDimensionPixelSize(sizeRes)
        val ratio = data?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
        params.width = width
        params.height = data?.height?.let { dpToPx(it) } ?: (width / ratio).toInt()
        view.layoutParams = params
    }

    /** The view's margins from the layout config (dimension resources). */
    @JvmStatic
    fun setMargins(view: View?, config: LayoutConfigData?) {
        view?.setLayoutMargins(config)
    }

    /** The view's paddings from the layout config (dimension resources). */
    @JvmStatic
    fun setPaddings(view: View?, config: LayoutConfigData?) {
        view?.setLayoutConfig(config)
    }

    /** The view's paddings from the spacing config (dp); a side it leaves out keeps its padding. */
    @JvmStatic
    fun setSpacing(view: View?, config: SpacingConfigData?) {
        config ?: return
        setPaddingValues(
            view,
            config.startPadding?.let { dpToPx(it) },
            config.topPadding?.let { dpToPx(it) },
            config.endPadding?.let { dpToPx(it) },
            config.bottomPadding?.let { dpToPx(it) }
        )
    }

    /** Sets the paddings given (pixels); the others stay. */
    @JvmStatic
    fun setPaddingValues(
        view: View?,
        paddingHorizontalStart: Int? = null,
        paddingTop: Int? = null,
        paddingHorizontalEnd: Int? = null,
        paddingBottom: Int? = null
    ) {
        view ?: return
        view.setPaddingRelative(
            paddingHorizontalStart ?: view.paddingStart,
            paddingTop ?: view.paddingTop,
            paddingHorizontalEnd ?: view.paddingEnd,
            paddingBottom ?: view.paddingBottom
        )
    }

    /** Sets the margins given (pixels); the others stay. */
    @JvmStatic
    fun setMarginValues(view: View?, start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        start?.let { params.marginStart = it }
        top?.let { params.topMargin = it }
        end?.let { params.marginEnd = it }
        bottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    /** Shows the stepper's count, count type and state; hides it without data. */
    @JvmStatic
    fun setStepperData(stepper: com.zomato.ui.atomiclib.molecules.ZStepper?, data: com.zomato.ui.atomiclib.data.stepper.ZStepperData?) {
        stepper ?: return
        if (data == null) {
            stepper.visibility = View.GONE
            return
        }
        stepper.visibility = View.VISIBLE
        stepper.setCountType(data.countType)
        stepper.setCount(data.count)
        stepper.setActiveState(if (data.activeState is com.zomato.ui.atomiclib.data.stepper.StepperState.EnabledState) 0 else 1)
    }

    /** A button that shows only an icon: a prefix or suffix icon and no text. */
    @JvmStatic
    fun isIconButton(data: ButtonData?): Boolean =
        data != null && data.text.isNullOrEmpty() && (data.prefixIcon != null || data.suffixIcon != null)

    /** The gradient as the view's background, along [orientation]. */
    @JvmStatic
    fun setGradientBackground(view: View, data: GradientColorData?, orientation: GradientDrawable.Orientation) =
        view.setGradientBackground(data, orientation)

    /** A ripple in [color] drawn over the view on touch; none without a colour. */
    @JvmStatic
    fun setRippleForeground(view: View?, color: Int?) {
        view ?: return
        color ?: return
        view.foreground = android.graphics.drawable.RippleDrawable(ColorStateList.valueOf(color), null, null)
    }

    /** Drops what the view draws over itself (a ripple from setRippleForeground). */
    @JvmStatic
    fun removeForeground(view: View?) {
        view?.foreground = null
    }

    @JvmStatic
    fun setGone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
