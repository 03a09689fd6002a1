package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * What a ZCheckBox shows: its label, whether it is ticked and whether the label is bold. The
 * label takes size type 13 unless hasCustomTextSize lets its own size through.
 */
data class CheckBoxData2(
    val textData: TextData2,
    val isChecked: Boolean = false,
    val isBold: Boolean = false,
    val hasCustomTextSize: Boolean = false
) : Serializable {

    companion object {
        /** The label and ticked state of a check box snippet's data; an empty box for none. */
        @JvmStatic
        fun create(data: CheckBoxData?): CheckBoxData2 = CheckBoxData2(
            textData = TextData2.create(13, data?.title),
            isChecked = data?.checkedState ?: data?.checked ?: false
        )
    }
}
