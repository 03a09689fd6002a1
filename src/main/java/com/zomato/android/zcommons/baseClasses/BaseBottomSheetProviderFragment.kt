/*
 * A bottom sheet dialog fragment base that resolves dependencies from its parent fragment or,
 * failing that, its context. Its dialog hands back presses to the fragment when the fragment
 * implements BackPressListener. On API levels above M it also sets the dialog window background to
 * a two-layer drawable. The lower layer of that drawable is filled with the host activity's
 * navigation bar colour.
 */
package com.zomato.android.zcommons.baseClasses

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseinterface.BackPressListener

/**
 * Intermediary class for Bottom Sheet Dialog Fragment to abstract out Activity-Fragment (or Fragment-Fragment)
 * communication.
 * ONLY one get method for extension.
 */
abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), DependencyProvider {

    private fun setNavigationBarColor(dialog: Dialog) {
        val window = dialog.window
        window?.let {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Falls back to white when there is no activity or activity window.
                setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            }
            val topDrawable = GradientDrawable()
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(topDrawable,navigationBarDrawable))
            // Insets the coloured second layer's top by the display height. Its fill then starts
            // at the bottom edge of that reported height, while the empty first layer covers the
            // rest.
            layerDrawable.setLayerInsetTop(1,displayMetrics.heightPixels)

            window.setBackgroundDrawable(layerDrawable)
        }
    }

    override fun <T> get(clazz: Class<T>): T {
        // The unchecked cast passes a null from getFromParent through as T when no parent provider
        // is found.
        return getFromParent(clazz) as T
    }

    /**
     * Prefers the parent fragment over the context. It returns null if the chosen one is not a
     * DependencyProvider, without trying the other.
     */
    protected fun <T> getFromParent(clazz: Class<T>): T? =
        ((parentFragment ?: context) as? DependencyProvider)?.get(clazz)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
       // activity!! throws if the fragment has no activity when the dialog is built.
       val dialog = object : BottomSheetDialog(activity!!, theme) {
           override fun onBackPressed() {
               val fragment = this@BaseBottomSheetProviderFragment
               // A BackPressListener subclass takes over the back press entirely. The default
               // dialog handling runs only otherwise.
               if (fragment is BackPressListener) {
                   fragment.onBackPressed()
               } else {
                  super.onBackPressed()
               }
           }
       }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setNavigationBarColor(dialog)
        }

         return dialog
    }
}
