package ui

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zomato.android.zcommons.utils.KeyboardUtil

/**
 * Shows [text] in [textView], when there is a view.
 */
fun setViewText(textView: TextView?, text: String?) {
    textView?.text = text
}

/**
 * Opens the soft keyboard for [view] and keeps it open in [window].
 */
fun showKeyboardInWindow(view: View, window: Window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    KeyboardUtil.showKeyboard(view)
}
