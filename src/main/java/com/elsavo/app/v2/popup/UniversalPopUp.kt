/*
 * Shows a configurable popup dialog built from one GSTConsentPopupData passed through the fragment
 * arguments. newInstance stores the data, onCreateView inflates the binding, and onViewCreated
 * sizes the window before populateViews reads the data back and fills header images, texts and two
 * CTAs. Tapping either CTA posts that CTA's action to the parent fragment manager as a fragment
 * result and closes the dialog. An optional delay can also close it, so the caller should listen
 * for the result without expecting every close to send one.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.text.parseColorOrNull
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.UniversalPopUpBinding
import com.elsavo.app.hpuikit.ScreenUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.utilities.HeaderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UniversalPopUp : DialogFragment() {

    /**
     * Assigned in onCreateView; populateViews runs only after that, so reading it earlier would
     * throw.
     */
    private lateinit var binding: UniversalPopUpBinding

    companion object{
        fun getTag(): String{
            return TAG
        }
        private val TAG = UniversalPopUp::class.java.canonicalName
        fun newInstance(
            data:GSTConsentPopupData?
        ): UniversalPopUp {
            val frag = UniversalPopUp()
            val bundle = Bundle().apply {
                // populateViews reads this same key back, so both strings must match; a null data
                // is stored as null and yields an empty popup.
                putParcelable("HP_UNIVERSAL_POPUP_DATA_KEY",data)
            }
            frag.arguments = bundle
            return frag
        }

    }


    fun setUpUI(){
        populateViews()
    }

    private fun populateViews() {

        // The safe cast gives null if another Parcelable type was stored, and every later read is
        // null-safe.
        val data = arguments?.getParcelable<Parcelable>("HP_UNIVERSAL_POPUP_DATA_KEY") as? GSTConsentPopupData

        // The data stays in the arguments so a restored dialog can read it again.
        // Missing data or a missing flag makes the dialog non-dismissible, so it closes only
        // through a CTA or the auto-dismiss timer.
        val isDismissible = data?.isDismissible==true
        dialog?.setCanceledOnTouchOutside(isDismissible)
        dialog?.setCancelable(isDismissible)
        // thumbnail(0.01f) first shows a version at 1% size while the full image loads.
        Glide.with(requireContext())
            .load(data?.headerImage)
            .thumbnail(0.01f)
            .into(binding.headerIv)

        // Visibility follows the URL being non-blank, not whether the load succeeded.
        binding.headerIv.visibility = ViewUtils2.toVisibility(!data?.headerImage.isNullOrBlank())

        Glide.with(requireContext())
            .load(data?.headerBackgroundImage)
            .into(binding.headerBgIv)

        binding.headerBgIv.visibility = ViewUtils2.toVisibility(!data?.headerBackgroundImage.isNullOrBlank())

        binding.headingHitv.bindText(data?.heading, isVisible = !data?.heading.isNullOrBlank())
        binding.subHeadingHitv.bindText(data?.subHeading, isVisible = !data?.subHeading.isNullOrBlank())


        binding.positiveCtaHitv.apply {
            text = data?.cta?.text
            visibility = ViewUtils2.toVisibility(!data?.cta?.text.isNullOrBlank())
            // Unset or malformed colours fall back to the defaults.
            setTextColor(data?.cta?.textColor.parseColorOrNull() ?: Color.parseColor("#FFFFFF"))
            // Gives the positive CTA a filled background with a 12dp corner radius converted to
            // pixels.
            ViewUtils2.setRoundedBackground(binding.positiveCtaHitv, (data?.cta?.bgColor.parseColorOrNull() ?: Color.parseColor("#EF4F5F")),
                HeaderUtils.dpToPx(12F))

        }

        binding.negativeCtaHitv.apply {
            text = data?.secondaryCta?.text
            visibility = ViewUtils2.toVisibility(!data?.secondaryCta?.text.isNullOrBlank())
            // The secondary CTA only gets a text colour; no background is set here.
            setTextColor(data?.secondaryCta?.textColor.parseColorOrNull() ?: Color.parseColor("#EF4F5F"))

        }

        // Both CTAs use the same request key, so the listener tells them apart only by the action
        // in the bundle, which may be null.
        ViewUtils2.setClickListener(binding.positiveCtaHitv) {
            parentFragmentManager.setFragmentResult(
                "fragment_result_universal_popup_request_key",
                Bundle().apply {
                    putParcelable("fragment_result_universal_popup_data_key",data?.cta?.action)
                }
            )
            dismiss()
        }
        binding.negativeCtaHitv.setOnClickListener {
            parentFragmentManager.setFragmentResult("fragment_result_universal_popup_request_key",
                Bundle().apply { putParcelable(
                    "fragment_result_universal_popup_data_key",
                    data?.secondaryCta?.action
                ) })
            dismiss()
        }

        // Dismisses the popup automatically after the configured delay
        data?.autoDismissTimeInMillis?.let{
            lifecycleScope.launch(Dispatchers.Main) {
                delay(it.toLong())
                // The coroutine is tied to the fragment's lifecycle, and this check skips
                // dismiss() when the activity is gone or finishing or the dialog is no longer
                // visible.
                if(this@UniversalPopUp.activity!=null && this@UniversalPopUp.activity?.isFinishing == false && isVisible){
                    dismiss()
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UniversalPopUpBinding.inflate(LayoutInflater.from(context),container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the window is neither sized nor populated.
        if(activity==null){
            return
        }
        // For example, a 1080 px wide screen gives a dialog 972 px wide.
        val width = (ScreenUtils.getScreenWidth(requireActivity()) * 0.9).toInt()
        // A transparent window background lets the layout's own shape and corners show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        dialog?.window
            ?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        setUpUI()
    }

}
