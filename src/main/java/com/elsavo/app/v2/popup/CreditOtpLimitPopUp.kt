package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ColorIds
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.databinding.CreditOtpLimitBinding
import com.elsavo.app.hpuikit.utilities.onClickCallback as setClickListener
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.utilities.HeaderUtils

/**
 * Non-cancelable dialog built from OTPLimitData; only the negative CTA closes it.
 */
class CreditOtpLimitPopUp : DialogFragment() {

    companion object {
        val TAG: String? = CreditOtpLimitPopUp::class.java.canonicalName

        /**
         * Only the data goes into the arguments bundle; the listener is held in a plain field.
         */
        fun newInstance(
            modal: OTPLimitData?,
            dismissListener: DismissListener?
        ): CreditOtpLimitPopUp {
            val popup = CreditOtpLimitPopUp()
            val bundle = Bundle()
            // This key must match the one read in bindViews.
            bundle.putParcelable("OTP_LIMIT_POPUP_DATA_KEY", modal)
            popup.arguments = bundle
            popup.dismissListener = dismissListener

            return popup
        }
    }

    private lateinit var binding: CreditOtpLimitBinding
    private var dismissListener: DismissListener? = null


    private fun bindViews(){
        // A missing bundle entry leaves every text null and loads a null image URL.
        val modal = arguments?.getParcelable<OTPLimitData>("OTP_LIMIT_POPUP_DATA_KEY")

        with(binding) {
            Glide.with(requireContext())
                .load(modal?.headerImageUrl)
                .thumbnail(0.01f)
                .into(ivImg)

            // 20dp corner radius; the provider rounds only the top corners.
            val radius = HeaderUtils.dpToPx(20f)
            ivImg.outlineProvider = RoundedOutlineProvider(radius)
            ivImg.clipToOutline = true

            tvHeader.text = modal?.headerText

            tvHint.text = modal?.subHeaderText

            HPIconTextView.setContent(negativeCtaHitv, modal?.negativeCTAText, textColor = ColorIds.negativeCtaTextColor)

            // Dismisses first, then notifies the listener.
            negativeCtaHitv.setClickListener {
                dismiss()
                dismissListener?.onDismiss()
            }
        }
    }

    fun initViews() {
        bindViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreditOtpLimitBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when detached, since requireActivity would throw.
        if (activity == null) {
            return
        }
        val activity = requireActivity()
        // 90% of screen width, e.g. 1080px gives 972px.
        val width = (ScreenUtils.getScreenWidth(activity) * 0.90).toInt()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        // Outside taps and back presses cannot close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        initViews()
    }

    interface DismissListener{
        fun onDismiss()
    }

    data class OTPLimitData(
        val headerText : String? = null,
        val subHeaderText : String? = null,
        val headerImageUrl : String? = null,
        val negativeCTAText : String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Write order must match the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(headerText)
            writeString(subHeaderText)
            writeString(headerImageUrl)
            writeString(negativeCTAText)
        }

        companion object CREATOR : Parcelable.Creator<OTPLimitData> {
            override fun createFromParcel(parcel: Parcel) = OTPLimitData(
                headerText = parcel.readString(),
                subHeaderText = parcel.readString(),
                headerImageUrl = parcel.readString(),
                negativeCTAText = parcel.readString()
            )

            override fun newArray(size: Int): Array<OTPLimitData?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
