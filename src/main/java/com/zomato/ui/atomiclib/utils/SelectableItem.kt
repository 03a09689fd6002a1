package com.zomato.ui.atomiclib.utils

/** The single-choice row under the name the form sheets import. */
typealias SelectableItem = com.zomato.ui.atomiclib.data.interfaces.SelectableItem
