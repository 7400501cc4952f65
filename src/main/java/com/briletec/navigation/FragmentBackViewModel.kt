/*
 * Gives back-press callbacks a lifecycle that trails the one it observes by one step, so they run
 * only while that owner is resumed. The ViewModel observes the owner passed at creation and maps
 * each event onto its own LifecycleRegistry. It also serves as the LifecycleOwner for those
 * callbacks.
 */
package com.briletec.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

@Suppress("UNCHECKED_CAST")
internal class FragmentBackViewModel(owner: LifecycleOwner) : ViewModel(), LifecycleOwner, LifecycleEventObserver {

    companion object {
        @Suppress("RemoveExplicitTypeArguments")
        internal val KEY_LIFECYCLE_OWNER = object : CreationExtras.Key<LifecycleOwner> {}

        /**
         * The initializer reads the owner from the extras that extras() fills, so both must be
         * passed together to the ViewModelProvider.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { FragmentBackViewModel(this[KEY_LIFECYCLE_OWNER] as LifecycleOwner) }
        }

        fun extras(owner: LifecycleOwner): MutableCreationExtras = MutableCreationExtras().apply {
            set(KEY_LIFECYCLE_OWNER, owner)
        }

    }

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    init {
        // Adding the observer replays the owner's earlier events at once, so onStateChanged may
        // run during construction and relies on the registry already being reachable.
        owner.lifecycle.addObserver(this)
    }

    /**
     * Example: an owner going CREATED, STARTED, RESUMED leaves this lifecycle at CREATED, CREATED,
     * STARTED; on pause it drops back to CREATED. Create and destroy events pass straight through,
     * so DESTROYED is mirrored too.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> lifecycleRegistry.currentState = Lifecycle.State.CREATED
            Lifecycle.Event.ON_STOP -> lifecycleRegistry.currentState = Lifecycle.State.CREATED
            Lifecycle.Event.ON_RESUME -> lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            Lifecycle.Event.ON_PAUSE -> lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            else -> lifecycleRegistry.handleLifecycleEvent(event)
        }
    }

}
