/*
 * Binds one ImageTextSnippetDataType14 item onto an inflated layout that shows a main image, left
 * image, title, subtitles, rating, tag, separator, badge and an optional toggle button. setData
 * stores the item in currentData and then runs the private binders in a fixed order; most binders
 * read currentData rather than taking a parameter, so the assignment must come first. Clicks on
 * the content layout, and toggle taps wired through SnippetHelper, both go to the interaction.
 * updateToggleState changes only the toggle's selected state, without a full rebind. Inactive
 * items are drawn with a grey main image and lower alpha.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetItemView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.AnimatorRes
import com.zomato.ui.lib.AttrRes
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.PillViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

class ZImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Type14Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<ImageTextSnippetDataType14>, SnippetItemView {

    /**
     * Holds the last bound item. The click handler and every binder read it, so a click before any
     * setData reports null.
     */
    var currentData: ImageTextSnippetDataType14? = null

    /**
     * Width-to-height ratio passed to loadImageWithAspectRatio for the left image, together with
     * left_image_height.
     */
    private val imageAspectRatio = 2.5f

    private val separator: ZSeparator?
    private val badgeImage: ZRoundedImageView?
    private val primarySubtitle: ZTextView?
    private val secondarySubtitle: ZTextView?
    private val imageContainer: FrameLayout?
    private val mainImage: ZRoundedImageView?
    private val leftImage: ZRoundedImageView?
    private val ratingItem: RatingSnippetItem?
    private val contentLayout: ConstraintLayout?
    private val subtitleView: ZTextView?
    private val bottomLayout: LinearLayout?
    private val titleView: ZTextView?
    private val tagView: ZTag?
    private val horizontalSubtitleView: ZTextView?
    private val verticalSubtitleView: VerticalSubtitleView?
    private val verticalSubtitleContainer: LinearLayout?
    private val buttonContainer: FrameLayout?
    private val actionButton: ZButton?
    private val animationView: ZLottieAnimationView?
    private val subtitleBuilder = SpannableStringBuilder()
    private val maxLines = 2

    init {
        // The layout must be inflated before the lookups below. Every view field is nullable, so
        // each later use goes through ?. and does nothing when an id is absent.
        View.inflate(context, LayoutIds.layout_image_text_snippet_type14, this)
        separator = findViewById(ViewIds.separator)
        badgeImage = findViewById(ViewIds.badge_image)
        primarySubtitle = findViewById(ViewIds.primary_subtitle)
        secondarySubtitle = findViewById(ViewIds.secondary_subtitle)
        imageContainer = findViewById(ViewIds.image_container)
        mainImage = findViewById(ViewIds.main_image)
        leftImage = findViewById(ViewIds.left_image)
        ratingItem = findViewById(ViewIds.rating_item)
        contentLayout =findViewById(ViewIds.content_layout)
        subtitleView = findViewById(ViewIds.subtitle)
        bottomLayout = findViewById(ViewIds.bottom_layout)
        titleView = findViewById(ViewIds.title)
        tagView = findViewById(ViewIds.tag)
        horizontalSubtitleView = findViewById(ViewIds.horizontal_subtitle)
        verticalSubtitleView = findViewById(ViewIds.vertical_subtitle_view)
        verticalSubtitleContainer = findViewById(ViewIds.vertical_subtitle_container)
        buttonContainer = findViewById(ViewIds.button_container)
        actionButton = findViewById(ViewIds.action_button)
        animationView = findViewById(ViewIds.animation_view)
        // Gives the whole snippet press-state feedback from the animator resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorRes.press_state_animator)
        // The listener is attached once here. It reads currentData when the click happens, so it
        // always reflects the latest bind.
        setupItemClick()
    }

    private fun setupItemClick() {
        // Only the content layout is clickable here; the toggle button gets its own wiring in
        // setupToggleButton.
        contentLayout?.setOnClickListener { handleItemClick(it) }
    }

    private fun handleItemClick(view: View) {
        interaction?.onType14ItemClicked(currentData)
    }

    /**
     * Extends ToggleButtonInteraction so that one object can serve item clicks and can also be
     * cast and handed to SnippetHelper.bindButton.
     */
    interface Type14Interaction : ToggleButtonInteraction {
        fun onType14ItemClicked(item: Any?)
    }

    /**
     * A null isInactive counts as active. Both branches set the filter and alpha, so a recycled
     * view that was inactive goes back to full saturation and alpha 1.0.
     */
    private fun updateColorFilter() {
        val data = currentData
        if (data?.isInactive == true) {
            val matrix = ColorMatrix().apply { setSaturation(0f) }
            mainImage?.colorFilter = ColorMatrixColorFilter(matrix)
            ViewUtils2.applyAlpha(contentLayout as? ViewGroup, 0.7f, null,
                horizontalSubtitleView, primarySubtitle, leftImage)
        } else {
            val matrix = ColorMatrix().apply { setSaturation(1f) }
            mainImage?.colorFilter = ColorMatrixColorFilter(matrix)
            ViewUtils2.applyAlpha(contentLayout as? ViewGroup, 1.0f, null,
                horizontalSubtitleView, primarySubtitle, leftImage )
        }
    }

    /**
     * Adds a missing '#', so "FF0000" becomes "#FF0000". Null, empty or unparsable input yields 0,
     * which is fully transparent as ARGB; the parse exception is logged first.
     */
    private fun parseColor(color : String?) = if(!color.isNullOrEmpty()) try {
        Color.parseColor(if(color.startsWith("#")) color else "#$color")
    } catch(e : IllegalArgumentException) {
        ExceptionLoggerProvider.getAnalyticsProvider()?.logException(e)
        0
    } else 0

    private fun setTextSubtitles(list : List<TextData>, isMuli : Boolean, isFirstLineBigger: Boolean) {
        // In multi-line mode the first two items go to the first line and the items from index 2 on to the second line
        val (firstList, secondList) = if (!isMuli) {
            list.takeIf { it.isNotEmpty() } to null
        } else if (isFirstLineBigger || list.size < 3) {
            null to list
        } else {
            list.subList(0, 2) to list.subList(2, list.size)
        }

        // Each line is hidden when its list is null or empty, so text from a previous bind never
        // stays visible.
        firstList?.takeIf { it.isNotEmpty() }
            ?.let {
            primarySubtitle?.visibility = VISIBLE
            primarySubtitle?.text = PillViewUtils.joinTextData(context, it, separator = " ")
         } ?: run {
               primarySubtitle?.visibility = GONE
          }

        secondList?.takeIf { it.isNotEmpty() }
            ?.let {
                secondarySubtitle?.visibility = VISIBLE
                secondarySubtitle?.text = PillViewUtils.joinTextData(context, it, separator = " ")
            } ?: run {
                secondarySubtitle?.visibility = GONE
            }
    }

    private fun setLeftImage() {
        leftImage?.let { ViewUtils2.loadImage(it, currentData?.leftImageData) }
    }

    private fun setRatingData() {
        // Ratings are bound only when the item also implements ResCardSnippetItem and has non-null
        // ratings; otherwise ratingItem is not touched.
        val ratings = (currentData as? ResCardSnippetItem)?.ratingSnippets
        ratings?.let { ratingItem?.setRatings(it, RATING_DIMEN_TYPES.HERO.value) }
    }

    private fun setImageData() {
        mainImage?.let { ViewUtils2.loadImage(it, currentData?.imageData) }
        mainImage?.let { PillViewUtils.loadImageWithSize(it, currentData?.imageData, DimenRes.main_image_size, DimenRes.main_image_size) }
        val bgColor = currentData?.imageData?.bgColor
        // A non-null bgColor gives the image base padding and the container a rounded coloured
        // background. An empty bgColor still takes this branch and parses to 0. Without bgColor,
        // the padding is mini and the background is cleared.
        if (bgColor != null) {
            mainImage?.let { ViewUtils2.setPadding(it, DimenRes.spacing_base,DimenRes.spacing_base,DimenRes.spacing_base,DimenRes.spacing_base) }
            imageContainer?.let { ViewUtils2.setBackgroundColorWithRadius(it, parseColor(currentData?.imageData?.bgColor), ViewUtils2.getDimenPx(context, DimenRes.corner_radius_base)) }
        } else {
            mainImage?.let {
                ViewUtils2.setPadding(it, DimenRes.spacing_mini, DimenRes.spacing_mini, DimenRes.spacing_mini, DimenRes.spacing_mini) }
            imageContainer?.background=null
        }

       // Only RECTANGLE gets square corners. Any other type, including a null imageData, gets
       // corner_radius_base.
       if ( currentData?.imageData?.imageType == ImageType.RECTANGLE) {
           mainImage?.setCornerRadius(0f)
       } else {
           mainImage?.setCornerRadius(AtomicLibInit.getDimension(DimenRes.corner_radius_base))
       }

    }

    private fun setTitleData() {
        titleView?.let {
            ViewUtils2.bindText(it, TextData2.buildTextData(text = currentData?.title,style = 44))
        }
    }

    private fun setLeftImageLayout() {
        ViewUtils2.loadImageWithAspectRatio(leftImage, currentData?.leftImageData,imageAspectRatio,DimenRes.left_image_height)
        ViewUtils2.setImageMargin(leftImage, marginEnd = DimenRes.spacing_base)
        // A negative start margin shifts the image container instead of the left image
        var containerMarginStart = 0
        var leftImageMarginStart = 0
        // A negative marginStart moves the container right instead. For example, if toPixels
        // returns -24, the container start margin becomes 24 and the left image gets 0; a result
        // of 24 goes to the left image, and the container gets 0.
        if (currentData?.leftImageData?.marginStart != null) {
            val marginValue = currentData?.leftImageData?.marginStart?.let { ViewUtils2.toPixels(it) } ?: 0
            if (marginValue < 0) containerMarginStart = marginValue * -1 else leftImageMarginStart = marginValue
        }

        ViewUtils2.setMargins(leftImage, leftImageMarginStart)
        ViewUtils2.loadImage(leftImage, currentData?.leftImageData)
        // The container change runs in a posted runnable, after the current message. Only the
        // start margin is replaced; top, end and bottom are kept, and the params are reassigned so
        // the new margins take effect.
        imageContainer?.post {
            val layoutParams = imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                it.setMargins(containerMarginStart, it.topMargin, it.marginEnd, it.bottomMargin)
                imageContainer?.layoutParams = layoutParams
            }
        }
    }

    private fun setVerticalSubtitlesData() {
        // subtitleBuilder is reused across binds, so it is cleared first; otherwise horizontal
        // subtitles would pile up onto the previous text.
        subtitleBuilder.clear()
        (currentData as? VerticalSubtitlesProvider)?.verticalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let { subtitles ->
                if (!ListUtils2.isNullOrEmpty(currentData?.verticalSubtitles)) {
                    verticalSubtitleContainer?.context?.let { context ->
                        horizontalSubtitleView?.visibility = GONE
                        verticalSubtitleContainer?.visibility = VISIBLE
                        verticalSubtitleView?.visibility = VISIBLE
                        // Items with a null count get 1000 before binding. This writes into the
                        // data objects themselves, so the value stays on currentData after the
                        // bind.
                        subtitles.forEach { subtitle ->
                            subtitle.items?.forEach { item ->
                                item.count = item.count ?: 1000
                            }
                        }
                        PillViewUtils.bindVerticalSubtitles(
                            context = context,
                            verticalSubtitles = subtitles,
                            pillContainer = verticalSubtitleContainer,
                            textStyle = 21,
                            textColorId = AttrRes.vertical_subtitle_text_color,
                            textDimenId = DimenRes.vertical_subtitle_text_size,
                            maxWidthDimenId = DimenRes.vertical_subtitle_spacing,
                            dotView = verticalSubtitleView,
                            dotSizeDimenId = DimenRes.vertical_subtitle_spacing,
                            dotMarginDimenId = DimenRes.vertical_subtitle_dot_margin
                        )
                        Unit
                    }
                } else {
                    horizontalSubtitleView?.context?.let { context ->
                        horizontalSubtitleView.visibility = VISIBLE
                        verticalSubtitleContainer?.visibility = GONE
                        verticalSubtitleView?.visibility = GONE
                        // Horizontal subtitles are appended into the shared builder, sized from
                        // the text dimension for style 21, and the builder is then set as the
                        // view's text.
                        PillViewUtils.bindHorizontalSubtitles(
                            subtitleBuilder,
                            context,
                            subtitles,
                            resources.getDimension(ZTextView.getDimenResForStyle(21))
                        )
                        horizontalSubtitleView.text = subtitleBuilder
                    }
                }
            } ?: run {
            // With no provider or an empty list, all three subtitle views are hidden.
            horizontalSubtitleView?.visibility = GONE
            verticalSubtitleContainer?.visibility = GONE
            verticalSubtitleView?.visibility = GONE
        }
    }

    private fun updateMediaMargin() {
        // With no main image URL, the bottom layout gets spacing_extra; otherwise it gets
        // spacing_base.
        if (currentData?.imageData?.url.isNullOrEmpty()) {
            ViewUtils2.setImageMargin(bottomLayout,DimenRes.spacing_extra)
        } else {
            ViewUtils2.setImageMargin(bottomLayout, DimenRes.spacing_base)
        }
    }

    private fun setupToggleButton() {
        // The container is shown with a gradient only when a toggle button is present. If
        // interaction is null, the cast passes null to bindButton.
        if (currentData?.rightToggleButton != null) {
            buttonContainer?.visibility = VISIBLE
            ViewUtils2.setBackgroundGradient(
                buttonContainer,
                ContextCompat.getColor(context, ColorResources.toggle_gradient_start),
                ContextCompat.getColor(context, ColorResources.toggle_gradient_end),
                resources.getDimensionPixelOffset(DimenRes.toggle_container_radius)
            )
            SnippetHelper.bindButton(
                actionButton, currentData?.rightToggleButton,(interaction as? ToggleButtonInteraction),
                animationView = animationView
            )
        } else {
            buttonContainer?.visibility = GONE
        }
    }

    /**
     * Writes the selection into the data object, so a later setData with the same item shows the
     * same state. A null toggleType is passed as an empty string.
     */
    fun updateToggleState ( payload: ToggleButtonPayload) {
        currentData?.rightToggleButton?.setSelected(payload.isSelected)
        SnippetHelper.updateButtonState(actionButton,
            payload.isSelected, currentData?.rightToggleButton?.toggleType ?: "")
    }

    /**
     * Hides both subtitle lines when the item does not provide horizontal subtitles or the list is
     * empty.
     */
    private fun setHorizontalSubtitlesData(type: ImageTextSnippetDataType14) {
        (type as? HorizontalSubtitlesProvider)?.horizontalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                setTextSubtitles(list, type.isHorizontalSubtitlesInMultiLine, type.isFirstHorizontalSubtitleMultiline)
            } ?: run {
            primarySubtitle?.visibility = GONE
            secondarySubtitle?.visibility = GONE
        }
    }
    private fun setSubtitleData(data: ImageTextSnippetDataType14) {
        ViewUtils2.bindText(subtitleView,
            TextData2.buildTextData(text = data.subtitle,style = 22)
        )
    }

    private fun setTagData(data: ImageTextSnippetDataType14?) {
        // The tag is shown only when its text has at least one character; a null tag or null text
        // counts as length 0.
        if ((data?.tag?.textData?.text?.length ?: 0) > 0) {
            tagView?.visibility = VISIBLE
            tagView?.setZTagDataWithVisibility(ZTagData.create(data?.tag, defaultColorRes = ColorResources.tag_color))
        } else {
            tagView?.visibility = GONE
        }
    }

    /**
     * A null item is stored, but none of the binders run, so the views keep what the previous bind
     * showed. Within a bind, horizontal subtitles run before vertical ones, and the colour filter
     * runs after the image binders.
     */
    override fun setData(type: ImageTextSnippetDataType14?) {
        currentData = type
        type?.let { data ->
            setTitleData()
            setSubtitleData(data)
            setRatingData()
            setTagData(data)
            setImageData()
            setLeftImage()
            setHorizontalSubtitlesData(data)
            setVerticalSubtitlesData()
            setLeftImageLayout()
            ViewUtils2.bindSeparator(separator, data.bottomSeparator)
            updateMediaMargin()
            updateColorFilter()
            setupToggleButton()
            ViewUtils2.loadImage(badgeImage,data.bottomImageData)
        }
    }
}
