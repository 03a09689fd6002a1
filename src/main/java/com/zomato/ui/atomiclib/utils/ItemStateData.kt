package com.zomato.ui.atomiclib.utils

/**
 * An item that may be shown disabled; a disabled item can't be the selected one.
 */
interface ItemStateData {
    val isDisabled: Boolean?
}
