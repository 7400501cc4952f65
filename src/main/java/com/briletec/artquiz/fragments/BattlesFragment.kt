/*
 * Runs the battles screen. Taps on buttons and rating cards go to BattlesPresenter, which calls
 * back through the BattlesView methods to bind a model, open dialogs or launch the rival search.
 * Rival search results come back through searchRivalLauncher and go to a closure on the fragment's
 * lifecycle scope. Two companion values are shared by every instance: startBattle is collected
 * while a view exists, and reloadWhenResume makes the next onResume reload ratings and profile and
 * restart the event scan. init also drives the energy timer job and the two-layer glare on the
 * training button.
 */
package com.briletec.artquiz.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.briletec.artquiz.R
import com.briletec.artquiz.ads.AdsProvider
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.presentation.activities.SearchRivalContract
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn
import com.briletec.artquiz.databinding.FragmentBattlesBinding
import com.briletec.artquiz.dialogs.EnergyDialog
import com.briletec.artquiz.dialogs.HelpChatDialog
import com.briletec.artquiz.dialogs.HelpChatIn
import com.briletec.artquiz.dialogs.HintsInfoDialog
import com.briletec.artquiz.dialogs.HintsInfoIn
import com.briletec.artquiz.drawables.DiagonalGradientDrawable
import com.briletec.artquiz.drawables.GlareDrawable
import com.briletec.artquiz.drawables.LightDrawable
import com.briletec.artquiz.graphics.toDegrees
import com.briletec.artquiz.managers.EventScanner
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.HelpChatType
import com.briletec.artquiz.presenters.BattlesPresenter
import com.briletec.artquiz.screens.AppInfoActivity
import com.briletec.artquiz.screens.SuggestActivity
import com.briletec.artquiz.utils.AppUtils
import com.briletec.artquiz.utils.onCreateOnce
import com.briletec.artquiz.utils.onResumeOnce
import com.briletec.artquiz.viewmodels.BattlesViewModel
import com.briletec.artquiz.views.BattlesView
import com.briletec.navigation.findNavView
import com.briletec.ui.utils.addOnSizeChangedCallback
import com.briletec.ui.utils.color
import com.briletec.ui.utils.font
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.showDialog
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setupEdgeToEdge
import com.briletec.ui.utils.statusBar
import com.briletec.ui.utils.string
import com.briletec.utils.bundle
import com.briletec.utils.getDp
import com.briletec.utils.getSp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.ktx.moxyPresenter
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt

class BattlesFragment : ToolbarFragment<FragmentBattlesBinding>(R.layout.fragment_battles), BattlesView, Reloadable {

    companion object {
        /**
         * As a companion StateFlow it keeps its last value, so the collector started in
         * onViewCreated receives the current value at once.
         */
        val startBattle = MutableStateFlow(false)
        /**
         * onResume checks this flag and clears it, so setting it to true causes exactly one reload
         * on the next resume of any instance.
         */
        var reloadWhenResume = false
    }

    /**
     * moxyPresenter creates the presenter from inState. onSaveInstanceState writes presenter state
     * into the outgoing bundle through presenter.onSave.
     */
    internal val presenter by moxyPresenter { BattlesPresenter(inState) }

    /**
     * Holds the timer closure started by init. init cancels it before it may start a new one, so
     * repeated init calls never leave two timers running from this fragment.
     */
    private var timeJob: Job? = null

    /**
     * registerForActivityResult must be called before the fragment is created, which is why this
     * is a property initializer. All three launch paths (random rival, training and lobby) share
     * this launcher.
     */
    private val searchRivalLauncher = registerForActivityResult(SearchRivalContract()) { out ->
        lifecycleScope.launchHere(BattlesFragmentSearchRivalLauncherClosure1x1(out, this@BattlesFragment))
    }

