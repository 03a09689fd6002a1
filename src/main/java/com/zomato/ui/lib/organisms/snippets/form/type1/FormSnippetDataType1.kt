package com.zomato.ui.lib.organisms.snippets.form.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * The type 1 form snippet as the server sends it; a list shows it through ZFormSnippetDataType1:
 * its title, an input field with its placeholder, and the button that hands the field's text on.
 * The JSON keys are chosen here, as no caller names them.
 */
class FormSnippetDataType1(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
) : BaseSnippetData()
