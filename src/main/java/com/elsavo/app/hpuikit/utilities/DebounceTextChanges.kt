package com.elsavo.app.hpuikit.utilities

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls onChange with the field's text once it has stayed unchanged for waitMillis: each change
 * cancels the wait of the one before, so steady typing gives one call.
 */
fun EditText.debounceTextChanges(waitMillis: Long, scope: CoroutineScope, onChange: (String) -> Unit) {
    var pending: Job? = null
    doAfterTextChanged { text ->
        pending?.cancel()
        pending = scope.launch {
            delay(waitMillis)
            onChange(text?.toString() ?: "")
        }
    }
}
