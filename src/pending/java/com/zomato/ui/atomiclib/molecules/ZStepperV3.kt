/*
 * Draws a pill-shaped quantity stepper with minus, count and plus controls, and reports taps to a
 * StepperInterface without ever changing its own count. The caller owns the number: it assigns
 * count, and each assignment runs refreshViews. refreshViews derives a zero or non-zero state,
 * then rebuilds visibility, layout width, click routing, text and colours from that state plus the
 * enabled state, the NORMAL or BINARY type and maxCount. All those setters except
 * setStepperInterface and setStepperType refresh at once; after those two, the view changes only
 * on the next refresh.
 */
package com.zomato.ui.atomiclib.molecules

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class ZStepperV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Nothing in this view changes count on a tap, so it stays as the caller last set it; it is
     * not clamped to maxCount or kept non-negative.
     */
    var count = 0
        set(value) {
            field = value
            refreshViews()
        }
    /**
     * Never null after init, because init installs a no-op implementation; the safe calls below
     * only guard the declared type.
     */
    private var stepperInterface: StepperInterface ?= null
    /**
     * Non-null only while disabled. updateText and updateVisibility pick the message layout or the
     * default disabled layout by checking it.
     */
    private var disabledMessage: ZTextData ?= null
    private var stepperSize: StepperSize = StepperSize.MEDIUM
    private var stepperType: StepperType = StepperType.NORMAL
    private var countState: CountState = CountState.ZERO
    private var enabledState: EnabledState = EnabledState.ENABLED
    /**
     * Int.MAX_VALUE means there is no upper limit until setMaxCount is called. A BINARY stepper
     * forces it to 1.
     */
    private var maxCount: Int = Int.MAX_VALUE

    /**
     * Read from the theme once, when the view is built, and later used by the lazy enabled
     * configs; later theme changes are not picked up.
     */
    private var accentColor = ThemeColors.getColorFromAttr(context, R.attr.themeColor500)
    private var secondaryColor = ThemeColors.getColorFromAttr(context, R.attr.themeColor100)

    private val whiteColor by lazy { context.resources.getColor(R.color.white) }
    private val blackColor by lazy { context.resources.getColor(R.color.black) }
    private val red400Color by lazy { ThemeColors.getColorFromAttr(context, R.attr.themeColor400) }
    private val grey100Color by lazy { context.resources.getColor(R.color.grey_100) }
    private val grey300Color by lazy { context.resources.getColor(R.color.grey_300) }
    private val grey400Color by lazy { context.resources.getColor(R.color.grey_400) }
    private val grey500Color by lazy { context.resources.getColor(R.color.grey_500) }
    private val grey700Color by lazy { context.resources.getColor(R.color.grey_700) }

    /**
     * Used as the text view type when a disabled message carries none of its own.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11

    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2
    /**
     * These lazy defaults are shared starting points; callers may pass them or their own
     * ColorConfig to the setters below.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy { createDisabledColorConfig1() }
    val DISABLED_COLOR_CONFIG_2 by lazy { createDisabledColorConfig2() }
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy { createEnabledNonZeroColorConfig1() }
    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy { createEnabledNonZeroColorConfig2() }
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy { createEnabledZeroColorConfig1() }
    /**
     * These three hold the active configs for the disabled, enabled non-zero and enabled zero
     * looks. applyColorConfig picks one of them on each refresh.
     */
    private var disabledColorConfig: ColorConfig = DISABLED_COLOR_CONFIG_1
    private var enabledNonZeroColorConfig: ColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1
    private var enabledZeroColorConfig: ColorConfig = ENABLED_ZERO_COLOR_CONFIG_1
    /**
     * The listeners are created once and reassigned to different child views by
     * applyClickListeners, so the same tap target can mean increment in one state and decrement in
     * another.
     */
    private val incrementListener = OnClickListener { onIncrementClick(it) }
    private val decrementListener = OnClickListener { onDecrementClick(it) }
    /**
     * Public and var, but read only inside applyClickListeners, so a new value takes effect on the
     * next refresh.
     */
    var disabledClickListener = OnClickListener { onDisabledClick(it) }

    /**
     * Above this count, such as 102, updateVisibility widens the count text at the buttons'
     * expense.
     */
    private val bigCountThreshold = 99

    /**
     * Properties are var and it is a data class, so applyColorConfig can use copy to change one
     * colour at maxCount without touching the stored config.
     */
    data class ColorConfig(
        @ColorInt var textColor: Int,
        @ColorInt var positiveActionButtonColor: Int,
        @ColorInt var negativeActionButtonColor: Int,
        @ColorInt var borderColor: Int,
        @ColorInt var bgColor: Int
    )

    /**
     * Assigned in init from the inflated layout, before the first refreshViews reads them.
     */
    private val plusButton: ZIconFontTextView
    private val minusButton: ZIconFontTextView
    private val counterContainer: LinearLayout
    private val countText: ZTextView

    enum class EnabledState {
        ENABLED, DISABLED
    }

    enum class CountState {
        ZERO, NON_ZERO
    }

    interface StepperInterface {
        fun onDecrement()
        fun onMaxReached()
        fun onIncrement()
        fun onDisabledClick()
    }

    enum class StepperSize {
        MEDIUM
    }

    enum class StepperType {
        NORMAL, BINARY
    }

    /**
     * Inflates the stepper layout into this FrameLayout, binds the children, and then refreshes
     * once so a new view shows the enabled zero state.
     */
    init {
        // Clears any children first, so the inflated layout is the only content.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.layout_stepper_v3, this, true)
        plusButton = findViewById(R.id.stepper_plus)
        minusButton = findViewById(R.id.stepper_minus)
        counterContainer = findViewById(R.id.stepper_container)
        countText = findViewById(R.id.stepper_count)
        // The styled attributes are recycled right after reading, as TypedArray requires; the size
        // always ends up MEDIUM.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ZStepperV3, defStyleAttr, defStyleRes
        )
        attributes.getInt(R.styleable.ZStepperV3_stepperSize, 1)
        stepperSize = StepperSize.MEDIUM
        attributes.recycle()
        // A no-op default means taps before the caller registers an interface do nothing.
        setStepperInterface(object : StepperInterface {
            override fun onDecrement() {
                // No-op until the caller sets its own interface
            }

            override fun onMaxReached() {
                // No-op until the caller sets its own interface
            }

            override fun onIncrement() {
                // No-op until the caller sets its own interface
            }

            override fun onDisabledClick() {
                // No-op until the caller sets its own interface
            }
        })

        refreshViews()
        AccessibilityUtils.setAccessibilityId(counterContainer, 934890)
    }

    /**
     * A BINARY stepper at zero has nothing to remove, so the decrement callback is skipped.
     */
    private fun onDecrementClick(view : View) {
        if (stepperType == StepperType.BINARY && count == 0) {
            return
        }
        stepperInterface?.onDecrement()
    }

    /**
     * At or above the limit, a tap reports onMaxReached instead of onIncrement. Example: maxCount
     * 3 and count 3 give onMaxReached only; count 2 gives onIncrement.
     */
    private fun onIncrementClick(view: View) {
        if (count >= maxCount) {
            stepperInterface?.onMaxReached()
            return
        }

        stepperInterface?.onIncrement()
    }

    private fun onDisabledClick(view: View) {
        stepperInterface?.onDisabledClick()
    }

    /**
     * Rebinds every tap target on each refresh, replacing the earlier listeners. For a BINARY
     * stepper with count 1, any tap on text or buttons calls decrement, so one tap toggles the
     * item off.
     */
    private fun applyClickListeners() {
        when (enabledState) {
            EnabledState.ENABLED -> {
                when (stepperType) {
                    StepperType.BINARY -> {
                        when (countState) {
                            CountState.NON_ZERO -> {
                                // StepperType.BINARY + EnabledState.ENABLED + CountState.NON_ZERO
                                // Text, plus and minus buttons all lead to decrementListener
                                counterContainer.setOnClickListener(null)
                                countText.setOnClickListener(decrementListener)
                                plusButton.setOnClickListener(decrementListener)
                                minusButton.setOnClickListener(decrementListener)
                            }
                            else -> {
                                // StepperType.BINARY + EnabledState.ENABLED + CountState.ZERO
                                // Text, plus and minus buttons all lead to incrementListener,
                                // the container itself is not clickable
                                counterContainer.setOnClickListener(null)

                                countText.setOnClickListener(incrementListener)
                                plusButton.setOnClickListener(incrementListener)
                                minusButton.setOnClickListener(incrementListener)
                            }
                        }
                    }
                    else -> {
                        when (countState) {
                            CountState.NON_ZERO -> {
                                // StepperType.NORMAL + EnabledState.ENABLED + CountState.NON_ZERO
                                // Container and text are not clickable, plus button for increment,
                                // minus button for decrement
                                counterContainer.setOnClickListener(null)
                                countText.setOnClickListener(null)
                                plusButton.setOnClickListener(incrementListener)
                                minusButton.setOnClickListener(decrementListener)
                            }
                            else -> {
                                // StepperType.NORMAL + EnabledState.ENABLED + CountState.ZERO
                                // Container, text, plus and minus buttons all lead to incrementListener
                                counterContainer.setOnClickListener(incrementListener)
                                countText.setOnClickListener(incrementListener)
                                plusButton.setOnClickListener(incrementListener)
                                minusButton.setOnClickListener(incrementListener)
                            }
                        }
                    }
                }
            }
            else -> {
                // Text and buttons give their clicks to disabledClickListener
                counterContainer.setOnClickListener(null)
                countText.setOnClickListener(disabledClickListener)
                plusButton.setOnClickListener(disabledClickListener)
                minusButton.setOnClickListener(disabledClickListener)
            }
        }
    }

    /**
     * Chooses the colours for the current state. At the limit, the plus icon turns red400 on a
     * copy of the enabled non-zero config, so lowering count or raising maxCount brings back the
     * stored colours.
     */
    private fun applyColorConfig() {

        when (enabledState) {
            EnabledState.ENABLED -> {
                when (countState) {
                    CountState.NON_ZERO -> {
                        // Example: maxCount 5 and count 5 take the red branch; count 4 takes the
                        // plain config.
                        if (count >= maxCount) {
                            setColorConfig(enabledNonZeroColorConfig.copy(positiveActionButtonColor = red400Color))
                        } else {
                            setColorConfig(enabledNonZeroColorConfig)
                        }
                    }
                    else -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                }
            }
            else -> setColorConfig(disabledColorConfig)
        }
    }

    /**
     * Height comes only from the size dimension; width depends on whether there is a count to
     * show.
     */
    private fun applyLayoutParams() {
        val containerHeight = when (stepperSize) {
            StepperSize.MEDIUM -> {
                context.resources.getDimensionPixelOffset(R.dimen.stepper_height)
            }
        }
        // With count 0 the container wraps its content, otherwise it fills the width
        val containerWidth = if (count == 0) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        // A FrameLayout LayoutParams, since counterContainer is a child of this FrameLayout.
        val containerParams = LayoutParams(containerWidth, containerHeight)
        counterContainer.layoutParams = containerParams
    }

    /**
     * Builds the count label and icon glyphs for the current state. Icons get a fixed pixel size
     * each time, and BINARY with a non-zero count swaps the plus glyph for a selected icon.
     */
    private fun updateText() {
        var plusText = context.getString(R.string.stepper_plus_icon)
        val minusText = context.getString(R.string.stepper_minus_icon)

        val iconTextSize = context.resources.getDimension(R.dimen.stepper_icon_text_size)
        plusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
        minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)



        // Each branch gives the label. Enabled NORMAL shows the number or the add text, enabled
        // BINARY shows the selected text or add, and disabled shows the message text or add.
        val countString = when (enabledState) {
            EnabledState.ENABLED -> {
                when (stepperType) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            CountState.NON_ZERO -> {
                                // StepperType.NORMAL + EnabledState.ENABLED + CountState.NON_ZERO
                                count.toString()
                            }
                            else -> {
                                // StepperType.NORMAL + EnabledState.ENABLED + CountState.ZERO
                                context.getString(R.string.stepper_add)
                            }
                        }
                    }
                    else -> {
                        when (countState) {
                            CountState.NON_ZERO -> {
                                // StepperType.BINARY + EnabledState.ENABLED + CountState.NON_ZERO
                                plusText = context.getString(R.string.stepper_binary_selected_icon)

                                context.getString(R.string.stepper_binary_selected_text)
                            }
                            else -> {
                                // StepperType.BINARY + EnabledState.ENABLED + CountState.ZERO
                                context.getString(R.string.stepper_add)
                            }
                        }
                    }
                }
            }
            else -> {
                // Disabled
                if (disabledMessage != null) {
                    // Applies the message's own text view type and max lines, turns off all caps,
                    // and returns the message text as the label.
                    disabledMessage?.let {
                        countText.setTextViewType(it.textViewType ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                        countText.setAllCaps(false)
                        countText.setMaxLines(it.maxLines)
                        it.text
                    }
                }
                else {
                    // Default disabled message
                    countText.setAllCaps(true)
                    context.getString(R.string.stepper_add)
                }
            }
        }

        // Without a message, the label is forced back to one all-caps line. This undoes any
        // styling left from an earlier disabled message.
        if (disabledMessage == null) {
            countText.setAllCaps(true)
            countText.setMaxLines(1)
        }

        // In the enabled zero state nothing is written, and countText keeps its previous text,
        // since it is GONE anyway.
        if (count != 0 || enabledState == EnabledState.DISABLED) {
            // The label is wrapped in a ZTextData and set through ViewUtils, then its size is set
            // again below to the stepper's own dimension.
            val countTextData = ZTextData.create(35, text = countString.toString())

            ViewUtils.setTextData(countText, countTextData)
        }

        val sizeFloat = ViewUtils.getDimensionPixelOffset(context, R.dimen.stepper_count_text_size).toFloat()
        countText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, sizeFloat
        )

        // plusText keeps the plus glyph except in the BINARY selected case, where it was replaced
        // above.
        plusButton.text = plusText
        minusButton.text = minusText
    }

    /**
     * Sets which children show and how much width they take in each state. The count text
     * autosizes from 4 up to the count text dimension turned into dp, in steps of 1; for example,
     * 42px at density 3 gives a 14dp maximum.
     */
    @SuppressLint("RestrictedApi")
    private fun updateVisibility() {

        ViewUtils.setPaddingDimens(plusButton, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding)

        countText.setAutoSizeTextTypeUniformWithConfiguration(
            4,
            (resources.getDimension(R.dimen.stepper_count_text_size) / resources.displayMetrics.density).toInt(),
            1,
            1)

        when (enabledState) {
            EnabledState.ENABLED -> {
                plusButton.visibility = View.VISIBLE
                when (countState) {
                    CountState.NON_ZERO -> {
                        when (stepperType) {
                            StepperType.NORMAL -> {

                                countText.visibility = View.VISIBLE
                                countText.setAutoSizeTextTypeUniformWithConfiguration(4,
                                    (resources.getDimension(R.dimen.stepper_count_text_size) / resources.displayMetrics.density).toInt(),
                                    1,
                                    1)
                                minusButton.visibility = View.VISIBLE
                                // With weights of 1.5 for the text and 0.75 for each button, a
                                // three-digit count gets more room than a button.
                                if (count > bigCountThreshold) {
                                    // For count above 99, like 102
                                    ViewUtils.setLayoutWeight(countText, 1.5f)
                                    ViewUtils.setLayoutWeight(plusButton, 0.75f)
                                    ViewUtils.setLayoutWeight(minusButton, 0.75f)
                                }
                            }
                            else -> {
                                countText.visibility = View.VISIBLE
                                countText.setAutoSizeTextTypeUniformWithConfiguration(4,
                                    (resources.getDimension(R.dimen.stepper_count_text_size) / resources.displayMetrics.density).toInt(),
                                    1,
                                    1)
                                // INVISIBLE, not GONE, so the 0.25 weight still reserves space and
                                // the selected text stays in place.
                                minusButton.visibility = View.INVISIBLE
                                ViewUtils.setLayoutWeight(countText, 2f)
                                ViewUtils.setLayoutWeight(plusButton, 0.75f)
                                ViewUtils.setLayoutWeight(minusButton, 0.25f)
                            }
                        }
                    }
                    else -> {
                        countText.visibility = View.GONE
                        minusButton.visibility = View.GONE
                        // Zero state shows only the plus control inside a wrapped container, so
                        // its text autosizing is turned off.
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(plusButton, 0)
                        countText.setAutoSizeTextTypeUniformWithConfiguration(4,
                            (resources.getDimension(R.dimen.stepper_count_text_size) / resources.displayMetrics.density).toInt(),
                            1,
                            1)

                        ViewUtils.setPaddingDimens(plusButton, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding)
                    }
                }
            }
            else -> {
                // Disabled state
                // 2 cases - Disabled with message
                //         - Disabled without message
                if (disabledMessage != null) {
                    // Disabled with message
                    countText.visibility = View.VISIBLE
                    // With a message, only the text shows, so the message can use the full width.
                    plusButton.visibility = View.GONE
                    minusButton.visibility = View.GONE
                }
                else {
                    // Disabled without message
                    countText.visibility = View.VISIBLE
                    plusButton.visibility = View.VISIBLE
                    minusButton.visibility = View.INVISIBLE
                    // Without a message, the plus icon stays visible in the top-end corner, in
                    // grey from the disabled config.
                    plusButton.gravity = Gravity.END or Gravity.TOP
                    ViewUtils.setPaddingDimens(plusButton, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding, R.dimen.stepper_icon_padding)
                }
            }
        }
    }

    /**
     * The two disabled configs differ only in text colour, grey500 here and grey700 in the second.
     */
    private fun createDisabledColorConfig1(): ColorConfig {
        val textColor = grey500Color
        val positiveButtonColor = grey400Color
        val negativeButtonColor = grey400Color
        val borderColor = grey300Color
        val bgColor = grey100Color

        return ColorConfig(textColor, positiveButtonColor, negativeButtonColor, borderColor, bgColor)
    }

    private fun createDisabledColorConfig2(): ColorConfig {
        val textColor = grey700Color
        val positiveButtonColor = grey400Color
        val negativeButtonColor = grey400Color
        val borderColor = grey300Color
        val bgColor = grey100Color

        return ColorConfig(textColor, positiveButtonColor, negativeButtonColor, borderColor, bgColor)
    }

    /**
     * White text and icons on an accent-coloured fill and border.
     */
    private fun createEnabledNonZeroColorConfig1(): ColorConfig {
        return ColorConfig(
            whiteColor, whiteColor, whiteColor, accentColor, accentColor
        )
    }

    /**
     * An outlined look: black count, accent icons and border, and a light secondary fill.
     */
    private fun createEnabledNonZeroColorConfig2(): ColorConfig {
        return ColorConfig(
            blackColor, accentColor, accentColor, accentColor, secondaryColor
        )
    }

    /**
     * Same colours as enabled non-zero config 1, so by default the add state and the counting
     * state share a filling.
     */
    private fun createEnabledZeroColorConfig1(): ColorConfig {
        return ColorConfig(
            whiteColor, whiteColor, whiteColor, accentColor, accentColor
        )
    }

    /**
     * Paints the text and icon colours, then the same rounded fill and border on both the whole
     * stepper and the plus button.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        countText.setTextColor(colorConfig.textColor)
        plusButton.setTextColor(colorConfig.positiveActionButtonColor)
        minusButton.setTextColor(colorConfig.negativeActionButtonColor)
        ViewUtils.setRoundedRectangleBackground(
            this@ZStepperV3,
            colorConfig.bgColor,
            ViewUtils.getDimensionPixelOffset(context, R.dimen.stepper_corner_radius).toFloat(),
            colorConfig.borderColor,
            context.resources.getDimensionPixelSize(R.dimen.stepper_border_width)
        )

        ViewUtils.setRoundedRectangleBackground(
            plusButton,
            colorConfig.bgColor,
            ViewUtils.getDimensionPixelOffset(context, R.dimen.stepper_corner_radius).toFloat(),
            colorConfig.borderColor,
            context.resources.getDimensionPixelSize(R.dimen.stepper_border_width)
        )
    }

    /**
     * Public entry that re-derives and redraws everything from the current fields. countState must
     * be set first, because every later step branches on it.
     */
    fun refreshViews() {
        // Only count decides zero or non-zero. For example, -1 counts as NON_ZERO.
        countState = if (count == 0) CountState.ZERO else CountState.NON_ZERO
        updateVisibility()
        applyLayoutParams()
        applyClickListeners()
        updateText()
        applyColorConfig()
    }

    /**
     * Enabling always drops any stored message. Disabling with a null message gives the default
     * disabled look, an all-caps add label with a grey plus icon.
     */
    fun setStateWithMessage(isEnabled: Boolean, message: ZTextData?) {
        if (isEnabled) {
            enabledState = EnabledState.ENABLED
            disabledMessage = null
        } else {
            enabledState = EnabledState.DISABLED
            disabledMessage = message
        }
        refreshViews()
    }

    /**
     * MEDIUM is the only size, so this just re-applies the height.
     */
    fun setSizeMedium() {
        stepperSize = StepperSize.MEDIUM
        refreshViews()
    }

    /**
     * Replaces the stored config outright; it is not merged with the old one.
     */
    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        disabledColorConfig = colorConfig
        refreshViews()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        refreshViews()
    }

    fun setEnabledZeroColorConfig(colorConfig: ColorConfig) {
        enabledZeroColorConfig = colorConfig
        refreshViews()
    }

    /**
     * For BINARY the argument is ignored and the limit stays 1. Example: NORMAL with
     * setMaxCount(10) gives 10, BINARY gives 1.
     */
    fun setMaxCount(count: Int) {
        maxCount = if (stepperType == StepperType.BINARY) 1 else count
        refreshViews()
    }

    /**
     * Does not refresh, since the interface only affects what taps report.
     */
    fun setStepperInterface(stepperInterface: StepperInterface) {
        this.stepperInterface = stepperInterface
    }

    /**
     * Sets the type without refreshing; a BINARY type also caps maxCount at 1.
     */
    private fun setV3StepperType(type: StepperType) {
        stepperType = type
        if (type == StepperType.BINARY) {
            // Binary type allows only a single item
            maxCount = 1
        }
    }

    /**
     * Index 0 selects BINARY and any other value selects NORMAL.
     */
    @Suppress("unused")
    fun setStepperType(index: Int) {
        if (index == 0) {
            setV3StepperType(StepperType.BINARY)
        } else {
            setV3StepperType(StepperType.NORMAL)
        }
    }
}
