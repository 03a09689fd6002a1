package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Data whose spacing the list sets from its section's spacing config.
 */
interface SpacingConfigSettable {
    fun setSpacingConfigData(spacingConfigData: SpacingConfigData?)
}
