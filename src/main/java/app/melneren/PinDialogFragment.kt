/*
 * Shows a PIN prompt as a dialog that closes itself once the four characters typed match a fixed
 * value. The check runs on every text change and again when the secondary text is tapped.
 * onViewCreated styles the window, wires the image and the secondary text to onClick, and attaches
 * a text watcher that calls checkPin. Tapping the image closes the dialog without any check, and
 * pressing back finishes the hosting activity.
 */
package app.melneren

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
import com.elsavo.app.hpuikit.HPPinEntryEditText

class PinDialogFragment: DialogFragment(), View.OnClickListener {

    private fun checkPin() {
        // Returns quietly while the dialog or its PIN field is absent, so checkPin does nothing
        // until the view exists; after that it reads the field through the fragment view.
        if (dialog?.findViewById<HPPinEntryEditText>(ViewIds.pinEntryText) == null) {
            return
        }
        val edittext = requireView().findViewById<HPPinEntryEditText>(ViewIds.pinEntryText)
        if (TextUtils.isEmpty(edittext.text)) {
            return
        }
        // Only a full four-character entry is compared; shorter input is ignored with no message,
        // so the toast appears only for a complete wrong entry.
        if (edittext.text!!.length != 4) {
            return
        }

        // The comparison ignores case.
        if ("5692".equals(
                edittext.text.toString(),
                true
            )
        ) {
            dialog?.dismiss()
        } else {
            Toast.makeText(activity, "Wrong PIN", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == ViewIds.pinImage) {
            dialog?.dismiss()
        } else if (viewId == ViewIds.pinSecondaryText) {
            checkPin()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.dialogPin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // transparent the background of the fragment.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // set dim amount
        dialog?.window?.setDimAmount(0.8f)

        // set animation
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationFading
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Back finishes the activity, and returning false leaves the key unconsumed, so the
        // cancelable dialog still handles back as well.
        dialog?.setOnKeyListener { _, key_code, _ ->
            if (key_code == KeyEvent.KEYCODE_BACK) {
                if (activity != null) {
                    activity?.finish()
                }
            }
            false
        }

        // adjust width of the dialog
        val rect = Rect()
        dialog?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // Width is 88% of the visible frame, truncated: a 1080-pixel frame gives 950.4, which
        // becomes 950.
        dialog?.window?.setLayout((rect.width() * 0.88).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        // listener for click listener on dialog button
        view.findViewById<ImageView>(ViewIds.pinImage).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.pinSecondaryText).setOnClickListener(this)

        val edittext = requireView().findViewById<HPPinEntryEditText>(ViewIds.pinEntryText)
        edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so typing the fourth character triggers the check
                // without a tap.
                checkPin()
            }
        })
        edittext.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
