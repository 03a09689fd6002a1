package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A checkbox with its title beside it and a subtitle under it. Ticking it records the new state
 * on the data's checkbox and marks the data as changed.
 */
open class CheckBoxSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val checkBox = ZCheckBox(context)
    private val subtitle = ZTextView(context)
    private var data: CheckBoxSnippetType4Data? = null

    init {
        orientation = VERTICAL
        addView(checkBox)
        addView(subtitle)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val current = data ?: return@setOnCheckedChangeListener
            current.checkBoxData?.checked = isChecked
            current.setCheckChanged(true)
        }
    }

    fun setData(data: CheckBoxSnippetType4Data?) {
        this.data = null
        checkBox.text = data?.titleData?.text
        checkBox.isChecked = data?.checkBoxData?.let { it.checkedState ?: it.checked } == true
        ViewUtils2.setTextData(subtitle, data?.subTitleData)
        ViewUtils2.getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it) }
        this.data = data
    }
}

/** The view's name where a sheet adds it on its own. */
typealias CheckBoxSnippetType4View = CheckBoxSnippetType4

/** The view's name in the form sheet's imports. */
typealias CheckBoxType4 = CheckBoxSnippetType4
