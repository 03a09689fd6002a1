package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.transition.TransitionManager;

import com.zomato.sushilib.utils.theme.ThemeColors;
import com.zomato.ui.atomiclib.AtomDefaults;
import com.zomato.ui.atomiclib.AtomStrings;
import com.zomato.ui.atomiclib.AtomStyleable;
import com.zomato.ui.atomiclib.AtomicAnimations;
import com.zomato.ui.atomiclib.AtomicConstants;
import com.zomato.ui.atomiclib.AtomicLibResources;
import com.zomato.ui.atomiclib.LayoutResources;
import com.zomato.ui.atomiclib.ViewIds;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

/**
 * A stepper layout. Comprises of two views (button) one of positive action and the other of
 * negative action, around a count. Depending on the version attribute the stepper inflates its
 * own views (version 1) or delegates to a {@link ZStepperV2} (versions 2 and 4).
 * Colors can be set separately for the inactive state, the active state with zero count and the
 * active state with a non-zero count.
 */

public class ZStepper extends FrameLayout {

    /**
     * Created only when the version is 2. It stays null for versions 1 and 4.
     */
    public ZStepperV2 stepperV2;
    private TextSwitcher countSwitcher;
    private TextView incrementButton;
    private TextView decrementButton;
    private ViewGroup stepperContainer;

    /**
     * These loads run as field initializers, after the FrameLayout constructor has returned, so
     * getContext() is already set. They run before any line of the constructor bodies below.
     */
    Animation inAnimationForward = AnimationUtils.loadAnimation(getContext(),
            AtomicAnimations.stepper_in_forward);
    Animation outAnimationForward = AnimationUtils.loadAnimation(getContext(),
            AtomicAnimations.stepper_out_forward);
    Animation inAnimationReverse = AnimationUtils.loadAnimation(getContext(),
            AtomicAnimations.stepper_in_reverse);
    Animation outAnimationReverse = AnimationUtils.loadAnimation(getContext(),
            AtomicAnimations.stepper_out_reverse);

    // colors
    private int disabledTextColor;
    private int enabledTextColor;
    private int nonZeroTextColor;
    private int disabledTextBgColor;
    private int enabledTextBgColor;
    private int nonZeroTextBgColor;
    private int disabledNegativeButtonColor;
    private int enabledNegativeButtonColor;
    private int nonZeroNegativeButtonColor;
    private int disabledPositiveButtonColor;
    private int enabledPositiveButtonColor;
    private int nonZeroPositiveButtonColor;
    private int disabledStrokeColor; // border color
    private int enabledStrokeColor; // border color
    private int nonZeroStrokeColor; // border color
    private int disabledBgColor;
    private int enabledBgColor;
    private int nonZeroBgColor;

    private StepperInterface stepperInterface;

    /**
     * The Context-only constructor never reads attributes, and no setter changes this field. A
     * stepper built in code therefore always uses version 2.
     */
    private int stepperVersion = 2;
    private int stepperSize = 1;
    private int stepperType = 1;
    private int colorType = 1;
    /**
     * Only the version 1 branches of enable() and disable() change this, so it stays 0 for
     * versions 2 and 4.
     */
    private int activeState = 0; // 0 active and 1 disabled

    /**
     * Only version 1 writes this. For versions 2 and 4 it stays 0, and getCount() asks the child
     * view instead.
     */
    private int count = 0;
    /**
     * With the default of Integer.MAX_VALUE, onMaxReached fires only once the count reaches that
     * value.
     */
    private int maxCount = Integer.MAX_VALUE;

    private CharSequence stepperTitle;
    private boolean animateCountChange = false; // pass true to enable the animation for the counter
    /**
     * The same radius is used for all four corners in applyBackground().
     */
    private float cornerRadius = getContext().getResources().getDimensionPixelOffset(
            AtomicConstants.stepper_corner_radius);
    private boolean transitionEnabled = true;
    public ZStepperV2 stepperDelegate;

    private boolean shouldUpdateView = true; // only for V1
    public String customContentDescription = null; // only for V1

