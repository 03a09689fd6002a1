/*
 * Runs a multi-step UPI onboarding flow inside one activity. It reads an init model from its
 * intent and picks a starting branch: a deep link, a direct set-PIN request, or the default load.
 * After that it reacts to LiveData streams from one shared view model, swapping fragments into a
 * single container and rebinding a common header, timeline stepper and footer for each screen. The
 * footer is either a standard button footer or a dual-SIM chooser, and a non-null standard footer
 * hides the chooser. Permission results, footer taps and fragment actions all flow back into the
 * view model, and a small integer flag pauses and resumes mobile-verification polling across stop
 * and start.
 */
package payments.zomato.upibind.flows.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.KeyboardUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineStepperData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineStepperViewData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setFormattedTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTopRoundedCorners
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import payments.npci.UpiFlowType
import payments.npci.data.response.NpciCompleteInfo
import payments.npci.isUpiHomeFlow
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListInitData
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.account_list.views.AccountListFragment
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.BankListData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.FooterData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankInitData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.SelectBankFragment
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsInitData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.views.SuggestionsFragment
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinInitData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views.UpiPinFragment
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.TitleImageData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageFragment
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views.GenericUpiTitleImageListener
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiOnboardingInitModel
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.search.UpiSearchActivity
import payments.zomato.upibind.flows.search.UpiSearchData
import payments.zomato.upibind.flows.sms.SmsVerifier
import payments.zomato.upibind.generic.commondata.OnboardingFooterData
import payments.zomato.upibind.sushi.helpers.UpiEventHelper
import payments.zomato.upibind.utils.SimInfoHelper
import payments.zomato.upibind.utils.UpiBindListener
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

/**
 * Implementing GenericUpiTitleImageListener lets the title-image fragments (verify mobile, finding
 * bank, error) send their button actions straight to the shared view model through onActionClick.
 */
class UpiActivity : BaseUpiActivity(), GenericUpiTitleImageListener {

    override fun onActionClick(clickAction: ActionItemData) {
        sharedViewModel.handleClickAction(clickAction)
    }

    /**
     * Fed by overlayData. onBackPressed checks whether it is visible before looking at the current
     * fragment.
     */
    private lateinit var overlay: BaseNitroOverlay<NitroOverlayData>

    /**
     * Assigned in fetchPhoneNumber, which onCreate calls before observeViewModel, so every
     * observer and click handler can use it.
     */
    private lateinit var sharedViewModel: UpiSharedViewModelImpl

    /**
     * Read from the "init_model" extra and null when that extra is missing or has another type. In
     * that case startFlow falls back to loadInitialFlow, and finishWithAlert takes the set-result
     * branch.
     */
    private var initModel: UpiOnboardingInitModel? = null
    /**
     * Set to true when verification polling starts and to false when the bank list arrives. The
     * footer buttons read it to decide whether the next onStop should pause polling again.
     */
    private var isSelectBankFlow: Boolean = false
    /**
     * Updated by the observers and read only for the screen name sent with the back-button
     * tracking event.
     */
    private var currentScreen: OnboardingScreen? = null

    private lateinit var submitButton: ZButtonWithLoader
    private lateinit var bottomButton: ZButton

    private lateinit var dualSimContainer: View
    private lateinit var dualSimLeftButton: ZButton
    private lateinit var dualSimRightButton: ZButton
    private lateinit var dualSimFooterTopLabel: ZTextView

    private lateinit var separatorOfFooterContainer: View
    private lateinit var separatorOfDualSimContainer: View

    private lateinit var contentView: View
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var timelineStepper: ZTimelineProgressStepperView

    /**
     * Queued by loadInitialFlow or loadMobileVerifyFlow and run only from the success callback of
     * the SIM info fetch. If that fetch reports an error, the queued work does not run.
     */
    private var pendingAction: (() -> Unit)? = null

    private lateinit var footerContainer: View
    private lateinit var footerTopLabel: ZTextView
    private lateinit var footerImage: ZRoundedImageView
    private lateinit var infoLayout: View
    private lateinit var infoLayoutLabel: ZTextView
    private lateinit var infoLayoutImage: ZRoundedImageView


    /**
     * Lazily created helper that requests permissions, shows the cancel, finish and shared alert
     * dialogs, and handles submit-button actions.
     */
    private val upiHelper by lazy { UpiOnboardingHelper() }

    // 0: pause polling on the next stop, 1: polling paused and resumed on start, 2: nothing to do
    private var lifecycleState: Int = 2

