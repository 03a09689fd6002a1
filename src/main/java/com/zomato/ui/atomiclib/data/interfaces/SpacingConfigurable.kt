package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

/** Data whose spacing around its view the server or the screen can set. */
interface SpacingConfigurable {
    var spacingConfigData: SpacingConfigData?
}