    /**
     * Initializer for the class
     */
    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The order matters. Defaults go first, XML attributes then override the size and version,
        // and setUpStepper() builds the views for the version that results.
        super(context, attrs, defStyleAttr, defStyleRes);
        setDefaultAttributes();
        readAttributes(context, attrs);
        setUpStepper();
    }

    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultAttributes();
        readAttributes(context, attrs);
        setUpStepper();
    }

    /**
     * Constructor for initialization of view from java source code
     *
     * @param context : Context
     */
    public ZStepper(Context context) {
        // No AttributeSet is read here, so size type 1 and version 2 always apply.
        super(context);
        setDefaultAttributes();
        setUpStepper();
    }

    /**
     * Constructor for initialization of view from XML source code
     *
     * @param context : Context
     * @param attrs   : Attributes of {@link AttributeSet} type
     */
    public ZStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultAttributes();
        readAttributes(context, attrs);
        setUpStepper();
    }

    /**
     * Set stepper interface
     *
     * @param stepperInterface {@link StepperInterface}
     */
    public void setStepperInterface(final StepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
        // Each lambda holds the instance passed to this call, not the field. A later call sets the
        // field and adds its own actions.
        AccessibilityUtils.addAccessibilityAction(this, getResources().getString(AtomStrings.stepper_increment_action), () -> {
                    stepperInterface.onIncrement();
                    return null;
                }
        );
        AccessibilityUtils.addAccessibilityAction(this, getResources().getString(AtomStrings.stepper_decrement_action), () -> {
                    stepperInterface.onDecrement();
                    return null;
                }
        );
    }

    /**
     * Set the size type of the stepper. Default type is 1.
     *
     * @param size : Size type
     */
    public void setZStepperSizeType(int size) {
        switch (stepperVersion) {
            case 1:
                this.stepperSize = size;
                refreshView();
                break;
            case 2:
                stepperV2.setStepperSize(size);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setStepperSize(size);
                }
                break;
        }
    }

    /**
     * Set count of stepper.
     *
     * @param count : count of Stepper view
     */
    public void setCount(final int count) {
        // For version 1, refreshView() applies the count unless view updates are paused by
        // setShouldUpdateView(false).
        switch (stepperVersion) {
            case 1:
                this.count = count;
                refreshView();
                break;
            case 2:
                stepperV2.setCount(count);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setCount(count);
                }
                break;
        }
        // Both updates return early unless the version 1 views exist, because stepperContainer is
        // assigned only in inflateStepperViews(). They run after refreshView(), so for a disabled
        // stepper the description set here replaces the null set in setClickListeners().
        updateContentDescription();
        updateAccessibilityState();
    }

    public void setCountAnimated(final int count, boolean animated) {
        switch (stepperVersion) {
            case 1:
                this.count = count;
                // The flag stays set after this call, so later setCount() calls in version 1
                // animate as well.
                this.animateCountChange = animated;
                refreshView();
                break;
            case 2:
                stepperV2.setCount(count);
                break;

            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setCount(count);
                }
                break;
        }
        updateContentDescription();
        updateAccessibilityState();
    }

    /**
     * Set the max value of count. A click on the positive action button at the max count
     * notifies {@link StepperInterface#onMaxReached()}. For count type 0 the max count is 1 (V1).
     *
     * @param maxCount : max count value
     */
    public void setMaxCount(int maxCount) {
        switch (stepperVersion) {
            case 1:
                // The cap to 1 is applied only at the time of this call. Call setCountType(0)
                // before setMaxCount(), because changing the type afterwards does not re-cap a
                // stored maximum.
                if (stepperType == 0) {
                    this.maxCount = 1;
                } else {
                    this.maxCount = maxCount;
                }
                break;
            case 2:
                stepperV2.setMaxCount(maxCount);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setMaxCount(maxCount);
                }
                break;
        }
    }

    /**
     * Set StepperView title.
     *
     * @param stepperTitle : Stepper title
     */
    public void setStepperTitle(CharSequence stepperTitle) {
        switch (stepperVersion) {
            case 1:
                this.stepperTitle = stepperTitle;
                break;
            case 2:
                stepperV2.setStepperDefaultTitle(stepperTitle);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setStepperDefaultTitle(stepperTitle);
                }
                break;
        }
    }

    /**
     * Set the color type.
     *
     * @param colorType : color type
     */
    public void setColorType(int colorType) {
        this.colorType = colorType;
        if (stepperVersion == 1) {
            refreshView();
        }
    }

    /**
     * Set the active state for the stepper. 0 enables the stepper, any other value disables it.
     *
     * @param activeState : Desired state for the stepper
     */
    public void setActiveState(int activeState) {
        // Any non-zero value disables. For example, 2 behaves like 1.
        if (activeState == 0)
            enable();
        else
            disable();
    }

    /**
     * Set the count type of the stepper.
     *
     * @param stepperType : count type
     */
    public void setCountType(int stepperType) {
        switch (stepperVersion) {
            case 1:
                this.stepperType = stepperType;
                refreshView();
                break;
            case 2:
                stepperV2.setStepperType(stepperType);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setStepperType(stepperType);
                }
                break;
        }
    }

    /**
     * Hook the views updates upon state changes, if required. State changes are count, theme changes etc.
     * If value is set to false then the views are updated again once it is set back to true.
     *
     * @param updateView : boolean value for should update
     */
    public void setShouldUpdateView(boolean updateView) {
        switch (stepperVersion) {
            case 1:
                this.shouldUpdateView = updateView;
                // While updates are paused, setters still store their values. Setting true again
                // applies everything in one refresh.
                if (updateView) {
                    refreshView();
                }
                break;
            case 2:
                stepperV2.setShouldUpdateView(updateView);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setShouldUpdateView(updateView);
                }
                break;
        }
    }

    /**
     * Enable the stepper. Default state is enable.
     */
    public void enable() {

        switch (stepperVersion) {
            case 1:
                this.activeState = 0;
                refreshView();
                break;
            case 2:
                stepperV2.setEnabledState(true, null);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setEnabledState(true, null);
                }
                break;
        }
    }

    /**
     * Disable the stepper. For V1 the count is reset to zero.
     */
    public void disable() {
        switch (stepperVersion) {

            case 1:
                // Disabling in version 1 drops the count to 0. enable() does not restore it.
                this.activeState = 1;
                this.count = 0;
                refreshView();
                break;
            case 2:
                stepperV2.setEnabledState(false, null);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setEnabledState(false, null);
                }
                break;
        }
    }

    /**
     * Get the count of the stepper
     *
     * @return count
     */
    public int getCount() {
        // With version 4 and no delegate this returns 0. Unknown versions fall back to the version
        // 1 field.
        int count = 0;
        switch (stepperVersion) {
            case 1:
                count = this.count;
                break;
            case 2:
                count = stepperV2.getCount();
                break;
            case 4:
                if (stepperDelegate != null) {
                    count = stepperDelegate.getCount();
                }
                break;
            default:
                count = this.count;
                break;
        }

        return count;
    }

    /**
     * Get the active state of the stepper
     *
     * @return 0 when active, 1 when disabled
     */
    public int getActiveState() {
        // Reflects only version 1 state. Versions 2 and 4 report 0 even after disable().
        return activeState;
    }

    /**
     * Set the colors for the enabled state and zero count.
     *
     * @param positiveIconColor   : first color of the config, the count text color for V1
     * @param negativeIconColor   : color for both icons
     * @param zeroCountTextColor  : fourth color of the config, the stroke color for V1
     * @param nonZeroCountColor   : fifth color of the config, the background color for V1
     * @param maxCountDisableColor ; the color when the max count is reached, can be null.(not used for V1)
     */
    public void setEnabledZeroColors(@ColorInt int positiveIconColor, @ColorInt int negativeIconColor
            , @ColorInt int zeroCountTextColor, @ColorInt int nonZeroCountColor, @ColorInt  Integer maxCountDisableColor) {

        switch (stepperVersion) {
            case 1:
                // In version 1 the positive button also takes negativeIconColor. The zero and
                // non-zero setters write the same enabled fields here, and the nonZero fields are
                // left unchanged.
                this.enabledPositiveButtonColor = negativeIconColor;
                this.enabledNegativeButtonColor = negativeIconColor;
                this.enabledTextColor = positiveIconColor;
                this.enabledStrokeColor = zeroCountTextColor;
                this.enabledBgColor = nonZeroCountColor;
                refreshView();
                break;
            case 2:
                stepperV2.setEnabledZeroColorConfig(new ZStepperV2.ColorConfig(positiveIconColor, negativeIconColor, negativeIconColor,
                        zeroCountTextColor, nonZeroCountColor, maxCountDisableColor));
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setEnabledZeroColorConfig(new ZStepperV2.ColorConfig(positiveIconColor, negativeIconColor, negativeIconColor,
                            zeroCountTextColor, nonZeroCountColor, maxCountDisableColor));
                }
                break;
        }
    }


    /**
     * set the color for the enabled state and nonzero count
     *
     * @param positiveIconColor   : first color of the config, the count text color for V1
     * @param negativeIconColor   : color for both icons
     * @param zeroCountTextColor  : fourth color of the config, the stroke color for V1
     * @param nonZeroCountColor   : fifth color of the config, the background color for V1
     * @param maxCountDisabledColor : set color for the disabled state when max count is reached (not used for V1)
     */
    public void setEnabledNonZeroColors(@ColorInt int positiveIconColor, @ColorInt int negativeIconColor
            , @ColorInt int zeroCountTextColor, @ColorInt int nonZeroCountColor, @ColorInt final  Integer maxCountDisabledColor) {

        switch (stepperVersion) {
            case 1:
                // Version 1 writes exactly the same fields as setEnabledZeroColors().
                this.enabledPositiveButtonColor = negativeIconColor;
                this.enabledNegativeButtonColor = negativeIconColor;
                this.enabledTextColor = positiveIconColor;
                this.enabledStrokeColor = zeroCountTextColor;
                this.enabledBgColor = nonZeroCountColor;
                refreshView();
                break;
            case 2:
                stepperV2.setEnabledNonZeroColorConfig(new ZStepperV2.ColorConfig(positiveIconColor, negativeIconColor, negativeIconColor,
                        zeroCountTextColor, nonZeroCountColor, maxCountDisabledColor));
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setEnabledNonZeroColorConfig(new ZStepperV2.ColorConfig(positiveIconColor, negativeIconColor, negativeIconColor, zeroCountTextColor, nonZeroCountColor,
                            maxCountDisabledColor));
                }
                break;
        }
    }

    /**
     * Set the positive button color of the disabled state
     *
     * @param disabledPositiveButtonColor : color
     */
    public void setDisabledPositiveButtonColor(@ColorInt int disabledPositiveButtonColor) {
        // None of the single-color setters refresh the view. The new color shows on the next
        // refreshView(), for example after setCount().
        this.disabledPositiveButtonColor = disabledPositiveButtonColor;

    }

    /**
     * Set the positive button color of the enabled state with zero count
     *
     * @param enabledPositiveButtonColor : color
     */
    public void setEnabledPositiveButtonColor(@ColorInt int enabledPositiveButtonColor) {
        this.enabledPositiveButtonColor = enabledPositiveButtonColor;
    }


    /**
     * Set the positive button color of the enabled state with non-zero count
     *
     * @param nonZeroPositiveButtonColor : color
     */
    public void setNonZeroPositiveButtonColor(@ColorInt int nonZeroPositiveButtonColor) {
        this.nonZeroPositiveButtonColor = nonZeroPositiveButtonColor;
    }


    /**
     * Set the negative button color of the disabled state
     *
     * @param disabledNegativeButtonColor : color
     */
    public void setDisabledNegativeButtonColor(@ColorInt int disabledNegativeButtonColor) {
        this.disabledNegativeButtonColor = disabledNegativeButtonColor;

    }

    /**
     * Set the negative button color of the enabled state with zero count
     *
     * @param enabledNegativeButtonColor : color
     */
    public void setEnabledNegativeButtonColor(@ColorInt int enabledNegativeButtonColor) {
        this.enabledNegativeButtonColor = enabledNegativeButtonColor;
    }


    /**
     * Set the negative button color of the enabled state with non-zero count
     *
     * @param nonZeroNegativeButtonColor : color
     */
    public void setNonZeroNegativeButtonColor(@ColorInt int nonZeroNegativeButtonColor) {
        this.nonZeroNegativeButtonColor = nonZeroNegativeButtonColor;
    }

    /**
     * Set the background color of the disabled state
     *
     * @param disabledBgColor : bg color
     */
    public void setDisabledBgColor(@ColorInt int disabledBgColor) {
        this.disabledBgColor = disabledBgColor;
    }

    /**
     * Set the background color of the enabled state with zero count
     *
     * @param enabledBgColor : bg color
     */
    public void setEnabledBgColor(@ColorInt int enabledBgColor) {
        this.enabledBgColor = enabledBgColor;
    }

    /**
     * Set the background color of the enabled state with non-zero count
     *
     * @param nonZeroBgColor : bg color
     */
    public void setNonZeroBgColor(@ColorInt int nonZeroBgColor) {
        this.nonZeroBgColor = nonZeroBgColor;
    }


    /**
     * Set the stroke color of the disabled state
     *
     * @param disabledStrokeColor : stroke color
     */
    public void setDisabledStrokeColor(@ColorInt int disabledStrokeColor) {
        this.disabledStrokeColor = disabledStrokeColor;
    }

    /**
     * Set the stroke color of the enabled state with zero count
     *
     * @param enabledStrokeColor : stroke color
     */
    public void setEnabledStrokeColor(@ColorInt int enabledStrokeColor) {
        this.enabledStrokeColor = enabledStrokeColor;
    }


    /**
     * Set the stroke color of the enabled state with non-zero count
     *
     * @param nonZeroStrokeColor : stroke color
     */
    public void setNonZeroStrokeColor(@ColorInt int nonZeroStrokeColor) {
        this.nonZeroStrokeColor = nonZeroStrokeColor;
    }

    /**
     * Set the count text color of the disabled state
     *
     * @param disabledTextColor : text color
     */
    public void setDisabledTextColor(@ColorInt int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    /**
     * Set the count text color of the enabled state with zero count
     *
     * @param enabledTextColor : text color
     */
    public void setEnabledTextColor(@ColorInt int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    /**
     * Set the count text color of the enabled state with non-zero count
     *
     * @param nonZeroTextColor : text color
     */
    public void setNonZeroTextColor(@ColorInt int nonZeroTextColor) {
        this.nonZeroTextColor = nonZeroTextColor;
    }


    /**
     * Set the count text background color of the disabled state
     *
     * @param disabledTextBgColor : text bg color
     */
    public void setDisabledTextBgColor(@ColorInt int disabledTextBgColor) {
        this.disabledTextBgColor = disabledTextBgColor;
    }

    /**
     * Set the count text background color of the enabled state with zero count
     *
     * @param enabledTextBgColor : text bg color
     */
    public void setEnabledTextBgColor(@ColorInt int enabledTextBgColor) {
        this.enabledTextBgColor = enabledTextBgColor;
    }

    /**
     * Set the count text background color of the enabled state with non-zero count
     *
     * @param nonZeroTextBgColor : text bg color
     */
    public void setNonZeroTextBgColor(@ColorInt int nonZeroTextBgColor) {
        this.nonZeroTextBgColor = nonZeroTextBgColor;
    }

    /**
     * @return Whether the transitions will be animated on
     */
    public boolean isTransitionEnabled() {
        return transitionEnabled;
    }

    /**
     * Disable transition if the view is shown in the transition of a shared element
     *
     * @param transitionEnabled : whether to enable transitions of not
     */
    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * Update the view for any state change
     */
    private void refreshView() {

        // While paused, nothing is redrawn, but the stored state keeps changing.
        if (!shouldUpdateView) {
            return;
        }

        // The state is computed once and passed to every step, so all of them see the same count
        // and active flag.
        int state = getCurrentState();
        setChildViewVisibility(state);
        refreshSize();
        setClickListeners(state);
        setTitleText(state);

        // The transition starts after the visibility, size, listener and text changes have been
        // made, and before the colors are applied.
        if (isTransitionEnabled()) {
            beginTransition();
        }

        setColorAndBackground(state);
    }

    /**
     * Start a transition on this view with {@link TransitionManager}
     */
    private void beginTransition() {
        TransitionManager.beginDelayedTransition(this);
    }

    /**
     * Apply the rounded background with the given stroke to the container
     */
    private void applyBackground(int strokeColor, int bgColor) {
        // Eight values, an x and y radius for each of the four corners.
        ViewUtils2.setRoundedRectBackground(stepperContainer, bgColor, new float[]{
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                strokeColor, ContextCompat.getColor(getContext(), AtomDefaults.stepper_highlight_color),
                getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_default_spacing));
    }

    /**
     * Inflate views for the stepper
     */
    private void inflateStepperViews() {
        View stepperView = LayoutInflater.from(getContext())
                .inflate(LayoutResources.layout_zstepper, this, true);
        stepperContainer = stepperView.findViewById(ViewIds.stepper_container);
        incrementButton = stepperView.findViewById(ViewIds.increment_button);
        countSwitcher = stepperView.findViewById(ViewIds.count_switcher);
        decrementButton = stepperView.findViewById(ViewIds.decrement_button);

        // The listener fields are declared below but initialized as field initializers, so they
        // are non-null by the time any constructor body runs this.
        incrementButton.setOnClickListener(incrementClickListener);
        decrementButton.setOnClickListener(decrementClickListener);

        // refreshView() also resizes through refreshSize(), so the size is applied twice here.
        refreshSize();
        refreshView();
    }

    /**
     * Apply the stepper size as per the size type
     */
    private void applyStepperSize() {
        int parentWidth = 0;
        int parentHeight = 0;

        switch (stepperVersion) {
            case 1:

                // Size types outside 1 to 5 leave both dimensions at 0. Only size 5 changes the
                // button text size. Switching away from 5 keeps the size-5 button text.
                switch (stepperSize) {
                    case 1:
                        parentWidth = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_width_size_1);
                        parentHeight = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_height_size_1);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_text_size));

                        break;
                    case 3:
                        parentWidth = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_width_size_3);
                        parentHeight = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_height_size_3);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_text_size));
                        break;

                    case 2:
                        parentWidth = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_width_size_2);
                        parentHeight = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_height_size_2);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_text_size_2));
                        break;

                    case 4:
                        parentWidth = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_width_size_4);
                        parentHeight = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_height_size_4);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_text_size));
                        break;
                    case 5:
                        parentWidth = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_width_size_5);
                        parentHeight = getContext().getResources().getDimensionPixelOffset(AtomicConstants.stepper_height_size_5);
                        getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_text_size_5));
                        incrementButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_button_text_size_5));
                        decrementButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                                .getDimension(AtomicConstants.stepper_button_text_size_5));
                        break;
                }

                // This is FrameLayout.LayoutParams, because the container sits directly in this
                // FrameLayout.
                LayoutParams layoutParams = new LayoutParams(parentWidth, parentHeight);
                stepperContainer.setLayoutParams(layoutParams);
                stepperContainer.requestLayout();
                break;
            case 2:
                stepperV2.setStepperSize(stepperSize);
                break;
            case 4:
                if (stepperDelegate != null) {
                    stepperDelegate.setStepperSize(stepperSize);
                }
                break;
        }
    }

    private void initStepperV2() {
        stepperV2 = new ZStepperV2(getContext());
        // The callbacks read the stepperInterface field when they fire, so an interface set after
        // construction is still used.
        stepperV2.setStepperInterface(new ZStepperV2.StepperListener() {
            @Override
            public void onRemoveClicked() {
                if (stepperInterface != null) {
                    stepperInterface.onDecrement();
                }
            }

            @Override
            public void onMaxCountReached() {
                if (stepperInterface != null) {
                    stepperInterface.onMaxReached();
                }
            }

            @Override
            public void onAddClicked() {
                if (stepperInterface != null) {
                    stepperInterface.onIncrement();
                }
            }

            @Override
            public void onDisabledClicked() {
                if (stepperInterface != null) {
                    stepperInterface.onIncrement();
                }
            }
        });
        // Added after the listener is set. refreshSize() then pushes the size type read from XML
        // into the child.
        addView(stepperV2);
        refreshSize();
    }

    private void initStepperDelegate() {

        // The delegate is created at most once per instance.
        if (stepperDelegate == null) {
            stepperDelegate = new ZStepperV2(getContext());
            stepperDelegate.setStepperInterface(new ZStepperV2.StepperListener() {
                @Override
                public void onRemoveClicked() {
                    stepperInterface.onDecrement();
                }

                @Override
                public void onMaxCountReached() {
                    stepperInterface.onMaxReached();
                }

                @Override
                public void onAddClicked() {
                    if (stepperInterface != null) {
                        stepperInterface.onIncrement();
                    }
                }

                @Override
                public void onDisabledClicked() {
                    stepperInterface.onIncrement();
                }
            });
            addView(stepperDelegate);
            refreshSize();
        }
    }

    /**
     * Refresh the size of the stepper as per the size type
     */
    private void refreshSize() {
        applyStepperSize();
    }

    /**
     * Sets view visibility
     *
     * @param view    : view
     * @param visible : visibility true or false
     */
    private void setViewVisibility(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Set visibility for the child views
     */
    private void setChildViewVisibility(int state) {
        // State 1 or 3 means a non-zero count. Example: type 0 with count 2 shows only minus. Type
        // 1 at size 3 with count 0 shows neither button.
        boolean hasCount = state == 3 || state == 1;
        boolean zeroType = stepperType == 0;
        boolean isSizeThree = stepperSize == 3;

        /*
         * Show + sign if the count type is not 0 and the size type is not 3,
         * or if the count type is 0 and the count is zero
         */
        boolean showPlus = (!isSizeThree && !zeroType) || (zeroType && !hasCount);

        /*
         * Show - sign if the count is non-zero
         */
        boolean showMinus = (hasCount && !zeroType) || (zeroType && hasCount);

        // GONE rather than INVISIBLE, so the hidden button gives its space to the rest of the row.
        setViewVisibility(incrementButton, showPlus);
        setViewVisibility(decrementButton, showMinus);
    }

    /**
     * Based on the state the click listeners for the both the button would be assigned
     *
     * @param state : stepper state
     */
    private void setClickListeners(int state) {
        // A disabled stepper has no button clicks. Tapping anywhere on the container asks for an
        // increment.
        if (activeState != 0) {
            stepperContainer.setOnClickListener(activeClickListener);
            incrementButton.setOnClickListener(null);
            decrementButton.setOnClickListener(null);
            stepperContainer.setContentDescription(null);
            setStepperButtonClickState(false);

        } else {
            // For type 0 or size 2 the whole container acts as one toggle. At zero count (state 2)
            // it increments, and otherwise it decrements.
            if (stepperType == 0 || stepperSize == 2) {
                stepperContainer.setOnClickListener(state == 2 ?
                        incrementClickListener : decrementClickListener);
                incrementButton.setOnClickListener(null);
                decrementButton.setOnClickListener(null);
                updateContentDescription();
                setStepperButtonClickState(false);
            } else {
                // At zero count the container also increments. With a count, only the two buttons
                // react.
                stepperContainer.setOnClickListener(state == 2 ?
                        incrementClickListener : null);
                incrementButton.setOnClickListener(incrementClickListener);
                decrementButton.setOnClickListener(decrementClickListener);
                updateContentDescription();
                setStepperButtonClickState(true);
            }
        }
    }

    /**
     * Set custom layout weight
     *
     * @param view   : The view whose layout has to be set
     * @param weight : weight of the view to set
     */
    private void setLayoutWeight(View view, float weight) {
        // The layout must place these views in a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams incrementLayoutParams =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        incrementLayoutParams.weight = weight;
        view.setLayoutParams(incrementLayoutParams);
    }

    /**
     * Based on the state color is updated for the views
     *
     * @param state : state
     */
    private void setColorAndBackground(int state) {
        int textColor;
        int incrementColor;
        int decrementColor;
        int bgColor;
        int backColor;
        int textBackColor;

        // States come from getCurrentState() and are always 0 to 3. A disabled stepper uses the
        // same palette whether or not it has a count.
        switch (state) {
            case 0:
                backColor = disabledStrokeColor;
                bgColor = disabledBgColor;
                incrementColor = disabledPositiveButtonColor;
                decrementColor = disabledNegativeButtonColor;
                textColor = disabledTextColor;
                textBackColor = disabledTextBgColor;
                break;

            case 1:
                backColor = disabledStrokeColor;
                bgColor = disabledBgColor;
                incrementColor = disabledPositiveButtonColor;
                decrementColor = disabledNegativeButtonColor;
                textColor = disabledTextColor;
                textBackColor = disabledTextBgColor;
                break;

            case 2:
                backColor = enabledStrokeColor;
                bgColor = enabledBgColor;
                incrementColor = enabledPositiveButtonColor;
                decrementColor = enabledNegativeButtonColor;
                textColor = enabledTextColor;
                textBackColor = enabledTextBgColor;
                break;

            case 3:
                backColor = nonZeroStrokeColor;
                bgColor = nonZeroBgColor;
                // A type 0 stepper with a count shows its plus color and text background in the
                // disabled palette.
                incrementColor = stepperType == 0 ? disabledPositiveButtonColor : nonZeroPositiveButtonColor;
                decrementColor = nonZeroNegativeButtonColor;
                textColor = nonZeroTextColor;
                textBackColor = stepperType == 0 ? disabledTextBgColor : nonZeroTextBgColor;
                break;

            default:
                throw new IllegalStateException("ZStepper: state not handled: " + state);

        }

        applyBackground(backColor, bgColor);
        decrementButton.setTextColor(decrementColor);

        // The current child of the switcher changes after setText(), so it is fetched again for
        // each use.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(textColor);
            countSwitcher.setBackgroundColor(textBackColor);
        }

        incrementButton.setTextColor(incrementColor);
    }

    /**
     * Set stepper button clickable state.
     *
     * @param clickable : boolean for clickable state
     */
    private void setStepperButtonClickState(boolean clickable) {
        // setEnabled drives the state-based colors of the buttons. setClickable controls touch.
        incrementButton.setEnabled(clickable); // clickable state layout color change
        decrementButton.setEnabled(clickable); // clickable state layout color change
        incrementButton.setClickable(clickable);
        decrementButton.setClickable(clickable);
    }

    /**
     * Set animation for the text switcher. Pass {@code true}  for the positive animation and
     * {@code false} for the negative animation
     */
    private void setTextSwitcherAnimation(boolean positive) {

        // The durations are reset to 120 ms before every animated change, whatever the animation
        // resources define.
        setAnimationDurations();

        countSwitcher.setInAnimation(positive ? inAnimationForward : inAnimationReverse);
        countSwitcher.setOutAnimation(positive ? outAnimationForward : outAnimationReverse);
    }

    private void setTitleText(int state) {

        LinearLayout.LayoutParams countLayoutParams =
                (LinearLayout.LayoutParams) countSwitcher.getLayoutParams();

        int defaultMargin = getContext().getResources().getDimensionPixelOffset(
                AtomicConstants.stepper_default_spacing);

        int rightMargin = 0;

        switch (state) {
            case 0:
            case 2:
                // Zero count, active or not, shows the zero-count title instead of a number.
                // Weights 0.9 and 1.1 split the row between plus and title.
                countSwitcher.setCurrentText(getContext().getResources()
                        .getString(AtomStrings.stepper_zero_count_title));
                setLayoutWeight(incrementButton, 0.9f);
                setLayoutWeight(countSwitcher, 1.1f);

                getTitleTextView().setGravity(GravityCompat.END | Gravity.CENTER_VERTICAL);
                incrementButton.setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
                break;

            case 1:
            case 3:
                // Type 0 with a count shows a fixed title beside the minus button, not the number.
                // It adds a right margin of four default spacings. For example, a 4 px spacing
                // gives 16 px.
                if (stepperType == 0) {
                    setLayoutWeight(decrementButton, 0.78f);
                    setLayoutWeight(countSwitcher, 1.22f);

                    getTitleTextView().setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
                    decrementButton.setGravity(GravityCompat.END | Gravity.CENTER_VERTICAL);
                    countSwitcher.setCurrentText(getContext().getResources()
                            .getString(AtomStrings.stepper_zero_type_title));

                    rightMargin = 4 * defaultMargin;
                } else {
                    // Each branch sets the weight of only one button. The other keeps whatever
                    // weight it had before.
                    setLayoutWeight(incrementButton, 1.0f);
                    setLayoutWeight(countSwitcher, 1.0f);

                    getTitleTextView().setGravity(Gravity.CENTER);
                    incrementButton.setGravity(Gravity.CENTER);
                    String prevText = getTitleTextView() != null && getTitleTextView().getText() != null
                            ? getTitleTextView().getText().toString() : "";
                    boolean isCurrentTextDigit = TextUtils.isDigitsOnly(prevText);
                    // This reads as (count == 1 && !isCurrentTextDigit) || !animateCountChange.
                    // Going from the zero title to 1, or with animation off, the text is swapped
                    // without animation.
                    if (count == 1 && !isCurrentTextDigit || !animateCountChange) {
                        // For text newly set, we replace text directly
                        countSwitcher.setCurrentText(String.valueOf(count));
                    } else {
                        // The number slides forward only if the previous number was smaller.
                        // Example: "3" to 4 is forward, and "4" to 3 is reverse. A non-numeric
                        // previous title animates in reverse.
                        boolean animateForward = isCurrentTextDigit && Integer.parseInt(prevText) < count;
                        // If text animation enabled, we update with the animation
                        setTextSwitcherAnimation(animateForward);
                        countSwitcher.setText(String.valueOf(count));
                    }
                }
                break;
        }

        // Top and bottom always get one default spacing. Right is 0 except in the type 0 branch
        // with a count.
        countLayoutParams.setMargins(0, defaultMargin, rightMargin, defaultMargin);
        countSwitcher.setLayoutParams(countLayoutParams);
    }

    /**
     * Get the current state based on the different combinations of stepper
     * active state - active and in active
     * stepper count - non zero and zero
     *
     * @return current state of the stepper: bit 0 for a non-zero count, bit 1 for active
     */
    private int getCurrentState() {
        // Bit 0 means a non-zero count and bit 1 means active. Example: active with count 5 gives
        // 1 | 2 = 3. Disabled with count 0 gives 0.
        int state = 0;

        if (count > 0) // Non Zero
            state |= 0x1;

        if (activeState == 0) // Active
            state |= 0x2;

        return state;
    }

    /**
     * Get title text view,
     *
     * @return the view
     */
    private ZTextView getTitleTextView() {
        // The switcher's children must be ZTextView instances, or this cast throws.
        return (ZTextView) countSwitcher.getCurrentView();
    }

    private void setAnimationDurations() {

        inAnimationForward.setDuration(120);
        inAnimationReverse.setDuration(120);
        outAnimationForward.setDuration(120);
        outAnimationReverse.setDuration(120);
    }

    /**
     * Set up the stepper views for the configured version.
     */
    private void setUpStepper() {
        setUpVersionedStepperView(stepperVersion);
    }

    private void setUpVersionedStepperView(int version) {
        // Views are cleared first. Versions other than 1, 2 and 4 add no child, and every setter
        // then does nothing.
        removeAllViews();
        switch (version) {
            case 1:
                inflateStepperViews();
                break;
            case 2:
                initStepperV2();
                break;
            case 4:
                initStepperDelegate();
                break;
        }
    }

    /**
     * Set default values
     */

    private void setDefaultAttributes() {
        disabledTextColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_color
        ); // Text color

        // The text and stroke accents come from the theme attribute, so they follow the current
        // theme. The disabled colors are fixed resources.
        enabledTextColor = ThemeColors.getColorFromAttr(getContext(), AtomicLibResources.stepper_accent_color);

        nonZeroTextColor = ThemeColors.getColorFromAttr(getContext(), AtomicLibResources.stepper_accent_color);

        disabledTextBgColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_text_bg_color
        );

        enabledTextBgColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_text_bg_color
        );

        nonZeroTextBgColor = ThemeColors.getColorFromAttr(getContext(), AtomicLibResources.stepper_nonzero_text_bg_color);

        disabledNegativeButtonColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_color
        );

        enabledNegativeButtonColor = ViewUtils2.getDefaultButtonColor(getContext());

        nonZeroNegativeButtonColor = ViewUtils2.getDefaultButtonColor(getContext());

        disabledPositiveButtonColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_color
        );

        enabledPositiveButtonColor = ViewUtils2.getDefaultButtonColor(getContext());

        nonZeroPositiveButtonColor = ViewUtils2.getDefaultButtonColor(getContext());

        disabledStrokeColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_color
        ); // Stroke Color

        // By default an active stepper at zero count has the same border color as a disabled one.
        enabledStrokeColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_color
        ); // Stroke Color

        nonZeroStrokeColor = ThemeColors.getColorFromAttr(getContext(), AtomicLibResources.stepper_accent_color); // Stroke Color

        disabledBgColor = ContextCompat.getColor(
                getContext(),
                AtomDefaults.stepper_disabled_bg_color
        ); // Solid Color

        enabledBgColor = ThemeColors.getColorFromAttr(getContext(), android.R.attr.colorBackground); // Solid Color

        nonZeroBgColor = ThemeColors.getColorFromAttr(getContext(), android.R.attr.colorBackground); // Solid Color
    }

    /**
     * Read attributes parsed from xml
     *
     * @param context : Context
     * @param attrs   : Attributes of {@link AttributeSet} type
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AtomStyleable.zstepper_attrs);

        // These are the only XML attributes read. The defaults, size 1 and version 2, match the
        // field initializers.
        stepperSize = typedArray.getInt(AtomStyleable.zstepper_size_type, 1);

        stepperVersion = typedArray.getInt(AtomStyleable.zstepper_version, 2);

        // Recycled once the values are copied, since the TypedArray must not be used after this.
        typedArray.recycle();

    }

    /**
     * Mark the container for the zero and non-zero count
     */
    private void updateAccessibilityState() {
        if (stepperContainer == null)
            return;
        // Zero and non-zero counts get different state ids. This uses the version 1 count field
        // only.
        if (count == 0) {
            AccessibilityUtils.setAccessibilityRole(stepperContainer, 934890);
        } else {
            AccessibilityUtils.setAccessibilityRole(stepperContainer, 934891);
        }
    }

    public void updateContentDescription() {
        if (stepperContainer == null || incrementButton == null || decrementButton == null) return;
        // A custom description replaces only the container's text. The buttons always get the
        // fixed increment and decrement descriptions.
        if (customContentDescription != null) {
            AccessibilityUtils.setContentDescription(stepperContainer, customContentDescription);
        } else {
            String contentDesc;
            if (count == 0) {
                contentDesc = getResources().getString(AtomStrings.stepper_increment_action) +
                        getResources().getString(AtomStrings.stepper_description_suffix);
            } else {
                contentDesc = getResources().getString(AtomStrings.stepper_count_description, count) +
                        getResources().getString(AtomStrings.stepper_description_suffix);
            }
            AccessibilityUtils.setContentDescription(stepperContainer, contentDesc);
        }
        AccessibilityUtils.setContentDescription(incrementButton, getResources().getString(AtomStrings.stepper_increment_description));
        AccessibilityUtils.setContentDescription(decrementButton, getResources().getString(AtomStrings.stepper_decrement_description));
    }

    /**
     * Click listener for the decrement button
     */
    private View.OnClickListener decrementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A type 0 stepper ignores decrement at zero count. Other types still forward the tap.
            if (stepperType == 0 && count == 0) {
                return;
            }
            if (stepperInterface != null) {
                stepperInterface.onDecrement();
            }
        }
    };

    /**
     * Click listener for the increment button
     */
    private View.OnClickListener incrementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // At or above the maximum, the tap reports onMaxReached instead of onIncrement. Either
            // way the count itself is not changed here.
            if (count >= maxCount) {

                if (stepperInterface != null) {
                    stepperInterface.onMaxReached();
                }

                return;
            }

            if (stepperInterface != null) {
                stepperInterface.onIncrement();
            }
        }
    };

    /**
     * Click listener when stepper is in IN ACTIVE stepper state
     */
    private View.OnClickListener activeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on a disabled stepper is reported as an increment request, not as a separate
            // event.
            if (stepperInterface != null) {
                stepperInterface.onIncrement();
            }
        }
    };

    /**
     * Listener for the component, to recieve callbacks either user click
     */
    public interface StepperInterface {
        /**
         * The stepper never changes its own count on these callbacks. The receiver must call
         * setCount() to show the new value.
         */
        void onDecrement();

        void onIncrement();

        void onMaxReached();
    }


}
