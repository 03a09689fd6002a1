/*
 * Renders a tag made of an image, an optional Lottie animation and one line of text, inflated from
 * a layout, and binds TagData to it in several styles. setImageTagData shows the image, the
 * animation and a text with its own background. setImageTagDataWithGradient and
 * setImageTagDataWithPadding both go through applyData to size and load the image and bind the
 * text, then paint the whole view's background and padding. The animation view sits in a ViewStub,
 * is inflated on first use and is kept in lottieAnimationView for later binds. Margin choices read
 * the text's visibility, so the text must be bound before they are set.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerConfig
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.applyImageInsets
import com.zomato.ui.atomiclib.utils.applyOffset
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveBackgroundColor
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadius
import com.zomato.ui.atomiclib.utils.setCornerRadiiBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.organisms.snippets.helper.ImageSizeHelper
import com.zomato.ui.lib.utils.setGradientBackgroundWithBorder
import com.zomato.ui.snippet.commons.R

open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0,
    open val defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val image: ZRoundedImageView
    val text: ZTextView
    val lottieAnimationStub: ViewStub
    /**
     * Null until the first bind that carries an animation URL; a ViewStub can be inflated only
     * once, so this reference is reused afterwards.
     */
    var lottieAnimationView: ZLottieAnimationView? = null

    private val defaultImageSize: Int
    private val defaultSize: Int
    private val textElevation: Float
    private val textHorizontalPadding: Int
    private val textMargin: Int
    private val textOffset: Float
    /**
     * Resolves to white and is used as the fallback background color in setTextData and
     * setImageTagDataWithPadding.
     */
    private val defaultBorderColor: Int

    init {
        defaultImageSize = getDimenPx(context, R.dimen.default_image_size)
        defaultSize = getDimenPx(context, R.dimen.sushi_spacing_xlg)
        textElevation = getDimenPx(context, R.dimen.snippet_image_tag_text_elevation).toFloat()
        textHorizontalPadding = getDimenPx(context, R.dimen.snippet_image_tag_text_padding_horizontal)
        textMargin = getDimenPx(context, R.dimen.snippet_image_tag_text_margin)
        textOffset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
        defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_white)
        // Inflates into this view itself, so the imageTag, textTag and stub lookups below must
        // come after this call.
        LayoutInflater.from(context).inflate(R.layout.znp_rating_quickfact_layout, this)

        image = findViewById(R.id.imageTag)
        text = findViewById(R.id.textTag)
        lottieAnimationStub = findViewById(R.id.lottieAnimationView)
    }

    /**
     * Expands per-corner radii into the eight-value order GradientDrawable expects: an x and y
     * pair for each corner, clockwise from top left. Nulls are kept for the caller to map.
     */
    private fun buildCornerRadii(config: CornerConfig): List<Float?> =
        listOf(
            config.topLeft, config.topLeft,
            config.topRight, config.topRight,
            config.bottomRight, config.bottomRight,
            config.bottomLeft, config.bottomLeft,
        )

    fun setImageData(
        data: ImageData?,
        width: Int = defaultSize,
        height: Int = defaultSize,
    ) {
        // When the resolved image has a null or empty URL, the image is hidden rather than cleared
        // and the requested size is not applied.
        val imageDataInner = data?.resolveImage()

        if (!imageDataInner?.url.isNullOrEmpty()) {
            image.visibility = View.VISIBLE
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            setImageSize(width, height)

            image.loadImage(imageDataInner)

            image.applyImageInsets(0, 0, 0)
        } else {
            image?.visibility = View.GONE
        }
    }

    fun setTextDrawablePadding(padding: Int) {
        text.compoundDrawablePadding = padding
    }

    fun setImagePadding(left: Int, top: Int, right: Int, bottom: Int) {
        image.setPadding(left, top, right, bottom)
    }

    fun setImageSize(width: Int, height: Int) {
        // Compares against the measured size, which is 0 before the first layout, so early calls
        // always install params. The new params replace the old ones, dropping any margins or
        // gravity set on them.
        if (image.height != height || image.width != width) {
            image.layoutParams = LayoutParams(width, height)
        }
    }


    fun setImageTagData(data: TagData?, width: Int = defaultSize, height: Int = defaultSize, textPadding: Int = 0) {
        val imageDataInner = data?.image?.resolveImage()
        if (data != null) {
            visibility = View.VISIBLE
            setImageData(imageDataInner, width, height)
            // The check reads the animation URL on data.image, while the animation passed on comes
            // from the resolved image.
            if (!data.image?.animationData?.url.isNullOrEmpty()) {
                setLottieAnimationData(imageDataInner?.animationData, width, height)
            } else {
                lottieAnimationView?.visibility = View.GONE
            }
            // textPadding becomes the text's top and bottom padding; the horizontal padding is
            // fixed.
            setTextData(data.tagText, data.bgColor, textPadding)
        } else {
            visibility = View.GONE
        }
    }

    private fun applyData(data: TagData, scaleType: ImageView.ScaleType?) {
        val imageDataInner = data.image?.resolveImage()
        // defaultImageSize is passed as the fallback for both width and height.
        val (defaultWidth, defaultHeight) = ImageSizeHelper.resolveSize(
            image = imageDataInner,
            defaultWidth = defaultImageSize,
            defaultHeight = defaultImageSize
        )

        // Compared with the measured size, so a view not yet laid out always gets its params
        // updated.
        if (image.width != defaultWidth || image.height != defaultHeight) {
            image.updateLayoutParams {
                width = defaultWidth
                height = defaultHeight
            }
        }
        image.scaleType =  scaleType ?: ImageView.ScaleType.CENTER_INSIDE
        image.loadImage(imageDataInner)
        // Must run before the margin choices below, since they read the text visibility this bind
        // leaves.
        text.bindTextData(TextData2.create(21, data.tagText))
        if (!data.image?.animationData?.url.isNullOrEmpty()) {
            setLottieAnimationData(imageDataInner?.animationData, defaultWidth, defaultHeight, true)
        } else {
            lottieAnimationView?.visibility = View.GONE
        }

        // An icon on either side of the text gets the wider sushi_spacing_base gap; plain text
        // gets sushi_spacing_mini.
        if (data.tagText?.prefixIcon != null || data.tagText?.suffixIcon != null) {
            text.compoundDrawablePadding = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            text.compoundDrawablePadding = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }
        // A visible text gets image_text_spacing after the image; a hidden text leaves only the
        // small mini margin.
        image.setMarginsFromDimens(
            end = if(text.visibility == VISIBLE) {
                R.dimen.image_text_spacing
            } else {
                R.dimen.sushi_spacing_mini
            }
        )
    }


    private fun setLottieAnimationData(
        animationData: AnimationData?,
        width: Int = defaultSize,
        height: Int = defaultSize,
        updateMargins: Boolean = false,
    ) {
        val resolvedAnimationData = animationData?.resolveAnimation()

        // Inflates only on first need, because ViewStub.inflate throws once the stub has been
        // replaced; afterwards the cached view is reused.
        if (lottieAnimationView == null) {
            lottieAnimationView = lottieAnimationStub.inflate() as? ZLottieAnimationView
        }

        lottieAnimationView?.let { animationView ->
            animationView.setViewSize(
                width = width,
                height = height
            )
            animationView.setAnimationData(resolvedAnimationData)
            // The wider end margin applies only when the caller opts in and the text is visible.
            // setImageTagData passes false, so there the animation always gets sushi_spacing_mini.
            animationView.setMarginsFromDimens(
                end = if (updateMargins && text.visibility == VISIBLE) {
                    R.dimen.image_text_spacing
                } else {
                    R.dimen.sushi_spacing_mini
                }
            )
        }
    }

    private fun ZLottieAnimationView.setViewSize(width: Int, height: Int) {
        if (this.height != height || this.width != width) {
            // Params are edited in place and then reassigned, because the setter is what requests
            // a new layout; new params are built only when none exist.
            layoutParams = (layoutParams ?: LayoutParams(width, height)).apply {
                this.width = width
                this.height = height
            }
        }
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    /**
     * Null or empty text hides the text view. Otherwise the text is forced to one line ending in
     * an ellipsis, on a square-cornered background of bgColor or white, lifted by elevation and
     * offset.
     */
    open fun setTextData(textdata: TextData?, bgColor: ColorData?, verticalPadding: Int) {
        if (!textdata?.text.isNullOrEmpty()) {
            text?.visibility = VISIBLE
            text.elevation = textElevation
            text.setViewMargins(textMargin, 0, 0, 0)
            text.setPadding(textHorizontalPadding, verticalPadding, textHorizontalPadding, verticalPadding)
            text.applyTextData(
                TextData2.create(
                    21,
                    textdata,
                    maxLines = 1,
                    truncateAt = TextUtils.TruncateAt.END
                )
            )
            text.setBackgroundWithCornerRadius(
                resolveBackgroundColor(context, bgColor) ?: defaultBorderColor,
                0f
            )
            text.applyOffset(textOffset)
        } else {
            text?.visibility = GONE
        }
    }

    fun setTextStyle(textViewType: Int, colorId: Int) {
        text.setTextViewType(textViewType)
        text.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setBackgroundColorOrGradient(data: TagData?) {
        val gradient = data?.gradientColorData
        if (gradient != null) {
            // A zero gradient radius is replaced by the tag's cornerRadius in px and written back
            // into the data object, so later binds of the same data see the converted value.
            if (gradient.cornerRadius == 0f) {
                gradient.cornerRadius = data.cornerRadius?.let { dpToPx(it).toFloat() } ?: 0f
            }
            setGradientBackground(gradient)
        }
        else if (data?.cornerRadius != null) {
            // Missing colors fall back to sushi_green_100. The stroke width is
            // sushi_stroke_width_mini when a border color is set and sushi_spacing_mini otherwise.
            setStrokedBackground(
                this,
                getColorFromData(context, data?.bgColor)?.toInt()
                    ?: context.resources.getColor(R.color.sushi_green_100),
                data?.cornerRadius?.let { dpToPx(it).toFloat() } ?: 0f,
                getColorFromData(context, data?.borderColor)?.toInt()
                    ?: context.resources.getColor(R.color.sushi_green_100),
                context.resources.getDimensionPixelOffset(
                    if (data?.borderColor != null) R.dimen.sushi_stroke_width_mini else R.dimen.sushi_spacing_mini
                )
            )
        }
    }


    fun setImageGravity(gravity: Int) {
        // Applied only when the image holds LinearLayout params; reassigning them triggers a
        // relayout.
        val params = image.layoutParams as? LinearLayout.LayoutParams
        if (params != null) {
            params.gravity = gravity
            image.layoutParams = params
        }
    }


    fun setTextViewType(type: Int){
        text.setTextViewType(type)
    }

    fun setImageTagDataWithGradient(
        data: TagData?,
        overridePaddings: LayoutConfigData? = null,
        imageScaleType: ImageView.ScaleType? = null,
    ) {
        if (data != null) {
            visibility = VISIBLE

            applyData(data, imageScaleType)
            // Overrides the end margin applyData just set, giving a visible text the larger
            // image_text_spacing_large gap; the animation keeps the margin applyData gave it.
            image.setMarginsFromDimens(
                end = if(text.visibility == VISIBLE) {
                    R.dimen.image_text_spacing_large
                } else R.dimen.sushi_spacing_mini
            )

            setBackgroundColorOrGradient(data)

            // Without overrides the padding is reset to zero, so nothing carries over from a
            // previous bind.
            if (overridePaddings!=null) {
                setPadding(overridePaddings.paddingStart, overridePaddings.paddingTop, overridePaddings.paddingEnd, overridePaddings.paddingBottom)
            } else {
                setPadding(0,0,0,0)
            }
        } else {
            visibility = View.GONE
        }
    }

    open fun setImageTagDataWithPadding(
        data: TagData?,
        background: Boolean = true,
        imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_INSIDE,
        overridePaddings: LayoutConfigData? = null,
    ) {
        val cornerConfig = data?.cornerConfig
        var resolvedRadii: FloatArray? = null
        if (data != null) {
            // A tag with neither an image nor a text is hidden, just as a null tag is.
            if (data.image == null && data.tagText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                applyData(data, imageScaleType)

                val showCustomBackground = !data.tagText?.text.isNullOrEmpty()

                // Tags without text stop here after applyData, so their background and padding
                // stay as any earlier call left them.
                if (!showCustomBackground) {
                    return
                }

                // The radius falls back from cornerRadius in dp, to the border radius in dp, to
                // sushi_spacing_macro; every branch ends in px.
                val defaultCornerRadius = data.cornerRadius?.let { dpToPx(it) }
                    ?: data.border?.radius?.let {
                        floatDpToPx(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                // A per-corner config wins over the uniform radius, and a missing corner becomes
                // 0. For example, topLeft 8 and topRight 8 at density 2 give 16,16,16,16,0,0,0,0.
                resolvedRadii = cornerConfig?.let {
                    buildCornerRadii(it)
                        .map { value -> value?.let { dpToPxFloat(it) } ?: 0f }
                        .toFloatArray()
                }

                val effectiveBackgroundColor =
                    getColorFromData(context, data.bgColor)?.toInt() ?: defaultBorderColor

                // The border color tries borderColor, then the first entry of the border colors,
                // then the transparent color token.
                val effectiveBorderColor =
                    getColorFromData(context, data.borderColor)?.toInt()
                        ?: getColorFromData(context, data.border?.colors?.let {
                            safeGet(it, 0)
                        })?.toInt()
                        ?: getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)

                // border.width is truncated to Int and used without dp conversion.
                val resolvedBorderWidth = data.border?.width?.toInt()
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_stroke_width_mini)

                val gradient = data.gradientColorData
                // A gradient replaces the solid bgColor fill; it is drawn left to right with the
                // same radii and border.
                if (gradient != null) {
                    setGradientBackgroundWithBorder(
                        this,
                        gradient,
                        resolvedRadii
                            ?: floatArrayOf(
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat()
                            ),
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        effectiveBorderColor,
                        resolvedBorderWidth
                    )
                } else {
                    setCornerRadiiBackground(
                        effectiveBackgroundColor,
                        resolvedRadii
                            ?: floatArrayOf(
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat(),
                                defaultCornerRadius.toFloat()
                            ),
                        effectiveBorderColor,
                        resolvedBorderWidth
                    )
                }

                // The background flag only chooses the padding; the background drawable above is
                // painted either way.
                if (background) {
                    setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.image_tag_padding_vertical),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.image_tag_padding_vertical)
                    )
                } else {
                    setPadding(0, 0, 0, 0)
                }
            }
        } else {
            visibility = View.GONE
        }
    }
}
