/*
 * Registration helpers that store a HolderBuilder in a HolderProvider's holders map, keyed by a
 * view type taken from a model class, or in a HolderProviderHF's header or footer slot. Each form
 * takes one of three inputs: a layout id with a binding variable id, the same plus an init
 * callback, or a custom builder.
 */
package com.briletec.databinding.adapterlayout

import androidx.databinding.ViewDataBinding

import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

import kotlin.reflect.KClass

/**
 * M is used only to compute the map key, so registering the same model class again replaces the
 * earlier builder.
 */
inline fun <reified M: Any> HolderProvider.Holder(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId) {
    holders[viewTypeOf(M::class)] = HolderBuilder.of(layoutId, viewModelVariableId)
}


/**
 * onHolderInit is stored in the builder rather than called here, which is why it must be noinline.
 */
inline fun <reified M: Any, T: ViewDataBinding> HolderProvider.Holder(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId, noinline onHolderInit: (ObserversCleaner, T) -> Unit) {
    holders[viewTypeOf(M::class)] = HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}


/**
 * The builder lambda must create and return the whole BindingHolder itself.
 */
inline fun <reified M: Any, T: ViewDataBinding> HolderProvider.Holder(noinline builder: (HolderInput) -> BindingHolder<T>) {
    holders[viewTypeOf(M::class)] = HolderBuilder.of(builder)
}


/**
 * Each Header or Footer call overwrites one slot, so only the last call of each kind counts.
 */
fun HolderProviderHF.Header(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId) {
    headerBuilder = HolderBuilder.of(layoutId, viewModelVariableId)
}


fun <T: ViewDataBinding> HolderProviderHF.Header(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId, onHolderInit: (ObserversCleaner, T) -> Unit) {
    headerBuilder = HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}


fun <T: ViewDataBinding> HolderProviderHF.Header(builder: (HolderInput) -> BindingHolder<T>) {
    headerBuilder = HolderBuilder.of(builder)
}


fun HolderProviderHF.Footer(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId) {
    footerBuilder = HolderBuilder.of(layoutId, viewModelVariableId)
}


fun <T: ViewDataBinding> HolderProviderHF.Footer(layoutId: Int, viewModelVariableId: Int = AdapterLayoutGlobalSettings.viewModelVariableId, onHolderInit: (ObserversCleaner, T) -> Unit) {
    footerBuilder = HolderBuilder.of(layoutId, viewModelVariableId, onHolderInit)
}


fun <T: ViewDataBinding> HolderProviderHF.Footer(builder: (HolderInput) -> BindingHolder<T>) {
    footerBuilder = HolderBuilder.of(builder)
}


/**
 * The same class always gives the same key within a run.
 */
fun viewTypeOf(cls: KClass<*>) = cls.hashCode()
