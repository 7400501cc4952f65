/*
 * Buffers each RewardView call as a Moxy command and forwards it to every view that is attached at
 * that moment. Each interface method builds its command, gives it to viewCommands.beforeApply so
 * its strategy can update the queue, and calls the same method on each attached view. It then
 * calls afterApply only when at least one view was reached. Queued commands are replayed through
 * their apply methods when a view attaches. The strategy and tag chosen in each command's
 * constructor decide how long the command stays queued.
 */
package com.briletec.artquiz.views;

import base.mvp.app.views.RewardView;

import base.mvp.errors.ErrorModel;
import base.mvp.strategies.ProgressStateStrategy;
import base.mvp.ui.progress.ProgressModel;

import com.briletec.artquiz.model.AchievementModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records RewardView calls as commands and forwards them to the attached views.
 */
public class RewardView$$State extends MvpViewState<RewardView> implements RewardView {
    /**
     * Carries a ProgressModel so the showProgress call can be replayed on a view that attaches
     * later.
     */
    public class ShowProgressCommand extends ViewCommand<RewardView> {
        public final ProgressModel progress;
        public ShowProgressCommand(ProgressModel progress) {
            // Uses the same tag as DismissProgressCommand, so a tag-aware strategy can treat
            // showing and dismissing progress as one group.
            super("TAG_PROGRESS", ProgressStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.showProgress(this.progress);
        }
    }

    @Override
    public void showProgress(ProgressModel progress) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(progress);
        // The command goes to the queue before the check for views, so it is recorded even when no
        // view is attached and can be replayed later.
        this.viewCommands.beforeApply(showProgressCommand);
        // hasNotView is true when there are no views, so with zero views the loop and afterApply
        // are both skipped.
        if (!this.hasNotView()) {
            // Calls each view directly with the argument rather than through apply; the result is
            // the same as replaying the command.
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.showProgress(progress);
            }

            // afterApply runs only after the views received the call, letting the strategy drop or
            // keep the command now that it has been shown.
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    /**
     * Takes no arguments, since dismissing progress needs no data to replay.
     */
    public class DismissProgressCommand extends ViewCommand<RewardView> {
        public DismissProgressCommand() {
            super("TAG_PROGRESS", ProgressStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.dismissProgress();
        }
    }

    @Override
    public void dismissProgress() {
        // Follows the same order as showProgress: queue first, then deliver, then afterApply only
        // if views exist.
        DismissProgressCommand dismissProgressCommand = new DismissProgressCommand();
        this.viewCommands.beforeApply(dismissProgressCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.dismissProgress();
            }

            this.viewCommands.afterApply(dismissProgressCommand);
        }
    }
    /**
     * Keeps an ErrorModel of any type argument so the error can be shown once on a view that
     * attaches later.
     */
    public class ShowErrorCommand extends ViewCommand<RewardView> {
        public final ErrorModel<?> error;
        public ShowErrorCommand(ErrorModel<?> error) {
            // With OneExecutionStateStrategy, beforeApply adds the command and afterApply removes
            // it. An error raised while no view is attached therefore waits for the next view, and
            // is not shown again after that.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.showError(this.error);
        }
    }

    @Override
    public void showError(ErrorModel<?> error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.showError(error);
            }

