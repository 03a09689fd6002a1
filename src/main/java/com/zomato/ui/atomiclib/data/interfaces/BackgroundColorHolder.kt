package com.zomato.ui.atomiclib.data.interfaces

/** A row with its own background colour, under the name the checkbox rows use. */
typealias BackgroundColorHolder = BackgroundColorable
