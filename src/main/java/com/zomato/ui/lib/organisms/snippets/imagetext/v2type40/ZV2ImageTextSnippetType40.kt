/*
 * Renders one card-style list item from a V2ImageTextSnippetDataType40 model and reports taps to
 * an optional interaction listener. Construction inflates the layout once, looks up the child
 * views and wires the card and button clicks. Each setData call then rebinds every region:
 * background and border, overlay image and caption, top texts and tag, a single top image or a
 * stacked image row, badge, bottom texts, buttons and separators. The bound model is kept in data,
 * which the click listeners read at tap time. A single top image is loaded through Glide after a
 * post, and ImageResizeTarget sizes the view from the decoded drawable's aspect ratio once it
 * arrives.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import com.zomato.ui.lib.utils.PillViewUtils

class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType40Interaction? = null
) : CardView(context, attributeSet, defStyleAttr), DataConsumer<V2ImageTextSnippetDataType40> {

    /**
     * Last model passed to setData, null until the first non-null bind; the click listeners and
     * loadTopImage read it later.
     */
    private var data: V2ImageTextSnippetDataType40? = null
    /**
     * Glide target of the pending or finished top-image load, kept so the next load can clear it
     * first.
     */
    private var topImageTarget: ImageResizeTarget? = null
    /**
     * Captured during construction, before init recolours the card; setData puts it back when a
     * bind has neither border nor gradient.
     */
    private val cardBackground: Drawable? = background

    /**
     * Fixed fallback fill for the overlay caption when its bgColor doesn't resolve.
     */
    private val defaultBackgroundColor: Int = Color.parseColor("#3A2777")
    /**
     * Start and end padding forced onto tagView on each bind that has tag data.
     */
    private val horizontalPadding: Int = ViewUtils2.getDimenPx(context, DimenRes.tag_horizontal_padding)
    /**
     * Only this exact alignment value centres the overlay caption; any other value, including
     * null, pins it to the bottom.
     */
    private val gravityCenter = "center"

    private val container: ConstraintLayout
    private val bottomSubtitleView: ZTextView
    private val bottomDetailView: ZTextView
    private val bottomTitleView: ZTextView
    private val topImageView: ZRoundedImageView
    private val overlayImageView: ZRoundedImageView
    private val overlayTitleView: ZTextView
    private val stackedImagesView: ZMultipleStackedImageView
    private val topSeparator: ZSeparator
    private val topEndImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val detailView: ZTextView
    private val tagView: ZTag
    private val tagContainer: LinearLayout
    private val titleView: ZTextView
    private val imageFrame: FrameLayout
    private val primaryButton: ZButton
    private val tertiaryButton: ZButton
    private val secondaryButton: ZButton
    private val badgeTag: ZTag
    private val bottomSeparator: ZSeparator
    private val bottomStartImageView: ZRoundedImageView
    private val bottomContainer: LinearLayout
    private val backgroundImageView: ZRoundedImageView

    init {
        // Attaches the layout's children to this card, so the lookups below find only ids that
        // layout defines.
        View.inflate(context, LayoutIds.layout_v2_image_text_snippet_type_40, this)

        container = findViewById(ViewIds.container)
        bottomSubtitleView = findViewById(ViewIds.bottom_subtitle)
        bottomDetailView = findViewById(ViewIds.bottom_detail)
        bottomTitleView = findViewById(ViewIds.bottom_title)
        topImageView = findViewById(ViewIds.top_image)
        overlayImageView = findViewById(ViewIds.overlay_image)
        overlayTitleView = findViewById(ViewIds.overlay_title)
        stackedImagesView = findViewById(ViewIds.stacked_images)
        topSeparator = findViewById(ViewIds.top_separator)
        topEndImageView = findViewById(ViewIds.top_end_image)
        subtitleView = findViewById(ViewIds.subtitle)
        detailView = findViewById(ViewIds.detail)
        tagView = findViewById(ViewIds.tag)
        tagContainer = findViewById(ViewIds.tag_container)
        titleView = findViewById(ViewIds.title)
        imageFrame = findViewById(ViewIds.image_frame)
        primaryButton = findViewById(ViewIds.primary_button)
        tertiaryButton = findViewById(ViewIds.tertiary_button)
        secondaryButton = findViewById(ViewIds.secondary_button)
        badgeTag = findViewById(ViewIds.badge_tag)
        bottomSeparator = findViewById(ViewIds.bottom_separator)
        bottomStartImageView = findViewById(ViewIds.bottom_start_image)
        backgroundImageView = findViewById(ViewIds.background_image)
        bottomContainer = findViewById(ViewIds.bottom_container)

        // Default surface colour; setData may replace it from bgColor or a gradient.
        setCardBackgroundColor(
            ViewUtils2.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )
        // Passes a dimension resource id, not pixels; setCardElevation resolves it.
        setCardElevation(DimenRes.card_elevation)
        clipChildren = false
        clipToPadding = false
        this.radius = resources.getDimension(DimenRes.corner_radius)

        // A whole-card tap reports the current data, which is null if no bind has happened yet.
        ViewUtils2.setClickListener(this) {
            interaction?.onZV2ImageTextSnippetType40Clicked(this, data)
        }

        // Each button reports its own slot: primary maps to button1Data, secondary to buttonData
        // and tertiary to button2Data, all read from data at tap time, so they follow the latest
        // bind.
        primaryButton.setOnClickListener {
            interaction?.onZV2ImageTextSnippetType40ButtonClicked(data?.bottomContainer?.button1Data?.clickAction, data?.bottomContainer?.button1Data)
        }

        secondaryButton.setOnClickListener {
            interaction?.onZV2ImageTextSnippetType40ButtonClicked(data?.bottomContainer?.buttonData?.clickAction, data?.bottomContainer?.buttonData)
        }

        tertiaryButton.setOnClickListener {
            interaction?.onZV2ImageTextSnippetType40ButtonClicked(data?.bottomContainer?.button2Data?.clickAction, data?.bottomContainer?.button2Data)
        }

        // The gap between the bottom title's text and its compound drawables reuses the
        // card_elevation dimension.
        bottomTitleView.compoundDrawablePadding =
            resources.getDimensionPixelOffset(DimenRes.card_elevation)
    }

    /**
     * Converts the dimension resource id to pixels before setting elevation.
     */
    fun setCardElevation(dimenRes: Int) {
        elevation = ViewUtils2.getDimenPx(context, dimenRes).toFloat()
    }

    /**
     * Applies to the inner constraint container, not to the card itself.
     */
    fun setMinHeight(minHeight: Int) {
        container.minHeight = minHeight
    }

    /**
     * Rebinds every region from scratch; most branches below set both the shown and the hidden
     * state so a reused view carries no leftovers from an earlier model.
     */
    override fun setData(type: V2ImageTextSnippetDataType40?) {
        // A null model leaves the previous bind on screen.
        if (type == null) return

        ViewUtils2.loadImage(backgroundImageView, type.bgImage)

        // The gradient model is changed in place: its stroke takes borderColor plus a fixed stroke
        // width and corner radius before it becomes the background.
        if (type.bgGradient != null) {
            type.bgGradient?.strokeColor = StrokeColorData.create(type.borderColor)
            type.bgGradient?.strokeWidth = ViewUtils2.getDimenPx(context, DimenRes.stroke_width)
            type.bgGradient?.cornerRadius = resources.getDimension(DimenRes.corner_radius)
            // Eight values because a rounded drawable takes an x and a y radius for each of the
            // four corners, all equal here.
            ViewUtils2.setGradientBackground(
                this,
                type.bgGradient,
                FloatArray(8) { resources.getDimension(DimenRes.corner_radius) }
            )
        } else {
            // Falls back to the theme surface colour when bgColor is null or doesn't resolve.
            setCardBackgroundColor(
                ViewUtils2.resolveColor(context, type.bgColor)
                    ?: ViewUtils2.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )
        }

        if (type.border == null) {
            // A rounded border from an earlier bind gives way to the card's own background, which
            // holds the colour set above; a gradient set above stays.
            if (type.bgGradient == null) background = cardBackground
        } else {
            // Radius and width come from the border's dp values converted to pixels, or the
            // border_size dimension when absent; the stroke colour is the first entry of border
            // colours, or default_color when that list is null, empty or unresolvable. The fill
            // here is the theme surface colour, replacing any bgColor set above.
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.getThemeColor(context, ColorToken.COLOR_SURFACE_PRIMARY),
                (type.border?.radius?.let { ViewUtils2.dpToPx(it) }
                    ?: ViewUtils2.getDimenPx(context, DimenRes.border_size)).toFloat(),
                ViewUtils2.resolveColor(context, type.border?.colors?.let { ListUtils2.safeGet(it, 0) })
                    ?: ContextCompat.getColor(context, ColorResources.default_color),
                type.border?.width?.let { ViewUtils2.dpToPx(it) }
                    ?: ViewUtils2.getDimenPx(context, DimenRes.border_size)
            )
        }

        // Stored before the posted top-image load, which reads the URL from this field.
        this.data = type

        // Hides the overlay image for a null, empty or whitespace-only URL.
        if (
            type.overlayContainer?.imageData?.url == null ||
            type.overlayContainer?.imageData?.url?.isBlank() == true
        ) {
            overlayImageView.visibility = GONE
        } else {
            ViewUtils2.loadImage(
                overlayImageView,
                type.overlayContainer?.imageData
            )
            overlayImageView.visibility = VISIBLE
        }

        // Note the pairing: topEndImageView shows topStartImage, and bottomStartImageView below
        // shows centerImage.
        ViewUtils2.loadImage(
            topEndImageView,
            type.topContainer?.topStartImage
        )

        ViewUtils2.loadImage(
            bottomStartImageView,
            type.topContainer?.centerImage
        )

        // Forced to a square of icon_size pixels on every bind, whatever the layout declared.
        bottomStartImageView.layoutParams = bottomStartImageView.layoutParams.apply {
            width = ViewUtils2.getDimenPx(context, DimenRes.icon_size)
            height = width
        }

        ViewUtils2.bindTextData(
            titleView,
            TextData2.create(
                37,
                type.topContainer?.titleData,
                maxLines = 1
            )
        )

        ViewUtils2.bindTextData(
            subtitleView,
            TextData2.create(
                13,
                type.topContainer?.subtitleData,
                color = ColorResources.subtitle_color,
                maxLines = 2
            )
        )

        ViewUtils2.bindTextData(
            detailView,
            TextData2.create(
                23,
                type.topContainer?.subtitle2Data,
                color = ColorResources.detail_color,
                maxLines = 1
            )
        )

        // Tag container visibility depends only on whether tagData is null.
        val tagData = type.topContainer?.tagData

        if (tagData == null) {
            tagContainer.visibility = GONE
        } else {
            tagContainer.visibility = VISIBLE
            tagView.setTagData(tagData, maxLines = 3)
            // Only start and end padding change; top and bottom keep what setTagData left.
            tagView.setPadding(
                horizontalPadding,
                tagView.paddingTop,
                horizontalPadding,
                tagView.paddingBottom
            )
        }

        // Bottom Bar
        if (type.bottomContainer?.titleData?.text?.isNotEmpty() == true) {
            ViewUtils2.bindTextData(
                bottomTitleView,
                TextData2.create(
                    13,
                    type.bottomContainer?.titleData,
                    color = ColorResources.subtitle_color
                )
            )
        } else {
            // Without title text the view keeps its space (INVISIBLE) only when visible is true
            // and there is no buttonData; otherwise it collapses, e.g. visible true with
            // buttonData present gives GONE.
            bottomTitleView.visibility = if (type.visible && type.bottomContainer?.buttonData == null) View.INVISIBLE else View.GONE
        }

        ViewUtils2.bindTextData(
            bottomSubtitleView,
            TextData2.create(
                23,
                type.bottomContainer?.subtitleData
            )
        )

        ViewUtils2.bindTextData(
            bottomDetailView,
            TextData2.create(
                11,
                type.bottomContainer?.subtitle2Data,
                color = ColorResources.bottom_detail_color
            )
        )

        // A centred caption gets overlay_padding on all sides; otherwise it sits at the bottom
        // with overlay_bottom_padding below it. Gravity changes only if the caption's params are
        // FrameLayout params, while padding applies either way.
        if (type.overlayContainer?.bottomContainer?.alignment == gravityCenter) {
            (overlayTitleView.layoutParams as?
                    FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
            ViewUtils2.setPaddingDimens(
                overlayTitleView,
                DimenRes.overlay_padding,
                DimenRes.overlay_padding,
                DimenRes.overlay_padding,
                DimenRes.overlay_padding
            )
        } else {
            (overlayTitleView.layoutParams as?
                    FrameLayout.LayoutParams)?.gravity = Gravity.BOTTOM
            ViewUtils2.setPaddingDimens(
                overlayTitleView,
                DimenRes.overlay_padding,
                DimenRes.overlay_padding,
                DimenRes.overlay_padding,
                DimenRes.overlay_bottom_padding
            )
        }

        ViewUtils2.bindTextData(
            overlayTitleView,
            TextData2.create(
                21,
                type.overlayContainer?.bottomContainer?.titleData,
                color = ColorResources.default_color
            )
        )

        // Set after the text binding so the caption always gets a fill, from bgColor or
        // defaultBackgroundColor.
        overlayTitleView.setBackgroundColor(
            ViewUtils2.resolveColor(
                context,
                type.overlayContainer?.bottomContainer?.bgColor
            ) ?: defaultBackgroundColor
        )

        // With separator config the top separator shows and is styled; without it, visible decides
        // between keeping its space (INVISIBLE) and collapsing (GONE).
        type.topContainer?.bottomSeparator?.let {
            topSeparator.visibility = VISIBLE
            applySeparatorConfig(it, topSeparator)
        }
            ?: run {
                topSeparator.visibility = if (type.visible) View.INVISIBLE else View.GONE
            }

        // Resets the card padding to spacing_small on top and zero elsewhere on each bind.
        ViewUtils2.setPadding(
            this,
            0,
            ViewUtils2.getDimenPx(context, DimenRes.spacing_small),
            0,
            0
        )

        // The single-image path needs exactly one image with a non-empty URL. Any other non-null
        // list (empty, several images, or one image without a URL) hands the whole topContainer to
        // the stacked view; a null list hides both. E.g. three images: stacked view shown, top
        // image and its frame gone.
        if (type.topContainer?.images == null || type.topContainer?.images?.size != 1 ||
            ListUtils2.safeGet(type.topContainer?.images, 0)?.url.isNullOrEmpty()
        ) {
            topImageView.visibility = GONE
            imageFrame.visibility = GONE

            if (type.topContainer?.images != null) {
                stackedImagesView.visibility = VISIBLE
                stackedImagesView.setData(type.topContainer)
            } else {
                stackedImagesView.visibility = GONE
            }
        } else {
            stackedImagesView.visibility = GONE
            topImageView.visibility = VISIBLE
            // Height and width come from the first image's dp values converted to pixels, else the
            // image_size dimension.
            val imageHeight = ListUtils2.safeGet(type.topContainer?.images, 0)?.height?.let {
                ViewUtils2.dpToPx(it)
            } ?: run {
                ViewUtils2.getDimenPx(context, DimenRes.image_size)
            }
            val imageWidth = ListUtils2.safeGet(type.topContainer?.images, 0)?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: run {
                ViewUtils2.getDimenPx(context, DimenRes.image_size)
            }
            // A circle uses the width for the frame height so the frame stays square.
            imageFrame.layoutParams.height = if (ListUtils2.safeGet(type.topContainer?.images, 0)?.shape == ImageShape.CIRCLE) imageWidth else imageHeight
            imageFrame.visibility = VISIBLE
            // Deferred to the view's message queue so the bind returns first; ImageResizeTarget
            // reads the snippet's width, which is zero before the view is laid out.
            post {
                loadTopImage(type, imageHeight, imageWidth)
            }
        }

        secondaryButton.setButtonData(type.bottomContainer?.buttonData)

        // rightTag drives the badge: present configures and shows it, absent hides it.
        type.topContainer?.rightTag?.let { tagDataT ->
            setupTagData(tagDataT)
        } ?: run {
            hideBadgeTag()
        }

        primaryButton.setButtonData(type.bottomContainer?.button1Data)

        tertiaryButton.setButtonData(type.bottomContainer?.button2Data)

        // The bottom separator shows and is styled only with buttonSeparatorData; unlike the top
        // one it never keeps its space when hidden.
        type.bottomContainer?.buttonSeparatorData?.let { separator ->
            bottomSeparator.visibility = VISIBLE
            applySeparatorConfig(separator, bottomSeparator)
        } ?: run {
            bottomSeparator.visibility = GONE
        }

        // Positive progress gives bottomContainer and topSeparator a bottom margin of half of
        // progress minus bottomContainer's horizontal padding, e.g. progress 100 with 16 px start
        // and end padding: (100 - 32) / 2 = 34 px. Zero or negative progress resets both margins
        // to 0.
        if (type.progress > 0) {
            val margin = (
                type.progress.toInt() - (bottomContainer.paddingStart + bottomContainer.paddingEnd)
                ) / 2
            ViewUtils2.updateMargins(bottomContainer, bottomMargin = margin)
            ViewUtils2.updateMargins(topSeparator, bottomMargin = margin)
        } else {
            ViewUtils2.updateMargins(bottomContainer, bottomMargin = 0)
            ViewUtils2.updateMargins(topSeparator, bottomMargin = 0)
        }
    }

    /**
     * Loads the first top image into topImageView through a fresh ImageResizeTarget built with the
     * sizes computed in setData.
     */
    private fun loadTopImage(
        type: V2ImageTextSnippetDataType40,
        imageHeight: Int,
        imageWidth: Int
    ) {
        // Stops when no activity is found or it is no longer valid, since the Glide request here
        // is tied to that activity.
        val activity = topImageView?.context?.let { ViewUtils2.getActivity(it) } ?: return
        if (ListUtils2.isActivityInvalid(activity)) return

        // Clears the old picture and cancels the previous target so an earlier, slower request
        // can't deliver into this view after a rebind.
        topImageView.setImageDrawable(null)
        topImageTarget?.let { Glide.with(activity).clear(it) }
        // The URL is read from the stored data field, while sizing uses the type argument.
        topImageTarget = Glide
            .with(activity)
            .load(ListUtils2.safeGet(data?.topContainer?.images, 0)?.url)
            .into(ImageResizeTarget(type, this, imageHeight, activity, imageWidth))
    }

    /**
     * Glide target that sizes topImageView from the loaded drawable before showing it, using the
     * model and sizes captured when the load started.
     */
    inner class ImageResizeTarget(
        private val data: V2ImageTextSnippetDataType40,
        private val snippet: ZV2ImageTextSnippetType40,
        private val imageHeight: Int,
        private val activity: Activity,
        private val imageWidth: Int
    ) : CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // Circle: a square of imageWidth pixels, corner radius half the snippet's height,
            // centre-cropped.
            if (ListUtils2.safeGet(data.topContainer?.images, 0)?.shape == ImageShape.CIRCLE) {
                snippet.topImageView.cornerRadius = snippet.height / 2f
                val params = snippet.topImageView.layoutParams
                params.apply {
                    this.height = imageWidth
                    this.width = imageWidth
                }
                snippet.topImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                snippet.topImageView.cornerRadius = 0f
                // Rectangle keeps the drawable's ratio. heightForFullWidth is the width the image
                // needs at imageHeight; if it exceeds the snippet width minus
                // image_horizontal_margin, width is capped and height derived, else the image is
                // imageHeight tall at natural width. E.g. 400x200 drawable, imageHeight 200,
                // snippet 360 px, margin 24: ratio 2, 400 > 336, giving 336 x 168; the loop
                // doesn't run since 168 is not above 200.
                val aspectRatio = resource.intrinsicWidth / resource.intrinsicHeight.toFloat()

                val heightForFullWidth = imageHeight * aspectRatio
                var actualWidth = snippet.width - ViewUtils2.getDimenPx(activity, DimenRes.image_horizontal_margin)
                var actualHeight = 0f

                if (heightForFullWidth > actualWidth) {
                    actualHeight = actualWidth / aspectRatio

                    // Shrink the width step by step until the height fits.
                    while (actualHeight > imageHeight) {
                        // Each pass removes a ninth of the current width, rounded down by integer
                        // division.
                        actualWidth -= (actualWidth / IMAGE_MAX_HEIGHT_RATIO)
                        actualHeight = actualWidth / aspectRatio
                    }

                    snippet.topImageView.layoutParams.apply {
                        this.width = actualWidth
                        this.height = actualHeight.toInt()
                    }
                } else {
                    snippet.topImageView.layoutParams.apply {
                        this.width = heightForFullWidth.toInt()
                        this.height = imageHeight
                    }
                }
                // FIT_XY fills the computed box, whose sides keep the drawable's ratio up to
                // rounding.
                snippet.topImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
            snippet.topImageView.setImageDrawable(resource)
        }

        /**
         * Clearing leaves the view as it is; a failed load leaves it empty, since loadTopImage
         * already removed the old drawable.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
        }
    }

    private fun hideBadgeTag() {
        badgeTag.visibility = GONE
    }

    /**
     * Card fill from bgColor, or default_color when it doesn't resolve.
     */
    private fun applyBorderFallback(type: V2ImageTextSnippetDataType40) {
        val backgroundColor = ViewUtils2.resolveColor(context, type.bgColor)
            ?: ContextCompat.getColor(context, ColorResources.default_color)

        setCardBackgroundColor(backgroundColor)
    }

    /**
     * The badge text size is derived from the tag's font, setZTagDataWithVisibility decides the
     * badge's visibility, and the start margin is spacing_small.
     */
    private fun setupTagData(tagData: TagData) {
        val zTagData = ZTagData.create(
            tagData,
            textSize = ViewUtils2.getTextViewType(tagData.textData?.font)
        )

        badgeTag.setZTagDataWithVisibility(zTagData)

        ViewUtils2.applyMargins(badgeTag, start = DimenRes.spacing_small)
    }

    /**
     * Maps "dashed" and "line" to the separator types passed as given; any other or null type
     * leaves the current type, possibly one set by an earlier bind. Colour falls back to
     * separator_color.
     */
    private fun applySeparatorConfig(separator: SnippetConfigSeparator, zSeparator: ZSeparator) {
        when (separator.separatorType?.type) {
            "dashed" -> zSeparator.setZSeparatorType(4)
            "line" -> zSeparator.setZSeparatorType(0)
        }

        zSeparator.setSeparatorColor(
            ViewUtils2.resolveColor(context, separator.colorData)
                ?: context.resources.getColor(ColorResources.separator_color)
        )
    }

    private companion object {
        /**
         * Divisor for the width-shrink step in ImageResizeTarget.
         */
        private const val IMAGE_MAX_HEIGHT_RATIO = 9
    }

}
