package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Data of a snippet that carries one button.
 */
interface ButtonDataProvider {
    fun getButtonData(): ButtonData?
}
