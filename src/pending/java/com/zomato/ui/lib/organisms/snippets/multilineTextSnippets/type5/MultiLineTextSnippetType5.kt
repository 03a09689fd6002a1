/*
 * Renders a card that stacks rows of icon, title and subtitle into one vertical container, along
 * with optional per-row separators and an optional bottom bar of up to three buttons. setData
 * empties the container and rebuilds every child on each call. It resolves the card stroke color
 * first, because the stroke separator and the bottom bar read that color later. Row padding comes
 * from the between-item spacing and the page side padding, and the first and last rows then get
 * edge padding. Button taps go to the analytics provider when one exists and then to the optional
 * ButtonInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.bindSnippetData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.getDimensionPixelSizeOrNull
import com.zomato.ui.atomiclib.utils.getTextSizeDimen
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setButtonTextWithIcons
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginFromConfig
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTextDataToView
import com.zomato.ui.atomiclib.utils.updatePaddingValues
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineItemData

/**
 * Card view that consumes MultilineTextSnippetDataType5. When interaction is null, button taps
 * reach only analytics tracking.
 */
class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ButtonInteraction? = null
) : MaterialCardView(context, attrs, defStyleAttr), DataConsumer<MultilineTextSnippetDataType5> {

    /**
     * Vertical container that receives every row, separator and bottom bar; setData empties it
     * before rebuilding.
     */
    private val itemsContainer: LinearLayout
    /**
     * Page side padding in pixels. It is used for the left and right padding of rows, for the edge
     * padding of the first and last rows, and in the title truncation call.
     */
    private val itemPadding: Int

    /**
     * Last non-null data passed to setData; a null call leaves this and the views unchanged.
     */
    var currentData: MultilineTextSnippetDataType5? = null

    init {
        itemPadding = getDimenPixelOffset(context, R.dimen.sushi_spacing_page_side)
        inflate(context, R.layout.layout_multiline_text_type_5, this)

        itemsContainer = findViewById(R.id.items_container)

        // Turning off clipping lets children draw outside their own bounds and outside the card's
        // padding.
        clipChildren = false
        clipToPadding = false

        // These radius and elevation values are only defaults; setData overwrites both on every
        // bind.
        radius = getDimenPixelOffset(context, R.dimen.corner_radius_round).toFloat()
        cardElevation = getDimenPixelOffset(context, R.dimen.elevation_mid).toFloat()
    }

    /**
     * Builds the bottom bar from the container data. It reads the card's strokeColor, so it must
     * run after setData has assigned that color, which setData does before calling it.
     */
    private fun createBottomButtons(data: MultilineBottomButtonsContainer): View {
        val inflater = LayoutInflater.from(context)

        val bottomButtonsView = inflater.inflate(R.layout.multiline_type4_bottom_buttons_view, itemsContainer, false)

        val separator = bottomButtonsView.findViewById<ZSeparator>(R.id.separator)
        val leftButton = bottomButtonsView.findViewById<ZButton>(R.id.left_button)
        val rightButton = bottomButtonsView.findViewById<ZButton>(R.id.right_button)
        val rightButton2ndSeparator = bottomButtonsView.findViewById<View>(R.id.right_button_upper_separator)
        val middleButton = bottomButtonsView.findViewById<ZButton>(R.id.middle_button)
        val middleButtonSeparatorLeft = bottomButtonsView.findViewById<View>(R.id.middle_button_separator_left)
        val middleButtonSeparatorRight = bottomButtonsView.findViewById<View>(R.id.middle_button_separator_right)

        // Replaces the params created from itemsContainer during inflation with full width and
        // content height.
        bottomButtonsView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // A null or unresolvable bgColor falls back to white.
        bottomButtonsView.setBackgroundColor(
            getColorFromData(bottomButtonsView.context, data.bgColor)
                ?: ContextCompat.getColor(bottomButtonsView.context, R.color.ui_color_white)
        )

        rightButton2ndSeparator.setBackgroundColor(strokeColor)

        separator.setSeparatorConfig(data.topSeparator)

        bindButton(leftButton, data.button1)
        bindButton(rightButton, data.button2)

        // The right button's upper separator follows the right button, which bindButton has just
        // shown or hidden.
        rightButton2ndSeparator.visibility = rightButton.visibility

        bindButton(middleButton, data.button3)
        middleButtonSeparatorLeft.setBackgroundColor(ContextCompat.getColor(bottomButtonsView.context, R.color.sushi_grey_100))
        middleButtonSeparatorRight.setBackgroundColor(ContextCompat.getColor(bottomButtonsView.context, R.color.sushi_grey_100))
        // The left middle separator follows the right button, and the right one follows the middle
        // button. For example, with only left and middle buttons, the left separator is gone and
        // the right one is visible.
        middleButtonSeparatorLeft.visibility = rightButton.visibility
        middleButtonSeparatorRight.visibility = middleButton.visibility

        // Whenever the left middle separator shows, the right button's upper separator is hidden,
        // so the two are never visible together.
        if (middleButtonSeparatorLeft.visibility == View.VISIBLE) {
            rightButton2ndSeparator.visibility = View.GONE
        }

        return bottomButtonsView
    }

    /**
     * Inflates one row and fills its icon, title and subtitle, hiding each part whose data is
     * null.
     */
    private fun createItemView(data: MultilineItemData, betweenItemSpacing: Int?): View {
        // Half the spacing goes above each row and half below, so two neighbours are separated by
        // the full value. With 16, each side gets 8; an odd 15 gives 7 and 7, a total of 14.
        val spacing = if (betweenItemSpacing != null) {
            betweenItemSpacing / 2
        } else {
            getDimenPixelOffset(context, R.dimen.sushi_spacing_base)
        }

        // The card is passed only so the inflated root gets layout params; the row is not attached
        // here.
        val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_multiline_text_type_5, this, false)

        val iconTextView = itemLayout.findViewById<ZIconFontTextView>(R.id.icon)
        val zTruncatedTextView = itemLayout.findViewById<ZTruncatedTextView>(R.id.title)
        val subtitleTextView = itemLayout.findViewById<StaticTextView>(R.id.description)

        data.iconData?.let {
            iconTextView.visibility = View.VISIBLE

            iconTextView.setIconFontData(it)

            it.size?.let { size -> iconTextView.setTextSize(size.toFloat()) }

            // The title's pixel text size, looked up from its font, and the icon size feed
            // computeOffset, whose result pushes the icon down. The right padding keeps a gap
            // before the title.
            val iconsOffset =
                AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            val titleTextSize = data.titleData?.font?.let { font -> getDimensionPixelSizeOrNull(getTextSizeDimen(font)) }

            iconTextView.updatePaddingValues(
                paddingTop = computeOffset(titleTextSize, it.size),
                paddingRight = iconsOffset
            )
        } ?: run {
            iconTextView.visibility = View.GONE
        }

        data.titleData?.let { titleText ->
            zTruncatedTextView.visibility = View.VISIBLE
            zTruncatedTextView.setTextDataToView(
                TextData2.create(
                    23,
                    titleText,
                    defaultColorRes = R.color.sushi_blue_500
                )
            )

            // Truncation with a tappable tail applies only when the suffix button has non-empty
            // text; otherwise the title stays as set above.
            if (titleText.suffixButton?.text.isNullOrEmpty().not()) {
                zTruncatedTextView.setShowFullTextOnClick(true)
                zTruncatedTextView.setTailText(
                    titleText.suffixButton?.text ?: zTruncatedTextView.context.getString(
                        R.string.sushi_read_more_text
                    )
                )

                zTruncatedTextView.setTailColor(
                    getColorFromData(
                        zTruncatedTextView.context,
                        titleText.suffixButton?.color
                    ) ?: ContextCompat.getColor(
                        zTruncatedTextView.context,
                        R.color.sushi_blue_500
                    )
                )

                // The title is cut to maxTruncationLineLimit lines, or to one line when that is
                // null, and tapping it shows the full text.
                zTruncatedTextView.truncateToLines(
                    ListUtils2.getNonNullText(titleText.text),
                    titleText.maxTruncationLineLimit ?: 1,
                    3 * itemPadding.toFloat()
                )
            }
        } ?: run {
            zTruncatedTextView.visibility = View.GONE
        }

        data.subtitleData?.let {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.setStaticTextData(
                TextData2.create(
                    35,
                    it,
                    defaultColorAttr = R.attr.subtitleTextColor
                )
            )
        } ?: run {
            subtitleTextView.visibility = View.GONE
        }

        // Sets the base padding for every row; setData later adjusts the top of the first row and
        // the bottom of the last row.
        itemLayout.setPadding(itemPadding, spacing, itemPadding, spacing)

        return itemLayout
    }

    /**
     * Builds the full-width line placed above the bottom bar, using the card's current stroke
     * width as its height and the stroke color as its color.
     */
    private fun createStrokeSeparator(): View =
        ZSeparator(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                this@MultiLineTextSnippetType5.strokeWidth
            )
            setSeparatorType(0)
            setSeparatorColor(this@MultiLineTextSnippetType5.strokeColor)
        }

    /**
     * Builds the separator shown under a row whose snippet config asks for one.
     */
    private fun createSeparator(data: SnippetConfigSeparator): View =
        ZSeparator(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // A color that cannot be resolved from colorData falls back to grey 100.
            setSeparatorColor(
                context?.let {
                    getColorFromData(
                        it,
                        data.colorData
                    )
                } ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                )
            )
            // Only the type strings dashed and thick select other styles. A null or unknown type
            // uses 0, the same style the stroke separator uses.
            setZSeparatorType(
                when (data.separatorType?.type) {
                    "dashed" -> 4
                    "thick" -> 5
                    else -> 0
                }
            )

            // Page side margins horizontally and macro spacing vertically keep the line inset from
            // the card edges.
            setMarginsFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_macro
            )
        }

    /**
     * Returns the top padding that lines the icon up with the title's first line. For a 20 pixel
     * title and an icon of size 12, it returns 10 minus 6, which is 4; fractions are truncated, so
     * 15 and 10 give 2.
     */
    private fun computeOffset(
        textSize: Int?,
        iconSize: Int?,
    ): Int {
        // No offset unless both sizes are known
        return if (textSize == null || iconSize == null) {
            0
        } else {
            if (iconSize < textSize) {
                // Center the smaller icon against the text line
                val textHeight = textSize / 2F
                val iconHeight = iconSize / 2F
                (textHeight - iconHeight).toInt()
            } else {
                // Icon is at least as tall as the text
                0
            }
        }
    }

    /**
     * Shows and fills a button when data exists and hides it otherwise. createBottomButtons reads
     * the resulting visibility to place separators, so this must run before those checks.
     */
    private fun bindButton(view: ZButton, data: ButtonData?) {
        if (data != null) {
            view.visibility = View.VISIBLE

            view.setButtonData(data, applyStyle = false)
            view.compoundDrawablePadding = getDimenPixelOffset(context, R.dimen.sushi_spacing_base)

            // A null text becomes an empty string, and the text color falls back to the primary
            // interaction color. The single icon color comes from the prefix icon or, failing
            // that, from the theme's buttonIconColor attribute.
            view.setButtonTextWithIcons(
                data.text ?: "",
                getColorFromData(context, data.color)
                    ?: ContextCompat.getColor(
                        context,
                        R.color.color_interaction_primary
                    ),
                data.suffixIcon?.formattedCode,
                data.prefixIcon?.formattedCode,
                getDimenPixelOffset(
                    context,
                    R.dimen.sushi_spacing_loose
                )
                    .toFloat(),
                iconColorResIds = intArrayOf(
                    context?.let {
                        getColorFromData(
                            it,
                            data.prefixIcon?.color
                        )
                    } ?: ThemeColors.getThemeAttrColor(context, R.attr.buttonIconColor)
                ),
                textSize = floatArrayOf(
                    getDimenPixelOffset(context, R.dimen.sushi_text_size_body3).toFloat()
                )
            )

            // Each tap is forwarded with this button's own data.
            view.setOnClickListener {
                onButtonClick(data, this, it)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Reports the tap to the analytics provider when both the provider and its analytics are
     * present, then hands the data to the card's interaction, if any.
     */
    private fun onButtonClick(
        d: ButtonData,
        type: MultiLineTextSnippetType5,
        view: View
    ) {
        ExceptionLoggerProvider.getUiLibProvider()?.let { provider ->
            provider.analyticsProvider?.let {
                it.trackClick(d)
            }
        }

        type.interaction?.onMultilineType4ButtonClicked(d)
    }

    /**
     * Live view of the container's children in the order they were added: rows, any separators and
     * the bottom bar pieces, not rows alone.
     */
    val itemViews: Sequence<View>
        get() = itemsContainer.children

    /**
     * Rebuilds the card from scratch; a null argument returns early and keeps the current views.
     */
    override fun setData(data: MultilineTextSnippetDataType5?) {
        data ?: return

        currentData = data

        itemsContainer.removeAllViews()

        // Resolved before any child is built, since the stroke separator and the bottom bar read
        // strokeColor. The border color wins, then bgColor, then the theme border color.
        strokeColor = getColorFromData(context, data.cardBorderColor)
            ?: getColorFromData(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.color_border)

        // The card background prefers cardBgColor, then bgColor, then the primary surface token.
        setCardBackgroundColor(
            getColorFromData(context, data.cardBgColor)
                ?: getColorFromData(context, data.bgColor)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )

        data.items?.forEachIndexed { index, item ->
            itemsContainer.addView(createItemView(item, data.betweenItemSpacing)
                .apply {

                    // Index 0 gets the margin config, or itemPadding at the top, and the last
                    // index gets itemPadding at the bottom. With a single item both cases match,
                    // but when takes only the first branch, so that item gets no bottom
                    // adjustment.
                    when (index) {
                        0 -> {
                            if (data.marginLayoutConfigData != null) {
                                setMarginFromConfig(data.marginLayoutConfigData)
                            } else {
                                updatePaddingValues(paddingTop = itemPadding)
                            }
                        }
                        data.items.size - 1 -> {
                            updatePaddingValues(paddingBottom = itemPadding)
                        }
                    }
                })

            // A row's bottom separator is added right after it, including after the last row.
            item.snippetConfig?.bottomSeparator?.let {
                itemsContainer.addView(createSeparator(it))
            }
        }

        // The bottom bar is always preceded by a stroke-colored line.
        data.bottomContainer?.let {
            itemsContainer.addView(createStrokeSeparator())
            itemsContainer.addView(createBottomButtons(it))
        }

        // Elevation and radius come from cardUIData when set, each falling back to the small
        // corner radius dimension.
        cardElevation = data.cardUIData?.elevation
            ?: resources.getDimension(R.dimen.corner_radius_small)

        radius = data.cardUIData?.cornerRadius
            ?: resources.getDimension(R.dimen.corner_radius_small)

        // A fractional border width is truncated to whole pixels; the default is the dimen_1
        // resource.
        strokeWidth = data.cardUIData?.borderWidth?.toInt() ?: resources.getDimension(R.dimen.dimen_1).toInt()

        // The layout config is applied to the container after all its children are added.
        itemsContainer.setLayoutConfig(data.layoutConfigData)

        this.bindSnippetData(data)
    }

    /**
     * Callback for bottom button taps, invoked after analytics tracking.
     */
    interface ButtonInteraction {
        fun onMultilineType4ButtonClicked(data: ButtonData)
    }
}
