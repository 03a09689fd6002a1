/*
 * Binds a CheckBoxData2 model onto a SushiCheckBox. setCheckBoxData copies the label, text color,
 * text size, checked state and bold style onto the view, and keeps the model in currentData.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import com.zomato.sushilib.SushiAttrs
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2

class ZCheckBox @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = SushiAttrs.checkBoxStyle
) : SushiCheckBox(ctx, attrs, defStyle) {

    /**
     * Holds the last model passed to setCheckBoxData; a null call leaves both this and the view
     * unchanged.
     */
    var currentData: CheckBoxData2? = null

    fun setCheckBoxData(checkBoxData: CheckBoxData2?) {
        checkBoxData ?: return
        currentData = checkBoxData
        text = checkBoxData.textData.text
        setTextColor(checkBoxData.textData.getTextColor(ctx))

        // The size key is 13 unless hasCustomTextSize is set and textData supplies a size.
        // ZTextView.getTextSizeRes maps the key to a dimension resource, which is applied in
        // pixels.
        var textSize = 13

        if (checkBoxData.hasCustomTextSize) {
            textSize = checkBoxData.textData.textSize ?: 13
        }

        this.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(ZTextView.getTextSizeRes(textSize))
        )
        isChecked = checkBoxData.isChecked

        when {
            checkBoxData.isBold -> setTypeface(getTypeface(), Typeface.BOLD)
            else -> setTypeface(getTypeface(), Typeface.NORMAL)
        }
    }
}
