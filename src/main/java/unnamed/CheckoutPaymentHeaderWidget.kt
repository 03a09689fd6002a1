/*
 * A full-width ConstraintLayout that inflates an ImageTextItemBinding layout and attaches its root
 * in init; getScrollStateKey defers to the interface's default.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ImageTextItemBinding
import app.widgets.ConfigWidget

class CheckoutPaymentHeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<CheckoutPaymentHeaderConfig> {
    /**
     * Inflated with attachToRoot false so that init can add the root itself through addView. The
     * first access in init is what triggers the inflation.
     */
    private val binding by lazy {
        ImageTextItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        // Full width, with the content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: CheckoutPaymentHeaderConfig) {
    }

    override fun getScrollStateKey(): String? {
        return super.getScrollStateKey()
    }

}
