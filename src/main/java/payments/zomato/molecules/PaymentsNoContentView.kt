/*
 * Shows either a loading spinner or an error block with image, message and retry button, taking
 * its first state from a styled attribute. The constructor inflates the layout into itself and
 * then calls showPageLoader or setErrorState. Callers switch states later with the same two
 * methods, which set the loader and errorGroup visibilities opposite to each other.
 */
package payments.zomato.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import resources.DrawableResources
import resources.IdResources
import resources.LayoutResources
import resources.StringResources
import resources.StyleableAttributes
import paymentbinding.bindView
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pageLoader: ProgressBar by bindView(IdResources.pageLoader)
    private val errorImage: ImageView by bindView(IdResources.errorImage)
    private val errorText: PaymentsTextView by bindView(IdResources.errorText)
    private val retryButton: PaymentsButton by bindView(IdResources.retryButton)
    private val errorGroup: Group by bindView(IdResources.errorGroup)

    init {
        // Inflation has to come first, because both state methods touch child views from this
        // layout.
        inflate(context, LayoutResources.paymentsNoContentView, this)
        // Being clickable makes this view consume touches, so taps do not fall through to views
        // behind it.
        isClickable = true

        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.PaymentsNoContentView
        )

        // A missing attribute defaults to PAGE_LOADER. A value other than 1 or 2 matches neither
        // branch and leaves the inflated layout's own visibilities.
        when(typedArray.getInt(StyleableAttributes.state, ContentState.PAGE_LOADER)) {
            ContentState.PAGE_LOADER -> showPageLoader()
            ContentState.ERROR -> setErrorState(context)
        }

        typedArray.recycle()
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    fun showPageLoader() {
        errorGroup.visibility = GONE
        pageLoader.visibility = VISIBLE
    }

    fun setErrorState(context: Context) {
        pageLoader.visibility = GONE
        errorGroup.visibility = VISIBLE
        errorImage.setImageDrawable(context.resources.getDrawable(DrawableResources.errorIcon, context.theme))
        errorText.setText(StringResources.errorMessage)
        retryButton.setText(StringResources.retryLabel)
    }

    // Values of the view's state attribute
    companion object ContentState {
        const val PAGE_LOADER = 1
        const val ERROR = 2
    }
}
