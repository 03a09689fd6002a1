package com.zomato.ui.atomiclib.utils

/** The older name of ViewUtils2. */
typealias ViewUtils = ViewUtils2
