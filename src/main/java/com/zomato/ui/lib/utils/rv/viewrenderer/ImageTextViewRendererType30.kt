/*
 * Renders one type-30 image-text snippet in a RecyclerView. The renderer inflates a fixed layout
 * and wraps it in a view holder that shares the optional listener, then hands each item to that
 * holder. The holder looks up its nullable child views once and stores the last bound item in
 * currentData. Its click handlers are wired once in init and read currentData when a click
 * happens, so they report whatever item the row shows at that moment. The holder also pauses or
 * resumes its Lottie view as the row leaves or joins the window. bind works through the parts in
 * order: padding, subtitle, title, right icon, right button, one of two image branches chosen by
 * whether imageData1 is present, the static subtitle, text spacing, the root background, and the
 * top container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.zimageloader.ZImageLoader

/**
 * The listener given here is passed unchanged into every holder that createViewHolder builds, so
 * all rows created by this renderer report to the same callbacks.
 */
class ImageTextViewRendererType30(
    private val listener: ImageTextType30Listener? = null
) : BindingViewRenderer<ImageTextSnippetDataType30, ImageTextViewRendererType30.ImageTextType30ViewHolder>(ImageTextSnippetDataType30::class.java) {

    override fun bindView(
        item: ImageTextSnippetDataType30,
        holder: ImageTextType30ViewHolder?
    ) {
        // The base renderer's binding runs before the holder's own binding. A null holder is
        // tolerated and only skips the snippet binding.
        super.bindView(item, holder)
        holder?.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ImageTextType30ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params are inflated correctly.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_image_text_snippet_type_30, parent, false)
        return ImageTextType30ViewHolder(view, listener)
    }

    class ImageTextType30ViewHolder(
        private val rootView: View,
        private val listener: ImageTextType30Listener? = null
    ) : RecyclerView.ViewHolder(rootView), WindowAttachmentListener {

        /**
         * Every lookup is typed nullable and used with safe calls below, so a layout that lacks
         * one of these ids just skips that part of the binding.
         */
        private val image: ZRoundedImageView? = rootView.findViewById(ViewIds.image)
        private val animationView: ZLottieAnimationView? =
            rootView.findViewById(ViewIds.lottie_animation_view)
        private val cardView: CardView? = rootView.findViewById(ViewIds.image_card)
        private val subtitleText: ZTextView? = rootView.findViewById(ViewIds.subtitle)
        private val titleText: ZTextView? = rootView.findViewById(ViewIds.title)
        private val iconText: ZIconFontTextView? = rootView.findViewById(ViewIds.right_icon)
        private val topContainerView: View? = rootView.findViewById(ViewIds.top_container)
        private val separator: View? = rootView.findViewById(ViewIds.separator)
        private val containerView: View? = rootView.findViewById(ViewIds.root_container)
        private val topTitleText: ZTextView? = rootView.findViewById(ViewIds.top_container_title)
        private val topSubtitleText: ZTextView? = rootView.findViewById(ViewIds.top_container_subtitle)

        private val button: ZButton? = rootView.findViewById(ViewIds.right_button)
        /**
         * Despite its name, this pixel size is used as the fallback width and height for the image
         * and the animation view when the data gives no size.
         */
        private val defaultPadding: Int =
            rootView.context.getResources().getDimensionPixelSize(DimenRes.image_size_default)

        /**
         * This is the fallback left and right root padding in bind, used when neither
         * layoutConfigData nor horizontalPadding is set. Nothing in this class changes it from 0.
         */
        private var horizontalPadding: Int = 0

        /**
         * This radius is used for all corners of the bordered root background and for the rounded
         * corners of the top container.
         */
        private val cornerRadius: Float = rootView.resources.getDimension(DimenRes.snippet_corner_radius)
        /**
         * The click lambdas read this field at click time. It is null until the first bind, so an
         * earlier click passes null to the listener.
         */
        private var currentData: ImageTextSnippetDataType30? = null
        private val staticText: StaticTextView? = rootView.findViewById(ViewIds.subtitle2)
        private val textLayout: LinearLayout? = rootView.findViewById(ViewIds.subtitle_container)
        private val subtitleImage: ZRoundedImageView? = rootView.findViewById(ViewIds.subtitle_image)

        /**
         * Resuming here and pausing on detach means a row that has scrolled off does not keep
         * playing its animation. The row picks up again when it is attached once more.
         */
        override fun onAttachToWindow() {
            animationView?.resumeAnimation()
        }

        override fun onDetachFromWindow() {
            animationView?.pauseAnimation()
        }

        /**
         * The listeners are set up once for each holder, not once for each bind. Rebinding a
         * recycled holder only has to swap currentData.
         */
        init {
            rootView.setOnClickListener {
                listener?.onImageTextType30Click(
                    currentData
                )
            }

            button?.let {
                // The tracking lambda is evaluated when the click fires, so it tracks the right
                // button of the item bound at that moment.
                ViewUtils.setOnClickWithTracking(
                    it,
                    { trackingDataOf() },
                    {
                        listener?.onImageTextType30RightButtonClick(
                            currentData
                        )
                    }
                )
            }
            iconText?.setOnClickListener {
                // Only the icon's click action is forwarded, not the whole snippet data; it is
                // null when no item or no right icon is bound.
                listener?.onImageTextType30RightIconClick(
                    currentData?.rightIcon?.clickAction
                )
            }
        }

        /**
         * The right button itself serves as the Trackable. The result is null when nothing is
         * bound yet or the item has no right button.
         */
        private fun trackingDataOf(): Trackable? {
            currentData.let {
                return it?.rightButton
            }
        }

        private fun setImageSize(imageView: ZRoundedImageView?, width: Int, height: Int) {
            // Layout params are replaced only when the size really changes. Fresh FrameLayout
            // params carry no margins, which is why bind sets the image margins after
            // applyImageLayout has run.
            if (imageView != null && (imageView.layoutParams.width != width || imageView.layoutParams.height != height)) {
                val layoutParams = FrameLayout.LayoutParams(
                    width,
                    height
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                imageView.layoutParams = layoutParams
            }
        }

        /**
         * The size is picked in priority order. First come data.imageWidth and imageHeight, used
         * as given and only when both are set. Next come the image's own width and height in dp,
         * then height with aspect ratio, then width with aspect ratio. Otherwise a defaultPadding
         * square is used. Example: height 40dp, ratio 1.5, density 2 gives a height of 80px and a
         * width of (80 * 1.5) = 120px.
         */
        private fun applyImageLayout(
            imageView: ZRoundedImageView,
            data: ImageTextSnippetDataType30,
            imageItem: ImageData?
        ) {
            // With no image data the method returns early, so the view keeps whatever size and
            // corners an earlier bind gave it.
            if (imageItem == null) return
            var width = defaultPadding
            var height = defaultPadding

            val providedWidth = data.imageWidth
            val providedHeight = data.imageHeight
            val widthVal = imageItem.width
            val heightVal = imageItem.height
            val ratio = imageItem.aspectRatio

            if (providedWidth != null && providedHeight != null) {
                width = providedWidth
                height = providedHeight
            } else {
                if (heightVal != null && widthVal != null) {
                    height = ViewUtils.dpToPx(heightVal)
                    width = ViewUtils.dpToPx(widthVal)
                } else if (ratio != null && heightVal != null) {
                    height = ViewUtils.dpToPx(heightVal)
                    width = (height * ratio).toInt()
                } else if (ratio != null && widthVal != null) {
                    width = ViewUtils.dpToPx(widthVal)
                    height = (width / ratio).toInt()
                }
            }

            val border = imageItem.border
            val borderWidth = border?.width?.let { ViewUtils.dpToPx(it) } ?: 0
            // The corner radius is reduced by the border width. For example, a 12dp radius with a
            // 2dp border at density 2 gives 24 - 4 = 20px.
            val radius: Float? = border?.radius?.let { ViewUtils.dpToPxFloat(it).minus(borderWidth) }

            // The border width is taken off both sides of each dimension. A 120px width with a 4px
            // border gives 120 - 8 = 112px.
            val calculatedWidth = width.minus(borderWidth.times(2))
            val calculatedHeight = height.minus(borderWidth.times(2))

            setImageSize(imageView, calculatedWidth, calculatedHeight)

            val topLeft = radius ?: imageView.resources.getDimension(DimenRes.corner_radius_start)
            val topRight = radius ?: imageView.resources.getDimension(DimenRes.corner_radius_default)
            // The bottom-right corner does not depend on the border radius. When the final width
            // and height are equal it becomes half the side, so an 80x80 image gets 40px and that
            // corner is fully rounded. Otherwise it uses the default corner dimension.
            val bottomRight = if (calculatedHeight == calculatedWidth) (calculatedWidth / 2).toFloat() else imageView.resources.getDimension(DimenRes.corner_radius_default)
            val bottomLeft = radius ?: imageView.resources.getDimension(DimenRes.corner_radius_start)

            ViewUtils.setImageCornerRadii(imageItem, imageView, topLeft, topRight, bottomRight, bottomLeft)
        }


        /**
         * The same top margin goes to the subtitle container and to the static subtitle. A
         * configured textVerticalPadding is used as a raw value with no dp conversion. Only when
         * it is null does the code fall back to the default vertical spacing dimension.
         */
        private fun applyIconSpacing(spacingConfig: ImageTextSnippetDataType30.SpacingConfig?) {
            val textVerticalPadding = spacingConfig?.textVerticalPadding
                ?: rootView.context.resources.getDimensionPixelSize(DimenRes.spacing_vertical_default)

            ViewUtils.updateMargins(
                textLayout,
                topMargin = textVerticalPadding
            )

            ViewUtils.updateMargins(
                staticText,
                topMargin = textVerticalPadding
            )
        }

        fun bind(data: ImageTextSnippetDataType30) {

            // currentData is set before anything else, so clicks arriving during or after this
            // bind see the new item.
            currentData = data
            // When layoutConfigData is present, padding goes to the inner container and the root's
            // padding is left as it was. Otherwise only the root's left and right padding change,
            // and its top and bottom are kept.
            data.layoutConfigData?.let { config -> ViewUtils.setPaddings(containerView, config) }
                ?: run {
                    val padding: Int? = data.horizontalPadding
                    if (padding != null) {
                        rootView.setPadding(padding, rootView.paddingTop, padding, rootView.paddingBottom)
                    } else {
                        rootView.setPadding(horizontalPadding, rootView.paddingTop, horizontalPadding, rootView.paddingBottom)
                    }
                }

            subtitleText?.let { textView ->
                data.subtitleData.let { textData ->
                    if (!(textData?.text.isNullOrBlank())) {
                        textLayout?.let {
                            ViewUtils.setVisible(it)
                        }
                        ViewUtils.setImageSize(subtitleImage, textData?.prefixImage, 1.0f, DimenRes.subtitle_image_size)
                        ViewUtils.setImageData(subtitleImage, textData?.prefixImage)
                        ViewUtils.setTextData(
                            textView,
                            ZTextData.create(24, textData)
                        )
                        textView.gravity = ViewUtils.getGravity(textData?.alignment)
                        textView.visibility = View.VISIBLE

                    } else {
                        textView.visibility = View.GONE
                        textLayout?.let { ViewUtils.setGone(it) }
                        subtitleImage?.let { ViewUtils.setGone(it) }
                    }
                }
            }

            // The title is shown only for non-blank text. A null or blank title makes the elvis
            // branch hide the view.
            titleText?.takeIf {
                data.titleData != null && data.titleData?.text.isNullOrBlank().not()
            }?.run {
                ViewUtils.setTextData(
                    this, ZTextData.create(
                        24,
                        data.titleData
                    )
                )
                gravity = ViewUtils.getGravity(data.titleData?.alignment)
                visibility = View.VISIBLE

            } ?: run { titleText?.visibility = View.GONE }

            iconText?.let { ViewUtils.setIconData(it, data.rightIcon) }

            // Inside this block, the local val on the next lines shadows the snippet data. From
            // here to the end of the block, data means the right button's data.
            button?.run {
                setButtonData(data.rightButton)

                val data = data.rightButton
                val codeSuffix = ViewUtils.formatIconCode(data?.suffixIcon?.code)
                val textSize = resources.getDimensionPixelSize(
                    ZTextView.getTextSizeRes(ViewUtils.getIconSizeType(data?.suffixIcon))
                )
                val color = ViewUtils.getColorFromData(context, data?.suffixIcon?.color)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)

                setSuffixIconText(
                    this,
                    codeSuffix,
                    textSize,
                    color
                )

                val font = data?.font
                // When no font is given, the button falls back to a weight of 500.
                if (font != null) {
                    setTextFontWeight(ZTextView.getFontWeight(ViewUtils.getTextViewType(font)))
                } else {
                    setTextFontWeight(500)
                }

                // Only a button with an icon and no text gets the icon paddings and the larger
                // spacing_default gap. A button with text, and a button with neither text nor
                // icon, get the same spacing_default padding and spacing_small gap.
                if (data?.text.isNullOrEmpty()) {
                    if (data?.suffixIcon != null) {
                        compoundDrawablePadding = AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_default)
                        ViewUtils.setPaddingDimens(this, DimenRes.icon_padding_horizontal, DimenRes.icon_padding_vertical, DimenRes.icon_padding_horizontal, DimenRes.icon_padding_vertical)
                    } else {
                        compoundDrawablePadding = AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_small)
                        ViewUtils.setPaddingDimens(this, DimenRes.spacing_default, DimenRes.spacing_default, DimenRes.spacing_default, DimenRes.spacing_default)
                    }
                } else {
                    compoundDrawablePadding = AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_small)
                    ViewUtils.setPaddingDimens(this, DimenRes.spacing_default, DimenRes.spacing_default, DimenRes.spacing_default, DimenRes.spacing_default)
                }

                val buttonTextColor = ViewUtils.getColorFromData(context, data?.color)
                // The text colour is changed only when the data gives one that resolves. Otherwise
                // this step leaves the colour as it was.
                buttonTextColor?.let {
                    setTextColor(buttonTextColor)
                }
            }


            // Inside this run, border and similar names refer to imageData1. The card radius comes
            // from its border radius in dp, or from the default corner dimension.
            data.imageData1?.run {
                cardView?.run {
                    radius = border?.radius?.let { ViewUtils.dpToPxFloat(it) }
                        ?: AtomicLibInit.getDimensionPixelSize(DimenRes.corner_radius_default).toFloat()
                }

                cardView?.cardElevation = rootView.resources?.getDimension(DimenRes.spacing_small) ?: 0f

                // The card's fill comes from the first border colour, falling back to the primary
                // surface token. With the image inset by the border width, this fill shows around
                // the image.
                cardView?.setCardBackgroundColor(
                        ViewUtils.getColorFromData(itemView.context, ListUtils2.safeGet(border?.colors, 0))
                            ?: ViewUtils.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
                    )

                // In this branch the animation view is always hidden. The image is sized from
                // imageData1, and then its resolved URL is loaded.
                image?.let { imageView ->
                    data.imageData1?.let { secondImage ->
                        animationView?.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        applyImageLayout(imageView, data, secondImage)
                        ZImageLoader.loadImage(imageView, null, secondImage.resolved.url, 0, secondImage.crossFadeConfig?.toZImageLoaderConfig())
                    }
                }

                // Margins use spacing_small for the card. The image is inset by the border width,
                // or by icon_padding_vertical when there is no border width.
                val defaultDrawableSize = AtomicLibInit.getDimensionPixelSize(DimenRes.icon_padding_vertical)

                val cardPadding = DimenRes.spacing_small
                // This holds the border width in pixels. The image is inset by it
                // inside the card, so the card background, taken from the first border colour,
                // shows as the border ring.
                val imageBorderWidth = border?.width?.let { ViewUtils.dpToPx(it) }
                ViewUtils.setMarginsFromDimens(cardView, cardPadding, cardPadding, cardPadding, cardPadding)
                image?.let {
                    ViewUtils.setMargins(
                        it,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize
                    )
                }

                // This padding runs after the padding step at the top of bind. It overwrites any
                // containerView padding that came from layoutConfigData.
                containerView?.apply {
                    setPadding(rootView.context.resources.getDimensionPixelSize(
                        DimenRes.spacing_default
                    ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.spacing_vertical_default
                        ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.spacing_default
                        ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.spacing_vertical_default
                        ))
                }
            } ?:

            run {
                // This fallback branch uses data.imageData. With no border radius the card corners
                // become 0, unlike the default radius used in the first branch.
                val imageData = data.imageData
                cardView?.run { radius = imageData?.border?.radius?.let { ViewUtils.dpToPxFloat(it) } ?: 0f }

                cardView?.cardElevation = rootView.resources?.getDimension(DimenRes.spacing_default) ?: 0f

                cardView?.setCardBackgroundColor(
                        ViewUtils.getColorFromData(itemView.context, ListUtils2.safeGet(imageData?.border?.colors, 0))
                            ?: ContextCompat.getColor(
                                cardView.context,
                                ColorResources.card_background_default
                            )
                    )

                imageData?.resolved?.run {
                    // Inside resolved.run, animationData, height and width belong to the resolved
                    // image. Animation data takes precedence: the animation view is sized from
                    // those dp values or defaultPadding and shown, and the image view is hidden.
                    if (animationData != null) {
                        animationView?.visibility = View.VISIBLE
                        image?.visibility = View.GONE

                        animationView?.let {
                            val layoutParams = it.layoutParams
                            layoutParams.height = height?.let { value -> ViewUtils.dpToPx(value) } ?: defaultPadding
                            layoutParams.width = width?.let { value -> ViewUtils.dpToPx(value) } ?: defaultPadding
                            it.layoutParams = layoutParams
                        }

                        // The repeat argument is -1 when the animation's repeat flag is true and 0
                        // otherwise, including when it is null.
                        animationView?.setAnimationData(
                            animationData,
                            if (animationData?.repeat == true) -1 else 0
                        )
                    } else {
                        animationView?.visibility = View.GONE
                        image?.apply {
                            visibility = View.VISIBLE
                            // this@run is the resolved image, so layout and URL come from it
                            // rather than from imageData itself.
                            applyImageLayout(this, data, this@run)
                            ZImageLoader.loadImage(this, null, this@run.resolved.url, 0, this@run.crossFadeConfig?.toZImageLoaderConfig())
                        }
                    }
                } ?: run {
                    // Without a resolved image both views are hidden and the drawable is cleared,
                    // so a recycled row does not keep showing a previous image.
                    animationView?.visibility = View.GONE
                    image?.run {
                        visibility = View.GONE
                        setImageDrawable(null)
                    }
                }


                // This uses the same margin scheme as the first branch, but with spacing_default
                // for the card and spacing_vertical_default as the image inset when there is no
                // border width.
                val savedBorder = data.imageData?.border
                val imageBorderWidth = savedBorder?.width?.let { ViewUtils.dpToPx(it) }
                val defaultDrawableSize = AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_vertical_default)

                val cardPadding = DimenRes.spacing_default
                ViewUtils.setMarginsFromDimens(cardView, cardPadding, cardPadding, cardPadding, cardPadding)
                image?.let {
                    ViewUtils.setMargins(
                        it,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize,
                        imageBorderWidth ?: defaultDrawableSize
                    )
                }

                // The vertical padding here reuses the corner_radius_default dimension as a pixel
                // size. Like the first branch, it overrides padding from layoutConfigData.
                containerView?.apply {
                    setPadding(rootView.context.resources.getDimensionPixelSize(
                        DimenRes.spacing_default
                    ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.corner_radius_default
                        ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.spacing_default
                        ),
                        rootView.context.resources.getDimensionPixelSize(
                            DimenRes.corner_radius_default
                        ))
                }

            }

            // The static subtitle is passed to the helper on every bind, even when subtitle2Data
            // is null.
            StaticIconUtils.setStaticTextData(staticText, ZTextData.create(
                13, data.subtitle2Data)
            )

            // currentData is the same object as data at this point.
            applyIconSpacing(currentData?.layoutSpacingConfig)

            val bgColor = ViewUtils.getColorFromData(rootView.context, data.bgColor)
            val borderColor = data.borderColor

            // A border colour switches the root to a rounded, stroked background with all eight
            // radius values set to cornerRadius, and it adds elevation. The fill defaults to the
            // snippet background colour, and the stroke defaults to the default border colour.
            if (borderColor != null) {
                val finalBgColor = bgColor ?: rootView.resources.getColor(ColorResources.snippet_background_default)
                val radii = FloatArray(8) { cornerRadius }
                val strokeColor = ViewUtils.getColorFromData(rootView.context, borderColor)
                ViewUtils.setRoundedBackground(
                    rootView,
                    finalBgColor,
                    radii,
                    strokeColor ?: rootView.resources.getColor(ColorResources.default_border_color),
                    rootView.resources.getDimensionPixelOffset(DimenRes.border_stroke_width)
                )
                rootView.elevation = rootView.resources.getDimension(DimenRes.snippet_elevation)
            } else {
                // Reset: remove any leftover drawable and elevation
                if (bgColor != null) {
                    rootView.setBackgroundColor(bgColor)
                } else {
                    rootView.background = null
                }
                rootView.elevation = 0f
            }
            // The separator is shown only when both a top container and a title are present.
            separator?.visibility = if (data.topContainer == null || data.titleData == null) View.GONE else View.VISIBLE
            val topContainerData = data.topContainer
            if (topContainerData != null) {
                topContainerView?.visibility = View.VISIBLE
                topContainerView?.run {
                    val backgroundColor = ViewUtils.getColorFromData(rootView.context, topContainerData.bgColor)
                    val finalBgColor = backgroundColor ?: rootView.resources.getColor(ColorResources.default_border_color)
                    // Only the middle two of the four corner pairs are rounded; the first and last
                    // pairs stay square.
                    val radii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                    ViewUtils.setRoundedRectBackground(
                        this,
                        finalBgColor,
                        radii
                    )
                }
                // The top title and subtitle are set without any visibility handling of their own,
                // so they rely on the whole top container being shown or hidden.
                topTitleText?.let {
                    ViewUtils.setTextData(it, ZTextData.create(34, topContainerData.titleData))
                }

                topSubtitleText?.let {
                    ViewUtils.setTextData(
                        it,
                        ZTextData.create(
                            20,
                            topContainerData.subtitleData,
                            textColorRes = ColorResources.top_container_subtitle_color
                        )
                    )
                }

            } else {
                // Without a top container, the inner container's width is forced to MATCH_PARENT.
                // Nothing here restores it when a later item has a top container, so it stays
                // MATCH_PARENT on this holder from then on.
                topContainerView?.visibility = View.GONE
                val params = containerView?.layoutParams
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                containerView?.layoutParams = params
            }
        }
    }
}
