package com.zomato.android.zcommons.search

/**
 * Marker interface; it does not contain any methods that need implementation.
 */
interface SearchMarker