    /**
     * The two glares are identical except for the fourth argument (55 dp and 114 dp).
     * startTrainingGlow stacks them in a LayerDrawable and starts the second one 300 ms after the
     * first.
     */
    private val glowArray = arrayOf(
        GlareDrawable(
            0,
            0x55FFFBCB,
            2000L,
            getDp(55f),
            FastOutSlowInInterpolator()
        ),
        GlareDrawable(
            0,
            0x55FFFBCB,
            2000L,
            getDp(114f),
            FastOutSlowInInterpolator()
        )
    )

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)

        // Gives statusSpace the height of the status bar inset and returns the insets unconsumed.
        binding.root.setupEdgeToEdge { insets, _ ->
            binding.statusSpace.updateLayoutParams {
                height = insets.statusBar().top
            }
            insets
        }

        // The collection is scoped to the view lifecycle, so it stops when the view is destroyed
        // while the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launchUI {
            startBattle.collect(BattlesFragmentOnViewCreatedClosure2x1(this@BattlesFragment))
        }

        binding.apply {
            ivStartTrainingBackground.setImageDrawable(
                DiagonalGradientDrawable(
                    *intArrayOf(R.color.gradient_pt1, R.color.gradient_pt2)
                )
            )
            ivStartBackground.setImageDrawable(
                DiagonalGradientDrawable(
                    *intArrayOf(R.color.gradient_pt2, R.color.gradient_pt3)
                )
            )

            // Ratings, invite and suggest go through doActionOrSignIn. The two start buttons call
            // tryStartBattle, with btnStartTraining passing true and btnStart the default.
            cvLeaders.setOnGroupSingleTap(500L) { presenter.doActionOrSignIn(BattlesPresenter.Action.RATINGS) }
            btnInvite.setOnGroupSingleTap(500L) { presenter.doActionOrSignIn(BattlesPresenter.Action.INVITE) }
            btnStartTraining.setOnGroupSingleTap(500L) { presenter.tryStartBattle(true) }
            btnStart.setOnGroupSingleTap(500L) { presenter.tryStartBattle() }
            btnSuggest.setOnGroupSingleTap(500L) { presenter.doActionOrSignIn(BattlesPresenter.Action.SUGGEST) }
            btnInfo.setOnGroupSingleTap(500L) { onInfoClick() }

            // The safe-call chain makes a tap do nothing when no model is bound yet or that rating
            // slot has no user.
            cvOne.setOnGroupSingleTap(500L) { model?.ratingUser1?.id?.run { onUserClick(this) } }
            cvTwo.setOnGroupSingleTap(500L) { model?.ratingUser2?.id?.run { onUserClick(this) } }
            cvThree.setOnGroupSingleTap(500L) { model?.ratingUser3?.id?.run { onUserClick(this) } }

            pieEnergy.setOnGroupSingleTap(500L) {
                AppUtils.logEvent("battleEnergySelected")
                presenter.requestEnergyInfo()
            }

            btnGold.setOnGroupSingleTap(500L) {
                AppUtils.logEvent("battleUpgradeSelected")
                activity?.showDialog<EnergyDialog>(
                    bundle("type" to EnergyDialog.Type.INFO, "mode" to EnergyDialog.Mode.GOLD_ONLY)
                )
            }

            pieEnergy.partsCount = 5

            ivArrowLight.setImageDrawable(LightDrawable(color(R.color.cornflower_blue), getDp(8.5f), getDp(12.5f)))

            // Turn the glow along the button's diagonal and stretch it to the diagonal's length
            btnStartTraining.addOnSizeChangedCallback { _, _, oldWidth, oldHeight ->
                ivTrainingGlow.rotation = atan(oldHeight / oldWidth.toFloat()).toDegrees()
                ivTrainingGlow.updateLayoutParams {
                    // The glow is made a square whose side is the diagonal, so the rotated image
                    // spans the button corner to corner. For example, a button 120 by 50 gives
                    // atan(50/120) ≈ 22.6° and sqrt(14400 + 2500) = 130 px.
                    width = sqrt(oldWidth.toFloat().pow(2f) + oldHeight.toFloat().pow(2f)).toInt()
                    height = width
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast turns this into a no-op in host activities that are not AdsProviders.
        requireActivity().lifecycle.onCreateOnce {
            (requireActivity() as? AdsProvider)?.adsController?.loadAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reloads, so the reload runs once per setting of the flag.
        if (reloadWhenResume) {
            reloadWhenResume = false
            presenter.loadRatings()
            presenter.loadProfile()
            EventScanner.startScan()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSave(outState)
    }

    /**
     * Refreshes only the profile, unlike the reloadWhenResume path in onResume, which also reloads
     * ratings and restarts EventScanner.
     */
    override fun reload() {
        presenter.loadProfile()
    }

    /*View*/
    override fun init(model: BattlesViewModel) {
        // Forcing the binding now makes the views show the model before the visibility and text
        // changes below touch them.
        binding.model = model
        binding.executePendingBindings()

        // Both helpers return early if the glow is already in the requested state, so init can
        // call them on every model update.
        if (model.hasTrainingGlow) startTrainingGlow()
        else stopTrainingGlow()

        updateSaveVisibility()
        // The timer is hidden only when no energy is pending (nextEnergy <= 0) and a gold
        // promotion is active. With nextEnergy 0 and no promotion it stays visible and shows the
        // gold end date.
        binding.tvTimer.visibility =
            if (model.user.nextEnergy <= 0L && model.hasGoldPromotion) View.GONE else View.VISIBLE
        timeJob?.cancel()
        // Without a promotion the text falls back to the template, filled with an empty string
        // when goldEndDate is null.
        if (!model.hasGoldPromotion) binding.tvTimer.text = string(R.string.gold_end_date_template, model.goldEndDate ?: "")
        else {
            // With GMT, formatting a millisecond count n as Date(n) gives the plain duration. For
            // example, 3,725,000 formats as 01:02:05 under HH:mm:ss, while a local zone would add
            // its own offset.
            val format = SimpleDateFormat("mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("GMT")
            val format2 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            format2.timeZone = TimeZone.getTimeZone("GMT")
            // No job is started when no energy is pending. The old job was already cancelled
            // above, so nothing keeps updating the text.
            timeJob = if (model.user.nextEnergy > 0L)
                lifecycleScope.launchUI(BattlesFragmentInitClosure(model, format2, format, this))
            else null
        }
    }

    override fun showRatings() {
        // Navigation throws when an action is not reachable from the current destination. The
        // check skips the call if the user has already left this screen, for example after a
        // double trigger.
        if (findNavController().currentDestination?.id == R.id.battles) {
            findNavController().navigate(R.id.action_battles_to_ratingsPager)
        }
    }

    override fun startBattle() {
        AppUtils.logEvent("searchEnemyEnter")
        AppUtils.reloadUsersDataWhenResume()
        // The fade_in enter transition is applied right after the launch, and the same pair of
        // calls is repeated in startTraining and startBattleByLobby.
        searchRivalLauncher.launch(SearchRivalIn(BattleMode.RandomRival))
        activity?.overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun startTraining() {
        AppUtils.logEvent("searchEnemyEnter")
        AppUtils.reloadUsersDataWhenResume()
        searchRivalLauncher.launch(SearchRivalIn(BattleMode.Training))
        activity?.overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun startBattleWhenResumed() {
        // The launch is deferred through onResumeOnce until the fragment's lifecycle is resumed,
        // instead of being started at once.
        lifecycle.onResumeOnce { startBattle() }
    }

    override fun startTrainingWhenResumed() {
        lifecycle.onResumeOnce { startTraining() }
    }

    override fun startBattleByLobby(lobbyId: String) {
        AppUtils.logEvent("inviteFriendEnter")
        AppUtils.reloadUsersDataWhenResume()
        searchRivalLauncher.launch(SearchRivalIn(BattleMode.WithInvitedFriend(lobbyId)))
        activity?.overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun showRefillEnergy(type: EnergyDialog.Type) {
        AppUtils.logEvent("moreEnergyEnter")
        // The presenter keeps the type of the energy dialog that was last shown.
        presenter.lastEnergyDialogType = type
        activity?.showDialog<EnergyDialog>(bundle("type" to type))
    }

    override fun showEnergyInfo(percent: Int, title: CharSequence, msg: CharSequence) {
        AppUtils.logEvent("energyHighlightEnter")
        showEnergyDiscovery(percent, title, msg)
    }

    override fun createLobbyWhenResumed() {
        lifecycle.onResumeOnce { presenter.createLobby() }
    }

    override fun suggest(): Unit = showActivity(SuggestActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)

    override fun showHintsInfo(nextAction: BattlesPresenter.Action) {
        // nextAction is packed into the dialog's bundle together with its input object.
        activity?.showDialog<HintsInfoDialog>(HintsInfoIn(nextAction).toBundle())
    }

    override fun showHelpChat(type: HelpChatType, nextAction: BattlesPresenter.Action) {
        activity?.showDialog<HelpChatDialog>(HelpChatIn(type, nextAction).toBundle())
    }

    /* Actions */
    private fun onInfoClick() {
        AppUtils.logEvent("aboutUsEnter")
        showActivity(AppInfoActivity::class, null, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    private fun onUserClick(userId: Int) {
        // Tapping your own entry switches to the profile tab instead of pushing another profile
        // screen. When Settings.user is null, the ids never match, so the app navigates.
        if (Settings.user?.id == userId) findNavView()?.selectTab(R.navigation.nav_profile)
        else findNavController().navigate(BattlesFragmentDirections.actionBattlesToProfile(userId))
    }

    private fun startTrainingGlow() {
        // A LayerDrawable means the glow is already running, so the animation is not restarted.
        if (binding.ivTrainingGlow.drawable is LayerDrawable) return
        @Suppress("UNCHECKED_CAST")
        binding.ivTrainingGlow.setImageDrawable(LayerDrawable(glowArray as Array<Drawable>))
        lifecycleScope.launchHere {
            glowArray[0].start()
            delay(300L)
            // The second layer's startTime is shifted by the same 300 ms as the delay before it
            // starts.
            glowArray[1].startTime += 300L
            glowArray[1].start()
        }
    }

    private fun stopTrainingGlow() {
        // A null drawable means the glow is already stopped or was never started.
        if (binding.ivTrainingGlow.drawable == null) return
        glowArray.forEach { it.stop() }
        binding.ivTrainingGlow.setImageDrawable(null)
    }

    private fun showEnergyDiscovery(value: Int, txt: CharSequence, txt2: CharSequence) {
        binding.pieEnergy.let {
            // Bitmap.createBitmap throws on a zero width or height, so this needs pieEnergy to be
            // laid out. The bitmap is a snapshot of the pie as currently drawn.
            val bg = BitmapDrawable(
                resources, Bitmap.createBitmap(
                    it.width,
                    it.height,
                    Bitmap.Config.ARGB_8888
                )
            )
            val btnCanvas = Canvas(bg.bitmap)
            it.draw(btnCanvas)

            val paint = TextPaint()
            paint.textSize = getSp(28f)
            paint.typeface = font(R.font.roboto_medium)
            paint.color = Color.WHITE
            paint.isAntiAlias = true
            val text = "$value%"

            val width = paint.measureText(text)
            // The text bitmap is exactly the measured text width and the text size tall.
            val image = BitmapDrawable(
                resources, Bitmap.createBitmap(
                    width.toInt(),
                    paint.textSize.toInt(),
                    Bitmap.Config.ARGB_8888
                )
            )
            val canvas = Canvas(image.bitmap)
            // Placing the baseline at textSize minus descent keeps descenders inside the bitmap.
            // At 28 sp the text sits descent pixels above the bottom edge.
            canvas.drawText(text, 0f, paint.textSize - paint.descent(), paint)
            // When the fragment is detached, activity ?: return leaves the function after the
            // bitmaps are built, and no discovery is shown. Otherwise it appears anchored on
            // pieEnergy.
            AppUtils.buildDiscoveryMedium(
                activity ?: return, txt, txt2, R.color.picton_blue, bg, image
            ).show(it)
        }
    }
}
