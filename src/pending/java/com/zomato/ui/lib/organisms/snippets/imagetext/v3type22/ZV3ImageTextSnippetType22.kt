/*
 * A ConstraintLayout card that inflates its own layout and binds a V3ImageTextSnippetDataType22
 * into texts, an image, icons, a button, a stepper, two tags, a list of subtitle rows and an
 * expandable accordion. It forwards user actions to an optional Interaction passed at
 * construction. setData stores the data in currentData, which the click handlers, the stepper
 * listener and the accordion toggle read only when an event fires, so they see whatever data was
 * bound last. Accordion state lives in the data's isExpanded flag, so rebinding the same object
 * restores it. updateStepperCount and updateSubtitle patch single views without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ZV3ImageTextSnippetType22 : ConstraintLayout, DataConsumer<V3ImageTextSnippetDataType22> {
    /**
     * Assigned first thing in setData, even when the new value is null, and read lazily by every
     * listener and tracking lambda.
     */
    private var currentData: V3ImageTextSnippetDataType22? = null

    /**
     * The three stepper callbacks have empty default bodies, so an implementer only has to
     * override the click callbacks.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
        fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?)
        fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?)
        fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {}
        fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {}
        fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {}
    }

    private var titleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var subtitleView: ZTextView? = null
    private var subtitle2View: ZTextView? = null

    private var accordionTitleView: ZTextView? = null
    private var subtitle3View: ZTextView? = null
    private var button: ZButton? = null
    private var leftIconView: ZIconFontTextView? = null
    private var rightIconView: ZIconFontTextView? = null
    private var rightSubtitleView: ZTextView? = null
    private var stepper: ZStepper? = null
    private var accordionContainer: LinearLayout? = null
    private var subtitlesContainer: LinearLayout? = null
    private var accordionIcon: ZIconFontTextView? = null

    /**
     * Rotations are absolute angles in degrees for accordionIcon: 0 when collapsed, 180 when
     * expanded, reached in 200 ms when animated.
     */
    private var collapsedRotation: Float = 0f
    private val expandedRotation: Float = 180f
    private val animationDuration: Long = 200

    private var subtitle2Container: LinearLayout? = null
    /**
     * Non-nullable and assigned by findViewById in the constructor, so the tag setup methods use
     * it without null checks.
     */
    private val bottomTagView: ZTag
    private var animationView: ZLottieAnimationView? = null
    private val topTagView: ZTag
    val interaction: Interaction?

    private val defaultAccentColor = ContextCompat.getColor(context, ColorResources.stepperColor)
    private val defaultTextColor = ThemeColors.getThemeAttrColor(context, DefaultStyles.accentColorAttr)

    /**
     * JvmOverloads generates the shorter constructors used by Java callers and XML inflation;
     * those leave interaction null, so no callbacks fire. interaction is a val and cannot be set
     * later.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        set: AttributeSet? = null,
        i: Int = 0,
        interaction: Interaction? = null
    ) : super(ctx, set, i) {
        this.interaction = interaction
        LayoutInflater.from(context).inflate(LayoutIds.layoutV3ImageTextSnippetType22, this)

        // Fills the parent's width and wraps its content height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(ViewIds.title)
        imageView = findViewById(ViewIds.image)
        subtitleView = findViewById(ViewIds.subtitle)
        subtitle2View = findViewById(ViewIds.subtitle2)
        accordionTitleView = findViewById(ViewIds.accordionTitle)
        subtitle3View = findViewById(ViewIds.subtitle3)
        button = findViewById(ViewIds.button)
        leftIconView = findViewById(ViewIds.leftIcon)
        rightIconView = findViewById(ViewIds.rightIcon)
        rightSubtitleView = findViewById(ViewIds.rightSubtitle)
        stepper = findViewById(ViewIds.stepper)
        accordionContainer = findViewById(ViewIds.accordionContainer)
        subtitlesContainer = findViewById(ViewIds.subtitlesContainer)
        accordionIcon = findViewById(ViewIds.accordionIcon)
        topTagView = findViewById(ViewIds.topTag)
        bottomTagView = findViewById(ViewIds.bottomTag)
        animationView = findViewById(ViewIds.animationView)
        subtitle2Container = findViewById(ViewIds.subtitle2Container)

        // The trackable is resolved from currentData at click time through trackableOf, so
        // tracking reports the button data that is bound at that moment.
        button?.let { btn ->
            ViewUtils2.setClickListenerWithTrackingProvider(
                btn,
                { trackableOf(this) },
                { onButtonClicked(this, it) }
            )
        }

        rightIconView?.setOnClickListener {
            onRightIconClicked(this, it)
        }

        setOnClickListener { onRootClicked(this, it) }

        // Both the icon and the accordion title toggle the accordion, and both report the
        // accordion data as the tracked item.
        accordionIcon?.let {
            ViewUtils2.setClickListenerWithTrackingProvider(
                it,
                { currentData?.accordion },
                { view -> onAccordionToggle(this, view) }
            )
        }
        accordionTitleView?.let {
            ViewUtils2.setClickListenerWithTrackingProvider(
                it,
                { currentData?.accordion },
                { view -> onAccordionToggle(this, view) }
            )
        }

        accordionTitleView?.setCompoundDrawablePadding(ViewUtils2.getDimenPx(context, DimenRes.spacingMicro))
    }

    /**
     * Called on every setData, so it replaces the previous listener instead of adding another one.
     */
    private fun setupStepperListener() {
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMaxReached() {
                interaction?.onV3ImageTextSnippetType22StepperIncrementFail(currentData)
            }

            // Tracking runs after the interaction callback, so if the host calls
            // updateStepperCount synchronously inside the callback, var5 already holds the new
            // count.
            override fun onIncrement() {
                interaction?.onV3ImageTextSnippetType22StepperIncrease(currentData)
                trackStepperChange(1)
            }

            override fun onDecrement() {
                interaction?.onV3ImageTextSnippetType22StepperDecrease(currentData)
                trackStepperChange(2)
            }
        })
    }

    // var5 is the current count, var6 is 1 for an increment and 2 for a decrement
    private fun trackStepperChange(flowValue: Int) {
        // With no stepper data var5 falls back to 0; for example, an increment while the count is
        // 3 sends var5 = 3 and var6 = 1.
        val analyticsMap = mapOf(
            "var5" to (currentData?.stepper?.count ?: 0),
            "var6" to flowValue
        )
        // When no analytics provider is registered the event is dropped silently.
        AtomicLibInit.getAnalyticsProvider()?.let {
            it.trackEvent(
                currentData?.stepper,
                analyticsMap
            )
        }
    }

    //region user interactions
    private fun trackableOf(
        type: ZV3ImageTextSnippetType22
    ): Trackable? {
        // Returns null when no data has been bound, which leaves the click without a trackable.
        return type.currentData?.button
    }

    private fun onButtonClicked(
        type: ZV3ImageTextSnippetType22,
        view: View,
    ) {
        // Every caller passes this as type, so the handler reads this view's own data and
        // interaction.
        type.interaction?.onV3ImageTextSnippetType22ButtonClick(type.currentData?.button)
    }

    private fun onRightIconClicked(
        type: ZV3ImageTextSnippetType22,
        view: View,
    ) {
        // The haptic tap plays before the callback, even when interaction is null.
        type.rightIconView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

        // Only the icon's clickAction is passed on, not the icon data itself.
        type.interaction?.onV3ImageTextSnippetType22RightIconClick(type.currentData?.rightIcon?.clickAction)
    }

    private fun onRootClicked(type: ZV3ImageTextSnippetType22, view: View) {
        type.interaction?.onV3ImageTextSnippetType22Click(type.currentData)
    }

    private fun onAccordionToggle(
        type: ZV3ImageTextSnippetType22,
        view: View,
    ) {
        type.toggleAccordion()
    }
    //endregion

    private fun animateAccordionIcon(expanded: Boolean) {
        // Cancels any running animation so that rapid toggles start from the icon's current angle.
        // Because the target is absolute, repeated toggles move between 0 and 180 and do not keep
        // adding to the rotation.
        accordionIcon?.clearAnimation()
        val targetRotation = if (expanded) expandedRotation else collapsedRotation
        accordionIcon?.animate()
            ?.rotation(targetRotation)
            ?.setDuration(animationDuration)
            ?.start()
    }

    //region accordion management
    private fun toggleAccordion() {
        // The data flag is the source of truth; writing it back keeps the state when the same
        // object is bound again, for example after the view is recycled.
        if (currentData?.accordion?.isExpanded == true) {
            accordionContainer?.visibility = View.GONE
            currentData?.accordion?.isExpanded = false
            animateAccordionIcon(false)
        } else {
            accordionContainer?.visibility = View.VISIBLE
            currentData?.accordion?.isExpanded = true
            animateAccordionIcon(true)
        }
    }
    //endregion


    private fun setupBottomTag() {
        // A null tag is passed straight through to the tag view; it gets micro padding on all four
        // sides.
        bottomTagView.setTagData(currentData?.bottomTag)
        bottomTagView.setPadding(
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro)
        )
        bottomTagView.setBackgroundColorOrGradient(currentData?.bottomTag)
    }

    private fun setupButton() {
        button?.let {
            it.setButtonData(currentData?.button)
        }

        // Text-type buttons get micro padding on three sides, and their first margin drops to none
        // when the prefix icon has a color. Every other type gets no padding, a base first margin
        // and a micro second margin.
        if (currentData?.button?.type == "text") {
            ViewUtils2.setPaddingRes(
                button, DimenRes.spacingMicro, DimenRes.spacingMicro, DimenRes.spacingMicro, DimenRes.spacingNone
            )
            ViewUtils2.setMarginRes(
                button,
                if (currentData?.button?.prefixIcon?.color != null) DimenRes.spacingNone else DimenRes.spacingMicro,
                DimenRes.spacingNone,
                DimenRes.spacingNone,
                DimenRes.spacingNone
            )
        } else {
            ViewUtils2.setPaddingRes(
                button, DimenRes.spacingNone, DimenRes.spacingNone, DimenRes.spacingNone, DimenRes.spacingNone
            )
            ViewUtils2.setMarginRes(
                button,
                DimenRes.spacingBase,
                DimenRes.spacingMicro,
                DimenRes.spacingNone,
                DimenRes.spacingNone
            )
        }


        // Icon fonts are only redrawn when one of the icons has a color
        if (currentData?.button?.prefixIcon?.color == null && currentData?.button?.suffixIcon?.color == null) {
            return
        }

        // Clears any drawables set by setButtonData so that the icon-font drawables below are the
        // only ones shown.
        button?.setCompoundDrawables(null, null, null, null)
        button?.let {
            // Text color falls back to the theme accent, and icon size follows the button's size
            // type, else the current text size. A single color tints both icons, preferring the
            // prefix color: with no prefix color and a red suffix color, both icons are red.
            ViewUtils2.setTextWithIconFonts(
                it,
                text = currentData?.button?.text ?: "",
                textColor = (ViewUtils2.getColorFromData(context, currentData?.button?.color)
                    ?: ThemeColors.getThemeAttrColor(context, DefaultStyles.accentColorAttr)),
                compoundDrawableEnd = currentData?.button?.suffixIcon?.code,
                compoundDrawableStart = currentData?.button?.prefixIcon?.code,
                compoundDrawableSize = (currentData?.button?.size?.let { size ->
                    ViewUtils2.getTextSizeInPx(it, ViewUtils2.getTextSizeType(size))
                } ?: it.textSize),
                compoundDrawableColors = intArrayOf(
                    ViewUtils2.getColorFromData(
                        context,
                        currentData?.button?.prefixIcon?.color
                            ?: currentData?.button?.suffixIcon?.color
                    ) ?: ThemeColors.getThemeAttrColor(context, DefaultStyles.accentColorAttr)
                ),
                compoundDrawablesPadding = floatArrayOf(
                    ViewUtils2.getDimenPx(
                        context,
                        DimenRes.iconTextSpacing
                    ).toFloat()
                )
            )
        }

    }

    /**
     * The five colors are in the same order as the data-driven call in setData: text, icon,
     * border, background, then icon again.
     */
    private fun applyDefaultStepperColors() {
        stepper?.setEnabledNonZeroColors(
            defaultAccentColor,
            defaultAccentColor,
            defaultTextColor,
            defaultTextColor,
            defaultAccentColor
        )
    }

    private fun setupSubtitlesList() {
        // Rows are removed before they are re-added, so rebinding the same view does not duplicate
        // them.
        subtitlesContainer?.removeAllViews()

        // A null list hides the container. A non-null empty list adds no rows and leaves the
        // container's visibility unchanged, because visibility is set only inside the loop.
        if (currentData?.subtitlesList != null) {
            for (item in currentData?.subtitlesList!!) {
                // Inflating against this with attachToRoot false gives the row layout params, so
                // lp below is not null.
                val view = LayoutInflater.from(context).inflate(LayoutIds.layoutSubtitleListItem, this, false)

                val lp = view.layoutParams
                lp.width = LayoutParams.MATCH_PARENT
                view.layoutParams = lp

                val titleView1 = view.findViewById<ZTextView>(ViewIds.title)
                val subtitleView = view.findViewById<ZTextView>(ViewIds.subtitle)
                val button = view.findViewById<ZButton>(ViewIds.button)

                ViewUtils2.setTextData(
                    titleView1,
                    TextData2.create(12, item.title, textColor = ColorResources.subtitleTextColor)
                )
                titleView1.setCompoundDrawablePadding(ViewUtils2.getDimenPx(titleView1.context, DimenRes.spacingMicro))
                ViewUtils2.setTextData(
                    subtitleView,
                    TextData2.create(12, item.subtitle, textColor = ColorResources.subtitleTextColor)
                )
                subtitleView.setCompoundDrawablePadding(ViewUtils2.getDimenPx(subtitleView.context, DimenRes.spacingMicro))
                button.setButtonData(item.button)
                // A row's button reports through the same ButtonClick callback as the main button,
                // carrying that row's button data.
                button.setOnClickListener {
                    onSubtitleButtonClicked(item, it)
                }

                // The bottom padding spaces consecutive rows apart.
                subtitlesContainer?.let { container ->
                    view.setPadding(
                        0, 0, 0, view.context.resources.getDimensionPixelOffset(DimenRes.listItemSpacing)
                    )
                    container.addView(view)
                }
                subtitlesContainer?.visibility = View.VISIBLE
            }
        } else {
            subtitlesContainer?.visibility = View.GONE
        }
    }

    private fun onSubtitleButtonClicked(item: SubtitleList, view: View) {
        interaction?.onV3ImageTextSnippetType22ButtonClick(item.button)
    }

    private fun bindTexts() {
        ViewUtils2.setTextData(
            titleView,
            TextData2.create(22, currentData?.titleData, textColor = ColorResources.titleTextColor)
        )
        ViewUtils2.setTextData(
            subtitleView,
            TextData2.create(22, currentData?.subtitleData, textColor = ColorResources.subtitleTextColor)
        )
        ViewUtils2.setTextData(
            subtitle2View,
            TextData2.create(22, currentData?.subtitle2Data, textColor = ColorResources.subtitleTextColor)
        )

        ViewUtils2.setTextData(
            accordionTitleView,
            TextData2.create(31, currentData?.accordion?.title, textColor = ColorResources.accordionTitleTextColor)
        )
        ViewUtils2.setTextData(
            subtitle3View,
            TextData2.create(22, currentData?.subtitle3, textColor = ColorResources.subtitleTextColor)
        )

        // The Lottie view is shown only when subtitle2's prefix image has animation data with a
        // non-empty name.
        val animationData = currentData?.subtitle2Data?.prefixImage?.animate
        val animationName = animationData?.imageName
        if (animationData != null && !animationName.isNullOrEmpty()) {
            animationData.run {
                animationView?.setAnimation(animationName)

                val progress = animationData.progress
                // A non-zero progress freezes the animation at that point (0.5 stays at the
                // halfway frame); a null or 0 progress plays it instead.
                if (progress != null && progress != 0.0f) {
                    animationView?.setProgress(progress)
                } else {
                    animationView?.playAnimationSafely()
                }

                animationView?.visibility = View.VISIBLE

            }
        } else {
            animationView?.visibility = View.GONE
        }

        // Depends on setTextData above having already set subtitle2View's visibility from the
        // data, so this must stay after that call.
        subtitle2Container?.visibility = if(subtitle2View?.visibility == View.VISIBLE) View.VISIBLE else View.GONE


        ViewUtils2.setTextData(
            rightSubtitleView,
            TextData2.create(32, currentData?.rightSubtitle, textColor = ColorResources.titleTextColor)
        )

        // A non-empty spannable replaces the plain right subtitle; otherwise the plain text bound
        // just above stays.
        if(!currentData?.rightSubtitleSpannableString.isNullOrEmpty()) {
            rightSubtitleView?.text = currentData?.rightSubtitleSpannableString
            rightSubtitleView?.visibility = View.VISIBLE
        }

        // Accordion rows are rebuilt on every bind so that stale rows from earlier data never
        // remain.
        accordionContainer?.removeAllViews()
        currentData?.accordion?.subtitlesList?.let { list ->
            for (item in list) {
                accordionContainer?.let { container ->
                    val textView = ZTextView(context)
                    ViewUtils2.setTextData(
                        textView,
                        TextData2.create(12, item.title, textColor = ColorResources.subtitleTextColor)
                    )
                    textView.setCompoundDrawablePadding(ViewUtils2.getDimenPx(textView.context, DimenRes.spacingMicro))
                    textView.setPadding(
                        0, 0, 0, textView.context.resources.getDimensionPixelOffset(DimenRes.listItemSpacing)
                    )

                    container.addView(textView)
                }
            }
            accordionIcon?.visibility = View.VISIBLE
            ViewUtils2.setIconData(accordionIcon, currentData?.accordion?.suffixIcon)
            // Set directly, without animating, so a recycled view shows the correct arrow at once.
            accordionIcon?.rotation =
                if (currentData?.accordion?.isExpanded == true) expandedRotation else collapsedRotation
        } ?: run {
            accordionContainer?.visibility = View.GONE
            accordionIcon?.visibility = View.GONE
        }

        // This final step decides the container's visibility; a missing accordion reads as not
        // expanded and hides it.
        if (currentData?.accordion?.isExpanded == true) {
            accordionContainer?.visibility = View.VISIBLE
        } else {
            accordionContainer?.visibility = View.GONE
        }

    }

    private fun setupTopTag() {
        // Same padding and background handling as the bottom tag.
        topTagView.setTagData(currentData?.topTag)

        // Apply padding
        topTagView.setPadding(
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro),
            ViewUtils2.getDimenPx(context, DimenRes.spacingMicro)
        )

        // Apply background color if available
        topTagView.setBackgroundColorOrGradient(currentData?.topTag)
    }

    private fun updateTitleColor(){
        // Despite the method's name, this only switches the title's top margin between none and
        // the title margin.
        if(currentData?.shouldRemoveTopMargins == true){
            ViewUtils2.updateMarginRes(
                titleView,
                top = DimenRes.spacingNone
            )
        } else {
            ViewUtils2.updateMarginRes(
                titleView,
                top = DimenRes.titleTopMargin
            )
        }
    }

    /**
     * A null value is stored and binding stops, so the views keep showing the old content while
     * the listeners now get null data.
     */
    override fun setData(type: V3ImageTextSnippetDataType22?) {
        currentData = type
        if (type == null) return
        bindTexts()
        // Bind Stepper

        stepper?.let {
            // The stepper view takes data built by the factory, not the raw model.
            ViewUtils2.setStepperData(
                it,
                ZStepperData.FACTORY.create(type.stepper)
            )

            val colorConfig = type.stepper?.colorConfig?.activeStateColorConfig
            if (colorConfig != null) {
                val textColor = ViewUtils2.getColorFromData(it.context, colorConfig.textColor)
                val iconColor = ViewUtils2.getColorFromData(it.context, colorConfig.iconColor)
                val borderColor = ViewUtils2.getColorFromData(it.context, colorConfig.borderColor)
                val bgColor = ViewUtils2.getColorFromData(it.context, colorConfig.bgColor)

                // All four colors must resolve; if even one is missing, for example an unparsable
                // background, the whole stepper falls back to the defaults.
                if (textColor != null && iconColor != null && borderColor != null && bgColor != null) {
                    it.setEnabledNonZeroColors(textColor, iconColor, borderColor, bgColor, iconColor)
                } else {
                    applyDefaultStepperColors()
                }
            } else {
                applyDefaultStepperColors()
            }

        }
        // Registered after the stepper data is set, so the listener's callbacks read the newly
        // bound currentData.
        setupStepperListener()

        // Bind image
        ViewUtils2.setImageDimensions(imageView, type.image, 1.0f, DimenRes.imageSize)
        // Dimensions are set before loading, at a 1.0 ratio with the image-size dimension.
        ViewUtils2.loadImage(imageView, type.image)
        // The border radius is in dp and is converted to px: a radius of 8 becomes dpToPx(8). With
        // no image, border or radius, the corners are square.
        imageView?.setCornerRadius(
            if (type.image != null && type.image?.border != null && type.image?.border?.radius != null) {
                type.image?.border?.radius?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0f
            } else 0f
        )

        // Bind left and right icons
        ViewUtils2.setIconData(leftIconView, type.leftIcon)
        // Clicks on this icon are handled by onRightIconClicked, which is registered in the
        // constructor.
        ViewUtils2.setIconData(rightIconView, type.rightIcon)

        // Button
        setupButton()

        setupTopTag()

        setupBottomTag()

        // Rebuilds the list rows from the newly stored data.
        setupSubtitlesList()

        // Runs last and only affects the title's top margin.
        updateTitleColor()

    }

    /**
     * Rebinds the right subtitle with the given text and at most two lines; a non-empty spannable
     * then overrides it.
     */
    fun updateStepperCount(text: String?, count: Int, spannableString: SpannableString?) {
        ViewUtils2.setTextData(
            rightSubtitleView,
            TextData2.create(21, currentData?.rightSubtitle, text, maxLines = 2)
        )
        if(!spannableString.isNullOrEmpty()) {
            rightSubtitleView?.text = spannableString
            rightSubtitleView?.visibility = View.VISIBLE
        }
        // The count is pushed to the stepper and written into the data, so later tracking and
        // rebinds use the new value.
        stepper?.setCount(count)
        currentData?.stepper?.count = count
    }

    fun getStepperView(): View? {
        // Gives callers the stepper view itself, or null when the layout has none.
        return stepper
    }
    /**
     * Only the subtitle view is updated; currentData is not changed, so the next setData shows the
     * data's own subtitle again.
     */
    fun updateSubtitle(subtitlePayLoad: UpdateSubtitlePayLoad) {
        ViewUtils2.setTextData(
            subtitleView,
            TextData2.create(22, subtitlePayLoad.subtitle, textColor = ColorResources.subtitleTextColor)
        )
    }

}
