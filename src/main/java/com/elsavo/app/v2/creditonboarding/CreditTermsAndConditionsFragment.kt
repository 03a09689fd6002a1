/*
 * Shows a terms-and-conditions page built from GenericPageDetails, with a title, a heading, up to
 * three HTML point texts each with an icon, and an action button. newInstance passes in the
 * details and a titleVisible flag. onViewCreated then gets the activity-scoped HPCreditOnboardVM,
 * wires the back and accept clicks and fills the views. Accepting only asks the shared view model
 * to show loading, and back hands off to the activity's back handling.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.FragmentCreditTermsAndConditionsBinding
import com.elsavo.app.hpuikit.utilities.performClickFeedback
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.GenericPageDetails

class CreditTermsAndConditionsFragment : BaseHPFragment() {

    private lateinit var binding: FragmentCreditTermsAndConditionsBinding
    /**
     * Set by newInstance and read only in populateViews; when it is null, every text, icon and the
     * button label receive null.
     */
    private var details: GenericPageDetails? = null

    private lateinit var viewModel: HPCreditOnboardVM
    /**
     * Despite its name, this flag sets the action button's visibility through toVisibility, not
     * the title's; it defaults to false.
     */
    private var titleVisible:Boolean? =false
    companion object {

        fun newInstance(creditTermsDetails: GenericPageDetails?, titleVisible:Boolean? = false): CreditTermsAndConditionsFragment {
            return CreditTermsAndConditionsFragment().apply {
                details = creditTermsDetails
                this.titleVisible = titleVisible
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCreditTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the fragment is detached or the activity is finishing, which leaves
        // viewModel, the listeners and the views unset.
        if (activity == null || activity?.isFinishing == true) {
            return
        }

        // This is the same activity-scoped instance the other onboarding screens use, so
        // showLoading acts on shared state.
        viewModel = ViewModelProvider(requireActivity()).get(HPCreditOnboardVM::class.java)

        bindClickListeners()
        populateViews()
    }

    private fun bindClickListeners() {
        binding.ctaButton.setOnClickListener { view -> handleAcceptClick(view) }
        binding.backIcon.setOnClickListener { view -> handleBackClick(view) }
    }

    private fun handleAcceptClick(view: View) {
        viewModel.showLoading()
    }

    private fun handleBackClick(view: View) {
        binding.backIcon.performClickFeedback()
        activity?.onBackPressed()
    }

    private fun populateViews() {
        val titleText = details?.pageName
        binding.titleView.setIconText(titleText)

        val headingText = details?.heading
        binding.headingView.setIconText(headingText)

        // A missing entry, or a null details list, leaves that point's text and icon null.
        val detailsList = details?.detail
        // Indexes 0, 1 and 2 map to the first, second and third points; any entries after the
        // third are not shown.
        val firstDetail = detailsList?.getOrNull(0)?.text
        binding.firstPointText.setIconText(firstDetail, isHtml = true)

        val secondDetail = detailsList?.getOrNull(1)?.text
        binding.secondPointText.setIconText(secondDetail, isHtml = true)

        val thirdDetail = detailsList?.getOrNull(2)?.text
        binding.thirdPointText.setIconText(thirdDetail, isHtml = true)

        val firstIcon = detailsList?.getOrNull(0)?.icon
        binding.firstPointIcon.setMedia(firstIcon)

        val secondIcon = detailsList?.getOrNull(1)?.icon
        binding.secondPointIcon.setMedia(secondIcon)

        val thirdIcon = detailsList?.getOrNull(2)?.icon
        binding.thirdPointIcon.setMedia(thirdIcon)

        val ctaText = details?.ctaText
        binding.ctaButton.setText(ctaText)
        binding.ctaButton.visibility = titleVisible.toVisibility()
    }

}
