/*
 * Shows the type 3 text button snippet as a vertical stack of image, title, subtitle and button,
 * in that order from top to bottom. Each setData call fills all four from the data and sets the
 * background colour; the image and button are hidden when their data is missing.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 3 text button snippet: its image, title, subtitle and button on its background colour. */
class TextButtonSnippetViewType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextButtonSnippetDataType3> {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface InteractionListener

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        listOf(image, title, subtitle, button).forEach { addView(it) }
    }

    override fun setData(data: TextButtonSnippetDataType3?) {
        // Null data keeps whatever the last bind showed.
        data ?: return
        ViewUtils2.setImageData(image, data.imageData)
        // GONE rather than INVISIBLE, so a missing image takes no space and the title moves up.
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        button.setButtonData(data.buttonData)
        // Rechecked on every bind, so a recycled view shows the button again once its data has
        // one.
        button.visibility = if (data.buttonData == null) GONE else VISIBLE
        // With no resolvable colour, the fallback 0 is a fully transparent ARGB value, so a
        // recycled view drops its old background.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
    }
}