            this.viewCommands.afterApply(showErrorCommand);
        }
    }
    /**
     * Text-only variant of the error command; it uses the same showError tag as the ErrorModel
     * variant, so both overloads are grouped under one tag.
     */
    public class ShowErrorMessageCommand extends ViewCommand<RewardView> {
        public final String message;
        public ShowErrorMessageCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.showError(this.message);
        }
    }

    @Override
    public void showError(String message) {
        // The local name repeats the one used in the ErrorModel overload; it still holds a
        // ShowErrorMessageCommand.
        ShowErrorMessageCommand showErrorCommand = new ShowErrorMessageCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.showError(message);
            }

            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Replays the upgrade prompt exactly once; with no view attached it stays queued until one
     * attaches.
     */
    public class ShowNeedToUpgradeCommand extends ViewCommand<RewardView> {
        public ShowNeedToUpgradeCommand() {
            super("showNeedToUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.showNeedToUpgrade();
        }
    }

    @Override
    public void showNeedToUpgrade() {
        ShowNeedToUpgradeCommand showNeedToUpgradeCommand = new ShowNeedToUpgradeCommand();
        this.viewCommands.beforeApply(showNeedToUpgradeCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.showNeedToUpgrade();
            }

            this.viewCommands.afterApply(showNeedToUpgradeCommand);
        }
    }
    /**
     * Holds the achievement list passed to init. The list reference is kept as given, so replay
     * shows its contents at replay time.
     */
    public class InitCommand extends ViewCommand<RewardView> {
        public final List<AchievementModel> items;
        public InitCommand(List<AchievementModel> items) {
            // AddToEndSingleStrategy keeps only the newest command of this class at the end of the
            // queue. A view that reattaches therefore gets the latest list again, while earlier
            // init calls are dropped.
            super("init", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.init(this.items);
        }
    }

    @Override
    public void init(List<AchievementModel> items) {
        // Unlike the one-shot commands, init stays queued after afterApply, so the list survives
        // view recreation.
        InitCommand initCommand = new InitCommand(items);
        this.viewCommands.beforeApply(initCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.init(items);
            }

            this.viewCommands.afterApply(initCommand);
        }
    }

    /**
     * Signals a refresh of items already given through init, so it carries no data and runs once
     * per view delivery.
     */
    public class UpdateItemsCommand extends ViewCommand<RewardView> {
        public UpdateItemsCommand() {
            super("updateItems", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.updateItems();
        }
    }

    @Override
    public void updateItems() {
        UpdateItemsCommand updateItemsCommand = new UpdateItemsCommand();
        this.viewCommands.beforeApply(updateItemsCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.updateItems();
            }

            this.viewCommands.afterApply(updateItemsCommand);
        }
    }

    /**
     * One-shot command; if no view is attached it waits in the queue and is removed after its
     * first delivery.
     */
    public class HideMessageCommand extends ViewCommand<RewardView> {
        public HideMessageCommand() {
            super("hideMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.hideMessage();
        }
    }

    @Override
    public void hideMessage() {
        HideMessageCommand hideMessageCommand = new HideMessageCommand();
        this.viewCommands.beforeApply(hideMessageCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.hideMessage();
            }

            this.viewCommands.afterApply(hideMessageCommand);
        }
    }

    /**
     * One-shot refresh of the save control's visibility; it carries no state, so the view must
     * work out visibility itself.
     */
    public class UpdateSaveVisibilityCommand extends ViewCommand<RewardView> {
        public UpdateSaveVisibilityCommand() {
            super("updateSaveVisibility", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.updateSaveVisibility();
        }
    }

    @Override
    public void updateSaveVisibility() {
        UpdateSaveVisibilityCommand updateSaveVisibilityCommand = new UpdateSaveVisibilityCommand();
        this.viewCommands.beforeApply(updateSaveVisibilityCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.updateSaveVisibility();
            }

            this.viewCommands.afterApply(updateSaveVisibilityCommand);
        }
    }

    /**
     * Shows the save confirmation once; a view that attaches later sees it only if no view was
     * present when it was sent.
     */
    public class ShowSaveSuccessfullyCommand extends ViewCommand<RewardView> {
        public ShowSaveSuccessfullyCommand() {
            super("showSaveSuccessfully", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.showSaveSuccessfully();
        }
    }

    @Override
    public void showSaveSuccessfully() {
        ShowSaveSuccessfullyCommand showSaveSuccessfullyCommand = new ShowSaveSuccessfullyCommand();
        this.viewCommands.beforeApply(showSaveSuccessfullyCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.showSaveSuccessfully();
            }

            this.viewCommands.afterApply(showSaveSuccessfullyCommand);
        }
    }

    /**
     * Passes the caller's callbacks through to the view, which performs the explicit sign-in and
     * reports back through them.
     */
    public class FireBaseExplicitAuthCommand extends ViewCommand<RewardView> {
        /**
         * Takes a String and a Boolean and returns Unit.
         */
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        /**
         * Takes the error text.
         */
        public final Function1<? super String, Unit> errorCallback;

        public FireBaseExplicitAuthCommand(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
            // With OneExecutionStateStrategy, a sign-in request made while no view is attached is
            // held and started once, on the next view that attaches.
            super("fireBaseExplicitAuth", OneExecutionStateStrategy.class);
            this.authCallback = authCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.fireBaseExplicitAuth(this.authCallback, this.errorCallback);
        }
    }

    @Override
    public void fireBaseExplicitAuth(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
        // Both callbacks are stored in the command as references, so the same callback objects
        // reach the view now or on replay.
        FireBaseExplicitAuthCommand fireBaseExplicitAuthCommand = new FireBaseExplicitAuthCommand(authCallback, errorCallback);
        this.viewCommands.beforeApply(fireBaseExplicitAuthCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.fireBaseExplicitAuth(authCallback, errorCallback);
            }

            this.viewCommands.afterApply(fireBaseExplicitAuthCommand);
        }
    }

    /**
     * Same shape as FireBaseExplicitAuthCommand but routes to fireBaseAuth under its own tag.
     */
    public class FireBaseAuthCommand extends ViewCommand<RewardView> {
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        public final Function1<? super String, Unit> errorCallback;
        /**
         * Keeps the same callback types as the explicit variant, so callers can pass the same
         * lambdas to either method.
         */
        public FireBaseAuthCommand(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
            super("fireBaseAuth", OneExecutionStateStrategy.class);
            this.authCallback = authCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(RewardView mvpView) {
            mvpView.fireBaseAuth(this.authCallback, this.errorCallback);
        }
    }

    @Override
    public void fireBaseAuth(Function2<? super String, ? super Boolean, Unit> authCallback, Function1<? super String, Unit> errorCallback) {
        // If several views are attached, each one receives the same callbacks, so the caller may
        // be called back more than once.
        FireBaseAuthCommand fireBaseAuthCommand = new FireBaseAuthCommand(authCallback, errorCallback);
        this.viewCommands.beforeApply(fireBaseAuthCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                RewardView view = (RewardView) iterator.next();
                view.fireBaseAuth(authCallback, errorCallback);
            }

            this.viewCommands.afterApply(fireBaseAuthCommand);
        }
    }

}
