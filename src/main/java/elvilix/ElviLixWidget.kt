/*
 * Hosts a single inflated root layout at full width and wrapped height. bindConfig receives
 * ElviLixWidgetConfig but reads nothing from it.
 */
package elvilix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RootLayoutBinding
import app.widgets.ConfigWidget

internal class ElviLixWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    ConfigWidget<ElviLixWidgetConfig> {
    private val binding by lazy {
        // Inflated with attachToParent false, so the root is attached only by the addView call in
        // init.
        RootLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: ElviLixWidgetConfig) {
    }

}
