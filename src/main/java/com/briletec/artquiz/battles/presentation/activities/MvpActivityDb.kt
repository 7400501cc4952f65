package com.briletec.artquiz.battles.presentation.activities

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import moxy.MvpAppCompatActivity

/**
 * Base of the battle screens: a Moxy activity whose content is layoutResId bound with data
 * binding; subclasses read binding only after super.onCreate returns.
 */
abstract class MvpActivityDb<T : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
) : MvpAppCompatActivity() {

    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding.lifecycleOwner = this
    }
}
