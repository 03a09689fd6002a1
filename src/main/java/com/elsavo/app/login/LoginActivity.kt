/*
 * Drives a phone-and-password sign-in screen. A user already flagged as logged in is forwarded
 * home at once; otherwise the form is built and wired. Text watchers clear errors and enable the
 * login button once the number passes AppUtils.isValidPhoneNumber and the password is non-blank.
 * Tapping the button runs validateInputs, which applies a stricter password length rule and then
 * validateAndLogin, which calls attemptLogin only when both flags are true. On success the token
 * is stored, AppPreferences.isUserLogin is set and the home action opens. Screens started with
 * request codes 0 and 1 can return a number and password, which are filled in and used to log in
 * directly.
 */
package com.elsavo.app.login

import app.action.ActionNavigator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.login.AuthenticationViewModel as AuthenticationVM
import app.base.BaseActivity2
import com.google.android.material.textfield.TextInputEditText
import com.elsavo.app.R
import com.elsavo.app.hpuikit.atom.HPButton
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.onboarding.StepOneActivityV2
import com.elsavo.app.v2.utilities.HPDebugActivity
import app.core.AppUtils
import app.melneren.TapSequenceDetector
import app.model2.FireBaseData
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.HpLoginTask
import app.elsavo.utilities.ElsaVoManager
import app.utilities.ViewUtils
import app.elsavo.utilities.addTextWatcher
import app.elsavo.utilities.nullIfBlank

class LoginActivity : BaseActivity2() {

    private lateinit var viewModel: AuthenticationVM
    /**
     * Both flags are set by validateInputs and reset to false by clearError, and they are read
     * only in validateAndLogin.
     */
    private var emailValid = false
    private var passwordValid = false

    // Opens the debug screen once the touch sequence on the image completes
    private val debugListener = object : TapSequenceDetector() {
        override fun onSequenceComplete() {
            startActivity(Intent(this@LoginActivity, HPDebugActivity::class.java))
        }
    }

    /**
     * Checks each field on its own, so both error texts can show after one tap. The password rule
     * counts untrimmed characters: "1234567" has 7 and fails, while "12345678" passes.
     * validateAndLogin always runs at the end, and it logs in only if both flags ended up true.
     */
    private fun validateInputs() {
        val phoneInputLayout = findViewById<TextInputEditText>(R.id.loginEmailET)
        val isAllValidNumberEntered = AppUtils.isValidPhoneNumber(phoneInputLayout.text.toString())

        if (isAllValidNumberEntered) {
            emailValid = true
        } else {
            showError(findViewById(R.id.loginEmailErrorText), resources.getString(R.string.invalid_phone_number))
            emailValid = false
        }

        val passwordInputLayout = findViewById<TextInputEditText>(R.id.loginPasswordET)
        if (passwordInputLayout.text.toString().length < 8) {
            showError(findViewById(R.id.loginPasswordErrorText), resources.getString(R.string.invalid_password))
            passwordValid = false
        } else {
            passwordValid = true
        }

        validateAndLogin()
    }

    private fun setupTouchListener() {
        val imageView = findViewById<HPImageView>(R.id.imgLogo)
        // Every touch on the logo goes to the detector, and returning true marks the event as
        // consumed.
        imageView.setOnTouchListener { _, event ->
            debugListener.onTouchEvent(event)
            true
        }
    }

    private fun showLogoutMessage() {
        intent.getStringExtra("logoutMsg").nullIfBlank()?.let(this::showToast)
        // Removing the extra means a later read of this intent finds no message. nullIfBlank
        // filters out a blank message, so no toast is shown for it.
        intent.removeExtra("logoutMsg")
    }

