package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose corner radii a section config sets.
 */
interface CornerRadiusConfigurable : SnippetCornerRadiusHolder
