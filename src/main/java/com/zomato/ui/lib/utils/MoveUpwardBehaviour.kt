/*
 * Lifts a CoordinatorLayout child while a Snackbar is shown, because layoutDependsOn counts only
 * SnackbarLayout views as dependencies.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class MoveUpwardBehaviour(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // The offset is the snackbar's translation minus its height, capped at zero: with height
        // 120, a translation of 120 (still off screen) gives 0, and a translation of 0 gives -120,
        // raising the child by the full bar.
        ViewCompat.setTranslationY(
            child,
            min(0.0f, ViewCompat.getTranslationY(dependency) - dependency.height.toFloat())
        )
        return true
    }

    override fun onDependentViewRemoved(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ) {
        // Once the snackbar is removed, the child animates back to zero offset.
        ViewCompat.animate(child).translationY(0f).start()
    }
}
