/*
 * Turns a Service into a LifecycleOwner by forwarding its callbacks as lifecycle events to
 * registry, whose lifecycleRegistry backs the lifecycle property. Each event is dispatched before
 * the matching super call, and destruction sends ON_STOP before ON_DESTROY.
 */
package androidx.lifecycle

import android.content.Intent
import android.os.IBinder
import viewmodel.OwnerRegistry

abstract class ConfigSource : android.app.Service(), LifecycleOwner {

    @JvmField
    val registry = OwnerRegistry(this)

    override fun onCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    /**
     * Marked final so subclasses cannot skip the ON_START dispatch.
     */
    @Suppress("DEPRECATION")
    final override fun onStart(intent: Intent?, startId: Int) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return null
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    final override val lifecycle: Lifecycle
        get() = registry.lifecycleRegistry as LifecycleRegistry
}