    /**
     * The anonymous factory runs only when the provider holds no instance for this activity yet. A
     * recreated activity therefore gets the earlier view model, along with the Retrofit service
     * that was built for "upi_gateway".
     */
    private fun createViewModel(): UpiSharedViewModelImpl {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val apiService = RetrofitHelper.createService(UpiBindingApiService::class.java, "upi_gateway")
                @Suppress("UNCHECKED_CAST")
                return UpiSharedViewModelImpl(apiService) as T
            }
        }).get(UpiSharedViewModelImpl::class.java)
    }

    /**
     * A null response clears the header title and hides the footer. The timeline is only updated
     * when stepper data is present; otherwise it keeps whatever it last showed.
     */
    private fun bindScreenResponse(screenResponse: BaseOnboardingScreenResponse?) {
        setPageContents(textTitle = screenResponse?.header?.text)
        setTopRoundedCorners(
            contentView,
            resources.getDimension(R.dimen.sushi_spacing_macro)
        )
        bindFooter(screenResponse?.footerData)
        screenResponse?.let {
            UpiLogger.logScreen(it)
        }
        contentView.setBackgroundColor(
            resources.getColor(R.color.sushi_white)
        )
        screenResponse?.timelineStepperData?.let { showTimeline(it) }
    }

    /**
     * Converts server stepper data into view data with fixed sizes and spacing from dimension
     * resources, and turns animation on.
     */
    private fun showTimeline(stepperProgress: TimelineStepperData) {
        val updatedProgress = TimelineStepperViewData.from(stepperProgress).apply {
            setLineHeight(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            setIconSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_size_xlarge))
            setShouldAnimate(true)
            setItemSpacing(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        }
        updateTimelineStepper(updatedProgress)
    }

    /**
     * Null hides the stepper. Otherwise the stepper is made visible first, and its data is applied
     * in a post so it runs after the current layout pass.
     */
    private fun updateTimelineStepper(stepperData: TimelineStepperViewData?) {
        if (stepperData == null) {
            timelineStepper.visibility = View.GONE
        } else {
            timelineStepper.visibility = View.VISIBLE
            timelineStepper.post {
                resizeTimelineStepper(stepperData)
            }
        }
    }

    /**
     * After the data is set, the height is pinned 400 ms later, so the value taken is the
     * stepper's measured height at that moment.
     */
    private fun resizeTimelineStepper(stepperData: TimelineStepperViewData) {
        timelineStepper.setData(stepperData)
        timelineStepper.postDelayed({ resizeTimelineStepperHeight() }, 400)
    }

    /**
     * Copies the current measured height into the layout params as a fixed height, so later layout
     * passes keep that size. A stepper that has not been laid out yet reports 0.
     */
    private fun resizeTimelineStepperHeight() {
        val layoutParams = timelineStepper.layoutParams
        layoutParams.height = timelineStepper.height
        timelineStepper.layoutParams = layoutParams
    }


    /**
     * With data, the standard footer is hidden and both SIM buttons are shown and bound. Without
     * data, the chooser is set to INVISIBLE rather than GONE, so it still takes up its layout
     * space, and its separator is removed.
     */
    private fun bindDualSimButtons(data: DualSimButtonsData?) {
        if (data != null) {

            footerContainer.visibility = View.GONE
            dualSimContainer.visibility = View.VISIBLE

            dualSimLeftButton.visibility = View.VISIBLE
            dualSimRightButton.visibility = View.VISIBLE

            dualSimFooterTopLabel.setTextData(
                TextDataFactory.create(13, data.title)
            )
            dualSimLeftButton.setButtonData(data.sim1Button)
            dualSimRightButton.setButtonData(data.sim2Button)

            // Listeners are replaced on every bind, so each click uses the data from the most
            // recent bind.
            dualSimLeftButton.setOnClickListener {
                onDualSimLeftClick(data, it)
            }
            dualSimRightButton.setOnClickListener {
                onDualSimRightClick(data, it)
            }
        } else {
            separatorOfDualSimContainer.visibility = View.GONE
            dualSimContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns quietly when the first SIM button or its click action is missing. Only action types
     * that start with "deeplink" go on to select SIM index 0; any other type is registered as a
     * click and does nothing more.
     */
    private fun onDualSimLeftClick(
        data: DualSimButtonsData,
        view: View,
    ) {
        val clickAction = data.sim1Button ?: return
        val onClick = clickAction.clickAction ?: return
        ViewUtils2.onViewClicked(view)
        if (onClick.actionType.orEmpty().startsWith("deeplink")) {
            handleSimSelection(onClick, 0)
        }
    }

    /**
     * Same rules as the left button, but it selects SIM index 1.
     */
    private fun onDualSimRightClick(
        data: DualSimButtonsData,
        view: View,
    ) {
        val clickAction = data.sim2Button ?: return
        val onClick = clickAction.clickAction ?: return
        ViewUtils2.onViewClicked(view)
        if (onClick.actionType.orEmpty().startsWith("deeplink")) {
            handleSimSelection(onClick, 1)
        }
    }

    /**
     * A non-null footer hides the dual-SIM chooser. The background falls back to white when the
     * colour cannot be resolved, and the separator appears only when there is a submit button. The
     * submit loader is reset to off, so a loading state from the previous screen does not carry
     * over. A null footer hides the footer, info row and separator, but leaves the chooser as it
     * was.
     */
    private fun bindFooter(footerData: OnboardingFooterData?) {
        if (footerData != null) {
            dualSimContainer.visibility = View.GONE
            footerContainer.visibility = View.VISIBLE

            val color = resolveColor(this, footerData.bgColor)
            footerContainer.setBackgroundColor(
                color ?: resources.getColor(R.color.sushi_white)
            )
            separatorOfFooterContainer.visibility = if (footerData.submitButton == null) View.GONE else View.VISIBLE

            submitButton.setData(footerData.submitButton)
            submitButton.showLoader(false)
            bottomButton.setButtonData(footerData.bottomButton)

            footerImage.setImageData(footerData.image)

            footerTopLabel.setFormattedTextData(
                TextDataFactory.create(11, footerData.topLabel), resetVisibility = true
            )
            // LinkMovementMethod makes link spans in the formatted top label respond to taps.
            footerTopLabel.movementMethod = LinkMovementMethod.getInstance()

            infoLayoutLabel.setTextData(
                TextDataFactory.create(11, footerData.infoData?.title)
            )

            infoLayoutImage.setImageData(footerData.infoData?.image)

            // The info row follows the label's visibility as setTextData left it, so the row is
            // shown or hidden together with its text.
            if (infoLayoutLabel.visibility == View.GONE) {
                infoLayout.visibility = View.GONE
            } else {
                infoLayout.visibility = View.VISIBLE
            }
        } else {
            separatorOfFooterContainer.visibility = View.GONE
            infoLayout.visibility = View.GONE
            footerContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the loading state, queues the flow branch, and then triggers the SIM check. Example:
     * if initModel is null, flowType is null, which is not DEFAULT, so the queued action only
     * switches the submit loader on. DEFAULT is the only value that loads onboarding.
     */
    private fun loadInitialFlow() {
        sharedViewModel.loadingState()
        // Deferred so that it runs only after requestPhonePermission has stored the carrier name
        // and initialised the SDK with the detected phone number.
        pendingAction = {
            val flowType = initModel?.onboardingFlowType

            if (flowType == UpiFlowType.DEFAULT) {
                sharedViewModel.loadOnboarding()
            } else {
                sharedViewModel.submitLoaderState.setValue(true)
            }

        }
        checkPhonePermission()
    }

    /**
     * If permissions are already held, it goes straight to the SIM fetch. Otherwise it asks for
     * them with request code 100, and a grant for that code in onRequestPermissionsResult leads
     * back to the same fetch.
     */
    private fun checkPhonePermission() {
        if (SimInfoHelper.hasPhonePermissions(this)) {
            requestPhonePermission()
            return
        }
        upiHelper.requestSmsPermissions(100, this)
    }

    /**
     * Same deferral as loadInitialFlow. The "vpa" query parameter becomes an empty string when it
     * is absent, and the submit loader is turned on after verification starts.
     */
    private fun loadMobileVerifyFlow(uri: Uri) {
        sharedViewModel.loadingState()
        pendingAction = {
            val vpa = uri.getQueryParameter("vpa") ?: ""
            sharedViewModel.startMobileVerification(vpa)
            sharedViewModel.submitLoaderState.setValue(true)
        }
        checkPhonePermission()
    }

    /**
     * The handle is wrapped in TextData only when it is non-null. The tag "select_vpa" is what
     * onBackPressed matches for this screen.
     */
    private fun showSuggestions(vpaSuggestionsContainer: SuggestionsResponseContainer) {
        val data = SuggestionsInitData(
            vpaSuggestionsContainer.title,
            vpaSuggestionsContainer.subtitle,
            vpaSuggestionsContainer.suggestionList,
            vpaSuggestionsContainer.suggestionInputData,
            vpaSuggestionsContainer.handle?.let { TextData(it) },
            vpaSuggestionsContainer.suggestionTopTitle,
        )
        val fragment = SuggestionsFragment.newInstance(data)
        val transaction = supportFragmentManager.beginTransaction()

        // The "first" animations play only when the container is empty. Replacing an existing
        // fragment here plays no animation, unlike in showFragment.
        if (supportFragmentManager.findFragmentById(
                R.id.fragment_container
            ) == null
        ) {
            transaction.setCustomAnimations(
                R.anim.first_enter, R.anim.first_exit
            )
        }

        transaction.replace(
            R.id.fragment_container, fragment, "select_vpa"
        ).commit()
    }

    /**
     * The NPCI info and int pair are passed to SmsVerifier unchanged. An entered token goes to
     * onSmsSent, a user close goes to onSmsFailed, and a failure either asks for permission again
     * or reports the failure.
     */
    private fun requestSmsVerification(info: Pair<NpciCompleteInfo, Int>) {
        SmsVerifier.verify(
            info,
            this,
            object : SmsVerifier.Callback {
                override fun onOtpEntered(smsToken: String) {
                    sharedViewModel.onSmsSent(smsToken)
                }

                // Missing permission is requested again with code 101. A grant for that code
                // starts no further step in onRequestPermissionsResult, while a denial finishes
                // the activity.
                override fun onFailed() {
                    if (!SimInfoHelper.hasPhonePermissions(this@UpiActivity)) {
                        upiHelper.requestSmsPermissions(101, this@UpiActivity)
                    } else {
                        sharedViewModel.onSmsFailed()
                    }
                }

                override fun onClose() {
                    sharedViewModel.onSmsFailed()
                }
            }
        )
    }

    /**
     * The animation depends on the tag of the fragment being replaced. Example: replacing
     * "SelectBankFragment" with "UpiPinFragment" plays the forward animations. Replacing a
     * fragment with the same tag, or filling an empty container (current tag null), plays none.
     * The transaction is never added to the back stack, so the flag only changes which animations
     * play. Every caller here passes false.
     */
    private fun showFragment(fragment: Fragment, tag: String? = null, isBackStackEntry: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()

        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val currentFragmentTag = currentFragment?.tag

        if (isBackStackEntry) {
            transaction.setCustomAnimations(R.anim.back_enter, R.anim.back_exit)
        } else {
            if (currentFragmentTag != tag && currentFragmentTag != null) {
                transaction.setCustomAnimations(
                    R.anim.forward_enter, R.anim.forward_exit
                )
            }
        }

        transaction.replace(
            R.id.fragment_container, fragment, tag
        )
        transaction.commit()
    }

    /**
     * Passes the application context rather than the activity, along with a fixed package string.
     */
    private fun launchUpiApp(upiIntentData: String?, upiFlowType: String?) {
        sharedViewModel.initUpiSdk(
            applicationContext,
            upiIntentData,
            "com.example.upiapp",
            upiFlowType
        )
    }

    /**
     * On success it stores the single carrier name, initialises the SDK with the client id and the
     * detected number, and then runs pendingAction. On error it stores both carrier names and runs
     * nothing else, so the queued flow stays pending.
     */
    private fun requestPhonePermission() {
        SimInfoHelper.fetchSimInfo(
            applicationContext,
            object : UpiBindListener {
                override fun onBindResult(phoneNumber: String, simCarrier: String, enableUpiBtn: Boolean, isBankForm: Boolean) {
                    sharedViewModel.setCarrierNames(simCarrier, null)
                    launchUpiApp(UpiUtils.clientId(), phoneNumber)
                    pendingAction?.invoke()
                }

                override fun onBindError(carrierName1: String, carrierName2: String) {
                    sharedViewModel.setCarrierNames(carrierName1, carrierName2)
                }

            }
        )
    }

    /**
     * Must run before observeViewModel, because it assigns sharedViewModel and starts the flow
     * that the observers then render.
     */
    private fun fetchPhoneNumber() {
        initModel = intent?.getSerializableExtra("init_model") as? UpiOnboardingInitModel
        sharedViewModel = createViewModel()
        startFlow()
    }

    private fun bindViews() {
        submitButton = findViewById(R.id.submit_button)
        bottomButton = findViewById(R.id.bottom_button)
        overlay = findViewById(R.id.no_content_view)

        separatorOfFooterContainer = findViewById(R.id.separatorOfFooterContainer)
        separatorOfDualSimContainer = findViewById(R.id.separatorOfDualSimContainer)

        dualSimContainer = findViewById(R.id.dualSimContainer)
        footerContainer = findViewById(R.id.footerContainer)
        infoLayout = findViewById(R.id.infoLayout)

        dualSimLeftButton = dualSimContainer.findViewById(R.id.left_button)
        dualSimRightButton = dualSimContainer.findViewById(R.id.right_button)
        dualSimFooterTopLabel = dualSimContainer.findViewById(R.id.topLabel)

        footerTopLabel = footerContainer.findViewById(R.id.footerTopLabel)
        footerImage = footerContainer.findViewById(R.id.footer_image)

        infoLayoutImage = infoLayout.findViewById(R.id.infoLayoutImage)
        infoLayoutLabel = infoLayout.findViewById(R.id.infoLayoutLabel)

        contentView = findViewById(R.id.view)
        fragmentContainer = findViewById(R.id.fragment_container)
        timelineStepper = findViewById(R.id.timeline_stepper)
    }

    /**
     * With an init model, the SDK is initialised with its mobile number right away, and extraData
     * chooses the branch. A SetUpiPinRequest goes straight to the view model without the
     * permission check or SIM fetch. Without an init model, the default flow runs.
     */
    private fun startFlow() {
        val initModel = this.initModel
        if (initModel != null) {
            launchUpiApp(UpiUtils.clientId(), initModel.mobileNumber)

            when (val data = initModel.extraData) {
                is String -> {
                    handleDeepLink(initModel)
                }
                is SetUpiPinRequest -> {
                    sharedViewModel.setUpiPin(data)
                }
                else -> loadInitialFlow()
            }
        } else {
            loadInitialFlow()
        }
    }

    /**
     * Expects extraData to be a String, which startFlow checks before calling. The add-account
     * types read the dual-SIM carrier names synchronously and skip the permission check, and
     * "flow_type" is null when absent. Any other flow type ignores the URI and runs the initial
     * flow.
     */
    private fun handleDeepLink(initModel: UpiOnboardingInitModel) {
        val urlData = initModel.extraData
        val uri = Uri.parse(urlData as String)
        when (initModel.onboardingFlowType) {
            UpiFlowType.ADD_ACCOUNT,
            UpiFlowType.ONBOARDING_ADD_ACCOUNT -> {
            sharedViewModel.loadingState()
            val dualSim = SimInfoHelper.getDualSim(this)
            sharedViewModel.setCarrierNames(dualSim?.sim1, dualSim?.sim2)
            sharedViewModel.startAddAccountFlow(
                uri.getQueryParameter("flow_type")
            )
            }
            UpiFlowType.MOBILE_VERIFY -> loadMobileVerifyFlow(uri = uri)
            else -> loadInitialFlow()
        }
    }

    /**
     * Tagged "FINDING_BANK_FRAGMENT_TAG", which onBackPressed matches for this screen.
     */
    private fun showFindingBank(data: TitleImageData) {
        showFragment(
            GenericUpiTitleImageFragment.newInstance(data),
            "FINDING_BANK_FRAGMENT_TAG",
            false
        )
    }

    /**
     * The tracking list is not passed to the constructor; it is set on the init data afterwards,
     * before the fragment is created.
     */
    private fun showSelectBank(
        title: TextData?,
        search: SearchBarData?,
        listData: BankListData?,
        footer: FooterData?,
        secondaryHeader: TextData?,
        influencerHeader: ZImageData?,
        influencerTrackingData: List<TrackingData>?,
    ) {
        val data = SelectBankInitData(
            title,
            search,
            listData,
            footer,
            secondaryHeader,
            influencerHeader,
        )
        data.setTrackingDataList(influencerTrackingData)
        val fragment = SelectBankFragment.newInstance(data)
        showFragment(
            fragment = fragment,
            tag = "SelectBankFragment",
            isBackStackEntry = false
        )
    }

    /**
     * The second argument fills TitleImageData's button slot, and callers pass the screen subtitle
     * there.
     */
    private fun showVerifyMobile(
        title: TextData?,
        button: TextData?,
        image: ZImageData?,
    ) {
        showFragment(
            GenericUpiTitleImageFragment.newInstance(
                TitleImageData(title, button, image)
            ),
            "VERIFY_MOBILE_FRAGMENT_TAG", false
        )
    }

    /**
     * Each observer records currentScreen, binds the shared chrome, and shows one fragment. The
     * order of calls inside each observer matters, because bindScreenResponse and bindFooter
     * overwrite footer and loader state.
     */
    private fun observeViewModel() {
        sharedViewModel.sendSmsEvent
            .observe(this) {
                sendSms(it)
            }

        sharedViewModel.deeplinkEvent
            .observe(this) {
                upiHelper.submitUpiPinRequest(it, supportFragmentManager, sharedViewModel)
            }

        sharedViewModel.suggestionsData
            .observe(this) {
                currentScreen = OnboardingScreen.SELECT_VPA
                bindScreenResponse(it)
                showSuggestions(it)
            }

        // The pair's first value is the screen data, and its second is passed to
        // startVerificationPolling. Setting lifecycleState to 0 arms a pause on the next onStop,
        // and the footer is hidden while polling runs.
        sharedViewModel.verifyMobilePollingData.observe(
            this
        ) {
            currentScreen = OnboardingScreen.VERIFY_MOBILE_POLLING
            isSelectBankFlow = true
            lifecycleState = 0
            val data = it.first
            UpiLogger.logScreen(data)
            showVerifyMobile(data.title, data.subtitle, data.image)
            bindFooter(null)
            sharedViewModel.startVerificationPolling(it.second)
        }

        // The dual-SIM chooser is bound only when the data has buttons. Otherwise the footer from
        // bindScreenResponse stays, and that bind already hid the chooser if the footer was
        // non-null.
        sharedViewModel.verifyMobileData.observe(this) {
            bindScreenResponse(it)
            showVerifyMobile(it.title, it.subtitle, it.image)
            if (it.dualSimButtons != null) {
                bindDualSimButtons(it.dualSimButtons)
            }
            currentScreen = OnboardingScreen.VERIFY_MOBILE
        }
        sharedViewModel.errorScreenData.observe(
            this
        ) {
            currentScreen = OnboardingScreen.ERROR_SCREEN
            bindScreenResponse(it)
            showErrorFragment(
                title = it.title,
                button = it.subtitle,
                image = it.image,
                anchorData = it.bottomButtonData,
                shouldScrollToBottom = it.shouldScrollToBottom,
            )
            bindFooter(it.footerData)
            // Must come after bindFooter, which switches the loader off. Setting the value here
            // turns it back on through the submitLoaderState observer.
            sharedViewModel.submitLoaderState.setValue(true)
        }

        // Clears the polling flags, so backgrounding the app on the bank list no longer pauses
        // polling.
        sharedViewModel.selectBankData.observe(this) {
            currentScreen = OnboardingScreen.SELECT_BANKS
            isSelectBankFlow = false
            lifecycleState = 2
            bindScreenResponse(it)
            showSelectBank(
                title = it.title,
                search = it.searchBar,
                listData = BankListData(it.popularBanks, it.allBanks),
                footer = it.bankFooter,
                secondaryHeader = it.headerData?.title,
                influencerHeader = it.headerData?.image,
                influencerTrackingData = it.headerData?.trackingDataList,
            )
        }

        // No bindScreenResponse here, so the header title and timeline stay as the previous screen
        // left them, and only the footer is hidden.
        sharedViewModel.findingAccountData
            .observe(this) {
                currentScreen = OnboardingScreen.FINDING_ACCOUNT
                UpiLogger.logScreen(it)
                showFindingBank(it)
                bindFooter(null)
            }


        sharedViewModel.upiPinData.observe(this) {
            currentScreen = OnboardingScreen.SET_PIN
            bindScreenResponse(it)
            showFragment(
                fragment = UpiPinFragment.newInstance(
                    UpiPinInitData(
                        it.title,
                        it.subtitle,
                        it.pinData,
                        it.accountData,
                        it.infoData,
                        it.instructionData,
                        it.submitButtonData,
                        it.footerText,
                    )
                ),
                tag = "UpiPinFragment",
                isBackStackEntry = false
            )
        }

        sharedViewModel.accountListData.observe(this) {
            handleAccountList(accountListResponseContainer = it)
        }

        sharedViewModel.alertData.observe(this) {
            finishWithAlert(it)
        }

        // Each action in the list is opened in order against this activity.
        sharedViewModel.actionsData.observe(this) { list ->
            list.forEach { deeplink ->
                UpiUtils.openAction(this, deeplink)
            }
        }

        // The search data is stored in the companion's static field before the search screen
        // starts. Request code 107 is handled in onActivityResult.
        sharedViewModel.bankSearchData.observe(this) {
            searchData = UpiSearchData(it.first, it.second)
            startActivityForResult(
                UpiSearchActivity.createIntent(this),
                107
            )
        }

        sharedViewModel.submitLoaderState.observe(this) {
            submitButton.showLoader(it)
        }

        sharedViewModel.smsVerificationData
            .observe(this) {
                requestSmsVerification(it)
            }

        sharedViewModel.overlayData.observe(this) {
            this.overlay.setItem(it)
        }

        sharedViewModel.toastMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tagged "ERROR_FRAGMENT_TAG". The anchor snippet and scroll flag are passed on to the
     * title-image fragment.
     */
    private fun showErrorFragment(
        title: TextData?,
        button: TextData?,
        image: ZImageData?,
        anchorData: V2ImageTextSnippetType79Data?,
        shouldScrollToBottom: Boolean?,
    ) {
        showFragment(
            fragment = GenericUpiTitleImageFragment.newInstance(
                TitleImageData(
                    title,
                    button,
                    image,
                    anchorData,
                    shouldScrollToBottom = shouldScrollToBottom,
                )
            ),
            tag = "ERROR_FRAGMENT_TAG",
            isBackStackEntry = false
        )
    }

    /**
     * The header title is set either way. When accounts is null, only the on-load action is run
     * through the view model, and no fragment, footer or timeline is shown.
     */
    private fun handleAccountList(accountListResponseContainer: AccountListResponseContainer) {
        currentScreen = OnboardingScreen.SELECT_ACCOUNT
        setPageContents(textTitle = accountListResponseContainer.header?.text)
        UpiLogger.logScreen(accountListResponseContainer)

        if (accountListResponseContainer.accounts == null) {
            accountListResponseContainer.onLoadAction?.let {
                sharedViewModel.handleClickAction(it)
            }
        } else {
            showFragment(
                fragment = AccountListFragment.newInstance(
                    AccountListInitData(
                        accountListResponseContainer.title,
                        accountListResponseContainer.subtitle,
                        accountListResponseContainer.accounts,
                        accountListResponseContainer.onLoadAction,
                    )
                ),
                tag = "AccountListFragment",
                isBackStackEntry = false
            )
            bindFooter(accountListResponseContainer.footerData)
            accountListResponseContainer.timelineStepperData?.let { showTimeline(it) }
        }
    }

    /**
     * In the home flow, the alert is wrapped in an action item with an empty type and posted as a
     * home refresh event. Otherwise it is returned to the caller as the "popup" extra with
     * RESULT_OK. Both paths finish the activity.
     */
    private fun finishWithAlert(alertModel: AlertData) {
        if (isUpiHomeFlow(initModel?.onboardingFlowType)) {
            val item = ActionItemData("", alertModel)
            UpiEventHelper.post(RefreshUpiHomeData(item, true))
            finish()
        } else {
            val intent = Intent()
            intent.putExtra("popup", alertModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Without phone permission, it asks with code 101 and hides the footer. The message is not
     * held for later.
     */
    fun sendSms(message: String?) {
        val phonePermissionGranted = SimInfoHelper.hasPhonePermissions(this)
        if (phonePermissionGranted) {
            sharedViewModel.sendSms(message)
        } else {
            upiHelper.requestSmsPermissions(101, this)
            bindFooter(null)
        }
    }

    /**
     * Only RESULT_OK for request code 107 is acted on. Missing or mistyped extras arrive at
     * onBankSelected as null arguments.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                107 -> {
                    val selectedBank = data?.getSerializableExtra("SELECTED_BANK_KEY") as? ImageTextSnippetDataType26
                    val nextScreenData = data?.getSerializableExtra("next_screen_data") as? NextScreenData
                    sharedViewModel.onBankSelected(
                        selectedBank?.clickAction,
                        nextScreenData?.payload,
                        selectedBank?.imageData,
                        selectedBank?.titleData,
                        nextScreenData?.metadata,
                    )
                }
            }
        }
    }

    /**
     * A visible overlay always leads to the finish dialog. After that, the tag of the current
     * fragment decides. Example: in the home flow "select_vpa" shows the finish dialog, and in
     * other flows it shows the same finish dialog. An empty container or an unknown tag falls
     * through to the default back behaviour.
     */
    override fun onBackPressed() {
        val screenData = currentScreen
        UpiLogger.trackEvent("onboarding_back_button_tapped", screenData?.screenName)
        if (overlay.visibility == View.VISIBLE) {
            upiHelper.showFinishAlertDialog(this)
            return
        }

        val currentVisibleFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)?.tag

        if (isUpiHomeFlow(initModel?.onboardingFlowType)) {
            when (currentVisibleFragment) {
                "SelectBankFragment",
                "ERROR_FRAGMENT_TAG",
                "VERIFY_MOBILE_FRAGMENT_TAG" -> {
                    upiHelper.showCancelAlertDialog(this)
                }

                "select_vpa" -> {
                    upiHelper.showFinishAlertDialog(this)
                }

                "UpiPinFragment",
                "FINDING_BANK_FRAGMENT_TAG",
                "AccountListFragment",
                -> {
                    upiHelper.showSharedAlertDialog(
                        this, sharedViewModel
                    )
                }

                else -> {
                    super.onBackPressed()
                }
            }
        } else {
            when (currentVisibleFragment) {
                "SelectBankFragment",
                "UpiPinFragment",
                "FINDING_BANK_FRAGMENT_TAG",
                "select_vpa",
                "ERROR_FRAGMENT_TAG",
                "VERIFY_MOBILE_FRAGMENT_TAG",
                "AccountListFragment",
                -> {
                    upiHelper.showFinishAlertDialog(this)
                }
                else -> {
                    super.onBackPressed()
                }
            }
        }

    }

    /**
     * The order matters. The views must be bound before click listeners and rounded corners are
     * applied, and the view model must exist before observeViewModel registers its observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upi)
        bindViews()
        bindClickListeners()
        setRoundedCorners(
            fragmentContainer,
            resources.getDimension(R.dimen.sushi_spacing_macro)
        )
        fetchPhoneNumber()
        observeViewModel()
    }

    /**
     * Checks the current permission state rather than grantResults. A grant for 100 restarts the
     * SIM fetch, and a grant for 101 does nothing more. A denial for either code shows a toast and
     * finishes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100 || requestCode == 101) {
            val permissionGranted = SimInfoHelper.hasPhonePermissions(this)
            if (permissionGranted) {
                if (requestCode == 100) requestPhonePermission()
            } else {
                Toast.makeText(this, R.string.permission_denied_message, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Resumes only after onStop has paused polling and moved the state to 1.
     */
    override fun onStart() {
        super.onStart()
        if (lifecycleState == 1) {
            sharedViewModel.resumePolling()
        }
    }

    /**
     * Trace: polling starts (0), stop pauses and sets 1, start resumes, and the next stop finds 1
     * and sets 2 without pausing. Any state other than 0 ends at 2.
     */
    override fun onStop() {
        super.onStop()
        if (lifecycleState == 0) {
            sharedViewModel.pausePolling()
            lifecycleState = 1
        } else {
            lifecycleState = 2
        }
    }

    /**
     * Both buttons re-arm the pause (state 0) while the verification polling flow is active and
     * otherwise clear it. The submit button also hides the keyboard and hands itself to the helper
     * along with the action. A tap with no click action stops after these steps.
     */
    fun bindClickListeners() {
        submitButton.setOnClickListener {
            ViewUtils2.onViewClicked(it)
            lifecycleState = if (isSelectBankFlow) 0 else 2
            KeyboardUtil.hideKeyboard(this)
            val actionData = submitButton.getButton()?.currentData?.clickAction ?: return@setOnClickListener
            upiHelper.handleActionItem(
                actionData,
                sharedViewModel,
                submitButton,
                this
            )
        }

        bottomButton.setOnClickListener {
            ViewUtils2.onViewClicked(it)
            lifecycleState = if (isSelectBankFlow) 0 else 2
            val actionData = bottomButton.currentData?.clickAction ?: return@setOnClickListener
            sharedViewModel.handleClickAction(actionData)
        }
    }

    /**
     * The SIM index is stored before the URL is checked, so it is recorded even when the action
     * has no deeplink URL. Example: path segments ["send_sms", …] match, so the deeplink payload
     * is sent as the SMS and the chooser is hidden.
     */
    fun handleSimSelection(
        actionItemData: ActionItemData,
        selectedSim: Int,
    ) {
        sharedViewModel.setSelectedSim(selectedSim)
        val path =
            (actionItemData.actionData as? DeeplinkActionData)?.url ?: return
        val paths = Uri.parse(path).pathSegments
        if (paths.getOrNull(0)?.startsWith("send_sms") == true) {
            val actionType = (actionItemData.actionData as? DeeplinkActionData)
            sendSms(actionType?.payload)
            bindDualSimButtons(null)
        }
    }


    /**
     * searchData is a static field shared by every instance. createIntent puts the init model
     * under the same "init_model" key that fetchPhoneNumber reads.
     */
    companion object {
        var searchData: UpiSearchData? = null

        fun createIntent(
            context: Context,
            initModel: UpiOnboardingInitModel,
        ): Intent {
            val intent = Intent(context, UpiActivity::class.java)
            intent.putExtra("init_model", initModel)
            return intent
        }
    }
}
