/*
 * Drives the avatar picker: loading the avatar list, selecting avatars and buying priced ones. On
 * first attach it loads avatars into model.items, showing cached ones first and then the server's.
 * A free avatar is selected in the view and, unless selectOnly is set, a change is scheduled after
 * a delay; a priced one opens a buy prompt. Buying calls PurchaseService, reloads the list and
 * then selects the avatar. The change job, its deferred and needSendRequest link this scheduling
 * to onDestroy.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.battles.AvatarModel
import com.briletec.artquiz.server.DataService
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.AvatarsViewModel
import com.briletec.artquiz.views.AvatarsView
import com.briletec.requests.smart
import com.briletec.ui.controls.ProgressMode
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AvatarsPresenter(val selectOnly: Boolean) : AppPresenter<AvatarsView>() {

    private var changeDeferred: Deferred<ApiResult<Any>?>? = null
    private var changeJob: Job? = null
    /**
     * Only ever set to true, so onDestroy runs its block whenever any change was scheduled, even
     * one that already completed.
     */
    private var needSendRequest = false
    internal var selectedId = 0

    private val model: AvatarsViewModel = AvatarsViewModel()

    /**
     * True as soon as either the cached or the server list is non-empty.
     */
    override val hasContent: Boolean get() = model.items.isNotEmpty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AppUtils.logEvent("selectAvatarEnter")
        loadAvatars()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (needSendRequest) {
            // GlobalScope is used because Moxy cancels presenterScope on destroy, which would
            // abort this work.
            GlobalScope.launchHere {
                withContext(Dispatchers.IO, AvatarsPresenterOnDestroyClosure1x1(this@AvatarsPresenter))
                AppUtils.reloadUsersDataWhenResume()
            }
        }
    }

    private fun loadAvatars(): Job = presenterScope.launchHere {
        val pair = smart<ApiResult<Array<AvatarModel>>>(
            DataService.avatars(),
            AvatarsPresenterLoadAvatarsInvokeSuspendInlinedSmartClosure1x1().superType,
            this@AvatarsPresenter
        ).withProgress()
        // Show the cached avatars first, then replace them with the server response
        model.items = pair.cached?.await()?.data?.getData()?.toList() ?: emptyList()
        viewState.init(model)
        // A response without data keeps the cached list rather than clearing it.
        model.items = pair.requested.await().data?.getData()?.toList() ?: model.items
        viewState.init(model)
    }

    /**
     * Returns null for ids not in the currently loaded list.
     */
    fun avatarById(id: Int): AvatarModel? = model.items.firstOrNull { it.id == id }

    fun tryToSelect(id: Int) {
        // Unknown ids are ignored without any view update.
        val item = model.items.firstOrNull { it.id == id } ?: return

        if (item.hasPrice) {
            viewState.showBuy(id, item.coins, item.imageUrl, item.lottie)
        } else {
            viewState.select(id)
            if (!selectOnly) {
                changeAvatar(id)
            }
        }
    }

    fun buyAvatar(id: Int) = presenterScope.launchHere {
        // The item is captured before the reload, so its coins value is the price shown in the
        // prompt.
        val item = model.items.firstOrNull { it.id == id } ?: return@launchHere
        val purchase = withContext(Dispatchers.IO) {
            PurchaseService.avatar(id).call<ApiResult<Any>>(
                this@AvatarsPresenter,
                object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType
            ).data
        } ?: return@launchHere
        if (purchase.isSuccess) {
            AppUtils.logEvent("avatarOpenSuccess", bundle("avatarId" to id.toString()))
            // Joining waits for the refreshed list, so tryToSelect checks the reloaded item's
            // price.
            loadAvatars().join()
            tryToSelect(id)
            viewState.showWriteOffAnim(item.coins)
        } else {
            // Only code 2 gets a prompt; any other failure ends silently.
            if (purchase.code == 2) {
                viewState.showBuyFaberge()
            }
        }
    }.withProgress(ProgressMode.ACTION)

    private fun changeAvatar(id: Int) {
        needSendRequest = true
        selectedId = id
        // Cancelling keeps only the latest selection: picking 3 and then 5 within five seconds
        // sends only 5.
        changeJob?.cancel()
        changeDeferred?.cancel()
        changeJob = presenterScope.launchUI {
            // Debounce: a newer selection cancels this job before the request is sent
            delay(5000)
            changeDeferred = async(Dispatchers.IO, block = AvatarsPresenterChangeAvatarClosure1x1(this@AvatarsPresenter))
            changeDeferred?.await()
            AppUtils.reloadUsersDataWhenResume()
        }
    }

}
