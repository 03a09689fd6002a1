package com.zomato.commons.helpers

/** The commons kit's name for the app's keyboard helper. */
typealias KeyboardHelper = com.elsavo.app.model.KeyboardUtils
