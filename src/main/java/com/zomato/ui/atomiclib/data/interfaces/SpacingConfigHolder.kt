package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/**
 * Data that carries a spacing config that can be read and replaced.
 */
interface SpacingConfigHolder {
    fun setSpacingConfig(spacingConfig: SpacingConfigData?)
    fun getSpacingConfig(): SpacingConfigData?
}
