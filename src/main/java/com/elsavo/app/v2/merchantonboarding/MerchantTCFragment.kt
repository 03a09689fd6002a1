/*
 * Shows a merchant terms-and-conditions screen driven by a MerchantPromotionViewModel that is
 * shared at activity scope. The fragment binds its views, subscribes to the view model's events,
 * hands over its arguments and then asks for status. Status responses fill the page rows, terms
 * text and CTA. Ticking the checkbox enables the CTA, and tapping it submits acceptance.
 * Login-state events run signup or login through HPLoginTask and report the outcome back to the
 * view model. Promotion and tabs events swap a child fragment into the container, errors become
 * retry views, and a retry may first get a pending code from a parent TermsHost.
 */
package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.elsavo.app.R
import com.elsavo.app.databinding.FragmentMerchantTcBinding
import com.elsavo.app.databinding.ItemPageDataBinding
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.utilities.ViewUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.GetStatusResponse
import com.elsavo.app.v2.beans.MerchantPostPOJO
import com.elsavo.app.v2.network.NetworkErrorMapper
import app.navigation.tabs.TabsFragment
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPLoginTask
import app.elsavo.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.network.HPNetworkUtil
import com.zomato.ui.atomiclib.utils.ViewUtils2

class MerchantTCFragment : BaseHPFragment() {

