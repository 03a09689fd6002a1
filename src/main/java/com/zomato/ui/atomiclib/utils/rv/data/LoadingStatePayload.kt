package com.zomato.ui.atomiclib.utils.rv.data

/** A row's payload that turns its loading state on or off. */
data class LoadingStatePayload(val isLoading: Boolean)
