/*
 * Shows a credit onboarding screen whose content comes from a CreditOnboardPOJO held by an
 * activity-scoped view model. onViewCreated reads the session state, wires the click handlers,
 * subscribes to the view model's LiveData, attaches an app bar scroll listener and finally asks
 * the view model to refresh. Each onboardingData emission rebinds every view from the pojo.
 * Proceed is handed to the view model, whose redirection result returns through redirectionEvent.
 * The terms link opens a container activity with extras read from the latest pojo, while loading
 * and error states arrive as separate observed events.
 */
package com.elsavo.app.v2.creditonboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.elsavo.app.AppAnimations
import com.elsavo.app.databinding.FragmentCreditOnboardBinding
import com.elsavo.app.hpuikit.utilities.setDebouncedClickListener
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import kotlin.math.abs

class CreditOnboardFragment : BaseHPFragment() {

    companion object {
        fun create(): CreditOnboardFragment =
            CreditOnboardFragment()
    }

    private lateinit var binding: FragmentCreditOnboardBinding
    private lateinit var viewModel: HPCreditOnboardVM
    /**
     * Set by loadUserType and false until then; only when true does scrolling swap between the two
     * back buttons.
     */
    private var isPremiumUser = false

    // Listener function
    private fun addAppBarListener() {
        // AppBarLayout reports an offset of zero when fully expanded and negative values as it
        // collapses, so the handler works on its absolute value.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateViewsOnScroll(verticalOffset)
            }
        )
    }

    /**
     * Below 50 px the header counts as expanded and above 50 as collapsed, e.g. -30 hides the
     * collapsed header and -80 shows it. An offset of exactly 50 matches neither branch, so the
     * views keep their previous state. For non-premium users only the collapsed header changes,
     * and the back buttons keep their layout visibility.
     */
    private fun updateViewsOnScroll(verticalOffset: Int) {
        val intabsoffset = abs(verticalOffset)
        if (intabsoffset < 50) {
            binding.collapsedHeader.visibility = View.GONE
            if (isPremiumUser) {
                binding.backIcon.visibility = View.VISIBLE
                binding.backHiv.visibility = View.GONE
            }
        } else {
            if(abs(verticalOffset) > 50)
            {
                binding.collapsedHeader.visibility = View.VISIBLE
                if (isPremiumUser) {
                    binding.backHiv.visibility = View.VISIBLE
                    binding.backIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreditOnboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here leaves the lateinit viewModel unset and skips every listener and observer
        // below.
        if (activity == null || activity?.isFinishing == true)
            return

        val activity = requireActivity()
        // Scoped to the activity, so the same instance is returned to anything else asking that
        // activity and survives this fragment's view being recreated.
        viewModel = ViewModelProvider(activity)[HPCreditOnboardVM::class.java]

        loadUserType()
        setupClickListeners()
        observeViewModel()
        addAppBarListener()

        // Called last, after the observers and listeners are in place.
        viewModel.refreshOnboarding()
    }

    // Reads the page name and CTA text from the offer CTA's action data
    private fun getCreditPlanPageData(): GenericPageDetails {
        // When the pojo, CTA or action data is missing, an empty JsonObject stands in, so both
        // fields come out null.
        val cta = viewModel.getOnboardingPojo()?.response?.creditOfferLimit?.cta
        val ctaData =
            (cta?.action?.actionData?.asJsonObject ?: JsonObject())
        return GenericPageDetails(
            pageName = try {
                // A missing key yields null. A present value that is not a primitive string throws
                // from asString, and the catch also turns that into null.
                if (ctaData.has("PageName"))
                    ctaData.get("PageName")?.asString
                else null
            } catch (_: Exception) {
                null
            },
            ctaText = try {
                if (ctaData.has("CTAText"))
                    ctaData.get("CTAText")?.asString
                else null
            } catch (_: Exception) {
                null
            }
        )
    }


    private fun loadUserType() {
        val state = ElsaVoManager.getSessionState()
        // Active maps to a non-premium user and AuthenticatedState to a premium one.
        isPremiumUser =
            when (state) {
                is ElsaVoManager.SessionState.Active -> false
                is ElsaVoManager.SessionState.AuthenticatedState -> true
            }
    }


    private fun setupClickListeners() {
        binding.hitvTAndC.setDebouncedClickListener {
            onTermsClicked(it)
        }
        binding.proceedBtn.setDebouncedClickListener {
            onProceedClicked(it)
        }
        binding.backHiv.setDebouncedClickListener {
            onBackClicked(it)
        }
        binding.backIcon.setDebouncedClickListener {
            onBackIconClicked(it)
        }
    }

    /**
     * The container gets the plan page data, the T&C page detail (null if no pojo has loaded) and
     * show_plans_flow set to false. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
     * existing instance of the container in the task.
     */
    private fun onTermsClicked(view: View) {
        if (isFragmentReady()) {
            val activityNow = requireActivity()
            val intent = Intent(
                context,
                HPCreditOnboardScreensContainerActivity::class.java
            ).apply {
                putExtra("intent_onboarding_plan_data", getCreditPlanPageData())

                val tAndCData = viewModel.getOnboardingPojo()?.response?.tandc?.pageDetail
                putExtra("intent_t_and_c_data", tAndCData)
                putExtra("show_plans_flow", false)
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activityNow.startActivity(intent)

        }
        // Readiness is checked again, so the transition is applied only if the fragment is still
        // ready after startActivity.
        if (isFragmentReady()) {
            requireActivity()
                .overridePendingTransition(
                    AppAnimations.screenTransition,
                    AppAnimations.screenTransition
                )
        }
    }


    private fun onProceedClicked(view: View) {
        if (isFragmentReady()) {
            // Any resulting navigation comes back through redirectionEvent and handleRedirection,
            // not from this call.
            viewModel.handleCtaClick()
        }
    }

    /**
     * Both back views finish the host activity; which one is shown depends on scroll position and
     * user type.
     */
    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun onBackIconClicked(view: View) {
        activity?.finish()
    }

    private fun observeViewModel() {
        viewModel.onboardingData.observe(
            viewLifecycleOwner,
            Observer(::onPojoChanged)
        )

        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            toggleProgress(isLoading)
        }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { action ->
            handleRedirection(action)
        }


        // Error handling
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showError(error)
        }

        // API Error handling
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { apiError ->
            showViewModelError(apiError)
        }
    }

    private fun showViewModelError(error: HPError?) {
        // The error is passed on with an empty Bundle as its arguments.
        handleRetryableError(Bundle(), error)
    }


    private fun onPojoChanged(pojo: CreditOnboardPOJO?) {
        bindOnboardData(pojo)
    }

    private fun toggleProgress(isLoading: Boolean) {
        if (isLoading) {
            // If loadingDialog is null, both show and dismiss do nothing.
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun handleRedirection(action: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromFragment(this, action)

    }


    private fun bindCtaViews(pojo: CreditOnboardPOJO?) {

        val deta = pojo
            ?.response
            ?.creditOfferLimit
        val cta = deta?.cta
        binding.proceedBtn.text = cta?.text
        // Enabled unless actionType is an empty string. A null cta, action or actionType leaves
        // the button enabled.
        binding.proceedBtn.setEnabled(cta?.action?.actionType?.isNotEmpty() ?: true)
        // Hidden when the text is null or blank, e.g. "  ".
        binding.proceedBtn.visibility = visibilityOf(!cta?.text.isNullOrBlank())
        binding.proceedBtn.text = cta?.text
        binding.proceedBtn.cornerRadius = dpToPx(8f)
        // A color is applied only when it parses, otherwise the button keeps its current colors.
        cta?.textColor.parseColorOrNull()?.let {
            binding.proceedBtn.setTextColor(it)
        }
        cta?.bgColor.parseColorOrNull()?.let {
            binding.proceedBtn.setBackgroundColor(it)
        }

        val wtext = deta?.warning?.text
        // The warning is shown only for non-empty text.
        binding.hitvWarning.setIconTextData(wtext, isVisible = wtext?.isNotEmpty() ?: false)

        val usps = pojo?.response?.usps

        binding.tvUspsTitle.text = usps?.title

        val uspItems = usps?.items
        // The layout has four fixed USP slots. getOrNull gives null past the list's end, so a
        // two-item list leaves slots 3 and 4 bound to null, and items beyond the fourth are
        // ignored.
        binding.hmvUsp1.setMedia(uspItems?.getOrNull(0)?.icon)
        binding.hitvUsp1.setIconTextData(uspItems?.getOrNull(0)?.text)

        binding.hmvUsp2.setMedia(uspItems?.getOrNull(1)?.icon)
        binding.hitvUsp2.setIconTextData(uspItems?.getOrNull(1)?.text)

        binding.hmvUsp3.setMedia(uspItems?.getOrNull(2)?.icon)
        binding.hitvUsp3.setIconTextData(uspItems?.getOrNull(2)?.text)

        binding.hmvUsp4.setMedia(uspItems?.getOrNull(3)?.icon)
        binding.hitvUsp4.setIconTextData(uspItems?.getOrNull(3)?.text)

    }

    private fun bindModalTexts(pojo: CreditOnboardPOJO?) {
        binding.hmvDemoHeader.setMedia(pojo?.response?.creditPageDemo?.headerImage)

        binding.hitvDemoHeading.setIconTextData(pojo?.response?.creditPageDemo?.heading)

        binding.hitvDemoSubHeading.setIconTextData(pojo?.response?.creditPageDemo?.subHeading)

    }

    /**
     * Runs for every emission, including a null pojo, in which case every view is bound with null
     * values.
     */
    private fun bindOnboardData(pojo: CreditOnboardPOJO?) {
        val creditData = pojo
            ?.response
            ?.creditOfferLimit
        binding.tvCreditLimitHeading.text = creditData?.heading
        binding.tvCreditLimitSubHeading.text = creditData?.subHeading
        binding.hmvCreditLimitImage.setMedia(
            creditData
                ?.image
        )

        val tag = creditData?.cap
        // Only the text, text color and icon come from the pojo. The background color, the 10f
        // corner radii and the 14 dp icon size are fixed.
        binding.hitvCreditTag.setIconTextData(
            tag?.text,
            textColor = tag?.textColor,
            startIconUrl = tag
                ?.imagePath,
            bgColor = "#C1C1C1",
            topLeftRadius = 10f,
            topRightRadius = 10f,
            bottomRightRadius = 10f,
            bottomLeftRadius = 10f,
            iconWidth = dpToPx(14f),
            iconHeight = dpToPx(14f)
        )

        binding.hmvCreditIntroBackground.setMedia(
            pojo
                ?.response
                ?.creditIntro
                ?.backgroundImage
        )
        // The CTA, USP and demo sections are bound by their own methods before the terms row.
        bindCtaViews(pojo)
        bindModalTexts(pojo)
        binding.hmvTAndCIcon.setMedia(
            pojo
                ?.response
                ?.tandc
                ?.leftIcon
        )
        val termsHtml = pojo?.response?.tandc?.value
        // This same view is the click target that opens the terms screen in onTermsClicked.
        binding.hitvTAndC.setIconTextData(
            termsHtml,
            endIconUrl = pojo?.response?.tandc?.rightIcon
        )

    }
}
