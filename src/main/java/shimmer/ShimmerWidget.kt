/*
 * Shows a fixed loading placeholder as a full-width ConstraintLayout whose height wraps its
 * content. The constructor inflates the layout without attaching it and then adds its root.
 * bindConfig does nothing, so every config shows the same view.
 */
package shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ShimmerPlaceholderBinding
import app.widgets.ConfigWidget

class ShimmerWidget : ConstraintLayout, ConfigWidget<ShimmerWidgetConfig> {

    private val binding: ShimmerPlaceholderBinding by lazy {
        ShimmerPlaceholderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: ShimmerWidgetConfig) {
        // The placeholder layout is static; there is nothing to bind.
    }
}
