package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button whose text may wrap onto a second line, for rows of buttons that share the width. */
class ZMultilineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZButton(context, attrs) {

    fun setMultiLineButtonData(data: ButtonData?) {
        setButtonData(data)
        isSingleLine = false
        maxLines = 2
    }
}
