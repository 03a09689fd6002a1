package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/** A list item with a title; lists compare it to see whether the row changed. */
interface TitledItem {
    val title: TextData?
}
