/*
 * Runs the password step of sign-in. It checks locally that the trimmed input has at least
 * minPasswordLength characters and passes valid input to HpPasswordVM. It then observes the view
 * model's LiveData for toasts, loading state, errors, redirections and login credentials.
 * Credentials the view model publishes go to HPLoginTask. On success it marks the user logged in,
 * saves the user and follows the response's CTA, or goes home. Map events are forwarded to the
 * activity-scoped HpPasswordActivityVM. Every helper reads binding, so onCreateView must run
 * before anything else.
 */
package com.elsavo.app.v2.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.ColorRes
import com.elsavo.app.AppIds
import com.elsavo.app.StringRes
import com.elsavo.app.databinding.FragmentHpPasswordBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.beans.LoginResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.app.v2.utilities.saveUser
import com.elsavo.network.HPNetworkUtil

/**
 * Password entry screen.
 */
class HpPasswordFragment : BaseHPFragment() {

    /**
     * Assigned in onCreateView; listeners, observers and error helpers all write through it, so
     * none of them may run before that call.
     */
    private lateinit var binding: FragmentHpPasswordBinding
    /**
     * Scoped to this fragment, so it is rebuilt along with it.
     */
    private lateinit var viewModel: HpPasswordVM
    /**
     * Scoped to the host activity, so the map events forwarded here outlive this fragment.
     */
    private lateinit var activityViewModel: HpPasswordActivityVM

    /**
     * Compared against the trimmed text, so "abcd " trims to "abcd" (length 4) and is still too
     * short.
     */
    private val minPasswordLength = 5
    /**
     * Written in beforeTextChanged and read in afterTextChanged to tell whether the edit really
     * changed the text.
     */
    private var previousText = ""

    companion object Factory {
        /**
         * Passes the caller's bundle through unchanged; restoreScreenSource and navigateHome both
         * read it later.
         */
        fun newInstance(arguments: Bundle?): HpPasswordFragment =
            HpPasswordFragment().apply { this.arguments = arguments }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHpPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(binding.rootCl)

        viewModel = ViewModelProvider(this).get(HpPasswordVM::class.java)
        activityViewModel = ViewModelProvider(requireActivity()).get(HpPasswordActivityVM::class.java)

        // Runs before the observers are attached, so the screen source is already set when any
        // event is handled.
        viewModel.restoreScreenSource(arguments)

        observeViewModel()
        focusPasswordField()
        setupListeners()
        updateSubmitButton()
    }

