/*
 * A list view holder that inflates a data-binding layout into the parent without attaching it and
 * exposes the typed binding, whose root becomes the holder's view.
 */
package com.briletec.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.ui.adapters.BaseHolder

open class BindingHolder<T : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes resId: Int,
    val binding: T = DataBindingUtil.inflate(LayoutInflater.from(parent.context), resId, parent, false) as T)
    : BaseHolder(binding.root)
