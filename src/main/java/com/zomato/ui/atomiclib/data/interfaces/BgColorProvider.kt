package com.zomato.ui.atomiclib.data.interfaces

/** The snippets' other name for BackgroundColorable. */
typealias BgColorProvider = BackgroundColorable