    private fun focusPasswordField() {
        // The keyboard is requested 100 ms after focus, and the callback quits if the fragment has
        // lost its context by then.
        binding.passwordEditText.postDelayed({
            val context = context ?: return@postDelayed
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.passwordEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        binding.passwordEditText.requestFocus()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.submitButton.setOnClickListener {
            val password = binding.passwordEditText.text?.toString()?.trim()
            // A trimmed password of five or more characters goes to the view model; anything
            // shorter, including empty input, shows the invalid-password message.
            if (!password.isNullOrBlank() && password.length >= minPasswordLength) {
                viewModel.submitPassword(password)
            } else {
                showPasswordError(getString(StringRes.invalidPassword))
            }
        }

        // Returning true consumes every touch event, so the click fires only through performClick
        // on ACTION_UP.
        binding.submitButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            true
        }

        binding.firstActionButton.setOnClickListener { viewModel.requestOtpForSignIn() }
        binding.firstActionButton.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            true
        }

        binding.secondActionButton.setOnClickListener { viewModel.requestOtpForForgotPassword() }

        // Clears the colour of the input box's inner background view inside the password layout.
        binding.passwordLayout.findViewById<View>(AppIds.inputBoxBackground)
            .setBackgroundColor(Color.TRANSPARENT)

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val newText = s.toString()
                // The error is cleared only on a real change, but the button state is refreshed
                // after every edit.
                if (newText != previousText) {
                    clearPasswordError()
                }
                updateSubmitButton()
            }
        })

        binding.passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val password = binding.passwordEditText.text?.toString()?.trim()
                // On focus loss an empty field shows no error; only non-empty text shorter than
                // five characters does, e.g. "abc".
                if (!password.isNullOrEmpty() && password.length < minPasswordLength) {
                    showPasswordError("Password should contain at least $minPasswordLength letters")
                } else {
                    clearPasswordError()
                }
                updateSubmitButton()
            }
        }
    }

    private fun updateSubmitButton() {
        val password = binding.passwordEditText.text?.toString()?.trim()
        if (password.isNullOrBlank() || password.length < minPasswordLength) {
            binding.submitButton.isEnabled = false
            // A disabled button gets a fixed grey, applied only if parseColor returns a value.
            HeaderUtils.parseColor("#D0D4DC")?.let { binding.submitButton.setBackgroundColor(it) }
        } else {
            binding.submitButton.isEnabled = true
            // The enabled colour needs a live activity, because requireActivity would throw once
            // the fragment is detached.
            if (isAdded && isActivityAlive() && activity?.isDestroyed != true) {
                binding.submitButton.setBackgroundColor(
                    ContextCompat.getColor(requireActivity(), ColorRes.buttonEnabled)
                )
            }
        }
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    private fun showPasswordError(message: String) {
        binding.passwordLayout.boxStrokeColor =
            ContextCompat.getColor(requireContext(), ColorRes.inputStrokeError)
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
    }

    private fun clearPasswordError() {
        binding.passwordLayout.boxStrokeColor =
            ContextCompat.getColor(requireContext(), ColorRes.inputStroke)
        binding.errorText.visibility = View.INVISIBLE
    }

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so events stop once the view is destroyed.
        viewModel.toastEvent.observe(viewLifecycleOwner) { showToast(it) }

        viewModel.redirectionEvent.observe(viewLifecycleOwner) { redirectionData ->
            RedirectionController.redirectActionFromFragment(this, redirectionData)
        }

        // loadingDialog may be null, and then loading changes have no visible effect.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
        }

        // Observe credentials for API call
        viewModel.loginCredentials.observe(viewLifecycleOwner) { creds ->
            attemptLogin(creds.first, creds.second)
        }

        // Forward map events to the activity view model
        viewModel.navigationEvent.observe(viewLifecycleOwner) { hpMap ->
            activityViewModel.postHpMapEvent(hpMap)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showPasswordError(message)
        }
    }

    private fun attemptLogin(username: String, password: String) {
        // Blank credentials return quietly, with no request and no message.
        if (username.isBlank() || password.isBlank()) return

        HPLoginTask(requireActivity()).login(username, password) { task, result ->
            if (result.isSuccess) {
                onLoginSuccess(task, result)
            } else {
                // Any server toast is shown, but the inline field error appears only for the
                // INVALID_PASSWORD_ERROR code.
                result.error?.error?.toast?.let { toast -> showToast(toast) }
                if (result.error?.error?.code == "INVALID_PASSWORD_ERROR") {
                    result.error?.error?.message?.let { showPasswordError(it) }
                }
            }
        }
    }

    private fun onLoginSuccess(task: HPLoginTask, result: HPLoginTask.LoginResult) {
        // A successful result is assumed to carry a token; a null token throws here.
        val token = result.token!!
        task.accessToken = token
        setLoggedIn(true)

        // Without a response body the user is still marked logged in, but no redirection happens.
        result.responseBody?.let { body ->
            val response: LoginResponse? =
                HPNetworkUtil.gson.fromJson(body, LoginPOJO::class.java).getResponse()
            saveUser(response?.user)
            val action: CTAAction? = response?.cta
            val actionType = action?.actionType
            // Redirection follows the CTA only when both the action and its actionType are
            // present; otherwise it falls back to home.
            if (action != null && actionType != null) {
                RedirectionController.redirectActionFromFragment(
                    fragment = this,
                    action = RedirectionController.RedirectionAction2(
                        action = actionType,
                        actionData = JsonUtils.toJson(action.actionData),
                        dataPassing = emptyArray(),
                        trackingParams = JsonUtils.toJson(action.trackingParams),
                    ),
                )
            } else {
                navigateHome()
            }
        }
    }

    private fun navigateHome() {
        val bundle = Bundle().apply {
            // Passes the incoming "data" FireBaseData parcelable, which may be null, on to the
            // home screen.
            putParcelable("data", arguments?.getParcelable<FireBaseData?>("data"))
        }
        // Finishes every activity in this task's affinity before the home redirection is started
        // from this fragment.
        requireActivity().finishAffinity()
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionAction2(action = "HOME", dataPassing = arrayOf(bundle)),
        )
    }
}
