/*
 * Connects an EndGameViewModel to the end-of-game screen. It caches the screen's views, listens to
 * the model's seventeen ObservableFields, and copies their current values into texts, text colors,
 * tints, images and tap handlers. The bits in mDirtyFlags link the parts: setModel, invalidateAll
 * and each field's change callback set bits under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits, and for each field whose own bit, the model
 * bit or the full-refresh bit is set, it re-registers the listener, reads the value and pushes it
 * to the matching views. Values flow only from model to views, and the model's Function0 values
 * are handed to a tap adapter.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Concrete binding for the end-game layout. The view fields and mModel come from the superclass,
 * and this class fills the view fields from the mapped view array and keeps them in step with the
 * model.
 */
public class ActivityEndGameBindingImpl extends ActivityEndGameBinding {

    /**
     * No included layout carries a binding of its own, so mapBindings gets no include table and
     * hasPendingBindings has no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that executeBindings never updates to their slot in the bindings
     * array. Slots 13 to 21 are found through these ids, while slots 0 to 12 hold the root and the
     * views that receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each put pairs an R.id with an index that the private constructor reads back. For
        // example, R.id.background lands in bindings[13], which is the first view argument after
        // the local field count.
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.card_end_game, 14);
        sViewsWithIds.put(R.id.iv_battle, 15);
        sViewsWithIds.put(R.id.card_user, 16);
        sViewsWithIds.put(R.id.card_rival, 17);
        sViewsWithIds.put(R.id.barrier_bottom, 18);
        sViewsWithIds.put(R.id.buttons_space, 19);
        sViewsWithIds.put(R.id.training_progress, 20);
        sViewsWithIds.put(R.id.v_foreground, 21);
    }
    /**
     * Root ConstraintLayout taken from bindings[0]. executeBindings gives it the model's
     * outside-click lambda.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry used when the layout is inflated. mapBindings walks root and fills a 22-slot array,
     * with indexes 0 to 21, which the private constructor then unpacks.
     */
    public ActivityEndGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityEndGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding can register, one per ObservableField
        // of the model. It matches cases 0 to 16 in onFieldChange and the registration ids used in
        // executeBindings.
        super(bindingComponent, root, 17
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.briletec.artquiz.controls.GradientButton) bindings[10]
                , (android.view.View) bindings[19]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[14]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[17]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[12]
                , (com.briletec.ui.controls.AsymmetricCardView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (com.briletec.artquiz.battles.presentation.controls.TrainingProgressView) bindings[20]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.view.View) bindings[21]
        );
        // Slots 1 to 12 are the views whose tags are cleared here, which frees the layout tag that
        // mapBindings used to locate them. These are exactly the views that executeBindings writes
        // to.
        this.btnQuestions.setTag(null);
        this.btnReplay.setTag(null);
        this.cardTraining.setTag(null);
        this.ivHeader.setTag(null);
        this.ivRival.setTag(null);
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvPlayerPoints.setTag(null);
        this.tvRivalName.setTag(null);
        this.tvRivalPoints.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass pushes every value even
        // before a model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Bit 18 (0x40000) is part of every mask that
     * executeBindings tests, so this one bit forces every field to be re-read and every view to be
     * updated, and it already covers any narrower bits that were set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to a single pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a change and the executeBindings pass
     * that clears the flags. There are no included bindings, so nothing else needs checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id. 3 is the id this binding uses for its model, the same id
     * that setModel notifies. Any other id returns false so the caller knows the value was not
     * taken. For id 3, a value that is not an EndGameViewModel makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.battles.presentation.models.EndGameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the model sets bit 17 (0x20000), which every per-field mask also contains. The next
     * pass therefore re-reads all seventeen fields from the new model and moves each listener onto
     * its observables. With a null model, every read yields null.
     */
    @Override
    public void setModel(@Nullable com.briletec.artquiz.battles.presentation.models.EndGameViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding under variable id 3 before the rebind applies the new
        // bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * slot given to updateRegistration, so this switch must stay aligned with those ids and with
     * the flag table: slot n sets bit 1<<n. A true result makes the base class request a rebind.
     * Unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelRivalPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelOnOutsideClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2:
                return onChangeModelUserPointsBackgroundTint((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeModelHeader((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4:
                return onChangeModelOnQuestionsClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5:
                return onChangeModelRivalPointsTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeModelRivalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeModelRivalPointsBackgroundTint((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8:
                return onChangeModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeModelRivalAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10:
                return onChangeModelUserPointsTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11:
                return onChangeModelUserAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12:
                return onChangeModelOnTrainingClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 13:
                return onChangeModelOnReplayClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 14:
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15:
                return onChangeModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeModelUserPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableField.set notifies with BR._all, so that is the only id acted on. For example, a
     * set on rivalPoints ORs in 0x1, and if nothing else is dirty the next pass updates only the
     * text of tvRivalPoints. Any other id returns false and causes no rebind.
     */
    private boolean onChangeModelRivalPoints(androidx.databinding.ObservableField<java.lang.String> ModelRivalPoints, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears
            // mDirtyFlags under the same monitor.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the outside-tap lambda. Setting a new Function0 marks bit 1 (0x2), and the
     * root view receives the new handler on the next pass.
     */
    private boolean onChangeModelOnOutsideClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnOutsideClick, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUserPointsBackgroundTint(androidx.databinding.ObservableField<java.lang.Integer> ModelUserPointsBackgroundTint, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHeader(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelHeader, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnQuestionsClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnQuestionsClick, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change here marks bit 5 (0x20), so only the text color of tvRivalPoints is reapplied, not
     * its text or tint.
     */
    private boolean onChangeModelRivalPointsTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelRivalPointsTextColor, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRivalName(androidx.databinding.ObservableField<java.lang.String> ModelRivalName, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRivalPointsBackgroundTint(androidx.databinding.ObservableField<java.lang.Integer> ModelRivalPointsBackgroundTint, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUserName(androidx.databinding.ObservableField<java.lang.String> ModelUserName, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRivalAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelRivalAvatar, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUserPointsTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelUserPointsTextColor, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 11 (0x800). Only ivUser is re-set, and the rival avatar is left alone.
     */
    private boolean onChangeModelUserAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelUserAvatar, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnTrainingClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnTrainingClick, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnReplayClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnReplayClick, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 16 (0x10000), the highest per-field bit. Bits 17 and 18 belong to the model and to
     * the full refresh, not to any observable.
     */
    private boolean onChangeModelUserPoints(androidx.databinding.ObservableField<java.lang.String> ModelUserPoints, int fieldId) {
        if (fieldId == com.briletec.artquiz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when the scheduled rebind fires. It first reads the needed model fields into locals and
     * then applies them to the views. Each step is gated by a mask made of the field's own bit
     * plus bits 17 and 18.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A field that changes while this pass runs
        // then sets a fresh bit and triggers another pass, instead of being wiped by the clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, or 0 for the unboxed colors, and keeps that value when its
        // flag is clear. This is harmless because the matching view update below is skipped under
        // the same mask.
        java.lang.String modelRivalPointsGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnOutsideClickGet = null;
        java.lang.Integer modelUserPointsBackgroundTintGet = null;
        android.graphics.drawable.Drawable modelHeaderGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnQuestionsClickGet = null;
        java.lang.Integer modelRivalPointsTextColorGet = null;
        int modelRivalPointsTextColorSafeUnbox = 0;
        java.lang.String modelRivalNameGet = null;
        java.lang.Integer modelRivalPointsBackgroundTintGet = null;
        java.lang.String modelUserNameGet = null;
        android.graphics.drawable.Drawable modelRivalAvatarGet = null;
        java.lang.Integer modelUserPointsTextColorGet = null;
        int modelUserPointsTextColorSafeUnbox = 0;
        android.graphics.drawable.Drawable modelUserAvatarGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnTrainingClickGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnReplayClickGet = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelSubtitleGet = null;
        java.lang.String modelUserPointsGet = null;
        // Reads mModel once, so the whole pass works from a single model even if setModel runs in
        // the meantime.
        com.briletec.artquiz.battles.presentation.models.EndGameViewModel model = mModel;

        // 0x7ffff covers all 19 bits, 0 to 18, so if none is set there is nothing to read. Each
        // block below tests its own bit together with 0x60000 (bits 17 and 18). For example,
        // 0x60001 means rivalPoints or model or full refresh.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            if ((dirtyFlags & 0x60001L) != 0) {
                // read model.rivalPoints.get()
                androidx.databinding.ObservableField<java.lang.String> modelRivalPoints = null;


                // With no model the observable stays null, so the text passed to tvRivalPoints
                // below is null.
                if (model != null) {
                    // read model.rivalPoints.get()
                    modelRivalPoints = model.getRivalPoints();
                }
                // Registration is redone on every pass that reads the field. It attaches slot 0's
                // listener to the current observable and drops any listener on an observable from
                // an earlier model. When the observable is null it only unregisters.
                updateRegistration(0, modelRivalPoints);


                if (modelRivalPoints != null) {
                    // read model.rivalPoints.get()
                    modelRivalPointsGet = modelRivalPoints.get();
                }
            }
            // The value is a Kotlin Function0 and is passed unchanged to the root view's tap
            // adapter, including when it is null.
            if ((dirtyFlags & 0x60002L) != 0) {
                // read model.onOutsideClick.get()
                androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnOutsideClick = null;


                if (model != null) {
                    // read model.onOutsideClick.get()
                    modelOnOutsideClick = model.getOnOutsideClick();
                }
                updateRegistration(1, modelOnOutsideClick);


                if (modelOnOutsideClick != null) {
                    // read model.onOutsideClick.get()
                    modelOnOutsideClickGet = modelOnOutsideClick.get();
                }
            }
            // The tint stays a boxed, nullable Integer. setBackgroundTint receives null when the
            // tint is absent, unlike the text colors, which are unboxed.
            if ((dirtyFlags & 0x60004L) != 0) {
                // read model.userPointsBackgroundTint.get()
                androidx.databinding.ObservableField<java.lang.Integer> modelUserPointsBackgroundTint = null;


                if (model != null) {
                    // read model.userPointsBackgroundTint.get()
                    modelUserPointsBackgroundTint = model.getUserPointsBackgroundTint();
                }
                updateRegistration(2, modelUserPointsBackgroundTint);


                if (modelUserPointsBackgroundTint != null) {
                    // read model.userPointsBackgroundTint.get()
                    modelUserPointsBackgroundTintGet = modelUserPointsBackgroundTint.get();
                }
            }
            // The header is a Drawable read from the model, and it goes to ivHeader through
            // setImageViewResource.
            if ((dirtyFlags & 0x60008L) != 0) {
                // read model.header.get()
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelHeader = null;


                if (model != null) {
                    // read model.header.get()
                    modelHeader = model.getHeader();
                }
                updateRegistration(3, modelHeader);


                if (modelHeader != null) {
                    // read model.header.get()
                    modelHeaderGet = modelHeader.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                // read model.onQuestionsClick.get()
                androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnQuestionsClick = null;


                if (model != null) {
                    // read model.onQuestionsClick.get()
                    modelOnQuestionsClick = model.getOnQuestionsClick();
                }
                updateRegistration(4, modelOnQuestionsClick);


                if (modelOnQuestionsClick != null) {
                    // read model.onQuestionsClick.get()
                    modelOnQuestionsClickGet = modelOnQuestionsClick.get();
                }
            }
            // safeUnbox below turns a null Integer into 0. A missing model or color therefore
            // gives setTextColor the int 0, which Android treats as fully transparent.
            if ((dirtyFlags & 0x60020L) != 0) {
                // read model.rivalPointsTextColor.get()
                androidx.databinding.ObservableField<java.lang.Integer> modelRivalPointsTextColor = null;


                if (model != null) {
                    // read model.rivalPointsTextColor.get()
                    modelRivalPointsTextColor = model.getRivalPointsTextColor();
                }
                updateRegistration(5, modelRivalPointsTextColor);


                if (modelRivalPointsTextColor != null) {
                    // read model.rivalPointsTextColor.get()
                    modelRivalPointsTextColorGet = modelRivalPointsTextColor.get();
                }


                // read ViewDataBinding.safeUnbox(model.rivalPointsTextColor.get())
                modelRivalPointsTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelRivalPointsTextColorGet);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                // read model.rivalName.get()
                androidx.databinding.ObservableField<java.lang.String> modelRivalName = null;


                if (model != null) {
                    // read model.rivalName.get()
                    modelRivalName = model.getRivalName();
                }
                updateRegistration(6, modelRivalName);


                if (modelRivalName != null) {
                    // read model.rivalName.get()
                    modelRivalNameGet = modelRivalName.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                // read model.rivalPointsBackgroundTint.get()
                androidx.databinding.ObservableField<java.lang.Integer> modelRivalPointsBackgroundTint = null;


                if (model != null) {
                    // read model.rivalPointsBackgroundTint.get()
                    modelRivalPointsBackgroundTint = model.getRivalPointsBackgroundTint();
                }
                updateRegistration(7, modelRivalPointsBackgroundTint);


                if (modelRivalPointsBackgroundTint != null) {
                    // read model.rivalPointsBackgroundTint.get()
                    modelRivalPointsBackgroundTintGet = modelRivalPointsBackgroundTint.get();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                // read model.userName.get()
                androidx.databinding.ObservableField<java.lang.String> modelUserName = null;


                if (model != null) {
                    // read model.userName.get()
                    modelUserName = model.getUserName();
                }
                updateRegistration(8, modelUserName);


                if (modelUserName != null) {
                    // read model.userName.get()
                    modelUserNameGet = modelUserName.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                // read model.rivalAvatar.get()
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelRivalAvatar = null;


                if (model != null) {
                    // read model.rivalAvatar.get()
                    modelRivalAvatar = model.getRivalAvatar();
                }
                updateRegistration(9, modelRivalAvatar);


                if (modelRivalAvatar != null) {
                    // read model.rivalAvatar.get()
                    modelRivalAvatarGet = modelRivalAvatar.get();
                }
            }
            // Unboxed the same way as the rival color, so without a model tvPlayerPoints gets
            // color 0.
            if ((dirtyFlags & 0x60400L) != 0) {
                // read model.userPointsTextColor.get()
                androidx.databinding.ObservableField<java.lang.Integer> modelUserPointsTextColor = null;


                if (model != null) {
                    // read model.userPointsTextColor.get()
                    modelUserPointsTextColor = model.getUserPointsTextColor();
                }
                updateRegistration(10, modelUserPointsTextColor);


                if (modelUserPointsTextColor != null) {
                    // read model.userPointsTextColor.get()
                    modelUserPointsTextColorGet = modelUserPointsTextColor.get();
                }


                // read ViewDataBinding.safeUnbox(model.userPointsTextColor.get())
                modelUserPointsTextColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelUserPointsTextColorGet);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                // read model.userAvatar.get()
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelUserAvatar = null;


                if (model != null) {
                    // read model.userAvatar.get()
                    modelUserAvatar = model.getUserAvatar();
                }
                updateRegistration(11, modelUserAvatar);


                if (modelUserAvatar != null) {
                    // read model.userAvatar.get()
                    modelUserAvatarGet = modelUserAvatar.get();
                }
            }
            // onTrainingClick is bit 12, so its mask is 0x1000 | 0x60000 = 0x61000.
            if ((dirtyFlags & 0x61000L) != 0) {
                // read model.onTrainingClick.get()
                androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnTrainingClick = null;


                if (model != null) {
                    // read model.onTrainingClick.get()
                    modelOnTrainingClick = model.getOnTrainingClick();
                }
                updateRegistration(12, modelOnTrainingClick);


                if (modelOnTrainingClick != null) {
                    // read model.onTrainingClick.get()
                    modelOnTrainingClickGet = modelOnTrainingClick.get();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                // read model.onReplayClick.get()
                androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnReplayClick = null;


                if (model != null) {
                    // read model.onReplayClick.get()
                    modelOnReplayClick = model.getOnReplayClick();
                }
                updateRegistration(13, modelOnReplayClick);


                if (modelOnReplayClick != null) {
                    // read model.onReplayClick.get()
                    modelOnReplayClickGet = modelOnReplayClick.get();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                // read model.title.get()
                androidx.databinding.ObservableField<java.lang.String> modelTitle = null;


                if (model != null) {
                    // read model.title.get()
                    modelTitle = model.getTitle();
                }
                updateRegistration(14, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                // read model.subtitle.get()
                androidx.databinding.ObservableField<java.lang.String> modelSubtitle = null;


                if (model != null) {
                    // read model.subtitle.get()
                    modelSubtitle = model.getSubtitle();
                }
                updateRegistration(15, modelSubtitle);


                if (modelSubtitle != null) {
                    // read model.subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
            // userPoints is bit 16, so its mask is 0x10000 | 0x60000 = 0x70000. It is the only
            // mask that does not begin with 0x6.
            if ((dirtyFlags & 0x70000L) != 0) {
                // read model.userPoints.get()
                androidx.databinding.ObservableField<java.lang.String> modelUserPoints = null;


                if (model != null) {
                    // read model.userPoints.get()
                    modelUserPoints = model.getUserPoints();
                }
                updateRegistration(16, modelUserPoints);


                if (modelUserPoints != null) {
                    // read model.userPoints.get()
                    modelUserPointsGet = modelUserPoints.get();
                }
            }
        }
        // Apply phase. Each view is touched only under the same mask used for its read above, so
        // every local used here was freshly read in this pass.
        if ((dirtyFlags & 0x60010L) != 0) {

            // The questions button, the replay button and the training card each get their model
            // lambda through this same adapter, with null as the third argument.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnQuestions, modelOnQuestionsClickGet, null);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnReplay, modelOnReplayClickGet, null);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.cardTraining, modelOnTrainingClickGet, null);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            // A null header drawable, for example when there is no model, is passed to the adapter
            // as null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivHeader, modelHeaderGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            // Both avatars go through setImageAnimated2 with the three trailing arguments null, so
            // only the drawable differs between the two calls.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivRival, modelRivalAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivUser, modelUserAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            // The root view gets the outside-click lambda through the same tap adapter that the
            // buttons use.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.mboundView0, modelOnOutsideClickGet, null);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, modelUserNameGet);
        }
        // tvPlayerPoints is updated by three independent blocks (text, color and tint), so a
        // change in one of its fields leaves the other two untouched.
        if ((dirtyFlags & 0x70000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerPoints, modelUserPointsGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            // Uses the unboxed value, so a cleared color field paints the text with 0.
            this.tvPlayerPoints.setTextColor(modelUserPointsTextColorSafeUnbox);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setBackgroundTint(this.tvPlayerPoints, modelUserPointsBackgroundTintGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalName, modelRivalNameGet);
        }
        // The rival points view follows the same three-way split, under bits 0, 5 and 7.
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalPoints, modelRivalPointsGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.tvRivalPoints.setTextColor(modelRivalPointsTextColorSafeUnbox);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setBackgroundTint(this.tvRivalPoints, modelRivalPointsBackgroundTintGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubtitleGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.rivalPoints
        flag 1 (0x2L): model.onOutsideClick
        flag 2 (0x4L): model.userPointsBackgroundTint
        flag 3 (0x8L): model.header
        flag 4 (0x10L): model.onQuestionsClick
        flag 5 (0x20L): model.rivalPointsTextColor
        flag 6 (0x40L): model.rivalName
        flag 7 (0x80L): model.rivalPointsBackgroundTint
        flag 8 (0x100L): model.userName
        flag 9 (0x200L): model.rivalAvatar
        flag 10 (0x400L): model.userPointsTextColor
        flag 11 (0x800L): model.userAvatar
        flag 12 (0x1000L): model.onTrainingClick
        flag 13 (0x2000L): model.onReplayClick
        flag 14 (0x4000L): model.title
        flag 15 (0x8000L): model.subtitle
        flag 16 (0x10000L): model.userPoints
        flag 17 (0x20000L): model
        flag 18 (0x40000L): null
    flag mapping end*/
}
