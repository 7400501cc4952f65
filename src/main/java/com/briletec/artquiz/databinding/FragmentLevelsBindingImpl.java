/*
 * Binds a LevelsViewModel to the views of the levels screen: a toolbar, a header image, an award
 * image, two progress views, a goal text, a play button, a questions button and a level list. A
 * 64-bit dirty mask drives it. Bits 0x1 to 0x80000 mark the twenty observable fields of the model,
 * bit 0x100000 marks that a new model was set, and bit 0x200000 marks a full invalidation.
 * setModel, invalidateAll and the observable callbacks in onFieldChange only set bits and ask for
 * a rebind. executeBindings later takes the bits, rereads only the affected model fields,
 * re-registers their listeners and pushes the values into the views.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * The view fields it writes to (btnPlay, toolbar, rvLevels and the rest) and mModel come from the
 * FragmentLevelsBinding superclass; this class adds only the dirty mask and the update logic.
 */
public class FragmentLevelsBindingImpl extends FragmentLevelsBinding  {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views that are found by resource id rather than by binding tag, together with the
     * slot each one fills in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar and the award card carry no binding expressions, so they only need a slot
        // (10 and 11) so that the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.cv_award, 11);
    }

    /**
     * Scans the inflated root into an array of 12 slots: tagged views fill slots 0 to 9 and the
     * two id-mapped views fill slots 10 and 11. It then delegates to the private constructor with
     * that array.
     */
    public FragmentLevelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the superclass in the order the superclass
     * expects. For example, slot 8 becomes the play button and slot 2 becomes the level list.
     */
    private FragmentLevelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable listener slots, and it must match the local field ids
        // 0 to 19 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 20
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.briletec.artquiz.controls.GradientButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.briletec.artquiz.controls.ProgressView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[11]
            , (com.briletec.artquiz.controls.AwardImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.briletec.ui.controls.ProgressView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags placed on the ten bound views after mapping has read them; the
        // app bar and award card are skipped because they were found by id and carry no such tag.
        this.btnPlay.setTag(null);
        this.btnQuestions.setTag(null);
        this.categoryProgress.setTag(null);
        this.coordinator.setTag(null);
        this.ivAward.setTag(null);
        this.ivHeader.setTag(null);
        this.progressView.setTag(null);
        this.rvLevels.setTag(null);
        this.toolbar.setTag(null);
        this.tvGoal.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, so every view receives its model values once a model is
        // set or the pending bind runs with a null model.
        invalidateAll();
    }

    /**
     * Marks the whole layout for a refresh and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, which wipes any single-field bits; that is
                // harmless because every update block in executeBindings also tests 0x200000.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do, whether it came from a field change,
     * a new model or a full invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point used by layout-inflation code that sets variables by id; only the model
     * id is accepted, and any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for the
            // model id.
            setModel((com.briletec.artquiz.viewmodels.LevelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the bound model, which may be null. The views are not touched here; they change
     * only when the scheduled executeBindings runs.
     */
    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.LevelsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100000 is part of every update mask, so a new model forces every field to be
            // reread and every listener to be moved to the new model's observables.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that variable id 3 (the model) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Callback from the listeners registered in executeBindings. localFieldId is the slot given to
     * updateRegistration, so slot 2 routes to the goal handler and slot 17 routes to the level
     * list handler. A true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on each slot always being registered with the
                // observable type read for it in executeBindings.
                return onChangeModelCompletedLevelsPercent((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeModelOnLevelQuestionsClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 2 :
                return onChangeModelGoal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAward((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeModelOnPlayClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeModelShowQuestionsTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeModelHeader((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeModelArrowColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeModelProgressColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelPlayText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelPlayGradientColor2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelDownloadMenuItem((androidx.databinding.ObservableField<com.briletec.artquiz.adapters.MenuItemViewModel>) object, fieldId);
            case 12 :
                return onChangeModelOnMenuItemClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>>) object, fieldId);
            case 13 :
                return onChangeModelGoalTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelTitleTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeModelPlayGradientColor1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeModelLevels((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.LevelViewModel>) object, fieldId);
            case 18 :
                return onChangeModelShowQuestionsRippleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeModelShowQuestionsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 19 are ignored, and no rebind is requested for them.
        return false;
    }
    /**
     * Each handler below follows the same pattern with its own bit. It reacts only to property id
     * 0, the id used for a whole-object change such as ObservableField.set, and ORs in its bit.
     * Any other property id returns false.
     */
    private boolean onChangeModelCompletedLevelsPercent(androidx.databinding.ObservableField<java.lang.Float> ModelCompletedLevelsPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the progress block in executeBindings. For example, a change
                    // here marks the mask 0x1, so only the block tested with 0x300001 runs and
                    // only categoryProgress is updated.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnLevelQuestionsClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnLevelQuestionsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGoal(androidx.databinding.ObservableField<java.lang.String> ModelGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAward(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelAward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnPlayClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ModelOnPlayClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowQuestionsTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelShowQuestionsTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeader(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelArrowColor(androidx.databinding.ObservableField<java.lang.Integer> ModelArrowColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressColor(androidx.databinding.ObservableField<java.lang.Integer> ModelProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayText(androidx.databinding.ObservableField<java.lang.String> ModelPlayText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayGradientColor2(androidx.databinding.ObservableField<java.lang.Integer> ModelPlayGradientColor2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Shares an update block with play gradient color 1 (bit 0x10000), because
                    // both colors are needed together by the same adapters.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDownloadMenuItem(androidx.databinding.ObservableField<com.briletec.artquiz.adapters.MenuItemViewModel> ModelDownloadMenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnMenuItemClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>> ModelOnMenuItemClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGoalTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelGoalTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleTextColor(androidx.databinding.ObservableField<java.lang.Integer> ModelTitleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlayGradientColor1(androidx.databinding.ObservableField<java.lang.Integer> ModelPlayGradientColor1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The level list is registered like the other observables, but its handler marks only bit
     * 0x20000 for property id 0. Other notifications from the list return false here and do not
     * trigger a rebind through this binding.
     */
    private boolean onChangeModelLevels(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.LevelViewModel> ModelLevels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowQuestionsRippleColor(androidx.databinding.ObservableField<java.lang.Integer> ModelShowQuestionsRippleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowQuestionsText(androidx.databinding.ObservableField<java.lang.String> ModelShowQuestionsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass. It first reads the values for every dirty group, then applies them
     * to the views, each step gated by the same mask. Groups whose bits are clear keep their null
     * defaults and their views are not touched, so those views keep their earlier values.
     */
    @Override
    protected void executeBindings() {
        long dirtySnapshot = 0;
        // Takes the bits and clears them under the same lock the setters use. Changes that arrive
        // during this pass set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtySnapshot = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.briletec.artquiz.viewmodels.LevelsViewModel model = mModel;

        androidx.databinding.ObservableField<java.lang.Float> modelCompletedLevelsPercent = null;
        java.lang.Float modelCompletedLevelsPercentGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnLevelQuestionsClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnLevelQuestionsClickGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelGoal = null;
        java.lang.String modelGoalGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelAward = null;
        android.graphics.drawable.Drawable modelAwardGet = null;
        boolean awardAnimEnabled = false;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> modelOnPlayClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> modelOnPlayClickGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelShowQuestionsTextColor = null;
        java.lang.Integer modelShowQuestionsTextColorGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> modelHeader = null;
        android.graphics.drawable.Drawable modelHeaderGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelArrowColor = null;
        java.lang.Integer modelArrowColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelProgressColor = null;
        java.lang.Integer modelProgressColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPlayText = null;
        java.lang.String modelPlayTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPlayGradientColor2 = null;
        java.lang.Integer modelPlayGradientColor2Get = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPlayGradientColor1 = null;
        java.lang.Integer modelPlayGradientColor1Get = null;
        androidx.databinding.ObservableField<com.briletec.artquiz.adapters.MenuItemViewModel> modelDownloadMenuItem = null;
        com.briletec.artquiz.adapters.MenuItemViewModel modelDownloadMenuItemGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit>> modelOnMenuItemClick = null;
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> modelOnMenuItemClickGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelGoalTextColor = null;
        java.lang.Integer modelGoalTextColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelTitleTextColor = null;
        java.lang.Integer modelTitleTextColorGet = null;
        int modelTitleTextColorUnboxed = 0;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.LevelViewModel> modelLevels = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelShowQuestionsRippleColor = null;
        java.lang.Integer modelShowQuestionsRippleColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelShowQuestionsText = null;
        java.lang.String modelShowQuestionsTextGet = null;

        // 0x3fffff covers all 22 bits in use, so with no dirty bit set the whole read phase is
        // skipped.
        if ((dirtySnapshot & 0x3fffffL) != 0) {


            // Each mask is 0x300000 plus the field's own bit, so the group is reread on a new
            // model, a full invalidation or its own change. For example, a mask of 0x4 matches
            // only the goal group.
            if ((dirtySnapshot & 0x300001L) != 0) {
                // With a null model the observable stays null, updateRegistration drops any
                // earlier listener in that slot, and the view later receives null.
                if (model != null) {
                    // read model.completedLevelsPercent
                    modelCompletedLevelsPercent = model.getCompletedLevelsPercent();
                }
                // Moves listener slot 0 onto the current observable; registering before reading
                // ensures that later sets on it are reported back through onFieldChange.
                updateRegistration(0, modelCompletedLevelsPercent);


                if (modelCompletedLevelsPercent != null) {
                    // read model.completedLevelsPercent.get()
                    modelCompletedLevelsPercentGet = modelCompletedLevelsPercent.get();
                }
            }
            if ((dirtySnapshot & 0x300002L) != 0) {
                if (model != null) {
                    // read model.onLevelQuestionsClick
                    modelOnLevelQuestionsClick = model.getOnLevelQuestionsClick();
                }
                updateRegistration(1, modelOnLevelQuestionsClick);


                if (modelOnLevelQuestionsClick != null) {
                    // read model.onLevelQuestionsClick.get()
                    modelOnLevelQuestionsClickGet = modelOnLevelQuestionsClick.get();
                }
            }
            if ((dirtySnapshot & 0x300004L) != 0) {
                if (model != null) {
                    // read model.goal
                    modelGoal = model.getGoal();
                }
                updateRegistration(2, modelGoal);


                if (modelGoal != null) {
                    // read model.goal.get()
                    modelGoalGet = modelGoal.get();
                }
            }
            // The award image and its animation flag are read together, so a change to the award
            // field also picks up the current flag value.
            if ((dirtySnapshot & 0x300008L) != 0) {
                if (model != null) {
                    // read model.award
                    modelAward = model.getAward();
                    // read model.awardAnimEnabled
                    awardAnimEnabled = model.getAwardAnimEnabled();
                }
                updateRegistration(3, modelAward);


                if (modelAward != null) {
                    // read model.award.get()
                    modelAwardGet = modelAward.get();
                }
            }
            if ((dirtySnapshot & 0x300010L) != 0) {
                if (model != null) {
                    // read model.onPlayClick
                    modelOnPlayClick = model.getOnPlayClick();
                }
                updateRegistration(4, modelOnPlayClick);


                if (modelOnPlayClick != null) {
                    // read model.onPlayClick.get()
                    modelOnPlayClickGet = modelOnPlayClick.get();
                }
            }
            if ((dirtySnapshot & 0x300020L) != 0) {
                if (model != null) {
                    // read model.showQuestionsTextColor
                    modelShowQuestionsTextColor = model.getShowQuestionsTextColor();
                }
                updateRegistration(5, modelShowQuestionsTextColor);


                if (modelShowQuestionsTextColor != null) {
                    // read model.showQuestionsTextColor.get()
                    modelShowQuestionsTextColorGet = modelShowQuestionsTextColor.get();
                }
            }
            if ((dirtySnapshot & 0x300040L) != 0) {
                if (model != null) {
                    // read model.header
                    modelHeader = model.getHeader();
                }
                updateRegistration(6, modelHeader);


                if (modelHeader != null) {
                    // read model.header.get()
                    modelHeaderGet = modelHeader.get();
                }
            }
            if ((dirtySnapshot & 0x300080L) != 0) {
                if (model != null) {
                    // read model.arrowColor
                    modelArrowColor = model.getArrowColor();
                }
                updateRegistration(7, modelArrowColor);


                if (modelArrowColor != null) {
                    // read model.arrowColor.get()
                    modelArrowColorGet = modelArrowColor.get();
                }
            }
            if ((dirtySnapshot & 0x300100L) != 0) {
                if (model != null) {
                    // read model.progressColor
                    modelProgressColor = model.getProgressColor();
                }
                updateRegistration(8, modelProgressColor);


                if (modelProgressColor != null) {
                    // read model.progressColor.get()
                    modelProgressColorGet = modelProgressColor.get();
                }
            }
            if ((dirtySnapshot & 0x300200L) != 0) {
                if (model != null) {
                    // read model.playText
                    modelPlayText = model.getPlayText();
                }
                updateRegistration(9, modelPlayText);


                if (modelPlayText != null) {
                    // read model.playText.get()
                    modelPlayTextGet = modelPlayText.get();
                }
            }
            // Mask 0x310400 combines bits 0x400 and 0x10000. A change to either gradient color
            // rereads both and reregisters both slots (10 and 16), because the adapters below take
            // both values at once.
            if ((dirtySnapshot & 0x310400L) != 0) {
                if (model != null) {
                    // read model.playGradientColor2
                    modelPlayGradientColor2 = model.getPlayGradientColor2();
                    // read model.playGradientColor1
                    modelPlayGradientColor1 = model.getPlayGradientColor1();
                }
                updateRegistration(10, modelPlayGradientColor2);
                updateRegistration(16, modelPlayGradientColor1);


                if (modelPlayGradientColor2 != null) {
                    // read model.playGradientColor2.get()
                    modelPlayGradientColor2Get = modelPlayGradientColor2.get();
                }
                if (modelPlayGradientColor1 != null) {
                    // read model.playGradientColor1.get()
                    modelPlayGradientColor1Get = modelPlayGradientColor1.get();
                }
            }
            if ((dirtySnapshot & 0x300800L) != 0) {
                if (model != null) {
                    // read model.downloadMenuItem
                    modelDownloadMenuItem = model.getDownloadMenuItem();
                }
                updateRegistration(11, modelDownloadMenuItem);


                if (modelDownloadMenuItem != null) {
                    // read model.downloadMenuItem.get()
                    modelDownloadMenuItemGet = modelDownloadMenuItem.get();
                }
            }
            if ((dirtySnapshot & 0x301000L) != 0) {
                if (model != null) {
                    // read model.onMenuItemClick
                    modelOnMenuItemClick = model.getOnMenuItemClick();
                }
                updateRegistration(12, modelOnMenuItemClick);


                if (modelOnMenuItemClick != null) {
                    // read model.onMenuItemClick.get()
                    modelOnMenuItemClickGet = modelOnMenuItemClick.get();
                }
            }
            if ((dirtySnapshot & 0x302000L) != 0) {
                if (model != null) {
                    // read model.goalTextColor
                    modelGoalTextColor = model.getGoalTextColor();
                }
                updateRegistration(13, modelGoalTextColor);


                if (modelGoalTextColor != null) {
                    // read model.goalTextColor.get()
                    modelGoalTextColorGet = modelGoalTextColor.get();
                }
            }
            if ((dirtySnapshot & 0x304000L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(14, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtySnapshot & 0x308000L) != 0) {
                if (model != null) {
                    // read model.titleTextColor
                    modelTitleTextColor = model.getTitleTextColor();
                }
                updateRegistration(15, modelTitleTextColor);


                if (modelTitleTextColor != null) {
                    // read model.titleTextColor.get()
                    modelTitleTextColorGet = modelTitleTextColor.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleTextColor.get())
                modelTitleTextColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleTextColorGet);
            }
            // The list is passed to the adapter as the list object itself, with no get() step.
            // Slot 17 listens on it so that whole-list change notifications can mark bit 0x20000.
            if ((dirtySnapshot & 0x320000L) != 0) {
                if (model != null) {
                    // read model.levels
                    modelLevels = model.getLevels();
                }
                updateRegistration(17, modelLevels);
            }
            if ((dirtySnapshot & 0x340000L) != 0) {
                if (model != null) {
                    // read model.showQuestionsRippleColor
                    modelShowQuestionsRippleColor = model.getShowQuestionsRippleColor();
                }
                updateRegistration(18, modelShowQuestionsRippleColor);


                if (modelShowQuestionsRippleColor != null) {
                    // read model.showQuestionsRippleColor.get()
                    modelShowQuestionsRippleColorGet = modelShowQuestionsRippleColor.get();
                }
            }
            if ((dirtySnapshot & 0x380000L) != 0) {
                if (model != null) {
                    // read model.showQuestionsText
                    modelShowQuestionsText = model.getShowQuestionsText();
                }
                updateRegistration(19, modelShowQuestionsText);


                if (modelShowQuestionsText != null) {
                    // read model.showQuestionsText.get()
                    modelShowQuestionsTextGet = modelShowQuestionsText.get();
                }
            }
        }
        // The write phase reuses the read masks, so each view setter runs only when the group that
        // feeds it was read in this pass.
        if ((dirtySnapshot & 0x300200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPlay, modelPlayTextGet);
        }
        if ((dirtySnapshot & 0x310400L) != 0) {

            // Both adapter calls use the same pair of gradient colors, so the play button and the
            // category progress view stay in the same colors. The progress view also gets a third
            // argument of null.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setGradientColors(this.btnPlay, modelPlayGradientColor1Get, modelPlayGradientColor2Get);
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressViewColors(this.categoryProgress, modelPlayGradientColor1Get, modelPlayGradientColor2Get, null);
        }
        if ((dirtySnapshot & 0x300010L) != 0) {

            // The tap handler comes from the model's Function0 field. A null field gives a null
            // handler, and the last argument is always null here.
            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnPlay, modelOnPlayClickGet, null);
        }
        if ((dirtySnapshot & 0x380000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnQuestions, modelShowQuestionsTextGet);
        }
        if ((dirtySnapshot & 0x340000L) != 0) {

            // The Integer color is converted into a ColorStateList, which the button's ripple
            // expects.
            this.btnQuestions.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelShowQuestionsRippleColorGet));
        }
        if ((dirtySnapshot & 0x300020L) != 0) {

            // The questions button and the goal text both get their colors through the same fade
            // adapter, with the two optional arguments left null.
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.btnQuestions, modelShowQuestionsTextColorGet, null, null);
        }
        if ((dirtySnapshot & 0x300002L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.btnQuestions, modelOnLevelQuestionsClickGet, null);
        }
        if ((dirtySnapshot & 0x300001L) != 0) {

            // The first argument is fixed at 1.0f, while the second comes from the model's
            // completed percentage, which is null when the model or the field is absent.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressViewParams(this.categoryProgress, 1.0f, modelCompletedLevelsPercentGet);
        }
        if ((dirtySnapshot & 0x300008L) != 0) {

            // Only the award image passes the animation flag; the header call at the next step
            // passes null in that position.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivAward, modelAwardGet, null, null, awardAnimEnabled, null);
        }
        if ((dirtySnapshot & 0x300040L) != 0) {

            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setImageAnimated(this.ivHeader, modelHeaderGet, null, null, null, null);
        }
        if ((dirtySnapshot & 0x300100L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressColor(this.progressView, modelProgressColorGet);
        }
        if ((dirtySnapshot & 0x320000L) != 0) {

            // Gives the level list adapter the current list instance. After a model swap this is
            // the new model's list, or null when the model is null.
            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvLevels, modelLevels);
        }
        if ((dirtySnapshot & 0x304000L) != 0) {

            this.toolbar.setTitle(modelTitleGet);
        }
        if ((dirtySnapshot & 0x308000L) != 0) {

            // Uses the unboxed color computed in the read phase, so a null field sets color 0
            // here.
            this.toolbar.setTitleTextColor(modelTitleTextColorUnboxed);
        }
        if ((dirtySnapshot & 0x300080L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setArrowColor(this.toolbar, modelArrowColorGet);
        }
        if ((dirtySnapshot & 0x300800L) != 0) {

            // The toolbar menu item and its click handler are updated separately, under bits 0x800
            // and 0x1000. A change to one does not resend the other.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setMenuItem(this.toolbar, modelDownloadMenuItemGet);
        }
        if ((dirtySnapshot & 0x301000L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setOnMenuItemClick(this.toolbar, modelOnMenuItemClickGet, null);
        }
        if ((dirtySnapshot & 0x300004L) != 0) {

            // The goal text and its color are separate groups, bits 0x4 and 0x2000, so changing
            // the text alone leaves the current color untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoal, modelGoalGet);
        }
        if ((dirtySnapshot & 0x302000L) != 0) {

            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.tvGoal, modelGoalTextColorGet, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
