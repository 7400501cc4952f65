/*
 * Shows the platform date picker in a dialog fragment and reports the chosen date as a local
 * broadcast. The companion builds the argument Bundle, either from separate day/month/year parts
 * and ages or from Calendars, and stores it as a DateResult. initView ties an EditText to the
 * picker: a tap or focus schedules one delayed show, seeded from the field's current text. When
 * the dialog is created it reads the DateResult back lazily from its arguments, and onDateSet
 * broadcasts the picked date together with the fragment tag and arguments.
 */
package com.briletec.ui.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.sendLocalBroadcast
import com.briletec.ui.utils.showDialog
import com.briletec.utils.Utils
import com.briletec.utils.asActivity
import com.briletec.utils.launchUI
import com.briletec.utils.toDateOrNull
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Deprecated("use MaterialDatePicker")
class DatePickerFragment : DialogFragment() {
    companion object {
        /**
         * Action of the result broadcast; receivers must filter on exactly this string.
         */
        const val ACTION_DATE_PICK = "com.briletec.ui.dialogs.TimePickerFragment.ACTION_DATE_PICK"

        /**
         * An age overrides the matching part-based bound. The upper bound is built with roundUp
         * true and the lower with false, so maxYear 2000 alone means 31 December 2000.
         */
        fun args(
            year: Int? = null,
            month: Int? = null,
            day: Int? = null,
            maxDay: Int? = null,
            maxMonth: Int? = null,
            maxYear: Int? = null,
            minDay: Int? = null,
            minMonth: Int? = null,
            minYear: Int? = null,
            maxAge: Int? = null,
            minAge: Int? = null
        ): Bundle {
            // A minimum age limits the latest birth date, a maximum age the earliest one
            return args(
                Utils.date(true, year, month, day),
                if (minAge != null) Utils.birthYear(minAge) else buildDate(maxDay, maxMonth, maxYear, true),
                if (maxAge != null) Utils.birthYear(maxAge) else buildDate(minDay, minMonth, minYear, false)
            )
        }

        /**
         * The tag is left empty here because onDateSet fills it from the fragment's own tag.
         */
        fun args(
            calendar: Calendar = Utils.date(true),
            maxDate: Calendar? = null,
            minDate: Calendar? = null
        ): Bundle = Bundle()
            .apply {
                DateResult(
                    calendar = calendar,
                    tag = "",
                    maxDate = maxDate,
                    minDate = minDate
                )
                    .addToBundle(this)
            }

        fun initView(
            context: Context,
            editText: EditText,
            date: Calendar,
            minDate: Calendar? = null,
            maxDate: Calendar? = null,
            minAge: Int? = null,
            maxAge: Int? = null,
            tag: String = DatePickerFragment::class.qualifiedName!!,
            extras: (() -> Bundle)? = null
        ) {
            editText.keyListener = null // Disable keyboard input
            // Shared by both listeners, so a touch-up and a focus gain from one tap cancel each
            // other and show a single dialog.
            var job: Job? = null

            val showPicker: () -> Unit = {
                job?.cancel()
                job = (context.asActivity()?.lifecycleScope ?: GlobalScope)
                    .launchUI {
                        delay(200)
                        // Read at show time, so the picker opens on what the field displays; empty
                        // or unparsable text falls back to date.
                        val d = getDate(editText) ?: date
                        val args = args(
                            year = d[Calendar.YEAR],
                            month = d[Calendar.MONTH],
                            day = d[Calendar.DAY_OF_MONTH],
                            minDay = minDate?.get(Calendar.DAY_OF_MONTH),
                            minMonth = minDate?.get(Calendar.MONTH),
                            minYear = minDate?.get(Calendar.YEAR),
                            maxDay = maxDate?.get(Calendar.DAY_OF_MONTH),
                            maxMonth = maxDate?.get(Calendar.MONTH),
                            maxYear = maxDate?.get(Calendar.YEAR),
                            minAge = minAge,
                            maxAge = maxAge
                        )
                            .apply {
                                // Evaluated on every show; keys it shares with args overwrite
                                // them.
                                extras?.let { putAll(it()) }
                            }
                        context.showDialog(DatePickerFragment::class, args, tag)
                    }
            }

            editText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) showPicker()
                // Returning false lets the EditText still take focus and handle the touch.
                return@setOnTouchListener false
            }
            editText.setOnFocusChangeListener { _, isFocus ->
                if (isFocus) showPicker() else job?.cancel()
            }
        }

        /**
         * Null when the text cannot be parsed, including empty text.
         */
        fun getDate(editText: EditText): Calendar? = editText.text.toString().toDateOrNull()

        fun setDate(editText: EditText, calendar: Calendar?) {
            // A null calendar clears the field.
            editText.setText(calendar?.let { Utils.DATE_FORMAT.format(it) } ?: "")
        }

        /**
         * Returns null only when all three parts are null. Time-of-day fields keep the current
         * time, and missing parts stay at today's values unless rounded below.
         */
        private fun buildDate(day: Int?, month: Int?, year: Int?, roundUp: Boolean) = if (day != null || month != null || year != null) Calendar.getInstance().apply {
            year?.let { set(Calendar.YEAR, it) }
            // Setting day 1 before changing the month keeps a day such as the 31st from rolling
            // into the following month.
            if (day == null) set(Calendar.DAY_OF_MONTH, 1)
            month?.let { set(Calendar.MONTH, it) } ?: year?.let { set(Calendar.MONTH, if (roundUp) Calendar.DECEMBER else Calendar.JANUARY) }
            // With month 1 (February) and roundUp true, this sets the day to 28 or 29, depending
            // on the year.
            day?.let { set(Calendar.DAY_OF_MONTH, it) } ?: (year ?: month)?.let { set(Calendar.DAY_OF_MONTH, if (roundUp) getActualMaximum(Calendar.DAY_OF_MONTH) else getActualMinimum(Calendar.DAY_OF_MONTH)) }
        } else null
    }

    // region private fields
    private val date: DateResult by lazy { DateResult.fromBundle(arguments) ?: DateResult() }
    // endregion

    init {
        // Gives the fragment a non-null Bundle even when none is passed, so onDateSet always has
        // arguments to forward.
        arguments = Bundle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The lazy date is first read here; with no stored result, DateResult() defaults apply.
        return DatePickerDialog(requireContext(), this::onDateSet, date.calendar[Calendar.YEAR], date.calendar[Calendar.MONTH], date.calendar[Calendar.DAY_OF_MONTH])
            .apply {
                date.maxDate?.let { datePicker.maxDate = it.timeInMillis }
                date.minDate?.let { datePicker.minDate = it.timeInMillis }
            }
    }

    private fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Nothing is sent once the fragment is detached and context is null. A fragment without a
        // tag sends the text "null".
        context?.sendLocalBroadcast(DateResult(
            calendar = Utils.date(true, year, monthOfYear, dayOfMonth),
            tag = tag.toString()
        ).toIntent(ACTION_DATE_PICK, arguments))
    }

}
