package com.zomato.ui.atomiclib.snippets

/**
 * The snippets' name for a span sized item; the grid reads it through the helper interface.
 */
interface SpanSizeProvider : com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
