package com.zomato.commons.common

/** The kits' name for the app's SingleLiveEvent: each value reaches one observer once. */
typealias SingleLiveEvent<T> = app.elsavo.utilities.SingleLiveEvent<T>
