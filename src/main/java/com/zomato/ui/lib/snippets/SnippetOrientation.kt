package com.zomato.ui.lib.snippets

/** How a snippet lays out its items; a name the app does not know is null. */
enum class SnippetOrientation
