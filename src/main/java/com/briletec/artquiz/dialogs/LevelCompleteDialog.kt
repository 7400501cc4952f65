package com.briletec.artquiz.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.DialogLevelCompleteBinding
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.presenters.LevelCompletePresenter
import com.briletec.artquiz.screens.QuestionsActivity
import com.briletec.artquiz.screens.QuestionsIn
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.LevelCompleteViewModel
import com.briletec.artquiz.views.LevelCompleteView
import com.briletec.ui.utils.setLightStatusBarIconsCompat
import com.briletec.ui.utils.showActivity
import moxy.ktx.moxyPresenter

private const val REQ_LEVEL_COMPLETE = "com.briletec.artquiz.dialogs.LevelCompleteDialog"

/**
 * Listens for the answer of a LevelCompleteDialog shown by this fragment (through its child
 * fragment manager, as showDialog does).
 */
fun Fragment.setLevelCompleteResultListener(listener: (LevelCompleteOut) -> Unit) {
    childFragmentManager.setFragmentResultListener(REQ_LEVEL_COMPLETE, this) { _, bundle ->
        LevelCompleteOut.fromBundle(bundle)?.let(listener)
    }
}

class LevelCompleteDialog : BaseDialog(), LevelCompleteView {
    private val presenter by moxyPresenter { LevelCompletePresenter(LevelCompleteIn.fromBundle(arguments)) }
    private lateinit var binding: DialogLevelCompleteBinding

    override fun onCreateDialog(inState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_level_complete, null, false)
        binding.btnCancel.background = AppUtils.buildTextButtonBackground()
        binding.btnQuestions.background = AppUtils.buildTextButtonBackground()
        dialog.setContentView(binding.root)
        dialog.window?.setLightStatusBarIconsCompat(true)
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun init(model: LevelCompleteViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun setDefaultResult(level: Int) {
        setFragmentResult(REQ_LEVEL_COMPLETE, LevelCompleteOut(level, false).toBundle())
    }

    override fun replay(level: Int) {
        setFragmentResult(REQ_LEVEL_COMPLETE, LevelCompleteOut(level, true).toBundle())
        dismissAllowingStateLoss()
    }

    override fun showQuestions(category: Category, level: Int, answers: Map<Int, Int>) {
        showActivity(QuestionsActivity::class, QuestionsIn(category, level, answers).toBundle(), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
        dismissAllowingStateLoss()
    }

    override fun exit() {
        dismissAllowingStateLoss()
    }
}
