package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/**
 * Data that tells screen readers what to say for it; null lets the view's text be read.
 */
interface ContentDescribable {
    val contentDescription: AccessibilityVoiceOverData?
}
