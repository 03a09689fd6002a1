/*
 * Shows an add-item control whose add button, added label and progress bar are switched by
 * setStatus so that exactly one is visible. A tap on the add button acts only in Idle: it moves
 * the view to Loading and reports Loading through itemUpdated. The view then stays in Loading
 * until the caller sets Added or Idle.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.OrderSummaryBinding
import kotlinx.android.parcel.Parcelize

class HPAddItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The objects are Parcelable so a status can be stored in a Bundle, and as singletons they
     * compare by identity.
     */
    sealed class ItemStatus : Parcelable {
        @Parcelize
        object Idle : ItemStatus()

        @Parcelize
        object Loading : ItemStatus()

        @Parcelize
        object Added : ItemStatus()
    }


    var itemUpdated: ((ItemStatus) -> Unit)? = null
    private val binding: OrderSummaryBinding by lazy {
        OrderSummaryBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    private var status: ItemStatus? = null

    init {
        binding.itemAddHitv.setOnClickListener {
            if (status == ItemStatus.Idle) {
                // Loading is set before the callback runs, so a callback that sets Added or Idle
                // straight away is not overwritten.
                setStatus(ItemStatus.Loading)
                itemUpdated?.invoke(ItemStatus.Loading)
            }
        }
        setStatus(ItemStatus.Idle)
    }

    fun setStatus(status: ItemStatus) {
        this.status = status
        when (status) {
            is ItemStatus.Loading -> {
                // INVISIBLE rather than GONE keeps each hidden child's space, so the layout does
                // not shift between states.
                binding.itemAddHitv.visibility = View.INVISIBLE
                binding.itemAddedHitv.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }

            is ItemStatus.Idle -> {
                binding.itemAddHitv.visibility = View.VISIBLE
                binding.itemAddedHitv.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.INVISIBLE
            }

            is ItemStatus.Added -> {
                binding.itemAddHitv.visibility = View.INVISIBLE
                binding.itemAddedHitv.visibility = View.VISIBLE
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

    }

}
