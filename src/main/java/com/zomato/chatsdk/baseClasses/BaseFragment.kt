/*
 * Reports each fragment lifecycle callback to AnalyticsTracker2 as a FRAGMENT screen event tagged
 * with the fragment's class name. Every override calls super first and tracks afterwards, so an
 * event is logged only once the framework callback has returned normally. Subclasses that override
 * these callbacks must still call super, or that stage goes untracked.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.LifecycleEvent
import com.zomato.chatsdk.chatcorekit.tracking.ScreenType

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // javaClass is the runtime subclass, so events name the concrete fragment rather than
        // BaseFragment; canonicalName is null for anonymous or local subclasses.
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.ATTACHED
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.CREATED
        )
    }

    /**
     * The framework calls onDestroy before onDetach, so DESTROYED is tracked before DETACHED for
     * the same instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.DESTROYED
        )
    }

    override fun onDetach() {
        super.onDetach()
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.DETACHED
        )
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.PAUSED
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.RESUMED
        )
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.STARTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Unlike the other callbacks, this one passes isRemoving, so the event shows whether the
        // fragment is leaving.
        AnalyticsTracker2.trackLifecycleEvent(
            javaClass.canonicalName,
            ScreenType.FRAGMENT,
            LifecycleEvent.STOPPED,
            isRemoving
        )
    }
}
