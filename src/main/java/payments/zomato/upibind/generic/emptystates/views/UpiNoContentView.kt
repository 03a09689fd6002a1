/*
 * A full-screen placeholder that shows either a loading spinner or an error state with an image, a
 * message and a retry button. The init block inflates the layout into this view and paints the
 * background. It also makes the view clickable, so it consumes touches instead of passing them to
 * views beneath. Finally it picks the starting state from a styled attribute. Callers then switch
 * with showLoader and setErrorState and attach a retry handler through setRetryClickListener.
 */
package payments.zomato.upibind.generic.emptystates.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Drawables
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StringRes
import payments.zomato.upibind.Styleables
import payments.zomato.upibind.utils.ViewUtils

class UpiNoContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val pageLoader by ViewUtils.findView<ProgressBar>(
        this,
        Ids.pageLoader
    )
    private val errorImage by ViewUtils.findView<ZRoundedImageView>(
        this,
        Ids.errorImage
    )
    private val errorText by ViewUtils.findView<ZTextView>(
        this,
        Ids.errorText
    )
    private val retryButton by ViewUtils.findView<ZButton>(
        this,
        Ids.retryButton
    )
    private val errorGroup by ViewUtils.findView<Group>(this, Ids.errorGroup)

    init {
        inflate(context, Layouts.upiNoContentView, this)
        isClickable = true
        setBackgroundColor(resources.getColor(Colors.noContentBackground))

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            Styleables.UpiNoContentView
        )
        // Initial state from the layout attribute: 1 shows the loader, 2 the error state
        when (typedArray.getInt(Styleables.UpiNoContentView_state, 1)) {
            // With the attribute absent the default 1 starts the loader. Any value other than 1 or
            // 2 matches no branch and leaves every child as the layout inflated it.
            1 -> showLoader()
            2 -> setErrorState(context)
        }
        // Recycling must come after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * The image, message and button label come from fixed resources, so every call shows the same
     * content regardless of what failed.
     */
    fun setErrorState(context: Context) {
        pageLoader.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        errorImage.setImageDrawable(
            context.resources.getDrawable(
                Drawables.errorImage,
                context.theme
            )
        )
        errorText.setText(StringRes.errorMessage)
        retryButton.setText(StringRes.retry)
    }

    fun hideRetryButton() {
        retryButton.visibility = View.GONE
    }

    fun setRetryClickListener(clickListener: OnClickListener) {
        retryButton.setOnClickListener(clickListener)
    }

    /**
     * The error image and texts are only hidden, not cleared, so a later setErrorState simply
     * shows them again.
     */
    fun showLoader() {
        errorGroup.visibility = View.GONE
        pageLoader.visibility = View.VISIBLE
    }

    companion object

}
