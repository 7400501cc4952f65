/*
 * Presenter for a screen that sells coin packs. On first attach it loads a header count and the
 * product list off the main thread, then builds the billing object and starts four further
 * coroutines that receive the presenter. A purchase goes from purchase() through the view's
 * launchPurchaseFlow to processBillingFlowResult and processPurchaseResult, and ends with
 * viewState.exit. onPurchaseConfirmSuccess and updateAllViews read the shared appProducts,
 * purchases and billingSystemProducts lists to count coins and build the item rows.
 */
package com.briletec.artquiz.presenters

import com.briletec.artquiz.R
import com.briletec.artquiz.billing.BaseProduct
import com.briletec.artquiz.billing.BasePurchase
import com.briletec.artquiz.billing.BasePurchaseResult
import com.briletec.artquiz.billing.Billing
import com.briletec.artquiz.billing.BillingFactory
import com.briletec.artquiz.billing.BillingFlowResult
import com.briletec.artquiz.billing.BillingPostProcessor
import com.briletec.artquiz.billing.BillingPurchasesProvider
import com.briletec.artquiz.billing.BillingResult
import com.briletec.artquiz.billing.MainBillingFactory
import com.briletec.artquiz.billing.Releasable
import com.briletec.artquiz.billing.nativesystem.NativeProduct
import com.briletec.artquiz.model.monetization.ProductModel
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.viewmodels.FabergeViewModel
import com.briletec.artquiz.viewmodels.FabergesViewModel
import com.briletec.artquiz.views.FabergesView
import com.briletec.ui.controls.ProgressMode
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.getSp
import com.briletec.utils.launchHere
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class FabergesPresenter : AppPresenter<FabergesView>() {
	/**
	 * The set sits in the companion, so every presenter instance in the process shares it, and a
	 * re-created screen does not log the same order twice.
	 */
	companion object {
		// Order ids already reported as successful purchases
		private val ordersSent = mutableSetOf<String>()
	}

	/**
	 * Shows up to two fraction digits and forces none, with a space as the grouping separator. The
	 * decimal separator comes from the default locale, so 1234.5 becomes "1 234.5" or "1 234,5".
	 */
	private val decimalFormatter = DecimalFormat().apply {
		maximumFractionDigits = 2
		minimumFractionDigits = 0
		decimalFormatSymbols = DecimalFormatSymbols().apply {
			groupingSeparator = ' '
		}
	}
	private val priceFormatter: (price: Float) -> String = { price -> "${decimalFormatter.format(price)} \u20BD" }
	/**
	 * The lambda reads appProducts only when the factory is invoked, so it must run after load()
	 * has filled that list.
	 */
	private val billingFactory: BillingFactory = MainBillingFactory {
		appProducts.map { item -> NativeProduct(item, priceFormatter) }
	}
	private val model = FabergesViewModel()
	internal var billing: Billing? = null
	internal var appProducts: List<ProductModel> = emptyList()
	internal var billingSystemProducts: List<BaseProduct> = emptyList()
	internal var purchases: List<BasePurchase> = emptyList()

	override val hasContent: Boolean get() = model.items.isNotEmpty()

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		AppUtils.logEvent("productsEnter")
		presenterScope.launchHere {
			// The join makes sure appProducts is set before billingFactory() builds products from
			// it.
			load().join()

			billing = billingFactory()
			presenterScope.launchHere(FabergesPresenterOnFirstViewAttachClosure1x1(this@FabergesPresenter))
			presenterScope.launchHere(FabergesPresenterOnFirstViewAttachClosure1x2(this@FabergesPresenter))
			presenterScope.launchHere(FabergesPresenterOnFirstViewAttachClosure1x3(this@FabergesPresenter))
			presenterScope.launchHere(FabergesPresenterOnFirstViewAttachClosure1x4(this@FabergesPresenter))
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		(billing as? Releasable)?.release()
	}

	/**
	 * The view model's id is mapped to the product's billing productId. The coroutine quietly
	 * returns if there is no match or billing is not built yet. A null flow result launches
	 * nothing.
	 */
	fun purchase(model: FabergeViewModel): Job = presenterScope.launchHere {
		val productId = appProducts.firstOrNull { item -> item.id == model.id }?.productId ?: return@launchHere
		val billingInstance = billing ?: return@launchHere
		billingInstance.startPurchaseFlow(productId)?.let { data -> viewState.launchPurchaseFlow(data) }
	}.withProgress(ProgressMode.ACTION)

	fun queryPurchases() = presenterScope.launchHere {
		(billing as? BillingPurchasesProvider)?.queryPurchases()
	}

	fun processBillingFlowResult(responseCode: Int) = presenterScope.launchHere {
		// A null result also covers the case where billing has not been created.
		when (billing?.processStartPurchaseFlowResult(responseCode)) {
			is BillingFlowResult.Ok -> Unit
			null -> Unit

			is BillingFlowResult.Disconnected -> {
				AppUtils.logEvent("productPurchaseError", bundle("error" to "code: $responseCode"))
				viewState.showError(string(R.string.error_connection))
			}

			is BillingFlowResult.Unavailable -> {
				AppUtils.logEvent("productPurchaseError", bundle("error" to "code: $responseCode"))
				viewState.showError(string(R.string.billing_service_is_unavailable))
			}

			is BillingFlowResult.AlreadyOwned -> {
				AppUtils.logEvent("productPurchaseError", bundle("error" to "code: $responseCode"))
				// An already owned product does not show an error; the billing is asked for its
				// purchases again.
				queryPurchases()
			}
		}
	}

	fun processPurchaseResult(result: BasePurchaseResult): Job = presenterScope.launchHere {
		val purchaseResultPost = billing as? BillingPostProcessor
		// Only a billing that implements BillingPostProcessor handles the result; otherwise
		// postResult is null and nothing happens.
		when (val postResult = purchaseResultPost?.processPurchaseResult(result)) {
			is BillingResult.Success -> {
				// An unknown productId gives 0 coins, but exit is still called.
				val coins = appProducts.firstOrNull { item -> item.productId == postResult.productId }?.coins ?: 0
				viewState.exit(coins)
			}

			is BillingResult.Cancelled -> Unit
			null -> Unit

			is BillingResult.Error -> {
				viewState.showError(string(R.string.billing_service_is_unavailable))
			}
		}
	}.withProgress(ProgressMode.ACTION)

	private fun load(): Job = presenterScope.launchHere {
		// If header is null, Kotlin skips the whole assignment, and the IO closure on the right is
		// not run.
		model.header?.count = withContext(Dispatchers.IO, FabergesPresenterLoadClosure1x1(this@FabergesPresenter)).toString()
		// A null list leaves appProducts and the views unchanged. A non-null list is copied before
		// it is stored.
		withContext(Dispatchers.IO, FabergesPresenterLoadProductsClosure1x1(this@FabergesPresenter))?.let { list ->
			appProducts = list.toList()
			updateAllViews()
		}
	}.withProgress()

	internal fun onPurchaseConfirmSuccess(purchases: List<BasePurchase>) {
		purchases.forEach { item ->
			val orderId = item.orderId ?: return@forEach
			if (!ordersSent.contains(orderId)) {
				AppUtils.logEvent("productPurchaseSuccess", bundle("productId" to item.productId))
				ordersSent.add(orderId)
			}
		}
		var addCoins = 0
		// Coins are summed per purchase. Purchases worth 100 and 50 plus one with an unknown
		// productId give exit(150).
		purchases.forEach { item ->
			val coins = appProducts.firstOrNull { product -> product.productId == item.productId }?.coins ?: 0
			addCoins += coins
		}
		viewState.exit(addCoins)
	}

	internal fun updateAllViews() {
		model.items = appProducts.map { item ->
			val purchase = purchases.firstOrNull { it.productId == item.productId }
			FabergeViewModel(id = item.id,
				background = if (item.isPopular) drawable(R.drawable.rect_gradient_pt) else null,
				image = item.imageUrl,
				count = item.coins.toString(),
				countColor = color(if (item.isPopular) R.color.white else R.color.picton_blue),
				price = when {
					// A purchased entry shows a processing label. With no purchase, the store's
					// formatted price is used, which is null until billingSystemProducts holds
					// that id. Any other purchase shows an awaiting-payment label.
					purchase?.purchased == true -> string(R.string.processing)
					purchase == null -> billingSystemProducts.firstOrNull { it.id == item.productId }?.formattedPrice
					else -> string(R.string.await_pay)
				},
				priceColor = color(if (item.isPopular) R.color.price_text_color else R.color.white),
				priceBackground = drawable(if(item.isPopular) R.drawable.text_capsule_white else R.drawable.text_capsule_gradient),
				isPopular = item.isPopular,
				isProfit = item.isProfit,
				enabled = purchase == null,
				priceTextSize = getSp(if (purchase != null) 12f else 16f),
				priceFontId = if (item.isPopular) R.font.roboto_bold else R.font.roboto_medium
			)
		}
		viewState.init(model)
	}
}
