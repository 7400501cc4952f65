/*
 * Carries a picker outcome as a Serializable value. start holds the single date or the range
 * start, end holds the range end, and tag holds the picker's tag. id is a status code: -1 for a
 * single date, -2 for negative, -3 for cancel and null for a range. Derived getters rebuild
 * Calendars and formatted strings on each access. toBundle and toIntent store the object under
 * KEY_RESULT, and fromBundle reads it back and restores extras.
 */
package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.Utils
import java.io.Serializable
import java.util.Calendar

data class MaterialDateResult(
  val start: Long? = null,
  val end: Long? = null,
  val tag: String = "",
  val id: Int? = null
) : Serializable {
  
  val date: Long? get() = start
  
  /**
   * Builds a new Calendar in the default time zone on each call; it is null when start is null.
   */
  val dateCalendar: Calendar? get() = date?.let { timestamp -> Calendar.getInstance().apply { timeInMillis = timestamp } }
  val startDateCalendar: Calendar? get() = dateCalendar
  val endDateCalendar: Calendar? get() = end?.let { timestamp -> Calendar.getInstance().apply { timeInMillis = timestamp } }
  
  val dateFormat: String? get() = date?.let { timestamp -> Utils.DATE_FORMAT.format(timestamp) }
  val startDateFormat: String? get() = dateFormat
  val endDateFormat: String? get() = end?.let { timestamp -> Utils.DATE_FORMAT.format(timestamp) }
  
  val timeFormat: String? get() = date?.let { timestamp -> Utils.TIME_FORMAT.format(timestamp) }
  val startTimeFormat: String? get() = timeFormat
  val endTimeFormat: String? get() = end?.let { timestamp -> Utils.TIME_FORMAT.format(timestamp) }
  
  /**
   * This is a kotlin.Pair, not the androidx Pair that the picker hands out for ranges.
   */
  val pairDate: Pair<Long?, Long?> get() = Pair(start, end)
  
  /**
   * It is declared outside the constructor and is transient, so it is left out of equals, copy and
   * serialization; only fromBundle fills it again.
   */
  @Transient
  var extras: Bundle? = null
  
  fun toBundle(extras: Bundle? = null) = Bundle().apply {
    putSerializable(KEY_RESULT, this@MaterialDateResult)
    putBundle(KEY_EXTRAS, extras)
  }
  
  fun toIntent(action: String, extras: Bundle? = null) = Intent(action).apply {
    putExtra(KEY_RESULT, this@MaterialDateResult)
    // keep the extras from overwriting the result just put in
    extras?.remove(KEY_RESULT)
    // Extras are flattened into the intent, unlike toBundle, which nests them under KEY_EXTRAS.
    extras?.let { putExtras(it) }
  }
  
  companion object {
    const val KEY_RESULT = "com.briletec.ui.dialogs.MaterialDateResult.KEY_RESULT"
    const val KEY_EXTRAS = "com.briletec.ui.dialogs.MaterialDateResult.KEY_EXTRAS"
    
    /**
     * API 33 and up use the typed lookup, while older versions cast the untyped value; a null
     * bundle or a missing or foreign value gives null.
     */
    fun fromBundle(bundle: Bundle?) = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle?.getSerializable(KEY_RESULT, MaterialDateResult::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle?.getSerializable(KEY_RESULT) as? MaterialDateResult
    } as? MaterialDateResult)?.apply { 
      extras = bundle?.getBundle(KEY_EXTRAS) 
    }
    
    @Deprecated("Use setMaterialDateResultListener")
    fun fromIntent(intent: Intent?) = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent?.getSerializableExtra(KEY_RESULT, MaterialDateResult::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent?.getSerializableExtra(KEY_RESULT) as? MaterialDateResult
    } as? MaterialDateResult)
  }
}
