/*
 * Shows a full-width dialog-style screen where the signed-in user changes their account email.
 * onCreate binds the views, prefills and locks the current-email field when a signed-in email is
 * known, and attaches text watchers that clear error labels and enable submit only when the new
 * email and password are non-empty. Submit validates the fields locally and shows an error under
 * each failing one; only when the checks pass does it call updateEmail. updateEmail posts the
 * existing email, new email and password, then either finishes with RESULT_OK or shows the
 * server's error message and leaves the screen open for another try.
 */
package com.elsavo.app.user

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity2
import app.core.AppUtils
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import com.elsavo.network.NetworkConstants
import resources.R
import kotlinx.coroutines.launch

class EditEmailActivity: BaseActivity2(){

    private lateinit var existEmailEditText : EditText
    private lateinit var newEmailEditText : EditText
    private lateinit var passwordEditText : EditText
    private lateinit var submitButton : Button
    private lateinit var existEmailErrorText : TextView
    private lateinit var newEmailErrorText : TextView
    private lateinit var passwordErrorText : TextView

    private fun clearTextView(textView: TextView){
        textView.text = ""
    }

    private fun setTextView(textView: TextView, text: String){
        textView.text = text
    }

    /**
     * Runs the request in a coroutine on the activity's coroutineContext; the map keys are the
     * field names sent in the POST body.
     */
    private fun updateEmail(existemail: String, newemail: String, password: String){
        launch(coroutineContext) {
            val data = HashMap<String, String>()
            data["ExistingEmail"] = existemail
            data["NewEmail"] = newemail
            data["Password"] = password
            val url = NetworkConstants.Endpoints.emailUpdate
            // first holds the response on success, second the error returned by the server
            doPost(url, body = data).apply {
                if (first != null) {
                    finishActivity()
                }
                else{
                    // If the error or its message is null, nothing is shown and the form stays as
                    // it was.
                    val requestError: RequestError? = second as RequestError?
                    requestError?.error?.message?.let { showMessage(it) }
                }
            }

        }
    }


    /**
     * The empty Intent carries no extras; RESULT_OK is what tells the launching screen that the
     * change succeeded.
     */
    private fun finishActivity(){
        val data = Intent()
        setResult(RESULT_OK, data)
        finish()
    }

    private fun updateSubmitState(){
        clearTextView(existEmailErrorText)
        clearTextView(newEmailErrorText)
        clearTextView(passwordErrorText)

        if (newEmailEditText.text.toString().isNotEmpty() && passwordEditText.text.toString().isNotEmpty()) {
            submitButton.isEnabled = true
        } else {
            submitButton.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full width but only as tall as the content, so the activity sits like a dialog.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A tap outside does not dismiss it; only the close icon or a successful update ends the
        // screen.
        setFinishOnTouchOutside(false)

        setContentView(R.layout.activity_edit_email)

        val prefs: SharedPreferences = getSharedPreferences("WotuSharedPreference",
            MODE_PRIVATE
        )
        // Stores the private preferences file in the inherited preferences property.
        preferences = prefs

        val closeImageView : ImageView = findViewById(R.id.edit_email_close)
        existEmailEditText = findViewById(R.id.edit_email_exist_et)
        newEmailEditText = findViewById(R.id.edit_email_new_et)
        passwordEditText = findViewById(R.id.edit_email_passsword_et)
        submitButton = findViewById(R.id.edit_email_submit_btn)
        existEmailErrorText = findViewById(R.id.edit_email_exist_error)
        newEmailErrorText = findViewById(R.id.edit_email_new_error)
        passwordErrorText = findViewById(R.id.edit_email_password_error)


        val email = SignedInUserStore.signedInUser?.user?.email

        // A known email is shown and locked. If it is null or blank, the field stays editable so
        // the user can type it.
        if(!email.isNullOrBlank()){
            existEmailEditText.setText(email)
            existEmailEditText.isEnabled = false
        }

        // Initial call so the button starts disabled while the new-email and password fields are
        // empty.
        updateSubmitState()

        submitButton.setOnClickListener {

            // trim with it <= ' ' strips spaces and control characters at both ends. A non-empty
            // existing email means all three fields are validated.
            if(!existEmailEditText.text.toString().trim { it <= ' ' }.isNullOrEmpty()){
                if (AppUtils.isValidEmail(existEmailEditText.text.toString().trim { it <= ' ' })
                    && AppUtils.isValidEmail(newEmailEditText.text.toString().trim { it <= ' ' })
                    && AppUtils.isValidPasswordPattern(passwordEditText.text.toString())
                ) {
                    if(existEmailEditText.text.toString().trim { it <= ' ' } != newEmailEditText.text.toString().trim { it <= ' ' }){
                        updateEmail(existEmailEditText.text.toString().trim { it <= ' ' }, newEmailEditText.text.toString().trim { it <= ' ' }, passwordEditText.text.toString())
                    } else{
                        setTextView(newEmailErrorText, resources.getString(R.string.email_same_as_existing))
                    }
                }

                else{
                    // Each check runs on its own, so several fields can show errors at once; the
                    // password is never trimmed.
                    if (!AppUtils.isValidEmail(existEmailEditText.text.toString().trim { it <= ' ' }))
                        setTextView(existEmailErrorText, resources.getString(R.string.invalid_email)
                        )

                    if (!AppUtils.isValidEmail(newEmailEditText.text.toString().trim { it <= ' ' }))
                        setTextView(newEmailErrorText, resources.getString(R.string.invalid_email)
                        )

                    if (!AppUtils.isValidPasswordPattern(passwordEditText.text.toString()))
                        setTextView(passwordErrorText, resources.getString(R.string.invalid_password)
                        )
                }
            }

            else {
                // With no existing email, only the new email and password are validated, there is
                // no same-address check, and the empty existing email is still sent.
                if (AppUtils.isValidEmail(newEmailEditText.text.toString().trim { it <= ' ' })
                    && AppUtils.isValidPasswordPattern(passwordEditText.text.toString())){
                    updateEmail(existEmailEditText.text.toString().trim { it <= ' ' }, newEmailEditText.text.toString().trim { it <= ' ' }, passwordEditText.text.toString())

                }

                else{
                    if (!AppUtils.isValidEmail(newEmailEditText.text.toString().trim { it <= ' ' }))
                        setTextView(newEmailErrorText, resources.getString(R.string.invalid_email)
                        )

                    if (!AppUtils.isValidPasswordPattern(passwordEditText.text.toString()))
                        setTextView(passwordErrorText, resources.getString(R.string.invalid_password)
                        )
                }
            }

        }

        // Finishing without setResult gives the caller the default cancelled result.
        closeImageView.setOnClickListener{
            finish()
        }

        // The three watchers are identical and act only in onTextChanged.
        existEmailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })

        newEmailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })


        passwordEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
    }
}
