/*
 * A compound button view that inflates a layout of title, subtitle, icon, overlay and
 * background-image children into itself and restyles them from a small set of integer state
 * fields. Constructors and every public setter funnel into refresh, which first applies the size
 * (text sizes, then layout params) and then the style, and the style step itself calls setEnabled
 * before it overwrites the backgrounds per button type. setEnabled keeps two notions apart: the
 * framework enabled flag, which clickableIfDisabled can hold on, and enabledState, which drives
 * the drawn look. Layout params can only be sized once the view has parent params, so
 * onAttachedToWindow repeats that step.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;
import com.zomato.ui.lib.LibAttrs;
import com.zomato.ui.lib.LibColors;
import com.zomato.ui.lib.LibDimens;
import com.zomato.ui.lib.LibDrawables;
import com.zomato.ui.lib.LibIds;
import com.zomato.ui.lib.LibLayouts;
import com.zomato.ui.lib.LibStyleables;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

/**
 * The type constants are matched against buttonType, but getPrimaryColor also matches buttonColor
 * against the same constants, so the same numbers act as color selectors too.
 */
@SuppressWarnings("unused")
public class ZUKButton extends RelativeLayout {

    /*
	 *Button Types
	 */
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 1;
    public static final int BLUE_OUTLINED = 2;
    public static final int RED_OUTLINED = 3;
    public static final int GREEN_OUTLINED = 4;
    public static final int TRANSPARENT_RESTAURANT = 6;
    public static final int COD = 7;
    public static final int RED_FILLED = 8;
    /*
	 *Button Sizes
	 */
    public static final int LARGE = 0;
    public static final int MEDIUM = 1;
    public static final int SMALL = 2;
    public static final int CUSTOM = 3;
    public static final int EXTRA_SMALL = 4;
    public static final int EXTRA_EXTRA_SMALL = 5;
    /**
     * Static and not final, so a reassignment would change the gradient direction for every
     * instance created afterwards.
     */
    private static GradientDrawable.Orientation gradientOrientation =
            GradientDrawable.Orientation.LEFT_RIGHT;
    /**
     * Field initializers run after super(context) returns, so getContext() is already usable here,
     * before any constructor body line.
     */
    private final int cornerRadius =
            getContext().getResources().getDimensionPixelOffset(LibDimens.buttonCornerRadius);
    /**
     * Used instead of cornerRadius for the three outlined types, as chosen by
     * getButtonCornerRadius.
     */
    private final int pillCornerRadius =
            getContext().getResources().getDimensionPixelOffset(LibDimens.outlinedCornerRadius);
    /**
     * May become null after readAttributes when the attribute is absent; every reader goes through
     * TextUtils.isEmpty, which treats null as empty.
     */
    CharSequence primaryText = "";
    String subText = "";
    String icon = "";
    /**
     * Shown instead of primaryText only while useSpannable is true; setButtonPrimaryText clears
     * both.
     */
    Spannable spannableTitle;
    boolean useSpannable = false;
    protected ButtonViews views;
    /*
	 *Button state
	 */
    private int buttonType = PRIMARY;
    private int buttonSize = LARGE;
    /**
     * -2147483647 is Integer.MIN_VALUE + 1 and matches no case in getPrimaryColor, so an unset
     * color falls to the theme accent.
     */
    private int buttonColor = -2147483647;
    private int backgroundImageResource;
    private Context hostContext;
    /**
     * The same -2147483647 marks an unset custom dimension; updateLayoutParams ignores a width or
     * height still holding it.
     */
    private int customWidth = -2147483647;
    private int customHeight = -2147483647;
    /**
     * The requested enabled value that drives styling, which can differ from the framework enabled
     * flag when clickableIfDisabled is true.
     */
    private boolean enabledState = true;
    private boolean clickableIfDisabled = false;

    /**
     * Builds a PRIMARY, LARGE button with empty text by inflating and styling with the field
     * defaults only.
     */
    @SuppressWarnings("ResourceType")
    public ZUKButton(Context context) {
        super(context);
        hostContext = context;

        initViews();
    }

