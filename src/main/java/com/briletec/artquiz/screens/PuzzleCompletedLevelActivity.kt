/*
 * Shows the screen after a puzzle level is finished, with a presenter built from the launching
 * intent that hands the view model and music file back through the view interface. The play button
 * launches the puzzle through a result launcher, the picture opens a full-screen viewer, and back
 * returns the story and level as an OK result.
 */
package com.briletec.artquiz.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.databinding.ActivityPuzzleCompletedLevelBinding
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.presenters.PuzzleCompletedLevelPresenter
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.SharedSoundManager
import com.briletec.artquiz.utils.calculateMatrix
import com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel
import com.briletec.artquiz.views.PuzzleCompletedLevelView
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.launchUI
import com.briletec.utils.set
import java.io.File
import moxy.ktx.moxyPresenter

class PuzzleCompletedLevelActivity : ToolbarActivity<ActivityPuzzleCompletedLevelBinding>(
    R.layout.activity_puzzle_completed_level
), PuzzleCompletedLevelView {

    /**
     * Moxy creates the presenter from the intent extras, and fromIntent throws if either extra is
     * missing.
     */
    private val presenter by moxyPresenter {
        PuzzleCompletedLevelPresenter(PuzzleCompletedLevelIn.fromIntent(intent))
    }

    /**
     * The launcher is a property initializer because result launchers must be registered before
     * the activity is STARTED. The result itself is ignored, and only the play text is refreshed.
     */
    private val puzzleLauncher = registerForActivityResult(PuzzleContract()) { out ->
        lifecycleScope.launchUI { presenter.updatePlayText() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the same story-based tag as playMusic, so the bound entry and the played track
        // match.
        SharedSoundManager.bind(
            this, PuzzleStoryDetailsModel.musicTagOf(
                "LEVEL_COMPLETE_MUSIC_TAG_",
                presenter.args.story.id
            )
        )

        setupEdgeToEdgeAsGeneral(binding.content)

        binding.cardPicture.setOnGroupSingleTap { onPictureClick() }
        binding.btnPlay.setOnGroupSingleTap {
            // Does nothing while the presenter has no data or no details.
            presenter.data?.toDetails()?.also { puzzleLauncher.launch(PuzzleIn(presenter.args.story, it)) }
        }

        // Replaces the default back handling so the caller gets RESULT_OK with the story and level
        // this screen was opened with.
        onBackPressedDispatcher.addCallback(this) {
            setResult(Activity.RESULT_OK, PuzzleCompletedLevelOut(
                story = presenter.args.story,
                level = presenter.args.level,
            ).toIntent())
            finishAfterTransition()
        }
    }

    override fun init(model: PuzzleCompletedLevelViewModel) {
        binding.model = model
    }

    override fun playMusic(music: File) {
        // Skips playback once the activity is finishing, so late music does not start after the
        // screen has been left.
        if (!isFinishing) {
            SharedSoundManager.playSync(
                PuzzleStoryDetailsModel.musicTagOf(
                    "LEVEL_COMPLETE_MUSIC_TAG_",
                    presenter.args.story.id
                ),
                music
            )
        }
    }

    private fun onPictureClick() {
        // A drawable cannot go into a Bundle, so it is passed through the shared cache keyed by
        // the see_picture string.
        CacheManager.bitmapCache[string(R.string.see_picture)] = binding.ivPicture.drawable

        val rect = Rect()
        val point = Point()
        binding.ivPicture.getGlobalVisibleRect(
            rect,
            point
        )

        AppUtils.logEvent(
            "storyLevelFullScreenEnter",
            bundle(
                "storyId" to presenter.args.story.id.toString(),
                "level" to presenter.args.level.level.toString()
            )
        )

        // Each matrix is flattened into the nine floats that Matrix.getValues fills: the current
        // matrix and the one from calculateMatrix.
        showActivity(
            PictureViewerActivity::class,
            bundle(
                "rect" to rect,
                "location" to point,
                "matrix" to FloatArray(9).also { binding.ivPicture.imageMatrix.getValues(it) },
                "endMatrix" to FloatArray(9).also { binding.ivPicture.calculateMatrix().getValues(it) },
                "round" to binding.cardPicture.totalRadius
            ),
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        // Zero resources suppress the system animation between the activities.
        overridePendingTransition(0, 0)
    }
}
