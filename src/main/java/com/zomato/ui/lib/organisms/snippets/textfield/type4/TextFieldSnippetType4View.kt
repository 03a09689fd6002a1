/*
 * Shows a title over an EditText whose hint, together with the view's background colour, comes
 * from TextFieldSnippetType4Data; typed text is neither reported nor written into the data.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A titled text field whose hint is the data's placeholder.
 */
class TextFieldSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextFieldSnippetType4Data> {

    private val title = ZTextView(context)
    private val field = EditText(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(field)
    }

    override fun setData(data: TextFieldSnippetType4Data?) {
        // Null data leaves the previous title, hint and background in place.
        data ?: return
        ViewUtils2.setTextData(title, data.title)
        // Only the hint is set, so text typed earlier stays in the field when new data is bound.
        field.hint = data.placeholder?.text
        // An unresolved colour becomes 0, a transparent background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
