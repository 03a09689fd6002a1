/*
 * Shows a horizontal row with an optional square image followed by a static text. Both views are
 * built in code and added once in init, image first. Callers drive everything through bind, which
 * decides the image visibility and the text start padding, then sets the row's own visibility.
 * bind calls setImageSize before loading, so an explicit width and height in the data replace the
 * default square.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImageWithAspectRatio
import com.zomato.ui.snippet.commons.R

class ZImageWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val text: StaticTextView = StaticTextView(context)
    private val image: ZRoundedImageView = ZRoundedImageView(context)

    /**
     * Start padding is put on the text only while the image is shown, so the text sits flush left
     * when there is no image.
     */
    private val imagePaddingStart = resources.getDimensionPixelOffset(R.dimen.image_text_spacing)
    private val textDrawablePadding =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val imageSize =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // Runs before addView so that addView keeps these params instead of generating defaults;
        // setImageSize later casts them back to LinearLayout params.
        applyImageLayoutParams()

        addView(image)
        addView(text)
    }

    private fun applyImageLayoutParams() {
        image.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            val size = imageSize
            width = size
            height = size
        }
    }

    fun bind(
        textData: TextData2,
        imageData: ImageData?,
        drawablePadding: Int? = null,
        maxLines: Int = Int.MIN_VALUE,
    ) {
        if (!imageData?.url.isNullOrEmpty()) {
            image.visibility = View.VISIBLE
            text.setPadding(imagePaddingStart, 0, 0, 0)
            image.cornerRadius = 0f
            setImageSize(imageData)
            image.loadImageWithAspectRatio(imageData, 1f)
        } else {
            image.visibility = View.GONE
            text.setPadding(0, 0, 0, 0)
        }

        // A null drawablePadding falls back to sushi_spacing_mini, so each bind resets any padding
        // left by an earlier bind.
        text.compoundDrawablePadding = drawablePadding ?: textDrawablePadding
        text.setStaticTextData(textData, maxLines)
        // Reads the text visibility that setStaticTextData leaves; when the text is hidden and no
        // image URL was given, the whole row becomes GONE.
        visibility = if (image.isVisible || text.isVisible) VISIBLE else GONE
    }

    fun setImageSize(imageData: ImageData?) {
        // Nothing changes unless both width and height are present. The values are dp converted
        // with dpToPx, e.g. 24 by 16 dp at density 2 gives 48 by 32 px.
        if (imageData?.height != null && imageData.width != null) {
            val layoutParams = image.layoutParams as? LayoutParams
            if (layoutParams != null) {
                val height = imageData.height?.let { dpToPx(it) } ?: imageSize
                val width = imageData.width?.let { dpToPx(it) } ?: imageSize
                if (height != layoutParams.height || width != layoutParams.width) {
                    layoutParams.height = height
                    layoutParams.width = width
                }
            }
        }
    }
}
