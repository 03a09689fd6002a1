/*
 * Builds a compound link view: a FrameLayout that inflates a layout holding a text view and an
 * underline view, then styles both from a numeric link type. XML attributes are read into fields
 * first. inflateView then rebuilds the child tree and calls applyStyle, which looks up the
 * children and sets text type, color, underline background and touch feedback. The public setters
 * store a value and rerun applyStyle on the existing children, except setLinkText, which
 * reinflates from scratch.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.UiUtils;
import com.zomato.ui.lib.Attrs;
import com.zomato.ui.lib.Colors;
import com.zomato.ui.lib.Dimens;
import com.zomato.ui.lib.Drawables;
import com.zomato.ui.lib.Ids;
import com.zomato.ui.lib.Styleables;
import com.zomato.ui.lib.utils.DrawableUtils;

@Deprecated
public class ZLinkButton extends FrameLayout {
    /**
     * Read only by linkType 5; it is -1 when the attribute is absent.
     */
    private int linkColor;
    private int linkTextSize;
    private int maxLines;
    private ZTextView textView;
    /**
     * Applied only by linkType 5; the other link types set their own fixed text view type.
     */
    private int textViewType = 11;
    private int underlineColor;
    private View underlineView;
    private View rootView;
    /**
     * applyStyle does nothing while this is null or empty, so textView and underlineView stay
     * unassigned until text is present.
     */
    private String linkText = "";
    private int linkType = 0;

    public ZLinkButton(Context context) {
        super(context);
        inflateView();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.ZLinkButton);
        this.linkText = obtainStyledAttributes.getString(Styleables.ZLinkButton_linkText);
        this.linkType = obtainStyledAttributes.getInt(Styleables.ZLinkButton_linkType, 0);
        // Falls back to the library's default link text size, in pixels, when the attribute is
        // missing.
        this.linkTextSize = obtainStyledAttributes.getDimensionPixelSize(Styleables.ZLinkButton_linkTextSize, getResources().getDimensionPixelSize(Dimens.linkTextSize));
        this.linkColor = obtainStyledAttributes.getColor(Styleables.ZLinkButton_linkColor, -1);
        this.underlineColor = obtainStyledAttributes.getColor(Styleables.ZLinkButton_underlineColor, -1);
        // A value of 0 leaves the line count unlimited, because applyStyle only calls setMaxLines
        // for positive values.
        this.maxLines = obtainStyledAttributes.getInt(Styleables.ZLinkButton_maxLines, 0);
        // Every attribute value needed later is already copied into fields, so the TypedArray can
        // be returned for reuse before inflating.
        obtainStyledAttributes.recycle();
        inflateView();
    }

    private void inflateView() {
        // inflate attaches the new tree to this view, so clearing first keeps repeated inflations
        // from stacking layouts.
        removeAllViews();
        this.rootView = LayoutInflater.from(getContext()).inflate(com.zomato.ui.lib.Layouts.linkButton, this, true);
        applyStyle();
        // Touches are dropped while another visible window obscures this one.
        setFilterTouchesWhenObscured(true);
    }

    private void applyStyle() {
        // A missing layout or empty text leaves the previous styling and view references
        // untouched.
        if (this.rootView != null && !TextUtils.isEmpty(this.linkText)) {
            this.textView = (ZTextView) this.rootView.findViewById(Ids.linkText);
            View findViewById = this.rootView.findViewById(Ids.linkUnderline);
            this.underlineView = findViewById;
            // Each case sets a text type and color plus an underline background; an unrecognized
            // type skips straight to setting the text and max lines.
            int i = this.linkType;
            if (i == 0) {
                this.textView.setTextViewType(11);
                this.textView.setTextColor(getResources().getColor(Colors.linkTextDefault));
                this.underlineView.setBackground(getResources().getDrawable(Drawables.linkUnderline));
            } else if (i == 1) {
                this.textView.setTextViewType(14);
                this.textView.setTextColor(getResources().getColor(Colors.linkTextAlternate));
                this.underlineView.setBackground(getResources().getDrawable(Drawables.linkUnderline));
            } else if (i == 2) {
                this.textView.setTextViewType(12);
                this.textView.setTextColor(getResources().getColor(Colors.linkTextAlternate));
                this.underlineView.setBackground(getResources().getDrawable(Drawables.linkUnderline));
            } else if (i == 3) {
                this.textView.setTextColor(getResources().getColor(Colors.linkTextHighlight));
                this.textView.setTextViewType(24);
                this.underlineView.setBackground(getResources().getDrawable(Drawables.linkUnderline));
            } else if (i == 4) {
                this.textView.setTextColor(getResources().getColor(Colors.accent));
                this.textView.setTextViewType(24);
                // mutate gives this instance its own drawable state, so restroking the layer does
                // not change the underline of other views using the same resource. The stroke is
                // 1dp wide with 10px dashes and 5px gaps.
                LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(Drawables.linkUnderline).mutate();
                ((GradientDrawable) layerDrawable.findDrawableByLayerId(Ids.linkUnderline)).setStroke(UiUtils.dpToPx(getContext(), 1), getResources().getColor(Colors.accent), 10.0f, 5.0f);
                this.underlineView.setBackground(layerDrawable);
            } else if (i == 5) {
                // Fully caller-driven: size, color and text view type come from attributes or
                // setters, and applyUnderline draws the underline.
                this.textView.setTextSize(0, (float) this.linkTextSize);
                this.textView.setTextColor(this.linkColor);
                this.textView.setTextViewType(this.textViewType);
                applyUnderline();
            } else if (i == 6) {
                this.textView.setAllCaps(true);
                this.textView.setTextViewType(21);
                this.textView.setTextColor(ThemeUtils.getColorFromAttr(getContext(), Attrs.linkCapsColor));
                this.underlineView.setBackground(getResources().getDrawable(Drawables.linkUnderlineCaps));
            }
            this.textView.setText(this.linkText);
            if (this.maxLines > 0) {
                this.textView.setMaxLines(this.maxLines);
            }
            // Runs on every style pass, so feedback is reapplied after each setter.
            setFeedback(this.rootView);
        }
    }

    private void setFeedback(View view) {
        // View.setForeground needs API 23 on a plain View, so older versions get the feedback
        // drawable as the background instead.
        if (Build.VERSION.SDK_INT >= 23) {
            view.setForeground(DrawableUtils.feedbackForeground(ThemeUtils.getColorFromAttr(view.getContext(), Attrs.feedbackColor), null, null, null));
        } else {
            view.setBackground(DrawableUtils.feedbackBackground(ThemeUtils.getColorFromAttr(view.getContext(), Attrs.feedbackColor), null, 0.0f));
        }
    }

    /**
     * Uses the same layered drawable as type 4, but stroked with underlineColor and 5px dashes and
     * gaps. It needs underlineView, which exists only after applyStyle has run with non-empty
     * text.
     */
    public void applyUnderline() {
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(Drawables.linkUnderline).mutate();
        ((GradientDrawable) layerDrawable.findDrawableByLayerId(Ids.linkUnderline)).setStroke(UiUtils.dpToPx(getContext(), 1), this.underlineColor, 5.0f, 5.0f);
        this.underlineView.setBackground(layerDrawable);
    }

    /**
     * textView is assigned only once applyStyle has run with non-empty text.
     */
    public void setDrawableEnd(String str) {
        this.textView.setTextDrawableEnd(str);
    }

    public void setDrawableStart(String str) {
        this.textView.setTextDrawableStart(str);
    }

    /**
     * Only linkType 5 reads linkColor, so other types show no visible change.
     */
    public void setLinkColor(int i) {
        this.linkColor = i;
        applyStyle();
    }

    public void setLinkText(String str) {
        // Reinflating creates fresh children, and applyStyle looks them up and styles them.
        this.linkText = str;
        inflateView();
    }

    public void setLinkUnderlineColor(int i) {
        this.underlineColor = i;
        applyStyle();
    }

    public void setTextViewType(int i) {
        this.textViewType = i;
        applyStyle();
    }

    public ZLinkButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // readAttributes already ends in inflateView. This call inflates again, and removeAllViews
        // keeps just one child tree.
        readAttributes(context, attributeSet);
        inflateView();
    }

    public ZLinkButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(context, attributeSet);
        inflateView();
    }

    public ZLinkButton(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        readAttributes(context, attributeSet);
        inflateView();
    }
}
