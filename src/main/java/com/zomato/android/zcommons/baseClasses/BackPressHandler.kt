package com.zomato.android.zcommons.baseClasses

/**
 * When a fragment implements this, BaseFragment expects its parent to be a BackPressPropagator.
 */
interface BackPressHandler {
    /**
     * Pass on back press handling to specific component
     * @return Returns if the back press event was handled
     */
    fun handleBackPress(): Boolean
}
