package com.zomato.ui.lib.organisms.snippets.helper

/**
 * The span layout holder under the name that some snippets' data use: it is SpanSizeProvider
 * (a var spanLayoutConfig that the grid reads).
 */
typealias SpanLayoutConfigHolder = com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
