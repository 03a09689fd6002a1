package com.elsavo.app.hpuikit.utilities

/** The kit's name for the app's string-keyed map holder (app.text.HPMap). */
typealias HPMap = app.text.HPMap
