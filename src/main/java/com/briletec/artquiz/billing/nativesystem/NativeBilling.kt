/*
 * Runs in-app purchases through the Tinkoff acquiring SDK, with the server registering orders and
 * reporting their status. queryProducts fills products, and startPurchaseFlow looks the product up
 * there. It then registers an order on the server, builds the SDK PaymentOptions and saves the
 * order id and product id in ordersRepository. After the payment form returns,
 * processPurchaseResult reads that saved order and polls the server until the order settles. The
 * calls must therefore run in that order: queryProducts, startPurchaseFlow, then
 * processPurchaseResult.
 */
package com.briletec.artquiz.billing.nativesystem

import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.R
import com.briletec.artquiz.billing.BaseProduct
import com.briletec.artquiz.billing.BasePurchase
import com.briletec.artquiz.billing.BasePurchaseFlowInfo
import com.briletec.artquiz.billing.BasePurchaseResult
import com.briletec.artquiz.billing.Billing
import com.briletec.artquiz.billing.BillingFlowResult
import com.briletec.artquiz.billing.BillingPostProcessor
import com.briletec.artquiz.billing.BillingResult
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.result
import com.briletec.artquiz.server.PurchaseService
import com.briletec.requests.ResponseInfo
import com.briletec.ui.utils.string
import com.briletec.utils.ReflectionUtils
import com.briletec.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher

class NativeBilling(
    private val nativeProducts: suspend () -> List<BaseProduct>,
    private val ordersRepository: OrdersRepository
) : Billing, BillingPostProcessor {
    /**
     * Recomputed on every read: live builds get one terminal key and all other builds get the demo
     * key.
     */
    internal val terminalKey: String
        get() = when {
            BuildConfig.IS_LIVE -> "TERMINAL_KEY_PLACEHOLDER"
            else -> "TERMINAL_KEY_PLACEHOLDERDEMO"
        }

    /**
     * Assigned once in init with the same terminal key that terminalKey returns at construction
     * time.
     */
    private val tinkoffAcquiring: TinkoffAcquiring

    override val onConfirmNewPurchases = MutableSharedFlow<List<BasePurchase>>()
    override val purchases: MutableStateFlow<List<BasePurchase>?> = MutableStateFlow(null)
    /**
     * Stays null until queryProducts runs; while it is null, startPurchaseFlow finds no product
     * and returns Failure(1).
     */
    override val products: MutableStateFlow<List<BaseProduct>?> = MutableStateFlow(null)

    init {
        tinkoffAcquiring =
            TinkoffAcquiring(
                Utils.context,
                terminalKey,
                string(R.string.tinkoff_public_key)
            )
        // The SDK debug flag follows the build: it is on for non-live builds and off for live
        // ones.
        AcquiringSdk.isDeveloperMode = false
        AcquiringSdk.isDebug = !BuildConfig.IS_LIVE
        tinkoffAcquiring.initTinkoffPayPaymentSession()
    }

    override suspend fun isAvailable(): Boolean = true

    /**
     * productIds is ignored; the whole list from nativeProducts replaces the current value.
     */
    override suspend fun queryProducts(productIds: List<String>) {
        products.value = nativeProducts()
    }

    override suspend fun startPurchaseFlow(productId: String): BasePurchaseFlowInfo {
        // Clears any earlier order first, so an early return below leaves no stale order for
        // processPurchaseResult to poll.
        ordersRepository.putLastRegisteredOrderInfo(null)
        // Code 1 marks local failures, such as a missing product or a product that is not a
        // NativeProduct.
        val nativeProduct = products.value?.find { it.id == productId } as? NativeProduct
            ?: return NativePurchaseFlowInfo.Failure(1)
        val userId = Settings.user?.id?.toString()
            ?: return NativePurchaseFlowInfo.Failure(1)
        // The closure registers the order on the server for this product and runs off the main
        // thread.
        val responseInfo = withContext(Dispatchers.IO, NativeBillingStartPurchaseFlowResultClosure(nativeProduct))
        if (responseInfo.isSuccess) {
            val billingModel =
                responseInfo.result()
                    ?: return NativePurchaseFlowInfo.Failure(1)
            val paymentId =
                billingModel.paymentId
                    ?: return NativePurchaseFlowInfo.Failure(1)
            // The SDK needs a numeric payment id, so a value such as "12a" fails here with code 1.
            val paymentIdLong =
                paymentId.toLongOrNull()
                    ?: return NativePurchaseFlowInfo.Failure(1)
            val paymentOptions = PaymentOptions().setOptions(
                NativeBillingStartPurchaseFlowPaymentOptionsClosure(paymentIdLong, this, billingModel, nativeProduct, userId)
            )
            // Saved only after every check above has passed, so a stored order always has payment
            // options behind it.
            ordersRepository.putLastRegisteredOrderInfo(
                OrderInfo(billingModel.id, productId)
            )
            // Code 0 is the value processStartPurchaseFlowResult maps to Ok.
            return NativePurchaseFlowInfo.Success(0, paymentOptions)
        } else {
            // Passes the server response code through unchanged.
            return NativePurchaseFlowInfo.Failure(responseInfo.code)
        }
    }

    override suspend fun processStartPurchaseFlowResult(responseCode: Int): BillingFlowResult {
        // Only 0 counts as success; the local failure code 1 and any server code become
        // Disconnected.
        return when (responseCode) {
            0 -> BillingFlowResult.Ok

            else -> BillingFlowResult.Disconnected
        }
    }

    override suspend fun processPurchaseResult(result: BasePurchaseResult): BillingResult {
        val orderInfo =
            ordersRepository.getLastRegisteredOrderInfo() ?: return BillingResult.Cancelled
        // When the form did not succeed, the saved order is kept, so a later call can still pick
        // it up.
        if ((result as? NativePurchaseResult)?.data !is MainFormLauncher.Success) {
            return BillingResult.Cancelled
        }
        // Cleared before polling, so a second call for the same payment returns Cancelled.
        ordersRepository.putLastRegisteredOrderInfo(null)

        suspend fun fetchOrderStatus(): ResponseInfo<ApiResult<ProductBillingModel>> {
            return withContext(Dispatchers.IO) {
                PurchaseService.status(orderInfo.id)
                    .call(null, object : ReflectionUtils.TypeReference<ApiResult<ProductBillingModel>>() {}.superType)
            }
        }

        // Poll the order status until it reaches a final state
        while (true) {
            val orderResultInfo = fetchOrderStatus()
            val billingModel = orderResultInfo.result()
            // A failed request or an empty body is treated like a pending status and retried after
            // the delay.
            if (orderResultInfo.isSuccess && billingModel != null) {
                when (billingModel.status) {
                    PurchaseStatus.Paid -> return BillingResult.Success(orderInfo.productId)
                    PurchaseStatus.Refunded -> return BillingResult.Error
                    PurchaseStatus.Error -> return BillingResult.Error
                    else -> Unit
                }
            }
            // Attempts are not counted, so the loop ends only on Paid, Refunded or Error, or when
            // the coroutine is cancelled.
            delay(5000L)
        }
    }
}
