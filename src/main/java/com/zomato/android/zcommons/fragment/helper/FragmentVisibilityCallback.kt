/*
 * Lets a parent receive visibility enable and disable signals.
 */
package com.zomato.android.zcommons.fragment.helper

interface FragmentVisibilityCallback {
    fun onVisibilityEnabled()
    fun onVisibilityDisabled()
}
