package app.ui.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each value set on it only once.
 * Only one observer will be notified of changes.
 */

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * Marks that a value was set and not yet handed to an observer.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(value: T?) {
        // Raised before dispatch so the wrapped observer sees it as pending.
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun clear() = setValue(null)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Every observer shares one flag, so only the first to run consumes each value.
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Forward only values that were set and not yet delivered
        super.observe(owner) {
            // Compare-and-set clears the flag, so a value re-sent on resubscribe or rotation is
            // dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }
}
