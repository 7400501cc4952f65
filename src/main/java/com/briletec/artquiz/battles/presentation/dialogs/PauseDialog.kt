/*
 * Shows a non-cancelable pause dialog while an observed PauseViewModel is non-null, and dismisses
 * it once the value turns null. Each dialog it builds runs a coroutine in the activity's lifecycle
 * scope. Every 100 ms, that coroutine recomputes the seconds left until timeOutDate and rewrites
 * the message only when that count changes. Dismissing the dialog stops both the coroutine and the
 * waves animation, and lastTimeLeft is shared by every dialog this instance builds.
 */
package com.briletec.artquiz.battles.presentation.dialogs

import android.app.Dialog
import android.graphics.drawable.Animatable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.domain.models.PauseCause
import com.briletec.artquiz.battles.presentation.models.PauseViewModel
import com.briletec.artquiz.databinding.DialogPauseBinding
import com.briletec.artquiz.drawables.WavesDrawable
import com.briletec.databinding.observable.getValue
import com.briletec.databinding.observable.observe
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PauseDialog(val activity: AppCompatActivity) {

	/**
	 * Null whenever no dialog is on screen. Together with the model, it keeps at most one dialog
	 * showing.
	 */
	private var dialog: Dialog? = null
	/**
	 * Holds the last whole-second count written to the message.
	 */
	private var lastTimeLeft: Long = 0

	fun bind(viewModel: ObservableField<PauseViewModel?>) {

		// A different non-null model arriving while a dialog is shown does not rebuild it, so the
		// dialog keeps the view model it was built with.
		viewModel.observe(activity.lifecycleScope) { model ->
			if (model != null && dialog == null) {
				dialog = buildDialog(model)
				dialog?.show()
			} else if (model == null && dialog != null) {
				dialog?.dismiss()
				dialog = null
			}
		}
	}

	private fun buildDialog(viewModel: PauseViewModel): Dialog {
		val context = ContextThemeWrapper(
			activity,
			ru.tinkoff.acquiring.sdk.R.style.Theme_Material3_Light_NoActionBar
		)

		val builder = MaterialAlertDialogBuilder(context, R.style.Dialog_Asymmetric)

		val binding = DialogPauseBinding.inflate(LayoutInflater.from(activity))
		binding.ivReconnectBack.setImageDrawable(WavesDrawable().apply { start() })

		// Polls rather than observing, so the countdown advances even when cause and timeOutDate
		// stay unchanged.
		val timeOutJob = activity.lifecycleScope.launchHere {
			while (isActive) {
				// A missing cause falls back to RivalLeave, and a missing timeOutDate falls back
				// to 0, which clamps the countdown to 0.
				binding.tvMessage.updateDescr(viewModel.cause.getValue() ?: PauseCause.RivalLeave, viewModel.timeOutDate.getValue() ?: 0L)
				delay(100)
			}
		}

		// Without this cancel, the loop would keep writing to a detached view until the activity's
		// scope ends.
		builder.setOnDismissListener {
			(binding.ivReconnectBack.drawable as? Animatable)?.stop()
			timeOutJob.cancel()
		}

		builder.setView(binding.root)
		// Back presses and outside taps can't close the dialog, so only a null model, through
		// bind, dismisses it.
		builder.setCancelable(false)

		binding.viewModel = viewModel
		binding.executePendingBindings()

		return builder.create()
	}

	private fun TextView.updateDescr(cause: PauseCause, timeOutDate: Long) {
		// For example, a timeOutDate 12,500 ms ahead gives 12, because integer division truncates.
		// A timeout already passed clamps to 0.
		val time = maxOf(0, (timeOutDate - System.currentTimeMillis()) / 1_000)
		// Skips rewriting the text on most ticks, since several 100 ms polls fall within the same
		// second.
		if (lastTimeLeft == time) {
			return
		}
		lastTimeLeft = time

		text = if (cause is PauseCause.RivalLeave) {
			string(R.string.battle_rival_reconnect, time)
		} else {
			string(R.string.battle_reconnect, time)
		}
	}

}
