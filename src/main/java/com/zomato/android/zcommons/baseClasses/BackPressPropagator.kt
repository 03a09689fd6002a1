package com.zomato.android.zcommons.baseClasses

/**
 * Back press handler expected as the parent of any [BackPressHandler] fragment
 */
interface BackPressPropagator : BackPressHandler {
}
