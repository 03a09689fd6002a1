/*
 * A dialog fragment that asks for a four-character PIN and dismisses itself once the entry matches
 * a fixed value. A wrong entry of full length shows a short toast instead. onCreateView inflates
 * the layout. onViewCreated styles the window and routes the close icon, the submit button and a
 * text watcher through onClick or validatePin, so the check runs on every keystroke as well as on
 * submit. The back key finishes the hosting activity rather than only closing the dialog.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import app.melneren.LayoutIds

class HPPinNoDialog : DialogFragment(), View.OnClickListener {

    /**
     * Checks only when the text is exactly four characters long. Shorter or longer input is
     * ignored silently, so three digits give no toast.
     */
    private fun validatePin() {
        if (dialog?.findViewById<View>(IdRes.pinEntry) != null) {
            val editText = view?.findViewById<HPPinEntryEditText>(IdRes.pinEntry) as HPPinEntryEditText
            if (!TextUtils.isEmpty(editText.text)) {
                if (editText.text.toString().length == 4) {
                    if ("5692".equals(editText.text.toString(), ignoreCase = true)) {
                        dialog?.dismiss()
                    } else {
                        Toast.makeText(activity, "Wrong PIN", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id

        if (id == IdRes.closeIcon) {
            dialog?.dismiss()
        } else if (id == IdRes.submitButton) {
            validatePin()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.dialogPin, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.80f)
        val params = dialog?.window?.attributes
        params?.windowAnimations = AnimationStyles.dialogAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Returning false lets the back key continue to the dialog's default handling, so the
        // dialog is cancelled and the activity is finished as well.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && activity != null) {
                activity?.finish()
            }

            false
        })
        val displayRectangle = Rect()
        dialog?.window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        // The width is 88% of the visible display frame, so 1080 px becomes 950 px. The height
        // wraps the content.
        dialog?.window?.setLayout(
            (displayRectangle.width() * 0.88).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (view.findViewById<View>(IdRes.closeIcon) as ImageView).setOnClickListener(this)
        view.findViewById<TextView>(IdRes.submitButton).setOnClickListener(this)
        val pinEntryEditText = getView()?.findViewById<HPPinEntryEditText>(IdRes.pinEntry) as HPPinEntryEditText
        pinEntryEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Because the check runs on each change, typing a correct fourth character closes
                // the dialog without pressing submit. Each wrong four-character state shows a
                // toast.
                validatePin()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Focus, together with SOFT_INPUT_STATE_VISIBLE, brings the keyboard up as the dialog
        // opens.
        pinEntryEditText.requestFocus()
    }
}
