/*
 * Records each call made on a battle screen view as a command object and forwards it to every
 * attached view, so that calls made while no view is attached are not lost. Each interface method
 * builds its command, passes it to viewCommands.beforeApply so the queue can keep it, and returns
 * early when hasNotView() reports no view. Otherwise it calls the same method on each view in
 * views and then calls afterApply. When a view attaches, each queued command's apply method
 * replays the original call with the arguments stored in its final fields. Most commands use
 * OneExecutionStateStrategy; only the show and dismiss progress pair use TagStateStrategy under
 * the shared TAG_PROGRESS tag.
 */
package com.briletec.artquiz.views;

import com.briletec.artquiz.model.battles.GameHintModel;
import com.briletec.artquiz.model.battles.QuestionGameModel;
import com.briletec.artquiz.model.battles.UserGameState;

import com.briletec.artquiz.data.HintsModel;
import com.briletec.artquiz.data.PlayersModel;
import com.briletec.core.ErrorModel;
import com.briletec.mvp.TagStateStrategy;
import com.briletec.ui.progress.ProgressModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the real BattleView, so a presenter can call it whether or not a screen exists.
 * The views collection and the viewCommands queue both come from MvpViewState and are shared by
 * every method below.
 */
public class BattleView$$State extends MvpViewState<com.briletec.artquiz.views.BattleView> implements com.briletec.artquiz.views.BattleView {
    @Override
    public void cancelSearchAnim() {
        // The command is built before the view check, so it can be queued even when nothing is
        // attached.
        CancelSearchAnimCommand cancelSearchAnimCommand = new CancelSearchAnimCommand();
        this.viewCommands.beforeApply(cancelSearchAnimCommand);

        // Returning here skips afterApply, and that is what keeps the command queued. Under
        // OneExecutionStateStrategy, beforeApply adds the command and afterApply removes it, so a
        // command issued while detached is replayed to the next view that attaches.
        if (hasNotView()) return;

        // Every attached view gets the call in the order the views collection iterates. One
        // failing view throws before afterApply, which leaves the command in the queue.
        for (BattleView view : views) {
            view.cancelSearchAnim();
        }

        // Once the command has been delivered, this drops it from the queue, so a view that
        // attaches later does not see the same call again.
        this.viewCommands.afterApply(cancelSearchAnimCommand);
    }

    @Override
    public void changePoints(int ownPoints, int rivalPoints) {
        // Each call queues its own command; repeated calls are not merged. For example,
        // changePoints(3, 5) followed by changePoints(4, 5) while detached replays both in order,
        // and the view ends on 4 and 5.
        ChangePointsCommand changePointsCommand = new ChangePointsCommand(ownPoints, rivalPoints);
        this.viewCommands.beforeApply(changePointsCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.changePoints(ownPoints, rivalPoints);
        }

        this.viewCommands.afterApply(changePointsCommand);
    }

    @Override
    public void completeProgress() {
        // Unlike showProgress and dismissProgress, this uses the one-execution rule. Once
        // delivered, it is gone, and a view attaching afterwards is not told the progress
        // completed.
        CompleteProgressCommand completeProgressCommand = new CompleteProgressCommand();
        this.viewCommands.beforeApply(completeProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.completeProgress();
        }

        this.viewCommands.afterApply(completeProgressCommand);
    }

    @Override
    public void dismissProgress() {
        // This goes through TagStateStrategy rather than the one-execution rule. Whether it stays
        // queued after afterApply therefore depends on that strategy, not on the removal the other
        // commands rely on.
        DismissProgressCommand dismissProgressCommand = new DismissProgressCommand();
        this.viewCommands.beforeApply(dismissProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.dismissProgress();
        }

        this.viewCommands.afterApply(dismissProgressCommand);
    }

    // Shares the progress tag with ShowProgressCommand so each replaces the other in the state
    public class DismissProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public DismissProgressCommand() {
            // The tag string must match ShowProgressCommand's exactly. Renaming either side breaks
            // the pairing between the two progress commands.
            super("TAG_PROGRESS", TagStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.dismissProgress();
        }
    }

