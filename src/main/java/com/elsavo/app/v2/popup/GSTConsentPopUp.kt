/*
 * Shows a consent dialog whose texts, header image and button labels come from a parcelable kept
 * in the fragment arguments. newInstance puts the data in the arguments and the listener in a
 * field. onCreateView inflates the binding, and onViewCreated sizes and styles the window before
 * updateUi binds the data. The positive button dismisses and then calls the listener's onConfirm,
 * while the negative one only dismisses.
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
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ColorIds
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.databinding.GstConsentBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.utilities.HeaderUtils
import kotlinx.parcelize.Parcelize

class GSTConsentPopUp : DialogFragment() {
    /**
     * Implemented by the caller to learn that the positive button was tapped; the negative button
     * has no callback.
     */
    interface ConsentListener {
        fun onConfirm()
    }

    companion object {
        private val TAG: String? = GSTConsentPopUp::class.java.canonicalName

        fun getTag(): String? {
            return TAG
        }

        /**
         * Both arguments may be null: a null data leaves every text and the image URL null, and a
         * null listener makes the positive button only dismiss. The listener is kept in a field,
         * not in the arguments bundle.
         */
        fun newInstance(
            data: GSTConsentConsentData?,
            listener: ConsentListener?
        ): GSTConsentPopUp {
            val popup = GSTConsentPopUp()
            val args = Bundle()
            args.putParcelable("HP_GST_CONSENT_POPUP_DATA_KEY", data)
            popup.arguments = args
            popup.listener = listener
            return popup
        }
    }

    private lateinit var binding: GstConsentBinding
    private var listener: ConsentListener? = null
    /**
     * Reads the data back from the arguments on each call, so repeated calls bind the same values;
     * binding must already be set by onCreateView.
     */
    private fun bindConsentData() {
        val data = arguments?.getParcelable<GSTConsentConsentData>("HP_GST_CONSENT_POPUP_DATA_KEY")
        // thumbnail(0.01f) makes Glide load the same image at 1% of its size first and show it
        // until the full image arrives.
        Glide.with(requireContext())
            .load(data?.headerImageUrl)
            .thumbnail(0.01f)
            .into(binding.headerIv)

        val radius = HeaderUtils.dpToPx(20f)
        binding.headerIv.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Extends past the bottom edge so only the top corners are rounded
                outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
            }
        }
        binding.headerIv.clipToOutline = true

        binding.headerTv.text = data?.headerText
        binding.subHeaderTv.text = data?.subHeaderText
        // The color int becomes hex, e.g. an opaque 0xFF1A73E8 gives "ff1a73e8", and the call
        // below passes "#1a73e8".
        val posctaBackground = Integer.toHexString(ContextCompat.getColor(requireContext(), ColorIds.primaryColor))
        // Drops the alpha byte of the ARGB hex string
        binding.positiveCtaLl.setRoundedBackground(
            "#${posctaBackground.substring(2)}",
            topLeft = HeaderUtils.dpToPx(8f),
            topRight = HeaderUtils.dpToPx(8f),
            bottomLeft = HeaderUtils.dpToPx(8f),
            bottomRight = HeaderUtils.dpToPx(8f)
        )

        HPIconTextView.setContent(
            binding.positiveCtaHitv,
            text = data?.positiveCTAText,
            textColor = ColorIds.onPrimaryTextColor,
            backgroundColor = ColorIds.primaryColor
        )

        // The negative button is shown only when its text is neither null nor blank.
        HPIconTextView.setContent(
            binding.negativeCtaHitv,
            text = data?.negativeCTAText,
            textColor = ColorIds.secondaryTextColor, visibility = !data?.negativeCTAText.isNullOrBlank()
        )

        ViewUtils2.setClickListener(binding.positiveCtaHitv) {
            onPositiveClick(it)
        }

        ViewUtils2.setClickListener(binding.negativeCtaHitv) {
            dismiss()
        }
    }

    /**
     * dismiss runs before onConfirm, so the dialog is already being removed when the listener
     * reacts.
     */
    private fun onPositiveClick(it: View) {
        dismiss()
        listener?.onConfirm()
    }

    fun updateUi() {
        bindConsentData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GstConsentBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return
        // The dialog takes 90% of the screen width, e.g. 1080 px gives 972 px, and its height
        // follows the content.
        val width = (ScreenUtils.getScreenWidth(requireActivity()) * 0.9).toInt()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        // Back press and outside touches are both blocked, so only the CTAs can
        // close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        updateUi()
    }

    @Parcelize
    data class GSTConsentConsentData(
        val headerText: String? = null,
        val subHeaderText: String? = null,
        val headerImageUrl: String? = null,
        val positiveCTAText: String? = null,
        val negativeCTAText: String? = null
    ) : Parcelable
}
