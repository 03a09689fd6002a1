/*
 * Base bottom sheet fragment that reports each lifecycle step to AnalyticsTracker2 under its class
 * name and builds a BottomSheetDialog with its own back handling. On API levels above M it also
 * gives the dialog window a two-layer background. The first layer is a GradientDrawable with no
 * colour set. The second is a rectangle in the host activity's navigation bar colour, inset from
 * the top by the display height. Each lifecycle override calls super before tracking.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.LifecycleEvent
import com.zomato.chatsdk.chatcorekit.tracking.ScreenType

abstract class BaseBottomSheetProviderChatSDKFragment : BottomSheetDialogFragment(){
    private fun setNavigationBarColor(dialog: Dialog) {
        // A dialog without a window has nothing to colour, so the method returns early.
        val window: Window = dialog.window ?: return
        val metrics = DisplayMetrics()
        // Only heightPixels is read from these metrics, and it becomes the top inset of the colour
        // layer.
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val dimDrawable = GradientDrawable()
        val navigationBarDrawable = GradientDrawable()
        navigationBarDrawable.setShape(GradientDrawable.RECTANGLE)
        // Falls back to white when the fragment has no activity or the activity has no window.
        navigationBarDrawable.setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
        val layers =
            arrayOf<Drawable>(
                dimDrawable,
                navigationBarDrawable
            )
        // Example: with heightPixels of 2000, the colour layer's top edge sits 2000 px below the
        // window's top, so it fills only window area past that height.
        val windowBackground = LayerDrawable(layers)
        // Push the navigation bar layer below the visible screen height
        windowBackground.setLayerInsetTop(1, metrics.heightPixels)
        window.setBackgroundDrawable(windowBackground)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // javaClass gives the concrete subclass, so each sheet is tracked under its own name.
        // canonicalName is null for anonymous or local subclasses.
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.ATTACHED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.CREATED)
    }

    /**
     * theme is the fragment's theme, so a subclass that overrides it styles the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : BottomSheetDialog(requireActivity(), theme) {
                // A sheet that implements ChatSheetCallbacks is told first and then dismissed.
                // Otherwise the child back stack is popped when the sheet holds child fragments,
                // and only after that the default handling runs.
                override fun onBackPressed() {
                    when {
                        this@BaseBottomSheetProviderChatSDKFragment is ChatSheetCallbacks -> {
                            (this@BaseBottomSheetProviderChatSDKFragment as ChatSheetCallbacks).onSheetBackPressed()
                            // dismiss runs after onSheetBackPressed, so the callback still sees
                            // the sheet shown.
                            dismiss()
                        }
                        // popBackStack is asynchronous, so the child fragment changes after this
                        // handler returns.
                        childFragmentManager.fragments.size > 0 ->
                            childFragmentManager.popBackStack()
                        else -> super.onBackPressed()
                    }
                }
            }
        // Colour the window background behind the navigation bar
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) setNavigationBarColor(dialog)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.DESTROYED)
    }

    override fun onDetach() {
        super.onDetach()
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.DETACHED)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        // isRemoving separates a stop caused by removing the sheet from a stop while it stays
        // added.
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.STOPPED, isRemoving)
    }

}
