/*
 * Shows a dialog that cannot be cancelled and that fills a background animation, a background
 * image, a heading, body text and a call-to-action from a JSON string given at creation.
 * newInstance stores the raw string in the fragment arguments. onViewCreated sizes and styles the
 * dialog window, then setUpUI parses the string with Gson and binds each view. Tapping the
 * call-to-action posts its action to the parent fragment manager as a fragment result and
 * dismisses the dialog.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.PopupSuccessWithBackgroundLottieBinding
import com.elsavo.app.hpuikit.ScreenUtils
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener as setSafeClickListener
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.beans.PopupStatusActionData

class HPSuccessPopupWithBackgroundLottie : BaseHPDialogFragment() {

    companion object {

        private val TAG = HPSuccessPopupWithBackgroundLottie::class.java.canonicalName

        fun getLogTag() : String {
            return TAG
        }

        private const val DATA_KEY = "hp_success_popup_with_background_lottie_data_key"

        /**
         * The string is stored unparsed, so a malformed value is only noticed later, in setUpUI.
         */
        fun newInstance(dataStr : String?) : HPSuccessPopupWithBackgroundLottie {
            val fragment = HPSuccessPopupWithBackgroundLottie()
            fragment.arguments = Bundle().apply {
                putString(DATA_KEY, dataStr)
            }
            return fragment
        }
    }

    private lateinit var binding : PopupSuccessWithBackgroundLottieBinding

    private fun setUpUI() {
        val dataString = arguments?.getString(DATA_KEY)
        // A missing argument and a parse exception both give null popupData, so every binding
        // below receives null values instead of the dialog failing.
        val popupData : PopupStatusActionData? =
            dataString?.let {
                try {
                    GsonProvider.getGson().fromJson<PopupStatusActionData>(it,
                        object : TypeToken<PopupStatusActionData>() {}.type)
                } catch (e : Exception) {
                    e.printStackTrace()
                    null
                }
            }
        binding.backgroundAnimationHmv.setMedia(popupData?.backgroundAnimationUrl)
        binding.backgroundImageHmv.setMedia(popupData?.backgroundImageUrl)
        binding.headingHitv.bindData(text = popupData?.heading)
        // Runs after bindData and passes the view's current typeface, so the font family is kept
        // and bold is added on top.
        binding.headingHitv.setTypeface(binding.headingHitv.typeface, Typeface.BOLD)
        binding.textHitv.bindData(text = popupData?.text)
        binding.textHitv.setTypeface(binding.textHitv.typeface, Typeface.BOLD)
        with(binding.ctaHitv) {
            this.setData(
                text = popupData?.cta?.text,
                iconFont = popupData?.cta?.imageText
            )
            // Inside with(binding.ctaHitv), "this" is the view, so the fragment is named
            // explicitly to reach onCtaClicked.
            setSafeClickListener {
                this@HPSuccessPopupWithBackgroundLottie.onCtaClicked(popupData, it)
            }
        }
    }

    private fun onCtaClicked(data: PopupStatusActionData?, view: View) {
        // Listeners registered on the parent fragment manager under this request key get the
        // call-to-action's action as a Parcelable, or null when data or cta is missing. The result
        // is set before dismiss() runs.
        parentFragmentManager.setFragmentResult("fragment_result_success_bs_request_key", Bundle().apply {
            putParcelable("fragment_result_success_bs_data_key", data?.cta?.action)
        })
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PopupSuccessWithBackgroundLottieBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no activity, the window is not styled and nothing is bound.
        if (activity == null) return
        dialog?.apply {
            // For example, a 1080 px wide screen gives a dialog 972 px wide, with the height
            // wrapping its content.
            val width: Int = (ScreenUtils.getScreenWidth(requireContext()) * 0.9).toInt()
            this.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.window?.setDimAmount(0.65f)
            // Outside taps and back presses do not close it, so within this class the
            // call-to-action is the path that dismisses it.
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
        }
        setUpUI()
    }
}
