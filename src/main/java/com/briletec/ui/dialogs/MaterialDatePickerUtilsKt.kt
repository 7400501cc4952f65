/*
 * Gives activities and fragments a way to show the picker and to listen for its results. An
 * activity uses its supportFragmentManager and a fragment its childFragmentManager. Results arrive
 * only on the manager that showed the picker, so showing and listening must use the same host.
 * Registering a listener first reattaches callbacks to pickers already in that manager, then
 * listens under the request key, which defaults to REQ_MATERIAL_DATE_PICK.
 */
@file:JvmName("MaterialDatePickerUtilsKt")

package com.briletec.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker

fun FragmentActivity.showMaterialDatePicker(picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null, requestKey: String? = null) =
  MaterialDatePickerUtils.show(supportFragmentManager, picker, args, tag, requestKey)

fun Fragment.showMaterialDatePicker(picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null, requestKey: String? = null) =
  MaterialDatePickerUtils.show(childFragmentManager, picker, args, tag, requestKey)

/**
 * A call with only a lambda resolves to this overload, since Kotlin prefers the candidate that
 * needs no default arguments.
 */
fun FragmentActivity.setMaterialDateResultListener(listener: (MaterialDateResult) -> Unit) = setMaterialDateResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, listener)

fun FragmentActivity.setMaterialDateResultListener(requestKey: String? = null, listener: (MaterialDateResult) -> Unit) {
  MaterialDatePickerUtils.prepareCallbacks(supportFragmentManager)
  // The listener is bound to this lifecycle owner; bundles with no decodable result are ignored
  // rather than passed on as null.
  supportFragmentManager.setFragmentResultListener(requestKey ?: MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, this) { _, bundle ->
    MaterialDateResult.fromBundle(bundle)?.let { listener(it) }
  }
}

fun Fragment.setMaterialDateResultListener(listener: (MaterialDateResult) -> Unit) = setMaterialDateResultListener(MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, listener)

fun Fragment.setMaterialDateResultListener(requestKey: String? = null, listener: (MaterialDateResult) -> Unit) {
  MaterialDatePickerUtils.prepareCallbacks(childFragmentManager)
  childFragmentManager.setFragmentResultListener(requestKey ?: MaterialDatePickerUtils.REQ_MATERIAL_DATE_PICK, this) { _, bundle ->
    MaterialDateResult.fromBundle(bundle)?.let { listener(it) }
  }
}
