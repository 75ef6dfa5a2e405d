/*
 * A LiveData that keeps one observer at a time and hands each new value to it at most once.
 * Observing wraps the given observer and replaces any earlier one. The wrapper ignores deliveries
 * after the first until setValue or postValue clears the handled flag.
 */
package mb.android.kits.sccrm.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleObserverTransientLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Shared by the wrapper and both setters; the setters reset it before storing each new value.
     */
    private var lastEventHandled = false
    private var wrappedObserver: Observer<in T>? = null
    /**
     * The wrapper registered with LiveData, and the only observer passed to super.removeObserver.
     */
    private var observerWrapper: Observer<T>? = null

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrapObserver(observer))
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrapObserver(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Only the currently wrapped observer or its wrapper can be removed; any other observer is ignored.
        if (wrappedObserver == observer || observerWrapper == observer) {
            removeObserver()
        }
    }

    override fun removeObservers(owner: LifecycleOwner) = removeObserver()

    fun removeObserver() {
        observerWrapper?.let { super.removeObserver(it) }
        observerWrapper = null
        wrappedObserver = null
    }

    private fun wrapObserver(observer: Observer<in T>): Observer<T> {
        // Dropping the old wrapper first means at most one observer stays registered.
        removeObserver()
        wrappedObserver = observer
        // Delivers each event at most once until a new value is set
        val wrapper = object : Observer<T> {
            override fun onChanged(t: T) {
                // Blocks a repeat delivery of the same value, for example when LiveData redelivers
                // it after the owner becomes active again.
                if (lastEventHandled) return
                lastEventHandled = true
                observer.onChanged(t)
            }
        }
        observerWrapper = wrapper
        return wrapper
    }

    @MainThread
    override fun setValue(value: T?) {
        // With no observer registered, the value is discarded and never stored, so a later
        // observer receives nothing from it.
        wrappedObserver ?: return
        lastEventHandled = false
        super.setValue(value)
    }

    override fun postValue(value: T) {
        wrappedObserver ?: return
        lastEventHandled = false
        super.postValue(value)
    }
}
