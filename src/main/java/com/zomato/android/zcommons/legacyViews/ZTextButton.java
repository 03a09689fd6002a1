/*
 * A legacy button: a FrameLayout holding a ZBaseTextView inflated from a layout, with XML
 * attributes for text, color, a size type, all-caps and an ellipsize mode. setupView inflates the
 * layout, then applyTextStyle finds the title view and applies text, size, color, ellipsize and
 * caps in that order. The size type also sets a font face and, unless all-caps was given in XML, a
 * default caps value, which is why sizing runs before setAllCaps. Setters store their field and
 * then either reapply the whole style or change only the title view.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.android.zcommons.DimenRes;
import com.zomato.android.zcommons.IdRes;
import com.zomato.android.zcommons.LayoutRes;
import com.zomato.android.zcommons.StyleableRes;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

@Deprecated
public class ZTextButton extends FrameLayout {
    private View rootView;
    private ZBaseTextView textView;
    private String buttonText = "";
    private boolean allCaps = false;
    /**
     * True when XML gives sushi_text_all_caps at all, even as false; then no size type changes
     * allCaps.
     */
    private boolean hasAllCapsAttr = false;
    /**
     * Accent color by default: assigned directly in the Context constructor, and used as the
     * getColor fallback in readAttributes.
     */
    private int textColor;
    /**
     * Size types 0 to 5 choose size, font face and default caps; any other value changes none of
     * them.
     */
    private int textSizeType = 0;
    /**
     * Ellipsize modes 0 to 4; any other value leaves the title view's ellipsize as it was.
     */
    private int ellipsizeType = 0;

    public ZTextButton(Context context) {
        super(context);
        textColor = ViewUtils2.getAccentColor(getContext());
        setupView();
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupView();
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setupView();
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
        setupView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ZButton);
        // getString gives null when the attribute is absent; applyTextStyle skips null or empty
        // text.
        buttonText = typedArray.getString(StyleableRes.ZButton_button_text);
        textColor = typedArray.getColor(StyleableRes.ZButton_text_color, ViewUtils2.getAccentColor(getContext()));
        textSizeType = typedArray.getInt(StyleableRes.ZButton_text_size_type, 0);
        allCaps = typedArray.getBoolean(StyleableRes.ZButton_sushi_text_all_caps, false);
        hasAllCapsAttr = typedArray.hasValue(StyleableRes.ZButton_sushi_text_all_caps);
        ellipsizeType = typedArray.getInt(StyleableRes.ZButton_sushi_text_ellipsize, 0);
        typedArray.recycle();
    }

    /**
     * removeAllViews keeps a second run from stacking another inflated copy. inflateLayout
     * attaches to this view, so rootView is this FrameLayout and the title lookup searches its
     * children.
     */
    private void setupView() {
        removeAllViews();
        rootView = inflateLayout();
        applyTextStyle();
        // With this set, the view discards touches that arrive while another visible window covers
        // it.
        setFilterTouchesWhenObscured(true);
    }

    private void applyEllipsize() {
        if (textView == null) {
            return;
        }
        switch (ellipsizeType) {
            case 0:
                // No ellipsize
                textView.setEllipsize(null);
                textView.setSingleLine(false);
                break;
            case 1:
                // Ellipsize at start.
                textView.setEllipsize(TextUtils.TruncateAt.START);
                textView.setSingleLine(true);
                break;
            case 2:
                // Ellipsize in the middle.
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine(true);
                break;
            case 3:
                // Ellipsize at the end.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                break;
            case 4:
                // Make it a marquee.
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSingleLine(true);
                break;
        }
    }

    /**
     * Order matters: setTextSize may change allCaps, so setAllCaps runs after it. Example: with no
     * caps attribute, size type 0 gives an upper-case title and size type 2 gives mixed case.
     */
    private void applyTextStyle() {
        if (rootView != null) {
            // The layout must hold a ZBaseTextView with id button_title, since the result is cast
            // and used with no null check.
            textView = (ZBaseTextView) rootView.findViewById(IdRes.button_title);
            if (!TextUtils.isEmpty(buttonText)) {
                textView.setText(buttonText);
            }

            setTextSize(textView);

            textView.setTextColor(textColor);
            applyEllipsize();
            textView.setAllCaps(allCaps);
        }
    }

    // Font face types follow ZBaseTextView: 0 regular, 2 semibold.
    private void setTextSize(ZBaseTextView textView) {
        // Without an XML caps value, each type overwrites allCaps, including a value from
        // setAllCaps: setAllCaps(true) with type 2 reapplies the style, this branch resets allCaps
        // to false, and the title shows mixed case.
        switch (textSizeType) {
            case 0:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.sushi_textsize_big));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = true;
                }
                break;
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.ztext_button_compact_text_size));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.ztext_button_primary_text_size));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.ztext_button_info_text_size));
                textView.setFontfaceType(0);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.ztext_button_info_text_size));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(DimenRes.ztext_button_count_text_size));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
        }
    }

    /**
     * A subclass may inflate another layout as long as it keeps the button_title view that
     * applyTextStyle relies on.
     */
    protected View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(LayoutRes.layout_ztext_button, this, true);
    }

    public ZTextView getZTextView() {
        return this.textView;
    }

    /**
     * Reapplies the whole style, so the size type can overwrite this value, as described in
     * setTextSize.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        applyTextStyle();
    }

    /**
     * Null or empty text is ignored and the current title stays.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.buttonText = text;
            applyTextStyle();
        }
    }

    /**
     * Stores the color for later applyTextStyle runs and tints the title now, checking first that
     * the view exists.
     */
    public void setColor(int color) {
        this.textColor = color;
        if (rootView != null) {
            ZBaseTextView textView = (ZBaseTextView) rootView.findViewById(IdRes.button_title);
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    /**
     * Sets any text, null or empty included, straight on the title without restyling; textView is
     * already found during construction.
     */
    public void setText(String text) {
        this.buttonText = text;
        textView.setText(text);
    }

    /**
     * The new type's size, font face and caps default take effect, then ellipsize and caps are
     * applied again through applyTextStyle.
     */
    public void setTextSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        setTextSize(textView);
        applyTextStyle();
    }
}
