package com.elsavo.app.v2.utilities

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Hands each change of the field's text to doBeforeTextChange, and tells doOnFocusLost when the
 * field loses focus.
 */
fun EditText.setTextChangeListener(
    doBeforeTextChange: (CharSequence?) -> Unit,
    doOnFocusLost: () -> Unit
) {
    doAfterTextChanged { doBeforeTextChange(it) }
    setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) doOnFocusLost() }
}
