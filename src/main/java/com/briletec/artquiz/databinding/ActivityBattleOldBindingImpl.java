/*
 * Pushes four view-model objects onto the widgets of one screen layout: a training level, two hint
 * slots, the current question with its answers, and the player and rival names, points and
 * avatars. The constructor resolves the view tree into a 66-slot array through mapBindings, hands
 * the slots to the parent class and schedules a first full bind. Each setter stores its object,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the instance lock, reads getters only for groups whose bit is set, and writes
 * the values through binding adapters. The full-rebind bit 0x10 is part of every group mask, so an
 * invalidation refreshes every widget, while a setter refreshes only its own group.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.artquiz.adapters.DatabindingAdaptersKt;

/**
 * Widget fields such as btnClose and variable fields such as mTraining are not declared here but
 * inherited from ActivityBattleOldBinding; this class fills them in and owns only the dirty-flag
 * state and the binding pass.
 */
public class ActivityBattleOldBindingImpl extends ActivityBattleOldBinding  {

    /**
     * Null tells mapBindings that this layout contributes no included sub-bindings, so no slot in
     * the array holds a nested binding object.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the array slot that mapBindings should fill with that view; these views
     * get no bound values but are still exposed as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The static block runs once per class load, so every instance shares the same id table
        // and the map is not rebuilt on each inflation.
        sIncludes = null;
        // Only slots 29 to 65 are listed here; slots 0 to 28 belong to views that receive bound
        // values, which mapBindings finds by their binding tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id game_view is stored in bindings[29], and the private
        // constructor later casts bindings[29] to ConstraintLayout for the parent's field.
        sViewsWithIds.put(R.id.game_view, 29);
        sViewsWithIds.put(R.id.cv_top, 30);
        sViewsWithIds.put(R.id.cv_player_top, 31);
        sViewsWithIds.put(R.id.iv_my_hint, 32);
        sViewsWithIds.put(R.id.iv_round, 33);
        sViewsWithIds.put(R.id.cv_rival_top, 34);
        sViewsWithIds.put(R.id.iv_rival_hint, 35);
        sViewsWithIds.put(R.id.iv_picture_default, 36);
        sViewsWithIds.put(R.id.iv_picture, 37);
        sViewsWithIds.put(R.id.cb_favorite, 38);
        sViewsWithIds.put(R.id.progress, 39);
        sViewsWithIds.put(R.id.bottom_padding, 40);
        sViewsWithIds.put(R.id.shadow, 41);
        sViewsWithIds.put(R.id.searching_view, 42);
        sViewsWithIds.put(R.id.cv_card, 43);
        sViewsWithIds.put(R.id.iv_header_1, 44);
        sViewsWithIds.put(R.id.iv_header_2, 45);
        sViewsWithIds.put(R.id.iv_header_3, 46);
        sViewsWithIds.put(R.id.iv_header_4, 47);
        sViewsWithIds.put(R.id.iv_header, 48);
        sViewsWithIds.put(R.id.tv_header_title, 49);
        sViewsWithIds.put(R.id.space, 50);
        sViewsWithIds.put(R.id.iv_battle, 51);
        sViewsWithIds.put(R.id.cv_player, 52);
        sViewsWithIds.put(R.id.cv_rival, 53);
        sViewsWithIds.put(R.id.barrier_bottom, 54);
        sViewsWithIds.put(R.id.tv_search_error, 55);
        sViewsWithIds.put(R.id.buttons_space, 56);
        sViewsWithIds.put(R.id.btn_replay, 57);
        sViewsWithIds.put(R.id.reconnect_view, 58);
        sViewsWithIds.put(R.id.cv_reconnect, 59);
        sViewsWithIds.put(R.id.iv_reconnect_back, 60);
        sViewsWithIds.put(R.id.iv_reconnect_header, 61);
        sViewsWithIds.put(R.id.tv_reconnect, 62);
        sViewsWithIds.put(R.id.tv_message, 63);
        sViewsWithIds.put(R.id.btn_exit, 64);
        sViewsWithIds.put(R.id.v_foreground, 65);
    }
    // bits 0-3: training, hints, question, users changed; bit 4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 66 is the array length mapBindings allocates, one more than the highest slot 65 used in the
     * id table and the casts below; a new slot beyond 65 would need this size raised.
     */
    public ActivityBattleOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view lookup has to finish before the private constructor runs, because super() needs
        // the resolved views as arguments and no instance field can be used yet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; a view missing from the inflated tree leaves its slot null,
     * and that null is passed on to the parent field unchanged.
     */
    private ActivityBattleOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast slot must line up with the matching parent
        // constructor parameter; a wrong slot number surfaces as a ClassCastException at
        // inflation. The 0 is the count of locally observed fields, which means no observable
        // object is ever watched by this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[54]
            , (android.widget.FrameLayout) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[64]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.briletec.artquiz.controls.GradientButton) bindings[57]
            , (android.view.View) bindings[56]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[24]
            , (com.briletec.artquiz.controls.LikeCheckBox) bindings[38]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[43]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[52]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[31]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[59]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[53]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[34]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (com.briletec.artquiz.controls.ProgressView) bindings[39]
            , (com.briletec.artquiz.controls.ProgressView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (android.view.View) bindings[65]
            );
        // mapBindings found these views through the tags they carry, so the tags are cleared
        // afterward and the views' tag slot is left free for other use.
        this.btnClose.setTag(null);
        this.btnInvite.setTag(null);
        this.cardTraining.setTag(null);
        this.coordinator.setTag(null);
        this.ivHintOne.setTag(null);
        this.ivHintTwo.setTag(null);
        this.ivLevel.setTag(null);
        this.ivPlayer.setTag(null);
        this.ivPlayerTop.setTag(null);
        this.ivRival.setTag(null);
        this.ivRivalHintOne.setTag(null);
        this.ivRivalHintTwo.setTag(null);
        this.ivRivalTop.setTag(null);
        this.rate.setTag(null);
        this.rvAnswers.setTag(null);
        this.tvHint.setTag(null);
        this.tvPercent.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvPlayerNameTop.setTag(null);
        this.tvPlayerPoints.setTag(null);
        this.tvPlayerPointsTop.setTag(null);
        this.tvPopupTitle.setTag(null);
        this.tvRivalName.setTag(null);
        this.tvRivalNameTop.setTag(null);
        this.tvRivalPoints.setTag(null);
        this.tvRivalPointsTop.setTag(null);
        this.tvRound.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTrainingTitle.setTag(null);
        // Attaches this binding to the root view so the data binding library can return this same
        // instance when asked for the root's binding later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes every group's values, including
        // defaults for variables that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and executeBindings, so a concurrent pass cannot clear
        // the bit just written and then read the flags in a half-set state.
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x10 alone satisfies all
                // four group masks (0x11, 0x12, 0x14, 0x18) and the 0x1f outer check.
                mDirtyFlags = 0x10L;
        }
        // Only schedules a pass; the widgets keep their old values until executeBindings runs,
        // either on the library's next frame or through executePendingBindings.
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed, so callers can force one with executePendingBindings
     * before reading widget state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts, so this returns true from construction until the first
            // pass, and again after every setter until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that routes a variable id to its typed setter: 5 to training, 2 to
     * hints, 4 to question and 6 to users. The cast throws if an object of the wrong type is
     * passed under a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setTraining((com.briletec.artquiz.viewmodels.TrainingLevelViewModel) variable);
        }
        else if (2 == variableId) {
            setHints((com.briletec.artquiz.viewmodels.HintViewModel) variable);
        }
        else if (4 == variableId) {
            setQuestion((com.briletec.artquiz.model.battles.QuestionGameModel) variable);
        }
        else if (6 == variableId) {
            setUsers((com.briletec.artquiz.viewmodels.UsersViewModel) variable);
        }
        else {
            // Unknown ids leave every field and flag untouched; the false result tells the caller
            // that this layout does not use that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the reference, OR its group bit into
     * mDirtyFlags, notify listeners with the id that setVariable uses for it, then request a
     * rebind. Passing null is allowed and later binds default values into the widgets.
     */
    @Override
    public void setTraining(@Nullable com.briletec.artquiz.viewmodels.TrainingLevelViewModel Training) {
        this.mTraining = Training;
        // OR rather than assignment keeps bits from other setters that are still pending; for
        // example, setHints then setQuestion before a frame leaves 0x2 | 0x4 = 0x6.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property id matches the one setVariable maps to setTraining, so anything listening
        // for changes to this binding's own properties learns that training was replaced.
        notifyPropertyChanged(5);
        // Several setter calls before the next frame are merged into one pass, because each call
        // only adds bits and asks for the same pending rebind.
        super.requestRebind();
    }
    @Override
    public void setHints(@Nullable com.briletec.artquiz.viewmodels.HintViewModel Hints) {
        this.mHints = Hints;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable com.briletec.artquiz.model.battles.QuestionGameModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setUsers(@Nullable com.briletec.artquiz.viewmodels.UsersViewModel Users) {
        this.mUsers = Users;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * With zero observed fields registered in the constructor, no field change can reach this
     * method as a reason to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because nothing is observed, changes made inside an already-set view model do not
        // refresh the widgets; the setter has to be called again with the object to mark its group
        // dirty.
        return false;
    }

    /**
     * Runs one binding pass: it snapshots the flags, reads getters only for the dirty groups, and
     * then writes to widgets only for those same groups, so untouched groups keep their current
     * values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside one lock means a setter that runs during the pass sets a bit
        // for the next pass instead of having it wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter racing with this pass cannot make
        // one group mix values from two different objects.
        com.briletec.artquiz.viewmodels.TrainingLevelViewModel training = mTraining;
        // These defaults (0, 0f, false, null) are what a dirty group writes to its widgets when
        // its variable is null.
        float trainingLevelProgress = 0f;
        int trainingProgressBackColor = 0;
        android.graphics.drawable.Drawable trainingLevelImage = null;
        boolean trainingHasLevel = false;
        android.graphics.drawable.Drawable trainingTitleIcon = null;
        boolean trainingHasDescr = false;
        java.lang.String trainingLevelMessage = null;
        int trainingTitleColor = 0;
        java.lang.String trainingLevelTitle = null;
        int prLevelProgressColor = 0;
        int trainingMessageColor = 0;
        long trainingAnimDuration = 0;
        int trainingBackgroundColor = 0;
        com.briletec.artquiz.viewmodels.HintViewModel hints = mHints;
        boolean hintsHasOne = false;
        boolean hintsClickable = false;
        boolean hintsHasTwo = false;
        String hintsIconUrlTwo = null;
        float hintsAlphaValue = 0f;
        java.lang.String hintsIconUrlOne = null;
        com.briletec.artquiz.model.battles.GameHintModel hintsTwo = null;
        boolean hintsOneNotNull = false;
        boolean hintsTwoNotNull = false;
        com.briletec.artquiz.model.battles.GameHintModel hintsOne = null;
        com.briletec.artquiz.model.battles.QuestionGameModel question = mQuestion;
        java.lang.String questionTitle = null;
        java.util.List<com.briletec.artquiz.model.battles.BattleAnswerModel> questionAnswers = null;
        java.lang.String questionRoundFormatted = null;
        com.briletec.artquiz.viewmodels.UsersViewModel users = mUsers;
        android.graphics.drawable.Drawable usersRivalAvatar = null;
        int usersInviteVisibility = 0;
        java.lang.String usersRivalPoints = null;
        android.graphics.drawable.Drawable usersRivalAvatarSmall = null;
        android.graphics.drawable.Drawable usersRivalPointsBackground = null;
        java.lang.String usersHintText = null;
        android.graphics.drawable.Drawable usersPlayerPointsBackground = null;
        android.graphics.drawable.Drawable usersPlayerAvatarSmall = null;
        java.lang.String usersRivalName = null;
        java.lang.String usersPopupTitleText = null;
        java.lang.String usersPlayerName = null;
        android.graphics.drawable.Drawable usersPlayerAvatar = null;
        java.lang.String usersPlayerPoints = null;
        int usersCancelVisibility = 0;
        int usersPlayerPointsColor = 0;
        int usersRivalPointsColor = 0;

        // 0x1f covers the four group bits plus the full-rebind bit, so when no group is dirty
        // every getter read is skipped at once.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 is the training bit or the full-rebind bit; for example, flags 0x6 after
            // setHints and setQuestion give 0x6 & 0x11 = 0, so the training getters are not
            // called.
            if ((dirtyFlags & 0x11L) != 0) {

                    // When training is null, the defaults remain: hasLevel and hasDescr false,
                    // every color 0 and an animation duration of 0.
                    if (training != null) {
                        // read training.getLevelProgress()
                        trainingLevelProgress = training.getLevelProgress();
                        // read training.getProgressBackColor()
                        trainingProgressBackColor = training.getProgressBackColor();
                        // read training.getLevelImage()
                        trainingLevelImage = training.getLevelImage();
                        // read training.getTitleIcon()
                        trainingTitleIcon = training.getTitleIcon();
                        // read training.getHasLevel()
                        trainingHasLevel = training.getHasLevel();
                        // read training.getTitleColor()
                        trainingTitleColor = training.getTitleColor();
                        // read training.getLevelMessage()
                        trainingLevelMessage = training.getLevelMessage();
                        // read training.getTrainingLevelTitle()
                        trainingLevelTitle = training.getTrainingLevelTitle();
                        // read training.getProgressColor()
                        prLevelProgressColor = training.getProgressColor();
                        // read training.getAnimDuration()
                        trainingAnimDuration = training.getAnimDuration();
                        // read training.getMessageColor()
                        trainingMessageColor = training.getMessageColor();
                        // read training.getBackgroundColor()
                        trainingBackgroundColor = training.getBackgroundColor();
                        // read training.getHasDescr()
                        trainingHasDescr = training.getHasDescr();
                    }
            }
            // With flags 0x6 this gives 0x6 & 0x12 = 0x2, so the hint getters are read in the same
            // pass as the question getters.
            if ((dirtyFlags & 0x12L) != 0) {

                    // One null check guards every hint read; with hints null, both icon URLs stay
                    // null, alpha stays 0f and neither hint counts as present.
                    if (hints != null) {
                        // read hints.getOne()
                        hintsOne = hints.getOne();
                        // read hints.getIconUrlTwo()
                        hintsIconUrlTwo = hints.getIconUrlTwo();
                        // read hints.getHasOne()
                        hintsHasOne = hints.getHasOne();
                        // read hints.getTwo()
                        hintsTwo = hints.getTwo();
                        // read hints.isClickable()
                        hintsClickable = hints.isClickable();
                        // read hints.getAlpha()
                        hintsAlphaValue = hints.getAlpha();
                        // read hints.getIconUrlOne()
                        hintsIconUrlOne = hints.getIconUrlOne();
                        // read hints.getHasTwo()
                        hintsHasTwo = hints.getHasTwo();
                    }
                    // hintsOneNotNull stays false both when hints is null and when getOne returns
                    // null, because the flag is only set inside this check.
                    if(hintsOne != null) {
                        // read hints.getOne() != null
                        hintsOneNotNull = hintsOne != null;
                    }
                    // Works the same way for the second hint, so rival hint two is shown only when
                    // the hints object currently returns a non-null second hint model.
                    if(hintsTwo != null) {
                        // read hints.getTwo() != null
                        hintsTwoNotNull = hintsTwo != null;
                    }
            }
            // 0x14 is the question bit or the full-rebind bit; the question's title, answers and
            // round text are always read together and written together.
            if ((dirtyFlags & 0x14L) != 0) {

                    // A null question leaves the title, round text and answer list null, and those
                    // nulls are passed on to the text views and to the answers list.
                    if (question != null) {
                        // read question.getTitle()
                        questionTitle = question.getTitle();
                        // read question.getAnswers()
                        questionAnswers = question.getAnswers();
                        // read question.getRoundFormatted()
                        questionRoundFormatted = question.getRoundFormatted();
                    }
            }
            // 0x18 is the users bit or the full-rebind bit; for example, flags 0x6 give 0x6 & 0x18
            // = 0, so no user getter is called in that pass.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With users null, both visibility values stay 0, which is View.VISIBLE, so
                    // the close and invite buttons are shown while every name, point and avatar
                    // value is null.
                    if (users != null) {
                        // read users.getRivalAvatar()
                        usersRivalAvatar = users.getRivalAvatar();
                        // read users.getInviteVisibility()
                        usersInviteVisibility = users.getInviteVisibility();
                        // read users.getRivalPoints()
                        usersRivalPoints = users.getRivalPoints();
                        // read users.getRivalAvatarSmall()
                        usersRivalAvatarSmall = users.getRivalAvatarSmall();
                        // read users.getRivalPointsBackground()
                        usersRivalPointsBackground = users.getRivalPointsBackground();
                        // read users.getHintText()
                        usersHintText = users.getHintText();
                        // read users.getPlayerPointsBackground()
                        usersPlayerPointsBackground = users.getPlayerPointsBackground();
                        // read users.getPlayerAvatarSmall()
                        usersPlayerAvatarSmall = users.getPlayerAvatarSmall();
                        // read users.getRivalName()
                        usersRivalName = users.getRivalName();
                        // read users.getPopupTitleText()
                        usersPopupTitleText = users.getPopupTitleText();
                        // read users.getPlayerName()
                        usersPlayerName = users.getPlayerName();
                        // read users.getPlayerAvatar()
                        usersPlayerAvatar = users.getPlayerAvatar();
                        // read users.getPlayerPoints()
                        usersPlayerPoints = users.getPlayerPoints();
                        // read users.getCancelVisibility()
                        usersCancelVisibility = users.getCancelVisibility();
                        // read users.getPlayerPointsColor()
                        usersPlayerPointsColor = users.getPlayerPointsColor();
                        // read users.getRivalPointsColor()
                        usersRivalPointsColor = users.getRivalPointsColor();
                    }
            }
        }
        // The write blocks test the same masks as the read blocks above, so a widget is only
        // written when its values were just read; this keeps the default values from overwriting
        // groups that are not dirty.
        if ((dirtyFlags & 0x18L) != 0) {

            // The visibility ints are passed straight to setVisibility, so users must return one
            // of View.VISIBLE, INVISIBLE or GONE.
            this.btnClose.setVisibility(usersCancelVisibility);
            this.btnInvite.setVisibility(usersInviteVisibility);
            // Large and small avatars come from separate getters and go to separate views, each
            // through setImageAnimated2 with the three trailing arguments left null.
            DatabindingAdaptersKt.setImageAnimated2(this.ivPlayer, usersPlayerAvatar, null, null, null);
            DatabindingAdaptersKt.setImageAnimated2(this.ivPlayerTop, usersPlayerAvatarSmall, null, null, null);
            DatabindingAdaptersKt.setImageAnimated2(this.ivRival, usersRivalAvatar, null, null, null);
            DatabindingAdaptersKt.setImageAnimated2(this.ivRivalTop, usersRivalAvatarSmall, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, usersHintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, usersPlayerName);
            // The top bar repeats the player's name; both text views take the same value in the
            // same pass, so they cannot disagree after a bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerNameTop, usersPlayerName);
            // Only the main points views get a background and a text color; the top-bar points
            // views receive only the text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPlayerPoints, usersPlayerPointsBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerPoints, usersPlayerPoints);
            this.tvPlayerPoints.setTextColor(usersPlayerPointsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerPointsTop, usersPlayerPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopupTitle, usersPopupTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalName, usersRivalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalNameTop, usersRivalName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRivalPoints, usersRivalPointsBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalPoints, usersRivalPoints);
            this.tvRivalPoints.setTextColor(usersRivalPointsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalPointsTop, usersRivalPoints);
        }
        // Every training widget shares trainingAnimDuration, so a single value returned by the
        // view model sets the timing of the fades, the scale and the background color change
        // together.
        if ((dirtyFlags & 0x11L) != 0) {

            // The background color change goes through an animating adapter that takes the
            // duration, not a direct setter.
            com.briletec.databinding.CardViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.cardTraining, trainingBackgroundColor, null, trainingAnimDuration);
            // The level image is set before its scale-visibility change, so the view already holds
            // the new image when it appears.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivLevel, trainingLevelImage);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setScaleVisibility(this.ivLevel, trainingHasLevel, null, trainingAnimDuration, null, null);
            // The same progress color value is passed in two argument positions, followed by the
            // background color for the progress view.
            DatabindingAdaptersKt.setProgressViewColors(this.rate, prLevelProgressColor, prLevelProgressColor, trainingProgressBackColor);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.rate, trainingHasDescr, null, trainingAnimDuration, null, null);
            // The progress amount is applied after the colors and the fade visibility have been
            // set on the same progress view.
            DatabindingAdaptersKt.setProgressViewParams(this.rate, null, trainingLevelProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, trainingLevelMessage);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.tvPercent, trainingHasDescr, null, trainingAnimDuration, null, null);
            // The title and message text colors go through a fading adapter, while their
            // visibility follows trainingHasDescr with the shared duration.
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.tvPercent, trainingMessageColor, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainingTitle, trainingLevelTitle);
            DatabindingAdaptersKt.setDrawableRight(this.tvTrainingTitle, trainingTitleIcon);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.tvTrainingTitle, trainingHasDescr, null, trainingAnimDuration, null, null);
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.tvTrainingTitle, trainingTitleColor, null, null);
        }
        // 0x12 is the hints bit or the full-rebind bit; both the player's own hint icons and the
        // rival's hint icons are refreshed together from one hints object.
        if ((dirtyFlags & 0x12L) != 0) {

            // View.setAlpha exists only from API level 11, so the check protects older devices;
            // there the alpha value is simply not applied.
            if(getBuildSdkInt() >= 11) {
                this.ivHintOne.setAlpha(hintsAlphaValue);
                this.ivHintTwo.setAlpha(hintsAlphaValue);
            }
            // One clickable flag governs both of the player's hint icons; the rival's hint icons
            // never have clickability set here.
            this.ivHintOne.setClickable(hintsClickable);
            // The player's own hint presence follows getHasOne and getHasTwo, whereas the rival
            // icons further down follow only whether the hint model itself is non-null.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivHintOne, hintsHasOne);
            // The icon URL is loaded with FIT_CENTER scaling; the rival's icon in the same slot
            // reuses this URL, so both sides always show the same image per slot.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHintOne, hintsIconUrlOne, null, null, android.widget.ImageView.ScaleType.FIT_CENTER, null, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, null);
            this.ivHintTwo.setClickable(hintsClickable);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivHintTwo, hintsHasTwo);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHintTwo, hintsIconUrlTwo, null, null, android.widget.ImageView.ScaleType.FIT_CENTER, null, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, null);
            // With hints null or getOne returning null, hintsOneNotNull is false and the rival's
            // first hint icon is hidden by setPresence.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivRivalHintOne, hintsOneNotNull);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivRivalHintOne, hintsIconUrlOne, null, null, android.widget.ImageView.ScaleType.FIT_CENTER, null, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, null);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivRivalHintTwo, hintsTwoNotNull);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivRivalHintTwo, hintsIconUrlTwo, null, null, android.widget.ImageView.ScaleType.FIT_CENTER, null, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        // 0x14 is the question bit or the full-rebind bit; the list and both text views are
        // refreshed from the same question object in one step.
        if ((dirtyFlags & 0x14L) != 0) {

            // The answers list is handed to the recycler view's setItems adapter as is, and is
            // null when question is null.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvAnswers, questionAnswers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRound, questionRoundFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, questionTitle);
        }
    }
}
