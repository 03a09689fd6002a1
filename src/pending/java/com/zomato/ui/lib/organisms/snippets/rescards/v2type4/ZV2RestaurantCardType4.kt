/*
 * A restaurant card view that inflates a fixed layout, binds one V2RestaurantCardDataType4 to its
 * subviews and forwards taps to an optional Interaction listener. setData stores the data in
 * cardData and then runs the setup steps in a fixed order: image, right block, texts and button,
 * bottom items, tag, trailing blocks. Each step reads cardData, so cardData has to be stored
 * first. The subviews are looked up once in init and reused on every rebind, so most steps set
 * visibility and click listeners for both the present and the absent case. Every click handler
 * first reports to the tracking helper from ExceptionLoggerProvider, when one exists, and then
 * calls the matching Interaction method.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.applyIconData
import com.zomato.ui.atomiclib.utils.applyLayoutConfigMargin
import com.zomato.ui.atomiclib.utils.applyLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimensionFloat
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDimensions
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewCornerRadius
import com.zomato.ui.lib.AnimatorRes
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.atom.ZTrailingBlock
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.getTextWithIcon
import com.zomato.ui.lib.utils.setImageWithBorder
import java.util.ArrayList
import kotlin.math.min

class ZV2RestaurantCardType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(
    ctx,
    attrs,
    defStyle,
), DataConsumer<V2RestaurantCardDataType4> {
    private val backgroundLayout: LinearLayout
    private val ctaButton: ZButton
    private val imagesLayout: LinearLayout
    private val mainImage: ZRoundedImageView
    private val rightBlockLayout: LinearLayout
    private val subtitleText: ZTextView
    private val subtitle2View: ZImageWithTextView
    private val titleText: ZTextView
    private val titleIcon: ZIconFontTextView
    private val rightBlockTitle: ZTextView
    private val rightBlockSubtitle: ZTextView
    private val rightBlockHeader: ZTextView
    private val rightBlockBackground: LinearLayout
    private val leftTrailingBlock: ZTrailingBlock
    private val rightTrailingBlock: ZTrailingBlock
    private val tagView: ZImageTagView

    private val scrollView: HorizontalScrollView
    /**
     * Caps the number of bottom images at five. The tail button added after them does not count
     * toward this limit.
     */
    private val maxItems = 5
    private var backgroundImage: ZRoundedImageView? = null
    private var cardData: V2RestaurantCardDataType4? = null
    /**
     * Holds the first visible trailing block and is overwritten on each bind that has a
     * trailingBlocks list.
     */
    private var primaryTrailingBlockData: ZTrailingBlockData? = null

    /**
     * The layout has to be inflated into this view before any findViewById call; otherwise every
     * lookup would return null and the non-null fields would fail.
     */
    init {
        View.inflate(context, LayoutIds.layout_v2_restaurant_card_type4, this)
        backgroundLayout = findViewById(ViewIds.right_block_bottom_container)
        ctaButton = findViewById(ViewIds.cta_button)
        imagesLayout = findViewById(ViewIds.bottom_items_container)
        mainImage = findViewById(ViewIds.main_image)
        rightBlockLayout = findViewById(ViewIds.right_block)
        subtitleText = findViewById(ViewIds.subtitle)
        subtitle2View = findViewById(ViewIds.subtitle2)
        titleText = findViewById(ViewIds.title)
        titleIcon = findViewById(ViewIds.right_block_title_icon)
        rightBlockTitle = findViewById(ViewIds.right_block_bottom_title)
        rightBlockSubtitle = findViewById(ViewIds.right_block_bottom_subtitle)
        rightBlockHeader = findViewById(ViewIds.right_block_top_title)
        rightBlockBackground = findViewById(ViewIds.right_block_top_container)
        leftTrailingBlock = findViewById(ViewIds.trailing_block_first)
        rightTrailingBlock = findViewById(ViewIds.trailing_block_second)
        tagView = findViewById(ViewIds.tag_view)
        scrollView = findViewById(ViewIds.subtitle2_scroll)
        backgroundImage = findViewById(ViewIds.top_image)
        // Rounds the image inside each trailing block once here, rather than on every bind.
        rightTrailingBlock.findViewById<View>(ViewIds.trailing_block_image)
            .setViewCornerRadius(AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_small))
        leftTrailingBlock.findViewById<View>(ViewIds.trailing_block_image)
            .setViewCornerRadius(AtomicLibInit.getDimensionPixelSize(DimenRes.spacing_small))

        // Passes the current cardData, which is null if setData has not run or was given null.
        setOnClickListener {
            interaction?.onCardClick(cardData)
        }
    }

    /**
     * Rebuilds the bottom strip from scratch on every bind, so views from an earlier card never
     * remain. The item count is the smaller of the list size and maxItems, and a null list gives
     * zero. For example, seven items give min(7, 5) = 5, so only the first five are shown.
     */
    private fun addBottomItems() {
        imagesLayout.removeAllViews()
        val size = min(
            cardData?.bottomContainer?.items?.size ?: 0,
            maxItems,
        )
        cardData?.bottomContainer?.items?.subList(0, size)?.forEach {
            val imageView =
                ZRoundedImageView(context).apply {
                    // The height is fixed and the width scales by the item's aspect ratio. With a
                    // bottom_image_height of 40px and a ratio of 1.5, the width is 60px. A null
                    // item or a null ratio falls back to 1, giving a square.
                    val width =
                        (
                            context.getDimensionFloat(DimenRes.bottom_image_height) *
                                (it?.aspectRatio ?: 1f)
                        ).toInt()
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            width,
                            context.getDimensionFloat(DimenRes.bottom_image_height).toInt(),
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    this.layoutParams = layoutParams
                    val paddingSize = DimenRes.bottom_image_spacing
                    this.setPaddingDimens(paddingSize, paddingSize, DimenRes.spacing_small, paddingSize)
                }
            imageView.setImageData(it, 1f)
            imagesLayout.addView(imageView)
            // All images share the container's single clickAction. When it is null, no listener is
            // attached.
            cardData?.bottomContainer?.clickAction?.let { action ->
                imageView.setOnClickListener { onItemClicked(action, it) }
            }
        }
        // The tail button is added after the images, so it is always the last child of the strip.
        cardData?.bottomContainer?.tailButton?.let {
            val tailButton =
                ZButton(context)
                    .apply {
                        setButtonType(2)
                        // Writes the grey default back into the card's own ButtonData, so later
                        // binds of the same data already carry the color.
                        if (it.color == null) {
                            it.color = ColorData("grey", "600")
                        }
                        setButtonData(it)
                    }
            imagesLayout.addView(tailButton)
            cardData?.bottomContainer?.clickAction?.let { action ->
                tailButton.setOnClickListener { onBottomButtonClicked(action, it) }
            }
        }
        // The strip is hidden only when there are no images and no tail button.
        if (imagesLayout.childCount > 0) {
            imagesLayout.visibility = VISIBLE
        } else {
            imagesLayout.visibility = GONE
        }
    }

    /**
     * Tracks the whole bottomContainer, not the tapped item, and reports through onItemClick.
     */
    private fun onItemClicked(
        clickAction: ActionItemData,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(cardData?.bottomContainer)
        interaction?.onItemClick(clickAction)
    }

    /**
     * Behaves exactly like onItemClicked: it tracks the bottomContainer and calls onItemClick, not
     * onBottomButtonClick.
     */
    private fun onBottomButtonClicked(
        clickAction: ActionItemData,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(cardData?.bottomContainer)
        interaction?.onItemClick(clickAction)
    }

    /**
     * The top image is shown only when its url is non-empty. Its size is derived from the 4.87
     * value together with a maximum height.
     */
    private fun setUpImage() {
        if (cardData?.topImage?.url.isNullOrEmpty()) {
            backgroundImage?.setVisibility(GONE)
        } else {
            backgroundImage?.setVisibility(VISIBLE)
            backgroundImage?.setImageDimensions(cardData?.topImage, 4.87f, DimenRes.top_image_max_height)
            backgroundImage?.loadImage(cardData?.topImage)
        }

        // The border radius is half the main image's layout height, so a square image is drawn as
        // a circle. This relies on the height already set in the layout.
        cardData?.image?.let {
            setImageWithBorder(
                it,
                mainImage,
                context.getDimensionFloat(DimenRes.main_image_size),
                context.getDimensionFloat(DimenRes.main_image_size),
                mainImage.layoutParams.height / 2f,
                context.getDimensionFloat(DimenRes.spacing_mini),
            )
        }
        // Runs even when image is null, so the main image is updated on every bind.
        mainImage.setImageData(cardData?.image)
    }

    /**
     * The prefix icon size is written into the tag data before binding, which changes the card's
     * data object.
     */
    private fun setUpTag() {
        cardData?.tagData?.tagText?.prefixIcon?.let {
            it.size = context.getDimensionFloat(DimenRes.tag_icon_size).toInt()
        }
        tagView.setData(cardData?.tagData)
        tagView.setContentPadding(
            resources.getDimensionPixelOffset(DimenRes.tag_padding_horizontal),
            resources.getDimensionPixelOffset(DimenRes.tag_padding_vertical),
            resources.getDimensionPixelOffset(DimenRes.tag_padding_horizontal),
            resources.getDimensionPixelOffset(DimenRes.tag_padding_vertical),
        )
    }

    /**
     * The title allows up to four lines. A titleLayoutConfig from the data replaces the default
     * margin and padding completely.
     */
    private fun setUpTextsAndButton() {
        titleText.applyTextData(
            ZTextData.create(
                textData = cardData?.title,
                textSizeType = 58,
                textColorAttr = DefaultStyles.title_text_color,
                maxLines = 4,
            ),
        )

        cardData?.titleLayoutConfig?.let { layoutConfigData ->
            titleText.applyLayoutConfigPadding(layoutConfigData)
            titleText.applyLayoutConfigMargin(layoutConfigData)
        } ?: run {
            titleText.setMarginDimens(
                DimenRes.spacing_mini,
                DimenRes.spacing_mini,
                DimenRes.spacing_small,
                DimenRes.spacing_mini,
            )
            titleText.setPaddingDimens(
                DimenRes.spacing_base,
                DimenRes.spacing_mini,
                DimenRes.spacing_base,
                DimenRes.spacing_mini,
            )
        }
        subtitleText.applyTextData(
            ZTextData.create(
                textData = cardData?.subtitle1,
                textColorId = ColorResources.subtitle_color,
                textSizeType = 22,
            ),
        )
        // The scroll view and the view it wraps are shown and hidden together, so an empty scroll
        // container never takes up space.
        val subtitle2Data = cardData?.subtitle2
        if (cardData != null && subtitle2Data != null) {
            scrollView.setVisibility(VISIBLE)
            subtitle2View.setVisibility(VISIBLE)
            subtitle2View.setTextAndImage(
                ZTextData.create(
                    textData = subtitle2Data,
                    textColorId = ColorResources.secondary_text_color,
                    textSizeType = 11,
                ),
                subtitle2Data.prefixImage,
            )
        } else {
            subtitle2View.setVisibility(GONE)
            scrollView.setVisibility(GONE)
        }
        // The CTA is shown only when the button has non-empty text; otherwise it is set GONE. A
        // suffix icon code chooses a hand-built text-with-icon rendering, and all other buttons go
        // through applyButtonData.
        cardData?.button?.takeIf { !it.text.isNullOrEmpty() }?.let { button ->
            if (!button.suffixIcon?.code.isNullOrEmpty()) {
                ctaButton.setVisibility(VISIBLE)
                // The button color comes from the data, or from the secondary text color when the
                // data has none. The icon color has its own fallback to the theme's button icon
                // color.
                val color =
                    context.getColorFromData(button.color)
                        ?: ContextCompat.getColor(context, ColorResources.secondary_text_color)
                ctaButton.setButtonColor(color)
                ctaButton.text =
                    context.getTextWithIcon(
                        false,
                        button.suffixIcon?.code ?: "",
                        MarkdownParser.parse(button.text ?: ""),
                        context.getDimensionFloat(DimenRes.button_text_size),
                        color,
                        true,
                        context.getColorFromData(button.suffixIcon?.color)
                            ?: ThemeColors.getThemeColor(context, DefaultStyles.button_icon_color),
                    )
            } else {
                // Defaults the color to grey 500 inside the data object itself before applying it.
                button.color = button.color
                    ?: ColorData(
                        "grey",
                        "500",
                    )
                ctaButton.applyButtonData(button)
            }
            // The CTA is clickable only when it has a clickAction, and tapping it then goes to
            // onTextButtonClicked.
            button.clickAction?.let { clickAction ->
                ctaButton.setClickable(true)
                ctaButton.setOnClickListener {
                    onTextButtonClicked(
                        button,
                        clickAction,
                        it,
                    )
                }
            } ?: ctaButton.setClickable(false)
        } ?: ctaButton.setVisibility(GONE)
    }

    /**
     * Tracks the button data and reports through onBottomButtonClick. The bottom strip, in
     * contrast, reports through onItemClick.
     */
    private fun onTextButtonClicked(
        buttonData: ButtonData,
        clickAction: ActionItemData,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(buttonData)
        interaction?.onBottomButtonClick(clickAction)
    }

    /**
     * Only blocks whose isVisible is exactly true are kept, so null counts as hidden. At most the
     * first two visible blocks are shown. For example, [hidden, A, B, C] puts A on the left and B
     * on the right, and C is dropped.
     */
    private fun setUpTrailingBlocks() {
        cardData?.trailingBlocks?.let { blocks ->
            val visibleBlocks =
                ArrayList<ZTrailingBlockData>().apply {
                    blocks.forEach { if (it.isVisible == true) add(it) }
                }

            val firstBlock = visibleBlocks.getSafely(0)
            val secondBlock = visibleBlocks.getSafely(1)
            leftTrailingBlock.setVisibility(if (firstBlock != null) VISIBLE else GONE)
            rightTrailingBlock.setVisibility(if (secondBlock != null) VISIBLE else GONE)
            primaryTrailingBlockData = firstBlock
            leftTrailingBlock.setData(firstBlock)
            setUpTrailingBlockClicks(leftTrailingBlock, firstBlock)
            rightTrailingBlock.setData(secondBlock)
            setUpTrailingBlockClicks(rightTrailingBlock, secondBlock)
            // A missing block or a null title counts as length zero.
            val rightTitleLength =
                secondBlock?.title?.text?.length ?: 0
            val leftTitleLength =
                firstBlock?.title?.text?.length ?: 0
            // The block with the shorter title takes the width of the other one
            if (rightTitleLength > leftTitleLength) {
                // When the right title is longer, the left block copies the right block's width in
                // a posted task that runs later on the UI thread, and its image gets the same
                // width. For example, left "4.2" (3) against right "Delivery" (8) takes this
                // branch.
                rightTrailingBlock.post {
                    leftTrailingBlock.layoutParams =
                        leftTrailingBlock.layoutParams.apply {
                            width = rightTrailingBlock.layoutParams.width
                        }
                    leftTrailingBlock.findViewById<ZRoundedImageView>(ViewIds.trailing_block_image)
                        .layoutParams
                        .width = rightTrailingBlock.layoutParams.width
                }
            } else {
                // When the lengths are equal or the left title is longer, the right block copies
                // the left block's width immediately.
                rightTrailingBlock.layoutParams =
                    rightTrailingBlock.layoutParams.apply {
                        width = leftTrailingBlock.layoutParams.width
                    }
            }
        } ?: run {
            // Runs only when trailingBlocks is null. An empty list still goes through the branch
            // above, where both slots end up GONE.
            leftTrailingBlock.setVisibility(GONE)
            rightTrailingBlock.setVisibility(GONE)
        }
    }

    /**
     * Attaches the same handler data to both the block container and its image, and only when the
     * block has a clickAction. Otherwise it clears both listeners and makes both views
     * non-clickable, so a rebound card keeps no stale handler.
     */
    private fun setUpTrailingBlockClicks(
        trailingBlockLayout: View?,
        trailingBlockData: ZTrailingBlockData?,
    ) {
        trailingBlockData.takeIf { it != null && it.clickAction != null }?.let { blockData ->
            trailingBlockLayout?.findViewById<FrameLayout>(ViewIds.trailing_block_container)?.setOnClickListener {
                onTrailingBlockClicked(
                    blockData,
                    it,
                )
            }
            trailingBlockLayout
                ?.findViewById<ZRoundedImageView>(ViewIds.trailing_block_image)
                ?.setOnClickListener {
                    onTrailingIconClicked(
                        blockData,
                        it,
                    )
                }
        } ?: run {
            trailingBlockLayout?.findViewById<FrameLayout>(ViewIds.trailing_block_container)?.apply {
                setOnClickListener(null)
                isClickable = false
            }
            trailingBlockLayout?.findViewById<ZRoundedImageView>(ViewIds.trailing_block_image)?.apply {
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    /**
     * The !! depends on setUpTrailingBlockClicks, which installs this listener only for blocks
     * with a non-null clickAction.
     */
    private fun onTrailingBlockClicked(
        trailingBlock: ZTrailingBlockData?,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(trailingBlock)
        interaction?.onTrailingBlockClick(trailingBlock?.clickAction!!)
    }

    /**
     * Same as onTrailingBlockClicked: a tap on the image reports the same block through the same
     * callback.
     */
    private fun onTrailingIconClicked(
        trailingBlock: ZTrailingBlockData?,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(trailingBlock)
        interaction?.onTrailingBlockClick(trailingBlock?.clickAction!!)
    }

    /**
     * Hides the whole right block when data or its rightBlock is null. Otherwise it styles a top
     * container and a bottom container that share a corner radius and a border width.
     */
    private fun setUpRightBlock(data: V2RestaurantCardDataType4?) {
        if (data?.rightBlock == null) {
            rightBlockLayout.setVisibility(GONE)
            return
        }
        // The top background comes from the data, or from the right block color resource when it
        // has none. When no border color is given, it is also used as the border color, so the
        // border matches the fill.
        val secondaryColor =
            context.getColorFromData(data.rightBlock.topContainer?.bgColor)
                ?: ContextCompat.getColor(context, ColorResources.right_block_color)
        rightBlockLayout.setVisibility(VISIBLE)
        // Only the first four radius entries are set here, and the bottom container below sets
        // only the last four, so the two halves are rounded on opposite corners.
        rightBlockBackground.setRoundedBackground(
            secondaryColor,
            floatArrayOf(
                context.getDimensionFloat(DimenRes.corner_radius),
                context.getDimensionFloat(DimenRes.corner_radius),
                context.getDimensionFloat(DimenRes.corner_radius),
                context.getDimensionFloat(DimenRes.corner_radius),
                0f,
                0f,
                0f,
                0f,
            ),
            context.getColorFromData(
                data.rightBlock.topContainer?.borderColor,
            ) ?: secondaryColor,
            context.getDimensionFloat(DimenRes.border_width),
        )
        rightBlockHeader.applyTextData(
            ZTextData.create(
                textData = data.rightBlock.topContainer?.titleData,
                textSizeType = 35,
                textColorId = ColorResources.right_block_color,
            ),
        )
        // Clears any end drawable from an earlier bind; the title's suffix icon is drawn by the
        // separate titleIcon view.
        rightBlockHeader.setTextDrawableEnd(null)
        titleIcon.applyIconData(data.rightBlock.topContainer?.titleData?.suffixIcon)
        backgroundLayout.setBackgroundColor(
            context.getColorFromData(data.rightBlock.bottomContainer?.bgColor)
                ?: ContextCompat.getColor(context, ColorResources.right_block_color),
        )
        rightBlockTitle.applyTextData(
            ZTextData.create(
                textData = data.rightBlock.bottomContainer?.titleData,
                textSizeType = 22,
                textColorId = ColorResources.subtitle_color,
            ),
        )
        rightBlockSubtitle.applyTextData(
            ZTextData.create(
                textData = data.rightBlock.bottomContainer?.subtitleData,
                textSizeType = 21,
                textColorId = ColorResources.secondary_text_color,
            ),
        )
        val cornerRadius = context.getDimensionFloat(DimenRes.corner_radius)
        backgroundLayout.setRoundedBackground(
            context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY),
            floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
            ),
            ContextCompat.getColor(context, ColorResources.border_color),
            context.getDimensionFloat(DimenRes.border_width),
        )
        // The right block becomes clickable only when it has a clickAction. Otherwise its listener
        // is removed so that no earlier card's action can fire.
        data.rightBlock.clickAction?.let { clickAction ->
            rightBlockLayout.setOnClickListener { onRightBlockClicked(data, clickAction, it) }
        } ?: run {
            rightBlockLayout.setOnClickListener(null)
            rightBlockLayout.isClickable = false
        }
    }

    /**
     * Tracks the right block data and reports only its clickAction to the listener.
     */
    private fun onRightBlockClicked(
        data: V2RestaurantCardDataType4,
        clickAction: ActionItemData,
        view: View,
    ) {
        ExceptionLoggerProvider.getProvider()?.getTrackingHelper()?.trackClick(data.rightBlock)
        interaction?.onRightBlockClick(clickAction)
    }

    /**
     * cardData must be assigned before the setup calls, because each of them reads the field
     * rather than the argument, except setUpRightBlock. Content descriptions for the card and the
     * right block come from the data and are cleared when it is null.
     */
    override fun setData(data: V2RestaurantCardDataType4?) {
        cardData = data
        setUpImage()
        setUpRightBlock(data)
        setUpTextsAndButton()
        addBottomItems()
        setUpTag()
        setUpTrailingBlocks()
        contentDescription = cardData?.contentDescription?.textToRead
        rightBlockLayout.contentDescription =
            cardData?.rightBlock?.contentDescription?.textToRead
        // The press animation is attached only when the card data has a clickAction, and it is
        // removed when a card without one is bound.
        if (data?.clickAction != null) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorRes.card_press_animator)
        } else {
            stateListAnimator = null
        }
    }

    companion object {}

    /**
     * Taps inside the card deliver only the relevant ActionItemData. The whole-card tap delivers
     * the full card data, which may be null.
     */
    interface Interaction {
        fun onItemClick(data: ActionItemData)

        fun onTrailingBlockClick(data: ActionItemData)

        fun onCardClick(card: V2RestaurantCardDataType4?)

        fun onBottomButtonClick(data: ActionItemData)

        fun onRightBlockClick(data: ActionItemData)
    }
}
