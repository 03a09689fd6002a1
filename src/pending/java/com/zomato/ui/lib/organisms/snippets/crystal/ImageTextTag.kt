/*
 * Renders a tag as a rounded, optionally bordered frame that holds an image and a text. The
 * constructor inflates the layout into this view and looks up both children once. setData then
 * derives the background, corner, border, text and image from TagData, and falls back to library
 * resources for any value the data leaves out.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ImageTextTag : FrameLayout {

    private val imageView: ZRoundedImageView
    private val textView: ZTextView

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(ctx, attrs, defStyleAttr) {
        inflate(context, LayoutIds.image_text_tag, this)
        imageView = findViewById(ViewIds.tag_image)
        textView = findViewById(ViewIds.tag_text)
    }

    fun setData(data:TagData?) {
       // A null tag returns without touching the view, so the earlier styling stays.
       data?.let { item ->
           val borderWidth = ViewUtils.getDimenPixelSize(context, DimenRes.tag_border_width)
           val bgColor = ViewUtils.getColorFromData(context, item.bgColor) ?: ContextCompat.getColor(context, ColorResources.tag_background)
           // A given radius, say 4, is passed through dpToPx; a null one takes the
           // tag_corner_radius dimension.
           val cornerRadius = item.cornerRadius?.let {
               ViewUtils.dpToPx(it).toFloat()
           } ?: ViewUtils.getDimenPixelSize(context, DimenRes.tag_corner_radius).toFloat()
           // Without a border colour, the color int 0 is used, which is fully transparent.
           val borderColor = ViewUtils.getColorFromData(context, item.borderColor) ?:0
           ViewUtils.setRoundedBackground(this, bgColor, cornerRadius, borderColor, borderWidth)
           ViewUtils.setTextData(textView, TextData2.create(31, item.text, textColorResId = ColorResources.tag_text_color))
          ViewUtils.loadImage(imageView, item.text?.prefixImage ?: item.image)
          ViewUtils.setImageSize(imageView, (item.text?.prefixImage ?: item.image), 1f, DimenRes.tag_image_size)


       }
    }
}