    @Override
    public void dismissReconnectView() {
        // This has its own tag, separate from ShowReconnectViewCommand. If showReconnectView and
        // then dismissReconnectView are both called while detached, both replay in that order and
        // the reconnect view ends hidden.
        DismissReconnectViewCommand dismissReconnectViewCommand = new DismissReconnectViewCommand();
        this.viewCommands.beforeApply(dismissReconnectViewCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.dismissReconnectView();
        }

        this.viewCommands.afterApply(dismissReconnectViewCommand);
    }

    @Override
    public void endGame(int place, UserGameState gameState) {
        // Both arguments are captured at call time. gameState is stored by reference and not
        // copied here, so a replayed endGame receives the same object, in whatever state it is in
        // then.
        EndGameCommand endGameCommand = new EndGameCommand(place, gameState);
        this.viewCommands.beforeApply(endGameCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.endGame(place, gameState);
        }

        this.viewCommands.afterApply(endGameCommand);
    }

    @Override
    public void fireBaseAuth(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
        // The two callbacks stay reachable from the queue until a view receives them. If no view
        // ever attaches, this class never invokes either callback.
        FireBaseAuthCommand fireBaseAuthCommand = new FireBaseAuthCommand(authCallback, errorCallback);
        this.viewCommands.beforeApply(fireBaseAuthCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.fireBaseAuth(authCallback, errorCallback);
        }

        this.viewCommands.afterApply(fireBaseAuthCommand);
    }

    @Override
    public void fireBaseExplicitAuth(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
        // Handled exactly like fireBaseAuth but under its own command and tag. Calling both while
        // detached queues two separate commands that replay in call order.
        FireBaseExplicitAuthCommand fireBaseExplicitAuthCommand = new FireBaseExplicitAuthCommand(authCallback, errorCallback);
        this.viewCommands.beforeApply(fireBaseExplicitAuthCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.fireBaseExplicitAuth(authCallback, errorCallback);
        }

        this.viewCommands.afterApply(fireBaseExplicitAuthCommand);
    }

    @Override
    public void pauseProgress() {
        // Pause and resume are separate one-execution commands. Pausing and then resuming while
        // detached replays both in that order, so the view ends in the resumed state.
        PauseProgressCommand pauseProgressCommand = new PauseProgressCommand();
        this.viewCommands.beforeApply(pauseProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.pauseProgress();
        }

        this.viewCommands.afterApply(pauseProgressCommand);
    }

    @Override
    public void resumeProgress() {
        ResumeProgressCommand resumeProgressCommand = new ResumeProgressCommand();
        this.viewCommands.beforeApply(resumeProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.resumeProgress();
        }

        this.viewCommands.afterApply(resumeProgressCommand);
    }

    @Override
    public void shareInviteUrl(String inviteUrl) {
        // The URL is passed through unchanged, including null. Because the command is removed
        // after its first delivery, the share happens once rather than on every reattach.
        ShareInviteUrlCommand shareInviteUrlCommand = new ShareInviteUrlCommand(inviteUrl);
        this.viewCommands.beforeApply(shareInviteUrlCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.shareInviteUrl(inviteUrl);
        }

        this.viewCommands.afterApply(shareInviteUrlCommand);
    }

    @Override
    public void showError(ErrorModel<?> error) {
        // This is one of two showError overloads; Java picks it by the static type of the
        // argument. This one carries an ErrorModel, and the String version below carries plain
        // text.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showFriendAwaitingTimeout() {
        // Like the other parameterless notices, this queues no data. Only the fact of the call is
        // replayed.
        ShowFriendAwaitingTimeoutCommand showFriendAwaitingTimeoutCommand = new ShowFriendAwaitingTimeoutCommand();
        this.viewCommands.beforeApply(showFriendAwaitingTimeoutCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showFriendAwaitingTimeout();
        }

        this.viewCommands.afterApply(showFriendAwaitingTimeoutCommand);
    }

