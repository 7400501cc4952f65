/*
 * Drives an energy dialog whose header, texts and sections depend on the Mode passed in, filling
 * an EnergyViewModel and pushing it to the view through init after each change. On first attach it
 * sets the fixed texts, then loadPrice runs on IO to get a ConfigModel and the coin count; these
 * later gate showBuyConfirmation and supply the write-off amount. Both buy methods run under
 * action progress and, on success, start a second coroutine that animates, notifies and closes the
 * view. The ad handler closes the view only when the ad was shown.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.ConfigModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.plural
import com.briletec.artquiz.viewmodels.EnergyViewModel
import com.briletec.artquiz.views.EnergyView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class EnergyPresenter(val mode: EnergyDialog.Mode) : AppPresenter<EnergyView>() {
  val model = EnergyViewModel()
  /**
   * Null until loadPrice finishes; while null the label shows "..." and showBuyConfirmation does
   * nothing.
   */
  private var coins: Int? = null
  /**
   * Set only after a successful price load; buy confirmation and the fill write-off read prices
   * from it, and the write-off falls back to 0 if it is missing.
   */
  internal var config: ConfigModel? = null

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    model.run {
      headerPic = drawable(if (mode == EnergyDialog.Mode.DAILY_PICTURE) R.drawable.pic_every_day else R.drawable.header_dialog_battle_energy)
      title = when (mode) {
        EnergyDialog.Mode.NORMAL -> string(R.string.energy_is_lost)
        EnergyDialog.Mode.DAILY_PICTURE -> ""
        else -> string(R.string.promote_to_gold)
      }
      adMsg = when (mode) {
        EnergyDialog.Mode.DAILY_PICTURE -> string(R.string.energy_daily_picture_ad)
        else -> string(R.string.show_ad_msg)
      }
      hasAllSections = mode == EnergyDialog.Mode.NORMAL
      // Only NORMAL and DAILY_PICTURE offer an ad; every other mode gets the gold-only layout
      // without one.
      hasAd = arrayOf(EnergyDialog.Mode.NORMAL, EnergyDialog.Mode.DAILY_PICTURE).contains(mode)
      coinsText = "..."
    }
    // Pushes the placeholders at once so the dialog renders before prices arrive.
    viewState.init(model)
    loadPrice()
  }

  override fun reloadCurrent() {
    super.reloadCurrent()
    loadPrice()
  }

  private fun loadPrice(): Job = withProgress(presenterScope.launchHere {
    // A null result ends the coroutine without touching the model, so the "..." placeholders stay
    // in place.
    val gModel = withContext(Dispatchers.IO, EnergyPresenterLoadPriceResultClosure1x1(this@EnergyPresenter))
      ?: return@launchHere

    coins = withContext(Dispatchers.IO, EnergyPresenterLoadPriceCoinsClosure1x1(this@EnergyPresenter))

    model.run {
      coinsText = coins?.toString() ?: "..."
      allSectorsPrice = gModel.fillEnergyPrice.toString()
      monthPrice = gModel.goldStatusPrice.toString()
      descr = when(mode) {
        EnergyDialog.Mode.NORMAL -> string(R.string.energy_help_header)
        EnergyDialog.Mode.DAILY_PICTURE -> plural(R.plurals.energy_daily_picture_header_template, gModel.goldStatusPrice, gModel.goldStatusPrice)
        else -> string(R.string.energy_gold_header)
      }
    }
    // Stored only after the model is filled, so a buy click before this point is ignored.
    config = gModel
    viewState.init(model)
  })

  //Update dialog ads status
  fun handleAdsDisplaying(successDisplay: Boolean) {
    // A failed ad keeps the dialog open and shows an error; a shown ad logs the event and exits.
    model.adError = if (successDisplay) null else string(R.string.ads_is_no_ready)
    viewState.init(model)
    if (successDisplay) {
      AppUtils.logEvent("moreEnergyItemSuccess", bundle("moreEnergyItem" to "ad"))
      viewState.exit()
    }
  }

  //Show Buy confirmation
  fun showBuyConfirmation(type: BuyType) {
    val fCoins = coins ?: return
    val fPrice = when(type) {
      BuyType.SECTORS -> config?.fillEnergyPrice
      BuyType.GOLD -> config?.goldStatusPrice
    } ?: return
    // With 40 coins and a price of 50 this prompts buying Faberge instead of confirming; equal
    // values go to confirmation.
    if (fPrice > fCoins) {
      viewState.showBuyFaberge()
    } else {
      viewState.showBuyConfirmation(type, fPrice)
    }
  }

  ////////////////////////////////////////////////////////
  //BUY all Sections or GOLD

  fun buyAllSectors(): Job = withProgress(presenterScope.launchHere {
    AppUtils.logEvent("moreEnergyItemSelected", bundle("moreEnergyItem" to "faberge"))
    val result = withContext(Dispatchers.IO) {
      PurchaseService.fillEnergy().call<ApiResult<Any>>(this@EnergyPresenter).data
    } ?: return@launchHere

    if (result.isSuccess) {
      // The success steps run in their own coroutine on presenterScope rather than inside this
      // job.
      presenterScope.launchHere {
        AppUtils.logEvent("moreEnergyItemSuccess", bundle("moreEnergyItem" to "faberge"))
        AppUtils.reloadUsersDataWhenResume()
        viewState.showWriteOffAnim(config?.fillEnergyPrice ?: 0)
        // Gives the write-off animation 1600 ms before the update, last-action and exit calls.
        delay(1600)
        viewState.sendUpdate()
        viewState.sendStartLastAction()
        viewState.exit()
      }
    } else if (result.code == 2) {
      viewState.showBuyFaberge()
    }
  }, ProgressMode.ACTION)

  fun buyGoldStatus(): Job = withProgress(presenterScope.launchHere {
    AppUtils.logEvent("moreEnergyItemSelected", bundle("moreEnergyItem" to "gold"))
    val result = withContext(Dispatchers.IO, EnergyPresenterBuyGoldStatusResultClosure1x1(this@EnergyPresenter))
      ?: return@launchHere
    // In DAILY_PICTURE mode an extra IO step runs after the purchase call, whether or not it
    // succeeded.
    if (mode == EnergyDialog.Mode.DAILY_PICTURE) {
      withContext(Dispatchers.IO, EnergyPresenterBuyGoldStatusClosure1x1(this@EnergyPresenter))

    }
    if (result.isSuccess) {
      presenterScope.launchHere(EnergyPresenterBuyGoldStatusClosure1x2(this@EnergyPresenter))
    } else if (result.code == 2) {
      viewState.showBuyFaberge()
    }
  }, ProgressMode.ACTION)

  enum class BuyType : Serializable { SECTORS, GOLD }
}
