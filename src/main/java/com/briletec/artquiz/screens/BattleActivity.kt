/*
 * Drives the screen of a two-player quiz battle. A Moxy presenter is built from the intent's "id"
 * and "isInvited" extras, pushes state through the BattleView callbacks, and this activity turns
 * each callback into binding updates and animations. onCreate wires buttons, broadcast receivers
 * and the connection observer, then asks the presenter to restore or load. showPlayers, showHints
 * and showQuestion fill the data-bound layout, while startProgress, completeProgress,
 * pauseProgress and resumeProgress share one progressAnimator for the question timer. The shadow
 * and searchingView overlay is faded in by showPopup and out by hidePopup, and endGame reuses that
 * same overlay as the result popup.
 */
package com.briletec.artquiz.screens

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.GameHintModel
import com.briletec.artquiz.model.battles.GameInfoModel
import com.briletec.artquiz.model.battles.QuestionGameModel
import com.briletec.artquiz.model.battles.UserGameState
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.presenters.BattlePresenter
import com.briletec.artquiz.utils.setLottieProgressDrawable
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.receiver
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.showActivity
import com.briletec.ui.utils.string
import com.briletec.ui.utils.text
import com.briletec.utils.ConnectionObserver
import core.kit.app.adapters.BattleAnswersAdapter
import core.kit.app.base.BaseActivity
import core.kit.app.base.UpdatePayload
import core.kit.app.data.HintsModel
import core.kit.app.data.PlayersModel
import core.kit.app.databinding.BattleBinding
import core.kit.app.decorations.AnswersItemDecoration
import core.kit.app.dialogs.FriendAwaitingDialog
import core.kit.app.drawables.ConfettiDrawable
import core.kit.app.drawables.FirstHeaderDrawable
import core.kit.app.drawables.FourthHeaderDrawable
import core.kit.app.drawables.ReconnectDrawable
import core.kit.app.drawables.SecondHeaderDrawable
import core.kit.app.drawables.ThirdHeaderDrawable
import core.kit.app.utils.AppHelper
import core.kit.app.utils.ConfettiEmitter
import core.kit.app.views.BattleView
import core.kit.network.ErrorModel
import core.kit.network.cache.CacheMode
import core.kit.network.images.setImage
import core.kit.network.listeners.RequestListener
import core.kit.network.requests.ImageRequest
import core.kit.tools.Business
import core.kit.tools.CacheManager
import core.kit.tools.addCallbacks
import core.kit.tools.bundle
import core.kit.tools.getObject
import core.kit.tools.launchHere
import core.kit.tools.set
import core.kit.widgets.dialogs.AlertDialogFragment
import core.kit.widgets.dialogs.AlertResult
import core.kit.widgets.spans.FontSpan
import core.kit.widgets.utils.buildTag
import core.kit.widgets.utils.showDialog
import l.a.a.a.d_2
import moxy.ktx.moxyPresenter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class BattleActivity : BaseActivity<BattleBinding>(R.layout.activity_battle), BattleView {

    /**
     * Single timer animator. startProgress and completeProgress cancel the previous one before
     * replacing it, so two animators never write timerView.progress at once.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Created lazily by Moxy from the launching intent. A missing "id" extra is passed as null,
     * and "isInvited" defaults to false.
     */
    private val presenter by moxyPresenter {
        BattlePresenter(
            intent.getStringExtra("id"),
            intent.getBooleanExtra("isInvited", false)
        )
    }
    private var searchJob: Job? = null
    /**
     * Holds the looping confetti coroutine that endGame starts on a win; it is null for any other
     * result.
     */
    private var confettiJob: Job? = null

    /**
     * Assigned in onCreate before the presenter is initialised, so showQuestion can use it once a
     * picture is set.
     */
    private lateinit var attacher: d_2

    /**
     * Plays two stages in a row. The tapped hint first slides toward the position given by
     * ivMyHint, then grows to 1.5 and shrinks to 0. The presenter hears which hint type was used
     * only when the shrink ends, so a cancelled animation applies nothing.
     */
    private fun applyHint(hintView: View) {
        // Horizontal distance from ivMyHint's left edge, negated in the listener. For example,
        // hint.left 300 and ivMyHint.left 40 give translationX moving from 0 to −260.
        val translationX = hintView.left - binding.ivMyHint.left
        // Vertical target is cvTop.bottom − ivMyHint.height − (cvTop.height − ivMyHint.bottom).
        // For example, 500 − 80 − (400 − 120) = 140, so a hint with top 900 moves up by 760.
        val translationY = hintView.top - (binding.cvTop.bottom - binding.ivMyHint.height - (binding.cvTop.height - binding.ivMyHint.bottom))

        AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 400
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        hintView.translationX = -translationX * value
                        hintView.translationY = -translationY * value
                    }
                },
                ValueAnimator.ofFloat(1f, 1.5f, 0f).apply {
                    duration = 800
                    addUpdateListener {
                        val w = it.animatedValue as Float
                        hintView.scaleX = w
                        hintView.scaleY = w
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The view id picks the model: iv_hint_one maps to hints.one and any
                            // other view to hints.two. If hints is unbound or that entry is null,
                            // type 0 is sent.
                            presenter.applyHint((if (hintView.id == R.id.iv_hint_one) binding.hints?.one else binding.hints?.two)?.type ?: 0)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    })
                }
            )
        }.start()
    }

    /**
     * Fades shadow and searchingView to 0 and gameView to 1 over 400 ms, each starting from its
     * current alpha so a half-finished fade continues smoothly. The overlay becomes GONE only in
     * the end callback, so it stays visible while it fades.
     */
    private fun hidePopup() {
        ObjectAnimator.ofFloat(binding.shadow, "alpha", binding.shadow.alpha, 0f).apply {
            duration = 400
            start()
        }
        ObjectAnimator.ofFloat(binding.gameView, "alpha", binding.gameView.alpha, 1f).apply {
            duration = 400
            start()
        }
        ObjectAnimator.ofFloat(binding.searchingView, "alpha", binding.searchingView.alpha, 0f).apply {
            duration = 400
            addCallbacks(onEnd = {
                binding.searchingView.visibility = GONE
                binding.shadow.visibility = GONE
            })
            start()
        }
    }

    fun hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status and other bars
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Handles the confirmation dialog opened by onBackPressed. A null result, another tag or any
     * button but the positive one is ignored. On confirm it logs the question count and incorrect
     * answers, then closes with a fade-out.
     */
    private fun onAlertResult(result: AlertResult?) {
        if (result != null && result.tag == "exit" && result.id == DialogInterface.BUTTON_POSITIVE) {
            AppHelper.logEvent(
                "battleQuestionCancel",
                bundle(
                    "totalQuestions" to presenter.questionCount.toString(),
                    "incorrectAnswers" to presenter.incorrectAnswersCount.toString(),
                )
            )
            finish()
            overridePendingTransition(0, R.anim.fade_out)
        }
    }

    /**
     * Mirrors hidePopup: the shadow fades to 0.8 and searchingView to 1. Visibility is set in the
     * start callback so the fade itself is seen, and gameView's alpha is left as it is.
     */
    private fun showPopup() {
        ObjectAnimator.ofFloat(binding.shadow, "alpha", binding.shadow.alpha, 0.8f).apply {
            duration = 400
            start()
        }
        ObjectAnimator.ofFloat(binding.searchingView, "alpha", binding.searchingView.alpha, 1f).apply {
            duration = 400
            addCallbacks(onStart = {
                binding.searchingView.visibility = VISIBLE
                binding.shadow.visibility = VISIBLE
            })
            start()
        }
    }

    /**
     * Runs on lifecycleScope, so the endless loop stops with the activity or when confettiJob is
     * cancelled. Two emitters with mirrored signed values share one LayerDrawable on vForeground.
     * Every 6000 ms both reset gravityX to 0 and restart their confetti.
     */
    private fun startConfetti(): Job = lifecycleScope.launchHere {
        val leftParticle = ConfettiEmitter(this@BattleActivity, ConfettiDrawable(PointF(-5f, 10f), 40f, 30f))
        val rightParticle = ConfettiEmitter(this@BattleActivity, ConfettiDrawable(PointF(105f, 10f), -40f, -30f))
        binding.vForeground.background = LayerDrawable(arrayOf(leftParticle.confetti, rightParticle.confetti))
        while (true) {
            leftParticle.gravityX = 0f
            rightParticle.gravityX = 0f

            leftParticle.confetti.start()
            rightParticle.confetti.start()
            delay(6000)
        }
    }

    /**
     * Each header drawable is cast with as?, so a null or non-Animatable drawable is skipped.
     * Called by the presenter and again from onDestroy.
     */
    override fun cancelSearchAnim() {
        binding.ivHeader1.drawable.let { it as? Animatable }?.stop()
        binding.ivHeader2.drawable.let { it as? Animatable }?.stop()
        binding.ivHeader3.drawable.let { it as? Animatable }?.stop()
        binding.ivHeader4.drawable.let { it as? Animatable }?.stop()
    }

    /**
     * Picks the player's counter when userId equals the signed-in user's id; otherwise, including
     * when there is no user, it picks the rival's. It returns early if the shown text is not an
     * integer, such as empty text. Otherwise it counts from the shown value to the new one over
     * 400 ms, for example "12" to 15 shows 12, 13, 14, 15.
     */
    override fun changePoints(userId: Int, points: Int) {
        val tv = if (userId == Settings.user?.id) binding.tvPlayerPointsTop else binding.tvRivalPointsTop
        val currentPoints = tv.text.toString().toIntOrNull() ?: return
        val anim = (tv.tag as? ValueAnimator) ?: ValueAnimator.ofInt(currentPoints, points)
        anim.cancel()
        anim.duration = 400
        anim.addUpdateListener { tv.text = it.animatedValue.toString() }
        anim.start()
    }

    /**
     * Replaces the running timer with a 400 ms ease from the current progress to maxProgress, so
     * the bar fills at once when the question ends early.
     */
    override fun completeProgress() {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(binding.timerView.progress, binding.timerView.maxProgress).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                binding.timerView.progress = it.animatedValue as Float
            }
            start()
        }
    }

    override fun dismissReconnectView() {
        // Logs only if the reconnect view was actually shown, so repeated dismiss calls never log
        // twice.
        if (binding.reconnectView.visibility == VISIBLE) {
            AppHelper.logEvent(
                    "battleDisconnectCancel"
            )
        }
        (binding.ivReconnectBack.drawable as? ReconnectDrawable)?.stop()
        binding.reconnectView.visibility = GONE
    }

    /**
     * Turns the search overlay into a result popup. Header art and title depend on state: WON,
     * LOSE, and anything else is shown as a draw. Point labels become visible, and the close
     * button is repurposed to open the question list with both answer sets and the rival avatar.
     */
    override fun endGame(gameId: Int, state: UserGameState) {
        binding.space.visibility = GONE
        binding.ivHeader.visibility = VISIBLE
        binding.ivHeader.setImageDrawable(
            when (state) {
                UserGameState.WON -> drawable(R.drawable.ic_heder_dialog_battle_win)
                UserGameState.LOSE -> drawable(R.drawable.ic_heder_dialog_battle_fail)
                else -> drawable(R.drawable.ic_heder_dialog_battle_draw)
            }
        )

        binding.g.setImageResource(R.drawable.ic_icon_round)

        binding.tvPlayerPoints.visibility = VISIBLE
        binding.tvRivalPoints.visibility = VISIBLE

        binding.tvPopupTitle.visibility = GONE

        binding.tvHeaderTitle.text = buildHeaderTitle(
            when (state) {
                UserGameState.WON -> {
                    if (presenter.isRivalLeftGame) R.string.congratulation_you_won
                    else R.string.congratulation_you_won
                }
                UserGameState.LOSE -> R.string.you_loose
                else -> R.string.draw
            }
        )
        binding.tvHeaderTitle.visibility = VISIBLE

        binding.btnClose.text = string(R.string.open_question_list)

        binding.btnClose.setOnClickListener {
            AppHelper.logEvent(
                    "battleQuestionsEnter"
            )
            showActivity(
                BattleQuestionsActivity::class,
                bundle(
                    "id" to gameId,
                    "model" to presenter.playerAnswers,
                    "rivalAnswers" to presenter.rivalAnswers,
                    "rivalAvatar" to presenter.rivalAvatarUrl
                ),
                Intent.FLAG_ACTIVITY_CLEAR_TOP,
                -1
            )
        }
        // Replaces the click-swallowing listener set in onCreate: once the game has ended, tapping
        // outside the popup closes the screen.
        binding.shadow.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.fade_out)
        }
        showPopup()
        // Confetti runs only for a win; any other state clears confettiJob to null.
        confettiJob = if (state == UserGameState.WON) startConfetti() else null

    }

    /**
     * Leaves at once when there is no game or it has ended. Otherwise it opens a confirmation
     * dialog tagged "exit", whose answer reaches onAlertResult through the receiver registered in
     * onCreate.
     */
    override fun onBackPressed() {
        if (!presenter.hasGame || presenter.isEndGame) {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.fade_out)
        }
        else {
            showDialog(
                AlertDialogFragment::class,
                AlertDialogFragment.args(
                    message = R.string.do_you_sure_to_want_exit_from_battle,
                    yes = R.string.yes,
                    no = R.string.no,
                    cancelable = true,
                    canceledOnTouchOutside = true
                ),
                "exit"
            )
        }
    }

    /**
     * Every view, listener and receiver is wired before presenter.initFromSavedStateOrLoad runs at
     * the end, so no presenter callback can reach an unprepared view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        attacher = d_2(binding.ivPicture)
        // The adapter starts empty. Its lambdas read the rival avatar on each use, falling back to
        // an empty string when it is null, and forward a picked answer to the presenter.
        binding.rvAnswers.adapter = BattleAnswersAdapter(this, arrayListOf(), { presenter.rivalAvatarUrl ?: "" }, { presenter.selectAnswer(it) })
        binding.rvAnswers.addItemDecoration(AnswersItemDecoration())
        binding.btnInvite.background = AppHelper.buildTextButtonBackground()
        binding.btnClose.background = AppHelper.buildTextButtonBackground()
        binding.btnExit.background = AppHelper.buildTextButtonBackground()
        // The 500 ms single-tap guard keeps a double tap from finishing twice or logging the event
        // twice.
        binding.btnClose.setOnGroupSingleTap(500) {
            AppHelper.logEvent(
                    "searchEnemyCancel"
            )
            finish()
            overridePendingTransition(0, R.anim.fade_out)
        }
        window.decorView.setOnSystemUiVisibilityChangeListener { hideSystemUI() }
        binding.btnInvite.setOnGroupSingleTap(500) { presenter.shareInviteUrlIfNeeded() }

        // Swallow clicks so they don't reach the views below the shadow
        binding.shadow.setOnClickListener { }
        binding.ivHeader1.setImageDrawable(FirstHeaderDrawable().apply { start() })
        binding.ivHeader2.setImageDrawable(SecondHeaderDrawable().apply { start() })
        binding.ivHeader3.setImageDrawable(ThirdHeaderDrawable().apply { start() })
        binding.ivHeader4.setImageDrawable(FourthHeaderDrawable().apply { start() })
        // Both hint views share applyHint, which tells them apart by view id.
        binding.ivHintOne.setOnGroupSingleTap(500) { applyHint(it) }
        binding.ivHintTwo.setOnGroupSingleTap(500) { applyHint(it) }

        binding.ivReconnectBack.setImageDrawable(ReconnectDrawable())
        binding.btnExit.setOnGroupSingleTap(500) {
            AppHelper.logEvent(
                    "battleDisconnectLeave"
            )
            finish()
        }

        receiver({ intent ->
            onAlertResult(AlertResult.fromIntent(intent))
        }, "com.briletec.dialogs.TimePickerFragment.ACTION_ALERT")

        // After the invite-error dialog closes, the search overlay is shown again and the
        // presenter may restart its friend timeout.
        receiver({
            binding.searchingView.visibility = VISIBLE
            presenter.startFriendTimeoutIfNeeded()
        }, "com.briletec.artquiz.ACTION_INVITE_ERROR_CLOSED")

        // Going offline shows the search error text; coming back online hides it.
        ConnectionObserver(this) { isOnline ->
            updateSearchErrorState(!isOnline)
        }

        // On a fresh start both values are null; after recreation they are the objects saved under
        // the same keys in onSaveInstanceState.
        presenter.initFromSavedStateOrLoad(
            savedInstanceState?.getObject("user") as UserModel?,
            savedInstanceState?.getObject("gameInfo") as GameInfoModel?
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelSearchAnim()
    }

    /**
     * Stores the presenter's user and gameInfo under "user" and "gameInfo", the keys onCreate
     * reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("user", presenter.user)
        outState.putSerializable("gameInfo", presenter.gameInfo)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Pausing keeps the animator's position so resumeProgress continues from the same point. Both
     * do nothing if no timer was started.
     */
    override fun pauseProgress() {
        progressAnimator?.pause()
    }

    override fun resumeProgress() {
        progressAnimator?.resume()
    }

    override fun shareInviteUrl(url: String) {
        Business.share(this, text = url, subject = string(R.string.send_url_to_friend))
    }

    /**
     * Hides the search overlay before showing the waiting dialog. showFriendIsGone below opens the
     * same dialog class with friendIsGone set to true.
     */
    override fun showFriendAwaitingTimeout() {
        binding.searchingView.visibility = GONE
        showDialog(FriendAwaitingDialog::class, null, buildTag(FriendAwaitingDialog::class))
    }

    override fun showFriendIsGone() {
        binding.searchingView.visibility = GONE
        showDialog(FriendAwaitingDialog::class, bundle("friendIsGone" to true), buildTag(FriendAwaitingDialog::class))
    }

    /**
     * executePendingBindings applies the new model at once instead of on the next frame.
     */
    override fun showHints(model: HintsModel) {
        binding.hints = model
        binding.executePendingBindings()
    }

    override fun showPlayers(users: PlayersModel) {
        binding.users = users
        binding.executePendingBindings()
    }

    /**
     * Binds the question first, then loads its picture in a coroutine, refreshes the answer rows,
     * and fades out the overlay if it is still showing.
     */
    override fun showQuestion(question: QuestionGameModel) {
        binding.tvHint.visibility = GONE
        binding.question = question
        binding.executePendingBindings()

        lifecycleScope.launchHere {
            // A question without a painting yields an empty URL.
            val url = question.painting?.imageUrl.orEmpty()
            val request = ImageRequest(url)
            (binding.ivPicture.tag as? Deferred<*>)?.cancel()
            // A bitmap already in the cache is shown immediately and no download starts.
            val cachedFile = CacheManager.bitmapCache[request.cacheKey]?.data
            if (cachedFile is Bitmap) {
                binding.ivPicture.setImageBitmap(cachedFile)
                binding.ivPictureDefault.setImageBitmap(null)
                attacher.p()
                return@launchHere
            }

            // Shows the loading animation in the placeholder and clears the old picture while the
            // download runs.
            binding.ivPictureDefault.setLottieProgressDrawable("loading_anim.json")
            binding.ivPicture.setImageBitmap(null)
            (binding.ivPicture.tag as? Deferred<*>)?.cancel()
            val loadJob = async(Dispatchers.IO) {
                request.loadBitmap()
            }
            // The pending load is kept in the view's tag so the next showQuestion can cancel it,
            // and a slow earlier picture cannot overwrite a newer one.
            binding.ivPicture.tag = loadJob
            val file = loadJob.await()
            // A null result leaves the loading placeholder in place; a loaded bitmap is cached
            // under the request's key before it is shown.
            if (file != null) {
                CacheManager.bitmapCache.set(request.cacheKey, file)
                binding.ivPicture.setImageBitmap(file)
                binding.ivPictureDefault.setImageBitmap(null)
                attacher.p()
            }
        }

        binding.rvAnswers.adapter?.let {
            // Rebinds every answer row with UpdatePayload.ALL so the rows reflect the new
            // question.
            it.notifyItemRangeChanged(0, it.itemCount, UpdatePayload.ALL)
        }

        // An alpha above 0 means the search overlay is still visible, so it is faded out when play
        // begins.
        if (binding.shadow.alpha > 0) {
            hidePopup()
        }
    }

    /**
     * Logs only when the view changes from hidden to visible. The drawable is started only if it
     * is not already running, and the message is updated on every call.
     */
    override fun showReconnectView(message: String) {
        if (binding.reconnectView.visibility != VISIBLE) {
            AppHelper.logEvent(
                    "battleDisconnectEnter"
            )
        }
        binding.reconnectView.visibility = VISIBLE
        (binding.ivReconnectBack.drawable as? ReconnectDrawable)?.apply {
            if (!isRunning) {
                start()
            }
        }
        binding.tvMessage.text = message
    }

    /**
     * The icon loads with the STATIC cache mode. The pop animation, scaling 1 → 1.5 → 0 over 1200
     * ms, runs only after a successful load.
     */
    override fun showRivalHint(hint: GameHintModel) {
        binding.ivRivalHint.setImage(
            AppHelper.addHost(hint.icon),
            scaleType = ImageView.ScaleType.FIT_CENTER,
            cacheMode = CacheMode.STATIC,
            listener = object : RequestListener {
                override fun onSuccess(response: ErrorModel<out Any>) {
                    super.onSuccess(response)
                    ValueAnimator.ofFloat(1f, 1.5f, 0f).apply {
                        duration = 1200
                        addUpdateListener {
                            val w = it.animatedValue as Float
                            binding.ivRivalHint.scaleX = w
                            binding.ivRivalHint.scaleY = w
                        }
                        start()
                    }
                }
            }
        )
    }

    /**
     * maxProgress is the window in seconds and the linear animation lasts that many real seconds.
     * For example, start 100 and end 115 give maxProgress 15 and a duration of 15000 ms.
     */
    override fun startProgress(startSeconds: Long, endSeconds: Long) {
        progressAnimator?.cancel()
        binding.timerView.maxProgress = (endSeconds - startSeconds).toFloat()
        progressAnimator = ValueAnimator.ofFloat(0f, binding.timerView.maxProgress).apply {
            duration = (binding.timerView.maxProgress.toLong() * 1000)
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.timerView.progress = it.animatedValue as Float
            }
            start()
        }
    }

    override fun updateSearchErrorState(show: Boolean) {
        binding.tvSearchError.visibility = if (show) VISIBLE else GONE
    }

    companion object {
        /**
         * Splits the resource text at its newlines. The first line gets an 18-size medium font;
         * everything after the first newline gets a 16-size regular font; both are white. For "You
         * won!\nWell done" the spans cover [0,8) and [9,18), and the newline at index 8 stays
         * unstyled.
         */
        fun buildHeaderTitle(id: Int): SpannableString {
            return SpannableString(text(id)).apply {
                val lines = split('\n')

                // split always returns at least one element, so this branch runs even for empty
                // text.
                if (lines.isNotEmpty()) {
                    setSpan(
                        FontSpan(
                            Business.context,
                            R.font.roboto_medium,
                            18f,
                            2,
                            colorId = R.color.white
                        ), 0, lines[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // With three or more lines, this second span still covers everything after the
                // first newline.
                if (lines.size > 1) {
                    setSpan(
                        FontSpan(
                            Business.context,
                            R.font.roboto_regular,
                            16f,
                            2,
                            colorId = R.color.white
                        ), lines[0].length + 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
