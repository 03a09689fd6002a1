package com.zomato.android.zcommons.baseinterface

/**
 * A bottom sheet fragment that takes the back press itself instead of the dialog's default
 * handling.
 */
interface BackPressListener {
    fun onBackPressed()
}
