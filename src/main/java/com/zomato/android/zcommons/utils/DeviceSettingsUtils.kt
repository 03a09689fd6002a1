package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Reads the device settings that the kit's screens depend on. */
object DeviceSettingsUtils {

    /** Whether the device's accessibility services are on; null when the system service is missing. */
    fun isAccessibilityEnabled(context: Context?): Boolean? =
        (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled
}
