package com.zomato.ui.lib.data.interfaces

/**
 * Snippet data that can hide its card's shadow and show a loader in place of its content.
 */
interface StringRes {
    val shouldHideShadow: Boolean?
    var isLoading: Boolean?
}
