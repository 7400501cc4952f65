/*
 * Provides an ObservableField whose notifications can be muted for lockable callbacks only. Every
 * callback is registered through a wrapper, and the wrapper checks the lock flag before passing on
 * a change. The companion extension turns the flag on around a single set.
 */
package com.briletec.artquiz.battles.presentation.ui

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.briletec.databinding.observable.value

class ObservableMutableField2<T>(value: T) : ObservableField<T>(value) {

    /**
     * Read by the wrappers when a change notifies them. It is only true during
     * setObserverLessValue.
     */
    internal var lockObservers: Boolean = false

    /**
     * Equal to any ObservableField holding an equal value, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        val field = other as? ObservableField<*> ?: return false
        return this.value == field.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = value.toString()

    /**
     * Setting an equal value sends no notification at all.
     */
    override fun set(value: T) {
        if (get() != value) {
            super.set(value)
        }
    }

    /**
     * Maps each original callback to its wrapper. One wrapper is kept per callback instance.
     */
    private val wrappers =
        HashMap<Observable.OnPropertyChangedCallback, Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Wraps the callback once and remembers the wrapper, so passing the same instance to
        // removeOnPropertyChangedCallback unregisters the wrapper.
        super.addOnPropertyChangedCallback(wrappers.getOrPut(callback) {
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Plain callbacks always run. Lockable ones are skipped while the field is
                    // locked.
                    if (callback !is LockableChangedCallback || !lockObservers) {
                        callback.onPropertyChanged(sender, propertyId)
                    }
                }
            }
        })
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Callbacks that have no wrapper are removed as given.
        super.removeOnPropertyChangedCallback(wrappers.remove(callback) ?: callback)
    }

    companion object {

        fun <T> ObservableField<T>.getObserverLessValue(): T? {
            return get()
        }

        // Sets the value without notifying lockable callbacks
        fun <T> ObservableField<T>.setObserverLessValue(value: T) {
            (this as? ObservableMutableField2<T>)?.lockObservers = true

            this.set(value)

            (this as? ObservableMutableField2<T>)?.lockObservers = false
        }
    }
}
