/*
 * Renders one tag of an image-or-text bottom container, and lays out a list of such tags in a
 * parent LinearLayout. setData picks one of two modes: if the item has an image URL it shows the
 * loaded image and hides the text content, otherwise setupTextLayoutInfo fills the icon, title and
 * subtitle, shortening them with truncateText when trimming is on. setData then derives the corner
 * radius and the eight-value cornerRadii array, sets up the background, fold triangle and corner
 * clipping, and loads the bottom image. dispatchDraw reads the item stored by setData and draws
 * its border over the children, using the shared path, rect, paint and cached gradient. The
 * companion populate creates one view per item, setting the width and trim flags before calling
 * setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.setIcon
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.StringRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.utils.PillViewUtils

/**
 * A vertical LinearLayout that inflates its own children and is filled through
 * DataConsumer.setData. Until setData runs, it holds no item and draws no border.
 */
class ImageBottomContainerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataConsumer<ImageTagBottomContainerItem> {
    private val imageView: ZRoundedImageView
    private val bottomImageView: ZRoundedImageView
    private val contentContainer: ConstraintLayout
    private val iconView: StaticIconView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val backgroundLayout: LinearLayout
    private val triangleView: ZRightAngledTriangleView
    /**
     * Width passed to loadBorderedImage, used only in image mode when the image has no pill width
     * and URL.
     */
    private val borderWidth: Float = 2.5f
    /**
     * Stored by setData and read on every dispatchDraw. A null item, or an item without border
     * data, draws no border.
     */
    private var currentItem: ImageTagBottomContainerItem? = null
    /**
     * clipPath, clipRect, strokePaint and gradient are held across draws and handed to drawBorder
     * each time. drawBorder receives the previous gradient and its return value replaces it.
     */
    private val clipPath = Path()
    private val clipRect = Rect()
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    private var gradient: LinearGradient? = null
    /**
     * Set by setData, either from the item's cornerRadius or from the horizontal padding dimension
     * for the tag size.
     */
    private var cornerRadius: Float = 0f
    /**
     * Filled by setData with half the radius in the first pair, the full radius in the next two
     * pairs and zero in the last pair. dispatchDraw passes it as the border's outer radii.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val strokeWidth = ViewUtils.dimenToPx(context, DimenRes.borderStrokeWidth)
    private val triangleMarginStart = ViewUtils.dimenToPx(context, DimenRes.foldMarginStart)
    /**
     * truncateText shortens text only when this is true and maximumViewWidth is non-null. Both
     * must be set before setData, as populate does.
     */
    var shouldTrimText: Boolean = false
    private val ellipsis: String = "..."
    /**
     * A null value turns trimming off. populate overwrites the 0f default with the width it is
     * given, converted to Float.
     */
    var maximumViewWidth: Float? = 0f

    init {
        // Inflates the layout into this view, so the findViewById lookups below search its
        // children.
        View.inflate(ctx, LayoutIds.imageBottomContainer, this)

        imageView = findViewById(ViewIds.image)
        bottomImageView = findViewById(ViewIds.bottomImage)
        contentContainer = findViewById(ViewIds.contentContainer)
        iconView = findViewById(ViewIds.icon)
        titleView = findViewById(ViewIds.title)
        subtitleView = findViewById(ViewIds.subtitle)
        backgroundLayout = findViewById(ViewIds.backgroundLayout)
        triangleView = findViewById(ViewIds.triangle)

        // Lets children draw outside this view's bounds.
        clipChildren = false
        orientation = VERTICAL

        titleView.compoundDrawablePadding = ViewUtils.dimenToPx(context, DimenRes.compoundDrawablePadding)
        subtitleView.compoundDrawablePadding = ViewUtils.dimenToPx(context, DimenRes.compoundDrawablePadding)
    }

