/*
 * Builds a vertical card of item rows from a MultilineTextSnippetType4Data each time setData is
 * called, and discards the previous children first. setData can add two rotated square decoration
 * views to the root. It then fills an inner container with one horizontal row per item, an
 * optional text line under each row and separators between rows, and finally sets the root padding
 * and a rounded background. Item button clicks go to the optional Interaction. The right-hand
 * column switches between masked and unmasked content on each button press and writes the new
 * state back into its RightContainerData, so a later setData with the same object shows the last
 * chosen state.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.init.ExceptionLoggerProvider

/**
 * Shows nothing until setData is called; the constructor only sets orientation and size. The
 * interaction is fixed for the life of the view and may be null, in which case item button clicks
 * do nothing.
 */
class MultilineTextSnippetType4
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<MultilineTextSnippetType4Data> {
    // The method has an empty default body, so implementers override it only when they need the
    // click. It receives the button's clickAction, which may be null. The masked/unmasked button
    // in the right column never calls it and reports only to the click tracker.
    interface Interaction {
        fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?) {
        }
    }

    // Holds the last value passed to setData, including null.
    private var data: MultilineTextSnippetType4Data? = null
    // Every bind with the aero border on replaces these two views; a bind without the border
    // leaves them unchanged.
    private var borderView: View? = null
    private var backgroundView: View? = null
    private var titleViewId: Int = 0
    private var buttonId: Int = 0

    // These are the values written into RightContainerData.currentState. unmaskedTag contains
    // maskedTag as a substring, so the masked test must also check that unmaskedTag is absent: for
    // "unmasked" both contains calls return true, and the state counts as unmasked.
    private val maskedTag = "masked"
    private val unmaskedTag = "unmasked"
    // Set as the view tag on every item row and on every right-hand column, respectively.
    private val childViewTag = "child_view"
    private val superChildViewTag = "super_child_view"
    // These dp sizes feed only the horizontal offset of the decoration diamonds in setData.
    private val decorationSize = 24.0f
    private val decorationInset = 8.0f

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Makes a square of spacingMini on each side, filled with one solid color; setData rotates it
    // 45 degrees into a diamond.
    private fun createDecorationView(color: Int): View {
        val size = ViewUtils.getDimensionPixelSize(context, DimenRes.spacingMini)
        return View(context).apply {
            layoutParams = LayoutParams(size, size)
            setBackgroundColor(color)
        }
    }

    // Places the button at the end of the row's available space and forwards its clickAction on
    // each press.
    private fun createActionButton(buttonData: ButtonData): ZButton {
        return ZButton(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END
                }

            setData(buttonData)

            setOnClickListener {
                interaction?.handleMultilineTextSnippetType4ClickAction(buttonData.clickAction)
            }
        }
    }

    // Gives the icon a top margin of iconTopMargin and a spacingMini gap before the title.
    private fun createIconView(iconData: IconData): ZIconFontTextView {
        return ZIconFontTextView(context).apply {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams = params
            ViewUtils.setMarginDimens(
                this,
                top = DimenRes.iconTopMargin,
                end = DimenRes.spacingMini,
            )

            ViewUtils.setIconData(this, iconData)
        }
    }

    // Padding on start, end and bottom, but not top, is applied only when the aero border flag is
    // true. With false or null the container has no padding of its own.
    private fun createContainerLayout(shouldShowAeroBorder: Boolean?): LinearLayout {
        return LinearLayout(context).apply {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            if (shouldShowAeroBorder == true) {
                ViewUtils.setPaddingDimens(
                    this,
                    paddingStart = DimenRes.spacingBase,
                    paddingTop = DimenRes.spacingNone,
                    paddingEnd = DimenRes.spacingBase,
                    paddingBottom = DimenRes.spacingBase,
                )
            }
        }
    }

    // The height is one borderWidth across the full width. The color falls back to
    // separatorDefault when the data gives none or cannot be resolved.
    private fun createSeparator(separatorData: SnippetConfigSeparator): ZSeparator {
        return ZSeparator(context).apply {
            // Only the "dashed" type changes the separator style; any other or null type keeps the
            // default.
            if (separatorData.separatorType?.type == "dashed") {
                zSeparatorType = 4
            }

            separatorColor =
                ViewUtils.getColorFromData(context, separatorData.colorData)
                    ?: resources.getColor(ColorResources.separatorDefault)

            val height = ViewUtils.getDimensionPixelSize(context, DimenRes.borderWidth)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        }
    }

    // This full-width-row text sits in the container below an item row, not inside it. It is
    // aligned to the start, with only a top padding of bottomTextTopPadding.
    private fun createStartTextView(textData: TextData): View {
        return ZTextView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.START
                }
            ViewUtils.setTextData(this, TextData2.create(23, textData))
            ViewUtils.setPaddingPx(
                this,
                0,
                ViewUtils.getDimensionPixelSize(context, DimenRes.bottomTextTopPadding),
                0,
                0,
            )
        }
    }

    // Used for both subtitleData and rightTitleData. The view sits at the start and is centred
    // vertically within the row, while its text is aligned to the end inside its own bounds.
    private fun createSubtitleView(data: TextData): ZTextView {
        return ZTextView(context).apply {
            layoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            gravity = Gravity.END
            compoundDrawablePadding = ViewUtils.getDimensionPixelSize(context, DimenRes.drawablePadding)
            ViewUtils.setTextData(this, TextData2.create(23, data))
        }
    }

    // Adds spacingBase padding at start and end and spacingMini at top and bottom, then applies
    // the tag's background color or gradient.
    private fun createTag(tagData: TagData): ZTag {
        return ZTag(context).apply {
            val params =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }

            val paddingVertical = DimenRes.spacingMini
            val paddingHorizontal = DimenRes.spacingBase
            ViewUtils.setPaddingDimens(this, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            layoutParams = params

            setData(tagData)
            setBackgroundColorOrGradient(tagData)
        }
    }

    // Wraps the title and the tag in a horizontal layout of zero width and weight 1, so the pair
    // takes the row space left by the fixed-size siblings. The title comes first, with a
    // spacingMini gap at its end, and the tag follows.
    private fun createTagWithTitle(
        rightTag: TagData,
        titleData: TextData,
    ): LinearLayout {
        val tagView = createTag(rightTag)
        val titleView =
            ZTextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                ViewUtils.setTextData(this, TextData2.create(13, titleData))

                ViewUtils.setPaddingDimens(
                    this,
                    paddingStart = DimenRes.spacingNone,
                    paddingTop = DimenRes.spacingNone,
                    paddingEnd = DimenRes.spacingMini,
                    paddingBottom = DimenRes.spacingNone,
                )
            }

        return LinearLayout(context).apply {
            layoutParams =
                LayoutParams(ViewUtils.getDimensionPixelSize(context, DimenRes.spacingNone), LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            this.gravity = Gravity.CENTER_VERTICAL
            ViewUtils.applyGravity(this, Gravity.CENTER_VERTICAL)

            addView(titleView)
            addView(tagView)
        }
    }

    // Zero width with weight 1 lets the title fill the row space left by the other children. When
    // the row also has a right container, the title is pinned to the top instead of being centred
    // vertically.
    private fun createTitleView(
        titleData: TextData,
        hasRightContainer: Boolean,
    ): ZTextView {
        return ZTextView(context).apply {
            layoutParams =
                LayoutParams(ViewUtils.getDimensionPixelSize(context, DimenRes.spacingNone), LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    val g = if (hasRightContainer) Gravity.TOP else Gravity.CENTER_VERTICAL
                    gravity = Gravity.START or g
                }
            compoundDrawablePadding = ViewUtils.getDimensionPixelSize(context, DimenRes.drawablePadding)
            ViewUtils.setTextData(this, TextData2.create(13, titleData))
        }
    }

    // Builds a two-row column with the title above the button. Its width is rightContainerWidth,
    // and its weight of 1 means that, next to a weighted title, it also takes an equal share of
    // any leftover width. The state is read from currentState once, when the column is built;
    // after that the click listener swaps the title and button data.
    private fun createRightContainer(rightContainerData: RightContainerData): View {
        // Main container
        return LinearLayout(context).apply {
            tag = superChildViewTag

            orientation = VERTICAL
            layoutParams =
                LayoutParams(ViewUtils.getDimensionPixelSize(context, DimenRes.rightContainerWidth), LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }

            // Pick the data for the current state
            val currentStateData =
                if (rightContainerData.currentState.contains(maskedTag) && !rightContainerData.currentState.contains(unmaskedTag)) {
                    rightContainerData.maskedState // Show masked data
                } else {
                    rightContainerData.unmaskedState // Show unmasked data
                }

            // Create title view
            val titleView =
                ZTextView(context).apply {
                    id = View.generateViewId()
                    titleViewId = id

                    layoutParams =
                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                            // Uses the alignment from the chosen state's title when one is given;
                            // otherwise the title aligns to the end.
                            gravity =
                                currentStateData
                                    ?.titleData
                                    ?.alignment
                                    ?.let { ViewUtils.getGravityFromAlignment(it) }
                                    ?: Gravity.END
                        }
                    ViewUtils.bindTextData(this, TextData2.create(23, currentStateData?.titleData))
                }
            addView(titleView)

            // Create button view
            val actionButton =
                ZButton(context).apply {
                    id = View.generateViewId()
                    buttonId = id

                    layoutParams =
                        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                            gravity = Gravity.END
                        }

                    setData(currentStateData?.buttonData)

                    // Each press flips the state. In the masked state it tracks the masked button,
                    // shows the unmasked title and button, and stores unmaskedTag; in any other
                    // state it does the reverse. getChildAt(0) is expected to be the title,
                    // because the title is added to the column before the button.
                    setOnClickListener {
                        // Toggle state
                        if (rightContainerData.currentState.contains(maskedTag) && !rightContainerData.currentState.contains(unmaskedTag)) {
                            // Track event for unmasking first
                            ExceptionLoggerProvider
                                .getProvider()
                                ?.getClickTracker()
                                ?.trackButtonClick(rightContainerData.maskedState?.buttonData)

                            // Show unmasked data
                            (getChildAt(0) as? ZTextView)?.let { textView ->
                                ViewUtils.setTextData(
                                    textView,
                                    TextData2.create(22, rightContainerData.unmaskedState?.titleData),
                                )
                            }

                            (it as? ZButton)?.setData(rightContainerData.unmaskedState?.buttonData)

                            // The state is written into the shared data object rather than a field
                            // of this view, so it survives a rebind with the same data.
                            rightContainerData.currentState = unmaskedTag
                        } else {
                            // Track event for masking first
                            ExceptionLoggerProvider
                                .getProvider()
                                ?.getClickTracker()
                                ?.trackButtonClick(rightContainerData.unmaskedState?.buttonData)

                            // Show masked data
                            (getChildAt(0) as? ZTextView)?.let { textView ->
                                ViewUtils.setTextData(
                                    textView,
                                    TextData2.create(22, rightContainerData.maskedState?.titleData),
                                )
                            }

                            (it as? ZButton)?.setData(rightContainerData.maskedState?.buttonData)

                            rightContainerData.currentState = maskedTag
                        }
                    }
                }
            addView(actionButton)
        }
    }

    // A null argument is stored, and the method returns before removeAllViews, so the views from
    // the previous bind stay on screen. Any other value rebuilds every child from scratch, in this
    // order: decoration, rows, padding, background.
    override fun setData(data: MultilineTextSnippetType4Data?) {
        this.data = data

        if (data == null) return

        removeAllViews()

        // Main container
        val container = createContainerLayout(data.shouldShowAeroBorder)

        // Add decorative views if needed
        if (data.shouldShowAeroBorder == true) {
            val borderColor =
                ViewUtils.getColorFromData(context, data.borderColor)
                    ?: context.getColor(ColorResources.borderDefault)

            borderView = createDecorationView(borderColor)

            val bgColor =
                ViewUtils.getColorFromData(context, data.containerBgColor)
                    ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

            backgroundView = createDecorationView(bgColor)

            // The rotation turns both squares into diamonds. translationZ draws the background
            // diamond over the border diamond, and the null outline provider stops that elevation
            // from casting a shadow.
            borderView?.rotation = 45f
            backgroundView?.rotation = 45f

            backgroundView?.translationZ = ViewUtils.getDimensionPixelSize(context, DimenRes.decorationElevation).toFloat()
            backgroundView?.outlineProvider = null

            // The background diamond sits lower than the border diamond by decorationOffset minus
            // borderWidth. For example, if spacingBase is 32px, decorationOffset 4px and
            // borderWidth 2px, the border diamond moves down 32px and the background diamond 34px.
            val borderTranslationY = resources.getDimension(DimenRes.spacingBase)
            val backgroundTranslationY =
                borderTranslationY +
                    resources.getDimensionPixelSize(DimenRes.decorationOffset) -
                    resources.getDimensionPixelSize(DimenRes.borderWidth)

            // Both are added to the root ahead of the container, so each still takes its
            // spacingMini height at the top of the vertical layout. The translations only move
            // where they are drawn.
            addView(borderView)
            addView(backgroundView)

            borderView?.translationY = borderTranslationY
            backgroundView?.translationY = backgroundTranslationY

            // If the conversion gives 48px for 24dp and 16px for 8dp, the offset is 48 - 16/2 =
            // 40px, and both diamonds share it so they stay stacked.
            val xOffset =
                ViewUtils.convertDpToPx(decorationSize) - ViewUtils.convertDpToPx(decorationInset).div(2.0f).toInt()

            borderView?.x = xOffset.toFloat()
            backgroundView?.x = xOffset.toFloat()
        }

        // Add items
        data.itemsList?.forEachIndexed { index, item ->
            // Create item container
            val itemContainer =
                LinearLayout(context).apply {
                    // A null itemsList adds no rows, so the container stays empty.
                    tag = childViewTag

                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                    // Add prefix icon if needed
                    item.prefixIcon?.let { addView(createIconView(it)) }

                    // Add title with optional tag
                    val rightTag = item.rightTag
                    // With a right tag the title is drawn by createTagWithTitle. If that item has
                    // no titleData, nothing is added in the title slot.
                    if (rightTag != null) {
                        item.titleData?.let { addView(createTagWithTitle(rightTag, it)) }
                    } else {
                        item.titleData?.let {
                            // Passing whether a right container exists makes the title use top
                            // gravity instead of centred.
                            val titleView = createTitleView(it, item.rightContainerData != null)

                            // When a separate prefix icon view comes before the title, any start
                            // drawable on the title is cleared.
                            if (item.prefixIcon != null) {
                                titleView.setTextDrawableStart(null)
                            }

                            addView(titleView)
                        }
                    }

                    // Add subtitle if present
                    item.subtitleData?.let { addView(createSubtitleView(it)) }

                    // Children are appended in a fixed order: icon, title, subtitle, button, right
                    // title, right column. Only the title, the tagged title and the right column
                    // carry weights.
                    item.buttonData?.let { addView(createActionButton(it)) }

                    item.rightTitleData?.let { addView(createSubtitleView(it)) }

                    item.rightContainerData?.let { addView(createRightContainer(it)) }

                    // The item color falls back to itemBackgroundDefault when missing or
                    // unresolvable.
                    val bgColor =
                        ViewUtils.getColorFromData(context, item.bgColor)
                            ?: ContextCompat.getColor(context, ColorResources.itemBackgroundDefault)

                    // The item corner radius is given in dp and converted to px; without one the
                    // corners are spacingNone.
                    val cornerRadius =
                        item.cornerRadius?.let { ViewUtils.dpToPx(it) }
                            ?: resources.getDimensionPixelOffset(DimenRes.spacingNone)

                    ViewUtils.setRoundedBackground(this, bgColor, cornerRadius)

                    // itemViewPadding, when present, replaces the default padding entirely.
                    val padding = data.itemViewPadding
                    if (padding != null) {
                        ViewUtils.setLayoutConfig(this, padding)
                    } else {
                        val paddingHorizontal = DimenRes.spacingNone
                        val paddingVertical = DimenRes.spacingBase

                        // The bottom padding is the horizontal one only when there is neither a
                        // right container nor a separator
                        val paddingBottom =
                            if (item.rightContainerData == null && data.separatorData == null) {
                                paddingHorizontal
                            } else {
                                paddingVertical
                            }

                        ViewUtils.setPaddingDimens(
                            this,
                            paddingHorizontal,
                            paddingVertical,
                            paddingHorizontal,
                            paddingBottom,
                        )
                    }
                }
            // Each row goes into the inner container, not the root, so it shares the container's
            // background and padding.
            container.addView(itemContainer)

            // subtitleData2 becomes its own line in the container, under the row and above any
            // separator.
            item.subtitleData2?.let { container.addView(createStartTextView(it)) }

            data.separatorData?.let {
                // No separator follows the last item. For example, with 3 items separators follow
                // indexes 0 and 1 only.
                if (index < (data.itemsList?.size ?: 0) - 1) {
                    container.addView(createSeparator(it))
                }
            }
        }

        // Add container to main layout
        addView(container)

        // Set padding based on border style
        data.rootViewPadding?.let { ViewUtils.setLayoutConfig(this, it) }
            ?: if (data.shouldShowAeroBorder == true) {
                // rootViewPadding, when set, replaces both defaults. With the aero border only the
                // top gets aeroBorderTopPadding; without it, spacingBase is applied at start and
                // end only.
                val horizontalPadding = DimenRes.spacingNone
                ViewUtils.setPaddingDimens(
                    this,
                    horizontalPadding,
                    DimenRes.aeroBorderTopPadding,
                    horizontalPadding,
                    horizontalPadding,
                )
            } else {
                val horizontalPadding = DimenRes.spacingBase
                val verticalPadding = DimenRes.spacingNone
                ViewUtils.setPaddingDimens(
                    this,
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding,
                )
            }

        // Set background
        data.borderColor?.let { borderColor ->
            (if (data.shouldShowAeroBorder == true) container else this).run {
                // The stroked background goes on the inner container when the aero border is on,
                // and otherwise on the root. It uses bgColor, data.cornerRadius or the
                // cornerRadius dimension, a borderWidth stroke, and a border color that falls back
                // to surface primary when the data cannot be resolved.
                val bgColor =
                    ViewUtils.getColorFromData(context, data.bgColor)
                        ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

                val bgCornerRadius =
                    data.cornerRadius?.toFloat()
                        ?: resources.getDimensionPixelOffset(DimenRes.cornerRadius).toFloat()
                val bgStrokeWidth = ViewUtils.getDimensionPixelSize(context, DimenRes.borderWidth)

                val borderColorInt =
                    ViewUtils.getColorFromData(context, borderColor)
                        ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

                ViewUtils.setRoundedBackgroundWithStroke(
                    this,
                    bgColor,
                    bgCornerRadius,
                    borderColorInt,
                    bgStrokeWidth,
                )
            }
        } ?: run {
            (if (data.shouldShowAeroBorder == true) container else this).run {
                // Without borderColor the same target gets a plain rounded fill with no stroke.
                val bgColor =
                    ViewUtils.getColorFromData(context, data.bgColor)
                        ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val bgCornerRadius =
                    data.cornerRadius ?: resources.getDimensionPixelOffset(DimenRes.cornerRadius)

                ViewUtils.setRoundedBackground(this, bgColor, bgCornerRadius)
            }
        }
    }
}
