@file:JvmName("FragmentBackViewModelKt")

package com.briletec.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Add a new [OnBackPressedCallback].
 *
 * @param enabled The default enabled state for the callback.
 * If `false`, [onBackPressed] will not be called until [OnBackPressedCallback.isEnabled]
 * is set to `true`. The state of a callback can be changed at any point
 * by calling [OnBackPressedCallback.isEnabled].
 * @param onBackPressed Called when handling the back event. Note that by default,
 * a callback is enabled.
 */
fun Fragment.addBackPressedCallback(enabled: Boolean = true, onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback {
    // Keyed by class, so repeat calls on the same fragment reuse one view model and its registry.
    val viewModel = ViewModelProvider(this.viewModelStore, FragmentBackViewModel.factory, FragmentBackViewModel.extras(this))[FragmentBackViewModel::class.java]
    // Callback follows the shifted lifecycle, so it is enabled only while this fragment is resumed
    // and removed once that lifecycle is destroyed.
    return requireActivity().onBackPressedDispatcher.addCallback(viewModel, enabled, onBackPressed)
}