    @Override
    public void showFriendIsGone() {
        ShowFriendIsGoneCommand showFriendIsGoneCommand = new ShowFriendIsGoneCommand();
        this.viewCommands.beforeApply(showFriendIsGoneCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showFriendIsGone();
        }

        this.viewCommands.afterApply(showFriendIsGoneCommand);
    }

    @Override
    public void showHints(HintsModel hints) {
        // The hints object is held by reference until delivery. After that, a view that reattaches
        // does not get hints replayed and needs a fresh showHints call.
        ShowHintsCommand showHintsCommand = new ShowHintsCommand(hints);
        this.viewCommands.beforeApply(showHintsCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showHints(hints);
        }

        this.viewCommands.afterApply(showHintsCommand);
    }

    @Override
    public void showNeedToUpgrade() {
        ShowNeedToUpgradeCommand showNeedToUpgradeCommand = new ShowNeedToUpgradeCommand();
        this.viewCommands.beforeApply(showNeedToUpgradeCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showNeedToUpgrade();
        }

        this.viewCommands.afterApply(showNeedToUpgradeCommand);
    }

    @Override
    public void showPlayers(PlayersModel players) {
        // Players are delivered once. A later attach sees only calls made after that point.
        ShowPlayersCommand showPlayersCommand = new ShowPlayersCommand(players);
        this.viewCommands.beforeApply(showPlayersCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showPlayers(players);
        }

        this.viewCommands.afterApply(showPlayersCommand);
    }

    @Override
    public void showProgress(ProgressModel progress) {
        // This is the only show-type command stored under TAG_PROGRESS. It pairs with
        // dismissProgress rather than with the start, pause, resume and complete commands, which
        // are each one-execution.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        this.viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showProgress(progress);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showQuestion(QuestionGameModel question) {
        // Each question is its own queue entry. Two showQuestion calls while detached replay both,
        // in order, so the view ends on the second.
        ShowQuestionCommand showQuestionCommand = new ShowQuestionCommand(question);
        this.viewCommands.beforeApply(showQuestionCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showQuestion(question);
        }

        this.viewCommands.afterApply(showQuestionCommand);
    }

    @Override
    public void showReconnectView(String message) {
        ShowReconnectViewCommand showReconnectViewCommand = new ShowReconnectViewCommand(message);
        this.viewCommands.beforeApply(showReconnectViewCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showReconnectView(message);
        }

        this.viewCommands.afterApply(showReconnectViewCommand);
    }

    @Override
    public void showRivalHint(GameHintModel hint) {
        // The rival's hint is replayed with the same object it was called with. No copy is made in
        // this class.
        ShowRivalHintCommand showRivalHintCommand = new ShowRivalHintCommand(hint);
        this.viewCommands.beforeApply(showRivalHintCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showRivalHint(hint);
        }

        this.viewCommands.afterApply(showRivalHintCommand);
    }

    @Override
    public void showSaveSuccessfully() {
        ShowSaveSuccessfullyCommand showSaveSuccessfullyCommand = new ShowSaveSuccessfullyCommand();
        this.viewCommands.beforeApply(showSaveSuccessfullyCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showSaveSuccessfully();
        }

        this.viewCommands.afterApply(showSaveSuccessfullyCommand);
    }

    @Override
    public void startProgress(long progressStart, long progressEnd) {
        // Both long values are stored and forwarded without any range or ordering check. Start
        // greater than end reaches the view as given.
        StartProgressCommand startProgressCommand = new StartProgressCommand(progressStart, progressEnd);
        this.viewCommands.beforeApply(startProgressCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.startProgress(progressStart, progressEnd);
        }

        this.viewCommands.afterApply(startProgressCommand);
    }

    @Override
    public void updateSaveVisibility() {
        UpdateSaveVisibilityCommand updateSaveVisibilityCommand = new UpdateSaveVisibilityCommand();
        this.viewCommands.beforeApply(updateSaveVisibilityCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.updateSaveVisibility();
        }

        this.viewCommands.afterApply(updateSaveVisibilityCommand);
    }

