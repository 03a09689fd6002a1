/*
 * Wraps Glide for image loading. The public overloads build a bitmap request for a url or resource
 * and hand it to load. load adds cache skipping, a placeholder, a cross-fade and a
 * ReportingListener, then starts the request into the ImageView. load shows the progress bar and
 * calls onLoadingStarted before the request begins. ReportingListener later hides the bar and
 * reports completion or failure. loadBitmap instead blocks for a result, and loadImageContext only
 * preloads.
 */
package com.zomato.zimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.util.Collections;
import java.util.List;

/**
 * Loads images into views through Glide and reports each load to an optional listener. The type
 * argument picks the caching: TYPE_NO_CACHE keeps the image out of the memory and disk caches,
 * every other value caches it.
 */
public final class ZImageLoader {

    public static final int TYPE_NO_CACHE = 2;

    /**
     * Used only when a cross-fade config gives no duration.
     */
    private static final int DEFAULT_CROSS_FADE_MILLIS = 300;

    public interface ImageLoadingListener {
        void onLoadingStarted(View view);

        void onLoadingComplete(View view, Bitmap bitmap);

        void onLoadingFailed(View view, Exception e, List<Throwable> causes);
    }

    private ZImageLoader() {
    }

    /** Loads the image at url and waits for it, so call it off the main thread; null when it fails. */
    public static Bitmap loadBitmap(String url) {
        // Any exception, whether an interrupted wait or a failed load, is caught and turned into
        // null, so callers cannot tell one failure from another.
        try {
            return Glide.with(AtomicLibInit.Companion.getContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadImage(ImageView imageView, String url) {
        // Passes no progress bar, type 0 and no listener. The cast selects the listener overload
        // over the CrossFadeConfig one, since a bare null would match both.
        loadImage(imageView, null, url, 0, (ImageLoadingListener) null);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int type,
                                 ImageLoadingListener listener) {
        if (imageView == null) return;
        load(imageView, progressBar, Glide.with(imageView).asBitmap().load(url), type, 0, null, listener);
    }

    public static void loadImage(ImageView imageView, ProgressBar progressBar, String url, int type,
                                 CrossFadeConfig crossFadeConfig) {
        if (imageView == null) return;
        // This overload takes no listener, but the ReportingListener still hides the progress bar
        // when the load ends.
        load(imageView, progressBar, Glide.with(imageView).asBitmap().load(url), type, 0, crossFadeConfig, null);
    }

    public static void loadImageWithListener(ImageView imageView, ProgressBar progressBar, String url, int type,
                                             ImageLoadingListener listener) {
        loadImage(imageView, progressBar, url, type, listener);
    }

    public static void loadImageSimple(ImageView imageView, ProgressBar progressBar, String url,
                                       ImageLoadingListener listener) {
        loadImage(imageView, progressBar, url, 0, listener);
    }

    /**
     * Shows the placeholder resource until the image arrives, and keeps it when loading fails.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, ProgressBar progressBar, String url,
                                                int placeholderResId, ImageLoadingListener listener) {
        if (imageView == null) return;
        load(imageView, progressBar, Glide.with(imageView).asBitmap().load(url), 0, placeholderResId, null, listener);
    }

    public static void loadImageResource(ImageView imageView, int resId, ImageLoadingListener listener) {
        if (imageView == null) return;
        // Resource loads get no progress bar, so only the listener hears of progress.
        load(imageView, null, Glide.with(imageView).asBitmap().load(resId), 0, 0, null, listener);
    }

    public static void loadImageResourceWithListener(ImageView imageView, int resId, ImageLoadingListener listener) {
        loadImageResource(imageView, resId, listener);
    }

    /**
     * Fetches the image into the caches without showing it, so that a later load of the same url
     * shows at once.
     */
    public static void loadImageContext(Context context, String url, ImageLoadingListener listener,
                                        CrossFadeConfig crossFadeConfig) {
        // Returns without any callback when context or url is null.
        if (context == null || url == null) return;
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        // onLoadingStarted is not called on this path. The ReportingListener holds no view or
        // progress bar, so the listener receives a null view.
        if (listener != null) request = request.listener(new ReportingListener(null, null, listener));
        request.preload();
    }

    private static void load(ImageView imageView, ProgressBar progressBar, RequestBuilder<Bitmap> request,
                             int type, int placeholderResId, CrossFadeConfig crossFadeConfig,
                             ImageLoadingListener listener) {
        if (type == TYPE_NO_CACHE) {
            request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        // A config whose isEnabled is null or false gets no transition, even if it sets a duration
        // or isForced.
        if (crossFadeConfig != null && Boolean.TRUE.equals(crossFadeConfig.isEnabled())) {
            request = request.transition(crossFade(crossFadeConfig));
        }
        // The bar is shown and onLoadingStarted is called before the request starts. So even a
        // memory hit, which Glide can deliver at once, arrives after onLoadingStarted and hides
        // the bar that was just shown.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        if (listener != null) listener.onLoadingStarted(imageView);
        // into(imageView) clears any earlier request on the same view, so a recycled view ends up
        // showing only its latest load.
        request.listener(new ReportingListener(imageView, progressBar, listener)).into(imageView);
    }

    private static BitmapTransitionOptions crossFade(CrossFadeConfig config) {
        // Example: a config with duration null fades over 300 ms, and one with duration 150 fades
        // over 150 ms.
        int duration = config.getDuration() != null ? config.getDuration() : DEFAULT_CROSS_FADE_MILLIS;
        if (Boolean.TRUE.equals(config.isForced())) {
            // The factory ignores the data source and first-resource flag, so the fade runs even
            // for a memory-cache hit, which the default cross-fade factory skips.
            TransitionFactory<Drawable> always = (dataSource, isFirstResource) ->
                    new DrawableCrossFadeTransition(duration, true);
            return BitmapTransitionOptions.withWrapped(always);
        }
        return BitmapTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(true).build());
    }

    /** Hides the progress bar and hands the outcome to the caller's listener. */
    private static final class ReportingListener implements RequestListener<Bitmap> {
        private final View view;
        private final ProgressBar progressBar;
        private final ImageLoadingListener listener;

        ReportingListener(View view, ProgressBar progressBar, ImageLoadingListener listener) {
            this.view = view;
            this.progressBar = progressBar;
            this.listener = listener;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            if (listener != null) {
                // A null exception still gives the listener an empty list rather than null.
                List<Throwable> causes = e != null ? e.getRootCauses() : Collections.emptyList();
                listener.onLoadingFailed(view, e, causes);
            }
            // Returning false lets Glide go on to its target, which then shows the error drawable,
            // if one was set.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                       boolean isFirstResource) {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            if (listener != null) listener.onLoadingComplete(view, resource);
            return false;
        }
    }
}
