package app.compat;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

/**
 * Helper for creating ObjectAnimators that follow a path, using {@link ObjectAnimator#ofFloat(Object, String, String, Path)}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PathAnimatorLollipop {
    /**
     * Requires API 21; call only through PathAnimatorCompat's version check, since older platforms
     * lack this ofFloat overload.
     */
    public static ObjectAnimator createPathAnimator(Object target, String xPropertyName, String yPropertyName, Path path) {
        return ObjectAnimator.ofFloat(target, xPropertyName, yPropertyName, path);
    }
}
