package com.zomato.ui.atomiclib.data

/** The older name of interfaces.BackgroundStyled. */
typealias BackgroundStyled = com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
