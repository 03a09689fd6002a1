/*
 * Lets a user change their password from three fields: old, new and confirmation. Every edit
 * reruns updateSubmitState, which clears all error labels, shows the requirements hint when the
 * new password is empty, and enables submit only when the new and confirmation fields both have
 * text. Submit runs validateAndSubmit, which checks the patterns, rejects reuse of the old
 * password and a mismatched confirmation, and only then calls updatePassword. That posts the
 * fields plus the phone number taken from the launching intent. On success it logs out to the
 * login screen; otherwise it shows the server's message.
 */
package com.elsavo.app.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseActivity2
import app.core.AppUtils
import app.elsavo.utilities.HPLogoutTask
import com.elsavo.network.NetworkConstants
import resources.LayoutIds
import resources.StringRes
import resources.ViewIds
import kotlinx.coroutines.launch

class ChangePasswordActivity : BaseActivity2() {

    private lateinit var oldPasswordEditText: EditText
    private lateinit var newPasswordEditText: EditText
    private lateinit var confirmPasswordEditText: EditText
    private lateinit var oldPasswordError: TextView
    private lateinit var newPasswordError: TextView
    private lateinit var confirmPasswordError: TextView
    private lateinit var submitButton: Button
    /**
     * Read from the "phoneNumber" intent extra; the launcher must supply it, because
     * validateAndSubmit passes it on with a non-null assertion.
     */
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_change_password)

        // Initialize views
        oldPasswordEditText = findViewById(ViewIds.change_password_old)
        newPasswordEditText = findViewById(ViewIds.change_password_new)
        confirmPasswordEditText = findViewById(ViewIds.change_password_confirm)

        oldPasswordError = findViewById(ViewIds.change_password_old_error)
        newPasswordError = findViewById(ViewIds.change_password_new_error)
        confirmPasswordError = findViewById(ViewIds.change_password_confirm_error)

        submitButton = findViewById(ViewIds.change_password_submit)
        val backButton = findViewById<ImageView>(ViewIds.change_password_back)
        phoneNumber = intent.getStringExtra("phoneNumber")
        // Runs once before any typing so the screen opens with the hint shown and submit disabled,
        // since all three fields start empty.
        updateSubmitState()

        submitButton.setOnClickListener {
            validateAndSubmit()
        }


        backButton.setOnClickListener {
            finish() // This will navigate back to the previous activity in the stack
        }

        // Each of the three watchers reruns updateSubmitState on every change, so any error left
        // by a failed submit vanishes as soon as the user edits any field.
        oldPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    private fun updateSubmitState() {
        // Clear any previous error messages when starting validation
        clearError(oldPasswordError)
        clearError(newPasswordError)
        clearError(confirmPasswordError)


        // The label was just cleared above, so this branch only restyles it, left-aligned and red,
        // so that later validation errors read as errors rather than as the right-aligned grey
        // hint.
        if(newPasswordEditText.text.toString().length>0){
            clearError(newPasswordError)
            newPasswordError.gravity = Gravity.LEFT
            newPasswordError.setTextColor(ContextCompat.getColor(applicationContext, android.R.color.holo_red_light))
            // The old password is not consulted here: new "abc1" with confirmation "abc1" enables
            // submit even when the old field is empty, which then fails the pattern check on
            // submit.
            submitButton.isEnabled = newPasswordEditText.text.toString().isNotEmpty() &&
                    confirmPasswordEditText.text.toString().isNotEmpty()
        }
        else{
            // With an empty new password, the error field shows the password hint instead
            newPasswordError.setText(resources.getString(StringRes.password_requirements))
            newPasswordError.gravity = Gravity.RIGHT
            newPasswordError.setTextColor(ContextCompat.getColor(applicationContext, android.R.color.tertiary_text_dark))

            submitButton.isEnabled = newPasswordEditText.text.toString().isNotEmpty() &&
                    confirmPasswordEditText.text.toString().isNotEmpty()
        }
    }

    /**
     * The old-password check does not stop the flow, so its error can appear together with a
     * new-password error from the same press.
     */
    private fun validateAndSubmit() {
        // Validate old password
        if (!AppUtils.isValidPasswordPattern(oldPasswordEditText.text.toString())) {
            showError(oldPasswordError,resources.getString(StringRes.invalid_password))

        }
        // The comparisons and the request below run only when both the old and new passwords match
        // the pattern; with an invalid old password and a valid new one, only the old-password
        // error is shown.
        if (!AppUtils.isValidPasswordPattern(newPasswordEditText.text.toString())) {
        showError(newPasswordError,resources.getString(StringRes.invalid_password))

        } else if( AppUtils.isValidPasswordPattern(newPasswordEditText.text.toString())
            && AppUtils.isValidPasswordPattern(oldPasswordEditText.text.toString())){

            // Checked before the confirmation, so a new password equal to the old one reports only
            // "same as existing", even when the confirmation also differs.
            if (newPasswordEditText.text.toString()==oldPasswordEditText.text.toString()){
                showError(newPasswordError,resources.getString(StringRes.password_same_as_existing))

            } else if (newPasswordEditText.text.toString()!=confirmPasswordEditText.text.toString()){
                showError(confirmPasswordError,resources.getString(StringRes.password_does_not_match))
            }


            else {
                updatePassword(oldPasswordEditText.text.toString(),
                                                newPasswordEditText.text.toString(),
                                                confirmPasswordEditText.text.toString(),
                    phoneNumber!!
                )
            }
        }

    }

    private fun showError(view: TextView, message: String) {
        view.text = message
    }

    private fun clearError(view: TextView) {
        view.text = ""
    }

    private fun updatePassword(oldPassword : String,
                               newPassword : String,
                               confirmPassword : String,
                               phoneNumber : String){
        // Shown before the request and dismissed as soon as doPost returns, on both the success
        // and the failure path.
        organism.show()
        launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.resetPasswordFromWebProfile
            // Create the request data
            val requestData: HashMap<String, String> = HashMap<String, String>().apply {
                put("OldPassword",oldPassword)
                put("NewPassword",newPassword)
                put("ConfirmedPassword",confirmPassword)
                put("PhoneNumber",phoneNumber)

                }

            val response = doPost(url, body = requestData)
            organism.dismiss()
            // A non-null first element of the response pair counts as success. The logout callback
            // then clears the session and returns the user to the login screen with a confirmation
            // message.
            if (response.first != null) {
                HPLogoutTask(this@ChangePasswordActivity).logout { logoutTask, _ ->
                    logoutTask.clearSession()
                    logoutTask.redirectToLogin("Password change successfully")
                }

            } else {
                // If the failure carries no error message, nothing is shown beyond the dismissed
                // indicator.
                val serverErrors = response.second?.error?.message

                serverErrors?.let {
                    showMessage(it)
                }
            }

        }
    }
}
