/*
 * Runs a two-step form that first requests a one-time code for a phone number and then submits
 * that code with a new password. The otpSent flag ties the steps together: it picks what the Next
 * button does, which rules canProceed checks, and whether sendOtp inserts the step-two fields.
 * Every field watcher updates its error text and then recomputes the Next button state through
 * canProceed. An SMS listener fills in the code automatically. On success the entered password and
 * phone number are returned to the caller as the activity result.
 */
package com.elsavo.app.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import app.base.BaseActivity2
import app.core.AppUtils
import app.dialog2.LoadingDialog
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.addTextWatcher
import app.networking.ApiEndpoints
import listener.SmsListener
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class NewUserActivity : BaseActivity2() {

    /**
     * Stays false until the first successful code request. After that it routes Next to
     * submitNewPassword, switches canProceed to the step-two rules and stops the step-two fields
     * from being added again.
     */
    private var otpSent: Boolean = false
    private lateinit var pwdTextInputEditText: TextInputLayout
    private lateinit var pwdEditText: EditText
    private lateinit var confirmPwdTextInputEditText: TextInputLayout
    private lateinit var confirmPwdEditText: EditText
    private lateinit var phNoPwdEditText: EditText
    private lateinit var otpEditText: EditText
    private lateinit var otpTextInputEditText: TextInputLayout
    private lateinit var phNoErrorTextView: TextView
    private lateinit var pwdErrorTextView: TextView
    private lateinit var confirmPwdErrorTextView: TextView
    private lateinit var parentGridLayout: GridLayout
    private lateinit var nextButton: Button
    private lateinit var backHiv: View
    /**
     * Set to true after every successful send, so only the first success shows otp_sent_text and
     * any later one shows otp_resent_text.
     */
    private var resent: Boolean = false
    lateinit var resendOtpButton: Button
    private lateinit var progressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_user_new)
        progressDialog = LoadingDialog(this)
        pwdEditText =
            findViewById(R.id.newUserPasswordET)
        confirmPwdEditText =
            findViewById(R.id.newUserConfirmPasswordET)

        phNoPwdEditText =
            findViewById(R.id.newUserEmailET)
        pwdTextInputEditText =
            findViewById(R.id.newUserPasswordTIL)
        confirmPwdTextInputEditText =
            findViewById(R.id.newUserConfirmPasswordTIL)
        phNoErrorTextView =
            findViewById(R.id.newUserEmailErrorText)
        pwdErrorTextView =
            findViewById(R.id.newUserPasswordErrorText)
        confirmPwdErrorTextView =
            findViewById(R.id.newUserConfirmPasswordErrorText)
        val titleTextView = findViewById<TextView>(R.id.titleTextView)
        parentGridLayout =
            findViewById(R.id.newUserParentGL)
        otpEditText = findViewById(R.id.et_otp)
        nextButton = findViewById(R.id.newUserNextBTN)
        otpTextInputEditText =
            findViewById(R.id.til_otp)
        val otpErrorTextView = findViewById<TextView>(R.id.otpErrorTextView)
        resendOtpButton = findViewById(R.id.otpResendBTN)
        // Clears any old code and requests a new one for the current trimmed number; by this point
        // the phone field has been disabled, so the number is the one already used.
        resendOtpButton.setOnClickListener {
            otpEditText.setText("")
            sendOtp(phNoPwdEditText.text.toString().trim())
        }
        backHiv = findViewById(R.id.back_hiv)

        // Fills in the six-digit OTP from an incoming SMS.
        SmsReceiver.setOnSmsListener(object : SmsListener {
            override fun onSmsReceived(message: String?) {
                // Takes the first run of six consecutive digits anywhere in the message, e.g.
                // "Code 123456 expires" gives "123456", and "12345678" gives "123456". A message
                // without six digits in a row leaves the field unchanged.
                val thirtyCharPattern = Pattern.compile("(\\d{6})")
                val thirtyCharMatcher: Matcher = thirtyCharPattern.matcher(message)
                if (thirtyCharMatcher.find()) {
                    val otp = thirtyCharMatcher.group(0)
                    otpEditText.setText(otp)
                }
            }
        })

        if (AppPreferences.isUserNew) {
            titleTextView.text = resources.getString(R.string.lbl_set_pwd)
        } else {
            titleTextView.text = resources.getString(R.string.lbl_new_user)
        }

        clearText(phNoErrorTextView)
        clearText(pwdErrorTextView)
        clearText(otpErrorTextView)
        clearText(confirmPwdErrorTextView)

        // The code and password fields are detached from the grid for step one; sendOtp puts them
        // back at indexes 2 to 4 once a code has been sent.
        parentGridLayout.removeView(otpTextInputEditText)
        parentGridLayout.removeView(pwdTextInputEditText)
        parentGridLayout.removeView(confirmPwdTextInputEditText)
        nextButton.text = resources.getString(R.string.lbl_next)
        // Because otpSent is still false, this only checks whether the phone number is valid.
        nextButton.isEnabled = canProceed()


        // afterTextChanged clears the error on every edit. The callback configured with the 1000
        // ms delay shows invalid_phone_number only for non-blank input, so an empty field never
        // shows an error.
        phNoPwdEditText.addTextWatcher(delayMillis = 1000, scope = this, afterTextChangedDelay = {
            val mobile = phNoPwdEditText.text?.trim()?.toString()
            if (!mobile.isNullOrBlank()) {
                if (!AppUtils.isValidPhoneNumber(mobile)) {
                    setErrorText(
                        phNoErrorTextView,
                        resources.getString(R.string.invalid_phone_number)
                    )
                } else {
                    clearText(phNoErrorTextView)
                }
            } else {
                clearText(phNoErrorTextView)
            }
            nextButton.isEnabled = canProceed()
        }, afterTextChanged = {
            clearText(phNoErrorTextView)
            nextButton.isEnabled = canProceed()
        })

        // Blank input shows required, and fewer than six characters shows invalid_otp (e.g.
        // "1234"). Longer input clears the error here, but canProceed still accepts only exactly
        // six characters.
        otpEditText.addTextWatcher(afterUserDone = {
            val otp = otpEditText.text?.trim()?.toString()
            if (otp.isNullOrBlank()) {
                setErrorText(otpErrorTextView, getString(R.string.required))
            } else {
                if (otp.length < 6) {
                    setErrorText(otpErrorTextView, getString(R.string.invalid_otp))
                } else {
                    clearText(otpErrorTextView)
                }
            }
            nextButton.isEnabled = canProceed()
        }, afterTextChanged = {
            clearText(otpErrorTextView)
            nextButton.isEnabled = canProceed()
        })

        // Runs the same check on every edit and when focus changes, so the password error reflects
        // the current text.
        pwdEditText.addTextWatcher(afterTextChanged = {
            checkPasswords()
        }, onFocus = {
            checkPasswords()
        })

        // afterUserDone reports required or a mismatch. The delayed callback only adds a mismatch
        // error for non-blank input: it never clears the error and never recomputes the button
        // state.
        confirmPwdEditText.addTextWatcher(delayMillis = 1000, scope = this, afterUserDone = {
            val pwd = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()
            if (confirmPwd.isNullOrBlank()) {
                setErrorText(confirmPwdErrorTextView, getString(R.string.required))
            } else {
                if (confirmPwd != pwd) {
                    setErrorText(
                        confirmPwdErrorTextView,
                        getString(R.string.password_does_not_match)
                    )
                } else {
                    clearText(confirmPwdErrorTextView)
                }
            }
            nextButton.isEnabled = canProceed()
        }, afterTextChangedDelay = {
            val pwd = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()
            if (!confirmPwd.isNullOrBlank()) {
                if (pwd != confirmPwd) {
                    setErrorText(
                        confirmPwdErrorTextView,
                        getString(R.string.password_does_not_match)
                    )
                }
            }
        }, afterTextChanged = {
            clearText(confirmPwdErrorTextView)
            nextButton.isEnabled = canProceed()
        })

        // Chooses the step from otpSent: before a code is sent Next requests one, and afterwards
        // it submits the new password.
        nextButton.setOnClickListener(View.OnClickListener {
            if (otpSent) {
                submitNewPassword()
            } else {
                submitPhoneNumber()
            }
        })

        backHiv.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

    }

    /**
     * Uses the raw field text, not trimmed, for the pattern check, the comparison and the request,
     * except the phone number, which is sent trimmed.
     */
    private fun submitNewPassword() {
        // The pattern is checked before equality, so an invalid password shows only the
        // alphanumeric error even when the confirmation also differs.
        if (AppUtils.isValidPasswordPattern(pwdEditText.text.toString())) {
            if (pwdEditText.text.toString() == confirmPwdEditText.text.toString()) {
                updatePassword(
                    pwdEditText.text.toString(),
                    otpEditText.text.toString(),
                    phNoPwdEditText.text.toString().trim()
                )
            } else {
                setErrorText(
                    confirmPwdErrorTextView,
                    resources.getString(R.string.password_does_not_match)
                )
            }
        } else {
            setErrorText(
                pwdErrorTextView,
                resources.getString(R.string.password_should_be_alphanumeric)
            )
        }
    }


    private fun submitPhoneNumber() {
        // The trimmed value is both validated and sent, so surrounding spaces never reach the
        // request.
        val mobileNumber = phNoPwdEditText.text.trim()
        if (AppUtils.isValidPhoneNumber(mobileNumber.toString())) {
            sendOtp(mobileNumber.toString())
        } else {
            setErrorText(
                phNoErrorTextView,
                resources.getString(R.string.invalid_phone_number)
            )
        }
    }

    /**
     * Step two needs a trimmed code of exactly six characters, a trimmed password that passes the
     * pattern, and a match with the trimmed confirmation. For example, code "12345" returns false
     * whatever the passwords are. Step one only needs a valid phone number.
     */
    private fun canProceed(): Boolean {
        if (otpSent) {
            val otp = otpEditText.text?.trim()?.toString()
            val password = pwdEditText.text?.trim()?.toString()
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()
            return otp?.length == 6 && AppUtils.isValidPasswordPattern(
                password!!
            ) && password == confirmPwd
        } else {
            val phoneNumber = phNoPwdEditText.text?.trim()?.toString()
            return AppUtils.isValidPhoneNumber(phoneNumber)
        }
    }

    /**
     * The argument must not be null, because the !! operator throws NullPointerException on null.
     */
    private fun clearText(phNoErrorTextView: TextView?) {
        phNoErrorTextView!!.text = ""
    }

    private fun setErrorText(phNoErrorTextView: TextView?, message: String) {
        phNoErrorTextView!!.text = message
    }

    /**
     * Shows the loading dialog and dismisses it before inspecting the result. A non-null
     * response.first counts as success. Otherwise only the server's error message, if present, is
     * shown, and the form stays on its current step.
     */
    private fun sendOtp(phoneNumber: String) {
        progressDialog.show()
        launch {
            val response = doPost(
                ApiEndpoints.LoginEndpoint.sendOtpUrl(), hashMapOf(
                    "userPhoneNumber" to phoneNumber
                )
            )
            progressDialog.dismiss()
            if (response.first != null) {
                if (!resent) {
                    showToast(
                        getString(R.string.otp_sent_text)
                    )
                } else {
                    showToast(
                        getString(R.string.otp_resent_text)
                    )
                }
                resent = true
                nextButton.text = resources.getString(R.string.lbl_submit)
                // Makes the number read-only after a code is sent: transparent background, greyed
                // text, disabled input, with focus moved to the code field.
                phNoPwdEditText.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        android.R.color.transparent
                    )
                )
                phNoPwdEditText.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        android.R.color.tertiary_text_light
                    )
                )
                phNoPwdEditText.isEnabled = false
                otpEditText.requestFocus()
                // Keeps a resend from adding the same views twice; Android rejects adding a view
                // that already has a parent.
                if (!otpSent) {
                    parentGridLayout.addView(otpTextInputEditText, 2)
                    parentGridLayout.addView(pwdTextInputEditText, 3)
                    parentGridLayout.addView(confirmPwdTextInputEditText, 4)
                }
                resendOtpButton.visibility = View.VISIBLE
                // Set before canProceed runs, so the button is judged by the step-two rules; with
                // the code field still empty, that leaves it disabled.
                otpSent = true
                nextButton.isEnabled = canProceed()
            } else {
                response.second?.error?.message?.let {
                    showMessage(it)
                }
            }

        }
    }

    /**
     * A blank or invalid password shows new_password_min_length. A valid one clears its error and
     * is compared with the confirmation only when that field is non-blank, so an empty
     * confirmation keeps whatever error it already shows.
     */
    private fun checkPasswords() {
        val pwd = pwdEditText.text?.trim()?.toString()
        if (!pwd.isNullOrBlank() && AppUtils.isValidPasswordPattern(pwd)) {
            clearText(pwdErrorTextView)
            val confirmPwd = confirmPwdEditText.text?.trim()?.toString()
            if (!confirmPwd.isNullOrBlank()) {
                if (pwd != confirmPwd) {
                    setErrorText(
                        confirmPwdErrorTextView,
                        resources.getString(R.string.password_does_not_match)
                    )
                } else {
                    clearText(confirmPwdErrorTextView)
                }
            }
        } else {
            setErrorText(
                pwdErrorTextView,
                resources.getString(R.string.new_password_min_length)
            )
        }
        nextButton.isEnabled = canProceed()
    }

    override fun onDestroy() {
        // Replaces the listener with one that does nothing, so an SMS arriving after destruction
        // no longer writes into this activity's views.
        SmsReceiver.setOnSmsListener(object : SmsListener {
            override fun onSmsReceived(message: String?) {}
        })
        super.onDestroy()
    }

    /**
     * Shows the loading dialog and posts the new password, code and phone number. The dialog is
     * dismissed before the response is checked.
     */
    private fun updatePassword(password: String, otp: String, mobileNumber: String) {
        progressDialog.show()
        launch {
            val response = doPost(
                url = ApiEndpoints.LoginEndpoint.updatePasswordUrl(), body = hashMapOf(
                    "NewPassword" to password, "OtpNumber" to otp, "PhoneNumber" to mobileNumber
                )
            )
            progressDialog.dismiss()
            // On success the result extras are read again from the fields rather than taken from
            // the parameters: "password" holds the raw text and "phoneNumber" the trimmed number.
            // The activity then finishes with RESULT_OK.
            if (response.first != null) {
                val resultIntent = Intent()
                resultIntent.putExtra("password", pwdEditText.text.toString())
                resultIntent.putExtra("phoneNumber", phNoPwdEditText.text.toString().trim())
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                response.second?.error?.message?.let {
                    showMessage(it)
                }
            }

        }
    }
}
