package com.zomato.android.locationkit.fetcher.communicators

/** A part that follows the kit's location. */
interface LocationObserver
