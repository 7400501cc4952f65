/*
 * Drives a profile screen for either the signed-in user (userId null) or another user, filling one
 * shared ProfileViewModel and pushing it to the view with init after each piece arrives. Each load
 * runs as its own coroutine in presenterScope. The own profile fetches profile, coins, config and
 * favorites through smart requests, drawing cached data first and fresh data second. Another
 * user's profile, achievements and favorites load separately on Dispatchers.IO. loadProfile reuses
 * a running load instead of starting a second one.
 */
package com.briletec.artquiz.presenters

import android.text.SpannableString
import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.ProfileFragment
import com.briletec.artquiz.model.AchievementModel
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.FavoritePaintingModel
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.AvatarLoader
import com.briletec.artquiz.utils.ScrollMode
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.viewmodels.FavoritePaintingViewModel
import com.briletec.artquiz.viewmodels.ProfileViewModel
import com.briletec.artquiz.views.ProfileView
import com.briletec.requests.smart
import com.briletec.ui.controls.TypefaceSpanEx
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ProfilePresenter(val userId: Int?) : AppPresenter<ProfileView>() {
    /**
     * True only when a current Firebase user exists and is anonymous; refreshed in onAuthSuccess
     * and read by doAction.
     */
    private var isAnonymous = FirebaseAuth.getInstance().run { currentUser != null && currentUser!!.isAnonymous }
    private val avatarLoader = AvatarLoader()

    /**
     * The user counts as loaded once its id is positive; the own profile also needs at least one
     * award.
     */
    override val hasContent: Boolean
        get() = viewModel.user.id > 0 && (userId != null || viewModel.awards.isNotEmpty())

    /**
     * The second argument is true only when the screen shows the signed-in user.
     */
    var viewModel = ProfileViewModel(UserModel(), userId == null)
    /**
     * Raw favorite models kept for favoritePainting lookups; null until the first load finishes,
     * and never holds placeholders.
     */
    private var favorites: List<FavoritePaintingModel>? = null

    protected override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (userId == null) {
            loadMyAchievements()
            loadProfile()
        } else {
            AppUtils.logEvent("otherProfileEnter")
            loadUserAchievements(userId)
            loadUserProfile(userId)
            loadUserFavorites(userId)
        }
        // The sound flag is copied before init, so the first rendered state already matches stored
        // settings.
        viewModel.soundsEnabled = Settings.soundsEnabled
        viewState.init(viewModel)
    }

    /**
     * Persists the choice through Settings.save, then updates the view model without calling init.
     */
    fun onSoundsEnabledChanged(isChecked: Boolean) {
        Settings.soundsEnabled = isChecked
        Settings.save()
        viewModel.soundsEnabled = isChecked
    }

    /**
     * Returns null when favorites are not loaded yet or no entry has that painting id.
     */
    fun favoritePainting(id: Int) = favorites?.firstOrNull { it.paintingId == id }


    override fun reloadCurrent() {
        super.reloadCurrent()
        // Only the own profile reloads here and clears the fragment's reload-on-resume flag; for
        // other users only the super call runs.
        if (userId == null) {
            ProfileFragment.reloadWhenResume = false
            loadProfile()
            loadMyAchievements()
        }
    }

    override fun onAuthSuccess() {
        super.onAuthSuccess()
        isAnonymous = FirebaseAuth.getInstance().run { currentUser != null && currentUser!!.isAnonymous }
    }

    /**
     * Latest own-profile load, kept so loadProfile can hand back a job that is still running.
     */
    private var loadJob : Job? = null

    /**
     * Replaces the user and redraws; the avatar is not reloaded here, unlike changeAvatar.
     */
    fun changeProfile(user: UserModel) {
        viewModel.user = user
        viewState.init(viewModel)
    }

    fun changeAvatar(avatar: AvatarModel) {
        viewModel.user.avatarModel = avatar
        reloadAvatar(avatar)
    }

    private fun loadUserProfile(userId: Int) = withProgress(presenterScope.launchHere {
        // A null result ends the coroutine and leaves the view model untouched.
        val model = withContext(Dispatchers.IO, ProfilePresenterLoadUserProfileUserClosure1x1(this@ProfilePresenter, userId)) ?: return@launchHere
        viewModel.user = model
        reloadAvatar(model.avatarModel)
        viewState.init(viewModel)
    })

    /**
     * If a load is still active, that same job is returned. For example, doAction calling this
     * during the first load joins the existing request instead of issuing another.
     */
    fun loadProfile(): Job = loadJob.let {j ->
        if (j != null && j.isActive)
            return j
        val job = loadProfileInternal()
        loadJob = job
        return@let job
    }

    /**
     * The second argument is true for the own profile or when userId equals the stored user's id.
     * The last is false for placeholder ids -1 to -4.
     */
    private fun mapToViewModel(n: FavoritePaintingModel) =
            FavoritePaintingViewModel(n.paintingId, userId?.let { it == Settings.user?.id } ?: true,  n.imageUrl, n.paintingId >= 0)

    private fun loadProfileInternal() = presenterScope.launchHere {
        val smartProfile = withProgress(smart<ApiResult<UserModel>>(UserService.profile(), ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x1().superType, this@ProfilePresenter))
        val smartCoins = withProgress(smart<ApiResult<UserCoinsModel>>(UserService.coins(), ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x2().superType, this@ProfilePresenter))
        val smartConfig = withProgress(smart<ApiResult<ConfigModel>>(DataService.config(), ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x3().superType, this@ProfilePresenter))
        // Shadows the property: an explicit id, else the stored user's id, else 0.
        val userId = userId ?: Settings.user?.id ?: 0
        val smartFavorites = withProgress(smart<ApiResult<Array<FavoritePaintingModel>>>(DataService.favoritePaintings(userId, 0, 20), ProfilePresenterLoadProfileInternalInvokeSuspendInlinedSmartClosure1x4().superType, this@ProfilePresenter))
        val cachedModel = smartProfile.cached?.await()?.data?.getData()
        val cachedFabergeCount = smartCoins.cached?.await()?.data?.getData()?.coins
        val cachedConfig = smartConfig.cached?.await()?.data?.getData()
        val cachedList = smartFavorites.cached?.await()?.data?.getData()?.toList()
        // Cached data is drawn only when all four parts are cached; a partial cache draws nothing.
        if (cachedModel != null && cachedFabergeCount != null && cachedConfig != null && cachedList != null)
            updateViews(cachedModel, cachedFabergeCount, cachedConfig, cachedList)
        val model = smartProfile.requested.await().data?.getData()
        val fabergeCount = smartCoins.requested.await().data?.getData()?.coins
        val config = smartConfig.requested.await().data?.getData()
        val list = smartFavorites.requested.await().data?.getData()?.toList()
        // Fresh data follows the same all-or-nothing rule. If any response lacks data, whatever
        // the cache drew stays on screen.
        if (model != null && fabergeCount != null && config != null && list != null)
            updateViews(model, fabergeCount, config, list)
    }


    private fun updateViews(model: UserModel, fabergeCount: Int, config: ConfigModel, list: List<FavoritePaintingModel>) {
            favorites = list
            // An own profile without favorites shows four placeholder slots
            val listNonEmpty: List<FavoritePaintingModel> = if (userId != null || list.isNotEmpty())
                list
            else {
                // Placeholder ids run -1, -2, -3, -4, so mapToViewModel marks each one as not a
                // real painting.
                val result: ArrayList<FavoritePaintingModel> = ArrayList(4)
                for (i in 0..3)
                    result.add(FavoritePaintingModel(-i - 1))
                result
            }
            viewModel.user = model
            viewModel.fabergeCount = fabergeCount
            // Both gold flags stay false when viewing another user.
            viewModel.hasGoldUpgrade = !model.hasGoldStatus && userId == null
            viewModel.hasGoldStatus = model.hasGoldStatus && userId == null
            viewModel.monthPrice = config.goldStatusPrice.toString()
            // The plural form is chosen by the price, and the price is also the format argument.
            viewModel.monthMsg = plural(R.plurals.disable_ad_by_faberge_template, config.goldStatusPrice, config.goldStatusPrice)
            // Reads goldEndDate after the new user was assigned above; a null date formats as an
            // empty string.
            viewModel.goldExpirationMsg = makeGoldAsBold(string(R.string.gold_end_date_template, viewModel.goldEndDate ?: ""))
            viewModel.favorites = listNonEmpty.map { mapToViewModel(it) }
            viewModel.hasFavorites = listNonEmpty.isNotEmpty()
            reloadAvatar(model.avatarModel)
            viewState.init(viewModel)
    }


    /**
     * Collects the loader's flow in a separate coroutine and passes each emitted value to the
     * closure.
     */
    private fun reloadAvatar(avatar: AvatarModel?) = presenterScope.launchHere { avatarLoader.reloadAvatar(avatar).collect(ProfilePresenterReloadAvatarClosure1x1(this@ProfilePresenter)) }


    enum class Action {
        EDIT, AVATAR,
    }

    /**
     * Anonymous users wait for a profile load, or the one already running, before the action reads
     * viewModel.user; actions other than the two enum values do nothing.
     */
    override fun doAction(action: Any) {
        super.doAction(action)
        presenterScope.launchHere {
            if (isAnonymous)
                loadProfile().join()
            when (action) {
                Action.EDIT -> viewState.editProfile(viewModel.user)
                // Falls back to a fresh AvatarModel when the user has none.
                Action.AVATAR -> viewState.pickAvatar(viewModel.user.avatarModel ?: AvatarModel())
            }
        }
    }


    private fun loadUserAchievements(userId: Int) = withProgress(presenterScope.launchHere {
        val list = withContext(Dispatchers.IO, ProfilePresenterLoadUserAchievementsItemsClosure1x1(this@ProfilePresenter, userId))
        // A null result keeps the previous awards, unlike favorites, which fall back to an empty
        // list.
        if (list != null) {
            viewModel.awards = list
            viewState.init(viewModel)
        }
    })


    private fun loadUserFavorites(userId: Int) = withProgress(presenterScope.launchHere {
        // Null becomes an empty list, so hasFavorites turns false and no placeholders are added
        // for other users.
        val list = withContext(Dispatchers.IO, ProfilePresenterLoadUserFavoritesItemsClosure1x1(this@ProfilePresenter, userId)) ?: listOf()
        favorites = list
        viewModel.favorites = list.map { mapToViewModel(it) }
        viewModel.hasFavorites = list.isNotEmpty()
        viewState.init(viewModel)
    })



    /**
     * Cached awards draw first and always scroll to the first award. Fresh awards scroll only when
     * the list is near its start, so a user who scrolled away keeps their position.
     */
    fun loadMyAchievements() = presenterScope.launchHere {
        DataService.achievements(1).let { request ->
            withProgress(smart<ApiResult<Array<AchievementModel>>>(request, ProfilePresenterLoadMyAchievementsInvokeSuspendInlinedSmartClosure1x1().superType, this@ProfilePresenter)).let { pair ->
                pair.cached?.await()?.data?.getData()?.let {
                    viewModel.awards = it.toList()
                    viewState.init(viewModel)
                    viewState.scrollToFirstAward(ScrollMode.ALWAYS)
                }
                pair.requested.await().data?.getData()?.let {
                    viewModel.awards = it.toList()
                    viewState.init(viewModel)
                    viewState.scrollToFirstAward(ScrollMode.IF_CLOSE_TO_START)
                }}}
    }

    /**
     * Styles the first occurrence of the gold name as bold and the text around it as regular, all
     * in the same size and color. For example, with 30 characters and a 4-character name at index
     * 10: bold spans 10 to 14, regular spans 0 to 10 and 14 to 30.
     */
    private fun makeGoldAsBold(str: String) = SpannableString(str).apply {
        fun setGoldSpan(start: Int, end: Int, bold: Boolean) =
            setSpan(TypefaceSpanEx(
                    if (bold) R.font.roboto_bold else R.font.roboto_regular,
                    16f,
                    2,
                    0,
                    R.color.picton_blue), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val goldStatus = string(R.string.gold_name)
        val index = indexOf(goldStatus)
        // If the name is missing, the string comes back without spans.
        if (index == -1 || index + goldStatus.length > length)
            return@apply
        setGoldSpan(index, index + goldStatus.length, true)
        // Empty leading or trailing ranges get no span.
        if (index > 0)
            setGoldSpan(0, index, false)
        if (index + goldStatus.length < length)
            setGoldSpan(index + goldStatus.length, length, false)
    }

}
