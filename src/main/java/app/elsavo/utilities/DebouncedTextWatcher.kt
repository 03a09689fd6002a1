/*
 * A TextWatcher that sends every change straight to callbacks and, once typing pauses for
 * delayMillis, sends the latest text once on the main thread.
 */
package app.elsavo.utilities

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebouncedTextWatcher(
    private val afterTextChangedCallback: (Editable?) -> Unit,
    private val scope: CoroutineScope?,
    private val delayMillis: Long,
    private val afterTextChangedDelay: (Editable?) -> Unit,
    private val onTextChangedCallback: (CharSequence?) -> Unit = {}
) : TextWatcher {

    private var job: Job? = null
    var hasText = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChangedCallback(s)

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedCallback(s)
        // Once non-blank text is seen, hasText stays true even after the field is cleared.
        hasText = hasText || !s.isNullOrBlank()
        // Cancelling the pending job restarts the wait on each change, so only the last edit
        // within delayMillis reaches afterTextChangedDelay.
        job?.cancel()
        job = scope?.launch(Dispatchers.Default) {
            delay(delayMillis)
            withContext(Dispatchers.Main) {
                afterTextChangedDelay(s)
            }
        }
    }
}
