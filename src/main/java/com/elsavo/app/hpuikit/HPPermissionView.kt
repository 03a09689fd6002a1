/*
 * Runs a runtime permission request from an invisible, undimmed dialog fragment. Once the activity
 * is created, it reads a request code and permission array from its arguments. If PermissionHelper
 * reports that a request is needed, it asks for the permissions; otherwise it calls onGranted at
 * once and closes. The result callback checks the code, records the request, reports granted or
 * denied, and always dismisses.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Invisible [DialogFragment] that requests runtime permissions and notifies
 * the caller via lambda callbacks.
 */
class HPPermissionView : DialogFragment() {

    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0f)
        }

        // Trigger the permission request as soon as the dialog is up
        val requestCode = arguments?.getInt(KEY_REQUEST_CODE)
        val permissions = arguments?.getStringArray(KEY_PERMISSIONS)
        if (permissions != null && requestCode != null) {
            requestPermissionsIfNeeded(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        val expectedCode = arguments?.getInt(KEY_REQUEST_CODE)
        if (expectedCode != null && requestCode == expectedCode) {
            // The request is recorded before the outcome is reported, and this happens whether or
            // not it was granted.
            activity?.let { PermissionHelper.markRequested(it, permissions) }
            if (PermissionHelper.allGranted(grantResults)) {
                onGranted?.invoke()
            } else {
                onDenied?.invoke()
            }
        } else {
            // Results with another code go to the default handling, but the fragment still
            // dismisses below.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        dismiss()
    }

    private fun requestPermissionsIfNeeded(permissions: Array<out String>, requestCode: Int) {
        // Without an attached activity, nothing is requested, no callback fires and the fragment
        // stays open.
        activity?.let { activity ->
            if (PermissionHelper.needsRequest(permissions, activity)) {
                PermissionHelper.requestPermissions(this, permissions, requestCode)
            } else {
                // All already granted — report immediately
                onGranted?.invoke()
                dismiss()
            }
        }
    }

    companion object {

        private const val KEY_REQUEST_CODE = "key_request_code"

        private const val KEY_PERMISSIONS = "key_permissions"
    }
}
