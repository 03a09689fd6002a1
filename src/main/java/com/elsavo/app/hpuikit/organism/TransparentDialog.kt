/*
 * A dialog with a transparent window background and 30% dimming behind it.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.melneren.LayoutIds

class TransparentDialog(
    context: Context, private val cancelable: Boolean = false, private val canceledOnTouchOutside: Boolean = false
) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.transparentDialog)

        // FULLY TRANSPARENT WINDOW
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        // Dim the background
        window?.setDimAmount(0.3f)
    }

    override fun show() {
        super.show()
        // Reapplied on every show from the constructor flags; with the false defaults, neither
        // back presses nor outside taps dismiss it.
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        setCancelable(cancelable)
    }

}