    lateinit var binding: FragmentMerchantTcBinding
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity get
     * this same instance and its state.
     */
    lateinit var viewModel: MerchantPromotionViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMerchantTcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when the activity is not alive, which leaves viewModel unset for this
        // view.
        if (!isActivityAlive()) return
        viewModel = ViewModelProvider(requireActivity()).get(MerchantPromotionViewModel::class.java)
        // Order matters here: initialize comes first, observers are attached before arguments are
        // parsed, and fetchStatus runs last, once listeners and observers exist.
        viewModel.initialize()
        bindListeners()
        observeViewModel()
        viewModel.parseArguments(arguments)
        viewModel.fetchStatus()
    }

    /**
     * Shows the loading dialog and tries to obtain a pending code from the parent. A code the host
     * already holds is used at once to refetch status. Otherwise the host is asked for one
     * asynchronously and the answer goes to handleTermsResult.
     */
    override fun <DATA : Parcelable?> onRetryAction(requestType: String, data: DATA) {
        loadingDialog?.show()
        val host = parentFragment as? TermsHost
        val pending = host?.pendingCode
        if (pending != null) {
            loadingDialog?.dismiss()
            viewModel.updatePendingCode(pending)
            viewModel.fetchStatus()
            return
        }
        // requestPendingCode returns Unit, which is never null, so the dismiss branch runs only
        // when the parent is not a TermsHost.
        host?.requestPendingCode { code -> handleTermsResult(code) } ?: loadingDialog?.dismiss()
    }

    /**
     * Contract a parent fragment can implement to supply the code that retries use to refresh
     * status.
     */
    interface TermsHost {
        val pendingCode: String?
        fun requestPendingCode(callback: (String?) -> Unit)
    }

    /**
     * A null code means the host could not provide one, so the generic retry view is shown instead
     * of refetching.
     */
    private fun handleTermsResult(code: String?) {
        loadingDialog?.dismiss()
        if (code != null) {
            viewModel.updatePendingCode(code)
            viewModel.fetchStatus()
        } else {
            showRetryView()
        }
    }

    private fun bindListeners() {
        binding.loginLink.setOnClickListener { showLoginDialog(it) }
        binding.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> onCheckChanged(buttonView, isChecked) }
        binding.ctaButton.setOnClickListener { onAcceptClicked(it) }
    }

    /**
     * The view argument is ignored; the click only opens the ElsaVoManager menu for the activity.
     */
    private fun showLoginDialog(view: View?) {
        ElsaVoManager.openMenu(requireActivity())
    }

    private fun onCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The CTA follows the checkbox state. Nothing here sets its initial enabled state.
        binding.ctaButton.isEnabled = isChecked
    }

    private fun onAcceptClicked(view: View?) {
        viewModel.trackCtaClick()
        viewModel.submitAcceptance()
    }

    private fun observeViewModel() {
        viewModel.loginStateEvent().observe(viewLifecycleOwner) { state: MerchantPromotionViewModel.LoginState? -> onLoginState(state) }
        viewModel.promotionEvent().observe(viewLifecycleOwner) { body -> showPromotionFragment(body) }
        viewModel.openTabsEvent().observe(viewLifecycleOwner) { isRTBC -> showTabsFragment(isRTBC) }
        viewModel.loadingEvent().observe(viewLifecycleOwner) { show -> toggleLoadingDialog(show) }
        viewModel.errorEvent().observe(viewLifecycleOwner) { hpError -> onError(hpError) }
        viewModel.statusEvent().observe(viewLifecycleOwner) { response -> onStatusResponse(response) }
    }

    private fun onStatusResponse(it: GetStatusResponse) {
        renderStatus(it)
    }

    /**
     * A Loading state swaps the content for the progress container. Signup and Login states start
     * the matching HPLoginTask call. Every other state, including null, logs out any current
     * session, logs a generic error and shows the retry view.
     */
    private fun onLoginState(state: MerchantPromotionViewModel.LoginState?) {
        if (state is MerchantPromotionViewModel.LoginState.Loading) {
            binding.progressContainer.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
        } else if (state is MerchantPromotionViewModel.LoginState.Signup) {
            val task = HPLoginTask(activity)
            task.signupAndLogin(viewModel.isLoginFlow(), state.userId, state.token, state.source, state.metadata) { hpLoginTask, response -> onSignupLoginResult(hpLoginTask, response) }
        } else if (state is MerchantPromotionViewModel.LoginState.Login) {
            val task = HPLoginTask(activity)
            task.login(viewModel.isLoginFlow(), state.userId, state.token, state.refreshToken, state.source, state.outletId, state.metadata) { hpLoginTask, response -> onLoginResult(hpLoginTask, response) }
        } else {
            if (isLoggedIn()) {
                HPLogoutTask().logout()
            }
            viewModel.logError(getString(R.string.generic_error_message), "no_server_error_found")
            showRetryView()
        }
    }

    /**
     * On success the token is asserted non-null. It is stored on the task before user data is
     * saved and the session is marked logged in, and only then is the view model notified. On
     * failure any existing session is logged out before the error is reported.
     */
    private fun onSignupLoginResult(hpLoginTask: HPLoginTask, loginResponse: HPLoginTask.LoginResult) {
        if (loginResponse.isSuccess) {
            val accessTokenResponse = loginResponse.token!!
            hpLoginTask.accessToken = accessTokenResponse
            viewModel.saveUserData(loginResponse.responseBody)
            setLoggedIn(true)
            viewModel.onSignupSuccess(loginResponse.responseBody)
            viewModel.onAuthenticated()
        } else {
            if (isLoggedIn()) {
                HPLogoutTask().logout()
            }
            viewModel.onLoginFailed(loginResponse.error)
        }
    }

    /**
     * Mirrors onSignupLoginResult, except that success calls onLoginSuccess without the response
     * body.
     */
    private fun onLoginResult(hpLoginTask: HPLoginTask, loginResponse: HPLoginTask.LoginResult) {
        if (loginResponse.isSuccess) {
            val accessTokenResponse = loginResponse.token!!
            hpLoginTask.accessToken = accessTokenResponse
            viewModel.saveUserData(loginResponse.responseBody)
            setLoggedIn(true)
            viewModel.onLoginSuccess()
            viewModel.onAuthenticated()
        } else {
            if (isLoggedIn()) {
                HPLogoutTask().logout()
            }
            viewModel.onLoginFailed(loginResponse.error)
        }
    }

    /**
     * Parses the response body into MerchantPostPOJO. The promotion and valid_till keys are added
     * only when promotionStatus is exactly true.
     */
    private fun showPromotionFragment(body: String?) {
        binding.progressContainer.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        val promotionFragment: Fragment = MerchantPromotionFragment()
        val bundle = Bundle()
        try {
            val response = HPNetworkUtil.gson.fromJson(body, MerchantPostPOJO::class.java).response
            if (response != null && response.promotionStatus == true) {
                bundle.putString("promotion", response.promotionMessage)
                bundle.putString("valid_till", response.promotionExpiryString)
            }
            // Pass inset or fall back to zero
            val inset = viewModel.bottomInsets().value
            // A missing inset value falls back to 0f.
            bundle.putFloat("bottom_insets", inset ?: 0f)

        } catch (ignored: Exception) {
        }
        promotionFragment.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, promotionFragment)
            .commit()
    }

    private fun showTabsFragment(isRTBC: Boolean?) {
        binding.progressContainer.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        val bundle = Bundle()

        // Forwards the incoming data argument only when it is a FireBaseData. Anything else is put
        // as null.
        val data = arguments?.getParcelable<Parcelable>("data") as? FireBaseData
        bundle.putParcelable("data", data)

        val inset = viewModel.bottomInsets().value
        bundle.putFloat("bottom_insets", inset ?: 0f)

        val tabsFragment = TabsFragment.newInstance(bundle)

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, tabsFragment)
            .commit()
    }

    /**
     * In MERCHANT_ANDROID mode the dialog simply follows the flag. In other modes it shows only
     * when loading during a login flow, and otherwise dismisses. A null flag throws because of the
     * non-null assertion.
     */
    private fun toggleLoadingDialog(loading: Boolean?) {
        if (ElsaVoManager.appMode == "MERCHANT_ANDROID") {
            if (loading!!) loadingDialog?.show() else loadingDialog?.dismiss()
        } else if (loading!! && viewModel.isLoginFlow()) loadingDialog?.show() else loadingDialog?.dismiss()
    }

    /**
     * Logs the error message and code first, then hands off to handleRetryableError with an empty
     * bundle.
     */
    private fun onError(hpError: HPError?) {
        val errorMessage = hpError?.error?.message
        val errorCode = hpError?.error?.code
        viewModel.logError(errorMessage, errorCode)

        handleRetryableError(Bundle(), hpError)
    }

    private fun showRetryView() {
        // Generic retry state with a fixed requestType label and the generic error message.
        val retryPojo = HPRetryView.RetryPOJO(
            requestType = "requestType",
            displayMsg = getString(R.string.generic_error_message),
            displaySubMsg = null,
            drawableId = R.drawable.ic_desert,
        )
        showRetry(retryPojo, null)
    }

    private fun renderStatus(response: GetStatusResponse) {
        val pageDataList = response.pageData

        // Clears earlier rows so that repeated status responses do not stack duplicates.
        binding.pageDataContainer.removeAllViews()

        pageDataList?.forEachIndexed { index, pageData ->
            val rowBinding = ItemPageDataBinding.inflate(
                LayoutInflater.from(requireContext()), binding.pageDataContainer, true
            )

            rowBinding.title.text = pageData.heading

            Glide.with(requireActivity())
                .load(pageData.icon)
                .into(rowBinding.icon)

            // The divider is hidden only after the last row. With 3 rows, indices 0 and 1 show it
            // and index 2 hides it.
            rowBinding.divider.visibility = ViewUtils.getVisibility(index != pageDataList.size - 1)
        }
        // Terms heading & body
        binding.tncText.text = response.tncText
        binding.tncHeader.text = response.tncHeader

        // CTA button label
        binding.ctaButton.text = response.cta?.text
        // Extra margins around the CTA in the dining app
        if(ElsaVoManager.appMode == "DINING_ANDROID") {
            // Arguments are left, top, right and bottom: 12dp on each side, 0 on top and 84dp
            // below, converted to pixels.
            ViewUtils2.setMargins(
                binding.ctaButton,
                HeaderUtils.dpToPx(12),
                0,
                HeaderUtils.dpToPx(12),
                HeaderUtils.dpToPx(84)
            )
        }

        // Progress overlay
        if(ElsaVoManager.appMode == "MERCHANT_ANDROID") {
            // The bottom inset float is truncated to whole pixels for the padding. A null inset
            // becomes 0.
            binding.progressContainer.setPadding(0, 0, 0, (viewModel.bottomInsets().value ?: 0f).toInt())
        }
        // The login link is hidden only when hideHamburgerIcon is explicitly true. Null or false
        // shows it.
        when (response.hideHamburgerIcon == true) {
            true -> binding.loginLink.visibility = ViewUtils.getVisibility(false)
            else -> binding.loginLink.visibility = ViewUtils.getVisibility(true)
        }

    }

    // Turns backend error into a user-facing retry UI for this screen.
    override fun <DATA : Parcelable?> handleRetryableError(data: DATA, err: HPError?) {

        // With no error object, the retry request type falls back to an empty tag.
        val responseTag = err?.requestType ?: ""
        val errorDetails: JsonElement? = err?.error?.data

        if (errorDetails != null && !errorDetails.isJsonNull) {
            // Gson's asJsonObject throws if the error data is a primitive or an array rather than
            // an object.
            val errorJson = errorDetails.asJsonObject
            val errorTypeName: String? = errorJson?.get("ErrorType")?.asString

            // Only the three mapped error types get specific messages and icons. Any other type,
            // including a missing ErrorType, uses the generic retry view.
            when (NetworkErrorMapper.fromErrorType(errorTypeName)) {
                is NetworkErrorMapper.ErrorType.PhoneAlreadyLinked -> {
                    val retryMsg = "Oops! Phone number already \nlinked to another account"
                    showRetry(
                        HPRetryView.RetryPOJO(
                            requestType = responseTag,
                            displayMsg = retryMsg,
                            displaySubMsg = err?.error?.message,
                            drawableId = R.drawable.ic_desert,
                        ),
                        null
                    )
                }

                is NetworkErrorMapper.ErrorType.NoOutletsServiceable -> {
                    val retryMsg = "Oops! No outlets serviceable"
                    showRetry(
                        HPRetryView.RetryPOJO(
                            requestType = responseTag,
                            displayMsg = retryMsg,
                            displaySubMsg = err?.error?.message,
                            drawableId = R.drawable.ic_no_outlet_serviceable,
                        ),
                        null
                    )
                }

                is NetworkErrorMapper.ErrorType.SomethingWentWrong -> {
                    val retryMsg = "Oops! Something went wrong"
                    showRetry(
                        HPRetryView.RetryPOJO(
                            requestType = responseTag,
                            displayMsg = retryMsg,
                            displaySubMsg = err?.error?.message,
                            drawableId = R.drawable.ic_desert,
                        ),
                        null
                    )
                }

                else -> showRetryView()
            }
        } else {
            // The generic view is also used when the error carries no data or only JSON null.
            showRetryView()
        }
    }

    companion object
}
