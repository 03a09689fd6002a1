/*
 * Shows a CrystalSnippetDataType3 as one vertical column. Each setData refills all six views,
 * hiding the image and the button when their data is null and handing the text views whatever text
 * data arrives.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The v2 type 3 crystal snippet: its left title, image, title, subtitle and right title, and its
 * bottom button.
 */
class CrystalSnippetViewType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<CrystalSnippetDataType3> {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface Listener

    private val leftTitle = ZTextView(context)
    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val rightTitle = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        // All six views sit in one vertical column, so the left title and right title appear above
        // and below the others, not beside them.
        listOf(leftTitle, image, title, subtitle, rightTitle, button).forEach { addView(it) }
    }

    override fun setData(data: CrystalSnippetDataType3?) {
        // With null data the last bound content stays on screen.
        data ?: return
        ViewUtils2.setTextData(leftTitle, data.leftTitle)
        ViewUtils2.setImageData(image, data.image)
        image.visibility = if (data.image == null) GONE else VISIBLE
        ViewUtils2.setTextData(title, data.title)
        ViewUtils2.setTextData(subtitle, data.subtitle)
        ViewUtils2.setTextData(rightTitle, data.rightTitle)
        button.setButtonData(data.bottomButton)
        // This uses the same null check as the image, so a bind without a bottom button hides the
        // previous data's button.
        button.visibility = if (data.bottomButton == null) GONE else VISIBLE
    }
}
