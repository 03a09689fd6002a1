/*
 * Shows one header line as a full-width, wrap-height layout that holds an inflated icon-text view,
 * whose text and colors bindConfig sets from a RenneNorHeaderConfig.
 */
package app.rennenor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTextBinding5
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.atom.HPIconTextView

@SuppressLint("ViewConstructor")
class RenneNorHeaderWidget @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ConfigWidget<RenneNorHeaderConfig> {

    /**
     * Inflated without attaching. The first access, in init, triggers the inflation, and addView
     * then attaches the root once.
     */
    private val binding by lazy {
        IconTextBinding5.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    //implementation of ConfigWidget Interface
    override fun bindConfig(config: RenneNorHeaderConfig) {
        // Each bind passes header and both colors straight to applyStyle, so a rebound widget
        // takes every value from the new config.
        binding.iconView.applyStyle(
            text = config.header,
            textColorRes = config.headerColor,
            backgroundColorRes = config.bgColor
        )
    }
}
