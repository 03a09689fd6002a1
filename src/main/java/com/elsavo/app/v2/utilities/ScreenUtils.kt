package com.elsavo.app.v2.utilities

/** The v2 screens' name for the app's screen measures and visibility helpers. */
typealias ScreenUtils = app.melneren.ScreenUtils
