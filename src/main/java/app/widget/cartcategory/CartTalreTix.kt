/*
 * Shows a single text row: a lazily inflated TextRowBinding layout is added as the only child at
 * construction, with full width and wrapped height, and each bindConfig call copies the config's
 * text into that row.
 */
package app.widget.cartcategory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextRowBinding
import app.widgets.ConfigWidget

class CartTalreTix(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<CartTalreTixConfig> {

    private val binding by lazy {
        // Inflated with attachToRoot false so that init can add the root itself through addView.
        TextRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: CartTalreTixConfig) {
        binding.textHtv.text = config.text
    }
}
