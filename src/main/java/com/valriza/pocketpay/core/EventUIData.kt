package com.valriza.pocketpay.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

/**
 * Event to impact UI layer
 * You need set one observer and it to publish the event and clean the same
 */
class EventUIData<T> : LifecycleObserver {

    private var observerReference: Observer<T>? = null
    private var lifecycleReference: WeakReference<LifecycleOwner>? = null
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Observe
     * @param [lifecycleOwner] View LifecycleOwner
     * @param [observer] Observer to listen any publish
     */
    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        this.lifecycleReference = WeakReference(lifecycleOwner)
        this.observerReference = observer
        if (handler == null) handler = Handler(Looper.getMainLooper())
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Publish value
     * @param [value] value to publish
     */
    fun publishValue(value: T) {
        // Publishes only while the owner is still referenced and at least CREATED; otherwise the
        // value is dropped, not queued for later.
        val isAlive = lifecycleReference != null && lifecycleReference?.get()?.lifecycle?.currentState?.isAtLeast(
                Lifecycle.State.CREATED) == true
        if (isAlive) {
            // Posting at the front of the main queue runs the observer on the UI thread ahead of
            // messages already waiting.
            handler?.postAtFrontOfQueue {
                observerReference?.onChanged(value)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearReferences() {
        // The handler is released here and recreated by the next observe, so this instance
        // delivers again once a new owner observes it.
        handler = null
        lifecycleReference?.clear()
        lifecycleReference = null
        observerReference = null
    }
}
