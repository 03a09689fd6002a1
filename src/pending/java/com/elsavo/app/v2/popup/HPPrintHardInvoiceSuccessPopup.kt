/*
 * Shows a success dialog that cannot be cancelled, with a header image, header text and a dismiss
 * button. It closes by itself after DISMISS_TIMEOUT ms or when the button is tapped. newInstance
 * puts the Parcelable data in the arguments and keeps the listener in a plain field. onViewCreated
 * styles the window, binds the content, then starts the timer. Both close paths call the
 * listener's onDismiss before dismiss(). Because the listener is not kept in the arguments, an
 * instance that the system recreates has a null listener.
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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.ColorIds
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.hpuikit.databinding.PopupPrintHardInvoiceSuccessBinding
import com.elsavo.app.hpuikit.utilities.setSafeClickListener
import com.elsavo.app.v2.utilities.HeaderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

class HPPrintHardInvoiceSuccessPopup : DialogFragment() {

    companion object {

        private val TAG = HPPrintHardInvoiceSuccessPopup::class.java.canonicalName

        fun getLogTag() : String {
            return TAG
        }

        private const val DISMISS_TIMEOUT = 3000L
        private const val DATA_KEY = "HP_PRINT_HARD_INVOICE_SUCCESS_POPUP_DATA_KEY"
        fun newInstance(
            data : HPPrintHardInvoiceSuccessData?,
            listener : OnDismissListener?) : HPPrintHardInvoiceSuccessPopup {
            val fragment = HPPrintHardInvoiceSuccessPopup()
            fragment.arguments = Bundle().apply {
                putParcelable(DATA_KEY, data)
            }
            fragment.dismissListener = listener
            return fragment
        }
    }

    private var dismissListener: OnDismissListener? = null

    @Parcelize
    data class HPPrintHardInvoiceSuccessData(
        val headerText : String? = null,
        val headerImageUrl : String? = null,
        val dismissCTAText: String? = null
    ) : Parcelable

    private lateinit var binding : PopupPrintHardInvoiceSuccessBinding

    // Closes the popup on its own after DISMISS_TIMEOUT ms.
    private fun dismissTimeout() {
        // launchWhenCreated holds the block until the lifecycle is at least CREATED. If the
        // fragment is destroyed first, for example after a button tap, the scope is cancelled and
        // delay throws CancellationException. The catch prints it, so onDismiss is not reached a
        // second time.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) {
                try {
                    delay(DISMISS_TIMEOUT)
                    dismissListener?.onDismiss()
                    dismiss()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun bindContent() {
        val data =
            arguments?.getParcelable<HPPrintHardInvoiceSuccessData>(DATA_KEY)
        // The image request is tied to the activity's lifecycle and loads into headerIv.
        Glide.with(requireActivity()).load(data?.headerImageUrl).into(binding.headerIv)
        val radius = HeaderUtils.dpToPx(20f)
        // The outline reaches below the view so only the top corners are rounded.
        binding.headerIv.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // With a radius of 40 px and a 300x200 view, the rectangle is 0,0,300,240. The
                // lower rounded corners fall outside the view, so clipping leaves them square.
                outline?.setRoundRect(0, 0, view!!.width, (view.height + radius).toInt(), radius)
            }
        }
        binding.headerIv.clipToOutline = true
        binding.headerTextTv.text = data?.headerText
        // The text comes from the data, while the colour is always ColorIds.CTA_TEXT.
        binding.dismissCtaHitv.bindData(text = data?.dismissCTAText, textColor = ColorIds.CTA_TEXT)
        binding.dismissCtaHitv.setSafeClickListener {
            onDismissClicked(it)
        }
    }


    private fun onDismissClicked(view : View) {
        dismissListener?.onDismiss()
        dismiss()
    }

    /**
     * Rebinds only from the arguments. It needs the binding from onCreateView, because calling it
     * before then throws UninitializedPropertyAccessException.
     */
    fun refreshContent() {
        bindContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PopupPrintHardInvoiceSuccessBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return

        // 90% of the screen width, for example 972 px on a 1080 px screen.
        val width: Int = (ScreenUtils.getScreenWidth(requireActivity()) * 0.9).toInt()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        refreshContent()
        // Started last, so the three-second countdown begins once the content is bound.
        dismissTimeout()
    }

    /**
     * Called once on whichever close path runs first, just before dismiss().
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
