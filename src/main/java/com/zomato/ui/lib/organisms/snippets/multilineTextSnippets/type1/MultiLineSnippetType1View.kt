/*
 * Builds its row in code: an image on the left, and beside it a vertical column holding the title,
 * the three subtitles and the button. setData fills those views from
 * MultilineTextSnippetDataType1. The two click listeners are set once in init and read currentData
 * only when a click happens, so a recycled row that is bound again always reports the data it was
 * last given. Until setData runs, both listeners receive null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 1 multiline snippet: an image beside the title and three subtitles, with a bottom
 * button. A click on the row or on the button goes to the interaction listener.
 */
class MultiLineSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<MultilineTextSnippetDataType1> {

    interface InteractionListener {
        fun onMultilineButtonClicked(actionItemData: ActionItemData?, multilineType: MultilineTextSnippetDataType1?)
        fun onMultilineTextSnippet1Clicked(multilineType: MultilineTextSnippetDataType1?)
    }

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val subtitle3 = ZTextView(context)
    private val bottomButton = ZButton(context)
    /**
     * Stored before the null check, so after setData(null) taps hand null to the listener while
     * the views still show the previous texts.
     */
    private var currentData: MultilineTextSnippetDataType1? = null

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
            addView(subtitle2)
            addView(subtitle3)
            addView(bottomButton)
        }
        addView(image)
        // Width 0 with weight 1 gives the text column all the width the image leaves over.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { interactionListener?.onMultilineTextSnippet1Clicked(currentData) }
        bottomButton.setOnClickListener {
            interactionListener?.onMultilineButtonClicked(currentData?.bottomButtonData?.clickAction, currentData)
        }
    }

    override fun setData(data: MultilineTextSnippetDataType1?) {
        currentData = data
        data ?: return
        // imageData wins over leftImage. Data with only leftImage shows that image; data with
        // neither hides the image view.
        val imageData = data.imageData ?: data.leftImage
        image.visibility = if (imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, imageData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        bottomButton.setButtonData(data.bottomButtonData)
    }
}
