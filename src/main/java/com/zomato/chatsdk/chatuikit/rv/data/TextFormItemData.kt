package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A text input's row: its title and hint, and text, the error shown under it (none: no error). */
class TextFormItemData(
    override val id: String,
    val title: TextData? = null,
    val placeholder: TextData? = null,
    var text: TextData? = null
) : FormItemData
