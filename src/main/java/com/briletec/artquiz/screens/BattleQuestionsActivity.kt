/*
 * Shows a battle's questions in a swipe-to-refresh list, backed by a Moxy presenter that is built
 * from the intent extras. PresenterFactory reads those extras, and the presenter delegate uses the
 * factory to create the presenter under a tag taken from the presenter's class name. The presenter
 * sends its items back through init, which animates the adapter to the new list. The adapter is
 * lateinit and is only assigned in onCreate, so init works only after onCreate has run.
 */
package com.briletec.artquiz.screens

import android.os.Bundle

import com.briletec.artquiz.R
import com.briletec.artquiz.model.battles.QuestionModel
import com.briletec.artquiz.presenters.BattleQuestionsPresenter
import com.briletec.artquiz.utils.getDp
import com.briletec.artquiz.utils.setArrowColor
import com.briletec.ui.utils.color

import com.core.app.adapters.BattleQuestionsAdapter
import com.core.app.base.BaseBindingActivity
import com.core.app.databinding.ActivityBattleQuestionsBinding
import com.core.app.views.BattleQuestionsView
import com.core.ui.decorations.BaseRecyclerViewDecorator
import com.core.utils.IntentUtils

import moxy.ktx.MoxyKtxDelegate

class BattleQuestionsActivity :
    BaseBindingActivity<ActivityBattleQuestionsBinding>(R.layout.activity_battle_questions), BattleQuestionsView {

    private lateinit var adapter: BattleQuestionsAdapter

    /** Builds the presenter from the intent extras. */
    private inner class PresenterFactory : () -> BattleQuestionsPresenter {
        /**
         * If "id" is missing, it defaults to 0, and "rivalAvatar" can be null. The casts only
         * check that each object is a HashMap; the key and value types are not checked until the
         * entries are used.
         */
        override fun invoke() = BattleQuestionsPresenter(
            intent.getIntExtra("id", 0),
            IntentUtils.getObject(intent, "model") as HashMap<Int, QuestionModel>,
            IntentUtils.getObject(intent, "rivalAnswers") as HashMap<Int, Boolean>,
            intent.getStringExtra("rivalAvatar")
        )
    }

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        "${BattleQuestionsPresenter::class.java.name}.presenter",
        PresenterFactory()
    )

    private val presenter: BattleQuestionsPresenter by presenterDelegate

    override fun init(items: List<QuestionModel>) {
        adapter.animateTo(items)
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        binding.toolbar.setArrowColor(color(R.color.picton_blue))
        binding.swipeRefresh.setColorSchemeColors(color(R.color.picton_blue))
        // The adapter starts with an empty list and is filled later, when the presenter calls
        // init.
        adapter = BattleQuestionsAdapter(this, arrayListOf())
        binding.rvItems.adapter = adapter
        binding.rvItems.addItemDecoration(
            BaseRecyclerViewDecorator(
                context = this,
                offsetLeft = getDp(2),
                offsetDecoLeft = R.drawable.divider_with_offset
            )
        )
        // A pull to refresh only asks the presenter to load again. Nothing here stops the refresh
        // spinner.
        binding.swipeRefresh.setOnRefreshListener { presenter.load() }
    }
}
