/*
 * Shows a MaterialDatePicker and turns its confirm, negative and cancel callbacks into a
 * MaterialDateResult. Each result is sent both as a fragment result on the picker's parent
 * FragmentManager and as a local broadcast. show stores the request key in the picker's arguments
 * before attaching listeners, so setResult can read it back later. prepareCallbacks over a
 * FragmentManager reattaches listeners to pickers that manager already holds.
 */
package com.briletec.ui.dialogs

import android.os.Bundle
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.briletec.ui.utils.sendLocalBroadcast

object MaterialDatePickerUtils {
  const val REQ_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.REQ_MATERIAL_DATE_PICK"
  const val ACTION_MATERIAL_DATE_PICK = "com.briletec.ui.dialogs.MaterialDateResult.ACTION_DATE_PICK"
  
  private const val KEY_REQUEST_KEY = "requestKey"
  
  fun show(fragmentManager: FragmentManager, picker: MaterialDatePicker<*>, args: Bundle? = null, tag: String? = null, requestKey: String? = null) {
    picker.apply {
      // If both arguments and args are null, arguments stay null, the key put below is lost and
      // results fall back to REQ_MATERIAL_DATE_PICK.
      if (arguments == null) arguments = args else args?.let { arguments?.putAll(it) }
      arguments?.putString(KEY_REQUEST_KEY, requestKey)
      prepareCallbacks(this)
    }.show(fragmentManager, tag ?: ACTION_MATERIAL_DATE_PICK)
  }
  
  fun prepareCallbacks(fragmentManager: FragmentManager) {
    fragmentManager.fragments.forEach { fragment ->
      (fragment as? MaterialDatePicker<*>)?.let { prepareCallbacks(it) }
    }
  }
  
  private fun getRequestKey(picker: MaterialDatePicker<*>): String? = picker.arguments?.getString(KEY_REQUEST_KEY)
  
  private fun prepareCallbacks(picker: MaterialDatePicker<*>) {
    picker.apply {
      // A Long selection is a single date and gets id -1; an androidx Pair is a range and gets id
      // null; any other type sends nothing.
      addOnPositiveButtonClickListener { selection ->
        when (selection) {
          is Long -> setResult(picker, MaterialDateResult(selection, null, picker.tag.toString(), -1), getRequestKey(picker))
          
          is Pair<*, *> -> {
            val start = selection.first as Long
            val end = selection.second as Long
            setResult(picker, MaterialDateResult(start, end, picker.tag.toString()), getRequestKey(picker))
          }
        }
      }
      
      addOnCancelListener {
        setResult(picker, MaterialDateResult(null, null, picker.tag.toString(), -3), getRequestKey(picker))
      }
      
      addOnNegativeButtonClickListener {
        setResult(picker, MaterialDateResult(null, null, picker.tag.toString(), -2), getRequestKey(picker))
      }
    }
  }
  
  private fun setResult(picker: MaterialDatePicker<*>, result: MaterialDateResult, requestKey: String?) {
    // The picker's arguments travel as extras, so receivers get back what show was given,
    // including the request key.
    picker.parentFragmentManager.setFragmentResult(requestKey ?: REQ_MATERIAL_DATE_PICK, result.toBundle(picker.arguments))
    picker.context?.sendLocalBroadcast(result.toIntent(ACTION_MATERIAL_DATE_PICK, picker.arguments))
  }
}
