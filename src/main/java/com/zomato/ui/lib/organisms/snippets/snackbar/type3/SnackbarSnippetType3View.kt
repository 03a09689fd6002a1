package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 3 snackbar: its image with its overlay image over it. */
class SnackbarSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<SnackbarSnippetDataType3> {

    /** What the screen showing these snippets hands to them; it declares no calls yet. */
    interface Interaction

    private val image = ImageView(context)
    private val overlayImage = ImageView(context)

    init {
        addView(image)
        addView(overlayImage)
    }

    override fun setData(data: SnackbarSnippetDataType3?) {
        data ?: return
        ViewUtils2.setImageData(image, data.image)
        ViewUtils2.setImageData(overlayImage, data.overlayImage)
        overlayImage.visibility = if (data.overlayImage == null) GONE else VISIBLE
    }
}
