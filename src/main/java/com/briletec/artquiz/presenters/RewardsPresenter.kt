/*
 * Loads achievements and pushes a rewards view model with a summary header to the view. With a
 * userId it fetches that user's achievements once on the IO dispatcher; without one it shows
 * cached achievements first and then the server's. Both paths end in initWithAchievements, which
 * replaces the held list, rebuilds the shared RewardsViewModel and calls viewState.init.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.RewardsHeaderViewModel
import com.briletec.artquiz.viewmodels.RewardsViewModel
import com.briletec.artquiz.views.RewardsView
import com.briletec.requests.smart
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class RewardsPresenter(val userId: Int?) : AppPresenter<RewardsView>() {

    /**
     * Set only by loadAchievements, so it stays false on the userId path.
     */
    var achievementsLoading = false
        private set

    private val model = RewardsViewModel()
    private val achievements = ArrayList<AchievementModel>()

    /**
     * Reflects the last list passed to initWithAchievements.
     */
    override val hasContent get() = achievements.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A non-null userId takes the user path and logs an event; a null userId falls through the
        // elvis to loadAchievements.
        userId?.let {
            AppUtils.logEvent("otherAwardsEnter")
            loadUserAchievements(it)
        } ?: loadAchievements()
    }

    private fun loadUserAchievements(userId: Int) = presenterScope.launchHere {
        val list = withContext(Dispatchers.IO) {
            DataService.achievements(userId = userId)
                    .call<ApiResult<Array<AchievementModel>>>(this@RewardsPresenter)
                    .result()?.toList()
        }
        // When result() yields null, the view is left as it was.
        list?.let { initWithAchievements(it) }
    }.withProgress()

    fun loadAchievements() = presenterScope.launchHere {
        achievementsLoading = true

        // Cached achievements are shown first, then replaced by the server response
        val smartRequest = smart<ApiResult<Array<AchievementModel>>>(DataService.achievements(), this@RewardsPresenter).withProgress()
        smartRequest.cached?.await()?.data?.getData()?.let {
            initWithAchievements(it.toList())
        }
        // The server list replaces whatever the cached list showed.
        smartRequest.requested.await().data?.getData()?.let {
            initWithAchievements(it.toList())
        }

        achievementsLoading = false
    }

    private fun initWithAchievements(achievements: List<AchievementModel>) {
        // Clearing first keeps the cached-then-requested sequence from doubling the list.
        this.achievements.clear()
        this.achievements.addAll(achievements)
        with(model) {
            items = achievements
            val awarded = achievements.filter { it.isAwarded }
            // The percentage is awarded over total, e.g. 3 of 8 gives 37.5, rounded to 38; an
            // empty list gives 0, since 0f/0 would be NaN and roundToInt throws on NaN.
            header = RewardsHeaderViewModel(
                    string(R.string.rewards_header_title),
                    if (achievements.isEmpty()) 0 else (100f * awarded.size / achievements.size).roundToInt(),
                    string(R.string.collected_awards_template, awarded.size, achievements.size),
                    drawable(R.drawable.my_faberge),
                    DiagonalGradientDrawable(R.color.gradient_pt1, R.color.gradient_pt2, R.color.persian_blue)
            )
        }
        // The same model instance is passed on every call.
        viewState.init(model)
    }
}
