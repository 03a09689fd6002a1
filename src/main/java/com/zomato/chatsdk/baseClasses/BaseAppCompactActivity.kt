/*
 * Base activity that applies the theme from ChatSDKConfigProvider when the activity is created,
 * reports each lifecycle step to AnalyticsTracker2 under pageName, and pushes two ids into
 * ActionDispatcher. Those ids are the conversation id from the launch intent and a session id for
 * this instance. The push runs in both onCreate variants and again in onResume, so the activity
 * that resumes last is the one whose ids ActionDispatcher holds.
 */
package com.zomato.chatsdk.baseClasses

import android.os.Bundle
import android.os.PersistableBundle
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.LifecycleEvent
import com.zomato.chatsdk.chatcorekit.tracking.ScreenType
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.init.ChatSDKConfigProvider
import java.util.UUID

abstract class BaseAppCompactActivity : ChatBaseActivity(){
    /**
     * Made once per instance, so an activity that is recreated gets a new session id.
     */
    private val sessionId = UUID.randomUUID().toString()

    private fun syncConversationState() {
        ActionDispatcher.setConversationId(intent.getStringExtra("EXTRA_CONVERSATION_ID"))
        ActionDispatcher.setSessionId(sessionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied only when the config returns an id; otherwise the current theme stays. The id is
        // narrowed with toInt.
        ChatSDKConfigProvider.getConfig().getThemeResId()?.let {
            setTheme(it.toInt())
        }
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.CREATED)
        syncConversationState()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.DESTROYED)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.RESUMED)
        syncConversationState()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        // isFinishing goes with the stop event so that a stop from leaving the screen can be told
        // apart from a stop from going to the background.
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.STOPPED, isFinishing)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        ChatSDKConfigProvider.getConfig().getThemeResId()?.let {
            setTheme(it.toInt())
        }
        AnalyticsTracker2.trackLifecycleEvent(pageName, ScreenType.ACTIVITY, LifecycleEvent.CREATED)
        syncConversationState()
    }

    companion object {

    }
}
