/*
 * Shows the details of one puzzle level. On first attach it fills the shared view model from the
 * screen arguments, picks the play-button text from saved progress and renders at once. It then
 * fetches the level description on the IO dispatcher, stores it in data and renders again.
 * hasContent turns true only after that fetch succeeds. updatePlayText re-checks saved progress
 * and re-renders.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.puzzle.PuzzleLevelDetailsModel
import com.briletec.artquiz.model.puzzle.PuzzleSaveUtils
import com.briletec.artquiz.model.result
import com.briletec.artquiz.screens.PuzzleLevelDetailsIn
import com.briletec.artquiz.server.PuzzleService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel
import com.briletec.artquiz.views.PuzzleLevelDetailsView
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PuzzleLevelDetailsPresenter(val args: PuzzleLevelDetailsIn) : AppPresenter<PuzzleLevelDetailsView>() {
    private val model = PuzzleLevelDetailsViewModel()
    /**
     * Set only after a successful fetch, so null means the load has not finished or returned
     * nothing.
     */
    var data: PuzzleLevelDetailsModel? = null
        private set

    override val hasContent: Boolean
        get() = data != null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("storyLevelEnter", bundle("storyId" to args.model.id.toString(), "level" to args.level.level.toString()))
        model.title = args.model.name
        model.titleColor = args.model.textColorParsed
        model.levelName = args.level.name
        model.color1 = args.model.color1Parsed
        model.color2 = args.model.color2Parsed
        model.headerUrl = args.model.barImageUrl
        model.levelImageUrl = args.level.activeIconUrl
        // Built as text, so a levelImageRatio of 2 gives "1:2".
        model.levelImageRatio = "1:" + args.levelImageRatio
        updatePlayTextInternal()
        // The first render carries header fields and play text but no description.
        viewState.init(model)
        loadDetails()
    }

    /**
     * Re-sends the whole model, because the view receives only complete models through init.
     */
    fun updatePlayText() {
        updatePlayTextInternal()
        viewState.init(model)
    }

    private fun updatePlayTextInternal() {
        // Any non-empty save for this story and level shows the continue label.
        model.playText = string(if (PuzzleSaveUtils.hasNotEmptySave(args.model.id, args.level.id)) R.string.continue_play else R.string.assemble_puzzle)
    }

    private fun loadDetails(): Job = withProgress(presenterScope.launchHere {
        val data = withContext(Dispatchers.IO) {
            PuzzleService.levelDetails(args.level.id).call<ApiResult<PuzzleLevelDetailsModel>>(this@PuzzleLevelDetailsPresenter).result()
        } ?: return@launchHere
        this@PuzzleLevelDetailsPresenter.data = data
        model.descr = data.description
        viewState.init(model)
    })
}
