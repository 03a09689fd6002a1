package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 5 text button snippet: a row of its buttons, each as wide as its weight says (equal
 * when the data gives no weight for it). A tap on a button hands its click action to the
 * listener.
 */
class TextButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextButtonSnippetType5Data> {

    interface Listener {
        fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?)
    }

    init {
        orientation = HORIZONTAL
    }

    override fun setData(data: TextButtonSnippetType5Data?) {
        removeAllViews()
        data ?: return
        val weights = data.buttonLayoutData?.weights
        data.buttonLayoutData?.items?.forEachIndexed { index, buttonData ->
            val button = ZButton(context)
            button.setButtonData(buttonData)
            button.setOnClickListener { listener?.onTextButtonSnippetType5Clicked(buttonData.clickAction) }
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, weights?.getOrNull(index) ?: 1f))
        }
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
