package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.TitleSubtitleSnippetView

/**
 * The v3 type 26 image-text card of a rail: its image with the right image beside it, its title
 * and subtitle, and its bottom button. A tap on the card goes to the interaction with the shown
 * data, a tap on the button or the right image with their click actions. [viewWidth] is how many
 * cards the rail shows across.
 */
class V3ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val viewWidth: Int = 1,
    private val interaction: V3ImageTextInteraction? = null
) : TitleSubtitleSnippetView<V3ImageTextSnippetDataType26>(context, attrs, 0, { it.titleData }, { it.subtitleData }) {

    private val image = ImageView(context)
    private val rightImage = ImageView(context)
    private val bottomButton = ZButton(context)
    private var currentData: V3ImageTextSnippetDataType26? = null

    init {
        val images = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightImage)
        }
        addView(images, 0)
        addView(bottomButton)
        setOnClickListener { currentData?.let { interaction?.onV3ImageTextSnippetType26Clicked(it) } }
        bottomButton.setOnClickListener {
            interaction?.onV3ImageTextSnippetType26ButtonClicked(currentData?.bottomButton?.clickAction)
        }
        rightImage.setOnClickListener {
            interaction?.onV3ImageTextSnippetType26IconClicked(currentData?.rightImageData?.clickAction)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType26?) {
        currentData = data
        super.setData(data)
        data ?: return
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setImageData(rightImage, data.rightImageData)
        bottomButton.setButtonData(data.bottomButton)
        ViewUtils2.getColorFromData(context, data.bgColor)?.let { color ->
            ViewUtils2.setRoundedBackground(this, color, ViewUtils2.dpToPxFloat(data.cornerRadius ?: 0))
        }
    }
}
