/*
 * Runs the screen where the user buys a puzzle story with coins. On first attach it logs entry,
 * listens for profile updates that reload the coin balance, fills the view model from the story
 * args, sends it to the view and then starts loading the icon and the coins in parallel. buy()
 * calls the purchase service on the IO dispatcher. On success it plays the write-off animation and
 * exits; on code 2 it asks the user to buy Faberge. loadFabergeIcon changes the same model after
 * init and sends it to the view again.
 */
package com.briletec.artquiz.presenters

import androidx.core.text.buildSpannedString
import com.briletec.artquiz.R
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.model.puzzle.PuzzleStoryDetailsModel
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.server.UserService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.collectEvents
import com.briletec.artquiz.utils.imageSpan
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.viewmodels.BuyPuzzleViewModel
import com.briletec.artquiz.views.BuyPuzzleView
import com.briletec.requests.data.Cache
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.applyIntrinsicBound
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class BuyPuzzlePresenter(val args: PuzzleStoryDetailsModel) : AppPresenter<BuyPuzzleView>() {

    private val model = BuyPuzzleViewModel()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        AppUtils.logEvent("storyPurchaseEnter", bundle("storyId" to args.id.toString()))

        // Each profile-update event only refreshes the coin balance, through reloadCurrent.
        presenterScope.collectEvents("com.briletec.artquiz.ACTION_UPDATE_PROFILE") { reloadCurrent() }

        model.apply {
            headerUrl = args.barImageUrl
            pictureUrl = args.purchaseImageUrl
            description = args.description
            firstColor = args.color1Parsed
            secondColor = args.color2Parsed
            // Price starts as plain text; args.coins both picks the plural form and fills the
            // template, e.g. 5 gives the form for 5 with 5 inserted.
            price = plural(R.plurals.write_off_template, args.coins, args.coins)
        }

        // The model must be sent here first, because loadFabergeIcon later changes the price and
        // sends the model again.
        viewState.init(model)
        loadFabergeIcon()
        loadCoins()
    }

    override fun reloadCurrent() {
        super.reloadCurrent()
        loadCoins()
    }

    /**
     * The job runs under withProgress(ProgressMode.ACTION) while the purchase is in flight.
     */
    fun buy() = presenterScope.launchHere {
        AppUtils.logEvent("storyOpenSelected", bundle("storyId" to args.id.toString()))

        val res = withContext(Dispatchers.IO) {
            PurchaseService.puzzleStory(args.id).call<ApiResult<Any>>(this@BuyPuzzlePresenter).data
        }

        // Null data ends the purchase with no view change.
        if (res == null) return@launchHere
        if (res.isSuccess) {
            presenterScope.launchHere {
                AppUtils.logEvent("storyOpenSuccess", bundle("storyId" to args.id.toString()))

                AppUtils.reloadUsersDataWhenResume()
                viewState.showWriteOffAnim(args.coins)

                // The 1600 ms pause lets the write-off animation play before the screen exits with
                // its result.
                delay(1600)
                viewState.exitWithResult()
            }
        } else if (res.code == 2) {
            viewState.showBuyFaberge()
        }
    }.withProgress(ProgressMode.ACTION)

    private fun loadCoins() = presenterScope.launchHere {
        // "..." stays on screen if the coins call yields no result.
        viewState.showCoins("...")

        withContext(Dispatchers.IO) {
            UserService.coins()
                .apply { cachingMode = Cache.REFRESH }
                .call<ApiResult<UserCoinsModel>>(this@BuyPuzzlePresenter)
                .result()?.coins
        }?.let { viewState.showCoins(it.toString()) }
    }

    private fun loadFabergeIcon() = presenterScope.launchHere {
        // The block object runs on the IO dispatcher and yields the icon or null.
        val fabergeIcon = withContext(
            Dispatchers.IO,
            BuyPuzzlePresenterLoadFabergeIconFabergeIconClosure1x1(this@BuyPuzzlePresenter)
        )
        // With an icon the price is icon span, two spaces, then the plural text; without one it is
        // just the text.
        model.price = buildSpannedString {
            fabergeIcon?.let {
                append(imageSpan(it.applyIntrinsicBound()))
                append("  ")
            }
            append(plural(R.plurals.write_off_template, args.coins, args.coins))
        }
        viewState.init(model)
    }
}
