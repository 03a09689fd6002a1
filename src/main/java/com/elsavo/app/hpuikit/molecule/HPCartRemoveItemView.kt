/*
 * Shows a remove-item control that swaps between its button and a progress indicator according to
 * a RemoveItemStatus. A click on the container only reports RemoveItemLoading through
 * onStatusUpdate, and the owner must call setStatus to change what is shown. setStatus sets the
 * container's enabled flag and the button and progress visibility, and it uses setButtonEnability
 * to set the button's colour and icon.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonBarBinding2
import uikit.Colors
import uikit.Drawables

class HPCartRemoveItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding by lazy {
        ButtonBarBinding2.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    var onStatusUpdate: ((RemoveItemStatus) -> Unit)? = null

    init {
        binding.removeItemCl.setOnClickListener {
            onStatusUpdate?.invoke(RemoveItemStatus.RemoveItemLoading)
        }
        // Starting idle makes the control clickable, with the button shown, from the moment the
        // view is created.
        setStatus(RemoveItemStatus.RemoveItemIdle)
    }

    /**
     * Picks the colour and icon resource ids from Colors and Drawables and resolves the colour
     * against the button's context. The icon goes on the left and clears any top, right or bottom
     * drawable.
     */
    private fun setButtonEnability(enabled: Boolean) {
        val textColor = if (enabled) {
            Colors.enabledTextColor
        } else {
            Colors.disabledTextColor
        }
        val icon = if (enabled) {
            Drawables.enabledIcon
        } else {
            Drawables.disabledIcon
        }
        binding.removeItemHbtn.setTextColor(
            ContextCompat.getColor(
                binding.removeItemHbtn.context,
                textColor
            )
        )
        binding.removeItemHbtn.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setStatus(status: RemoveItemStatus) {
        when (status) {
            is RemoveItemStatus.RemoveItemLoading -> {
                binding.removeItemCl.isEnabled = false
                setButtonEnability(false)
                // INVISIBLE keeps the button's space in the layout while the progress indicator
                // shows.
                binding.removeItemHbtn.visibility = View.INVISIBLE
                binding.removeItemProgress.visibility = View.VISIBLE
            }

            is RemoveItemStatus.RemoveItemIdle -> {
                binding.removeItemCl.isEnabled = true
                setButtonEnability(true)
                binding.removeItemHbtn.visibility = View.VISIBLE
                binding.removeItemProgress.visibility = View.GONE
            }
            is RemoveItemStatus.RemoveItemError -> {
                // Error shows the same disabled look as Loading, but the button stays visible and
                // the progress indicator is hidden.
                binding.removeItemCl.isEnabled = false
                setButtonEnability(false)
                binding.removeItemHbtn.visibility = View.VISIBLE
                binding.removeItemProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Every status is an object with no data, so the when in setStatus covers all three cases
     * without an else branch.
     */
    sealed class RemoveItemStatus {
        object RemoveItemLoading : RemoveItemStatus()
        object RemoveItemIdle : RemoveItemStatus()
        object RemoveItemError : RemoveItemStatus()
    }
}
