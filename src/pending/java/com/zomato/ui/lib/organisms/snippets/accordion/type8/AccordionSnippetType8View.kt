/*
 * Renders an accordion snippet: a title row with an optional left image or icon, three subtitles,
 * bottom and right buttons, and an expand/collapse button that shows or hides a container of item
 * rows. setData stores the model in the data field and runs the bind steps. The click handlers
 * later read that same field, pass the clicked part to the analytics provider and forward its
 * action to the optional Interaction. The expanded flag lives on the model's expandCollapseConfig
 * and is flipped in place on each expand tap, after which the container and button are rebuilt
 * from it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfigData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.utils.PillViewUtils

/**
 * Interaction may be passed through the constructor or set later; while it is null, taps are still
 * sent to analytics but no callback runs.
 */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<AccordionSnippetDataType8> {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface Interaction {
        fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {}
        fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {}
        fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {}
        /**
         * Receives the flag after the toggle, or null when the model has no expandCollapseConfig.
         */
        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {}
    }

    companion object {}

    /**
     * Last non-null model passed to setData; every bind step and click handler reads it at the
     * time it runs, so handlers always act on the latest bound model.
     */
    private var data: AccordionSnippetDataType8? = null
    private var titleLayout: ConstraintLayout? = null
    private var leftImageView: ZRoundedImageView? = null
    private var leftIconView: ZIconFontTextView? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var subtitle3View: ZTextView? = null
    private var bottomButtonView: ZButton? = null
    private var rightButtonView: ZButton? = null
    private var expandContainer: LinearLayout? = null
    private var expandButton: ZTextView? = null
    private var accordionContainer: LinearLayout? = null

    init {
        // Inflates the layout with this view as parent, so every lookup below can find its child.
        View.inflate(context, LayoutIds.accordionSnippetType8, this)

        // Bind views
        accordionContainer = findViewById<LinearLayout>(ViewIds.accordionContainer)
        // The title row and title text are searched under accordionContainer, while the other
        // views are searched from this view's whole hierarchy.
        titleLayout = accordionContainer?.findViewById<ConstraintLayout>(ViewIds.titleLayout)
        leftImageView = findViewById<ZRoundedImageView>(ViewIds.leftImage)
        leftIconView = findViewById<ZIconFontTextView>(ViewIds.leftIcon)
        titleView = accordionContainer?.findViewById<ZTextView>(ViewIds.title)
        subtitleView = findViewById<ZTextView>(ViewIds.subtitle)
        subtitle2View = findViewById<ZTextView>(ViewIds.subtitle2)
        subtitle3View = findViewById<ZTextView>(ViewIds.subtitle3)
        bottomButtonView = findViewById<ZButton>(ViewIds.bottomButton)
        rightButtonView = findViewById<ZButton>(ViewIds.rightButton)
        expandButton = findViewById<ZTextView>(ViewIds.expandButton)
        expandContainer = findViewById<LinearLayout>(ViewIds.expandContainer)

        // Setup click listeners
        accordionContainer?.setOnClickListener { onTitleClick() }
        bottomButtonView?.setOnClickListener { onBottomButtonClick() }
        rightButtonView?.setOnClickListener { onRightButtonClick() }
        
        // Initialize expand button styling
        initExpandButton()

        // Setup expand/collapse click listener
        setupExpandClickListener()
    }

    private fun setupExpandClickListener() {
        expandButton?.setOnClickListener { onExpandCollapseClick() }
    }

    /**
     * Sets the spacing between the expand button's text and its compound icons and gives it
     * symmetric padding; getDimension values are truncated to whole pixels by toInt.
     */
    private fun initExpandButton() {
        expandButton?.compoundDrawablePadding = resources.getDimensionPixelSize(DimenRes.drawablePadding)
        
        expandButton?.setPadding(
            resources.getDimension(DimenRes.horizontalPadding).toInt(),
            resources.getDimension(DimenRes.verticalPadding).toInt(),
            resources.getDimension(DimenRes.horizontalPadding).toInt(),
            resources.getDimension(DimenRes.verticalPadding).toInt(),
        )
    }

    /**
     * Fires for a tap anywhere on accordionContainer; it sends the whole model to the analytics
     * helper and forwards the model's clickAction.
     */
    private fun onTitleClick() {
        ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.TrackingHelper(data)
        interaction?.onAccordion8TitleButtonClicked(data?.clickAction)
    }

    /**
     * Reads the bottom button from the current model at tap time, so it reflects the last setData.
     */
    private fun onBottomButtonClick() {
        ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.TrackingHelper(data?.bottomButton)
        interaction?.onAccordion8BottomButtonClicked(data?.bottomButton?.clickAction)
    }

    private fun onRightButtonClick() {
        ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.TrackingHelper(data?.rightButton)
        interaction?.onAccordion8RightButtonClicked(data?.rightButton?.clickAction)
    }

    /**
     * Treats a null flag as collapsed, so the first tap sets it to true: null, then true, then
     * false. When expandCollapseConfig is null the assignment is skipped, the listener receives
     * null and both update steps hide their views. Because data holds the caller's own object, the
     * flipped flag is also seen by the model's owner and survives a later setData with the same
     * object.
     */
    private fun onExpandCollapseClick() {
        // Toggle the isExpanded state
        data?.expandCollapseConfig?.isExpanded = !(data?.expandCollapseConfig?.isExpanded ?: false)
        
        // Call interaction listener
        interaction?.onAccordion8ExpandCollapseButtonClicked(data?.expandCollapseConfig?.isExpanded)
        
        // Update views based on new expanded state
        updateExpandContent()
        updateExpandButton()
    }
    /**
     * Binds the title and three subtitles at size type 21 with the default text color, then picks
     * accordionContainer's margin from whether the left image and icon are both gone; that read is
     * why setData runs bindLeftImageAndIcon first.
     */
    private fun bindTexts() {
        titleView.setTextData(
            TextData2.Companion.create(
                sizeType = 21,
                textData = data?.title,
                colorAttr = DefaultStyles.textColor
            )
        )
        // Spacing between the title text and any compound icon it carries.
        titleView?.compoundDrawablePadding = context.resources.getDimensionPixelOffset(DimenRes.titleDrawablePadding)
        subtitleView.setTextData(
            TextData2.Companion.create(
                sizeType = 21,
                textData = data?.subtitle,
                colorAttr = DefaultStyles.textColor
            )
        )
        subtitle2View.setTextData(
            TextData2.Companion.create(
                sizeType = 21,
                textData = data?.subtitle2,
                colorAttr = DefaultStyles.textColor
            )
        )
        subtitle2View.setMargins(
            DimenRes.baseSpacing, DimenRes.drawablePadding,
            DimenRes.horizontalPadding, DimenRes.baseSpacing
        )
        subtitle3View.setTextData(
            TextData2.Companion.create(
                sizeType = 21,
                textData = data?.subtitle3,
                colorAttr = DefaultStyles.textColor
            )
        )

            // With neither image nor icon visible the margin is baseSpacing; otherwise it is
            // titleDrawablePadding.
            if(leftImageView?.visibility == GONE && leftIconView?.visibility == GONE){
                accordionContainer.updateMargins(DimenRes.baseSpacing)
            } else {
                accordionContainer.updateMargins(DimenRes.titleDrawablePadding)
            }
    }

    /**
     * With a leftImage, sizes the image view using aspect ratio 1.2 when imageGeometryRatio is
     * null and binds it; without one the image view is set GONE. The icon is bound whether or not
     * leftIcon is null.
     */
    private fun bindLeftImageAndIcon() {
        data?.leftImage?.let {
            PillViewUtils.setImageDimensions(
                leftImageView,
                it,
                it.imageGeometryRatio ?: 1.2f,
                DimenRes.leftImageSize
            )

            leftImageView.setImageData(it)
        } ?: run {
            leftImageView?.visibility = GONE
        }
        leftIconView.setIconData(ZIconData.create(data?.leftIcon))
    }

    /**
     * Each button view gets applyButtonData with the matching part of the model, which may be
     * null.
     */
    private fun bindBottomButton() {
        bottomButtonView?.let {
            it.applyButtonData(data?.bottomButton)
            }
        }

    private fun bindRightButton() {
        rightButtonView?.let {
            it.applyButtonData(data?.rightButton)
        }
        }

    /**
     * Hides the button when there is no config; otherwise uses expandData when the flag is true
     * and collapseData when it is false or null, so isExpanded = null shows the collapse state.
     */
    private fun updateExpandButton() {
        // Check if expandCollapseConfig exists; if not, hide the button
        if (data?.expandCollapseConfig == null) {
            expandButton?.visibility = GONE
            return
        }
        
        // Use the expanded state data unless the state is unset or collapsed
        val isExpanded = data?.expandCollapseConfig?.isExpanded
        if (isExpanded != null && (data?.expandCollapseConfig?.isExpanded != false)) {
            setButtonStateData(data?.expandCollapseConfig?.expandData)
        } else {
            setButtonStateData(data?.expandCollapseConfig?.collapseData)
        }
    }

    /**
     * Without a config the container is hidden. When the flag is true it is shown with a bordered
     * background (top corners containerCornerRadius, bottom corners baseSpacing) and its rows are
     * rebuilt; false or null hides it and leaves the earlier rows in place.
     */
    private fun updateExpandContent() {
        // Check if expandCollapseConfig exists; if not, hide the container
        if (data?.expandCollapseConfig == null) {
            expandContainer?.visibility = GONE
            return
        }
        
        val isExpanded = data?.expandCollapseConfig?.isExpanded
        if (isExpanded != null && (isExpanded != false)) {
            expandContainer?.visibility = VISIBLE
            expandContainer?.let {
                // Falls back to defaultBackground when the container's bgColor yields no color.
                val bgColor = getColorFromData(
                    context,
                    data?.expandCollapseConfig?.expandData?.container?.bgColor
                ) ?: resources.getColor(ColorResources.defaultBackground)
                applyRoundedBackground(it, bgColor, resources.getDimensionPixelOffset(DimenRes.containerCornerRadius).toFloat(), resources.getColor(ColorResources.containerBorder), resources.getDimension(DimenRes.borderWidth).toInt(), resources.getDimensionPixelOffset(DimenRes.baseSpacing).toFloat())
            }
            // Clearing first keeps repeated expands or rebinds from stacking duplicate rows.
            expandContainer?.removeAllViews()
            // Each item inflates its own row with no parent, hides the row's right button and
            // extra text, binds title and subtitles the same way as the main block, adds top
            // padding to the row's title layout and appends the row. Null or empty items leave the
            // container visible with its background but no rows.
            data?.expandCollapseConfig?.expandData?.container?.items?.forEach { item ->
                val linearBox = inflate(context, LayoutIds.accordionSnippetItem, null)
                val tab = linearBox.findViewById<ConstraintLayout>(ViewIds.titleLayout)
                val linearButton = linearBox.findViewById<ZButton>(ViewIds.rightButton)
                val linearZTextView = linearBox.findViewById<ZTextView>(ViewIds.extraText)
                val linearTitle = linearBox.findViewById<ZTextView>(ViewIds.title)
                val linearSubtitle = linearBox.findViewById<ZTextView>(ViewIds.subtitle)
                val linearSubtitle2 = linearBox.findViewById<ZTextView>(ViewIds.subtitle2)
                val linearSubtitle3 = linearBox.findViewById<ZTextView>(ViewIds.subtitle3)
                linearButton.visibility = GONE
                linearZTextView.visibility = GONE
                linearTitle.setTextData(
                    TextData2.Companion.create(
                        sizeType = 21,
                        textData = item?.title,
                        colorAttr = DefaultStyles.textColor
                    )
                )
                    linearTitle.compoundDrawablePadding = context.resources.getDimensionPixelOffset(DimenRes.titleDrawablePadding)
                linearSubtitle.setTextData(
                    TextData2.Companion.create(
                        sizeType = 21,
                        textData = item?.subtitle,
                        colorAttr = DefaultStyles.textColor
                    )
                )
                linearSubtitle2.setTextData(
                    TextData2.Companion.create(
                        sizeType = 21,
                        textData = item?.subtitle2,
                        colorAttr = DefaultStyles.textColor
                    )
                )
                linearSubtitle2.setMargins(
                    DimenRes.baseSpacing, DimenRes.drawablePadding,
                    DimenRes.horizontalPadding, DimenRes.baseSpacing
                )
                linearSubtitle3.setTextData(
                    TextData2.Companion.create(
                        sizeType = 21,
                        textData = item?.subtitle3,
                        colorAttr = DefaultStyles.textColor
                    )
                )
                tab?.setPadding(0,resources.getDimension(DimenRes.itemTopPadding).toInt(),0,0)
                expandContainer?.addView(linearBox)
            }
        } else {
            expandContainer?.visibility = GONE
        }
    }

    /**
     * Hides the expand button when either the state data or its button is null. Otherwise it
     * builds a TextData from the button's text, color and prefix and suffix icons at size type 23,
     * paints a bordered background with buttonCornerRadius on every corner, passes the button to
     * analytics and shows the view.
     */
    private fun setButtonStateData(expandData: ExpandData?) {
        if (expandData == null) {
            expandButton?.visibility = GONE
            return
        }
        expandData.button?.let { button ->
            expandButton?.let { textView ->
                textView.setTextData(
                    TextData2.Companion.create(
                        sizeType = 23,
                        textData = TextData(
                            text = button.text,
                            color = button.color,
                            prefixIcon = button.prefixIcon,
                            suffixIcon = button.suffixIcon
                        ),
                        fontType = resources.getDimension(DimenRes.expandButtonTextSize).toInt()
                    )
                )
            }
            expandButton?.let { textView ->
                val bgColor = getColorFromData(context, button.bgColor) ?: resources.getColor(ColorResources.defaultBackground)
                applyRoundedBackground(textView, bgColor, resources.getDimensionPixelOffset(DimenRes.buttonCornerRadius).toFloat(), resources.getColor(ColorResources.buttonBorder), resources.getDimension(DimenRes.borderWidth).toInt(), resources.getDimensionPixelOffset(DimenRes.buttonCornerRadius).toFloat()
                )
            }
            // Runs on every setData and every toggle through updateExpandButton, not only on taps.
            ExceptionLoggerProvider.getProvider()?.getAnalyticsProvider()?.TrackingHelper(button)
            expandButton?.visibility = VISIBLE
        } ?: run {
            expandButton?.visibility = GONE
        }
    }

    /**
     * Builds a solid rectangle with a stroke and sets it as the view's background. Radii are set
     * only when topRadius is positive; each corner then takes an x/y pair, so topRadius 8 and
     * bottomRadius 4 give [8,8,8,8,4,4,4,4]. With topRadius 0 the bottomRadius is ignored and
     * every corner stays square.
     */
    private fun  applyRoundedBackground(view: View, backgroundColor: Int, topRadius: Float, borderColor: Int, strokeWidth: Int, bottomRadius: Float) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            if(topRadius > 0f) {
                cornerRadii = floatArrayOf(
                    topRadius, topRadius,           // top-left
                    topRadius, topRadius,           // top-right
                    bottomRadius, bottomRadius,     // bottom-right
                    bottomRadius, bottomRadius      // bottom-left
                )
            }
            setStroke(strokeWidth, borderColor)
        }

        view.background = drawable
    }

    /**
     * A null model returns at once and keeps the previous one bound. The left image step runs
     * before bindTexts because bindTexts reads its visibility to choose the container margin.
     */
    override fun setData(data: AccordionSnippetDataType8?) {
        data ?: return
        this.data = data
        bindLeftImageAndIcon()
        updateExpandButton()
        bindTexts()
        updateExpandContent()
        bindBottomButton()
        bindRightButton()
        // Layout configs come from expandCollapseConfig; when the config is missing, null is
        // passed to both views.
        expandButton.setLayoutConfigData(data.expandCollapseConfig?.buttonLayoutConfigData)
        expandContainer.setLayoutConfigData(data.expandCollapseConfig?.containerLayoutConfigData)
    }
}
