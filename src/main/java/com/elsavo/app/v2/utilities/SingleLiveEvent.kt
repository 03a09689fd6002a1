package com.elsavo.app.v2.utilities

/** The v2 screens' name for the app's one-shot LiveData. */
typealias SingleLiveEvent<T> = app.elsavo.utilities.SingleLiveEvent<T>
