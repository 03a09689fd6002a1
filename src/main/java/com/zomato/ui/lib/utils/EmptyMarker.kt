package com.zomato.ui.lib.utils

/**
 * Marker interface without members.
 */
interface EmptyMarker
