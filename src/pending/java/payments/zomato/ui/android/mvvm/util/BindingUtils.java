/*
 * Binds an image URL into a rounded image view. A blank URL hides the view at once; otherwise the
 * view is shown and loading starts, and the failure callback hides it again. bindImage always
 * loads with the cache enabled.
 */
package payments.zomato.ui.android.mvvm.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public class BindingUtils {

    public static void bindImage(ZRoundedImageView imageView, String imageUrl) {
        loadImageOrHide(imageView, imageUrl, true);
    }

    public static void loadImageOrHide (final ZRoundedImageView imageView, String imageUrl, boolean isEnabledInCache) {
        if(!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ZImageLoader.loadImage(imageView,
                    null,
                    imageUrl,
                    isEnabledInCache ? 0 : 2,
                    new ZImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(View view) {
                }

                @Override
                public void onLoadingComplete(View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingFailed(View view, Exception e, List<Throwable> list) {
                    // The view is already visible while loading, so only a failure hides it; the
                    // start and complete callbacks do nothing.
                    imageView.setVisibility(View.GONE);
                }
            },null);

        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
