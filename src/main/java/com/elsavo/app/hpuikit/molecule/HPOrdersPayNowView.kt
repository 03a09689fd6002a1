/*
 * Runs a checkout "pay now" panel: it inflates a checkout layout into itself and drives it from a
 * sealed status value. Callers pass a PayNowStatus to setStatus, which decides which controls are
 * enabled and whether the progress indicator shows, then hands the same fields to renderState to
 * show or hide the wallet and payment-method sections and write their texts. Taps and wallet
 * toggles go out through three nullable lambdas. The allowWalletCallback flag is shared between
 * the checkbox listener and renderState, so check changes made by the code are not reported back
 * to the caller. Construction ends in the disabled status, so the panel starts with its controls
 * disabled.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.ui.binding.CheckoutItemBinding

open class HPOrdersPayNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The three statuses carry the same fields and differ only in how setStatus sets enabled flags
     * and progress visibility. For texts, null means "keep what is shown", because renderState
     * skips null texts; for walletVisible, null means "hide".
     */
    sealed class PayNowStatus {
        class PayNowReadyStatus(
            val walletVisible: Boolean? = null,
            val walletChecked: Boolean? = null,
            val walletLabel: String? = null,
            val availableWalletText: String? = null,
            val walletDeductionText: String? = null,
            val defaultPaymentMethod: PaymentMethodInfo? = null,
            val totalAmount: String? = null,
            val note: String? = null,
            val checkoutText: String? = null
        ) : PayNowStatus()

        class PayNowProcessingStatus(
            val walletVisible: Boolean? = null,
            val walletChecked: Boolean? = null,
            val walletLabel: String? = null,
            val availableWalletText: String? = null,
            val walletDeductionText: String? = null,
            val defaultPaymentMethod: PaymentMethodInfo? = null,
            val totalAmount: String? = null,
            val note: String? = null,
            val checkoutText: String? = null
        ) : PayNowStatus()

        class PayNowDisabledStatus(
            val walletVisible: Boolean? = null,
            val walletChecked: Boolean? = null,
            val walletLabel: String? = null,
            val availableWalletText: String? = null,
            val walletDeductionText: String? = null,
            val defaultPaymentMethod: PaymentMethodInfo? = null,
            val totalAmount: String? = null,
            val note: String? = null,
            val checkoutText: String? = null
        ) : PayNowStatus()
    }

    class PaymentMethodInfo {
        val imageUrl: String
            get() = throw NullPointerException()

        val title: String
            get() = throw NullPointerException()

        val subtitle: String
            get() = throw NullPointerException()

        val isVisible: Boolean
            get() = throw NullPointerException()

        val isAvailable: Boolean
            get() = throw NullPointerException()
    }

    /**
     * The lazy delegate inflates the layout and attaches it to this view on first access; the
     * first access happens in init, through enableLayoutTransitions.
     */
    private val binding by lazy {
        CheckoutItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Holds the last status passed to setStatus; it is a public var, so assigning it directly
     * records a status without rendering anything.
     */
    var currentStatus: PayNowStatus? = null
    /**
     * renderState lowers this flag around its own checkbox updates so that onWalletCheckChange
     * only reports changes that did not come from a status.
     */
    private var allowWalletCallback = true

    /**
     * A callback left null means the matching event is ignored.
     */
    var onWalletCheckChange: ((Boolean) -> Unit)? = null
    var onPayNowClick: (() -> Unit)? = null
    var onDefaultPaymentMethodChange: (() -> Unit)? = null

    init {
        enableLayoutTransitions()

        binding.payNowCtaCl.setOnClickListener {
            onPayNowClick?.invoke()
        }

        // The listener fires for user taps and for programmatic isChecked changes alike; the flag
        // is what tells them apart.
        binding.walletCb.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (allowWalletCallback) {
                onWalletCheckChange?.invoke(isChecked)
            }
        }

        binding.defaultPaymentMethodCl.setOnClickListener {
            onDefaultPaymentMethodChange?.invoke()
        }

        setStatus(PayNowStatus.PayNowDisabledStatus())
    }

    private fun enableLayoutTransitions() {
        // layoutTransition is null unless the wrapper enables layout animation in its XML, and the
        // call then throws; the catch means that case only loses the animated resizing.
        try {
            binding.payNowWrapperCl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        } catch (e: Exception) {
            // Fail silently.
        }
    }

    /**
     * currentStatus is stored before rendering, so it already holds the new status while the views
     * are being updated.
     */
    fun setStatus(status: PayNowStatus) {
        currentStatus = status

        when (status) {
            is PayNowStatus.PayNowReadyStatus -> {
                binding.walletCb.isEnabled = true
                binding.defaultPaymentMethodCl.isEnabled = true
                // The pay button is enabled when no visible payment method is shown, or when the
                // shown one is available. For example, isVisible true and isAvailable false gives
                // false || false, so it is disabled; a null method gives null != true, so it is
                // enabled.
                binding.payNowCtaCl.isEnabled =
                    status.defaultPaymentMethod?.isVisible != true ||
                    status.defaultPaymentMethod?.isAvailable == true
                binding.payNowProgress.visibility = View.GONE

                renderState(
                    walletVisible = status.walletVisible,
                    walletChecked = status.walletChecked,
                    walletLabel = status.walletLabel,
                    availableWalletText = status.availableWalletText,
                    walletDeductionText = status.walletDeductionText,
                    defaultPaymentMethod = status.defaultPaymentMethod,
                    totalAmount = status.totalAmount,
                    note = status.note,
                    checkoutText = status.checkoutText
                )
            }

            is PayNowStatus.PayNowProcessingStatus -> {
                // While processing, every input is disabled and progress is shown, so nothing can
                // be tapped twice during payment.
                binding.walletCb.isEnabled = false
                binding.defaultPaymentMethodCl.isEnabled = false
                binding.payNowCtaCl.isEnabled = false
                binding.payNowProgress.visibility = View.VISIBLE

                renderState(
                    walletVisible = status.walletVisible,
                    walletChecked = status.walletChecked,
                    walletLabel = status.walletLabel,
                    availableWalletText = status.availableWalletText,
                    walletDeductionText = status.walletDeductionText,
                    defaultPaymentMethod = status.defaultPaymentMethod,
                    totalAmount = status.totalAmount,
                    note = status.note,
                    checkoutText = status.checkoutText
                )
            }

            is PayNowStatus.PayNowDisabledStatus -> {
                // Same lockout as processing, but with no progress indicator.
                binding.walletCb.isEnabled = false
                binding.defaultPaymentMethodCl.isEnabled = false
                binding.payNowCtaCl.isEnabled = false
                binding.payNowProgress.visibility = View.GONE

                renderState(
                    walletVisible = status.walletVisible,
                    walletChecked = status.walletChecked,
                    walletLabel = status.walletLabel,
                    availableWalletText = status.availableWalletText,
                    walletDeductionText = status.walletDeductionText,
                    defaultPaymentMethod = status.defaultPaymentMethod,
                    totalAmount = status.totalAmount,
                    note = status.note,
                    checkoutText = status.checkoutText
                )
            }
        }
    }

    /**
     * Shared by all three statuses, so the content shown is the same whichever status is active;
     * only the enabled flags and progress set by the caller differ.
     */
    private fun renderState(
        walletVisible: Boolean?,
        walletChecked: Boolean?,
        walletLabel: String?,
        availableWalletText: String?,
        walletDeductionText: String?,
        defaultPaymentMethod: PaymentMethodInfo?,
        totalAmount: String?,
        note: String?,
        checkoutText: String?
    ) {
        // If walletVisible is null or false, the wallet section is hidden and the other wallet
        // fields are ignored.
        if (walletVisible == true) {
            binding.walletCl.visibility = View.VISIBLE

            // The checkbox is written only when its state differs, with the flag down. For
            // example, if it is unchecked and shouldCheck is true, the flag goes false, the
            // listener sees the change but skips the callback, then the flag is restored. A null
            // walletChecked keeps the current check state.
            walletChecked?.let { shouldCheck ->
                if (binding.walletCb.isChecked != shouldCheck) {
                    allowWalletCallback = false
                    binding.walletCb.isChecked = shouldCheck
                    allowWalletCallback = true
                }
            }



            // Null texts leave the previous text in place, so a label persists across statuses
            // until a status supplies a new one.
            walletLabel?.let { binding.walletLabelHtv.text = it }
            availableWalletText?.let { binding.availableWalletHtv.text = it }
            walletDeductionText?.let { binding.walletDeductionHtv.text = it }
        } else {
            binding.walletCl.visibility = View.GONE
        }

        // The payment-method section shows only when isVisible is exactly true; Glide loads the
        // image into the thumbnail asynchronously.
        if (defaultPaymentMethod?.isVisible == true) {
            binding.defaultPaymentMethodCl.visibility = View.VISIBLE
            Glide.with(context).load(defaultPaymentMethod.imageUrl)
                .into(binding.thumbnail)
            binding.defaultPaymentMethodSubTitleHtv.text = defaultPaymentMethod.subtitle
            binding.defaultPaymentMethodTitleHtv.text = defaultPaymentMethod.title
        } else {
            binding.defaultPaymentMethodCl.visibility = View.GONE
        }

        // As with the wallet texts, a null total or checkout text keeps whatever was shown before.
        totalAmount?.let {
            binding.totalAmountHtv.text = it
        }

        checkoutText?.let {
            binding.checkoutHtv.text = it
        }
    }
}
