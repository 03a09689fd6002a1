/*
 * A fragment base that resolves dependencies from its parent fragment or hosting context and
 * reports its lifecycle to the analytics tracker. On attach, a fragment that is itself a
 * BackPressHandler checks that its parent fragment (or the context, when there is none) is a
 * BackPressPropagator. If not, it logs an exception instead of failing. Attach, detach, pause and
 * resume each log a lifecycle event keyed by the canonical class name. Being marked visible logs a
 * screen view.
 */
package com.zomato.android.zcommons.baseClasses

import android.content.Context
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.init.AnalyticsHub

/**
 * Simple fragment that supports event tracking, lifecycle state tracking and back-press handoff
 */
abstract class BaseFragment : Fragment(), DependencyProvider {

    override fun <T> get(clazz: Class<T>): T {
        return getFromParent(clazz) as T
    }

    /**
     * Asks only the parent fragment when there is one, and the context otherwise. It returns null
     * when that object is not a DependencyProvider.
     */
    protected fun <T> getFromParent(clazz: Class<T>): T? =
        ((parentFragment ?: context) as? DependencyProvider)?.get(clazz)



    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (this is BackPressHandler) {
            // Uses the same parent-or-context rule as the check below, so the message names the
            // object that was tested.
            val parentTag =
                (parentFragment ?: context)::class.java.simpleName
            // check if parent is back press propagator
            if ((parentFragment ?: context) as? BackPressPropagator == null) {
                AnalyticsHub.getTracker().logException(
                    Throwable(
                        "Parent $parentTag of ${javaClass.simpleName} should be a BackPressPropagator"
                    )
                )
            }
        }

        // Logged for every fragment, whether or not the back press check ran.
        AnalyticsHub.getTracker().logLifecycleEvent(
            javaClass.getCanonicalName(),
            ComponentType.FRAGMENT.toString(),
            LifecycleEvent.ATTACHED.toString()
        )
    }

     override fun onDetach() {
        super.onDetach()
        AnalyticsHub.getTracker().logLifecycleEvent(
            javaClass.getCanonicalName(),
            ComponentType.FRAGMENT.toString(),
            LifecycleEvent.DETACHED.toString()
        )
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHub.getTracker().logLifecycleEvent(
            javaClass.getCanonicalName(),
            ComponentType.FRAGMENT.toString(),
            LifecycleEvent.PAUSED.toString()
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.getTracker().logLifecycleEvent(
            javaClass.getCanonicalName(),
            ComponentType.FRAGMENT.toString(),
            LifecycleEvent.RESUMED.toString()
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each call with true logs a screen view, and calls with false log nothing.
        if (isVisibleToUser) {
            AnalyticsHub.getTracker().trackScreenView(javaClass.getCanonicalName());
        }
    }

}
