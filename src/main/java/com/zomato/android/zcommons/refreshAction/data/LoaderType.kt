package com.zomato.android.zcommons.refreshAction.data

/**
 * The loader that a refresh action shows, as the server names it in "loader_type". No place in
 * the code names a value yet, so an unknown name reads as null.
 */
enum class LoaderType
