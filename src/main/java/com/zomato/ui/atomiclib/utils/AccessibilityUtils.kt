package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Sets what screen readers say for views and whether they read them.
 */
object AccessibilityUtils {

    /** Sets the text read for the view; null or blank clears it. */
    @JvmStatic
    fun setContentDescription(view: View?, text: CharSequence?) {
        view?.contentDescription = text?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun setAccessibilityText(view: View?, text: CharSequence?) = setContentDescription(view, text)

    @JvmStatic
    fun setVoiceOverText(view: View?, text: CharSequence?) = setContentDescription(view, text)

    /** One of View.IMPORTANT_FOR_ACCESSIBILITY_*. */
    @JvmStatic
    fun setImportantForAccessibility(view: View?, mode: Int) {
        view?.importantForAccessibility = mode
    }

    @JvmStatic
    fun setFocusableForAccessibility(view: View?, focusable: Boolean) {
        view?.isFocusable = focusable
    }

    /** Drops what the view was given for screen readers: its role and its text. */
    @JvmStatic
    fun clearAccessibility(view: View?) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(view, null)
        view.contentDescription = null
    }

    /** Screen readers announce the view as a button. */
    @JvmStatic
    fun setAsButton(view: View?) {
        view ?: return
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = android.widget.Button::class.java.name
            }
        })
    }

    /** With a type, the view is read as a button; without one, as the plain view it is. */
    @JvmStatic
    fun setAccessibility(view: View?, accessibilityType: Int?) {
        if (accessibilityType == null) clearAccessibility(view) else setAsButton(view)
    }

    /** The role the view is read with: any role reads it as a button, null as the plain view. */
    @JvmStatic
    @JvmOverloads
    fun setAccessibilityRole(view: View?, role: Int? = 1) = setAccessibility(view, role)

    @JvmStatic
    fun setAccessibilityHeading(view: View?, heading: Boolean) {
        view?.let { ViewCompat.setAccessibilityHeading(it, heading) }
    }

    /** Reads the text out now, if a screen reader is on. */
    @JvmStatic
    fun announceForAccessibility(view: View?, text: CharSequence?) {
        if (text.isNullOrBlank()) return
        view?.announceForAccessibility(text)
    }

    @JvmStatic
    fun announce(view: View?, text: CharSequence?) = announceForAccessibility(view, text)

    /** Reads the text out through the accessibility manager, for a screen with no view yet. */
    @JvmStatic
    fun announce(context: Context?, text: CharSequence?) {
        if (text.isNullOrBlank()) return
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }

    /** What a screen reader says for an action that names no text of its own; null before the app has set the library up. */
    @JvmStatic
    fun getDefaultTalkbackText(): String? = AtomicLibInit.getProvider()?.context?.getString(R.string.accessibility_default_talkback)

    /** Adds an action a screen reader offers on the view under [label]; choosing it runs [action]. */
    @JvmStatic
    fun addAccessibilityAction(view: View?, label: CharSequence, action: () -> Unit) {
        view ?: return
        ViewCompat.addAccessibilityAction(view, label) { _, _ ->
            action()
            true
        }
    }
}
