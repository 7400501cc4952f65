/*
 * Loads achievement lists from AchievementsApi and pushes them to the RewardView. On the first
 * view attach, a non-null userId logs an analytics event and fetches that user's list on the IO
 * dispatcher. A null userId instead goes through smart, which may yield a cached response before
 * the requested one. Each non-null list goes through initWithAchievements, which replaces the
 * stored list (the source of hasContent) and calls viewState.init.
 */
package com.briletec.artquiz.presenters

import core.framework.app.api.AchievementsApi
import core.framework.app.analytics.Analytics
import core.framework.app.views.RewardView
import core.framework.network.smart
import core.framework.utils.launchHere
import core.framework.utils.TypeUtils.TypeToken
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class RewardPresenter(val userId: Int?) : AppPresenter<RewardView>() {

    /**
     * Always replaced as a whole by initWithAchievements, never appended to.
     */
    private val achievements: MutableList<AchievementModel> = mutableListOf()

    // Capture the generic response type for deserialization
    private class AchievementsTypeToken : TypeToken<ApiResult<Array<AchievementModel>>>()

    /**
     * Same response shape as AchievementsTypeToken, used for the per-user request.
     */
    private class UserAchievementsTypeToken : TypeToken<ApiResult<Array<AchievementModel>>>()

    /**
     * Only loadAchievements sets this, so the per-user load leaves it false.
     */
    var achievementsLoading: Boolean = false
        private set

    override val hasContent: Boolean get() = achievements.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null userId loads the current list; a non-null userId loads that user's list.
        if (userId != null) {
            Analytics.logEvent("otherAwardsEnter")
            loadUserAchievements(userId)
        } else {
            loadAchievements()
        }
    }

    private fun loadUserAchievements(userId: Int) = presenterScope.launchHere {
        val achievements = withContext(Dispatchers.IO) {
            val apiCall = AchievementsApi.achievements(userId = userId)
            val response = apiCall.call(
                this@RewardPresenter,
                UserAchievementsTypeToken().superType
            )
            // If result gives null, the stored list and the view stay as they were.
            response.result<Array<AchievementModel>>()?.toList()
        }

        if (achievements != null) {
            initWithAchievements(achievements)
        }
    }.withProgress()

    private fun initWithAchievements(achievements: List<AchievementModel>) {
        // Clearing first means a cached list followed by a fresh one replaces rather than stacks,
        // e.g. 5 cached then 6 fresh leaves 6, not 11.
        this.achievements.clear()
        this.achievements.addAll(achievements)
        viewState.init(achievements)
    }

    // Shows the cached achievements first, then the freshly requested ones
    fun loadAchievements() = presenterScope.launchHere {
        achievementsLoading = true
        val apiCalls = smart<ApiResult<Array<AchievementModel>>>(
            AchievementsApi.achievements(),
            AchievementsTypeToken().superType,
            this@RewardPresenter
        ).withProgress()

        // cached may be null or carry no data, in which case only the requested response updates
        // the view.
        apiCalls.cached?.await()?.data?.data?.toList()?.let {
            initWithAchievements(it)
        }
        apiCalls.requested.await().data?.data?.toList()?.let {
            initWithAchievements(it)
        }
        // Cleared only after the requested response has been handled.
        achievementsLoading = false
    }
}
