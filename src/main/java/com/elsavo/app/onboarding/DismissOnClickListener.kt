/*
 * Click listener that closes the given alert dialog, whichever view was clicked.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.view.View

internal class DismissOnClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
