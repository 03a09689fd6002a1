/*
 * Shows a popup that cannot be cancelled. It has a header image, two texts, a positive button and
 * a negative button, and it tells a ConsentListener which button was chosen before it closes.
 * newInstance stores the display data in the fragment arguments and keeps the listener only in a
 * field. onCreateView inflates the binding, then onViewCreated sizes the window and calls refresh,
 * which reads the arguments back and binds the views. bindData needs the binding to exist already,
 * and the fragment lifecycle runs onCreateView before onViewCreated.
 */
package app.popup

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
import app.melneren.ColorRes
import app.melneren.ScreenUtils
import app.elsavo.utilities.scaleFloat
import app.text.inflateBackground
import app.text.onClickListener
import app.ui.binding.IconGridBinding
import com.bumptech.glide.Glide
import kotlinx.android.parcel.Parcelize

class HardInvoiceConsentDialog : DialogFragment() {

    /**
     * Only newInstance sets this, and it is not put in the arguments, so a recreated fragment
     * starts with it null.
     */
    private var listener : ConsentListener? = null

    private lateinit var binding: IconGridBinding
    private fun bindData() {
        // If the arguments hold no data, every field read below is null, so the texts come out
        // empty.
        val data =
            arguments?.getParcelable<HPPrintHardInvoiceConsentData>("HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY")

        Glide.with(requireActivity()).load(data?.headerImageUrl).into(binding.image)

        val cornerRadiusDp = 20f

        // Clips the image so that only its top corners show the 20dp radius, after scaleFloat
        // converts it.
        binding.image.outlineProvider = ConsentOutlineProvider(scaleFloat(cornerRadiusDp))
        binding.image.clipToOutline = true

        binding.primaryIcon.text = data?.headerText
        binding.secondaryIcon.text = data?.subHeaderText

        // Builds a "#RRGGBB" string by dropping the first two hex digits (the alpha) of the ARGB
        // colour int. For example, an opaque 0xFF112233 becomes "ff112233" and then "#112233".
        val positiveColor = "#" + Integer.toHexString(
            ContextCompat.getColor(requireContext(), ColorRes.dividerGray)
        ).substring(2)

        binding.contentLayout.inflateBackground(
            color = positiveColor,
            tlr = scaleFloat(8f),
            trr = scaleFloat(8f),
            bll = scaleFloat(8f),
            brr = scaleFloat(8f)
        )

        binding.tertiaryIcon.applyStyle(
            text = data?.positiveCTAText,
            textColorRes = ColorRes.positiveCta,
            backgroundColorRes = ColorRes.dividerGray
        )

        binding.quaternaryIcon.applyStyle(
            text = data?.negativeCTAText,
            textColorRes = ColorRes.negativeCta
        )

        // Each button calls the listener first and then dismisses, so a null listener still closes
        // the dialog.
        binding.tertiaryIcon.onClickListener {
            listener?.onPositiveClick()
            this@HardInvoiceConsentDialog.dismiss()
        }


        binding.quaternaryIcon.onClickListener {
            listener?.onNegativeClick()
            this@HardInvoiceConsentDialog.dismiss()
        }
    }

    // Custom OutlineProvider to remove bottom corner radius
    class ConsentOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The rectangle reaches radius pixels below the view, so the bottom corners fall
            // outside what is drawn. For example, a 300x200 view with radius 20 gets a 300x220
            // rounded rect, and only the top corners look curved.
            outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
        }
    }

    /**
     * Reads the arguments again and rebinds every view and click handler, so it can only run once
     * the view exists.
     */
    fun refresh(){
        bindData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IconGridBinding.inflate(LayoutInflater.from(context),container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored instance has no listener, so neither choice would reach the caller; it is dismissed.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        if(activity == null){
            return
        }

        // Set the dialog's width
        val width = (ScreenUtils.getScreenWidthFromActivity(requireActivity())
                * 0.90).toInt()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f);
        // Outside touches and back presses do not close the dialog, so the dialog ends through one
        // of the two buttons or the restore path above.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Parcelize
    data class HPPrintHardInvoiceConsentData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val positiveCTAText: String? = null,
        val negativeCTAText: String? = null
    ) : Parcelable

    interface ConsentListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        private val TAG = HardInvoiceConsentDialog::class.java.canonicalName

        public fun getTag() : String? {
            return TAG
        }

        /**
         * The data may be null; the bundle then holds null and bindData sets every text to null.
         */
        fun newInstance(data : HPPrintHardInvoiceConsentData?, listener: ConsentListener?): HardInvoiceConsentDialog {
            val fragment = HardInvoiceConsentDialog()
            val bundle = Bundle()
            bundle.putParcelable("HP_PRINT_HARD_INVOICE_CONSENT_POPUP_DATA_KEY", data)
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }
}
