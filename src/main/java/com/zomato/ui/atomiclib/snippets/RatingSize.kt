package com.zomato.ui.atomiclib.snippets

/** The size of a toggle rating; a name the app does not know is null. */
enum class RatingSize
