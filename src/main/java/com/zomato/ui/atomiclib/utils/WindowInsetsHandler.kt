package com.zomato.ui.atomiclib.utils

import com.zomato.kits.zcommonscore.base.interfaces.KeyboardListener

/** A fragment told when the keyboard, an inset of its window, shows or hides. */
interface WindowInsetsHandler {
    fun setKeyboardListener(listener: KeyboardListener?)
}
