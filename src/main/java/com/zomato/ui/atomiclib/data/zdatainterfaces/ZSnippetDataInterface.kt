package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/** A snippet's data in the form that its view binds, with its title ready to show. */
interface ZSnippetDataInterface {
    val zTitleData: TextData2?
}
