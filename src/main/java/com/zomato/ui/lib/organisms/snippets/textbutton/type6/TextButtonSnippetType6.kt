/*
 * Binds TextButtonSnippetType6Data to a title, a subtitle and a row of two equal-width buttons,
 * and passes button taps to the optional listener. The click listeners are set once in init and
 * read the data field only when a tap happens. They therefore report the click action of the most
 * recently bound data, or null before any binding or after null was bound. setData stores its
 * argument first, even when it is null, and fills the views only for non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 6 text button snippet: its title and subtitle over its bottom container's two buttons,
 * on its background colour; a tap on a button hands that button's click action to the listener.
 */
class TextButtonSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: TextButtonSnippetType6Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextButtonSnippetType6Data> {

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val leftButton = ZButton(context)
    private val rightButton = ZButton(context)
    /**
     * Read by both click listeners at tap time, and replaced by every setData call, including a
     * null one.
     */
    private var data: TextButtonSnippetType6Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        addView(LinearLayout(context).apply {
            // Width 0 with weight 1 on each button splits the row evenly; LinearLayout skips a
            // GONE child when it shares out weight, so a lone visible button takes the whole row.
            addView(leftButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
        leftButton.setOnClickListener {
            listener?.onZTextButtonSnippetType6LeftButtonClicked(data?.bottomContainer?.leftButton?.clickAction)
        }
        rightButton.setOnClickListener {
            listener?.onZTextButtonSnippetType6RightButtonClicked(data?.bottomContainer?.rightButton?.clickAction)
        }
    }

    override fun setData(data: TextButtonSnippetType6Data?) {
        this.data = data
        // Null data stops here, so the views keep their previous content while taps now report
        // null actions.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        show(leftButton, data.bottomContainer?.leftButton)
        show(rightButton, data.bottomContainer?.rightButton)
        // A colour that resolves to null falls back to 0, which is a fully transparent background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }

    private fun show(button: ZButton, buttonData: ButtonData?) {
        button.setButtonData(buttonData)
        // A missing ButtonData hides its button instead of leaving it empty; a bottom container
        // with only a left button shows just that one.
        button.visibility = if (buttonData == null) GONE else VISIBLE
    }
}
