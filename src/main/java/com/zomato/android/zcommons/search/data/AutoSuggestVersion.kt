package com.zomato.android.zcommons.search.data

/**
 * The version of the auto-suggest response. No place in the code names a value yet, so an
 * unknown name reads as null.
 */
enum class AutoSuggestVersion
