package com.zomato.ui.lib.data.bottomsheet.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The bottom sheet behaviour of a sheet that holds a view pager: material's, as layouts name it. */
class ViewPagerBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<V>(context, attrs) {

    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /** The behaviour that [view]'s layout gives it, or null when it has none of this kind. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V?): ViewPagerBottomSheetBehavior<V>? =
            (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ViewPagerBottomSheetBehavior<V>
    }
}
