package com.zomato.ui.lib.data.textfield

/** A snippet that carries a form field; the curated list shows the field in the snippet's place. */
interface FormFieldProvider {
    fun getFormField(): Any?
}
