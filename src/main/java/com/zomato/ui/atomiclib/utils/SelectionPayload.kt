package com.zomato.ui.atomiclib.utils

/**
 * The partial rebind payload of a row whose selection changed: its renderer updates only the
 * selected state of the view.
 */
data class SelectionPayload(val isSelected: Boolean)
