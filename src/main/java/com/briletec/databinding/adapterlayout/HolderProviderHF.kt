/*
 * Extends HolderProvider with one header and one footer builder, which are checked by reserved
 * view types before the map lookup.
 */
package com.briletec.databinding.adapterlayout

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.briletec.databinding.BindingHolder
import com.briletec.databinding.observable.ObserversCleaner

class HolderProviderHF: HolderProvider() {

    /**
     * If left null, provide returns null for that view type and does not fall through to the map.
     */
    var headerBuilder: HolderBuilder<out ViewDataBinding>? = null
    var footerBuilder: HolderBuilder<out ViewDataBinding>? = null

    // -1 is the header view type, -2 the footer view type
    override fun provide(viewType: Int, parent: ViewGroup, cleaner: ObserversCleaner): BindingHolder<out ViewDataBinding>? = when(viewType) {
        -1 -> headerBuilder?.build(parent, cleaner)
        -2 -> footerBuilder?.build(parent, cleaner)
        else -> super.provide(viewType, parent, cleaner)
    }
}
