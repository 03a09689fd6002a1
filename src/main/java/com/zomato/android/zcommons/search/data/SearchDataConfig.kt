package com.zomato.android.zcommons.search.data

/**
 * The search screen's settings that its renderers take; the footer renderer reads none of them.
 */
class SearchDataConfig
