package com.elsavo.app.v2.utilities

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.R

/** Prompts that ask the user before a screen goes on. */
object PromptUtils {

    /**
     * Asks the user to sign in, with message or the default one; Sign in runs onSignIn, Cancel
     * only closes the prompt.
     */
    fun showSignInPrompt(activity: AppCompatActivity, message: String?, onSignIn: () -> Unit) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(message ?: activity.getString(R.string.serviceable_sign_in_message))
            .setPositiveButton(R.string.serviceable_sign_in) { _, _ -> onSignIn() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
