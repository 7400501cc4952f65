package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogRestartBinding
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.setOnGroupSingleTap

/**
 * Dialog with a single button that dismisses it
 */
class RestartDialog : DialogFragment() {

    private lateinit var binding: DialogRestartBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create new dialog with rounded style
        val dialog = Dialog(requireActivity(), R.style.Dialog_Rounded)
        // Inflated with a null parent because the dialog window does not exist yet; setContentView
        // attaches the root afterwards.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_restart, null, false)
        binding.btnUnderstood.setOnGroupSingleTap {
            // State-loss-tolerant dismiss so a tap that lands after onSaveInstanceState does not
            // throw.
            dismissAllowingStateLoss()
        }
        dialog.setContentView(binding.root)
        // Use light status bar icons and draw behind system bars
        dialog.window?.setLightStatusBarIconsCompat(true)
        // Lets content draw behind the system bars, which is why light status bar icons are set
        // first.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it,false) }
        return dialog
    }
}
