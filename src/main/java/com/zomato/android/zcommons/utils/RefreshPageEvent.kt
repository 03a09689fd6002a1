package com.zomato.android.zcommons.utils

import com.zomato.commons.events.Keyed

/** The key under which a page is asked to refresh; the event carries a RefreshPageData. */
object RefreshPageEvent : Keyed
