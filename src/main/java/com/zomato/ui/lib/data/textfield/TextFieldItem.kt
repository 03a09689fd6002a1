package com.zomato.ui.lib.data.textfield

/** A form field that the form finds again by its id. */
interface TextFieldItem {
    var id: String?
}
