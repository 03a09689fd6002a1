/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view is clicked.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.view.View

internal class DismissDialogClickListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
