/*
 * Lays out an empty state in code: a vertical LinearLayout centred horizontally, holding an image
 * followed by three full-width centred texts. As a DataConsumer it is filled by setData, which
 * applies the layout config, sizes the image from dp values and then sets the image and texts. It
 * keeps no reference to the data it was given.
 */
package payments.zomato.upibind.upiui.emptystateview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A UPI list's empty state: the top image (at the data's width and height in dp, else its own
 * size), the title and the two subtitles, centred one under another, padded by the data's layout
 * config.
 */
class UpiEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<UpiEmptyStateData> {

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The image starts at wrap-content. setData replaces both sizes on each call, so a later
        // data without sizes goes back to wrap-content instead of keeping the old ones.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        listOf(titleView, subtitleView, subtitle2View).forEach {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    override fun setData(data: UpiEmptyStateData?) {
        // A null data leaves the view showing whatever the last non-null data set.
        data ?: return
        applyLayoutConfig(data.layoutConfigData)
        // Reassigning layoutParams, not only editing its fields, makes the view lay out again at
        // the new size; for example, imageWidth 48 becomes dpToPx(48) pixels.
        imageView.layoutParams = imageView.layoutParams.apply {
            width = data.imageWidth?.let { ViewUtils2.dpToPx(it) } ?: LayoutParams.WRAP_CONTENT
            height = data.imageHeight?.let { ViewUtils2.dpToPx(it) } ?: LayoutParams.WRAP_CONTENT
        }
        imageView.setImageData(data.imageData)
        titleView.setTextData(TextDataFactory.create(37, data.titleData))
        subtitleView.setTextData(TextDataFactory.create(14, data.subtitleData))
        subtitle2View.setTextData(TextDataFactory.create(14, data.subtitle2Data))
    }
}
