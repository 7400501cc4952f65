/*
 * Binds a BattleAnswerViewModel whose seven properties are ObservableFields to an answer row: a
 * click target, an avatar card and image, an AnswerBackgroundView, a second image and the answer
 * text. Each observable owns a local field id from 0 to 6 and a matching dirty bit from 0x1 to
 * 0x40. The model itself uses 0x80 and a full invalidation uses 0x100. When the model is replaced,
 * executeBindings re-reads every field and re-registers listeners. When one field fires,
 * onFieldChange sets only its bit and only the views fed by that field are refreshed.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBattleAnswerBindingImpl extends ItemBattleAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * These two views are driven by expressions but are not exposed as public fields.
     */
    @NonNull
    private final com.briletec.artquiz.battles.presentation.controls.AnswerBackgroundView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    // Number of Data Bindings
    private static final int NUM_BINDS = 7;

    // Dirty Flags
    private long mDirtyFlags = 0xffffffffffffffffL;


    public ItemBattleAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBattleAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: root 0, background view 1, avatar card 2, avatar image 3, second image 4, text 5,
        // click target 6.
        super(bindingComponent, root, NUM_BINDS, (android.view.View) bindings[6]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnChoice.setTag(null);
        this.cardAvatar.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView1 = (com.briletec.artquiz.battles.presentation.controls.AnswerBackgroundView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the model variable's id. Other ids return false and are ignored.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is also part of every mask. A new model therefore re-reads all seven fields and
            // moves each listener from the old model's fields to the new ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts the object
        // back to the type registered there. A true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAnswerColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelOnItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelHasAvatar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeModelState((androidx.databinding.ObservableField<com.briletec.artquiz.battles.domain.models.AnswerState>) object, fieldId);
            case 6 :
                return onChangeModelAnswer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAnswerColor(androidx.databinding.ObservableField<java.lang.Integer> ModelAnswerColor, int fieldId) {
        // ObservableField.set reports its change with field id 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, answerColor.set(c) sets only 0x1. In the next pass only the
                    // 0x181 blocks run, so only the text colour is re-read and reapplied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnItemClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes the click handler on btnChoice.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasAvatar(androidx.databinding.ObservableField<java.lang.Boolean> ModelHasAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 re-reads hasAvatar and updates the fade visibility of the avatar
                    // card and the second image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-reads enabled for btnChoice.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reloads the avatar drawable.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.databinding.ObservableField<com.briletec.artquiz.battles.domain.models.AnswerState> ModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 updates the background view's state.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAnswer(androidx.databinding.ObservableField<java.lang.String> ModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 re-reads the answer text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock. A change that fires while views are being updated
            // sets a new bit and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnswerGet = null;
        java.lang.Integer modelAnswerColorGet = null;
        com.briletec.artquiz.battles.presentation.models.BattleAnswerViewModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelAnswer = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnItemClickGet = null;
        boolean modelHasAvatarWithAnim = false;
        androidx.databinding.ObservableField<java.lang.Integer> modelAnswerColor = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnItemClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelHasAvatar = null;
        boolean modelEnabledSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;
        android.graphics.drawable.Drawable modelAvatarGet = null;
        java.lang.Boolean modelHasAvatarGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelAvatar = null;
        com.briletec.artquiz.battles.domain.models.AnswerState modelStateGet = null;
        java.lang.Boolean modelEnabledGet = null;
        androidx.databinding.ObservableField<com.briletec.artquiz.battles.domain.models.AnswerState> modelState = null;

        // 0x1ff is the union of all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Every block tests its own field bit plus 0x180, the model and full-invalidation
            // bits. With dirty 0x1, for example, 0x1 & 0x181 is nonzero and this block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (model != null) {
                            // read model.answerColor
                            modelAnswerColor = model.getAnswerColor();
                        }
                        // With a new field object, the listener in slot 0 moves to it, so the old
                        // model's field no longer dirties this binding. With null, the slot's
                        // listener is removed.
                        updateRegistration(0, modelAnswerColor);


                        if (modelAnswerColor != null) {
                            // read model.answerColor.get()
                            modelAnswerColorGet = modelAnswerColor.get();
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                        if (model != null) {
                            // read model.onItemClick
                            modelOnItemClick = model.getOnItemClick();
                        }
                        updateRegistration(1, modelOnItemClick);


                        if (modelOnItemClick != null) {
                            // read model.onItemClick.get()
                            modelOnItemClickGet = modelOnItemClick.get();
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                        // hasAvatarWithAnim is a plain getter, so changing it alone dirties
                        // nothing. It is read only when hasAvatar fires or the model is set.
                        if (model != null) {
                            // read model.hasAvatarWithAnim
                            modelHasAvatarWithAnim = model.getHasAvatarWithAnim();
                            // read model.hasAvatar
                            modelHasAvatar = model.getHasAvatar();
                        }
                        updateRegistration(2, modelHasAvatar);




                        if (modelHasAvatar != null) {
                            // read model.hasAvatar.get()
                            modelHasAvatarGet = modelHasAvatar.get();
                        }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                        if (model != null) {
                            // read model.enabled
                            modelEnabled = model.getEnabled();
                        }
                        updateRegistration(3, modelEnabled);


                        if (modelEnabled != null) {
                            // read model.enabled.get()
                            modelEnabledGet = modelEnabled.get();
                        }


                        // read safeUnbox(model.enabled.get())
                        modelEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                        if (model != null) {
                            // read model.avatar
                            modelAvatar = model.getAvatar();
                        }
                        updateRegistration(4, modelAvatar);


                        if (modelAvatar != null) {
                            // read model.avatar.get()
                            modelAvatarGet = modelAvatar.get();
                        }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (model != null) {
                            // read model.state
                            modelState = model.getState();
                        }
                        updateRegistration(5, modelState);


                        if (modelState != null) {
                            // read model.state.get()
                            modelStateGet = modelState.get();
                        }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (model != null) {
                            // read model.answer
                            modelAnswer = model.getAnswer();
                        }
                        updateRegistration(6, modelAnswer);


                        if (modelAnswer != null) {
                            // read model.answer.get()
                            modelAnswerGet = modelAnswer.get();
                        }
            }
        }
        // Updates reuse the read-phase masks, so a view is touched only when a value it depends on
        // was just re-read.
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnChoice.setClickable(modelEnabledSafeUnbox);
            this.btnChoice.setEnabled(modelEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // modelOnItemClickGet is null when the model, the field or its value is absent.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnChoice, modelOnItemClickGet, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Both views get the same value and animation flag, so they appear and disappear
            // together.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.cardAvatar, modelHasAvatarGet, modelHasAvatarWithAnim, null, null, null);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setFadeVisibility(this.mboundView4, modelHasAvatarGet, modelHasAvatarWithAnim, null, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // modelAvatarGet is null when the model, the field or its value is absent.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivAvatar, modelAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The background view receives the current AnswerState, or null under the same absent
            // cases.
            com.briletec.artquiz.battles.presentation.controls.AnswerBackgroundViewKt.setAnswerBackgroundViewState(this.mboundView1, modelStateGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelAnswerGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The colour is a nullable Integer and is passed through as is, so the adapter
            // receives null when no colour is available.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setFadeTextColor(this.tvText, modelAnswerColorGet, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.answerColor
        flag 1 (0x2L): model.onItemClick
        flag 2 (0x4L): model.hasAvatar
        flag 3 (0x8L): model.enabled
        flag 4 (0x10L): model.avatar
        flag 5 (0x20L): model.state
        flag 6 (0x40L): model.answer
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