    @Override
    public void updateSearchErrorState(boolean searchError) {
        // The flag is a primitive, so its value is fixed at call time. Calling with true and then
        // false while detached replays both, and the view ends with false.
        UpdateSearchErrorStateCommand updateSearchErrorStateCommand = new UpdateSearchErrorStateCommand(searchError);
        this.viewCommands.beforeApply(updateSearchErrorStateCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.updateSearchErrorState(searchError);
        }

        this.viewCommands.afterApply(updateSearchErrorStateCommand);
    }

    @Override
    public void showError(String message) {
        // The local named showErrorCommand holds a ShowErrorTextCommand, not the ShowErrorCommand
        // used by the other overload.
        ShowErrorTextCommand showErrorCommand = new ShowErrorTextCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (BattleView view : views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Carries the text form of showError. Its tag string is the same "showError" used by
     * ShowErrorCommand, so both error forms share one tag.
     */
    public class ShowErrorTextCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final String message;

        public ShowErrorTextCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Holds the ErrorModel form of showError. It is kept only until first delivered, like the text
     * form.
     */
    public class ShowErrorCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final ErrorModel<?> error;

        public ShowErrorCommand(ErrorModel<?> error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * The stored progress model is what a view attaching later receives, if TagStateStrategy keeps
     * this command after delivery.
     */
    public class ShowProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final ProgressModel progress;

        public ShowProgressCommand(ProgressModel progress) {
            super("TAG_PROGRESS", TagStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showProgress(progress);
        }
    }

    /**
     * Has no fields. Its only effect on replay is calling showNeedToUpgrade once.
     */
    public class ShowNeedToUpgradeCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public ShowNeedToUpgradeCommand() {
            super("showNeedToUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showNeedToUpgrade();
        }
    }

    /**
     * Public final fields expose the captured callbacks to strategy code that inspects the queue.
     * Neither callback can be swapped after construction.
     */
    public class FireBaseExplicitAuthCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        public final Function1<? super String, Unit> errorCallback;

        public FireBaseExplicitAuthCommand(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
            super("fireBaseExplicitAuth", OneExecutionStateStrategy.class);
            this.authCallback = authCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.fireBaseExplicitAuth(authCallback, errorCallback);
        }
    }

    /**
     * Same shape as FireBaseExplicitAuthCommand but tagged fireBaseAuth, so the two auth requests
     * stay distinct in the queue.
     */
    public class FireBaseAuthCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        public final Function1<? super String, Unit> errorCallback;

        public FireBaseAuthCommand(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
            super("fireBaseAuth", OneExecutionStateStrategy.class);
            this.authCallback = authCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.fireBaseAuth(authCallback, errorCallback);
        }
    }

    public class ShowSaveSuccessfullyCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public ShowSaveSuccessfullyCommand() {
            super("showSaveSuccessfully", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showSaveSuccessfully();
        }
    }

    /**
     * Takes no visibility value; the view works out the visibility itself when
     * updateSaveVisibility runs.
     */
    public class UpdateSaveVisibilityCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public UpdateSaveVisibilityCommand() {
            super("updateSaveVisibility", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.updateSaveVisibility();
        }
    }

    public class ShowFriendIsGoneCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public ShowFriendIsGoneCommand() {
            super("showFriendIsGone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showFriendIsGone();
        }
    }

    public class ShowFriendAwaitingTimeoutCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public ShowFriendAwaitingTimeoutCommand() {
            super("showFriendAwaitingTimeout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showFriendAwaitingTimeout();
        }
    }

    /**
     * Cancelling the search animation is one-shot. A view attaching after delivery starts without
     * this call.
     */
    public class CancelSearchAnimCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public CancelSearchAnimCommand() {
            super("cancelSearchAnim", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.cancelSearchAnim();
        }
    }

    public class CompleteProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public CompleteProgressCommand() {
            super("completeProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.completeProgress();
        }
    }

    public class ResumeProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public ResumeProgressCommand() {
            super("resumeProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.resumeProgress();
        }
    }

    public class PauseProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public PauseProgressCommand() {
            super("pauseProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.pauseProgress();
        }
    }

    public class UpdateSearchErrorStateCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * A primitive boolean copied at construction, so later changes by the caller cannot reach
         * the replayed call.
         */
        public final boolean searchError;

        public UpdateSearchErrorStateCommand(boolean searchError) {
            super("updateSearchErrorState", OneExecutionStateStrategy.class);
            this.searchError = searchError;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.updateSearchErrorState(searchError);
        }
    }

