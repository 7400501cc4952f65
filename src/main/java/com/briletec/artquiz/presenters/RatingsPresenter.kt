/*
 * Loads one rating table for the given tab and hands it to RatingsView through Moxy's view state.
 * loadRatings cancels any running load and progress jobs, starts a new load, and shows progress
 * either at once or only if the load runs longer than a second. The load fetches rewards and
 * seasons on IO, then the first page of users. If the current user is not on that page, it adds a
 * section row and a second list of users. moveRating changes the selected season and reloads.
 * hasContent becomes true only after the view has been given the model.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.RatingsFragment
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.RatingsPagerTab
import com.briletec.artquiz.model.battles.SeasonStatus
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.SeasonRatingModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.viewmodels.RatingViewModel
import com.briletec.artquiz.viewmodels.RatingsViewModel
import com.briletec.artquiz.viewmodels.SectionViewModel
import com.briletec.artquiz.views.RatingsView
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class RatingsPresenter(private val type: RatingsPagerTab, defaultSeasonIndex: Int) : AppPresenter<RatingsView>() {
    companion object {
        /**
         * Size of the first page, requested from offset 0.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Both jobs are cancelled before each new load, so at most one load writes into the shared
     * model at a time.
     */
    private var loadJob: Job? = null
    private var progressJob: Job? = null

    override var hasContent: Boolean = false
    val model: RatingsViewModel = RatingsViewModel(seasonIndex = defaultSeasonIndex)

    private val isWeekly get() = type == RatingsPagerTab.WEEKLY

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRatings()
    }

    /**
     * Pass false to delay the progress indicator, as moveRating does.
     */
    fun loadRatings(progressNow: Boolean = true) {
        loadJob?.cancel()
        progressJob?.cancel()

        loadJob = loadRatingsInternal()
        if (progressNow) {
            loadJob?.withProgress()
        } else {
            // Show progress only if loading takes longer than a second
            progressJob = launchHere(presenterScope){
                delay(1000)
                // Progress is not shown if the load has already finished within the second.
                if (loadJob?.isActive == true) {
                    loadJob?.withProgress()
                }
            }
        }
    }

    private fun loadRatingsInternal(): Job? =
        launchHere(presenterScope) {
            // Rewards are fetched only for the weekly tab on season index 0. A null result becomes
            // an empty list, which gives every user 0 coins.
            val rewards = (if (isWeekly && model.seasonIndex == 0) {
                withContext(Dispatchers.IO, RatingsPresenterLoadRatingsInternalRewardsClosure1x1(this@RatingsPresenter)) ?: listOf()
            } else {
                listOf()
            })
            val seasons = if (isWeekly) {
                withContext(Dispatchers.IO, RatingsPresenterLoadRatingsInternalSeasonsClosure1x1(this@RatingsPresenter))
            } else {
                null
            }
            model.seasons.clear()
            seasons?.let {
                model.seasons.addAll(it)
                // For example, a saved index of 5 with 3 seasons resets to 0.
                if (model.seasonIndex !in 0 until it.size) {
                    model.seasonIndex = 0
                }
            }

            // A null result ends the load without calling the view and leaves hasContent as it
            // was.
            val response = withContext(Dispatchers.IO){
                DataService.seasonRating(0, PAGE_SIZE, model.currentSeason?.id).call<ApiResult<SeasonRatingModel>>(
                    this@RatingsPresenter,
                    SeasonRatingTypeReference().superType
                ).result()
            } ?: return@launchHere

            // Each user gets the coins of the first reward tier their rating falls into
            model.items.clear()
            // For example, with reward positions [3, 10] paying [100, 50], rating 7 earns 50 and
            // rating 12 earns 0.
            model.items.addAll(response.users.map {
                RatingViewModel(it, true, rewards.firstOrNull { r -> it.rating <= r.position }?.coins ?: 0)
            })
            // If the user is already on the first page, the second request is skipped.
            if (response.users.any { it.id == Settings.user?.id }) {
                hasContent = true
                viewState.init(model)
                return@launchHere
            }

            val response2 = withContext(Dispatchers.IO, RatingsPresenterLoadRatingsInternalSecondClosure1x1(this@RatingsPresenter)) ?: return@launchHere

            if (response2.users.isNotEmpty()) {
                // If the user is missing, MAX_VALUE matches no tier, so indexOfFirst returns -1.
                val myRating = response2.users.firstOrNull { it.id == Settings.user?.id }?.rating ?: Int.MAX_VALUE
                // The tier above the current user's one is the next reward to reach
                val reward = rewards.indexOfFirst { myRating <= it.position }.let {
                    // With positions [3, 10], myRating 7 gives index 1, so the reward shown is
                    // position 3. myRating 15 gives -1, so the last tier is shown. myRating 2
                    // gives index 0, and getOrNull(-1) returns null, so the row shows the user's
                    // own position, 2.
                    if (it == -1) {
                        rewards.lastOrNull()
                    } else {
                        rewards.getOrNull(it - 1)
                    }
                }
                model.items.add(SectionViewModel(
                    if (reward != null) string(R.string.next_reward) else string(R.string.your_position_in_rating),
                    string(R.string.position_template, reward?.position ?: myRating),
                    reward?.coins ?: 0
                ))
            }

            // An empty second list during an active season also clears the first page, so the view
            // gets no items.
            if (response2.users.isEmpty() && model.currentSeason?.status == SeasonStatus.ACTIVE) {
                model.items.clear()
                hasContent = true
                viewState.init(model)
                return@launchHere
            }

            model.items.addAll(response2.users.map {
                RatingViewModel(it, true, rewards.firstOrNull { r -> it.rating <= r.position }?.coins ?: 0)
            })
            hasContent = true
            viewState.init(model)
        }

    /**
     * The direction is subtracted and the result clamped to the range 0 to seasons.size − 1. With
     * no seasons, the bound is -1, so coerceAtLeast brings the index back to 0.
     */
    fun moveRating(direction: Int) {
        val prev = model.seasonIndex
        model.seasonIndex -= direction
        model.seasonIndex = model.seasonIndex.coerceAtMost(model.seasons.size - 1).coerceAtLeast(0)
        RatingsFragment.savedSeasonIndex = model.seasonIndex
        viewState.init(model)
        // A reload happens only when the index actually changed, and it uses delayed progress.
        if (prev != model.seasonIndex) loadRatings(false)
    }
}
