package com.zomato.android.zcommons.genericlisting.data

/** Told to the listing when a loaded page has no snippets to show. */
class EmptyStateEvent(val isEmpty: Boolean)
