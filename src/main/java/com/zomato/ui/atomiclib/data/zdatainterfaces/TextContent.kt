package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.TextData2

/** Data that carries text. */
interface TextContent {
    fun getTitle(): TextData2?
}
