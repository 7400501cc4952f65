/*
 * Wraps a Google Play BillingClient for one-time in-app products: it connects, loads product
 * details, reads owned purchases, and confirms and then consumes bought items. Purchases come in
 * two ways. The client listener feeds onNewPurchases, and queryPurchases feeds onPurchasesUpdated.
 * Both store every purchase whose state is not unspecified in skuPurchases, pass the PURCHASED
 * ones to confirmPurchases, and report the list through onUpdate. Each confirmation runs once per
 * product at a time, shared through confirmJobs. A success removes the purchase from skuPurchases
 * and is reported through onConfirmSuccess. Everything runs in one MainScope, and queryPurchases
 * does nothing unless the client is ready, so awaitConnection should finish first.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.awaitConnect
import com.briletec.artquiz.utils.awaitQueryProductsDetails
import com.briletec.artquiz.utils.removeAll
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import com.briletec.utils.launchHere
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GooglePlayBillingProcessor(
    internal val onConfirmSuccess: ((List<Purchase>) -> Unit)? = null,
    internal val onUpdate: ((List<Purchase>) -> Unit)? = null
) {

    /**
     * Every job and deferred here is launched in this scope, so cancelling it in destroy stops
     * connection retries and pending confirmations alike.
     */
    private val scope = MainScope()
    private var googlePlayConnectJob: Job? = null
    private var confirmJob: Job? = null
    /**
     * Keyed by the purchase's first product id, so a second confirm for the same product awaits
     * the running one instead of consuming it again.
     */
    private val confirmJobs = mutableMapOf<String, Deferred<Boolean>>()

    val billingClient: BillingClient = BillingClient.newBuilder(Utils.context)
        .setListener(::onNewPurchases)
        .enablePendingPurchases()
        .build()
    /**
     * Stays null until loadSkuInfos finishes, and a failed query stores an empty list, so null
     * means "not loaded yet".
     */
    var skuDetails: List<ProductDetails>? = null
        private set
    var skuPurchases: List<Purchase>? = null
        private set

    fun destroy() {
        // A cancelled scope launches nothing afterwards, so the instance can't be reused after
        // this.
        scope.cancel()
        billingClient.endConnection()
    }

    suspend fun awaitConnection() {
        // A new connection starts only if none is running and the client isn't ready; with a ready
        // client this returns at once.
        if (googlePlayConnectJob?.isActive != true && !billingClient.isReady) {
            googlePlayConnectJob = connectToGooglePlay()
        }
        // The loop also ends on BILLING_UNAVAILABLE, so callers must still check isReady after
        // this returns.
        if (googlePlayConnectJob?.isActive == true) googlePlayConnectJob?.join()
    }

    private fun connectToGooglePlay() = scope.launchHere {
        var connectResult: BillingResult? = null
        // Retries until the connection succeeds, with no delay or limit, unless the device has no
        // billing service at all (no Play store): that answer comes at once and would repeat.
        while (connectResult?.responseCode != BillingClient.BillingResponseCode.OK &&
            connectResult?.responseCode != BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            connectResult = billingClient.awaitConnect()
        }
    }

    fun queryPurchases() = scope.launchHere {
        if (billingClient.isReady) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val result = billingClient.queryPurchasesAsync(params)
            onPurchasesUpdated(result.billingResult, result.purchasesList)
        }
    }

    suspend fun awaitBillingConfig(): DataResult<BillingConfig?> = suspendCancellableCoroutine { continuation ->
        billingClient.getBillingConfigAsync(
            GetBillingConfigParams.newBuilder().build()
        ) { result, billingConfig ->
            continuation.resume(DataResult(result, billingConfig))
        }
    }

    fun loadSkuInfos(productIds: List<String>) = scope.launchHere {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map { id ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()
        val (result, list) = billingClient.awaitQueryProductsDetails(params)
        // A non-OK response replaces any earlier details with an empty list.
        skuDetails = if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList()
    }

    private fun onNewPurchases(result: BillingResult, list: List<Purchase>?) {
        // Any non-OK result, user cancellation included, is only logged and changes no state.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            AppUtils.logEvent("productPurchaseError", bundle("error" to "code: ${result.responseCode}"))
            return
        }
        val updated = list ?: return
        val newSkuPurchases = updated.filter { it.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE }
        val newSkus = skuPurchases?.toMutableList() ?: mutableListOf()
        // Merges by first product id: stored [A pending] with update [A purchased, B pending]
        // gives [A purchased, B pending], and stored items absent from the update are kept.
        newSkuPurchases.forEach { purchase ->
            val i = newSkus.indexOfFirst { it.products.firstOrNull() == purchase.products.firstOrNull() }
            if (i != -1) newSkus[i] = purchase
            else newSkus.add(purchase)
        }
        skuPurchases = newSkus

        val successPurchases = updated.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        confirmPurchases(successPurchases)

        // Reports the whole merged list, not just this update.
        onUpdate?.invoke(newSkus)
    }

    private fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val updated = list ?: return
        // Unlike onNewPurchases, the query result replaces the list instead of being merged into
        // it.
        skuPurchases = updated.filter { it.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE }
        val successPurchases = updated.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        confirmPurchases(successPurchases)
        onUpdate?.invoke(skuPurchases ?: return)
    }

    private fun confirmPurchases(purchases: List<Purchase>) {
        // The per-purchase deferreds belong to the scope, not to this job, so cancelling it only
        // stops waiting and a later batch joins them through confirmJobs.
        confirmJob?.cancel()
        confirmJob = scope.launchHere {
            // Confirmations run one after another, each awaited before the next starts.
            val confirmed = purchases.filter { confirmPurchase(it) }
            if (confirmed.isNotEmpty()) onConfirmSuccess?.invoke(confirmed)
        }
    }

    internal suspend fun confirmPurchase(purchase: Purchase): Boolean {
        val productName = purchase.products.first()
        // Finished deferreds stay in the map but are no longer active, so a product that shows up
        // again is confirmed afresh.
        val job = confirmJobs[productName]
        return when {
            job?.isActive == true -> job.await()
            else -> confirmPurchaseAsync(purchase).also { confirmJobs[purchase.products.first()] = it }.await()
        }
    }

    private fun confirmPurchaseAsync(purchase: Purchase): Deferred<Boolean> = scope.async(Dispatchers.Main) {
        // The IO step returns a code: null, 0 and 4 let consumption go ahead, and any other value
        // is logged and counts as failure.
        val codeError = withContext(Dispatchers.IO, GooglePlayBillingProcessorConfirmPurchaseAsyncCodeClosure1x1(purchase))
        if (codeError != null && codeError != 0 && codeError != 4) {
            AppUtils.logEvent("productPurchaseError", bundle("error" to "ArtQuiz code: $codeError"))
            return@async false
        }
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            )
        }
        // A failed consume leaves the purchase in skuPurchases.
        if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return@async false
        }
        // If skuPurchases is null it stays null.
        skuPurchases = skuPurchases?.toMutableList()?.apply {
            removeAll { it.purchaseToken == purchase.purchaseToken }
        }
        // This second IO step runs only after a successful consume and removal, just before
        // success is returned.
        withContext(Dispatchers.IO, GooglePlayBillingProcessorConfirmPurchaseAsyncClosure1x2())
        true
    }

}
