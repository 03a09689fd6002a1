/*
 * Declares one callback, onTextFieldAction, for a text field's action.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

interface TextFieldListener {
    fun onTextFieldAction()
}
