/*
 * Relays presenter calls to every attached BattleQuestionsView and remembers them for views that
 * attach later. Each interface method wraps its arguments in a ViewCommand and hands it to the
 * inherited viewCommands queue, then calls the same method on each view only when at least one
 * view is attached. The strategy class given to each command's constructor decides what the queue
 * keeps and replays. Each nested command stores its arguments in final fields, and its apply
 * repeats the call on a single view.
 */
package com.briletec.artquiz.views;

import com.briletec.artquiz.model.battles.QuestionModel;
import com.briletec.controls.progress.ProgressModel;
import com.briletec.errors.ErrorModel;
import com.briletec.strategies.ProgressTagStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BattleQuestionsView$$State extends MvpViewState<BattleQuestionsView> implements BattleQuestionsView {
    @Override
    public void dismissProgress() {
        // A new command is built on every call, so one queue entry always matches exactly one
        // invocation and its arguments.
        DismissProgressCommand viewCommand = new DismissProgressCommand();
        // beforeApply runs before the attached-view check, so the queue records the command even
        // when no view can show it yet; a view attached later then receives it on replay.
        this.viewCommands.beforeApply(viewCommand);
        // With no view attached the method ends here without afterApply, leaving the command
        // queued until a view attaches.
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.dismissProgress();
            }
            // afterApply comes only after every attached view has run the call. For
            // OneExecutionStateStrategy commands this is where the queue drops them, so they are
            // not replayed on the next attach.
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void init(List<QuestionModel> list) {
        // InitCommand uses AddToEndSingleStrategy, so the queue keeps only the newest init. A view
        // that attaches after two init calls receives just the second question list.
        InitCommand viewCommand = new InitCommand(list);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.init(list);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void showError(ErrorModel<?> errorModel) {
        // The ErrorModel overload of showError; the String overload below follows the same path
        // through its own command class.
        ShowErrorCommand viewCommand = new ShowErrorCommand(errorModel);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.showError(errorModel);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void showNeedToUpgrade() {
        ShowNeedToUpgradeCommand viewCommand = new ShowNeedToUpgradeCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.showNeedToUpgrade();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void showProgress(ProgressModel progressModel) {
        // Progress show and dismiss both go through ProgressTagStrategy under the shared
        // TAG_PROGRESS tag, so the queue handles the pair under one key rather than under separate
        // method names.
        ShowProgressCommand viewCommand = new ShowProgressCommand(progressModel);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.showProgress(progressModel);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void fireBaseAuth(Function2<? super String, ? super Boolean, Unit> function2, Function1<? super String, Unit> function1) {
        // Both callbacks travel inside the command, so if no view is attached they wait in the
        // queue and reach the first view that attaches, which runs them once.
        FireBaseAuthCommand viewCommand = new FireBaseAuthCommand(function2, function1);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.fireBaseAuth(function2, function1);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void fireBaseExplicitAuth(Function2<? super String, ? super Boolean, Unit> function2, Function1<? super String, Unit> function1) {
        // Same flow as fireBaseAuth, but under its own command class and tag, so the two kinds of
        // request are queued as separate entries.
        FireBaseExplicitAuthCommand viewCommand = new FireBaseExplicitAuthCommand(function2, function1);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.fireBaseExplicitAuth(function2, function1);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void showSaveSuccessfully() {
        ShowSaveSuccessfullyCommand viewCommand = new ShowSaveSuccessfullyCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.showSaveSuccessfully();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void updateSaveVisibility() {
        UpdateSaveVisibilityCommand viewCommand = new UpdateSaveVisibilityCommand();
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.updateSaveVisibility();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public void showError(String str) {
        // The String overload of showError; its command is ShowErrorMessageCommand rather than
        // ShowErrorCommand.
        ShowErrorMessageCommand viewCommand = new ShowErrorMessageCommand(str);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (BattleQuestionsView view : this.views) {
                view.showError(str);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    /**
     * Shares the "showError" tag with ShowErrorCommand but is a separate class, so an ErrorModel
     * error and a text error issued while detached can both wait in the queue.
     */
    public class ShowErrorMessageCommand extends ViewCommand<BattleQuestionsView> {
        public final String message;

        public ShowErrorMessageCommand(String str) {
            // The first constructor argument is the command's tag and the second is the strategy
            // the queue applies to it; both are fixed per command class.
            super("showError", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.showError(this.message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<BattleQuestionsView> {
        /**
         * Holds the ErrorModel as given; apply hands the same reference to the view.
         */
        public final ErrorModel<?> error;

        public ShowErrorCommand(ErrorModel<?> errorModel) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = errorModel;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.showError(this.error);
        }
    }

    public class DismissProgressCommand extends ViewCommand<BattleQuestionsView> {
        public DismissProgressCommand() {
            // TAG_PROGRESS matches ShowProgressCommand's tag, tying dismissal to the progress it
            // ends.
            super("TAG_PROGRESS", ProgressTagStrategy.class);
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.dismissProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<BattleQuestionsView> {
        public final ProgressModel progress;

        public ShowProgressCommand(ProgressModel progressModel) {
            // The ProgressModel captured here is what a late-attaching view is shown if the
            // strategy still holds this command.
            super("TAG_PROGRESS", ProgressTagStrategy.class);
            this.progress = progressModel;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.showProgress(this.progress);
        }
    }

    public class ShowNeedToUpgradeCommand extends ViewCommand<BattleQuestionsView> {
        public ShowNeedToUpgradeCommand() {
            // No arguments, so replay on a later view repeats the call unchanged.
            super("showNeedToUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.showNeedToUpgrade();
        }
    }

    public class InitCommand extends ViewCommand<BattleQuestionsView> {
        public final List<QuestionModel> questions;

        public InitCommand(List<QuestionModel> list) {
            // With AddToEndSingleStrategy an earlier init still queued is replaced by this one,
            // which moves to the end of the queue.
            super("init", AddToEndSingleStrategy.class);
            this.questions = list;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.init(this.questions);
        }
    }

    public class FireBaseExplicitAuthCommand extends ViewCommand<BattleQuestionsView> {
        /**
         * The two-argument callback takes a String and a Boolean; errorCallback takes a single
         * String. Both are stored for apply.
         */
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        public final Function1<? super String, Unit> errorCallback;

        public FireBaseExplicitAuthCommand(Function2<? super String, ? super Boolean, Unit> function2, Function1<? super String, Unit> function1) {
            // OneExecutionStateStrategy means this request runs on a view once and is then
            // removed, so a later attach does not repeat it.
            super("fireBaseExplicitAuth", OneExecutionStateStrategy.class);
            this.authCallback = function2;
            this.errorCallback = function1;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.fireBaseExplicitAuth(this.authCallback, this.errorCallback);
        }
    }

    public class FireBaseAuthCommand extends ViewCommand<BattleQuestionsView> {
        public final Function2<? super String, ? super Boolean, Unit> authCallback;
        public final Function1<? super String, Unit> errorCallback;

        public FireBaseAuthCommand(Function2<? super String, ? super Boolean, Unit> function2, Function1<? super String, Unit> function1) {
            // Tag "fireBaseAuth" differs from fireBaseExplicitAuth's tag, keeping the two requests
            // distinct in the queue.
            super("fireBaseAuth", OneExecutionStateStrategy.class);
            this.authCallback = function2;
            this.errorCallback = function1;
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.fireBaseAuth(this.authCallback, this.errorCallback);
        }
    }

    public class ShowSaveSuccessfullyCommand extends ViewCommand<BattleQuestionsView> {
        public ShowSaveSuccessfullyCommand() {
            // Runs once per call; after afterApply the queue holds no copy, so the view gets it
            // only once.
            super("showSaveSuccessfully", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.showSaveSuccessfully();
        }
    }

    public class UpdateSaveVisibilityCommand extends ViewCommand<BattleQuestionsView> {
        public UpdateSaveVisibilityCommand() {
            // Also one-shot; if issued while detached it waits in the queue until the next attach
            // and then runs a single time.
            super("updateSaveVisibility", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BattleQuestionsView battleQuestionsView) {
            battleQuestionsView.updateSaveVisibility();
        }
    }
}
