/*
 * Uses the base row with imageAtEnd set, so the right image comes after the texts, and adds a
 * right title. setData fills the base first, then the right title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type4

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.ImageTextRowView

/** The v3 type 4 image-text snippet: its title and subtitle, then its right title and right image. */
class V3ImageTextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageTextRowView<V3ImageTextSnippetDataType4>(context, attrs, 0, { it.title }, { it.subtitle }, { it.rightImage }, imageAtEnd = true) {

    private val rightTitle = ZTextView(context)

    init {
        // Inserted at index 1 rather than appended, so it lands among the base row's children
        // instead of after all of them.
        addView(rightTitle, 1)
    }

    override fun setData(data: V3ImageTextSnippetDataType4?) {
        super.setData(data)
        data ?: return
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
    }
}
