/*
 * Maps view types to HolderBuilders and builds a BindingHolder for a view type on request.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

open class HolderProvider {

    val holders = mutableMapOf<Int, HolderBuilder<out ViewDataBinding>>()

    /**
     * Returns null when no builder is registered for viewType.
     */
    internal open fun provide(viewType: Int, parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<out ViewDataBinding>? {
        return holders[viewType]?.build(parent, cleaner)
    }
}