    /**
     * Both values are trimmed, and nothing happens when either one is null or blank. On failure a
     * message is shown only if hpError and its nested message are both non-null, so other failures
     * show nothing.
     */
    private fun attemptLogin() {
        val email = findViewById<TextInputEditText>(R.id.loginEmailET).text?.toString()?.trim()
        val password = findViewById<TextInputEditText>(R.id.loginPasswordET).text?.toString()?.trim()
        
        if (!email.isNullOrBlank() && !password.isNullOrBlank()) {
            HpLoginTask(this).login(email, password) { task, response ->
                when {
                    response.isSuccess -> {
                        // The token is saved before the login flag is set and before navigation,
                        // so home opens after it is stored. authToken is asserted non-null on
                        // success.
                        task.saveAuthToken(response.authToken!!)
                        onLoginSuccess()
                        navigateToHome()
                    }
                    else -> {
                        response.hpError?.let { error ->
                            error.error?.message?.let { errorMsg ->
                                showMessage(errorMsg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the incoming "data" parcelable, which may be null, to the HOME action under the same
     * key. finish then closes this screen.
     */
    private fun navigateToHome() {
        val bundle = Bundle().apply {
            putParcelable("data", intent?.getParcelableExtra<FireBaseData>("data") as? FireBaseData)
        }
        
        ActionNavigator.handleActivityAction(
            this,
            ActionNavigator.ActionRequest(
                type = "HOME",
                params = arrayOf(bundle)
            )
        )
        finish()
    }

    /**
     * Clears one text view but resets both flags. Any edit in either field therefore voids an
     * earlier validation until validateInputs runs again.
     */
    private fun clearError(textView: TextView) {
        emailValid = false
        passwordValid = false
        textView.text = ""
    }

    private fun showError(textView: TextView, errorMessage: String) {
        textView.text = errorMessage
    }

    private fun onLoginSuccess() {
        AppPreferences.isUserLogin = true
        viewModel.trackSigninSuccess()
    }

    private fun validateAndLogin() {
        AppUtils.hideKeyboard(this@LoginActivity)
        if (emailValid && passwordValid) {
            attemptLogin()
        }
    }
    
    /**
     * Looser than validateInputs because the password only has to be non-blank. A three-character
     * password enables the button, but the tap is then rejected by the eight-character rule.
     */
    private fun updateLoginButtonState() {
        val email = findViewById<TextInputEditText>(R.id.loginEmailET).text?.trim()?.toString()
        val password = findViewById<TextInputEditText>(R.id.loginPasswordET).text?.trim()?.toString()
        
        val isEmailValid = AppUtils.isValidPhoneNumber(email)
        val isPasswordValid = !password.isNullOrBlank()
        
        findViewById<HPButton>(R.id.loginBtn).isEnabled = isEmailValid && isPasswordValid
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 0 comes from button2 (NewUserActivity) and code 1 from StepOneActivityV2, started
        // either by button3 or by the automatic sign-up path. On RESULT_OK, data is asserted
        // non-null. attemptLogin runs directly, so only its non-blank check applies, not the
        // flags.
        if ((requestCode == 0 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            val email = findViewById<EditText>(R.id.loginEmailET)
            email.setText(data!!.getStringExtra("phoneNumber"))
            findViewById<TextInputEditText>(R.id.loginPasswordET).setText(data.getStringExtra("password"))
            attemptLogin()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This branch skips setContentView and viewModel setup, so no code that touches views or
        // viewModel may run on this path.
        if (AppPreferences.isUserLogin) {
            navigateToHome()
        } else {
            setContentView(R.layout.activity_login_new)
            viewModel = ViewModelProvider(this).get(AuthenticationVM::class.java)

            showLogoutMessage()
            
            // Stays disabled until updateLoginButtonState sees a valid number and a non-blank
            // password.
            findViewById<HPButton>(R.id.loginBtn).isEnabled = false
            
            clearError(findViewById(R.id.loginEmailErrorText))
            clearError(findViewById(R.id.loginPasswordErrorText))

            // afterTextChanged clears the error and rechecks the button state. afterUserDone shows
            // "required" for a blank field or "invalid" for a number that fails the phone check.
            findViewById<TextInputEditText>(R.id.loginEmailET).addTextWatcher(
                afterTextChanged = { 
                    clearError(findViewById(R.id.loginEmailErrorText))
                    updateLoginButtonState()
                },
                afterUserDone = { 
                    val email = findViewById<TextInputEditText>(R.id.loginEmailET).text?.trim()?.toString()
                    when {
                        email.isNullOrBlank() -> showError(findViewById(R.id.loginEmailErrorText), getString(R.string.required))
                        !AppUtils.isValidPhoneNumber(email) -> showError(findViewById(R.id.loginEmailErrorText), getString(R.string.invalid_phone_number))
                        else -> clearError(findViewById(R.id.loginEmailErrorText))
                    }
                    updateLoginButtonState()
                }
            )
            
            findViewById<TextInputEditText>(R.id.loginPasswordET).addTextWatcher(
                afterTextChanged = { 
                    clearError(findViewById(R.id.loginPasswordErrorText))
                    updateLoginButtonState()
                },
                afterUserDone = { 
                    val password = findViewById<TextInputEditText>(R.id.loginPasswordET).text?.trim()?.toString()
                    if (password.isNullOrBlank()) {
                        showError(findViewById(R.id.loginPasswordErrorText), getString(R.string.required))
                    } else {
                        clearError(findViewById(R.id.loginPasswordErrorText))
                    }
                    updateLoginButtonState()
                }
            )

            // validateInputs may start the asynchronous login before the analytics events below
            // are logged.
            findViewById<HPButton>(R.id.loginBtn).setOnClickListener {
                validateInputs()
                AnalyticsTracker.logEvent("hp_login_confirm_tap", arrayOf("login_screen"))
                viewModel.trackSigninSubmit()
            }

            findViewById<HPButton>(R.id.button2).setOnClickListener {
                startActivityForResult(Intent(this@LoginActivity, NewUserActivity::class.java), 0)
                viewModel.trackSigninForgotPasswordTap()
            }
            
            findViewById<HPButton>(R.id.button3).setOnClickListener {
                startActivityForResult(Intent(this@LoginActivity, StepOneActivityV2::class.java), 1)
                AnalyticsTracker.logEvent("hp_login_signup_tap", arrayOf("login_screen"))
                viewModel.trackSigninSignupNowTap()
            }

            val inviteCode = intent.getStringExtra("branch_referral_code")
            val startSignupFlow = intent.getBooleanExtra("start_signup_flow", false)

            // Go straight to sign-up when a referral code is present or the sign-up flow was requested
            if (!inviteCode.isNullOrBlank() || startSignupFlow) {
                // This local intent shadows the activity's intent. The referral code is forwarded
                // even when it is null, which happens when only start_signup_flow was true. Code 1
                // routes the sign-up result back through onActivityResult.
                val intent = Intent(this@LoginActivity, StepOneActivityV2::class.java)
                intent.putExtra("branch_referral_code", inviteCode)
                startActivityForResult(intent, 1)
            }

            setupTouchListener()

            // The three partner-return views are visible only when sourceApp is CustomSource, and
            // all three use the same derived visibility.
            val customSource = ElsaVoManager.sourceApp == ElsaVoManager.AppSource.CustomSource
            val visibility = ViewUtils.visibility(customSource)

            findViewById<View>(R.id.goBackToPartnerSeparator).visibility =  visibility
            findViewById<HPTextView>(R.id.wantToGoPartnerAppHtv).visibility =  visibility
            findViewById<HPButton>(R.id.backToHomeScreen).apply {
                this.visibility =  visibility
            }.setOnClickListener {
                ElsaVoManager.exitActivity(this@LoginActivity)
                AnalyticsTracker.logEvent("hp_login_back_to_home_tap", arrayOf("login_screen"))
            }

            AnalyticsTracker.logEvent("hp_login_screen_impression", arrayOf("login_screen"))
            // The screen impression event is always logged, but trackSigninShown is skipped when
            // the sign-up flow was requested, since the user is sent straight on.
            if (!startSignupFlow) {
                viewModel.trackSigninShown()
            }
        }
    }

    companion object
}
