package com.elsavo.app.model

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The cart widgets' name for KeyboardUtils. */
typealias KeyboardHelper = KeyboardUtils

/** Hides the soft keyboard, shows the app's toasts, and names the device for tracking. */
object KeyboardUtils {

    /** Hides the keyboard from the given view (the edit text), or else from the activity's focused view. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Activity?, editText: View? = null) {
        context ?: return
        ViewUtils2.hideKeyboard(editText ?: context.currentFocus ?: context.window?.decorView)
    }

    /** Shows the toast's text; a toast without text shows nothing. */
    @JvmStatic
    fun showToast(context: Context, pojo: HPToastPOJO?) {
        val text = pojo?.text?.takeIf { it.isNotBlank() } ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The device's maker and model, e.g. "Google Pixel 7"; the model alone when it names the maker. */
    @JvmStatic
    fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        return if (model.startsWith(manufacturer, ignoreCase = true)) model
        else "${manufacturer.replaceFirstChar { it.uppercase() }} $model".trim()
    }

    /** A phone number as the app takes it: ten digits. */
    fun isValidPhoneNumber(phoneNumber: String?): Boolean = phoneNumber?.matches(Regex("\\d{10}")) == true
}
