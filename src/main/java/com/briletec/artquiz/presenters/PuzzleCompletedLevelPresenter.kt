/*
 * Drives the screen shown after a puzzle level is finished. On first attach it logs an event,
 * fills one shared view model from the story and level arguments, and sends it to the view. It
 * then loads the level details and starts caching the story's completion music. Each later change
 * goes into the same model, which is sent again whole through viewState.init. playMusic waits for
 * the download job before it looks up the cached file.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.puzzle.PuzzleLevelCompletedModel
import com.briletec.artquiz.model.puzzle.PuzzleSaveUtils
import com.briletec.artquiz.model.result
import com.briletec.artquiz.screens.PuzzleCompletedLevelIn
import com.briletec.artquiz.server.PuzzleService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.toDrawable
import com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel
import com.briletec.artquiz.views.PuzzleCompletedLevelView
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpFileRequest
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PuzzleCompletedLevelPresenter(val args: PuzzleCompletedLevelIn) : AppPresenter<PuzzleCompletedLevelView>() {
    /**
     * Stays null until the details load succeeds, so hasContent is false until then.
     */
    var data: PuzzleLevelCompletedModel? = null
        private set
    override val hasContent: Boolean
        get() = data != null

    /**
     * Holds the running music download so that playMusic can join it.
     */
    private var loadMusicJob: Job? = null
    private val model = PuzzleCompletedLevelViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("storyLevelCompletedEnter", bundle(
                "storyId" to args.story.id.toString(),
                "level" to args.level.level.toString()
        ))

        model.title = args.story.name
        model.name = args.level.name
        model.titleColor = args.story.textColorParsed

        // Sets the label before the first init so the view never gets a model without it.
        updatePlayTextInternal()
        viewState.init(model)
        loadDetails()

        loadMusicIfNeeded(args.story.levelCompleteMusic)
    }

    fun updatePlayText() {
        updatePlayTextInternal()
        viewState.init(model)
    }

    private fun updatePlayTextInternal() {
        // A non-empty save for this story and level gives continue_play, otherwise play_again.
        model.playText = string(if (PuzzleSaveUtils.hasNotEmptySave(args.story.id, args.level.id)) R.string.continue_play else R.string.play_again)
    }

    private fun loadDetails() = withProgress(presenterScope.launchHere {
        val result = withContext(Dispatchers.IO) {
            PuzzleService.levelCompleted(args.level.id).call<ApiResult<PuzzleLevelCompletedModel>>(this@PuzzleCompletedLevelPresenter).result()
        } ?: return@launchHere
        model.image = withContext(Dispatchers.IO) {
            // A null image URL leaves the model image null.
            result.imageUrl?.let { awaitImage(it, null) }?.toDrawable()
        }
        data = result
        model.name = result.name
        model.imageDescr = result.imageDescription
        model.descr = result.story
        viewState.init(model)

        playMusic(args.story.levelCompleteMusic)
    })

    private fun loadMusicIfNeeded(url: String?) {
        if (url == null) return
        // Starts no second download while one is still active. A finished or absent job lets a new
        // one start.
        if (loadMusicJob?.isActive != true)
            loadMusicJob = presenterScope.launchHere {
                val req = HttpFileRequest(AppUtils.addHost(url))
                req.cachingMode = Cache.STATIC
                val cf = CacheManager.getFile(req.cacheKey)
                // an empty cached file is a broken download, drop it so it gets fetched again
                if (cf != null && cf.length() == 0L)
                    CacheManager.removeData(req.cacheKey)
                if (!CacheManager.containsKey(req.cacheKey)) withContext(Dispatchers.IO) {
                    req.call<ApiResult<Any>>(null)
                }
            }
    }

    private fun playMusic(url: String?) = presenterScope.launchHere {
        if (!Settings.puzzleMusicOn || url == null) return@launchHere

        // Returns at once if no download was started or it has already finished.
        loadMusicJob?.join()

        val cf = CacheManager.getFile(HttpFileRequest(AppUtils.addHost(url)).cacheKey)
        // If the download failed and nothing is cached, no music is played.
        if (cf != null) viewState.playMusic(cf)
    }
}
