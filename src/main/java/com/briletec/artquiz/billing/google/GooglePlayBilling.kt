/*
 * Adapts the Play Billing client to the app's Billing interfaces by wrapping a
 * GooglePlayBillingProcessor and exposing its results as flows. Each public suspend call first
 * awaits the processor's connection, then queries purchases or products, or builds purchase-flow
 * parameters from products already loaded. Processor callbacks convert raw Purchase lists and push
 * them into the purchases state and the new-purchase event flow, while queryProducts fills the
 * products state. startPurchaseFlow therefore needs queryProducts to have run first, and release
 * destroys the processor.
 */
package com.briletec.artquiz.billing.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.briletec.artquiz.billing.BaseProduct
import com.briletec.artquiz.billing.BasePurchase
import com.briletec.artquiz.billing.BasePurchaseFlowInfo
import com.briletec.artquiz.billing.Billing
import com.briletec.artquiz.billing.BillingFlowResult
import com.briletec.artquiz.billing.BillingPurchasesProvider
import com.briletec.artquiz.billing.Releasable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class GooglePlayBilling : Billing, Releasable, BillingPurchasesProvider {

    /**
     * Confirmed purchases go out as a one-off event, while each update replaces the whole
     * purchases state.
     */
    private val billingProcessor = GooglePlayBillingProcessor(
        onConfirmSuccess = {
            onConfirmNewPurchases.tryEmit(it.toGooglePlayPurchases())
        },
        onUpdate = { purchases.value = it.toGooglePlayPurchases() }
    )

    override suspend fun isAvailable(): Boolean {
        billingProcessor.awaitConnection()
        // A client that is still not ready after connecting means unavailable.
        if (!billingProcessor.billingClient.isReady) return false
        val billingConfig = billingProcessor.awaitBillingConfig().data
        // A null billing config gives a null country code, which is counted as available.
        return billingConfig?.countryCode != "RU"
    }

    override fun release() {
        billingProcessor.destroy()
    }

    override val onConfirmNewPurchases = MutableSharedFlow<List<BasePurchase>>()
    /**
     * Null means not loaded yet, unlike an empty list, which means loaded with nothing in it.
     */
    override val purchases = MutableStateFlow<List<BasePurchase>?>(null)
    override val products = MutableStateFlow<List<BaseProduct>?>(null)

    override suspend fun queryPurchases() {
        billingProcessor.awaitConnection()
        val job = billingProcessor.queryPurchases()
        job.join()
    }

    override suspend fun queryProducts(productIds: List<String>) {
        billingProcessor.awaitConnection()
        val job = billingProcessor.loadSkuInfos(productIds)
        job.join()
        // Reads the processor's cached details only after the load job finishes, and stays null if
        // the load left none.
        products.value = billingProcessor.skuDetails?.toGooglePlayProducts()
    }

    override suspend fun startPurchaseFlow(productId: String): BasePurchaseFlowInfo? {
        billingProcessor.awaitConnection()
        // Returns null when the product was not loaded by queryProducts or is not a Play product.
        val product = products.value?.find { it.id == productId } as? GooglePlayProduct ?: return null
        val billingClient = billingProcessor.billingClient
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product.data)
                        .build()
                )
            )
            .build()
        // The flow is not launched here; the caller launches it with this client and these params.
        return GooglePlayPurchaseFlowInfo(client = billingClient, params = flowParams)
    }

    override suspend fun processStartPurchaseFlowResult(responseCode: Int): BillingFlowResult {
        // Any code not listed, such as OK or USER_CANCELED, maps to Ok.
        return when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillingFlowResult.Disconnected
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillingFlowResult.Unavailable
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillingFlowResult.AlreadyOwned
            else -> BillingFlowResult.Ok
        }
    }

    private fun List<Purchase>.toGooglePlayPurchases(): List<GooglePlayPurchase> {
        return map { GooglePlayPurchase(it) }
    }

    private fun List<ProductDetails>.toGooglePlayProducts(): List<GooglePlayProduct> {
        return map { GooglePlayProduct(it) }
    }
}
