/*
 * Apply single values to views: a bottom constraint inside a ConstraintLayout, a rounded clip
 * outline, an image from a URL or a ready bitmap, and a constraint tag. Each method acts only when
 * its input and the view's parent or layout params fit, and otherwise leaves the view unchanged.
 */
package com.zomato.ui.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

/**
 *  Static helpers that bind values onto views.
 */
public class ViewModelBindings {

    public static void constrainBottomToParent(View view, Boolean constrainBottomToParent) {
        // A null Boolean counts as false. The parent's current constraints are cloned first, so
        // applying the set adds this view's bottom link while keeping every other constraint.
        if (constrainBottomToParent != null && constrainBottomToParent && view.getParent() instanceof ConstraintLayout) {
            ConstraintLayout parent = (ConstraintLayout) view.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parent);
            constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, parent.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(parent);
        }
    }

    public static void clipToRoundedOutline(View view, float cornerRadius) {
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                // The bounds are read each time the outline is requested, so the rounded clip
                // follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        };
        view.setOutlineProvider(viewOutlineProvider);
        view.setClipToOutline(true);
    }

    public static void bindImage(final ImageView imageView,
                                 String imageUrl,
                                 Bitmap placeholderBitmap,
                                 int placeholderResourceId,
                                 final ImageView.ScaleType scaleType,
                                 final ImageView.ScaleType placeholderScaleType) {
        // 'placeholderBitmap' and 'placeholderResourceId' are alternatives: a bitmap is shown directly, otherwise the url is loaded.

        if (!TextUtils.isEmpty(imageUrl)) {
            // Reached only with a non-empty URL; an empty or null one leaves the view untouched,
            // placeholder included. A null scale type falls back to FIT_XY.
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // A supplied bitmap is shown directly with the placeholder scale type, replacing the
            // one just set, and no loading starts.
            if (placeholderBitmap != null) {
                if (placeholderScaleType != null) {
                    imageView.setScaleType(placeholderScaleType);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                imageView.setImageBitmap(placeholderBitmap);
            } else {
                // Otherwise the loader fetches the URL with placeholderResourceId as placeholder,
                // and the view keeps the first scale type until the load completes.
                ZImageLoader.loadImageWithPlaceholder(imageView, null, imageUrl, placeholderResourceId,
                    new ZImageLoader.ImageLoadingListener() {

                        // The started and failed callbacks are empty, so a failed load changes
                        // nothing here.
                        @Override
                        public void onLoadingStarted(View view) {

                        }

                        @Override
                        public void onLoadingFailed(View view, Exception failReason, List<Throwable> e) {

                        }

                        @Override
                        public void onLoadingComplete(View view, Bitmap loadedImage) {
                            if (placeholderScaleType != null) {
                                imageView.setScaleType(placeholderScaleType);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                            imageView.setImageBitmap(loadedImage);
                        }
                    });
            }
        }
    }

    public static void setConstraintTag(View view, String tag) {
        // A null tag, or layout params that are not ConstraintLayout.LayoutParams, leaves the view
        // unchanged; the tag is written into the existing params without a new layout request.
        if (tag != null) {
            if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.constraintTag = tag;
                }
            }
        }
    }
}
