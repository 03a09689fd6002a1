/*
 * Shows a fixed-width consent dialog built from optional texts and an image URL, and reports which
 * of its two buttons was tapped. newInstance puts the data into the arguments Bundle and keeps the
 * listener in a plain field. onCreateView inflates the binding, then onViewCreated sizes and
 * styles the window and calls refresh, which reads the data back and fills the views. Either
 * button notifies the listener and then dismisses the dialog.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.R
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.databinding.PopupHardInvoiceConsentBinding
import com.elsavo.app.hpuikit.utilities.setOnSingleClickListener
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.utilities.dpToPx
import kotlinx.parcelize.Parcelize

class HPPrintHardInvoiceConsentPopup : DialogFragment() {
    private lateinit var binding: PopupHardInvoiceConsentBinding
    /**
     * Set only through newInstance; when null, the buttons just dismiss.
     */
    private var listener: ConsentListener? = null

    companion object Factory {
        val tag: String? = HPPrintHardInvoiceConsentPopup::class.java.canonicalName

        fun newInstance(
            data: HPPrintHardInvoiceConsentData?,
            listener: ConsentListener?,
        ): HPPrintHardInvoiceConsentPopup {
            return HPPrintHardInvoiceConsentPopup().apply {
                this.arguments = Bundle().apply {
                    // A null data is allowed, and this key must match the one bindData reads.
                    this.putParcelable("HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY", data)
                }
                this.listener = listener
            }
        }
    }

    private fun bindData() {
        // The safe cast gives null when the key is missing or holds another type, so every field
        // below then becomes null through data?.
        val data = this.arguments?.getParcelable<Parcelable>(
            "HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY"
        ) as? HPPrintHardInvoiceConsentData
        this.binding.apply {
            // Header Image
            Glide.with(requireActivity()).load(data?.headerImageUrl).into(headerImage)
            // Round only the top corners: the outline reaches below the view by the radius
            headerImage.apply {
                val smallRadius = dpToPx(20f)
                outlineProvider = RoundedCornerOutlineProvider(smallRadius)
                clipToOutline = true
            }

            tvTitle.text = data?.headerText
            tvDescription.text = data?.subHeaderText
            val structureBg = R.color.structure_bg
            // Turns the ARGB int into #RRGGBB by dropping the two alpha digits, e.g. 0xFFF5F5F5
            // gives "fff5f5f5" and then "#f5f5f5".
            val colorHex = "#" + Integer.toHexString(
                ContextCompat.getColor(
                    requireContext(),
                    structureBg
                )
            ).substring(2)

            positiveCtaLl.apply {
                setRoundedBackground(
                    bgColor = colorHex,
                    topLeftRadius = dpToPx(8f),
                    topRightRadius = dpToPx(8f),
                    bottomRightRadius = dpToPx(8f),
                    bottomLeftRadius = dpToPx(8f),
                )
            }
            // The positive label uses structure_bg as its text colour, the same colour as the box
            // painted behind it.
            positiveCtaHitv.setData(
                text = data?.positiveCTAText,
                bgColor = R.color.primary_bg,
                textColor = structureBg,
            )
            negativeCtaHitv.setData(
                text = data?.negativeCTAText,
                bgColor = R.color.state_disabled_bg,
            )

            positiveCtaHitv.setOnSingleClickListener(this@HPPrintHardInvoiceConsentPopup::onPositiveClicked)
            negativeCtaHitv.setOnSingleClickListener(this@HPPrintHardInvoiceConsentPopup::onNegativeClicked)
        }
    }

    /**
     * The listener runs before dismiss, so it is called while the fragment is still attached.
     */
    private fun onPositiveClicked(view: View) {
        this.listener?.onPositive()
        this.dismiss()
    }

    private fun onNegativeClicked(view: View) {
        this.listener?.onNegative()
        this.dismiss()
    }

    /**
     * Reads the data again from arguments; binding is lateinit, so calling this before
     * onCreateView throws.
     */
    fun refresh() {
        this.bindData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this.binding = PopupHardInvoiceConsentBinding.inflate(
            LayoutInflater.from(this.context),
            container,
            false
        )
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, requireActivity below would throw, so the styling and binding steps
        // are skipped.
        if (this.activity == null) {
            return
        }
        // 90% of the screen width, e.g. 1080 px gives 972 px.
        val width = (ScreenUtils.getScreenWidth(this.requireActivity()) * 0.9).toInt()
        // A transparent window lets the rounded backgrounds of the layout show.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.window?.setDimAmount(0.65f)
        // With both flags off, neither an outside tap nor Back closes the dialog, so only the two
        // buttons dismiss it.
        this.dialog?.setCanceledOnTouchOutside(false)
        this.dialog?.setCancelable(false)
        this.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Binding runs last, after the window has its size.
        this.refresh()
    }

    // Custom ViewOutlineProvider for rounded corners
    class RoundedCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                (view.height + radius).toInt(),
                radius,
            )
        }
    }

    interface ConsentListener {
        fun onPositive()
        fun onNegative()
    }

    /**
     * Parcelize makes the class Parcelable so it fits in the arguments Bundle; every field
     * defaults to null.
     */
    @Parcelize
    data class HPPrintHardInvoiceConsentData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val positiveCTAText: String? = null,
        val negativeCTAText: String? = null,
    ) : Parcelable
}
