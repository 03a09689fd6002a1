package com.zomato.ui.lib.data.action

/**
 * Action data that takes extra parameters from the screen that fires it.
 */
interface AdditionalParamsHolder {
    fun setAdditionalParams(map: Map<String, String>?)
}
