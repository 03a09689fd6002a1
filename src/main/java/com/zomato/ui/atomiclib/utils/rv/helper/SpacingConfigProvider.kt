/*
 * Lets an item hold spacing config data that callers may read or replace.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

interface SpacingConfigProvider {
    var spacingConfigData: SpacingConfigData?
}
