package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * The list responses' name for the marker of an item that the rv helpers handle.
 */
typealias RvHelperData = RvHelperMarker
