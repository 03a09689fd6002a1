/*
 * Lays out a horizontal row: an image, then a title-over-subtitle column that takes the spare
 * width, then a button. setData fills the row from TitleRvData. setData stores the item before
 * anything else, and the click listener set once in init reads that stored item. As a result, a
 * click reports the most recently bound item to the interaction handler, and does nothing before
 * any data or after null data. The window attachment callbacks do nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteractionHandler
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * A list title: its left image, title and subtitle, and a button on the right whose click goes
 * to the interaction handler.
 */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionHandler: TitleInteractionHandler? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TitleRvData>, WindowAttachmentListener {

    private val titleImage = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val button = ZButton(context).apply { id = ViewIds.clickView }
    private var currentData: TitleRvData? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(titleImage)
        // Zero width with weight 1 lets the text column take whatever width the image and the
        // button leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            interactionHandler?.titleButtonClicked(data)
        }
    }

    override fun setData(data: TitleRvData?) {
        currentData = data
        // Null data clears the stored item, which disables clicks, but the views keep showing the
        // previous content.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        title.isAllCaps = data.isAllCaps
        title.isSingleLine = !data.isTextWrapped
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        titleImage.visibility = if (data.titleImage == null) GONE else VISIBLE
        ViewUtils2.setImageData(titleImage, data.titleImage)
        button.setButtonData(data.buttonData)
        val bg = data.bgColor?.let { ViewUtils2.getColorFromData(context, it) }
        // Zero is fully transparent, so a missing or unresolved colour clears any earlier
        // background instead of keeping it.
        setBackgroundColor(bg ?: 0)
    }

    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {}
}
