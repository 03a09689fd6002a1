package com.elsavo.app.model

import android.app.Activity
import android.content.Intent
import com.elsavo.app.login.LoginActivity

/** Opens the sign-in screen, as the screens do when a signed-out user asks for a signed-in job. */
object KeyboardUtilsHolder {

    fun openSignIn(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
