package com.zomato.ui.atomiclib.utils

/** The UI library reads resources through the commons helper. */
typealias ResourceUtils = com.zomato.commons.helpers.ResourceUtils
