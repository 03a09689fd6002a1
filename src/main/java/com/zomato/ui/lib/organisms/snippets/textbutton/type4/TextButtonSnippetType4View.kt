/*
 * Renders the type 4 text button snippet and routes its button taps to the listener. Each setData
 * call fills the image, icon, texts and background. It shows or hides the right button depending
 * on whether rightButton2 is null, and it rebuilds the bottom row with one new ZButton per bottom
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The text-button snippet: a left image and icon, a title and subtitle, a right button and a row of
 * bottom buttons, on the data's background colour. The right button tells the listener
 * onButtonClicked, each bottom button onSecondaryButtonClicked, with the button's click action.
 */
class TextButtonSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: TextButtonSnippetType4Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextButtonSnippetDataType4> {

    private val leftImage = ImageView(context)
    private val icon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightButton = ZButton(context)
    private val bottomButtons = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(leftImage)
        addView(icon)
        addView(title)
        addView(subtitle)
        addView(rightButton)
        addView(bottomButtons)
    }

    override fun setData(data: TextButtonSnippetDataType4?) {
        // Null data leaves the previous content and click listeners in place.
        data ?: return
        ViewUtils2.setImageData(leftImage, data.leftImage)
        ViewUtils2.setIconData(icon, data.icon)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        // With no resolvable colour, 0 gives a fully transparent background instead of keeping the
        // last one.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)

        // The click lambda below captures this value, so after a rebind, taps report the new
        // data's action.
        val right = data.rightButton2
        rightButton.visibility = if (right == null) GONE else VISIBLE
        rightButton.setButtonData(right)
        // Reassigned on every bind, replacing the previous listener; with a null listener, taps do
        // nothing.
        rightButton.setOnClickListener { listener?.onButtonClicked(right?.clickAction) }

        // Cleared first so a recycled view does not keep the previous data's buttons; a null list
        // leaves the row empty.
        bottomButtons.removeAllViews()
        data.bottomButtons?.forEach { button ->
            bottomButtons.addView(ZButton(context).apply {
                setButtonData(button)
                // Each lambda captures its own button, so a tap reports that button's click action
                // and no other.
                setOnClickListener { listener?.onSecondaryButtonClicked(button.clickAction) }
            })
        }
    }
}
