/*
 * Base dialog fragment that reports each lifecycle step, from attach to detach, to
 * AnalyticsTracker2 under the concrete subclass's canonical name. In every override the tracking
 * call comes after super, so it runs after the framework's own handling.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.LifecycleEvent
import com.zomato.chatsdk.chatcorekit.tracking.ScreenType

abstract class BaseDialogFragment: DialogFragment(){
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // canonicalName is null for anonymous or local subclasses, so such a subclass passes null
        // as the name.
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.ATTACHED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.CREATED)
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
        // isRemoving separates a stop caused by removing the dialog from a stop while the dialog
        // stays added, such as when the app goes to the background.
        AnalyticsTracker2.trackLifecycleEvent(javaClass.canonicalName, ScreenType.FRAGMENT, LifecycleEvent.STOPPED, isRemoving)
    }
}
