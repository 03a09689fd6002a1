/*
 * Single no-argument callback invoked when a text field action fires.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

interface TextFieldActionListener {
    fun onAction()
}
