package com.briletec.databinding.observable

import androidx.databinding.ObservableField

/**
 * Property form of [getValue] / [setValue]: `field.value` reads and `field.value = x` sets the
 * field's value.
 */
@Suppress("UNCHECKED_CAST")
var <T> ObservableField<T>.value: T
    get() = get() as T
    set(value) = set(value)
