/*
 * Prepares and runs a one-off event dialog for an achievement, an end-of-season rating, a hint
 * bonus (id -1) or a plain notification. On first attach it plays a sound, logs analytics, fills
 * the shared EventViewModel with title, message, image, button texts and image size, and passes it
 * to the view through init. When the event carries coins, init runs first with a cached coin
 * count. A coroutine then gets a new count, calls increaseFaberge and runs init again with that
 * count. processOk sends an action key to doActionOrSignIn, and doAction maps the same keys to the
 * screen to open.
 */
package com.briletec.artquiz.presenters

import com.google.firebase.auth.FirebaseAuth
import com.briletec.artquiz.R
import com.briletec.artquiz.fragments.RewardsFragment
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.NotificationModel
import com.briletec.artquiz.model.PushType
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.music.SoundsPlayer
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.withMinDelay
import com.briletec.artquiz.viewmodels.EventViewModel
import com.briletec.artquiz.views.EventView
import com.briletec.requests.data.Cache
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.string
import com.briletec.utils.CacheManager
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import com.briletec.utils.launchUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class EventPresenter(
        val event: NotificationModel?
) : AppPresenter<EventView>() {

    /**
     * One model instance is changed in place and passed to every init call, so a later init shows
     * all the fields set so far.
     */
    internal val model = EventViewModel()

    /**
     * True only when a user is signed in and that user is anonymous; with no current user it is
     * false.
     */
    private val isAnonymous: Boolean get() {
        val user = FirebaseAuth.getInstance().currentUser
        return user?.isAnonymous == true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The checks run in order, so an achievement event that also has id -1 plays only the
        // achievement sound.
        when {
            event?.entityType == PushType.ACHIEVEMENT ->
                SoundsPlayer.play(R.raw.new_achievement)
            event?.id == -1 ->
                SoundsPlayer.play(R.raw.extra_points)
        }
        // Never set for the hint bonus; a null event with an anonymous user still gives true,
        // because null != -1.
        model.hasSave = isAnonymous && event?.id != -1

        when {
            event?.entityType == PushType.END_SEASON ->
                AppUtils.logEvent("ratingCompleted", bundle("place" to event?.data))
            event?.entityType == PushType.ACHIEVEMENT ->
                AppUtils.logEvent("awardCompleted", bundle("awardId" to event?.data))
        }

        if (event?.id == -1) {
            // The smart cast holds because id -1 implies a non-null event; the points are the
            // title's digits joined, e.g. "Get 50 points" logs "50".
            AppUtils.logEvent("hintBonusEnter", bundle("points" to event.title?.filter { it.isDigit() }))
        }

        when {
            event == null -> viewState.exit()
            // An end-of-season event whose data is not an integer closes at once, so the fallback
            // position 0 below is never reached.
            event.entityType == PushType.END_SEASON && event.data?.toIntOrNull() == null ->
                viewState.exit()
            else -> {
                model.title = when {
                    event.entityType == PushType.END_SEASON -> {
                        val position = event.data?.toIntOrNull() ?: 0
                        string(R.string.your_place_in_rating_template, position)
                    }
                    else -> event.title.orEmpty()
                }
                model.message = when {
                    event.entityType == PushType.END_SEASON ->
                        string(R.string.your_place_in_weekly_rating)
                    else -> event.text.orEmpty()
                }
                // The image field holds a drawable resource id as text; when no drawable comes
                // from it, the model gets either the rating drawable or the event's image URL
                // string.
                model.image = drawableOrNull(event.image?.toIntOrNull() ?: 0)
                        ?: when {
                            event.entityType == PushType.END_SEASON -> {
                                drawable(R.drawable.ic_rating_alert_border)
                            }
                            else -> event.imageUrl
                        }
                model.placeHolder = drawable(when {
                    event.entityType == PushType.ACHIEVEMENT -> R.drawable.ic_award_default
                    else -> R.drawable.icn_category_default
                })
                // The id -1 check comes first, so the hint bonus keeps its button text whatever
                // its entity type.
                model.okText = when {
                    event.id == -1 -> string(R.string.more_about_hints)
                    event.entityType == PushType.END_SEASON -> string(R.string.go_to_rating)
                    event.entityType == PushType.ACHIEVEMENT -> {
                        // If the rewards screen is already open, the button just says ok, because
                        // doAction then only closes the dialog.
                        string(if (RewardsFragment.isActive()) R.string.ok
                        else R.string.go_to_achievements)
                    }
                    else -> string(R.string.ok)
                }
                // Null for plain events and for achievements while the rewards screen is open.
                model.cancelText = when {
                    event.id == -1 -> string(R.string.close)
                    event.entityType == PushType.END_SEASON -> string(R.string.close)
                    event.entityType == PushType.ACHIEVEMENT -> {
                        if (RewardsFragment.isActive()) null else string(R.string.close)
                    }
                    else -> null
                }
                model.imageSize = when {
                    event.entityType == PushType.ACHIEVEMENT -> getDp(140)
                    else -> getDp(91)
                }

                // A coin value of zero skips both coin fetches, and init runs once.
                if (event.coins == 0) {
                    viewState.init(model)
                } else {
                    model.newFabergeCount = event.coins

                    AppUtils.reloadUsersDataWhenResume()
                    // Show the cached coin count first, if there is one
                    runBlocking {
                        val request = UserService.coins()
                        // runBlocking holds the calling thread until this cached lookup returns.
                        request.cachingMode = Cache.STATIC
                        // With no cache entry the count starts at 0, and the request is not
                        // called.
                        if (!CacheManager.containsKey(request.cacheKey)) {
                            model.fabergeCount = 0
                            viewState.init(model)
                            return@runBlocking
                        }
                        val response = request.call<ApiResult<UserCoinsModel>>(this@EventPresenter,
                                object : ReflectionUtils.TypeReference<ApiResult<UserCoinsModel>>() {}.superType)
                        // An empty result also shows 0.
                        model.fabergeCount = response.result<UserCoinsModel>()?.coins ?: 0
                        viewState.init(model)
                    }

                    // This starts only after the blocking part has run init, so the view shows the
                    // old count before increaseFaberge; the 100 ms delay comes before the re-init
                    // with the new count.
                    presenterScope.launchUI {
                        val newCoins = withMinDelay(200L, EventPresenterOnFirstViewAttachNewCoinsClosure3x1(this@EventPresenter))
                        viewState.increaseFaberge()
                        delay(100L)
                        model.fabergeCount = newCoins
                        viewState.init(model)
                    }
                }
            }
        }
    }

    override fun onAuthSuccess() {
        super.onAuthSuccess()
        // A successful sign-in closes the dialog.
        viewState.exit()
    }

    override fun doAction(action: Any) {
        super.doAction(action)
        when {
            // -1 opens hints info and END_SEASON opens ratings; any other key does nothing beyond
            // the base call.
            action == -1 -> viewState.showHintsInfo()
            action == PushType.END_SEASON -> viewState.showRatings()
            action == PushType.ACHIEVEMENT -> {
                if (RewardsFragment.isActive()) {
                    viewState.exit()
                } else {
                    viewState.showRewards()
                }
            }
        }
    }

    fun processOk() {
        // Uses the same keys that doAction handles, with id -1 checked first; a null event or any
        // other type just closes.
        when {
            event?.id == -1 -> doActionOrSignIn(-1)
            event?.entityType == PushType.END_SEASON -> {
                doActionOrSignIn(PushType.END_SEASON)
            }
            event?.entityType == PushType.ACHIEVEMENT -> {
                doActionOrSignIn(PushType.ACHIEVEMENT)
            }
            else -> viewState.exit()
        }
    }

}
