/*
 * Creates an ObjectAnimator that moves two float properties of target along a Path. On Lollipop
 * and newer it uses the platform's path-based ofFloat, and on older releases it uses a fallback
 * that samples the path.
 */
package app.compat;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.os.Build;

/**
 * Compat class for working with a ObjectAnimator's ofPath methods.
 */
public class PathAnimatorCompat {
    public static ObjectAnimator createPathAnimator(Object target, String xPropertyName, String yPropertyName, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return PathAnimatorLollipop.createPathAnimator(target, xPropertyName, yPropertyName, path);
        }
        else {
            return PathAnimatorPreLollipop.createPathAnimator(target, xPropertyName, yPropertyName, path);
        }
    }
}
