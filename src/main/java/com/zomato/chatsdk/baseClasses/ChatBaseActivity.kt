/*
 * Base activity for chat screens that themes itself from the SDK config, sets a default status bar
 * and marks the chat session active. onCreate runs super, installs an AppCompat view factory,
 * applies the configured style, sets the status bar unless skipStatusBar is set, and then flags
 * ChatSessionState active. onDestroy clears that flag, so the flag tracks whether a chat activity
 * is alive.
 */
package com.zomato.chatsdk.baseClasses

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.zomato.chatsdk.init.ChatSDKConfigProvider
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.utils.ChatSessionState
import com.zomato.chatsdk.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.AtomicConfig
import com.zomato.ui.atomiclib.data.StatusBarHost

/**
 * Base activity for chat screens.
 */
open class ChatBaseActivity : AppCompatActivity(), StatusBarHost {

    private var skipSetup = false
    private var skipStatusBar = false

    /**
     * Computed on first access; shortClassName drops the package prefix when the class sits in the
     * app package, giving for example ".ChatActivity".
     */
    val pageName: String by lazy { getShortActivityName(this) }

    private fun getShortActivityName(activity: ChatBaseActivity): String {
        return activity.componentName.shortClassName
    }

    private fun setupAppCompatDelegate() {
        AppCompatDelegate.create(this, null).installViewFactory()
    }

    /**
     * Applies the theme style configured at SDK initialization, if any.
     */
    private fun applyThemedStyling() {
        // Any Throwable from reading the config or resolving the style is logged and swallowed, so
        // a bad theme setting never stops onCreate.
        try {
            val userConfiguredStyle = ChatSDKConfigProvider.getConfig().getThemeStyle()
            if (userConfiguredStyle != null) {
                val styleId = ThemeUtils.getStyleResId(userConfiguredStyle)
                if (styleId != null) {
                    // force = true lets the configured style override attributes already set by
                    // the activity's own theme.
                    theme?.applyStyle(styleId, true)
                }
            }
        } catch (t: Throwable) {
            AnalyticsTracker2.logException(t)
        }
    }

    private fun setupDefaultStatusBar(activity: Activity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        if (ThemeUtils.useAlternateStatusBar()) {
            configureStatusBar(AtomicConfig(lightStatusBar = false), activity)
        } else {
            configureStatusBar(AtomicConfig.getDefaultStatusBarConfig(), activity)
        }
    }

    override fun configureDefaultStatusBar(activity: Activity?) {
        super.configureDefaultStatusBar(activity)
    }

    override fun configureStatusBar(config: AtomicConfig?, activity: Activity?) {
        super.configureStatusBar(config, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With skipSetup, only super runs: there is no theming, no status bar and no session flag,
        // though onDestroy still clears the flag.
        if (skipSetup) {
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)

        setupAppCompatDelegate()
        applyThemedStyling()

        if (!skipStatusBar) {
            setupDefaultStatusBar(this)
        }

        ChatSessionState.setActive(true)
    }

    override fun onDestroy() {
        // Keep the active state across configuration changes
        if (!this.isChangingConfigurations) {
            ChatSessionState.setActive(false)
        }
        super.onDestroy()
    }
}
