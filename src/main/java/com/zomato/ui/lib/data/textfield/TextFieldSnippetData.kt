package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * A snippet that holds one text field, known by its id when a form sends what was typed.
 */
interface TextFieldSnippetData : Identifiable
