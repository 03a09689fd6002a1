package com.zomato.android.zcommons.tabbed.location

import androidx.annotation.LayoutRes
import com.zomato.android.zcommons.R

/** The layouts that a location toolbar is built from. */
object LocationLayoutProvider {

    @LayoutRes
    fun getDefaultLayoutRes(): Int = R.layout.layout_location_toolbar
}
