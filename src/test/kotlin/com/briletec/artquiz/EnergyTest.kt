package com.briletec.artquiz

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.briletec.artquiz.adapters.holders.FabergeHolder
import com.briletec.artquiz.billing.google.GooglePlayBillingProcessor
import com.briletec.artquiz.databinding.ActivityFabergeRefillBinding
import com.briletec.artquiz.databinding.DialogEnergyBinding
import com.briletec.artquiz.databinding.DialogFabergesBinding
import com.briletec.artquiz.databinding.DialogInfoBinding
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.dialogs.FabergesDialog
import com.briletec.artquiz.dialogs.InfoDialog
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.presenters.MainPresenter
import com.briletec.artquiz.screens.FabergeRefillActivity
import com.briletec.artquiz.screens.FabergeWriteOffActivity
import com.briletec.artquiz.screens.MainActivity
import com.briletec.ui.utils.showDialog
import com.briletec.utils.bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Energy, rewarded ads, Gold status and the coin shop, from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class EnergyTest {
    private val driver = AppDriver()
    private lateinit var main: MainActivity
    private val token get() = Settings.deviceToken!!

    @After
    fun close() {
        MainPresenter.adsConfirmed.value = false
        MainFormLauncher.answerOnceForTests(null)
        driver.close()
    }

    @Test
    fun rewardedAdRefillsEnergy() {
        start(energy = 0)
        // The battles tab loads an ad into its activity's controller when it attaches.
        main.adsController.loadAd()
        val dialog = showEnergyDialog()
        tap(dialog.binding<DialogEnergyBinding>().cardAd)
        // The ad's reward reaches MainActivity, which confirms it; the waiting battle is told.
        assertTrue(driver.runUntil { MainPresenter.adsConfirmed.value })
        assertTrue("api/User/AdConfirm" in driver.server.calls())
        assertEquals(1, driver.server.energy(token))
        assertTrue(driver.runUntil { !dialog.isAdded })
    }

    @Test
    fun coinsRefillEnergy() {
        start(energy = 0)
        val dialog = showEnergyDialog()
        tap(dialog.binding<DialogEnergyBinding>().cardFaberge)
        confirmPurchase(dialog)
        assertTrue(driver.runUntil { it is FabergeWriteOffActivity })
        assertEquals(20, driver.current.intent.getIntExtra("model", 0))
        assertEquals(5, driver.server.energy(token))
        assertEquals(180, driver.server.coins(token))
        assertTrue(driver.runUntil { !dialog.isAdded })
    }

    @Test
    fun coinsBuyGoldStatus() {
        start(energy = 0)
        driver.server.giveCoins(token, 150)
        val dialog = showEnergyDialog(EnergyDialog.Mode.GOLD_ONLY)
        tap(dialog.binding<DialogEnergyBinding>().cardMonth)
        confirmPurchase(dialog)
        assertTrue(driver.runUntil { it is FabergeWriteOffActivity })
        assertEquals(300, driver.current.intent.getIntExtra("model", 0))
        assertEquals(50, driver.server.coins(token))
        assertTrue(driver.server.goldStatusEnd(token) > System.currentTimeMillis() / 1000)
    }

    @Test
    fun coinShopSellsThroughThePaymentSdkWhenPlayBillingDoesNotConnect() {
        start(energy = 0)
        val shop = openCoinShop()
        // Play billing finds no store: the packs carry the payment SDK's rouble prices.
        val prices = driver.visibleTexts(shop.binding<DialogFabergesBinding>().rvItems)
        assertTrue(prices.toString(), "0.99 \u20BD" in prices && "3.99 \u20BD" in prices)
    }

    @Test
    fun coinPackThroughThePaymentSdkIsUnpaidUnlessThePaymentGoesThrough() {
        start(energy = 0)
        val shop = openCoinShop()
        // The payment form answers unpaid: an order is made, nothing is counted, the shop stays.
        tap(packHolder(shop, 1).binding.btnItem)
        assertTrue(driver.runUntil { "api/purchase/create" in driver.server.calls() })
        driver.runUntil(500) { false }
        assertFalse("api/purchase/status" in driver.server.calls())
        assertEquals(200, driver.server.coins(token))
        assertTrue(shop.isAdded)

        // The test's own call makes the form answer paid; the server learns it from the bank.
        MainFormLauncher.answerOnceForTests(MainFormLauncher.Success(paymentId = 1L))
        tap(packHolder(shop, 2).binding.btnItem)
        assertTrue(driver.runUntil { "api/purchase/status" in driver.server.calls() })
        assertEquals(200, driver.server.coins(token))
        driver.server.paymentConfirmed(driver.server.lastPaymentId(token))
        // The app asks for the order's status every 5 s until it is paid.
        assertTrue(driver.runUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); it is FabergeRefillActivity })
        assertEquals(500, driver.current.intent.getIntExtra("model", 0))
        val refill = driver.current.window.decorView.let { findBinding(it, ActivityFabergeRefillBinding::class.java) as ActivityFabergeRefillBinding }
        assertTrue(driver.runUntil { refill.tvCount.text.toString() == "700" })
        assertEquals(700, driver.server.coins(token))
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    fun notEnoughCoinsOpensTheCoinShop() {
        start(energy = 0)
        // The price is over the known balance: no confirmation, no request, the shop opens.
        val gold = showEnergyDialog(EnergyDialog.Mode.GOLD_ONLY)
        tap(gold.binding<DialogEnergyBinding>().cardMonth)
        awaitDialog<FabergesDialog>().dismiss()
        assertFalse("api/purchase/goldstatus" in driver.server.calls())
        assertTrue(gold.childFragmentManager.fragments.none { it is InfoDialog })
        gold.dismiss()

        // The coins went elsewhere meanwhile: the server's answer 2 opens the shop as well.
        val energy = showEnergyDialog()
        driver.server.giveCoins(token, -190)
        tap(energy.binding<DialogEnergyBinding>().cardFaberge)
        confirmPurchase(energy)
        awaitDialog<FabergesDialog>()
        assertEquals(0, driver.server.energy(token))
        assertEquals(10, driver.server.coins(token))
    }

    @Test
    fun playPurchaseIsCountedByTheServerBeforeItIsConsumed() {
        start(energy = 5)
        // Play's answer for a bought pack; consuming it needs the store, which this machine has not.
        val processor = GooglePlayBillingProcessor()
        val purchase = Purchase("""{"orderId":"GPA.1","packageName":"${main.packageName}","productId":"coins_100",""" +
            """"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","quantity":1}""", "")
        driver.server.verifiedGoogleToken("token-1")
        var confirmed: Boolean? = null
        MainScope().launch { confirmed = processor.confirmPurchase(purchase) }
        assertTrue(driver.runUntil { confirmed != null })
        assertFalse(confirmed!!)
        assertEquals(300, driver.server.coins(token))
        processor.destroy()
    }

    // ---- driving helpers ----------------------------------------------------------------------

    private fun start(energy: Int) {
        Settings.showOnboard = false
        driver.server.newDevicesStartWithEnergy(energy)
        driver.launch()
        assertTrue(driver.runUntil { it is MainActivity })
        main = driver.current as MainActivity
    }

    /** The energy dialog as the battles tab opens it (its pie, or its Gold button). */
    private fun showEnergyDialog(mode: EnergyDialog.Mode = EnergyDialog.Mode.NORMAL): EnergyDialog {
        main.showDialog<EnergyDialog>(bundle("type" to EnergyDialog.Type.INFO, "mode" to mode))
        val dialog = awaitDialog<EnergyDialog>()
        // Prices and balance loaded: the coins line no longer shows "...".
        assertTrue(driver.runUntil { dialog.binding<DialogEnergyBinding>().model?.coinsText.let { it != null && it != "..." } })
        return dialog
    }

    private fun openCoinShop(): FabergesDialog {
        val energy = showEnergyDialog()
        tap(energy.binding<DialogEnergyBinding>().btnFaberge)
        val shop = awaitDialog<FabergesDialog>()
        assertTrue(driver.runUntil { packHolders(shop).size == 2 && packHolders(shop).all { !it.model.price.isNullOrEmpty() } })
        return shop
    }

    private fun packHolders(shop: FabergesDialog): List<FabergeHolder> {
        val list = shop.binding<DialogFabergesBinding>().rvItems
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FabergeHolder }
    }

    private fun packHolder(shop: FabergesDialog, id: Int) = packHolders(shop).first { it.model.id == id }

    /** The yes of the confirmation that the energy dialog asks before spending coins. */
    private fun confirmPurchase(dialog: EnergyDialog) {
        var info: InfoDialog? = null
        assertTrue(driver.runUntil { info = dialog.childFragmentManager.fragments.filterIsInstance<InfoDialog>().firstOrNull { it.dialog?.isShowing == true }; info != null })
        tap(info!!.binding<DialogInfoBinding>().btnOk)
    }

    /** A user's tap: the app drops taps closer than its group delay, so the last tap is forgotten. */
    private fun tap(view: View) {
        driver.tap(view)
        driver.runUntil(100) { false }
    }

    private inline fun <reified T : DialogFragment> awaitDialog(): T {
        var dialog: T? = null
        assertTrue(driver.runUntil { dialog = driver.fragments(main).filterIsInstance<T>().firstOrNull { d -> d.dialog?.isShowing == true }; dialog != null })
        return dialog!!
    }

    private inline fun <reified B : ViewDataBinding> DialogFragment.binding(): B =
        B::class.java.cast(findBinding(requireDialog().window!!.decorView, B::class.java) ?: error("No ${B::class.simpleName} in $this"))

    private fun findBinding(view: View, type: Class<*>): ViewDataBinding? {
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { type.isInstance(it) }?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) findBinding(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
