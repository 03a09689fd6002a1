/*
 * LiveData that delivers each set value at most once: setValue raises a pending flag, and the
 * wrapping observer clears it atomically before forwarding the value.
 */
package app.elsavo.utilities

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private var TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // With several observers, only the first to win the compareAndSet receives the value, and
        // the others see nothing.
        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before dispatch so the wrapper finds it set while super.setValue
        // notifies observers.
        pending.set(true)
        super.setValue(t)
    }

    /** Drops the value not yet delivered, so a later observer does not receive it. */
    fun clear() = pending.set(false)

}
