package com.zomato.ui.atomiclib.snippets

/**
 * Data whose views set their accessibility text from it.
 */
interface AccessibilityContentProvider {
    val contentDescription: AccessibilityVoiceOverData?
        get() = null
}
