/*
 * Shows a CrystalSnippetType10Data as an image, title and subtitle stacked vertically. A tap on
 * the image goes to an optional listener as the image's click action, read from the data stored at
 * the last bind.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 10 crystal snippet: its image, title and subtitle; a tap on the image hands the image's
 * click action to the listener.
 */
class CrystalSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<CrystalSnippetType10Data> {

    interface InteractionListener {
        fun onCrystalSnippetType10ImageClicked(data: ActionItemData?)
    }

    private val image = ImageView(context)

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: CrystalSnippetType10Data? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(subtitle)
        // Index 0 puts the image above the title and subtitle, even though it is added last.
        addView(image, 0)
        // With no bound data or no image, the listener receives null.
        image.setOnClickListener { interaction?.onCrystalSnippetType10ImageClicked(data?.imageData?.clickAction) }
    }

    override fun setData(data: CrystalSnippetType10Data?) {
        // The data is stored before the null check, so a null bind makes later image taps send
        // null.
        this.data = data
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setImageData(image, data.imageData)
        // The image is hidden when the data has none, after setImageData has already been given
        // the null.
        image.visibility = if (data.imageData == null) GONE else VISIBLE
    }
}
