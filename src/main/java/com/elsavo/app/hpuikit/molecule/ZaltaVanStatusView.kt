/*
 * Shows a payment status as a coloured pill: a label with a text colour, a background fill and a
 * stroke. Each PaymentStatus subclass bundles these four values; the preset subclasses default to
 * a fixed label and ColorRes values, while PaymentGenericStatus must be given all four. setStatus
 * passes the colours through ContextCompat.getColor, so there they are read as colour resource
 * ids; setStatusWithColor applies them as raw colour ints. The text size comes from a styled
 * attribute and is applied once, in init, before the view is set to the paid status.
 * fromStatusText maps an exact label string back to a preset.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.TextBinding
import app.melneren.ColorRes
import app.melneren.StatusStyleables

class ZaltaVanStatusView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The private constructor means only the subclasses nested here can extend PaymentStatus.
     * Whether the Int fields hold resource ids or colour ints depends on which setter receives
     * them.
     */
    sealed class PaymentStatus private constructor(

        val text: String,
        val textColor: Int,
        val backgroundColor: Int,
        val strokeColor: Int) {

        /**
         * PaymentGenericStatus has no defaults, so it carries values the presets do not cover,
         * such as raw colours meant for setStatusWithColor.
         */
        class PaymentGenericStatus(text: String, textColor: Int, backgroundColor: Int, strokeColor: Int) : PaymentStatus(text, textColor, backgroundColor, strokeColor)
        class PaymentProcessingStatus(text: String = "Processing", textColor: Int = ColorRes.PROCESSING_TEXT, backgroundColor: Int = ColorRes.PROCESSING_BACKGROUND, strokeColor: Int = ColorRes.PROCESSING_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentInitiatedStatus(text: String = "Initiated", textColor: Int = ColorRes.INITIATED_TEXT, backgroundColor: Int = ColorRes.INITIATED_BACKGROUND, strokeColor: Int = ColorRes.INITIATED_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentPendingStatus(text: String = "Pending", textColor: Int = ColorRes.PENDING_TEXT, backgroundColor: Int = ColorRes.PENDING_BACKGROUND, strokeColor: Int = ColorRes.PENDING_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentFailedStatus(text: String = "Failed", textColor: Int = ColorRes.FAILED_TEXT, backgroundColor: Int = ColorRes.FAILED_BACKGROUND, strokeColor: Int = ColorRes.FAILED_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentPartiallyPaidStatus(text: String = "Partially paid", textColor: Int = ColorRes.PARTIALLY_PAID_TEXT, backgroundColor: Int = ColorRes.PARTIALLY_PAID_BACKGROUND, strokeColor: Int = ColorRes.PARTIALLY_PAID_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentUnpaidStatus(text: String = "Unpaid", textColor: Int = ColorRes.UNPAID_TEXT, backgroundColor: Int = ColorRes.UNPAID_BACKGROUND, strokeColor: Int = ColorRes.UNPAID_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)

        class PaymentPaidStatus(text: String = "Paid", textColor: Int = ColorRes.PAID_TEXT, backgroundColor: Int = ColorRes.PAID_BACKGROUND, strokeColor: Int = ColorRes.PAID_STROKE) : PaymentStatus(text, textColor, backgroundColor, strokeColor)


    }

    private val binding by lazy {
        TextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * applyTextSize runs first, and its binding access inflates the layout before setStatus styles
     * it.
     */
    init {
        applyTextSize()
        setStatus(PaymentStatus.PaymentPaidStatus())
    }

    /**
     * Reads the attribute in pixels and divides by scaledDensity to get sp, the unit the textSize
     * setter expects. For example, 36px at scaledDensity 3 gives 12sp; a missing attribute reads
     * as 0 and falls back to 12.
     */
    private fun applyTextSize() {
        val typedArray = context.obtainStyledAttributes(attrs, StatusStyleables.styleable)
        val textSizeValue = typedArray.getDimensionPixelSize(StatusStyleables.textSize, 0).toFloat()
        val textSize = textSizeValue / resources.displayMetrics.scaledDensity
        // The TypedArray is recycled as soon as the value is read and is not used after that.
        typedArray.recycle()
        val finalTextSize = if (textSize == 0f) 12f else textSize

        binding.paymentStatusHtv.textSize =finalTextSize
    }

    fun setStatus(paymentStatus: PaymentStatus) {
        binding.paymentStatusHtv.text = paymentStatus.text
        binding.paymentStatusHtv.setTextColor(ContextCompat.getColor(binding.paymentStatusHtv.context, paymentStatus.textColor))
        // The fill and a 2-pixel stroke are applied only when the background is a
        // GradientDrawable; with any other background, only the text and its colour change.
        if (binding.paymentStatusHtv.background is GradientDrawable) {
            (binding.paymentStatusHtv.background as GradientDrawable).setColor(ContextCompat.getColor(binding.paymentStatusHtv.context, paymentStatus.backgroundColor))
            (binding.paymentStatusHtv.background as GradientDrawable).setStroke(2, ContextCompat.getColor(binding.paymentStatusHtv.context, paymentStatus.strokeColor))
        }
    }

    /**
     * Same steps as setStatus, but the colour fields are applied as colour ints, with no resource
     * lookup.
     */
    fun setStatusWithColor(paymentStatus: PaymentStatus) {
        binding.paymentStatusHtv.text = paymentStatus.text
        binding.paymentStatusHtv.setTextColor(paymentStatus.textColor)
        if (binding.paymentStatusHtv.background is GradientDrawable) {
            (binding.paymentStatusHtv.background as GradientDrawable).setColor(paymentStatus.backgroundColor)
            (binding.paymentStatusHtv.background as GradientDrawable).setStroke(2, paymentStatus.strokeColor)
        }
    }


    companion object {

        /**
         * The match is exact and case-sensitive, so "paid" or an unknown label returns null, as
         * null input does. The strings equal the presets' default labels, so a preset's default
         * text maps back to a new instance of that preset.
         */
        fun fromStatusText(paymentStatus: String?): PaymentStatus? {
            if (paymentStatus == null)
                return null

            return when (paymentStatus) {
                "Unpaid" -> PaymentStatus.PaymentUnpaidStatus()
                "Paid" -> PaymentStatus.PaymentPaidStatus()
                "Partially paid" -> PaymentStatus.PaymentPartiallyPaidStatus()
                "Pending" -> PaymentStatus.PaymentPendingStatus()
                "Failed" -> PaymentStatus.PaymentFailedStatus()
                "Initiated" -> PaymentStatus.PaymentInitiatedStatus()
                "Processing" -> PaymentStatus.PaymentProcessingStatus()
                else -> {
                    null
                }
            }
        }
    }
}