    /**
     * Returns the same TextData it receives, possibly with its text changed in place, or null when
     * it is null. Available width is maximumViewWidth minus the icon-tag padding when the icon has
     * a formattedCode, otherwise minus the plain tag padding. The text is then split by width
     * using the tag font and size. Example: a width of 200 px and a padding of 24 px leave 176 px.
     * A text that needs two pieces at that width becomes its first piece plus "...".
     */
    private fun truncateText(
        iconData: IconData?,
        textData: TextData?,
        maximumViewWidth: Float?
    ): TextData? {
        textData?.text?.let { text ->
            if (maximumViewWidth != null && shouldTrimText) {
                val availableWidth = maximumViewWidth - (
                    if (!iconData?.formattedCode.isNullOrEmpty()) {
                        resources.getDimensionPixelSize(DimenRes.iconTagHorizontalPadding)
                    } else {
                        resources.getDimensionPixelSize(DimenRes.tagHorizontalPadding)
                    }
                )
                val typeface = ResourcesCompat.getFont(context, StringRes.tagFont)
                val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.typeface = typeface
                    textSize = resources.getDimension(DimenRes.tagTextSize)
                }
                val splitTexts = ViewUtils.splitTextByWidth(
                    text,
                    availableWidth,
                    textPaint,
                )
                // A single piece means the text fits, so it is left unchanged.
                if (splitTexts.size > 1) {
                    textData.text = splitTexts[0] + ellipsis
                }
            }
        }
        return textData
    }

    /**
     * Text mode. It hides the image, shows the content container, and sets the icon, title and
     * subtitle with the shared tag text color. Each line is limited to one line with an end
     * ellipsis, applied after any manual truncation.
     */
    private fun setupTextLayoutInfo(item: ImageTagBottomContainerItem?) {
        imageView.visibility = View.GONE
        contentContainer.visibility = View.VISIBLE

        // Setup the icon data
        val iconData = item?.iconData
        val style = TextStyle.create(
            iconData,
            textColor = ColorResources.tagTextColor,
            size = resources.getDimension(DimenRes.iconSize).toInt(),
        )
        iconView.setIcon(
            iconData = style,
            size = item?.iconData?.size?.let { 2 },
        )

        // Setup the title data
        titleView.setData(
            TextData2.build(
                type = 42,
                textData = truncateText(item?.iconData, item?.titleData, maximumViewWidth),
                textColor = ColorResources.tagTextColor,
                ellipsize = TextUtils.TruncateAt.END,
                maxLines = 1,
            )
        )

        subtitleView.setData(
            TextData2.build(
                type = 22,
                textData = truncateText(item?.iconData, item?.subtitleData, maximumViewWidth),
                textColor = ColorResources.tagTextColor,
                ellipsize = TextUtils.TruncateAt.END,
                maxLines = 1,
            )
        )

        // Uses compact padding when the item has neither an icon code nor a left image URL, and
        // the icon spacing otherwise.
        if (item?.iconData?.formattedCode.isNullOrEmpty() && item?.leftImageData?.url.isNullOrEmpty()) {
            ViewUtils.applyTextDimen(titleView, DimenRes.compactVerticalPadding)
        } else {
            ViewUtils.applyTextDimen(titleView, DimenRes.titleIconSpacing)
        }
    }

    /**
     * Children are drawn first, so the border is painted on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        currentItem?.border?.let { bottomBorderData ->
            gradient = ViewUtils.drawBorder(
                view = this,
                canvas = canvas,
                border = bottomBorderData,
                strokePaint = strokePaint,
                clipPath = clipPath,
                clipRect = clipRect,
                gradient = gradient,
                strokeWidth = strokeWidth,
                outerRadii = cornerRadii,
                0,
            )
        }
    }

    /**
     * Order matters here. The item is stored for dispatchDraw, the cached gradient is cleared so
     * the next draw gets no earlier value, and the triangle and start margin are reset before the
     * chosen mode may turn them back on.
     */
    override fun setData(item: ImageTagBottomContainerItem?) {
        currentItem = item
        gradient = null

        triangleView.visibility = View.GONE

        // Setup padding based on the tag size
        if (item?.tagSize == 2) {
            // A tagSize of 2 uses compact padding. Any other value, or a null item, uses the
            // default padding.
            contentContainer.setPadding(
                ViewUtils.dimenToPx(context, DimenRes.compactHorizontalPadding),
                ViewUtils.dimenToPx(context, DimenRes.compactVerticalPadding),
                ViewUtils.dimenToPx(context, DimenRes.compactHorizontalPadding),
                ViewUtils.dimenToPx(context, DimenRes.compactVerticalPadding),
            )
        } else {
            contentContainer.setPadding(
                ViewUtils.dimenToPx(context, DimenRes.defaultHorizontalPadding),
                ViewUtils.dimenToPx(context, DimenRes.defaultVerticalPadding),
                ViewUtils.dimenToPx(context, DimenRes.defaultHorizontalPadding),
                ViewUtils.dimenToPx(context, DimenRes.defaultVerticalPadding),
            )
        }

        (layoutParams as? MarginLayoutParams)?.marginStart = 0

        // Setup the view based on image info presence
        if (!item?.imageData?.url.isNullOrEmpty()) {
            // Image mode: only the image is shown, and the text content stays hidden.
            contentContainer.visibility = View.GONE
            imageView.visibility = View.VISIBLE

            ViewUtils.loadImage(
                imageView = imageView,
                imageData = item?.imageData,
            )

            // The pill loader is used only when both the pill width and the pill URL are non-null.
            // Otherwise a bordered image with a small corner radius is loaded.
            if (item?.imageData?.pillWidth() != null && item.imageData?.pillUrl() != null) {
                PillViewUtils.loadPillImage(
                    imageView,
                    imageData = item.imageData,
                    largeRadius = DimenRes.largeCornerRadius,
                    smallRadius = DimenRes.smallCornerRadius
                )
            } else {
                ViewUtils.loadBorderedImage(
                    imageView = imageView,
                    imageData = item?.imageData,
                    borderWidth = borderWidth,
                    roundedCornerRadius = DimenRes.smallCornerRadius
                )
            }

            // A fold at the start shifts this view right by the triangle margin and shows the
            // triangle. Its color comes from the first gradient color, or from bgColor when there
            // are no gradient colors. The style attribute and color resource are also passed to
            // StrokeColorData.create, and the resolved color is set with a 0.6 factor.
            if (item?.shouldFoldAtStart == true) {
                (layoutParams as? MarginLayoutParams)?.marginStart = triangleMarginStart
                triangleView.visibility = View.VISIBLE
                val strokeData = StrokeColorData.create(
                    item.gradientColorData?.colors?.firstOrNull() ?: item.bgColor,
                    DefaultStyles.foldTriangleColorAttr,
                    ColorResources.foldTriangleColor
                )
                triangleView.setScaledColor(strokeData.resolveColor(context), 0.6f)
            }
        } else {
            // Text mode: the text content is shown, and the background and clipping are handled
            // further below.
            setupTextLayoutInfo(item)
        }

        // Update the corner radius
        val cornerRadius = item?.cornerRadius?.let { ViewUtils.cornerRadiusToPx(it) } ?: if (item?.tagSize == 2) {
            ViewUtils.dimenToPx(context, DimenRes.compactHorizontalPadding)
        } else {
            ViewUtils.dimenToPx(context, DimenRes.defaultHorizontalPadding)
        }
        // Example: an item without cornerRadius and with tagSize 2 takes the compact horizontal
        // padding, say 16 px. cornerRadii then becomes 8, 8, 16, 16, 16, 16, 0, 0.
        this.cornerRadius = cornerRadius.toFloat()

        cornerRadii[0] = this.cornerRadius / 2
        cornerRadii[1] = this.cornerRadius / 2
        cornerRadii[2] = this.cornerRadius
        cornerRadii[3] = this.cornerRadius
        cornerRadii[4] = this.cornerRadius
        cornerRadii[5] = this.cornerRadius
        cornerRadii[6] = 0f
        cornerRadii[7] = 0f

        // Update the layout's background and clip corners
        if (!item?.imageData?.url.isNullOrEmpty()) {
            // An image tag gets no background and no outline clipping, whatever its colors.
            backgroundLayout.background = null
            clipToOutline = false
        } else {
            // A non-empty gradient list wins over bgColor. The gradient data object is changed in
            // place (corner radius 0 and a stroke only when borderColor is set) and then built as
            // a left-to-right drawable.
            if (item?.gradientColorData?.colors.isNullOrEmpty().not()) {
                backgroundLayout.background = item?.gradientColorData?.apply {
                    this.cornerRadius = 0f
                    strokeColor = item.borderColor?.let { StrokeColorData.fromColor(it) }
                    strokeWidth = item.borderColor?.let { ViewUtils.dimenToPx(context, DimenRes.thinBorderStrokeWidth) }
                }?.buildDrawable(context = context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } else {
                if (item?.bgColor != null) {
                    // With no usable borderColor, the stroke is drawn in bgColor itself, so it
                    // matches the fill.
                    val backgroundColor = StrokeColorData.fromColor(item.bgColor).resolveColor(context)
                    backgroundLayout.setBackgroundColor(backgroundColor)
                    ViewUtils.setBackgroundWithStroke(
                        view = backgroundLayout,
                        backgroundColor = backgroundColor,
                        cornerRadius = 0f,
                        strokeColor = ViewUtils.resolveColorOrNull(
                            context,
                            item.borderColor
                        ) ?: StrokeColorData.fromColor(item.bgColor).resolveColor(context),
                        strokeWidth = ViewUtils.dimenToPx(context, DimenRes.borderStrokeWidth)
                    )
                } else {
                    // Clears any background left from an earlier item when there are neither
                    // gradient colors nor a bgColor.
                    backgroundLayout.background = null
                }
            }

            // The fold replaces the background just set with one that uses the same radius pattern
            // as cornerRadii. Outline clipping is turned off, so that shape comes from the
            // drawable.
            if (item?.shouldFoldAtStart == true) {
                clipToOutline = false

                (layoutParams as? MarginLayoutParams)?.marginStart = triangleMarginStart

                if (item.gradientColorData?.colors.isNullOrEmpty().not()) {
                    backgroundLayout.background = item.gradientColorData?.apply {
                        // Same half, full, full, zero pairs as cornerRadii, in the same order.
                        cornerRadiusArray = listOf(
                            this@ImageBottomContainerView.cornerRadius / 2,
                            this@ImageBottomContainerView.cornerRadius / 2,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            0f,
                            0f
                        )
                        strokeColor = item.borderColor?.let { StrokeColorData.fromColor(it) }
                        // This branch uses borderStrokeWidth, while the non-fold gradient branch
                        // above uses thinBorderStrokeWidth.
                        strokeWidth = item.borderColor?.let { ViewUtils.dimenToPx(context, DimenRes.borderStrokeWidth) }
                    }?.buildDrawable(context = context, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                } else {
                    if (item.bgColor != null) {
                        val backgroundColor =
                            StrokeColorData.fromColor(item.bgColor).resolveColor(context)
                        // Built as a new array with the same values as cornerRadii and passed with
                        // the fill and stroke colors.
                        val cornerRadiiArray = FloatArray(8).apply {
                            this[0] = this@ImageBottomContainerView.cornerRadius / 2
                            this[1] = this@ImageBottomContainerView.cornerRadius / 2
                            this[2] = this@ImageBottomContainerView.cornerRadius
                            this[3] = this@ImageBottomContainerView.cornerRadius
                            this[4] = this@ImageBottomContainerView.cornerRadius
                            this[5] = this@ImageBottomContainerView.cornerRadius
                            this[6] = 0f
                            this[7] = 0f
                        }
                        ViewUtils.setBackgroundWithRadii(
                            view = backgroundLayout,
                            backgroundColor = backgroundColor,
                            cornerRadii = cornerRadiiArray,
                            strokeColor = ViewUtils.resolveColorOrNull(
                                context,
                                item.borderColor
                            ) ?: StrokeColorData.fromColor(item.bgColor).resolveColor(context),
                            strokeWidth = ViewUtils.dimenToPx(context, DimenRes.borderStrokeWidth)
                        )
                    } else {
                        backgroundLayout.background = null
                    }
                }

                // The triangle color uses the same first-gradient-color-or-bgColor rule as in
                // image mode.
                val strokeData = StrokeColorData.create(
                    item.gradientColorData?.colors?.firstOrNull() ?: item.bgColor,
                    DefaultStyles.foldTriangleColorAttr,
                    ColorResources.foldTriangleColor
                )
                triangleView.setScaledColor(strokeData.resolveColor(context), 0.6f)
                triangleView.visibility = View.VISIBLE
            } else if (item?.shouldClipStart == true && item.shouldClipEnd) {
                // Without a fold, clipping follows the flags: both flags round every corner, one
                // flag rounds only that side, and neither passes radius 0.
                ViewUtils.clipCorners(view = this, radius = this.cornerRadius, 0)
            } else if (item?.shouldClipStart == true) {
                ViewUtils.clipStartCorners(view = this, radius = this.cornerRadius)
            } else if (item?.shouldClipEnd == true) {
                ViewUtils.clipEndCorners(view = this, radius = this.cornerRadius)
            } else {
                ViewUtils.clipCorners(view = this, radius = 0f, 0)
            }
        }

        // Setup the bottom image view
        PillViewUtils.loadPillImage(bottomImageView, item?.leftImageData, DimenRes.smallCornerRadius, DimenRes.smallCornerRadius)

        // Runs in both modes. The left image loads into the bottom image view as a pill with a
        // small radius, and then its image config is applied.
        ViewUtils.applyImageConfig(
            view = bottomImageView,
            imageDataConfig = ImageDataConfig.create(
                imageData = item?.leftImageData,
            ),
        )
    }

    companion object {
        /**
         * Rebuilds the parent's children from the container. An empty or missing item list hides
         * the parent; a null parent does nothing.
         */
        fun populate(
            view: LinearLayout?,
            imageBottomContainer: ImageTagBottomContainer?,
            shouldTrimText: Boolean,
            maximumViewWidth: Int?
        ) {
            if (view == null) return

            // Old tags are always removed first, so repeated calls do not add duplicates.
            view.removeAllViews()

            if (imageBottomContainer?.items.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // Every child gets a copy of these LayoutParams, so all of them start with the same
                // margin.
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                )

                // Only an orientation named exactly "HORIZONTAL" gives a horizontal row with a
                // start margin between tags. Any other or null orientation stacks the tags
                // vertically with a top margin.
                if ("HORIZONTAL" == imageBottomContainer?.orientation?.name) {
                    view.gravity = Gravity.CENTER_VERTICAL
                    params.marginStart = ViewUtils.dimenToPx(view.context, DimenRes.compactHorizontalPadding)
                    view.orientation = HORIZONTAL
                } else {
                    params.topMargin = ViewUtils.dimenToPx(view.context, DimenRes.verticalItemSpacing)
                    view.orientation = VERTICAL
                }

                imageBottomContainer?.items?.forEach { item ->
                    ImageBottomContainerView(view.context).apply {
                        // These two fields are set before setData, because setData runs
                        // truncateText and reads them.
                        this.maximumViewWidth = maximumViewWidth?.toFloat()
                        this.shouldTrimText = shouldTrimText
                        setData(item)
                        // setData runs while the new view still has no layout params, so its own
                        // margin writes do nothing. The fold margin is applied here instead. For
                        // fold items it replaces the horizontal start margin.
                        layoutParams = LayoutParams(params).apply {
                            if (item?.shouldFoldAtStart == true) marginStart = triangleMarginStart
                        }
                    }.also {
                        view.addView(it)
                    }
                }
            }
        }
    }
}
