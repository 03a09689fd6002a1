package com.zomato.ui.lib.data.action

/** The kind of blocker that BlockerData shows; a name the app does not know is null. */
enum class BlockerType
