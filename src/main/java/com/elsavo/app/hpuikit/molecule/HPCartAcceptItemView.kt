/*
 * Shows an accept button that swaps its label for a progress indicator while processing. A tap
 * only reports Processing through onStatusUpdate and changes no views itself. The caller must call
 * setStatus to show progress, re-enable the button or disable it. The view starts in Ready.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonBinding
import resources.Colors
import resources.Drawables

class HPCartAcceptItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed class AcceptStatus {
        object Processing : AcceptStatus()
        object Ready : AcceptStatus()
        object Disabled : AcceptStatus()
    }

    var onStatusUpdate: ((AcceptStatus) -> Unit)? = null

    private val binding: ButtonBinding by lazy {
        ButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.acceptItemCl.setOnClickListener {
            onStatusUpdate?.invoke(AcceptStatus.Processing)
        }
        setStatus(AcceptStatus.Ready)
    }


    /**
     * Every state applies the same text colour and left compound icon; the states differ only in
     * the enabled flag and the visibilities.
     */
    private fun applyButtonStyle() {
        val textColor = Colors.textColor
        val iconResId = Drawables.iconRes

        binding.acceptItemHbtn.apply {
            setTextColor(ContextCompat.getColor(context, textColor))
            setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
        }
    }

    fun setStatus(status: AcceptStatus) {
        when (status) {
            is AcceptStatus.Processing -> {
                // A disabled container gets no clicks from touch, so onStatusUpdate is not fired
                // again while processing.
                binding.acceptItemCl.isEnabled = false
                applyButtonStyle()
                // INVISIBLE keeps the label's space, so the button does not change size while the
                // progress indicator shows.
                binding.acceptItemHbtn.visibility = View.INVISIBLE
                binding.acceptItemProgress.visibility = VISIBLE
            }

            is AcceptStatus.Ready -> {
                binding.acceptItemCl.isEnabled = true
                applyButtonStyle()
                binding.acceptItemHbtn.visibility = VISIBLE
                binding.acceptItemProgress.visibility = GONE
            }

            is AcceptStatus.Disabled -> {
                // Disabled looks like Ready, with the label shown and no progress, but the
                // container is not enabled.
                binding.acceptItemCl.isEnabled = false
                applyButtonStyle()
                binding.acceptItemHbtn.visibility = VISIBLE
                binding.acceptItemProgress.visibility = GONE
            }

        }
    }
}
