package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Data whose views set their accessibility text from it, and which can carry the actions that a
 * screen reader offers beside the tap (secondaryClickActions).
 */
interface AccessibilityContentProvider {
    val contentDescription: AccessibilityVoiceOverData?
        get() = null

    val secondaryClickActions: List<ActionItemData>?
        get() = null
}
