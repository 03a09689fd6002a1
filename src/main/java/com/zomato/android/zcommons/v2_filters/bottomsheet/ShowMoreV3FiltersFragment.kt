/*
 * Variant of ShowMoreV2FiltersFragment that inflates its own layout and adds a touch interceptor
 * view, then reuses the parent's list setup. The interceptor blocks parent interception from down
 * through move and lifts the block on up.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel

@Suppress("TooManyFunctions")
class ShowMoreV3FiltersFragment : ShowMoreV2FiltersFragment() {

    /* ---------------- Views ---------------- */

    private var touchView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(
            LayoutRes.fragment_show_more_v3_filters,
            container,
            false,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The listener is attached before the parent's setup; if the layout has no such view,
        // touchView stays null and no listener is set.
        touchView = view.findViewById(IdRes.touch_interceptor_view)
        attachTouchListener()
        // The parent looks up recycler_view in this same layout, so the V3 layout must contain it
        // too.
        super.onViewCreated(view, savedInstanceState)
    }

    /* ---------------- Touch Handling ---------------- */

    private fun attachTouchListener() {
        touchView?.setOnTouchListener { v, event ->
            interceptTouch(v, event)
        }
    }

    // Keeps the parent from intercepting touches while this view is being dragged
    private fun interceptTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // Down and move return false so the view still handles them itself; up and every other
        // action are consumed, and only up clears the block.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                view.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return true
    }

    companion object ShowMoreV3FiltersFactory {
        fun newInstance(initModel: ShowMoreV2FiltersInitModel?): ShowMoreV3FiltersFragment =
            ShowMoreV3FiltersFragment().apply {
                // The literal must equal the parent's private ARG_INIT_MODEL key, which the
                // inherited onCreate reads back.
                arguments = Bundle().apply { putSerializable("init_model", initModel) }
            }
    }
}
