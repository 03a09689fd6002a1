/*
 * Told when the soft keyboard appears and when it goes away.
 */
package com.zomato.kits.zcommonscore.base.interfaces

interface KeyboardListener {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}
