/*
 * Binds a V2ImageTextSnippetType79Data into an inflated ConstraintLayout made of a top title, a
 * left container, a central title/subtitle/footer block, a right container (image, texts, button,
 * stepper, icon, timer) and a bottom separator. setData stores the data first, then each update
 * method reads that stored field, and a region whose data is null is set GONE. Taps, stepper
 * changes and timer events go to the V2ImageTextSnippetType79Interaction along with the current
 * data. The view listens to a TimerManager timer keyed by the data id, or "no_id" when the id is
 * null, and attaches or detaches that listener with the window. updateSelectedState draws the
 * background, padding, stroke and per-corner radii for the selected, unselected and neutral
 * states.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextSwitcher

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.sushilib.SushiDimens
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RectangularProgressView
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.TimeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.TimerManager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.snippet.commons.CommonsAnimations
import com.zomato.ui.snippet.commons.CommonsColors
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.CommonsLayouts
import com.zomato.ui.snippet.commons.RatingIds

class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: V2ImageTextSnippetType79Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataConsumer<V2ImageTextSnippetType79Data>,
    TimerManager.TimerListener {

    /**
     * Latest non-null data given to setData, or null before the first bind. Handlers and tracking
     * lambdas read it when they run, so after a rebind they report the new data.
     */
    private var snippetData: V2ImageTextSnippetType79Data? = null
    var interaction: V2ImageTextSnippetType79Interaction? = interaction
    /**
     * Pixel padding used on all four sides in the selected and unselected states. When count is
     * null and removeCornerRadius is not true, it is also the default corner radius.
     */
    private val snippetPadding =
        context.resources.getDimensionPixelSize(CommonsDimens.snippet_padding)

    /**
     * Padding in the neutral state when there is no bgColor, and the last fallback for the neutral
     * stroke width.
     */
    private val unselectedPadding =
        context.resources.getDimensionPixelSize(CommonsDimens.snippet_spacing)

    /**
     * Stroke width for the selected and unselected states when snippetData.strokeWidth is null.
     */
    private val strokeWidthPx =
        context.resources.getDimensionPixelOffset(CommonsDimens.snippet_border_width)
        /**
         * Passed twice to setImageCornerRadius for the left image, together with imageCornerRadius
         * and a computed circle radius.
         */
        private val cornerRadiusPx =
        context.resources.getDimension(CommonsDimens.snippet_spacing)

    private val imageCornerRadius =
        context.resources.getDimension(CommonsDimens.image_corner_radius)
    /**
     * Circle radius for the left image when its image data has neither width nor height. Truncated
     * to Int, it is also the horizontal padding for buttons that are neither icon buttons nor type
     * 2 in applyButtonPadding.
     */
    private val circleRadius =
        context.resources.getDimension(CommonsDimens.button_horizontal_padding)

    /**
     * Despite its name, this is the fill colour fallback in all three selection states, and also
     * the stroke colour fallback in the neutral state.
     */
    private val defaultBorderColor =
        context.resources.getColor(CommonsColors.snippet_default_color)

    private var leftIcon: ZIconFontTextView? = null
    private var rightIcon: ZIconFontTextView? = null
    private var leftImage: ZRoundedImageView? = null
    private var topLeftImage: ZRoundedImageView?=null
    private var titleView: ZTextView? = null
    private var topTitle: StaticTextView? = null
    private var titleText: ZTextView? = null
    private var footerText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var subtitle2Text : ZTextView? = null
    private var rightTitle: ZTextView? = null
    private var rightSubtitle: ZTextView? = null
    private var rightImage: ZRoundedImageView? = null
    private var rightButton: ZButton? = null
    private var leftButton: ZButton? = null
    private var rightButtonLoader: ProgressBar? = null
    private var stepper: ZStepper? = null
    private var stepperSubtitle: ZTextView? = null
    private var leftSpace: Space? = null
    private var rightSpace: Space? = null
    /**
     * Shown in place of titleText only when the right container has timerData. It is assigned from
     * findViewById into a non-null type, so the layout must contain this id.
     */
    private var titleSwitcher: TextSwitcher
    private val timerView: RectangularProgressView
    /**
     * The right button's bottom is constrained to this barrier unless
     * shouldDetachRightButtonFromBarrier or shouldUnsetRightButtonTop is set.
     */
    private val barrier: Barrier
    private var bottomSeparator: ZSeparator? = null
    /**
     * Shows subtitle2 with animation when animateSubtitle2TextChange is true; otherwise
     * subtitle2Text is shown and this switcher is GONE.
     */
    var textSwitcherSt2: TextSwitcher
    /**
     * Hidden whenever title2Data text is null or empty, and shown otherwise.
     */
    private var subtitle2Container: FrameLayout? = null

    init {
        // Inflating with this as root attaches the layout's children directly to this
        // ConstraintLayout, so the findViewById lookups below search this view.
        inflate(context, CommonsLayouts.layout_v2_image_text_snippet_type79, this)
        leftIcon = findViewById(RatingIds.left_icon)
        rightIcon = findViewById(RatingIds.right_icon)
        leftImage = findViewById(RatingIds.left_image)
        topLeftImage = findViewById(RatingIds.top_left_image)
        titleView = findViewById(RatingIds.left_title)
        topTitle = findViewById(RatingIds.top_title)
        titleText = findViewById(RatingIds.title)
        footerText = findViewById(RatingIds.footer_text)
        subtitleText = findViewById(RatingIds.subtitle)
        subtitle2Text = findViewById(RatingIds.subtitle2)
        rightTitle = findViewById(RatingIds.right_title)
        rightSubtitle = findViewById(RatingIds.right_subtitle)
        rightImage = findViewById(RatingIds.right_image)
        rightButton = findViewById(RatingIds.right_button)
        leftButton = findViewById(RatingIds.left_button)
        rightButtonLoader = findViewById(RatingIds.right_button_loader)
        stepper = findViewById(RatingIds.stepper)
        stepperSubtitle = findViewById(RatingIds.stepper_subtitle)
        leftSpace = findViewById(RatingIds.left_space)
        rightSpace = findViewById(RatingIds.right_space)
        titleSwitcher = findViewById(RatingIds.title_switcher)
        titleSwitcher.setInAnimation(context, CommonsAnimations.text_switcher_in)
        titleSwitcher.setOutAnimation(context, CommonsAnimations.text_switcher_out)
        timerView = findViewById(RatingIds.timer_view)
        barrier = findViewById(RatingIds.barrier)
        bottomSeparator = findViewById(RatingIds.bottom_separator)
        textSwitcherSt2 = findViewById(RatingIds.subtitle2_switcher)
        subtitle2Container = findViewById(RatingIds.subtitle2_container)

        textSwitcherSt2.setInAnimation(context, CommonsAnimations.text_switcher_in)
        textSwitcherSt2.setOutAnimation(context, CommonsAnimations.text_switcher_out)
        // Each tracking and click lambda reads snippetData when it is invoked, not when it is
        // registered here, so one registration stays valid across any number of setData calls.
        rightButton?.let {
            ViewUtils2.setClickWithTrackingProvider(
                it,
                {
                    getRightButtonTrackable()
                },
                { onRightButtonClick(it) })
        }
        leftButton?.let {
            ViewUtils2.setClickWithTrackingProvider(
                it,
                {
                    getLeftButtonTrackable()
                },
                { onLeftButtonClick(it) })
        }
        // The right icon's trackable is the icon data itself. onRightIconClick then decides which
        // interaction callback receives the tap.
        rightIcon?.let {
            ViewUtils2.setClickWithTrackingProvider(
                it,
                {
                    snippetData?.rightContainer?.icon
                },
                { onRightIconClick(it) })
        }

        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            // Reaching the maximum only notifies the interaction; unlike increment and decrement,
            // it sends no tracking event.
            override fun onMaxReached() {
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79IncrementFail(snippetData)

            }

            override fun onIncrement() {
                // Tracking runs before the interaction callback, so var6 carries the stepper count
                // held in the data at that moment.
                sendStepperTracking(true)
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79StepperIncrement(snippetData)
            }

            override fun onDecrement() {
                sendStepperTracking(false)
                this@ZV2ImageTextSnippetType79.interaction?.onV2ImageTextSnippetType79StepperDecrement(snippetData)
            }
        })
        // Each of the switcher's two children is built by createTitleView, so both animated views
        // share the same layout and colour.
        ViewUtils2.setSwitcherGravity(titleSwitcher, Gravity.CENTER_VERTICAL)
        titleSwitcher.setFactory {
            createTitleView(context)

        }
        rightImage?.let { ViewUtils2.setClickWithTrackingProvider(it, { snippetData?.rightContainer?.image }, { onRightImageClick(it) }) }
        // Applied once here. setData rebinds the text of subtitle2Text but never resets this
        // padding.
        subtitle2Text?.setCompoundDrawablePadding(
            ViewUtils2.getDimenPx(
                context,
                CommonsDimens.drawable_padding
            )
        )
    }

    /**
     * The button's own view argument is unused. The loader state after the tap comes from
     * shouldShowRightButtonLoader in the current data.
     */
    private fun onRightButtonClick(view: View?) {
        interaction?.onV2ImageTextSnippetType79RightButtonClicked(snippetData)
        updateRightButtonState(snippetData?.shouldShowRightButtonLoader)

    }

    private fun onLeftButtonClick(view: View?) {
        interaction?.onV2ImageTextSnippetType79LeftButtonClicked(snippetData)
    }

    private fun getRightButtonTrackable(): Trackable?{
       return snippetData?.rightContainer?.button
    }
    private fun getLeftButtonTrackable(): Trackable? {
     return   snippetData?.leftButton
    }

    /**
     * A right icon without a clickAction is reported as a whole-snippet click. That path does not
     * run onContainerClick, so no ripple colour is set.
     */
    private fun onRightIconClick(it: View?) {
        if (snippetData?.rightContainer?.icon?.clickAction != null) {
            interaction?.onV2ImageTextSnippetType79RightIconClicked(snippetData)
        } else {
            interaction?.onV2ImageTextSnippetType79Clicked(snippetData)
        }
    }
    /**
     * Builds each child of titleSwitcher. WRAP_CONTENT width and MATCH_PARENT height fit the
     * switcher's FrameLayout, and vertical centring lines the text up with the switcher gravity
     * set in init.
     */
    private fun createTitleView(context: Context): View {
        return ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutParams
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            setTextViewType(23)
            setTextColor(context.resources.getColor(CommonsColors.title_switcher_text))
        }
    }
    /**
     * Called only by the subtitle2 switcher factory installed in setData. It uses the view's own
     * context and builds its text data from title2Data as it is at creation time.
     */
    private fun createSubtitleView(): View {
        return ZTextView(context).apply {
            ViewUtils2.setTextData(
                this,
                TextData2.build(
                    13,
                    snippetData?.title2Data
                )
            )
        }
    }

    private fun onRightImageClick(view: View?) {
        interaction?.onV2ImageTextSnippetType79RightImageClicked(snippetData)
    }

    /**
     * When rippleColorData exists, its type falls back to "grey" while its tint is kept, and the
     * ripple foreground is set before the interaction is told. Without rippleColorData, any
     * earlier foreground stays in place.
     */
    private fun onContainerClick(it: View) {
        snippetData?.rippleColorData?.let {
            val color = ViewUtils2.getColorFromData(context, ColorData(type = it.type ?: "grey", tint = it.tint))
            ViewUtils.setRippleForeground(this, color)

        }
        interaction?.onV2ImageTextSnippetType79Clicked(snippetData)
    }

    /**
     * Does nothing unless duration is non-null. The data holds seconds and the view takes
     * milliseconds: duration 90 with elapsed 30 gives a max of 90000 and progress 30000. This is
     * called only from restartTimer.
     */
    private fun setupTimer(timerData: TimerData) {
        if (timerData.duration != null) {
            timerData.duration?.let {
                val timerMaxSeconds = it.toInt()
                timerData.elapsed?.let { progressSeconds ->
                    timerView.setProgress(progressSeconds.toFloat() * 1000)
                }
                timerView.setMaxValue(timerMaxSeconds * 1000)
                updateTimerVisibility()
            } ?: run {
                timerView.visibility = View.GONE
            }

            // The request carries the current time and the snippet id, or "no_id". If getOrCreate
            // returns null, no listener is added and ticks never reach this view.
            TimerManager.getOrCreate(
                TimerManager.TimerRequest(
                    timerData,
                    TimerManager.currentTime(),
                    snippetData?.id ?: "no_id"
                )
            )?.addListener(this@ZV2ImageTextSnippetType79)
        }
    }

    /**
     * Builds the left side from leftContainer. A null container hides the left space, images,
     * title and icon.
     */
    private fun updateLeftContainer() {
        snippetData?.leftContainer?.let { data ->
            leftSpace?.visibility = View.VISIBLE

            // A non-null bgColor gives the title and the icon the same rounded background colour.
            // Otherwise both backgrounds are cleared, so a colour from an earlier bind does not
            // remain.
            data.bgColor?.let {

                titleView?.let { view ->
                    val strokeColor = StrokeColorData.build(it)?.resolveColor(context)

                    ViewUtils2.setBackgroundColorWithRadius(
                        view,
                        strokeColor,
                        context.resources.getDimension(CommonsDimens.left_container_corner_radius)
                    )
                }

                leftIcon?.let { view ->
                    val strokeColor = StrokeColorData.build(it)?.resolveColor(context)
                    ViewUtils2.setBackgroundColorWithRadius(
                        view,
                        strokeColor,
                        context.resources.getDimension(CommonsDimens.left_container_corner_radius)
                    )
                }
            } ?: run {
                titleView?.background = null
                leftIcon?.background = null
            }
            // Size is applied before corner radii and image data. The circle radius is half the
            // width, or half the height when width is null, in px: a width of 48 gives dpToPx(48)
            // / 2.
            ViewUtils2.setImageSize(leftImage, data.imageData, 1f, CommonsDimens.image_size)
            leftImage?.let {
                data.imageData?.let { imageData ->
                    ViewUtils2.setImageCornerRadius(
                        imageData,
                        it,
                        cornerRadiusPx,
                        imageCornerRadius,
                        (imageData.width ?: imageData.height)?.let {
                            ViewUtils2.dpToPx(it) / 2f
                        } ?: circleRadius,
                        cornerRadiusPx

                    )
                }
            }
            ViewUtils2.setImageData(leftImage, data.imageData, 1f)
            ViewUtils2.setImageData(topLeftImage, data.topLeftImageData)
            ViewUtils2.setMargins(leftImage, data.imageLayoutConfigData)
            val params = leftImage?.layoutParams as? ConstraintLayout.LayoutParams
            // Only a true shouldAlignImage centres the left image vertically with bias 0.5. Null
            // or false pins it to the top with bias 0, which also resets a centring left by an
            // earlier bind.
            if (data.shouldAlignImage == true) {
               params?.apply {
                    verticalBias = 0.5f
                }
                leftImage?.layoutParams = params
            } else {
                params?.apply {
                    verticalBias = 0f
                }
                leftImage?.layoutParams = params
            }

            // Title text and icon are bound after the image, so the image's constraints are
            // already set.
            ViewUtils2.setTextData(
                titleView,
                TextData2.build(24, data.titleData)
            )
            ViewUtils2.setIconData(leftIcon, data.icon)
        } ?: run {
            leftSpace?.visibility = View.GONE
            leftImage?.visibility = View.GONE
            titleView?.visibility = View.GONE
            leftIcon?.visibility = View.GONE
            topLeftImage?.visibility = View.GONE
        }
    }

    /**
     * Builds the right side from rightContainer. A null container hides every right-side view,
     * including the stepper and the icon.
     */
    private fun updateRightContainer() {
        snippetData?.rightContainer?.let { data ->
            rightSpace?.visibility = View.VISIBLE
            ViewUtils2.setImageSize(rightImage, data.image, 1f, CommonsDimens.image_size)
            ViewUtils2.setImageData(rightImage, data.image)
            ViewUtils2.setTextData(
                rightTitle,
                TextData2.build(24, data.titleData)
            )
            ViewUtils2.setTextData(
                rightSubtitle,
                TextData2.build(24, data.subtitleData)
            )
            rightButton?.setButtonData(data.button)
            // The button is disabled only when isActionDisabled equals 1. Null or any other value
            // enables it.
            rightButton?.isEnabled = data.button?.isActionDisabled != 1
            applyButtonPadding(data = snippetData?.rightContainer?.button, view = rightButton)
            // Each bind hides the loader, so a loading state from an earlier right-button tap does
            // not carry into new data.
            rightButtonLoader?.visibility = View.GONE
            rightButton?.compoundDrawablePadding = snippetData?.rightButtonDrawablePadding?.let {
                ViewUtils2.dpToPx(it)
            } ?: ViewUtils2.getDimenPx(
                context,
                CommonsDimens.drawable_padding
            )

            // Int.MIN_VALUE clears the constraint
            if (snippetData?.shouldDetachRightButtonFromBarrier == true) {
                // Detaching from the barrier has priority. When both flags are true, only
                // bottomToTop is cleared and topToTop is left as it was. Reassigning layoutParams
                // makes the ConstraintLayout lay out again with the changed constraint.
                rightButton?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToTop = Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            } else if(snippetData?.shouldUnsetRightButtonTop == true){
                rightButton?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            }else {
                // The default path ties the button's bottom back to the barrier, which undoes a
                // detachment made by an earlier bind.
                rightButton?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToTop = barrier.id
                        it.layoutParams = this
                    }
                }
            }
            if (snippetData?.shouldDetachRightTitleFromSubtitle == true) {
                rightTitle?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToTop = Int.MIN_VALUE
                        it.layoutParams = this
                    }
                }
            } else {
               // The title's bottom goes to the subtitle's id. If rightSubtitle is null,
               // Int.MIN_VALUE clears the constraint instead.
               rightTitle?.let {
                (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToTop = rightSubtitle?.id ?: Int.MIN_VALUE
                            it.layoutParams = this
                }
                }
            }

            ViewUtils2.setStepperData(stepper, ZStepperData.create(data.stepper))
            // The stepper subtitle shows the stepper's bottomText in stepper_subtitle_text colour,
            // and is hidden when the container has no stepper.
            if (data.stepper != null) {
                ViewUtils2.setTextData(
                    stepperSubtitle,
                    TextData2.create(
                        20,
                        data.stepper?.bottomText,
                        textColorRes = CommonsColors.stepper_subtitle_text
                    )
                )
            } else {
                stepperSubtitle?.visibility = View.GONE
            }
            ViewUtils2.setIconData(rightIcon, data.icon)
            // The icon's accessibility role follows contentDescription.isActionable: only false
            // selects role 2, and true or null select role 1.
            setRightIconAccessibility(data.icon?.contentDescription?.isActionable)
        } ?: run {
            rightSpace?.visibility = View.GONE
            rightImage?.visibility = View.GONE
            rightTitle?.visibility = View.GONE
            rightSubtitle?.visibility = View.GONE
            rightButton?.visibility = View.GONE
            stepper?.visibility = View.GONE
            stepperSubtitle?.visibility = View.GONE
            rightIcon?.visibility = View.GONE
        }
    }
    /**
     * Builds eight radii as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     * Each corner set in snippetCornerRadiusData is converted from dp; a missing corner uses
     * defaultRadius in px. With only topLeftRadius 8 set, the array is [dpToPxFloat(8),
     * dpToPxFloat(8), r, r, r, r, r, r], where r is defaultRadius.
     */
    private fun applyCornerRadii(
        view: View,
        fillColor: Int,
        strokeColor: Int,
        strokeWidth: Int,
        defaultRadius: Float
    ) {
        val topLeftX = snippetData?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val topLeftY = snippetData?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val topRightX = snippetData?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val topRightY = snippetData?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val bottomRightX = snippetData?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val bottomRightY = snippetData?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val bottomLeftX = snippetData?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius
        val bottomLeftY = snippetData?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: defaultRadius

        ViewUtils2.setRoundedBackground(
            view,
            fillColor,
            floatArrayOf(topLeftX,topLeftY,topRightX,topRightY,bottomRightX,bottomRightY,bottomLeftX,bottomLeftY),
            strokeColor,
            strokeWidth
        )
    }
        /**
         * Returns early if either argument is null. The icon-button check comes before the type
         * check, so an icon button gets icon_button_padding whatever its type. Type 2 gets uniform
         * button_padding. Every other button gets circleRadius horizontally and drawable_padding
         * vertically.
         */
        private fun applyButtonPadding(data: ButtonData?, view: View?) {
            if (data == null || view == null) return

            val type = ViewUtils2.getButtonType(data.type)

            if (ViewUtils2.isIconButton(data)) {
                val icon = context.resources.getDimensionPixelOffset(SushiDimens.icon_button_padding)
                view.setPadding(icon, icon, icon, icon)
            } else if (type == 2) {
                val padding = context.resources.getDimensionPixelOffset(SushiDimens.button_padding)
                view.setPadding(padding, padding, padding, padding)
            } else {
                val horizontal = circleRadius.toInt()
                val vertical =
                    context.resources.getDimensionPixelOffset(CommonsDimens.drawable_padding)
                view.setPadding(horizontal, vertical, horizontal, vertical)
            }
        }
    /**
     * var5 is 1 for increment and 2 for decrement, and var6 is the stepper count, or 0 when
     * absent. The event is attached to the stepper data. Nothing is sent if there is no provider
     * or no tracking provider.
     */
    private fun sendStepperTracking(increasing:Boolean){
        val eventMap = mapOf(
            "var5" to if(increasing) 1 else 2,
            "var6" to (snippetData?.rightContainer?.stepper?.count ?: 0)
        )
        AtomicLibInit.getProvider()?.getTrackingProvider()?.trackEvent(snippetData?.rightContainer?.stepper, null, eventMap)
    }

    /**
     * A non-null bottomSeparator shows and styles the separator; null hides it.
     */
    private fun updateBottomSeparator() {
        snippetData?.bottomSeparator?.let { data ->
            bottomSeparator?.visibility = View.VISIBLE
            bottomSeparator?.let { ViewUtils2.setSeparatorData(it, data) }
        } ?: run {
            bottomSeparator?.visibility = View.GONE
        }
    }

    /**
     * Only true shows the loader. It uses INVISIBLE, so the button keeps its space and the layout
     * does not shift. False and null re-apply the button data, padding and drawable padding, then
     * hide the loader.
     */
    private fun updateRightButtonState(isLoading: Boolean?) {
        when (isLoading) {
            true -> {
                rightButton?.visibility = INVISIBLE
                rightButtonLoader?.visibility = View.VISIBLE
            }

            else -> {
                rightButton?.setButtonData(snippetData?.rightContainer?.button)
                applyButtonPadding(snippetData?.rightContainer?.button, rightButton)
                rightButton?.compoundDrawablePadding = snippetData?.rightButtonDrawablePadding?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ViewUtils2.getDimenPx(
                    context,
                    CommonsDimens.drawable_padding
                )
                rightButtonLoader?.visibility = View.GONE
            }
        }
    }

    private fun updateTopContainer() {
        // Without topContainer the top title is hidden. With it, the title is bound through
        // StaticTextViewUtils rather than ViewUtils2.
        snippetData?.topContainer?.let { data ->
            topTitle?.let {
                StaticTextViewUtils.setTextData(
                    it,
                    TextData2.build(
                        11,
                        data.titleData
                    )
                )
            }
        } ?: run {
            topTitle?.visibility = View.GONE
        }
    }

    /**
     * Shows either the button or the loader, never both. Unlike updateRightButtonState, hiding the
     * button here uses GONE, so it gives up its space.
     */
    fun showRightButton(show: Boolean) {
        if (show) {
            rightButtonLoader?.visibility = View.GONE
            rightButton?.visibility = View.VISIBLE
        } else {
            rightButtonLoader?.visibility = View.VISIBLE
            rightButton?.visibility = View.GONE
        }
    }

    /**
     * Changes the title switcher's text with its in/out animation; setData uses setCurrentText,
     * which does not animate. The gradient argument overrides gradientColorData. The id is written
     * onto the right container's timer data.
     */
    fun setSubtitleData(
        textData: TextData?,
        gradientData: GradientColorData?,
        id: String
    ) {
        titleSwitcher.setText(textData?.text)
        val colorData = gradientData ?: snippetData?.gradientColorData
        colorData?.let {
            if (snippetData?.shouldUseDecoration == true) {
                background = null
            } else {
                ViewUtils2.setGradientBackground(this, it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }
        } ?: run {
            background = null
        }
        snippetData?.rightContainer?.timerData?.updateTimerId(id)
    }

    fun setSnippetInteraction(interaction: V2ImageTextSnippetType79Interaction?) {
        this.interaction = interaction
    }

    /**
     * Marking the timer finished in the data stops restartTimer from creating a new timer for it.
     */
    override fun onTimerFinished(timerData: TimerData) {
        snippetData?.rightContainer?.isTimerFinished = true
        timerView.visibility = View.GONE
        interaction?.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Restarts only when timerData exists and isTimerFinished is exactly false; a null flag does
     * not restart.
     */
    fun restartTimer() {
        snippetData?.rightContainer?.timerData?.let { data ->
            snippetData?.rightContainer?.let {
                if (it.isTimerFinished == false) {
                    setupTimer(data)
                }
            }
        }
    }

    override fun onTimerTick(elapsedMillis: Long, timerData: TimerData) {
        // Ticks before minTime seconds are ignored entirely: nothing is drawn and no callback
        // fires. With minTime 5, ticks below 5000 ms are skipped. A null minTime counts as 0, so
        // every tick passes.
        if (elapsedMillis >= (timerData.minTime ?: 0L) * 1000) {
            timerView.setProgress(elapsedMillis.toFloat())
            timerView.setCircleTextData(
                TextData2.build(
                    32,
                    TextData(TimeUtils.formatTime(elapsedMillis))
                )
            )

            // Without an id, progress and text are still drawn, but the interaction gets no tick.
            val id = snippetData?.id ?: return
            val timerId = snippetData?.rightContainer?.timerData?.timerId
            interaction?.onV2ImageTextSnippetType79TimerTick(id, elapsedMillis, timerId)
        }
    }


    /**
     * Only re-attaches to a timer that already exists under this id (getTimer, not getOrCreate). A
     * missing id uses the same "no_id" tag as setupTimer.
     */
    override fun onAttachedToWindow() {
        // Nothing is registered while no data has been bound. The listener is added before
        // super.onAttachedToWindow runs.
        snippetData?.let {
            val timerTag = it.id ?: "no_id"
            TimerManager.getTimer(timerTag)?.addListener(this@ZV2ImageTextSnippetType79)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Removes the listener from the timer of the data bound at detach time, so a detached view
        // stops taking ticks.
        snippetData?.let {
            val timerTag = it.id ?: "no_id"
            TimerManager.getTimer(timerTag)?.removeListener(this@ZV2ImageTextSnippetType79)
        }
        super.onDetachedFromWindow()
    }
    fun updateTimerFromState(payload: StepperPayload) {
        // The stepper shows 0 for a null position. The data receives the position unchanged, null
        // included.
        stepper?.setCount(payload.position ?: 0)
      snippetData?.rightContainer?.stepper?.updateCount(payload.position)
    }
    fun updateIconAccessibility(iconData: IconData?) {
        // Rebinds only the icon data. The accessibility role set by setRightIconAccessibility is
        // not recomputed.
        ViewUtils2.setIconData(rightIcon, iconData)
    }
    fun setRightIconAccessibility(contentDescription: Boolean?) {
    // The Boolean parameter picks a role: only false selects 2; null and true select 1.
    rightIcon?.let { AccessibilityUtils.setAccessibilityRole(it, if (contentDescription == false) 2 else 1) }
    }
    fun updateStepperTitle(title: String?, newCount: Int) {
        // Keeps the style of rightContainer.titleData, replaces its text and caps it at two lines.
        // The stepper view and the data count are then updated together so they stay in step.
        ViewUtils2.setTextData(
            rightTitle,
            TextData2.create(
                24,
                snippetData?.rightContainer?.titleData,
                text = title,
                maxLines = 2
            )
        )

        stepper?.setCount(newCount)
        snippetData?.rightContainer?.stepper?.updateCount(newCount)
    }

    /**
     * Replaces the button data and padding without updating snippetData or drawable padding.
     * height is passed unchanged as subtitle2Text's top margin.
     */
    fun updateRightButton(button: ButtonData?, height: Int) {
        rightButton?.setButtonData(button)
        applyButtonPadding(button, rightButton)
        ViewUtils2.setMarginValues(subtitle2Text, top = height)
    }



    fun updateSelectedState(isSelected: Boolean?) {
        // Radius precedence: count in dp (count 12 gives dpToPx(12)), then 0 when
        // removeCornerRadius is true, then snippetPadding.
        val radius:Float = snippetData?.count?.let {
            val cornerRadius = ViewUtils2.dpToPx(it).toFloat()
            cornerRadius
        } ?: if (snippetData?.removeCornerRadius == true) { 0f } else snippetPadding.toFloat()

        when {
            isSelected != null -> {
                if (isSelected) {
                    // The state is written back into the data, so a rebind of the same data object
                    // restores it.
                    snippetData?.isSelected = true
                    // When spacingConfigData exists, each side is converted from dp and a missing
                    // side becomes 0, not snippetPadding.
                    snippetData?.spacingConfigData?.let {
                        setPadding(
                            it.startPadding?.let { ViewUtils2.dpToPx(it)}?:0,
                            it.topPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                            it.endPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                            it.bottomPadding?.let {ViewUtils2.dpToPx(it)}?:0
                        )
                    } ?: run {
                        setPadding(
                            snippetPadding,
                            snippetPadding,
                            snippetPadding,
                            snippetPadding
                        )
                    }


                    // The selected fill falls back to defaultBorderColor, the border to the
                    // selected_border colour, and the width to strokeWidthPx.
                    val selectedFillColor =
                        ViewUtils2.getColorFromData(context, snippetData?.selectedBgColor)
                            ?: defaultBorderColor
                    val selectedBorderColor =
                        ViewUtils2.getColorFromData(context, snippetData?.selectedBorderColor)
                            ?: context.resources.getColor(CommonsColors.selected_border)
                    val selectedBorderWidth =
                        snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: strokeWidthPx

                    applyCornerRadii(
                        this,
                        selectedFillColor,
                        selectedBorderColor,
                        selectedBorderWidth,
                        radius
                    )
                } else {
                    snippetData?.isSelected = false
                    snippetData?.spacingConfigData?.let {
                        setPadding(
                            it.startPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                            it.topPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                            it.endPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                            it.bottomPadding?.let {ViewUtils2.dpToPx(it)}?:0
                        )
                    } ?: run {
                        setPadding(
                            snippetPadding,
                            snippetPadding,
                            snippetPadding,
                            snippetPadding
                        )
                    }

                    // The unselected state mirrors the selected one, with unSelectedBgColor,
                    // unSelectedBorderColor and the unselected_border fallback.
                    val fillColor = ViewUtils2.getColorFromData(context, snippetData?.unSelectedBgColor)
                        ?: defaultBorderColor

                    val borderColor =
                        ViewUtils2.getColorFromData(context, snippetData?.unSelectedBorderColor)
                            ?: context.resources.getColor(CommonsColors.unselected_border)
                    val borderWidth =
                        snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: strokeWidthPx

                    applyCornerRadii(
                        this, fillColor, borderColor,
                        borderWidth, radius
                    )
                }
            }
            else -> {
                // Neutral state. Without spacingConfigData, padding depends on bgColor:
                // snippetPadding when it is set, unselectedPadding when it is not.
                snippetData?.isSelected = null
                snippetData?.spacingConfigData?.let {
                    setPadding(
                        it.startPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                        it.topPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                        it.endPadding?.let {ViewUtils2.dpToPx(it)}?:0,
                        it.bottomPadding?.let {ViewUtils2.dpToPx(it)}?:0
                    )
                } ?: run {
                    if (snippetData?.bgColor != null) {
                        setPadding(
                            snippetPadding,
                            snippetPadding,
                            snippetPadding,
                            snippetPadding
                        )
                    } else {
                        setPadding(
                            unselectedPadding,
                            unselectedPadding,
                            unselectedPadding,
                            unselectedPadding
                        )
                    }
                }
                val shouldUseDecoration = snippetData?.shouldUseBorderDecoration
                // Decoration counts as off only when shouldUseBorderDecoration is exactly false;
                // null behaves like true.
                val borderDecorationOff = shouldUseDecoration == false

                val borderColor =
                    ViewUtils2.getColorFromData(context, snippetData?.borderColor)

                val firstBorderColor = ViewUtils2.getColorFromData(context, snippetData?.border?.colors?.let { ListUtils2.getOrNull(it,0) })

                // dataStrokeWidthPx holds borderWidth converted to px and takes priority over border.width.
                // The final fallback width is unselectedPadding.
                val dataStrokeWidthPx = snippetData?.strokeWidth?.let { ViewUtils2.dpToPx(it) }
                val defaultBorderWidth = snippetData?.border?.width?.let { ViewUtils2.dpToPx(it) }
                val defaultBackground = ViewUtils2.getColorFromData(context, snippetData?.bgColor)

                // Stroke colour order: borderColor, then the first border colour only when
                // decoration is off, then defaultBorderColor. Width follows the same pattern: with
                // strokeWidth null, decoration off and border.width 2, the width is dpToPx(2);
                // with decoration null, it is unselectedPadding.
                applyCornerRadii(
                    this,
                    fillColor = defaultBackground ?: defaultBorderColor,
                    strokeColor = borderColor ?: if (borderDecorationOff && firstBorderColor != null) firstBorderColor else defaultBorderColor,
                    strokeWidth = dataStrokeWidthPx ?: if (borderDecorationOff && defaultBorderWidth != null) defaultBorderWidth else unselectedPadding,
                    defaultRadius = radius
                )
            }
        }
    }

    /**
     * The timer is hidden only when shouldShowTimer is exactly false. A null flag, or missing
     * timer data, shows it.
     */
    fun updateTimerVisibility() {
        timerView.visibility =
            if (snippetData?.rightContainer?.timerData?.shouldShowTimer == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

        /**
         * Five click callbacks and both timer callbacks must be implemented. The three stepper
         * callbacks default to doing nothing.
         */
        interface V2ImageTextSnippetType79Interaction {
        fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?)

        fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

        fun onV2ImageTextSnippetType79LeftButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

        fun onV2ImageTextSnippetType79RightIconClicked(snippetData: V2ImageTextSnippetType79Data?)

        fun onV2ImageTextSnippetType79RightImageClicked(snippetData: V2ImageTextSnippetType79Data?)

        fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?) {}
        fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?) {}
        fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?) {}
        fun onV2ImageTextSnippetType79TimerEnd()
        /**
         * itemTag receives the snippet id, timerData the elapsed milliseconds, and realTimerId the
         * timerId of the right container's timer data.
         */
        fun onV2ImageTextSnippetType79TimerTick(itemTag: String, timerData: Long, realTimerId: String?)
    }

    override fun setData(data: V2ImageTextSnippetType79Data?) {
        // Null data is ignored and the previous binding stays on screen.
        data ?: return

        // Stored before the update calls, because each of them reads snippetData rather than
        // taking a parameter.
        snippetData = data

        updateTopContainer()
        updateLeftContainer()
        updateRightContainer()
        updateBottomSeparator()
        // Timer data selects the switcher title and sets its text without animation. Otherwise the
        // static title is bound with its alignment ("left" by default). An empty LayoutConfigData
        // is used when titleTextViewConfigData is null, so margins and paddings from an earlier
        // bind are not kept.
        if (snippetData?.rightContainer?.timerData != null) {
                titleSwitcher.setCurrentText(snippetData?.titleData?.text
            )
            titleSwitcher.visibility=View.VISIBLE
        } else {
            titleSwitcher.visibility=View.GONE
            ViewUtils2.setTextData(
                titleText,
                TextData2.build(24, snippetData?.titleData)
            )
            titleText?.gravity =
                ViewUtils2.getGravity(snippetData?.titleData?.alignment ?: "left")
            ViewUtils2.setMargins(titleText, snippetData?.titleTextViewConfigData ?: LayoutConfigData())
            ViewUtils2.setPaddings(titleText, snippetData?.titleTextViewConfigData ?: LayoutConfigData())
        }
        ViewUtils2.setTextData(
            subtitleText,
            TextData2.build(24, snippetData?.subtitleData)
        )
        // Null or empty title2Data text hides the whole subtitle2 container, so no switcher
        // factory is installed.
        if (snippetData?.title2Data?.text.isNullOrEmpty()) {
            ViewUtils.setGone(subtitle2Container)
        } else {
            if (snippetData?.animateSubtitle2TextChange == true){
                ViewUtils2.setSwitcherGravity(textSwitcherSt2,Gravity.CENTER_VERTICAL)
                // The factory reads snippetData at the moment it builds a view, so the switcher
                // children take their styling from the current subtitle2Data. The children of an
                // earlier bind are removed first, as a switcher holds no more than two.
                textSwitcherSt2.removeAllViews()
                textSwitcherSt2.setFactory {
                    createSubtitleView()
                }
                textSwitcherSt2.setCurrentText(snippetData?.title2Data?.text)
                ViewUtils.setVisible(textSwitcherSt2)
                subtitle2Text?.let { ViewUtils.setGone(it) }
            } else{
                ViewUtils2.setTextData(subtitle2Text, TextData2.build(24, snippetData?.title2Data))
                ViewUtils.setGone(textSwitcherSt2)
            }
            ViewUtils.setVisible(subtitle2Container)
        }
        ViewUtils2.setTextData(
            footerText,
            TextData2.build(24, snippetData?.footerData)
        )

        // shouldUseDecoration true clears the background even when a gradient is present.
        data.gradientColorData?.let { cl ->
            if (snippetData?.shouldUseDecoration == true){
                background = null
            } else{
            ViewUtils2.setGradientBackground(this, cl, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }
        } ?: run {
            background = null
        }

        // leftButtonPadding is passed as given, without dpToPx, while the fallback is a pixel
        // dimension.
        leftButton?.setButtonData(snippetData?.leftButton)
       leftButton?.let {
           ViewUtils2.setPaddingValues(
               it,
               paddingHorizontalStart = snippetData?.leftButtonPadding ?: resources.getDimensionPixelOffset(CommonsDimens.left_button_padding)
           )
       }
        // Clickability follows clickAction. Without it, the listener and the ripple foreground are
        // removed, so a reused view does not keep the tap behaviour of earlier data.
        if (snippetData?.clickAction != null) {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                onContainerClick(it)
            }
        } else {
            setOnClickListener(null)
            ViewUtils.removeForeground(this)
            isClickable = false
            isFocusable = false
        }

        // removeBackground skips updateSelectedState entirely, so that path sets neither the state
        // padding nor the stroke, and isSelected in the data is left unchanged.
        if (data?.removeBackground == true) {
            this.background = null
        } else {
            updateSelectedState(data?.isSelected)
        }
        // Padding precedence: snippetPaddingConfig, whose missing sides keep the current padding
        // (possibly set by updateSelectedState), then layoutConfigData, then spacingConfigData.
        // With none of these, the current padding is applied again unchanged.
        data?.snippetPaddingConfig?.let {
            setPadding(
                it.getLeftPadding()?.let {ViewUtils2.dpToPx(it)} ?: paddingStart,
                it.getTopPadding()?.let { ViewUtils2.dpToPx(it) }?: paddingTop,
                it.getRightPadding()?.let { ViewUtils2.dpToPx(it) } ?: paddingEnd,
                it.getBottomPadding()?.let { ViewUtils2.dpToPx(it) } ?: paddingBottom
            )
        } ?: run {
            if (data?.layoutConfigData != null) {
                snippetData?.layoutConfigData?.let {
                    ViewUtils2.setPaddings(this, it)
                }
            } else {
                data?.spacingConfigData?.let {
                    ViewUtils2.setSpacing(this, it)
                } ?: run {
                    setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
            }
        }
        // Elevation is converted from dp and reset to 0 when absent, so elevation from an earlier
        // bind does not remain.
        elevation = snippetData?.viewElevation?.let { ViewUtils2.dpToPx(it) }?.toFloat()?:0f

    }

    companion object
}