    /**
     * Attributes must be read before initViews, because refresh styles from the fields
     * readAttributes fills.
     */
    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Sets the type before initViews so the first refresh already draws that type.
     */
    @SuppressWarnings("ResourceType")
    public ZUKButton(Context context, int type) {
        super(context);
        hostContext = context;
        buttonType = type;
        initViews();
    }

    /**
     * A null view is ignored; the grey text plus a small offset shadow mark the disabled look for
     * both text views.
     */
    private void applyDisabledTextStyle(TextView textView) {
        if (textView == null) {
            return;
        }

        textView.setTextColor(getContext().getResources().getColor(LibColors.disabledText));
        textView.setShadowLayer(2, 0, 1,
                getContext().getResources().getColor(LibColors.disabledTextShadow));
    }

    /**
     * SECONDARY takes its text color from getPrimaryColor; the second branch tests buttonColor
     * rather than buttonType. The shadow is reset to zero so a previous disabled shadow does not
     * remain.
     */
    private void applyEnabledTextStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        if (buttonType == SECONDARY) {
            textView.setTextColor(getPrimaryColor());
        } else if (buttonColor == TRANSPARENT_RESTAURANT) {
            textView.setTextColor(getContext().getResources().getColor(LibColors.alternateText));
        } else {
            textView.setTextColor(getContext().getResources().getColor(LibColors.defaultText));
        }
        textView.setShadowLayer(0, 0, 0, 0);
    }

    private Drawable createBackground(int gradientType) {
        return createBackgroundDrawable(gradientType, getButtonCornerRadius());
    }

    /**
     * Overwrites all the text, type, size, color and custom dimension fields from XML; the
     * TypedArray is recycled in finally so it is released even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;

        try {
            typedArray = context.obtainStyledAttributes(attrs, LibStyleables.ZUKButton);
            buttonType = typedArray.getInt(LibStyleables.ZUKButton_buttonType, PRIMARY);
            buttonSize = typedArray.getInt(LibStyleables.ZUKButton_buttonSize, LARGE);
            primaryText = typedArray.getString(LibStyleables.ZUKButton_primaryText);
            subText = typedArray.getString(LibStyleables.ZUKButton_subText);
            icon = typedArray.getString(LibStyleables.ZUKButton_icon);
            enabledState = typedArray.getBoolean(LibStyleables.ZUKButton_enabled, true);
            buttonColor = typedArray.getInt(LibStyleables.ZUKButton_buttonColor,
                    ViewUtils2.getDefaultButtonColor(getContext()));
            customWidth = typedArray.getDimensionPixelOffset(LibStyleables.ZUKButton_customWidth, -2147483647);
            customHeight = typedArray.getDimensionPixelOffset(LibStyleables.ZUKButton_customHeight, -2147483647);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Removing all children first means a second call (from setTitle) replaces the inflated layout
     * instead of stacking a second copy, and it resets anything set directly on the old child
     * views.
     */
    private void initViews() {
        removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(LibLayouts.zukButton, this, true);
        views = new ButtonViews(v);
        refresh();
    }

    private boolean isOutlinedType() {
        return (buttonType == RED_OUTLINED) || (buttonType == BLUE_OUTLINED) ||
                (buttonType == GREEN_OUTLINED);
    }

    private int getButtonCornerRadius() {
        return isOutlinedType() ? pillCornerRadius : cornerRadius;
    }

    /**
     * Maps buttonColor through the type constants to a resource or theme color. Any other value,
     * including the -2147483647 default, yields android's colorAccent from the theme.
     */
    private int getPrimaryColor() {
        int primaryColor;
        switch (buttonColor) {
            case PRIMARY:
                primaryColor = getContext().getResources().getColor(LibColors.buttonPrimary);
                break;
            case SECONDARY:
                primaryColor = getContext().getResources().getColor(LibColors.buttonSecondary);
                break;
            case BLUE_OUTLINED:
                primaryColor = ViewUtils2
                        .getColorFromAttr(getContext(), LibAttrs.buttonColorAttr);
                break;
            case RED_OUTLINED:
                primaryColor = getContext().getResources().getColor(LibColors.disabledText);
                break;
            case GREEN_OUTLINED:
                primaryColor = getContext().getResources().getColor(LibColors.alternateText);
                break;
            case TRANSPARENT_RESTAURANT:
                primaryColor = getContext().getResources().getColor(LibColors.restaurantButton);
                break;
            case COD:
                primaryColor = getContext().getResources().getColor(LibColors.disabledText);
                break;
            case RED_FILLED:
                primaryColor = getContext().getResources().getColor(LibColors.defaultText);
                break;
            default:
                primaryColor = ViewUtils2
                        .getColorFromAttr(getContext(), android.R.attr.colorAccent);
                break;
        }
        return primaryColor;
    }

    /**
     * Builds a two-stop gradient in gradientOrientation with rounded corners and wraps it in a
     * ripple drawable tinted with the gradientRipple color.
     */
    private Drawable createGradientDrawable(int colorStart, int colorEnd, int radius) {
        GradientDrawable gd = new GradientDrawable(gradientOrientation,
                new int[]{colorStart, colorEnd});
        gd.setCornerRadius(radius);

        Drawable outer =
                payments.zomato.ui.android.utils.ViewUtils.createRippleDrawable(getContext().getResources().getColor(LibColors.gradientRipple),
                        gd, null, null);
        return outer;
    }

    /**
     * Only SMALL, EXTRA_SMALL and EXTRA_EXTRA_SMALL change text size; LARGE, MEDIUM and CUSTOM
     * leave whatever size the current title view already has. Sizes are read as pixel dimensions
     * and applied in COMPLEX_UNIT_PX, so no second density scaling occurs.
     */
    private void applySizeStyle() {
        setGravity(Gravity.CENTER);
        switch (buttonSize) {
            case LARGE:
                break;
            case SMALL:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(LibDimens.smallTitleSize));
                break;
            case EXTRA_SMALL:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().
                        getDimension(LibDimens.extraSmallTitleSize));

                views.titleView.setAllCaps(true);
                break;
            case EXTRA_EXTRA_SMALL:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(LibDimens.extraExtraSmallTitleSize));
                views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimension(LibDimens.extraExtraSmallSubtitleSize));
                break;

        }

        // Height and width are set here as well as in onAttachedToWindow, because before
        // attachment getLayoutParams returns null and the call does nothing.
        updateLayoutParams();
    }

    private void setViewElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /**
     * setEnabled runs first and picks text colors and a background; the branches below then
     * replace that background for every type and, for SECONDARY, the title color, so the final
     * look is decided here.
     */
    private void applyButtonStyle() {
        setEnabled(enabledState);
        // determining corners radius
        float radius = getButtonCornerRadius();

        // Eight values because a rounded-rect radii array holds an x and y radius for each of the
        // four corners.
        float radii[] = new float[]{radius, radius, radius, radius, radius,
                radius, radius, radius};


        // SECONDARY is drawn outlined when enabled and as a plain rounded shape with the secondary
        // disabled text color when disabled.
        if (buttonType == SECONDARY) {
            if (enabledState) {
                views.titleView.setTextColor(getPrimaryColor());

                // set shape
                ViewUtils2.setOutlinedBackground(this,
                        getContext().getResources().getColor(LibColors.outlinedFill), radii,
                        getPrimaryColor(),
                        getContext().getResources().getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            } else {
                views.titleView.setTextColor(getContext().getResources().getColor(
                        LibColors.secondaryDisabledText));
                ViewUtils2.setRoundedBackground(this, getContext().getResources().
                        getColor(LibColors.outlinedFill), radius,
                        getContext().getResources().getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            }
        } else if (buttonType != BLUE_OUTLINED && buttonType != RED_OUTLINED
                && buttonType != GREEN_OUTLINED) {
            views.iconView.setPadding(getContext().getResources()
                            .getDimensionPixelOffset(LibDimens.iconPaddingStart), 0,
                    getContext().getResources()
                            .getDimensionPixelOffset(LibDimens.iconPaddingEnd), 0);
            if (!enabledState) {
                ViewUtils2.setFilledBackground(this,
                        getContext().getResources().getColor(LibColors.disabledFill),
                        radii, getContext().getResources().getColor(LibColors.disabledFill),
                        getContext().getResources().getColor(LibColors.disabledFill),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
                // Re-entering setEnabled repeats the disabled text styling and background; the
                // filled background set just above is then replaced by the gradient that
                // setEnabled installs.
                setEnabled(false);
                setupBackgroundImage(backgroundImageResource);
            } else {
                ViewUtils2.setFilledBackground(this,
                        getPrimaryColor(),
                        radii, getPrimaryColor(), getPrimaryColor(),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
                setEnabled(true);
                setupBackgroundImage(backgroundImageResource);
            }
        } else {
            float radiiOutlined[] =
                    new float[]{pillCornerRadius, pillCornerRadius, pillCornerRadius,
                            pillCornerRadius, pillCornerRadius, pillCornerRadius,
                            pillCornerRadius, pillCornerRadius};
            setGravity(Gravity.CENTER_VERTICAL);
            views.iconView.setPadding(getContext().getResources()
                            .getDimensionPixelOffset(LibDimens.iconPaddingStart), 0,
                    getContext().getResources()
                            .getDimensionPixelOffset(LibDimens.iconPaddingEnd), 0);
            views.container.setGravity(Gravity.START);

            // This outlined background is replaced within each of the three branches below, which
            // set a filled background with the type's own stroke color.
            ViewUtils2.setOutlinedBackground(this,
                    getContext().getResources().getColor(LibColors.outlinedFill),
                    radiiOutlined, getPrimaryColor(),
                    getContext().getResources().getColor(LibColors.outlinedPressed),
                    getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            // The icon glyph size comes from a pixel-offset dimension, so it is rounded to whole
            // pixels.
            views.iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources()
                    .getDimensionPixelOffset(LibDimens.iconTextSize));

            views.overlayView.setVisibility(View.VISIBLE);
            if (buttonType == BLUE_OUTLINED) {
                ViewUtils2.setFilledBackground(this,
                        getContext().getResources().getColor(LibColors.outlinedFill),
                        radiiOutlined,
                        getContext().getResources().getColor(LibColors.blueOutlineStroke),
                        getContext().getResources().getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));

                views.overlayView.setBackgroundColor(getContext().getResources()
                        .getColor(LibColors.blueOutlineOverlay));
            } else if (buttonType == RED_OUTLINED) {
                setBackgroundColor(getContext().getResources().getColor(LibColors.redOutlineStroke));
                ViewUtils2.setFilledBackground(this,
                        getContext().getResources().getColor(LibColors.outlinedFill),
                        radiiOutlined,
                        getContext().getResources().getColor(LibColors.redOutlineStroke),
                        getContext().getResources().getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
                views.overlayView.setBackgroundColor(getContext().getResources()
                        .getColor(LibColors.redOutlineOverlay));
            } else if (buttonType == GREEN_OUTLINED) {
                ViewUtils2.setFilledBackground(this,
                        getContext().getResources().getColor(LibColors.outlinedFill),
                        radiiOutlined,
                        getContext().getResources().getColor(LibColors.greenOutlineStroke),
                        getContext().getResources().getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
                views.overlayView.setBackgroundColor(getContext().getResources()
                        .getColor(LibColors.greenOutlineOverlay));
            }
        }

        // Title precedence: a spannable wins only while useSpannable is true, even if its text is
        // empty, in which case the title is hidden rather than falling back to primaryText.
        if (spannableTitle != null && useSpannable) {
            if (!TextUtils.isEmpty(spannableTitle.toString())) {
                views.titleView.setText(spannableTitle);
                views.titleView.setVisibility(View.VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(primaryText)) {
            views.titleView.setText(primaryText);
            views.titleView.setVisibility(View.VISIBLE);
        } else {
            views.titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subText)) {
            views.subtitleView.setText(subText);
            views.subtitleView.setVisibility(View.VISIBLE);
        } else {
            views.subtitleView.setVisibility(View.GONE);
        }

        // The icon string is set as text on an icon-font view, so it shows as a glyph; an empty or
        // null icon hides the view and its padding.
        if (!TextUtils.isEmpty(icon)) {
            views.iconView.setText(icon);
            views.iconView.setVisibility(View.VISIBLE);
        } else {
            views.iconView.setVisibility(View.GONE);
        }
    }

    private void setElevation(View view) {
        view.setElevation(getContext().getResources().getDimension(LibDimens.buttonElevation));
    }

    /**
     * View.setForeground is only called from API level 23 (M) onward; on older versions no press
     * feedback drawable is set here.
     */
    private void setFilledButtonFeedback(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int resId = isOutlinedType() ? LibDrawables.outlinedFeedback
                    : LibDrawables.filledFeedback;
            view.setForeground(
                    getContext().getResources().getDrawable(resId));
        }
    }

    /**
     * While disabled any resource id is forced to 0, which hides the image; a failed load also
     * hides it, so a broken id never leaves an empty image area.
     */
    private void setupBackgroundImage(int resId) {
        if (!enabledState) {
            resId = 0;
        }
        final ImageView iv = findViewById(LibIds.backgroundImage);
        if (resId == 0) {
            iv.setVisibility(GONE);
        } else {
            iv.setVisibility(VISIBLE);
            // Only the failure callback acts; visibility was already made VISIBLE before loading
            // starts.
            ZImageLoader.loadImageResourceWithListener(iv, resId,
                    new ZImageLoader.ImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(View view, Exception exception, List<Throwable> errors) {
                            iv.setVisibility(GONE);
                        }

                        @Override
                        public void onLoadingComplete(View view, Bitmap loadedImage) {

                        }

                        @Override
                        public void onLoadingStarted(View view) {

                        }

                    });
        }
    }

    /**
     * Maps gradient types 0 to 7 to color pairs; types 2, 3 and 5 use the same color at both ends,
     * giving a flat fill, and any other value returns null, which setCustomBackgroundGradient
     * ignores.
     */
    public Drawable createBackgroundDrawable(int gradientType, int radius) {
        Drawable background = null;
        switch (gradientType) {

            case 0:
                background = createGradientDrawable(getContext().getResources()
                                .getColor(LibColors.firstGradientStart),
                        getContext().getResources().getColor(LibColors.firstGradientEnd),
                        radius);
                break;
            case 1:
                background = createGradientDrawable(getContext().getResources()
                                .getColor(LibColors.secondGradientStart),
                        getContext().getResources().getColor(LibColors.secondGradientEnd),
                        radius);

                break;
            case 2:
                background = createGradientDrawable(
                        ViewUtils2
                                .getColorFromAttr(getContext(), LibAttrs.gradientColorAttr),
                        ViewUtils2
                                .getColorFromAttr(getContext(), LibAttrs.gradientColorAttr),
                        radius
                );
                break;
            case 3:
                background = createGradientDrawable(
                        getContext().getResources().getColor(LibColors.fourthGradientColor),
                        getContext().getResources().getColor(LibColors.fourthGradientColor),
                        radius
                );
                break;
            case 4:
                background = createGradientDrawable(getContext().getResources()
                                .getColor(LibColors.fifthGradientStart),
                        getContext().getResources().getColor(LibColors.fifthGradientEnd),
                        radius);
                break;
            case 5:
                background = createGradientDrawable(getContext().getResources()
                                .getColor(LibColors.disabledGradientColor),
                        getContext().getResources().getColor(LibColors.disabledGradientColor),
                        radius);
                break;
            case 6:
                background = createGradientDrawable(getContext().getResources()
                                .getColor(LibColors.seventhGradientStart),
                        getContext().getResources().getColor(LibColors.seventhGradientEnd),
                        radius);
                break;
            case 7:
                background = createGradientDrawable(getContext().
                                getResources().getColor(LibColors.eighthGradientStart),
                        getContext().getResources().
                                getColor(LibColors.eighthGradientEnd),
                        radius);
                break;
            default:
        }
        return background;
    }

    /**
     * Only the size dictates dimensions: LARGE and SMALL set height only, MEDIUM uses the large
     * height with a fixed width, and EXTRA_SMALL sets both.
     */
    protected void updateLayoutParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        switch (buttonSize) {
            case LARGE:
                params.height = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.largeButtonHeight);
                break;
            // CUSTOM needs both custom dimensions; if either is still -2147483647 the params are
            // left untouched rather than half-applied.
            case CUSTOM:
                if (customWidth != -2147483647 && customHeight != -2147483647) {
                    params.height = customHeight;
                    params.width = customWidth;
                }
                break;
            case SMALL:
                params.height = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.smallButtonHeight);
                break;
            case MEDIUM:
                params.height = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.largeButtonHeight);
                params.width = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.mediumButtonWidth);
                break;
            case EXTRA_SMALL:
                params.height = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.extraSmallButtonHeight);
                params.width = getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.extraSmallButtonWidth);
                break;
            // EXTRA_EXTRA_SMALL takes each custom dimension on its own; without a custom height it
            // falls back to the small button height, and without a custom width the existing width
            // stays.
            case EXTRA_EXTRA_SMALL:
                if (customWidth != -2147483647) {
                    params.width = customWidth;
                }
                if (customHeight != -2147483647) {
                    params.height = customHeight;
                } else {
                    params.height = getContext().getResources()
                            .getDimensionPixelOffset(LibDimens.smallButtonHeight);
                }
                break;
            default:
                break;
        }
        // Reassigning the params triggers a new layout pass with the changed size.
        setLayoutParams(params);
    }

    @SuppressWarnings("deprecation")
    public void refresh() {
        applySizeStyle();
        applyButtonStyle();
    }

    /**
     * The first refresh from a constructor usually runs before a parent has assigned layout
     * params, so sizing is redone once the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateLayoutParams();
    }

    /**
     * Applies the image at once without a refresh, and keeps the id so later refreshes of filled
     * types restore it.
     */
    public void setBackgroundImageResource(int backgroundImageResource) {
        this.backgroundImageResource = backgroundImageResource;
        setupBackgroundImage(backgroundImageResource);
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        refresh();
    }

    /**
     * Switches the title back to plain text by clearing the spannable state before restyling.
     */
    public void setButtonPrimaryText(String text) {
        primaryText = text;
        useSpannable = false;
        spannableTitle = null;
        refresh();
    }

    public void setButtonSize(int size) {
        buttonSize = size;
        refresh();
    }

    public void setButtonSubText(String subtext) {
        subText = subtext;
        refresh();
    }

    public void setButtonType(int type) {
        buttonType = type;
        refresh();
    }

    /**
     * Only the framework flag changes: the button stays clickable while enabledState is false, and
     * no restyle happens until the next setEnabled or refresh.
     */
    public void setClickableIfDisabled(boolean clickableIfDisabled) {
        this.clickableIfDisabled = clickableIfDisabled;
        super.setEnabled(enabledState || clickableIfDisabled);
    }

    /**
     * Clearing the touch listener comes with the new background; a null drawable changes neither.
     */
    public void setCustomBackgroundGradient(Drawable drawable) {
        if (drawable != null) {
            setBackground(drawable);
            setOnTouchListener(null);
        }
    }

    /**
     * Example: after setClickableIfDisabled(true), setEnabled(false) leaves the view enabled for
     * the framework (false || true), but enabledState becomes false so it is drawn disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled || clickableIfDisabled);

        enabledState = enabled;
        // determining corners radius
        float radius = getButtonCornerRadius();
        int gradientType;

        // Disabled: grey shadowed text and zero elevation, then an outlined-style rounded shape
        // for SECONDARY or the flat disabled gradient (type 5) for all other types.
        if (!enabledState) {
            applyDisabledTextStyle(views.titleView);
            applyDisabledTextStyle(views.subtitleView);
            setViewElevation(this, 0);
            if (buttonType == SECONDARY) {
                ViewUtils2
                        .setRoundedBackground(this, getContext().getResources()
                                .getColor(LibColors.outlinedFill),
                        radius,
                        getContext().getResources()
                                .getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            } else {
                // Type 5 maps to the disabled gradient color at both ends in
                // createBackgroundDrawable.
                gradientType = 5;
                setCustomBackgroundGradient(createBackground(gradientType));
            }
        } else {
            float radii[] = new float[]{radius, radius, radius, radius, radius,
                    radius, radius, radius};
            applyEnabledTextStyle(views.titleView);
            applyEnabledTextStyle(views.subtitleView);
            if (buttonType == SECONDARY) {
                // set shape
                ViewUtils2
                        .setOutlinedBackground(this, getContext().getResources().
                                        getColor(LibColors.outlinedFill),
                        radii,
                        getPrimaryColor(),
                        getContext().getResources()
                                .getColor(LibColors.outlinedPressed),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            } else {
                // Filled and outlined types get the resource elevation; SECONDARY keeps whatever
                // elevation it had.
                setElevation(this);

                ViewUtils2
                        .setFilledBackground(this, getPrimaryColor(), radii,
                        getPrimaryColor(), getPrimaryColor(),
                        getContext().getResources().getDimensionPixelOffset(LibDimens.strokeWidth));
            }
            // These two types have their elevation set again from the rounded pixel offset of the
            // same dimension, replacing the float value set just above.
            if (buttonType == RED_OUTLINED || buttonType == BLUE_OUTLINED) {
                setViewElevation(this, getContext().getResources()
                        .getDimensionPixelOffset(LibDimens.buttonElevation));
            }

            // The feedback foreground is only installed on the enabled path; disabling does not
            // remove an earlier one.
            setFilledButtonFeedback(this);
        }
    }

    /**
     * Stores the value in the same buttonColor field as setButtonColor, so the two setters behave
     * the same.
     */
    public void setGradientColor(int color) {
        buttonColor = color;
        refresh();
    }

    public void setIcon(String icon) {
        this.icon = icon;
        refresh();
    }

    /**
     * The spannable is kept until setButtonPrimaryText clears it.
     */
    public void setSpannable(Spannable spannable) {
        useSpannable = true;
        this.spannableTitle = spannable;
        refresh();
    }

    /**
     * Applied straight to the current subtitle view and not stored, so a later initViews (from
     * setTitle) inflates a fresh view without it.
     */
    public void setSubtitleAllCaps(boolean allCaps) {
        views.subtitleView.setAllCaps(allCaps);
    }

    /**
     * Empty or null text is ignored. It re-inflates through initViews instead of refreshing, so
     * styling made directly on the old child views is lost; a spannable still set with
     * useSpannable true keeps precedence over this text.
     */
    public void setTitle(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            primaryText = text;
            initViews();
        }
    }

    /**
     * Holds the child views found by id in the inflated layout; a new instance is created on each
     * initViews, so references to the old children go stale.
     */
    protected class ButtonViews {
        public TextView titleView;
        public TextView subtitleView;
        public ZProgressView progressView;
        View overlayView;
        IconFont iconView;
        LinearLayout container;
        View feedbackView;

        public ButtonViews(View view) {
            container = view.findViewById(LibIds.container);
            iconView = view.findViewById(LibIds.icon);
            titleView = view.findViewById(LibIds.title);
            subtitleView = view.findViewById(LibIds.subtitle);
            progressView = view.findViewById(LibIds.progress);
            overlayView = view.findViewById(LibIds.overlay);
            feedbackView = view.findViewById(LibIds.feedback);
        }
    }
}
