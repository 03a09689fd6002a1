package com.zomato.ui.lib.organisms.snippets.form.type1

import android.view.View

/** What a type 1 form row tells its list: its field took focus, or its button was tapped with the field's text. */
interface FormSnippetType1Listener {
    fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?)
}
