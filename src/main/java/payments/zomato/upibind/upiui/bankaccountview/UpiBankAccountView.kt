/*
 * Builds a bank account row in code: a vertical LinearLayout whose first child is a horizontal
 * pair of a 24dp image and a title, followed by three stacked texts. setData stores the data and
 * fills every child from it. The click listener set in init reads the stored field at tap time, so
 * a tap passes whatever setData last received, or null before any call.
 */
package payments.zomato.upibind.upiui.bankaccountview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * One bank account row of the account list: the bank's image and name on top, the account's title
 * and subtitle below, and a footer line. A tap hands the row's data to the listener.
 */
class UpiBankAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onAccountClicked(data: UpiBankAccountViewData?)
    }

    private var data: UpiBankAccountViewData? = null
    private val topLeftImage = ZRoundedImageView(context)
    private val topLeftTitle = ZTextView(context)
    private val bottomTitle = ZTextView(context)
    private val bottomSubtitle = ZTextView(context)
    private val footerTitle = ZTextView(context)

    init {
        orientation = VERTICAL
        // Converts 24dp to pixels, truncated by toInt; at density 3.0 this is 72.
        val imageSize = (resources.displayMetrics.density * 24).toInt()
        addView(LinearLayout(context).apply {
            addView(topLeftImage, LayoutParams(imageSize, imageSize))
            addView(topLeftTitle)
        })
        addView(bottomTitle)
        addView(bottomSubtitle)
        addView(footerTitle)
        setOnClickListener { listener?.onAccountClicked(data) }
    }

    fun setData(data: UpiBankAccountViewData?) {
        // Kept so that the click listener, which reads this field, hands on the data this row
        // shows.
        this.data = data
        topLeftImage.setImageData(data?.topLeftImage)
        // Unlike UpiEmptyStateView's setData, there is no early return on null, so null fields are
        // passed on to every child.
        topLeftTitle.setTextData(TextDataFactory.create(24, data?.topLeftTitle))
        bottomTitle.setTextData(TextDataFactory.create(23, data?.bottomTitle))
        bottomSubtitle.setTextData(TextDataFactory.create(13, data?.bottomSubtitle))
        footerTitle.setTextData(TextDataFactory.create(12, data?.footerTitle))
    }
}
