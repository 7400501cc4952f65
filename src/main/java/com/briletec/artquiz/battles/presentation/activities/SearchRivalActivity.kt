/*
 * Shows the rival search screen while a Moxy presenter drives it through the SearchRivalView
 * callbacks. onCreate sets up edge-to-edge, the card animator, four started header drawables and
 * the invite-error listener, then plays the reveal animation. The presenter starts battles, shares
 * invites, shows error dialogs, vibrates and sets results. Battle outcomes and dialog results flow
 * back to it. Back presses go to the presenter, and exit() plays the dismiss animation before
 * finishing.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.os.Bundle
import android.os.Vibrator
import androidx.activity.addCallback
import androidx.core.content.getSystemService
import com.briletec.artquiz.R
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorDialog
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorIn
import com.briletec.artquiz.battles.presentation.models.SearchRivalViewModel
import com.briletec.artquiz.battles.presentation.presenters.SearchRivalPresenter
import com.briletec.artquiz.battles.presentation.ui.BattleCardsAnimator
import com.briletec.artquiz.battles.presentation.views.SearchRivalView
import com.briletec.artquiz.databinding.ActivitySearchRivalBinding
import com.briletec.artquiz.drawables.BrandonDrawable
import com.briletec.artquiz.drawables.JoffreyDrawable
import com.briletec.artquiz.drawables.RobertDrawable
import com.briletec.artquiz.drawables.TommenDrawable
import com.briletec.artquiz.utils.hapticVibrate
import com.briletec.ui.utils.buildTag
import com.briletec.ui.utils.color
import com.briletec.ui.utils.cString
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.showDialog
import com.briletec.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class SearchRivalActivity :
    Hilt_SearchRivalActivity<ActivitySearchRivalBinding>(R.layout.activity_search_rival),
    SearchRivalView {

    @Inject
    lateinit var provider: Provider<SearchRivalPresenter>

    /**
     * Moxy calls this factory to create the presenter and keeps the instance across activity
     * recreation.
     */
    private val presenter: SearchRivalPresenter
            by moxyPresenter { provider.get() }

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * activity reaches STARTED. The parsed battle outcome goes straight to the presenter.
     */
    private val battleLauncher = registerForActivityResult(BattleContract()) {
        presenter.onBattleResult(it)
    }

    private lateinit var cardAnimator: BattleCardsAnimator

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Card background color with an almost fully transparent alpha
        window.setupEdgeToEdgeAsGeneral(
            binding.root,
            null,
            null,
            color(R.color.card_background) and 0x01_FF_FF_FF
        )

        cardAnimator = BattleCardsAnimator(
            binding.background,
            binding.cardSearch,
            binding.tvTitle
        )

        binding.ivHeader1.setImageDrawable(RobertDrawable().apply { start() })
        binding.ivHeader2.setImageDrawable(JoffreyDrawable().apply { start() })
        binding.ivHeader3.setImageDrawable(TommenDrawable().apply { start() })
        binding.ivHeader4.setImageDrawable(BrandonDrawable().apply { start() })

        with(InviteErrorDialog) {
            // Registered on each onCreate, before any dialog can be shown, so the dialog's result
            // reaches the presenter.
            supportFragmentManager.setInviteErrorResult(this@SearchRivalActivity) {
                presenter.onInviteErrorResult(it)
            }
        }

        cardAnimator.startRevealAnim()
        // Back presses do not finish the activity here; they go to the presenter's
        // stopBattleAndExit().
        onBackPressedDispatcher.addCallback { presenter.stopBattleAndExit() }
    }

    override fun init(model: SearchRivalViewModel) {
        // executePendingBindings applies the model at once instead of waiting for the next frame.
        binding.model = model
        binding.executePendingBindings()
    }

    override fun startBattle(model: BattleIn) {
        battleLauncher.launch(model)
        // The transition is applied right after launching. The call is deprecated on newer APIs,
        // hence the suppression.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun shareInviteUrl(url: String) {
        Utils.share(this, text = url, title = cString(R.string.send_url_to_friend))
    }

    override fun showInviteError(input: InviteErrorIn) {
        showDialog(
            InviteErrorDialog::class,
            input.toBundle(),
            InviteErrorDialog::class.buildTag()
        )
    }

    override fun vibrate() {
        // Returns silently when the device offers no Vibrator service.
        val vibrator = getSystemService<Vibrator>() ?: return
        vibrator.hapticVibrate(100L, 250)
    }

    override fun setSearchRivalResult(out: SearchRivalOut) {
        // Only stores the result; the activity stays open until exit() finishes it.
        setResult(RESULT_OK, out.toIntent())
    }

    override fun exit() {
        // finish() runs only when the dismiss animation calls back.
        cardAnimator.startDismissAnim { finish() }
    }
}
