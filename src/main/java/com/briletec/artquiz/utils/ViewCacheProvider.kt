/*
 * Supplies a map of data bindings keyed by integer and a shared RecyclerView view pool.
 */
package com.briletec.artquiz.utils

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

interface ViewCacheProvider {
    fun viewProvider(): MutableMap<Int, ViewDataBinding>
    fun viewPool(): RecyclerView.RecycledViewPool
}
