package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** An input picked through a button (a date range): its title, the button, and the error under it. */
class ButtonItemData(
    override val id: String,
    val title: TextData? = null,
    private var buttonData: ChatFormButtonData? = null,
    private var text: TextData? = null
) : FormItemData {
    fun getButtonData(): ChatFormButtonData? = buttonData
    fun setButtonData(data: ChatFormButtonData?) {
        buttonData = data
    }

    fun getText(): TextData? = text
    fun setText(data: TextData?) {
        text = data
    }
}
