package com.zomato.android.locationkit.fetcher.communicators

/** A screen that takes location updates while it is registered with the kit's LocationManager. */
interface LocationFetcherCommunicator
