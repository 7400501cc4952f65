/*
 * Shows one puzzle level's details, built from the launching intent via PuzzleLevelDetailsIn, and
 * lets the player start the puzzle or go back. The presenter holds these args and the data it
 * loads, and the play button passes both to the puzzle screen through PuzzleContract. A RESULT_OK
 * puzzle result is passed on to the caller as a PuzzleLevelDetailsOut and closes this screen. Any
 * other result keeps the screen open and refreshes the play text. Back also returns a
 * PuzzleLevelDetailsOut, with RESULT_CANCELED.
 */
package com.briletec.artquiz.screens

import android.app.Activity
import android.os.Bundle

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityPuzzleLevelDetailsBinding
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.presenters.PuzzleLevelDetailsPresenter
import com.briletec.artquiz.utils.SharedSoundManager
import com.briletec.artquiz.viewmodels.PuzzleLevelDetailsViewModel
import com.briletec.artquiz.views.PuzzleLevelDetailsView
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.utils.launchUI

import moxy.ktx.moxyPresenter

class PuzzleLevelDetailsActivity :
    ToolbarActivity<ActivityPuzzleLevelDetailsBinding>(R.layout.activity_puzzle_level_details),
    PuzzleLevelDetailsView {
    private val presenter by moxyPresenter { PuzzleLevelDetailsPresenter(PuzzleLevelDetailsIn.fromIntent(intent)) }
    private val puzzleLauncher = registerForActivityResult(PuzzleContract()) {
        if (it.code == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, PuzzleLevelDetailsOut(it.story, it.level).toIntent())
            finish()
        } else {
            lifecycleScope.launchUI {
                presenter.updatePlayText()
            }
        }
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        SharedSoundManager.bind(this, PuzzleStoryDetailsModel.musicTagOf("STORY_MUSIC_TAG_", presenter.args.model.id))
        setupEdgeToEdgeAsGeneral(binding.content)
        binding.btnPlay.setOnGroupSingleTap {
            val model = presenter.args.model
            // Until the presenter has data, the tap does nothing, since PuzzleIn needs it.
            val data = presenter.data ?: return@setOnGroupSingleTap
            puzzleLauncher.launch(PuzzleIn(model, data))
        }
        onBackPressedDispatcher.addCallback(this) {
            // Even on cancel, the intent carries the story and presenter.data, which may still be
            // null.
            setResult(Activity.RESULT_CANCELED, PuzzleLevelDetailsOut(presenter.args.model, presenter.data).toIntent())
            finishAfterTransition()
        }
    }

    override fun init(model: PuzzleLevelDetailsViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }
}
