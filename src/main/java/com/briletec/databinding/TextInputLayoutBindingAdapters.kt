/*
 * Binds bind:error to TextInputLayout, where null clears the error.
 */
package com.briletec.databinding

import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("bind:error")
fun setError(textInputLayout: TextInputLayout, error: String?) {
    textInputLayout.error = error
}
