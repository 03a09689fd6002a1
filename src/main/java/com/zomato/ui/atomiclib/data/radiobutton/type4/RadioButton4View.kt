package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 4 radio row: its left image, a radio button with its title, and its subtitle; the radio
 * is on when the data is selected by default. A tap on the row checks it and goes to the callback.
 */
class RadioButton4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val callback: Callback? = null
) : LinearLayout(context, attrs), DataConsumer<RadioButton4Data> {

    interface Callback {
        fun onRadioButton4Clicked(data: RadioButton4Data)
    }

    private val image = ImageView(context)
    private val radio = ZRadioButton(context)
    private val subtitle = ZTextView(context)
    private var currentData: RadioButton4Data? = null

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(radio)
            addView(subtitle)
        }
        addView(image)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        radio.isClickable = false
        setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            radio.isChecked = true
            callback?.onRadioButton4Clicked(data)
        }
    }

    override fun setData(data: RadioButton4Data?) {
        currentData = data
        data ?: return
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        ViewUtils2.setTextData(radio, data.titleData, goneIfEmpty = false)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        radio.isChecked = data.isDefaultSelected == true
    }
}
