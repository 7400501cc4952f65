package com.briletec.databinding.observable

import androidx.databinding.ObservableField

/**
 * [ObservableField] that compares by value and only notifies when the value actually changes.
 */
class ObservableMutableField<T>(value: T) : ObservableField<T>(value) {

    /**
     * Equal to any ObservableField holding an equal value, regardless of its class.
     */
    override fun equals(other: Any?): Boolean {
        val observedField = other as? ObservableField<*> ?: return false
        return this.value == observedField.value
    }

    override fun hashCode(): Int = this.value?.hashCode() ?: 0

    override fun toString(): String = this.value.toString()

    /**
     * Skips notification when the new value equals the current one, so observers never fire for a
     * no-op set.
     */
    override fun set(value: T) {
        if (this.get() != value) {
            super.set(value)
        }
    }
}
