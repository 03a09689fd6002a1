package com.elsavo.app.hpuikit.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls onChanged with the text once typing has paused for delayMillis; each change cancels the
 * wait of the one before, on scope (a screen's lifecycleScope, so a closed screen gets no call).
 */
fun EditText.onDebouncedTextChanged(delayMillis: Long, scope: CoroutineScope, onChanged: (String) -> Unit) {
    var pending: Job? = null
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            pending?.cancel()
            pending = scope.launch {
                delay(delayMillis)
                onChanged(text)
            }
        }
    })
}
