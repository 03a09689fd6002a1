package com.zomato.ui.atomiclib.data.togglebutton

/**
 * A list payload that turns a snippet's toggle button on or off without a full rebind. toggleId
 * names the toggle when a snippet has several; null means its only one.
 */
data class ToggleButtonPayload(
    val isSelected: Boolean,
    val toggleId: String? = null
) {
    val selected: Boolean
        get() = isSelected

    val toggleState: Boolean
        get() = isSelected
}
