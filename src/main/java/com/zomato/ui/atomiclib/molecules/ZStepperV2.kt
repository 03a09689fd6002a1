/*
 * A quantity stepper built on FrameLayout: it inflates a row with two icon buttons around a count
 * label, over a rounded background, and redraws all of it from a few state fields. Those fields
 * are enabled or disabled, NORMAL or BINARY type, zero or non-zero count, and size. Every setter
 * and the count setter lead into refreshViews, which derives countState and then reapplies weights
 * and visibility, layout size, click listeners, text and colors in that order. Taps never change
 * count here; they only call the StepperListener, so count changes only when the host assigns it.
 * setShouldUpdateView(false) pauses redrawing so several settings can change before one refresh.
 */
package com.zomato.ui.atomiclib.molecules

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.AtomStrings
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.AtomicLibResources
import com.zomato.ui.atomiclib.LayoutResources
import com.zomato.ui.atomiclib.ViewIds
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Lazy-initialized theme colors and dimensions
    private val whiteColor: Int by lazy {
        // Resolved from the stepper primary label token; it is the text and button color of
        // ENABLED_NON_ZERO_COLOR_CONFIG_1.
        ViewUtils2.resolveColor(context, ColorToken.COLOR_STEPPER_PRIMARY_LABEL)
    }

    private val blackColor: Int by lazy { 
        context.resources.getColor(AtomDefaults.COLOR_BLACK) 
    }

    private val red400Color: Int by lazy { 
        ThemeColors.resolveColor(context, AtomicLibResources.RED_400) 
    }

    private val grey100Color: Int by lazy { 
        ViewUtils2.resolveColor(context, ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED) 
    }

    private val grey300Color: Int by lazy { 
        ViewUtils2.resolveColor(context, ColorToken.COLOR_BUTTON_SECONDARY_BORDER_DISABLED) 
    }

    private val grey400Color: Int by lazy { 
        context.resources.getColor(AtomDefaults.COLOR_GREY_400) 
    }

    private val grey500Color: Int by lazy { 
        ViewUtils2.resolveColor(context, ColorToken.COLOR_STEPPER_SECONDARY_LABEL_DISABLED) 
    }

    private val grey700Color: Int by lazy { 
        context.resources.getColor(AtomDefaults.COLOR_GREY_700) 
    }

    private val smallWidth: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_SMALL_WIDTH) 
    }

    private val smallHeight: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_SMALL_HEIGHT) 
    }

    private val smallWidthV2: Int by lazy {
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_SMALL_WIDTH_V2)
    }

    private val smallHeightV2: Int by lazy {
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_SMALL_HEIGHT_V2)
    }

    private val mediumWidth: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_MEDIUM_WIDTH) 
    }

    private val mediumHeight: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_MEDIUM_HEIGHT) 
    }

    private val largeWidth: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_LARGE_WIDTH) 
    }

    private val largeHeight: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_LARGE_HEIGHT) 
    }

    private val normalWidth: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_NORMAL_WIDTH) 
    }

    private val normalHeight: Int by lazy { 
        context.resources.getDimensionPixelOffset(AtomicConstants.STEPPER_NORMAL_HEIGHT) 
    }

    private val largeIconSize: Float by lazy { 
        context.resources.getDimension(AtomicConstants.STEPPER_LARGE_ICON_SIZE) 
    }

    private val smallIconSize: Float by lazy { 
        context.resources.getDimension(AtomicConstants.STEPPER_ICON_SIZE) 
    }

    /**
     * SMALL, SMALL_V2 and MEDIUM icon sizes all read the same dimension, so those sizes differ
     * only in their other dimensions.
     */
    private val smallV2IconSize: Float by lazy {
        context.resources.getDimension(AtomicConstants.STEPPER_ICON_SIZE)
    }

    private val mediumIconSize: Float by lazy { 
        context.resources.getDimension(AtomicConstants.STEPPER_ICON_SIZE) 
    }

    private val defaultIconSize: Float by lazy { 
        context.resources.getDimension(AtomicConstants.STEPPER_DEFAULT_ICON_SIZE) 
    }

    private val buttonAddText: String by lazy { 
        context.resources.getString(AtomStrings.BUTTON_ADD_TEXT) 
    }

    private val buttonRemoveText: String by lazy { 
        context.resources.getString(AtomStrings.BUTTON_REMOVE_TEXT) 
    }

    private val buttonDefaultText: String by lazy {
        context.resources.getString(AtomStrings.BUTTON_DEFAULT_TEXT)
    }

    /**
     * Whole-pixel text sizes applied with setTextSize in updateContent; the Float versions below
     * feed the auto-size limits in updateVisibility.
     */
    private val largeTextSize: Int by lazy {
        ViewUtils2.getDimensionPixelSize(context, AtomicConstants.LARGE_TEXT_SIZE)
    }

    private val smallTextSize: Int by lazy {
        ViewUtils2.getDimensionPixelSize(context, AtomicConstants.SMALL_TEXT_SIZE)
    }

    private val mediumTextSize: Int by lazy {
        ViewUtils2.getDimensionPixelSize(context, AtomicConstants.MEDIUM_TEXT_SIZE)
    }

    private val defaultTextSize: Int by lazy {
        ViewUtils2.getDimensionPixelSize(context, AtomicConstants.DEFAULT_TEXT_SIZE)
    }

    private val dimenPointSeven: Int by lazy { 
        context.resources.getDimensionPixelSize(AtomicConstants.DIMEN_POINT_SEVEN) 
    }

    /**
     * Only StepperSize.SMALL uses this radius; every other size uses normalCornerRadius.
     */
    private val smallCornerRadius: Float by lazy { 
        ViewUtils2.getDimension(context, AtomicConstants.SMALL_CORNER_RADIUS).toFloat() 
    }

    private val normalCornerRadius: Float by lazy { 
        ViewUtils2.getDimension(context, AtomicConstants.DEFAULT_CORNER_RADIUS).toFloat() 
    }

    /**
     * Raw pixel values; updateVisibility divides them by display density to get a dip maximum for
     * auto-sizing.
     */
    private val largeTextAutoSize: Float by lazy {
        resources.getDimension(AtomicConstants.LARGE_TEXT_SIZE)
    }

    private val smallTextAutoSize: Float by lazy {
        resources.getDimension(AtomicConstants.SMALL_TEXT_SIZE)
    }

    private val mediumTextAutoSize: Float by lazy {
        resources.getDimension(AtomicConstants.MEDIUM_TEXT_SIZE)
    }

    private val defaultTextAutoSize: Float by lazy {
        resources.getDimension(AtomicConstants.DEFAULT_TEXT_SIZE)
    }

    // View references, assigned once the layout is inflated
    private val minusButton: ZIconFontTextView
    private val plusButton: ZIconFontTextView
    private val container: LinearLayout
    private val countText: ZTextView
    /**
     * Public and only looked up here; nothing in this class changes it.
     */
    val shine: View
    private val backgroundContainer: FrameLayout

    // Colors
    private var primaryBackgroundColor: Int =
        ViewUtils2.resolveColor(context, ColorToken.COLOR_STEPPER_PRIMARY_BACKGROUND)
    /**
     * Both background colors are resolved when the view is constructed; the color presets below
     * read them when first accessed.
     */
    private var secondaryBackgroundColor: Int =
        ViewUtils2.resolveColor(context, ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND)
    /**
     * Every assignment, even of the same value, runs a full refreshViews and then rewrites the
     * accessibility labels; the labels are rewritten even while shouldUpdateView is false.
     */
    var count: Int = 0
        set(value) {
            field = value
            refreshViews()
            updateAccessibilityLabels()
        }

    // Constants
    private val countThreshold = 99
    /**
     * Fallback passed to setTextViewType when a disabled message has no textSize.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2

    // Color Configs
    data class ColorConfig(
        val textColor: Int,
        val positiveActionButtonColor: Int,
        val negativeActionButtonColor: Int,
        val borderColor: Int,
        val bgColor: Int,
        val maxCountPositiveActionButtonColor: Int? = null
    )

    /**
     * Each preset resolves its colors on first read. The _1 presets are read while the constructor
     * initializes the current-config fields below; the _2 presets are only built if a caller reads
     * them, for example to pass to a setter.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = grey500Color,
            positiveActionButtonColor = grey400Color,
            negativeActionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color
        )
    }

    val DISABLED_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = grey700Color,
            positiveActionButtonColor = grey400Color,
            negativeActionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color
        )
    }

    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = whiteColor,
            positiveActionButtonColor = whiteColor,
            negativeActionButtonColor = whiteColor,
            borderColor = primaryBackgroundColor,
            bgColor = primaryBackgroundColor
        )
    }

    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = blackColor,
            positiveActionButtonColor = primaryBackgroundColor,
            negativeActionButtonColor = primaryBackgroundColor,
            borderColor = primaryBackgroundColor,
            bgColor = secondaryBackgroundColor
        )
    }

    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = primaryBackgroundColor,
            positiveActionButtonColor = primaryBackgroundColor,
            negativeActionButtonColor = primaryBackgroundColor,
            borderColor = primaryBackgroundColor,
            bgColor = secondaryBackgroundColor
        )
    }

    /**
     * Current configs that updateColorConfig chooses between; each setter below stores one and
     * refreshes at once, unless shouldUpdateView is false.
     */
    private var disabledColorConfig: ColorConfig = DISABLED_COLOR_CONFIG_1

    private var enabledNonZeroColorConfig: ColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1

    private var enabledZeroColorConfig: ColorConfig = ENABLED_ZERO_COLOR_CONFIG_1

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

    // Click Listeners
    private val onAddClickListener = OnClickListener { view -> onAddClicked(view) }
    /**
     * Listener instances are created once, so updateClickListeners rebinds the same objects on
     * every refresh.
     */
    private val onRemoveClickListener = OnClickListener { view -> onRemoveClicked(view) }
    /**
     * Public and replaceable, but only bound in updateClickListeners, so a new value reaches the
     * views on the next refreshViews while disabled.
     */
    var disabledClickListener: OnClickListener = OnClickListener { view -> onDisabledClicked(view) }

    // State Enums
    enum class StepperState { ENABLED, DISABLED }
    enum class CountState { ZERO, NON_ZERO }
    enum class StepperType { NORMAL, BINARY }
    /**
     * Sizes not matched explicitly in the when blocks fall to the NORMAL values through their else
     * branches.
     */
    enum class StepperSize { SMALL, SMALL_V2, NORMAL, MEDIUM, LARGE }

    // State
    var stepperState: StepperState = StepperState.ENABLED
        private set
    /**
     * BINARY allows only 0 or 1: choosing it forces maxCount to 1, and the whole row toggles
     * between add and remove.
     */
    private var stepperType: StepperType = StepperType.NORMAL
    private var countState: CountState = CountState.ZERO

    // Listener Interface
    interface StepperListener {
        fun onRemoveClicked()
        fun onMaxCountReached()
        fun onAddClicked()
        fun onDisabledClicked()
    }

    /**
     * Receives every tap; with no listener set, taps do nothing.
     */
    var stepperInterface: StepperListener? = null

    // Configuration
    private var stepperSize: StepperSize = StepperSize.NORMAL
    /**
     * Compared with count on add taps and when choosing the max-count button color; Int.MAX_VALUE
     * means no practical limit.
     */
    private var maxCount: Int = Int.MAX_VALUE
    private var disabledMessageText: TextData2? = null
    private var defaultTitle: CharSequence? = null
    /**
     * When false, refreshViews still updates countState but leaves every view untouched.
     */
    private var shouldUpdateView: Boolean = true

    /**
     * Re-enabling redraws once so changes made while paused become visible.
     */
    fun setShouldUpdateView(shouldUpdate: Boolean) {
        shouldUpdateView = shouldUpdate
        if (shouldUpdate) refreshViews()
    }

    /**
     * When set, replaces the computed container description in both the zero and the non-zero
     * case.
     */
    var accessibilityActionText: String? = null
    //Click Listeners
    private fun onAddClicked(view: View) {
        // Only reports the tap: at or above maxCount the listener gets onMaxCountReached instead
        // of onAddClicked, e.g. maxCount 1 and count 1 gives onMaxCountReached. count itself is
        // left for the host to change.
        if (count >= maxCount) {
            stepperInterface?.onMaxCountReached()
        } else {
            stepperInterface?.onAddClicked()
        }
    }

    private fun onRemoveClicked(view: View) {
        // Ignores remove taps on a BINARY stepper whose count is 0; a NORMAL stepper reports them
        // at any count.
        if (!(stepperType == StepperType.BINARY && count == 0)) {
            stepperInterface?.onRemoveClicked()
        }
    }

    private fun onDisabledClicked(view: View) {
        stepperInterface?.onDisabledClicked()
    }

    /**
     * Sets the container's role, using a different role constant for zero and non-zero. It also
     * sets the container's description: a zero label plus the add hint, or the formatted count
     * plus the add hint, unless accessibilityActionText overrides it. The label and both buttons
     * get their own descriptions every time. Called from the count setter and from
     * updateClickListeners in the NORMAL non-zero state.
     */
    fun updateAccessibilityLabels() {
        if (count == 0) {
            AccessibilityUtils.setAccessibilityRole(
                container,
                934890
            )
            val zeroLabel = accessibilityActionText ?: 
                (resources.getString(AtomStrings.ZERO_LABEL) + 
                 resources.getString(AtomStrings.ADD_HINT))
            AccessibilityUtils.setContentDescription(container, zeroLabel)
        } else {
            AccessibilityUtils.setAccessibilityRole(
                container,
                934891
            )
            val countLabel = accessibilityActionText ?: 
                (resources.getString(AtomStrings.COUNT_FORMAT, count) + 
                 resources.getString(AtomStrings.ADD_HINT))
            AccessibilityUtils.setContentDescription(container, countLabel)
        }

        AccessibilityUtils.setContentDescription(
            countText,
            resources.getString(AtomStrings.COUNT_FORMAT, count)
        )

        AccessibilityUtils.setContentDescription(
            minusButton,
            resources.getString(AtomStrings.MINUS)
        )

        AccessibilityUtils.setContentDescription(
            plusButton,
            resources.getString(AtomStrings.PLUS)
        )
    }

    /**
     * text starts as the add label and ends on minusButton; plusButton always shows the remove
     * label. Enabled NORMAL shows the number (count 3 shows "3"). Enabled BINARY at non-zero shows
     * NON_ZERO_TEXT and switches minusButton to ADD_TEXT. Zero counts show the default title.
     * Disabled shows the disabled message if there is one, otherwise the default title.
     */
    private fun updateContent() {
        var text = buttonAddText
        val negativeActionText = buttonRemoveText
        val iconSize: Float = when (stepperSize) {
            StepperSize.LARGE -> largeIconSize
            StepperSize.SMALL -> smallIconSize
            StepperSize.SMALL_V2 -> smallV2IconSize
            StepperSize.MEDIUM -> mediumIconSize
            else -> defaultIconSize
        }
        minusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
        plusButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

        val finalText: CharSequence = when (stepperState) {
            StepperState.ENABLED -> {
                when (stepperType) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            CountState.NON_ZERO -> count.toString()
                            else -> defaultTextForStepper
                        }
                    }
                    else -> {
                        when (countState) {
                            CountState.NON_ZERO -> {
                                val nonZeroText = context.getString(AtomStrings.NON_ZERO_TEXT)
                                text = context.getString(AtomStrings.ADD_TEXT)
                                nonZeroText
                            }
                            else -> defaultTextForStepper
                        }
                    }
                }
            }
            else -> {
                // Local copy so the null check smart-casts; the message's text must be non-null or
                // the !! below throws.
                val disabledMessageText = disabledMessageText
                if (disabledMessageText != null) {
                    // textSize and maxLines fall back to 11 and unlimited lines when unset; caps
                    // are turned off so the message keeps its own casing.
                    countText.setTextViewType(disabledMessageText.textSize ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                    countText.setAllCaps(false)
                    countText.setMaxLines(disabledMessageText.maxLines ?: Int.MAX_VALUE)
                    disabledMessageText.text!!
                } else {
                    countText.setAllCaps(true)
                    defaultTextForStepper
                }

            }
        }
        // Per-size value passed as the first argument of TextData2.create below; NORMAL and any
        // other size use 46.
        val startEndPadding = when (stepperSize) {
            StepperSize.LARGE -> 36
            StepperSize.SMALL -> 33
            StepperSize.SMALL_V2, StepperSize.MEDIUM -> 34
            else -> 46
        }

        // Every state except disabled-with-message is forced to one upper-case line, which undoes
        // the caps and line settings a message left on an earlier refresh.
        if (stepperState == StepperState.ENABLED || disabledMessageText == null) {
            countText.setAllCaps(true)
            countText.setMaxLines(1)
        }
        ViewUtils2.setTextData(
            countText, TextData2.create(
                startEndPadding,
                text = finalText.toString()
            ), View.VISIBLE, false, null
        )


        // Applied after setTextData; SMALL_V2 shares the medium text size.
        val textSize = when (stepperSize) {
            StepperSize.LARGE -> largeTextSize
            StepperSize.SMALL -> smallTextSize
            StepperSize.SMALL_V2 -> mediumTextSize
            StepperSize.MEDIUM -> mediumTextSize
            else -> defaultTextSize
        }
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        minusButton.text = text
        plusButton.text = negativeActionText
    }

    /**
     * Resets padding, gravity and auto-size on each call, then sets visibility and LinearLayout
     * weights for the state. The reset is needed because the branches below change gravity and
     * padding, and those changes would otherwise carry into the next state.
     */
    @SuppressLint("RestrictedApi")
    private fun updateVisibility() {
        val paddingIcon = AtomicConstants.ICON_PADDING

        ViewUtils2.setPadding(
            minusButton, paddingIcon, paddingIcon, paddingIcon, paddingIcon
        )
        minusButton.gravity = Gravity.CENTER
        countText.gravity = Gravity.CENTER

        when (stepperSize) {
            StepperSize.LARGE -> {
                // Auto-size from 4 up to the size's text dimension in dip, in steps of 1; unit 1
                // is TypedValue.COMPLEX_UNIT_DIP. For example, 48 px at density 3.0 gives a 16 dip
                // maximum, and toInt truncates any fraction.
                countText.setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (largeTextAutoSize / resources.displayMetrics.density).toInt(),
                    1,
                    1
                )
            }

            StepperSize.SMALL -> {
                countText.setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (smallTextAutoSize / resources.displayMetrics.density).toInt(),
                    1,
                    1
                )
            }

            StepperSize.SMALL_V2 -> {
                countText.setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (mediumTextAutoSize / resources.displayMetrics.density).toInt(),
                    1,
                    1
                )
            }

            StepperSize.MEDIUM -> {
                countText.setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (mediumTextAutoSize / resources.displayMetrics.density).toInt(),
                    1,
                    1
                )
            }

            else -> {
                countText.setAutoSizeTextTypeUniformWithConfiguration(
                    4,
                    (defaultTextAutoSize / resources.displayMetrics.density).toInt(),
                    1,
                    1
                )
            }
        }
        ViewUtils2.setLayoutWeight(minusButton, 1f)
        // Default weights give the label 2.5 shares when it shows a title or disabled text and 1
        // otherwise, e.g. 1, 2.5, 1 at count 0.
        ViewUtils2.setLayoutWeight(countText,if (count == 0 || stepperState == StepperState.DISABLED) 2.5f else 1f)
        ViewUtils2.setLayoutWeight(plusButton, 1f)
        when (stepperState) {
            StepperState.ENABLED -> {
                when (countState) {
                    CountState.NON_ZERO -> {
                        when (stepperType) {
                            StepperType.NORMAL -> {
                                countText.visibility = View.VISIBLE
                                // Replaces the per-size auto-size with a fixed 16 dip maximum for
                                // the number.
                                countText.setAutoSizeTextTypeUniformWithConfiguration(
                                    4,
                                    16,
                                    1,
                                    1
                                )
                                // Turns off the auto-size that the zero branch sets on
                                // minusButton, so it stops auto-sizing after a change from zero to
                                // non-zero.
                                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                                    minusButton,
                                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                                )
                                if (stepperSize == StepperSize.SMALL) {
                                    minusButton.setPaddingRelative(4, 2, 2, 2)
                                }
                                minusButton.visibility = View.VISIBLE
                                plusButton.visibility = View.VISIBLE
                                // Above 99 the label gets more room: count 100 gives weights 0.75,
                                // 1.5, 0.75 instead of 1, 1, 1.
                                if (count > countThreshold) {
                                    ViewUtils2.setLayoutWeight(countText, 1.5f)
                                    ViewUtils2.setLayoutWeight(minusButton, .75f)
                                    ViewUtils2.setLayoutWeight(plusButton, .75f)
                                }
                            }

                            else -> {
                                countText.visibility = View.VISIBLE
                                countText.setAutoSizeTextTypeUniformWithConfiguration(
                                    4,
                                    16,
                                    1,
                                    1
                                )
                                minusButton.visibility = View.VISIBLE
                                // INVISIBLE rather than GONE keeps plusButton's 0.25 share as
                                // empty space in the row.
                                plusButton.visibility = View.INVISIBLE
                                countText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                minusButton.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                ViewUtils2.setLayoutWeight(countText, 2f)
                                ViewUtils2.setLayoutWeight(minusButton, .75f)
                                ViewUtils2.setLayoutWeight(plusButton, .25f)
                            }
                        }
                    }

                    else -> {
                        // Zero count: the label shows the default title at weight 2.5, minusButton
                        // (showing the add label) auto-sizes to at most 10 dip on SMALL and 13 dip
                        // otherwise, and plusButton keeps its space invisibly.
                        countText.visibility = View.VISIBLE
                        minusButton.visibility = View.VISIBLE
                        plusButton.visibility = View.INVISIBLE
                        minusButton.gravity = Gravity.END or Gravity.TOP
                        if (stepperSize == StepperSize.SMALL) {
                            minusButton.setAutoSizeTextTypeUniformWithConfiguration(
                                4,
                                10,
                                1,
                                1
                            )
                        } else {
                            minusButton.setAutoSizeTextTypeUniformWithConfiguration(
                                4,
                                13,
                                1,
                                1
                            )
                        }
                        if (stepperSize == StepperSize.SMALL) {
                            minusButton.setPaddingRelative(4, 2, 8, 2)
                        }
                        ViewUtils2.setPadding(
                            minusButton,
                            paddingIcon, if (stepperSize == StepperSize.SMALL) AtomicConstants.ICON_PADDING_START else AtomicConstants.ICON_PADDING_END,
                            if (stepperSize == StepperSize.SMALL) paddingIcon else AtomicConstants.ICON_PADDING_START,
                            paddingIcon
                        )
                    }
                }
            }
            else -> {
                // With a message, both buttons are GONE so the label fills the row; without one,
                // visibility, gravity and padding follow the enabled zero state, without that
                // state's auto-size change.
                if (disabledMessageText != null) {
                    countText.visibility = View.VISIBLE
                    minusButton.visibility = View.GONE
                    plusButton.visibility = View.GONE
                } else {
                    // when disabledMessageText is null
                    countText.visibility = View.VISIBLE
                    minusButton.visibility = View.VISIBLE
                    plusButton.visibility = View.INVISIBLE
                    minusButton.gravity = Gravity.END or Gravity.TOP
                    ViewUtils2.setPadding(
                        minusButton,
                        paddingIcon, if (stepperSize == StepperSize.SMALL) AtomicConstants.ICON_PADDING_START else AtomicConstants.ICON_PADDING_END,
                        if (stepperSize == StepperSize.SMALL) paddingIcon else AtomicConstants.ICON_PADDING_START,
                        paddingIcon
                    )
                }
            }
        }
    }

    /**
     * Picks the stored config for the current state; the disabled state uses one config whatever
     * the count.
     */
    private fun updateColorConfig() {
        when (stepperState) {
            StepperState.ENABLED -> {
                when (countState) {
                    CountState.NON_ZERO -> {
                        setColorConfig(enabledNonZeroColorConfig)
                    }

                    else -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                }
            }

            else -> {
                setColorConfig(disabledColorConfig)
            }
        }
    }
    /**
     * Sizes container and backgroundContainer from stepperSize. New params are assigned only when
     * the height or width differs, so an unchanged size sets no new params. The replacement
     * FrameLayout params hold only width and height, and both views share the one instance.
     */
    private fun updateLayoutSize() {
        val width: Int
        val height: Int
        when (stepperSize) {
            StepperSize.LARGE -> {
                width = largeWidth
                height = largeHeight
            }
            StepperSize.SMALL -> {
                width = smallWidth
                height = smallHeight
            }
            StepperSize.SMALL_V2 -> {
                width = smallWidthV2
                height = smallHeightV2
            }
            StepperSize.MEDIUM -> {
                width = mediumWidth
                height = mediumHeight
            }
            else -> {
                width = normalWidth
                height = normalHeight
            }
        }
        val layoutParams = container.layoutParams
        val containerWidth = container.layoutParams.width

        if (layoutParams.height != height || containerWidth != width) {
            val lparams = LayoutParams(width, height)
            container.layoutParams = lparams
            backgroundContainer.layoutParams = lparams
        }
    }

    /**
     * Single entry point for redrawing. countState is updated first, even while updates are
     * paused, because the four update steps read it. updateContent runs after updateVisibility, so
     * its text and size settings come after the auto-size setup.
     */
    fun refreshViews() {
        countState = if (count == 0) CountState.ZERO else CountState.NON_ZERO

        if (!shouldUpdateView) return

        updateVisibility()
        updateLayoutSize()
        updateClickListeners()
        updateContent()
        updateColorConfig()
    }


    /**
     * NORMAL at zero makes all four views add targets. NORMAL non-zero binds add to minusButton
     * and remove to plusButton, and clears the container and label. BINARY binds add at zero and
     * remove otherwise to every view except the container. Disabled routes all four views to
     * disabledClickListener.
     */
    private fun updateClickListeners() {
        when (stepperState) {
            StepperState.ENABLED -> {
                when (stepperType) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            CountState.ZERO -> {
                                container.setOnClickListener(onAddClickListener)
                                countText.setOnClickListener(onAddClickListener)
                                minusButton.setOnClickListener(onAddClickListener)
                                plusButton.setOnClickListener(onAddClickListener)
                            }

                            CountState.NON_ZERO -> {
                                container.setOnClickListener(null)
                                countText.setOnClickListener(null)
                                minusButton.setOnClickListener(onAddClickListener)
                                // Labels are rewritten here too, so they are current after setters
                                // other than count trigger a refresh.
                                updateAccessibilityLabels()
                                plusButton.setOnClickListener(onRemoveClickListener)
                            }
                        }
                    }

                    StepperType.BINARY -> {
                        when (countState) {
                            CountState.ZERO -> {
                                container.setOnClickListener(null)
                                countText.setOnClickListener(onAddClickListener)
                                minusButton.setOnClickListener(onAddClickListener)
                                plusButton.setOnClickListener(onAddClickListener)
                            }

                            CountState.NON_ZERO -> {
                                container.setOnClickListener(null)
                                countText.setOnClickListener(onRemoveClickListener)
                                minusButton.setOnClickListener(onRemoveClickListener)
                                plusButton.setOnClickListener(onRemoveClickListener)
                            }
                        }
                    }
                }
            }

            else -> {
                container.setOnClickListener(disabledClickListener)
                countText.setOnClickListener(disabledClickListener)
                minusButton.setOnClickListener(disabledClickListener)
                plusButton.setOnClickListener(disabledClickListener)
            }
        }
    }

    /**
     * minusButton takes maxCountPositiveActionButtonColor once count reaches maxCount and the
     * config has one, e.g. count 5 with maxCount 5; otherwise it takes positiveActionButtonColor.
     * plusButton always takes negativeActionButtonColor.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        countText.setTextColor(colorConfig.textColor)
        if (count >= maxCount && colorConfig.maxCountPositiveActionButtonColor != null) {
            minusButton.setTextColor(colorConfig.maxCountPositiveActionButtonColor)
        } else {
            minusButton.setTextColor(colorConfig.positiveActionButtonColor)
        }
        plusButton.setTextColor(colorConfig.negativeActionButtonColor)

        ViewUtils2.setRoundedBackground(
            view = backgroundContainer,
            color = colorConfig.bgColor,
            radius = if (stepperSize == StepperSize.SMALL) smallCornerRadius else normalCornerRadius,
            strokeColor = colorConfig.borderColor,
            strokeWidth = dimenPointSeven
        )
        // Cuts the background container's content to its rounded outline.
        backgroundContainer.clipToOutline = true

    }


    /**
     * removeAllViews runs before inflating so the stepper holds only the inflated layout. The size
     * attribute defaults to 2, which falls to NORMAL; 1, 3, 4 and 5 map to SMALL, MEDIUM, LARGE
     * and SMALL_V2. The TypedArray is recycled before the first refreshViews, which needs the
     * views found above.
     */
    init {
        removeAllViews()
        LayoutInflater.from(getContext()).inflate(LayoutResources.STEPPER_V2, this, true)
        minusButton = findViewById(ViewIds.MINUS_BUTTON)
        plusButton = findViewById(ViewIds.PLUS_BUTTON)
        container = findViewById(ViewIds.CONTAINER)
        countText = findViewById(ViewIds.COUNT_TEXT)
        shine = findViewById(ViewIds.SHINE_VIEW)
        backgroundContainer = findViewById(ViewIds.BACKGROUND_CONTAINER)
        val a = context.theme.obtainStyledAttributes(
            attrs, AtomStyleable.STEPPER_V2, defStyleAttr, defStyleRes
        )
         stepperSize = when (a.getInt(AtomStyleable.STEPPER_SIZE, 2)) {
            1 -> StepperSize.SMALL
            3 -> StepperSize.MEDIUM
            4 -> StepperSize.LARGE
            5 -> StepperSize.SMALL_V2
            else -> StepperSize.NORMAL
        }
        a.recycle()
        refreshViews()
    }

    /**
     * Enabling always clears the message; disabling with a null message keeps the button layout
     * and shows the default title in caps.
     */
    fun setEnabledState(enabled: Boolean, disabledMessageText: TextData2?) {
        if (enabled) {
            stepperState = StepperState.ENABLED
            this.disabledMessageText = null
        } else {
            stepperState = StepperState.DISABLED
            this.disabledMessageText = disabledMessageText
        }
        refreshViews()
    }

    /**
     * BINARY ignores the argument and keeps 1, e.g. setMaxCount(10) on a BINARY stepper leaves
     * maxCount at 1.
     */
    fun setMaxCount(newMaxCount: Int) {
        maxCount = if (stepperType == StepperType.BINARY) 1 else newMaxCount
        refreshViews()
    }

    /**
     * A null or empty title falls back to the library's default button text.
     */
    val defaultTextForStepper: CharSequence
        get() {
            return if (TextUtils.isEmpty(defaultTitle)) {
                buttonDefaultText
            } else {
                defaultTitle!!
            }
        }

    /**
     * No refresh here, so a new title appears on the next refreshViews.
     */
    fun setStepperDefaultTitle(defaultText: CharSequence?) {
        defaultTitle = defaultText
    }
    /**
     * Uses a different numbering from the XML attribute read in init: 1 is NORMAL, 2 and 3 are
     * SMALL, 4 is MEDIUM, 5 is LARGE and anything else is NORMAL, so SMALL_V2 cannot be set from
     * here. For example, 3 means MEDIUM in XML but SMALL here.
     */
    fun setStepperSize(size: Int) {
        stepperSize = when (size) {
            1 -> StepperSize.NORMAL
            2 -> StepperSize.SMALL
            3 -> StepperSize.SMALL
            4 -> StepperSize.MEDIUM
            5 -> StepperSize.LARGE
            else -> StepperSize.NORMAL
        }
        refreshViews()
    }

    /**
     * 0 selects BINARY; any other value selects NORMAL.
     */
    fun setStepperType(type: Int) {
        if (type == 0) {
            setStepperType(StepperType.BINARY)
        } else {
            setStepperType(StepperType.NORMAL)
        }
    }

    fun setStepperType(type: StepperType) {
        stepperType = type
        // Switching back to NORMAL later leaves maxCount at 1 until setMaxCount is called.
        if (type == StepperType.BINARY) {
            maxCount = 1
        }
        refreshViews()
    }

}
