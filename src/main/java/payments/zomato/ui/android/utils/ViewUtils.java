/*
 * Static Android view helpers: color math, theme color lookup, background drawables, keyboard
 * show, hide and detection, and layout size setters. The background setters build a
 * GradientDrawable and apply it through setBackgroundCompat, which chooses setBackground or the
 * older setBackgroundDrawable based on Utils.isSupported(). setCornerRadiiBackground wraps its
 * shape in a ripple whose mask uses the same corner radii.
 */
package payments.zomato.ui.android.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ui.android.Attrs;
import payments.zomato.ui.android.Dimens;
import payments.zomato.utility.datakitutils.utils.Utils;

public class ViewUtils {
    public static int applyBrightnessAlpha(int seedColor, float brightnessDivisor, float alpha) {
        float[] hsv = new float[3];
        Color.colorToHSV(seedColor, hsv);
        // The HSV value channel is multiplied, so 0.5 halves the brightness. An alpha of 0.5
        // becomes (int) 127.5 = 127 after truncation.
        hsv[2] = hsv[2] * brightnessDivisor;

        int alphaInByte = (int) (alpha * 255);
        return Color.HSVToColor(alphaInByte, hsv);
    }

    public static int getThemeColor(Context context) {
        int buttonColor = 0;
        int[] colorAttrs = {Attrs.themeColor};
        TypedValue themeColor = new TypedValue();
        // Reads the single Attrs.themeColor attribute, and getColor falls back to 0 when it is
        // unset. The array is recycled only after the read, since it cannot be used once recycled.
        TypedArray typedArray = context.obtainStyledAttributes(themeColor.data, colorAttrs);
        buttonColor = typedArray.getColor(0, 0);
        typedArray.recycle();
        return buttonColor;
    }

    @TargetApi(21)
    @SuppressWarnings("unchecked")
    public static Drawable createRippleDrawable (int rippleColor, Drawable content, float[] innerRadii, float[] outerRadii) {
        // RippleDrawable only exists from API 21, so callers must be on 21 or later. The radii
        // arrays hold eight values, two per corner, as RoundRectShape expects, and the shape
        // becomes the ripple mask.
        ColorStateList csl = ColorStateList.valueOf(rippleColor);
        RoundRectShape rr = new RoundRectShape(outerRadii, null, innerRadii);
        Drawable mask = new ShapeDrawable(rr);
        return new RippleDrawable(csl, content, mask);
    }

    public static Drawable createRoundedDrawable(int bgColor, float roundedCorner) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(bgColor);
        // A radius of zero or less leaves sharp corners.
        if(roundedCorner > 0){
            drawable.setCornerRadius(roundedCorner);
        }
        return drawable;
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // Checks for both a focused view and a window token before hiding; any exception is
            // swallowed, so a failure is silent.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception localException) {
        }
    }

    public static boolean isKeyboardVisible(View view) {
        boolean visible = false;
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        float density = view.getResources().getDisplayMetrics().density;
        // The keyboard counts as visible when the visible frame ends more than 128dp above the
        // view's bottom. For example, at density 2.75 the threshold is 352px, so a 600px gap
        // returns true.
        if (((float) (view.getBottom() - r.bottom)) > 128.0f * density) {
            visible = true;
        }
        return visible;
    }

    /**
     * backwards compatible method for setting background drawables
     * @param v the view
     * @param drawable backgrounddrawable
     */
    public static void setBackgroundCompat(final View v, final Drawable drawable) {
        if (Utils.isSupported()) {
            v.setBackground(drawable);
        } else {
            v.setBackgroundDrawable(drawable);
        }
    }

    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();

        // Returns without effect for a null view or missing layout params. setLayoutParams runs
        // only when the height really changes, which avoids a needless layout request.
        if (params == null) return;
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static void setRoundedBackground(View v, int bgColor, float roundCorner) {
        GradientDrawable gdFs = new GradientDrawable();
        gdFs.setShape(GradientDrawable.RECTANGLE);
        gdFs.setColor(bgColor);
        if (roundCorner > 0) {
            gdFs.setCornerRadius(roundCorner);
        }
        setBackgroundCompat(v, ViewUtils.createRoundedDrawable(bgColor, roundCorner));
    }

    public static void setStrokedBackground(View v, int bgColor, float roundCorner, int strokeColor) {
        Context c = v.getContext();
        // The stroke width comes from the Dimens.defaultStrokeWidth dimension, read as a
        // whole-pixel offset.
        setBorderedBackground(v, bgColor, roundCorner, strokeColor, c.getResources().getDimensionPixelOffset(Dimens.defaultStrokeWidth));
    }

    public static void setBorderedBackground(View v, int bgColor, float roundCorner, int strokeColor, int strokeWidth) {
        GradientDrawable gdFs = new GradientDrawable();
        gdFs.setShape(GradientDrawable.RECTANGLE);
        gdFs.setColor(bgColor);
        if (roundCorner > 0) {
            gdFs.setCornerRadius(roundCorner);
        }
        // The stroke is applied whatever the corner radius.
        gdFs.setStroke(strokeWidth, strokeColor);
        setBackgroundCompat(v, gdFs);
    }

    public static void setCornerRadiiBackground(View view, int bgColor, float[] cornerRadii,
                                                int strokeColor, int rippleColor, int strokeThickness) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(bgColor);
        // cornerRadii must hold eight values, and the same array shapes both the fill and the
        // ripple mask.
        background.setCornerRadii(cornerRadii);
        background.setStroke(strokeThickness, strokeColor);
        setBackgroundCompat(view, createRippleDrawable(rippleColor, background, cornerRadii, cornerRadii));
    }

    public static void setHtmlText(ZTextView textView, String html) {
        // From API 24 (N) the compact HTML mode is used; older versions fall back to the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * sets the specified width to a view
     * @param view view to set view width to
     * @param width width to set
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without existing params, new ones take the view's current height, which is 0 before
            // layout. The float width is truncated, so 120.7 becomes 120.
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void showKeyboard(View view) {
        // Null views are ignored, and SHOW_IMPLICIT asks for the keyboard without forcing it.
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void requestFocusAndShowKeyboard(View view, Window window) {
        // Nothing happens unless the view actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean showKeyboardSuccessful = inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            if (!showKeyboardSuccessful) {
                // If the input method manager turns down the request, the window's soft input
                // state is set to visible instead.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }
}
