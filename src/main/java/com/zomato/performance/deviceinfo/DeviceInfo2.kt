package com.zomato.performance.deviceinfo

import android.content.Context
import android.os.BatteryManager
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Device readings that the monitors add to their samples. */
object DeviceInfo2 {
    object DeviceInfoProvider {
        /** The battery level in percent, or -1 when it can't be read. */
        fun getBatteryLevel(): Int {
            val context = AtomicLibInit.getProvider()?.context ?: return -1
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return -1
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        }
    }
}
