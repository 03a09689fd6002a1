/*
 * Shows an onboarding promotion screen whose promotion text and validity date come from the
 * fragment arguments. Taps on the start-buying button go to a MerchantPromotionViewModel shared at
 * activity scope. Layout tweaks depend on ElsaVoManager.appMode, and analytics record the
 * impression and each tap.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.FragmentMerchantPromotionBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.zomato.ui.atomiclib.utils.ViewUtils2

class MerchantPromotionFragment : BaseHPFragment() {

    companion object {}

    lateinit var binding: FragmentMerchantPromotionBinding
    lateinit var viewModel: MerchantPromotionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMerchantPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no live activity all setup is skipped, viewModel stays uninitialised, and no click
        // listener is attached.
        if (!isActivityAlive()) {
            return
        }
        // Scoped to the activity, so this fragment shares one ViewModel instance with the
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(MerchantPromotionViewModel::class.java)
        // A missing key hides the view with INVISIBLE, which keeps its layout space; a key that is
        // present but holds null shows empty text.
        if (arguments?.containsKey("promotion") == true) {
            binding.promotionText.text = arguments?.getString("promotion")
        } else
            binding.promotionText.visibility = View.INVISIBLE

        if (arguments?.containsKey("valid_till") == true) {
            binding.validTillText.text = arguments?.getString("valid_till")
        } else
            binding.validTillText.visibility = View.INVISIBLE
        if (ElsaVoManager.appMode == "MERCHANT_ANDROID") {
            // The bottom padding is the bottom_insets argument cut to an integer, for example
            // 47.8f gives 47; an absent argument gives 0.
            binding.bottomContainer.setPadding(0, 0, 0, arguments?.getFloat("bottom_insets", 0f)?.toInt() ?: 0)
        }


        binding.startBuyingButton.setOnClickListener {
            viewModel.onStartBuyingClick()
            AnalyticsTracker.trackEvent("hp_start_buying_tap", "on_boarded_screen")
        }
        if (ElsaVoManager.appMode == "DINING_ANDROID") {
            // The button gets 16dp side margins and an 84dp bottom margin, converted to pixels.
            ViewUtils2.setMargins(binding.startBuyingButton, HeaderUtils.dpToPx(16), 0, HeaderUtils.dpToPx(16), HeaderUtils.dpToPx(84))
        }
        AnalyticsTracker.trackEvent("hp_onboarded_impression", "on_boarded_screen")


    }

}
