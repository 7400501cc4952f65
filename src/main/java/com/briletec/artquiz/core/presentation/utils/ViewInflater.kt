/*
 * Inflates a data-binding layout detached from any parent, then moves the root's children into an
 * existing ViewGroup.
 */
package com.briletec.artquiz.core.presentation.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class ViewInflater<T : ViewDataBinding>(private val layoutId: Int) {

    // Inflates the layout detached and moves its root's children into the given parent
    @Suppress("UNCHECKED_CAST")
    fun inflate(view: ViewGroup): T {
        val inflater = LayoutInflater.from(view.context)
        // The null parent keeps the root detached, and each child still carries its own layout
        // params.
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, null, false)
        // The children and their params are copied to a list first, because removing views while
        // iterating children would skip entries.
        val childs = (binding.root as? ViewGroup)?.children?.toList()?.map { ViewNode(it, it.layoutParams) }
            ?: emptyList()
        childs.forEach {
            (binding.root as ViewGroup).removeView(it.view)
            view.addView(it.view, it.params)
        }
        return binding
    }

    private class ViewNode(val view: View, val params: ViewGroup.LayoutParams)
}
