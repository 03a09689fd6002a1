/*
 * Exposes the library's styleable arrays and attribute indexes so its views can read their XML
 * attributes. Each int[] field is an attribute set passed to obtainStyledAttributes, and each int
 * field beside it is an index into the TypedArray that call returns for that same array. An index
 * has meaning only with its own array's TypedArray, for example ZTextView_textViewType with
 * ZTextView.
 */
package com.zomato.ui.atomiclib;

/**
 * The UI library's styleable attributes.
 */
public final class AtomStyleable {
    /**
     * The arrays are the same objects R holds, and a final field stops reassignment but not
     * element changes, so they are only to be read.
     */
    public static final int[] ZTextView = R.styleable.ZTextView;
    public static final int ZTextView_textViewType = R.styleable.ZTextView_textViewType;

    public static final int[] VSearchBar = R.styleable.VSearchBar;
    public static final int VSearchBar_hint = R.styleable.VSearchBar_hint;
    public static final int VSearchBar_autoStart = R.styleable.VSearchBar_autoStart;

    public static final int[] iconFontTextView = R.styleable.iconFontTextView;
    public static final int iconFontTextViewShadowOnIconFont = R.styleable.iconFontTextView_iconFontTextViewShadowOnIconFont;
    public static final int iconFontTextViewTouchFeedback = R.styleable.iconFontTextView_iconFontTextViewTouchFeedback;
    public static final int[] zRoundedImageView = R.styleable.zRoundedImageView;
    public static final int zRoundedImageViewAspectRatio = R.styleable.zRoundedImageView_zRoundedImageViewAspectRatio;
    public static final int[] zSeparator = R.styleable.zSeparator;
    public static final int zSeparatorBothSideIndent = R.styleable.zSeparator_zSeparatorBothSideIndent;
    public static final int zSeparatorColor = R.styleable.zSeparator_zSeparatorColor;
    public static final int zSeparatorLeftIndent = R.styleable.zSeparator_zSeparatorLeftIndent;
    public static final int zSeparatorRightIndent = R.styleable.zSeparator_zSeparatorRightIndent;
    public static final int zSeparatorType = R.styleable.zSeparator_zSeparatorType;
    /**
     * Field names differ from the styleable names here and at zProgressLoader (zSwitchAttrs for
     * zSwitch, zProgressLoader for ZProgressLoader), so trace them in R by the resource name.
     */
    public static final int[] zSwitchAttrs = R.styleable.zSwitch;
    public static final int zSwitchThumbCheckedColor = R.styleable.zSwitch_zSwitchThumbCheckedColor;
    public static final int zSwitchThumbUncheckedColor = R.styleable.zSwitch_zSwitchThumbUncheckedColor;
    public static final int zSwitchTrackCheckedColor = R.styleable.zSwitch_zSwitchTrackCheckedColor;
    public static final int zSwitchTrackUncheckedColor = R.styleable.zSwitch_zSwitchTrackUncheckedColor;

    public static final int[] zProgressLoader = R.styleable.ZProgressLoader;
    public static final int zProgressLoaderColor = R.styleable.ZProgressLoader_zProgressLoaderColor;

    public static final int[] StaticTextView = R.styleable.StaticTextView;
    /**
     * These indexes read platform attributes (android:gravity, android:text and the rest) declared
     * in the StaticTextView styleable, so layouts set them with the android: prefix; textViewType
     * is the library's own attribute.
     */
    public static final int StaticTextView_gravity = R.styleable.StaticTextView_android_gravity;
    public static final int StaticTextView_text = R.styleable.StaticTextView_android_text;
    public static final int StaticTextView_maxLines = R.styleable.StaticTextView_android_maxLines;
    public static final int StaticTextView_minLines = R.styleable.StaticTextView_android_minLines;
    public static final int StaticTextView_textColor = R.styleable.StaticTextView_android_textColor;
    public static final int StaticTextView_ellipsize = R.styleable.StaticTextView_android_ellipsize;
    public static final int StaticTextView_textViewType = R.styleable.StaticTextView_textViewType;

    public static final int[] ShimmerView = R.styleable.ShimmerView;
    /**
     * Despite its name this is an attribute index, not a layout id; it is read from the
     * ShimmerView TypedArray to get the value the layout set.
     */
    public static final int ShimmerLayout = R.styleable.ShimmerView_shimmerLayout;

    /**
     * STEPPER_SIZE indexes only the ZStepperV2 array, while the size type and version indexes
     * belong to the separate ZStepper array.
     */
    public static final int[] STEPPER_V2 = R.styleable.ZStepperV2;
    public static final int STEPPER_SIZE = R.styleable.ZStepperV2_stepperSize;
    public static final int[] zstepper_attrs = R.styleable.ZStepper;
    public static final int zstepper_size_type = R.styleable.ZStepper_zstepper_size_type;
    public static final int zstepper_version = R.styleable.ZStepper_zstepper_version;

    private AtomStyleable() {
    }
}