    public class DismissReconnectViewCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public DismissReconnectViewCommand() {
            super("dismissReconnectView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.dismissReconnectView();
        }
    }

    /**
     * message may be null; it is forwarded to showReconnectView as received.
     */
    public class ShowReconnectViewCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        public final String message;

        public ShowReconnectViewCommand(String message) {
            super("showReconnectView", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showReconnectView(message);
        }
    }

    public class EndGameCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * place is an int taken as given; no bounds are enforced here.
         */
        public final int place;
        public final UserGameState gameState;

        public EndGameCommand(int place, UserGameState gameState) {
            super("endGame", OneExecutionStateStrategy.class);
            this.place = place;
            this.gameState = gameState;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.endGame(place, gameState);
        }
    }

    public class ChangePointsCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * Both point totals are captured together, so a replay always shows a matching own and
         * rival pair from a single call.
         */
        public final int ownPoints;
        public final int rivalPoints;

        public ChangePointsCommand(int ownPoints, int rivalPoints) {
            super("changePoints", OneExecutionStateStrategy.class);
            this.ownPoints = ownPoints;
            this.rivalPoints = rivalPoints;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.changePoints(ownPoints, rivalPoints);
        }
    }

    public class StartProgressCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * The start and end values travel together. Replay reproduces the exact pair given to
         * startProgress.
         */
        public final long progressStart;
        public final long progressEnd;

        public StartProgressCommand(long progressStart, long progressEnd) {
            super("startProgress", OneExecutionStateStrategy.class);
            this.progressStart = progressStart;
            this.progressEnd = progressEnd;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.startProgress(progressStart, progressEnd);
        }
    }

    public class ShowQuestionCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * The question object is kept by reference until the command is delivered and removed.
         */
        public final QuestionGameModel question;

        public ShowQuestionCommand(QuestionGameModel question) {
            super("showQuestion", OneExecutionStateStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showQuestion(question);
        }
    }

    public class ShareInviteUrlCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * Holds the invite URL text for a one-time share on replay.
         */
        public final String inviteUrl;

        public ShareInviteUrlCommand(String inviteUrl) {
            super("shareInviteUrl", OneExecutionStateStrategy.class);
            this.inviteUrl = inviteUrl;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.shareInviteUrl(inviteUrl);
        }
    }

    public class ShowRivalHintCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * Stores the rival's hint for delivery through showRivalHint.
         */
        public final GameHintModel hint;

        public ShowRivalHintCommand(GameHintModel hint) {
            super("showRivalHint", OneExecutionStateStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showRivalHint(hint);
        }
    }

    public class ShowHintsCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * Stores the hints model for delivery through showHints.
         */
        public final HintsModel hints;

        public ShowHintsCommand(HintsModel hints) {
            super("showHints", OneExecutionStateStrategy.class);
            this.hints = hints;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showHints(hints);
        }
    }

    public class ShowPlayersCommand extends ViewCommand<com.briletec.artquiz.views.BattleView> {
        /**
         * Stores the players model. Like the other commands carrying data, it forwards that model
         * unchanged to showPlayers on replay.
         */
        public final PlayersModel players;

        public ShowPlayersCommand(PlayersModel players) {
            super("showPlayers", OneExecutionStateStrategy.class);
            this.players = players;
        }

        @Override
        public void apply(com.briletec.artquiz.views.BattleView mvpView) {
            mvpView.showPlayers(players);
        }
    }
}
