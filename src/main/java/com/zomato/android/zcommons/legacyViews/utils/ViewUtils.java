/*
 * Static helpers for views and bitmaps. They decode image bytes at a reduced sample size and
 * resolve a ColorData to a color with a fallback. They build rectangular GradientDrawable
 * backgrounds with optional rounded corners and stroke, update a view's layout height, and read or
 * set the status bar height and color. decodeSampledBitmap depends on calculateInSampleSize to
 * pick its downscale factor. The background setters route their drawable through setBackground.
 */
package com.zomato.android.zcommons.legacyViews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.android.zcommons.DimenRes;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

public class ViewUtils {

    /**
     * Returns the largest power of two that keeps both halved source sides above the requested
     * ones. It reads outWidth and outHeight, so a bounds-only decode must fill options first.
     * Example: a 4000x3000 source with a 500x500 request starts from halves of 2000x1500. Sample 1
     * passes (1500>500, 2000>500), giving 2. Sample 2 passes (750, 1000), giving 4. Sample 4 fails
     * because 375 is not above 500. The result is 4, which decodes to 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth,
                                            int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A source no larger than the request on both sides skips the loop and keeps 1, meaning no
        // downsampling.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(byte[] data,
                                             int reqWidth,
                                             int reqHeight) {
        // The first decode only fills outWidth and outHeight without allocating pixels. data must
        // be non-null, since data.length is read.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // The bounds flag must be cleared before the second decode, or it would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel. Dithering softens
        // the banding from the reduced color depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Returns defaultColor when colorData is null or ViewUtils2 resolves it to null. Otherwise it
     * resolves the color a second time and returns that value.
     */
    public static int getColor(Context context, ColorData colorData, int defaultColor) {
        if(colorData != null && ViewUtils2.getColorFromData(context, colorData) != null) {
            return ViewUtils2.getColorFromData(context, colorData);
        }
        return defaultColor;
    }

    /**
     * Corner radius is applied only when positive. Zero or a negative value gives square corners.
     */
    public static Drawable createRoundedDrawable(int color, float radius) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setColor(color);
        if (radius > 0) {
            mDrawable.setCornerRadius(radius);
        }
        return mDrawable;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. If no identifier is found (id 0),
     * it returns 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = ResourceUtils.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ResourceUtils.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Does nothing for a null view, a view with no layout params, or a height that already
     * matches. Unchanged heights therefore trigger no new layout pass.
     */
    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public static void setRoundedBackground(View view,
                                            int color,
                                            float radius) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setColor(color);
        if (radius > 0) {
            mDrawable.setCornerRadius(radius);
        }
        // The drawable applied to the view is the one returned by createRoundedDrawable, with the
        // same color and radius rules.
        setBackground(view, ViewUtils.createRoundedDrawable(color, radius));
    }

    public static void setStrokedBackground(View view,
                                            int color,
                                            float radius,
                                            int strokeColor) {
        // Uses the shared strokeWidth dimen, converted to whole pixels, as the stroke width.
        setStrokedRoundedBackground(view, color, radius, strokeColor, ResourceUtils.getDimensionPixelOffset(DimenRes.strokeWidth));
    }

    public static void setStrokedRoundedBackground(View view, int color, float radius, int strokeColor,
                                                   int strokeWidth) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setColor(color);
        if (radius > 0) {
            mDrawable.setCornerRadius(radius);
        }
        mDrawable.setStroke(strokeWidth, strokeColor);
        setBackground(view, mDrawable);
    }

    /**
     * Resolves the color resource against the activity and sets it on the window. Any exception is
     * logged through AtomicLibInit and not rethrown, so the caller is not told about the failure.
     */
    public static void setStatusBarColor2(Activity activity, int colorResId) {
        try {
            activity.getWindow().setStatusBarColor(ResourceUtils.getColor(activity, colorResId));
        } catch (Exception e) {
            AtomicLibInit.logException(e);
        }
    }
}
