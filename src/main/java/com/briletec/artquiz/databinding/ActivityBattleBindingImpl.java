/*
 * Keeps the battle screen's views in step with a BattleViewModel whose properties are separate
 * ObservableField objects, each tracked under a local id from 0 to 23 with a matching bit in
 * mDirtyFlags. A field's change notice reaches onFieldChange, which sets that bit and asks for a
 * rebind; setViewModel sets bit 24 and invalidateAll sets bit 25, and both of those make every
 * field be read again. executeBindings takes and clears the flags under the lock, re-reads only
 * the fields whose bits are set, re-registers listeners on them and pushes the values to the
 * views, then runs the included question layout's binding. The favorite checkbox also writes its
 * state back into isFavorite.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

/**
 * Layout binding for the battle activity; the view fields it fills and the mViewModel field it
 * reads live in ActivityBattleBinding, and this class supplies the bookkeeping that decides which
 * of those views to refresh on each pass.
 */
public class ActivityBattleBindingImpl extends ActivityBattleBinding {

    /**
     * Describes the one included layout: the FrameLayout in slot 10 hosts item_battle_question,
     * and that layout's own binding object is placed in slot 16 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped to their slots 17 to 27 so that
     * mapBindings can hand them to the superclass fields without this class ever updating them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 28 must match the count given to mapBindings in the public constructor, since slots
        // 0 to 27 are the only positions either side uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 10 is the container and slot 16 the nested binding; both indices are read back in
        // the private constructor, so changing one here without the other would cast the wrong
        // object.
        sIncludes.setIncludes(10,
                new String[] {"item_battle_question"},
                new int[] {16},
                new int[] {R.layout.item_battle_question});
        // Slot numbers here start at 17 because slots 0 to 16 are taken by views with expressions
        // and by the included binding.
        sViewsWithIds = new SparseIntArray();
        // For example, the appbar id maps to slot 17, and bindings[17] is the first view argument
        // passed to the superclass constructor as the AppBarLayout.
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.content_users, 19);
        sViewsWithIds.put(R.id.card_player, 20);
        sViewsWithIds.put(R.id.iv_user_hint, 21);
        sViewsWithIds.put(R.id.iv_step, 22);
        sViewsWithIds.put(R.id.card_rival, 23);
        sViewsWithIds.put(R.id.iv_rival_hint, 24);
        // Slot 25 becomes the content ConstraintLayout argument and slot 26 the answers
        // RecyclerView; neither is touched again after construction.
        sViewsWithIds.put(R.id.content, 25);
        sViewsWithIds.put(R.id.rv_answers, 26);
        sViewsWithIds.put(R.id.bottom_padding, 27);
    }
    // views
    @NonNull
    private final FrameLayout mboundView10;
    /**
     * Binding of the included question item; this class forwards invalidation, pending-state
     * checks, the lifecycle owner and each binding pass to it, so the two always refresh together.
     */
    @NonNull
    private final com.briletec.artquiz.databinding.ItemBattleQuestionBinding mboundView101;
    // Inverse Binding Event Handlers

    private InverseBindingListener cbFavoriteandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when cbFavorite's checked state changes, once the listener is attached in
        // executeBindings under bit 25. It copies isChecked into viewModel.isFavorite; if the view
        // model or its isFavorite field is null the user's tap is not stored anywhere. Storing the
        // value makes the field notify, which sets bit 0x400000 through
        // onChangeViewModelIsFavorite, and the next pass calls setChecked with the value the
        // checkbox already shows.
        @Override
        public void onChange() {
            // Inverse of viewModel.isFavorite.get()
            //         is viewModel.isFavorite.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbFavorite.isChecked();
            // viewModel.isFavorite != null
            boolean viewModelIsFavoriteGet = false;
            // viewModel.isFavorite
            androidx.databinding.ObservableField<Boolean> viewModelIsFavorite = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.briletec.artquiz.battles.presentation.models.BattleViewModel viewModel = mViewModel;



            // Reads mViewModel into a local first so the null test and the later use see the same
            // object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Fetches the ObservableField holder itself, not its value; the holder can be null
                // even when the view model exists.
                viewModelIsFavorite = viewModel.isFavorite();

                // Without this check a view model whose isFavorite holder is null would throw on
                // the set call below.
                viewModelIsFavoriteGet = (viewModelIsFavorite) != (null);
                if (viewModelIsFavoriteGet) {




                    // ObservableField.set notifies only when the new value differs by reference
                    // from the stored one; a boxed boolean always comes from the two cached
                    // Boolean objects, so re-storing an unchanged state raises no notice.
                    viewModelIsFavorite.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0 to 23 match the local field ids, 24 means the view model was replaced
     * and 25 means a full refresh. The initial all-ones value is replaced by the constructor's
     * invalidateAll before any pass runs, and every read or write happens under synchronized(this)
     * because field notices may come from other threads.
     */
    private long mDirtyFlags = -1L;

    /**
     * Forces a complete refresh of this binding and of the included question binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 25 is inside every mask executeBindings tests,
            // so it already covers any bits it discards; for example a pending 0x40000 would still
            // refresh tvRivalPoints, since 0x2000000 & 0x3040000 is non-zero.
            mDirtyFlags = 0x2000000L;
        }
        // Without this the included question layout would keep its old values after a full refresh
        // of the parent.
        mboundView101.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations in a
        // row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set or the included binding still
     * has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because it only reads the nested binding's state, not this
        // object's flags.
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets callers set the view model by numeric variable id; any id other than the view model's
     * returns false so the caller knows this layout has no such variable. A value that is not a
     * BattleViewModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the view model variable's id, the same one setViewModel passes to
        // notifyPropertyChanged.
        if (7 == variableId) {
            setViewModel((com.briletec.artquiz.battles.presentation.models.BattleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model without unregistering the old fields here; because bit 24 sits in
     * every read mask, the next pass re-reads every field and updateRegistration swaps each
     * listener over to the new object's fields. Passing null leaves all values null, so booleans
     * bind as false, floats and longs as 0 and other values as null.
     */
    @Override
    public void setViewModel(@Nullable com.briletec.artquiz.battles.presentation.models.BattleViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 24 alone refreshes every expression but, unlike bit 25, does not re-attach the
            // checkbox listener or the pager transformer.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells anyone observing this binding object that variable 7 changed, separately from the
        // rebind of its own views.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding as well, so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Instantiates a new ActivityBattleBindingImpl.
     * @param bindingComponent The binding component responsible for this binding.
     * @param root The root view being bound.
     */
    public ActivityBattleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 28-slot array with views found by
        // binding tag, by the id table and by the include table, then hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array; each slot index used below is fixed by the two static tables
     * and by the view's position in the layout.
     */
    private ActivityBattleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 is the number of local field ids, 0 to 23, that onFieldChange and
        // updateRegistration use; the remaining arguments are the slot views in the order
        // ActivityBattleBinding declares its fields, so reordering them would assign views to the
        // wrong fields.
        super(bindingComponent, root, 24
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[27]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[20]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[23]
            , (com.briletec.artquiz.controls.LikeCheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.briletec.artquiz.controls.ProgressView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Clears the layout tags that let mapBindings find each view with an expression, once
        // those views have been stored in fields.
        this.cbFavorite.setTag(null);
        this.coordinator.setTag(null);
        this.ivHintOne.setTag(null);
        this.ivHintTwo.setTag(null);
        this.ivPlayer.setTag(null);
        this.ivRival.setTag(null);
        this.ivRivalHintOne.setTag(null);
        this.ivRivalHintTwo.setTag(null);
        // The container of the included layout is kept only here, since no expression targets it
        // directly.
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 16 holds a binding object, not a view, as set up by the include table.
        this.mboundView101 = (com.briletec.artquiz.databinding.ItemBattleQuestionBinding) bindings[16];
        // Registers the included binding as a child of this one so their states stay linked.
        setContainedBinding(this.mboundView101);
        this.progress.setTag(null);
        this.tvPlayerName.setTag(null);
        this.tvPlayerPoints.setTag(null);
        this.tvRivalName.setTag(null);
        this.tvRivalPoints.setTag(null);
        this.tvStep.setTag(null);
        this.vpQuestions.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Starts the first pass with bit 25 set; without it the views would stay empty until some
        // field changed, and the checkbox listener and pager transformer, which run only under bit
        // 25, would never be attached.
        invalidateAll();
    }

    /**
     * Called when a field registered through updateRegistration notifies; localFieldId is the id
     * it was registered under. Returning true marks the binding for a rebind, while an id outside
     * 0 to 23 or an ignored fieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the notifying object to the field type registered under that id; the ids
        // must stay in step with the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightHintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftHintIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelLeftHintAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelQuestion((androidx.databinding.ObservableField<com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 7 :
                return onChangeViewModelRightHintAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeViewModelRightRivalHintIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelLeftRivalHintIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeViewModelRivalAvatar((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 11 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 12 :
                return onChangeViewModelHasRightRivalHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelRivalName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelLeftHintEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelOnLeftHintClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 16 :
                return onChangeViewModelOnRightHintClick((androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 17 :
                return onChangeViewModelFlashTimer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelRivalPoints((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelRightHintIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 20 :
                return onChangeViewModelHasLeftRivalHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelStep((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelIsFavorite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelUserPoints((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Reached only for an id that no field was registered under.
        return false;
    }
    /**
     * Field 0 sets bit 0x1, which on the next pass refreshes only ivHintTwo's enabled state.
     */
    private boolean onChangeViewModelRightHintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRightHintEnabled, int fieldId) {
        // An ObservableField reports a change of its value with field id 0; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 sets bit 0x2, which refreshes the image on ivHintOne.
     */
    private boolean onChangeViewModelLeftHintIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLeftHintIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 sets bit 0x4, which refreshes ivHintOne's alpha.
     */
    private boolean onChangeViewModelLeftHintAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelLeftHintAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 sets bit 0x8, which refreshes the text of tvPlayerName.
     */
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 sets bit 0x10, which refreshes the image on ivPlayer.
     */
    private boolean onChangeViewModelUserAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 sets bit 0x20, which sets the question shown by vpQuestions.
     */
    private boolean onChangeViewModelQuestion(androidx.databinding.ObservableField<com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel> ViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 sets bit 0x40, one of the three bits that together refresh the progress view.
     */
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.Long> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 sets bit 0x80, which refreshes ivHintTwo's alpha.
     */
    private boolean onChangeViewModelRightHintAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelRightHintAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 sets bit 0x100, which refreshes the image on ivRivalHintTwo.
     */
    private boolean onChangeViewModelRightRivalHintIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRightRivalHintIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 sets bit 0x200, which refreshes the image on ivRivalHintOne.
     */
    private boolean onChangeViewModelLeftRivalHintIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLeftRivalHintIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 sets bit 0x400, which refreshes the image on ivRival.
     */
    private boolean onChangeViewModelRivalAvatar(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRivalAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 sets bit 0x800, the second of the progress view's three bits.
     */
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.Long> ViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 sets bit 0x1000, which refreshes whether ivRivalHintTwo is present.
     */
    private boolean onChangeViewModelHasRightRivalHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasRightRivalHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13 sets bit 0x2000, which refreshes the text of tvRivalName.
     */
    private boolean onChangeViewModelRivalName(androidx.databinding.ObservableField<java.lang.String> ViewModelRivalName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 sets bit 0x4000, which refreshes ivHintOne's enabled state.
     */
    private boolean onChangeViewModelLeftHintEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLeftHintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 sets bit 0x8000, which replaces the tap handler on ivHintOne.
     */
    private boolean onChangeViewModelOnLeftHintClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnLeftHintClick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 sets bit 0x10000, which replaces the tap handler on ivHintTwo.
     */
    private boolean onChangeViewModelOnRightHintClick(androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnRightHintClick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 sets bit 0x20000, the third of the progress view's bits.
     */
    private boolean onChangeViewModelFlashTimer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlashTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18 sets bit 0x40000, which refreshes tvRivalPoints.
     */
    private boolean onChangeViewModelRivalPoints(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRivalPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19 sets bit 0x80000, which refreshes the image on ivHintTwo.
     */
    private boolean onChangeViewModelRightHintIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRightHintIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20 sets bit 0x100000, which refreshes whether ivRivalHintOne is present.
     */
    private boolean onChangeViewModelHasLeftRivalHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLeftRivalHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21 sets bit 0x200000, which refreshes the text of tvStep.
     */
    private boolean onChangeViewModelStep(androidx.databinding.ObservableField<java.lang.String> ViewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22 sets bit 0x400000, which re-applies the checked state of cbFavorite; the checkbox's
     * own write-back also lands here.
     */
    private boolean onChangeViewModelIsFavorite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23 sets bit 0x800000, which refreshes tvPlayerPoints.
     */
    private boolean onChangeViewModelUserPoints(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUserPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases: first each block whose mask matches the taken flags
     * reads its field from the view model and re-registers it, then each view whose mask matches
     * receives the value read. A view is written only when one of its source bits, bit 24 or bit
     * 25 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a notice that arrives while this pass runs
        // sets a fresh bit for the next pass instead of being wiped out by a late clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the view model serves the whole pass, so a concurrent setViewModel cannot
        // mix fields from two objects within it.
        com.briletec.artquiz.battles.presentation.models.BattleViewModel viewModel = mViewModel;
        // Every local starts as null, false or 0; when the view model or a field is null these
        // defaults are what the views receive.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRightHintEnabled = null;
        java.lang.Boolean viewModelRightHintEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintEnabledGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLeftHintIcon = null;
        android.graphics.drawable.Drawable viewModelLeftHintIconGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelLeftHintAlpha = null;
        java.lang.Float viewModelLeftHintAlphaGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintAlphaGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelUserAvatar = null;
        android.graphics.drawable.Drawable viewModelUserAvatarGet = null;
        androidx.databinding.ObservableField<com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel> viewModelQuestion = null;
        com.briletec.artquiz.battles.presentation.models.BattleQuestionViewModel viewModelQuestionGet = null;
        androidx.databinding.ObservableField<java.lang.Long> viewModelStartTime = null;
        androidx.databinding.ObservableField<java.lang.Long> viewModelEndTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlashTimer = null;
        java.lang.Long viewModelStartTimeGet = null;
        java.lang.Long viewModelEndTimeGet = null;
        java.lang.Boolean viewModelFlashTimerGet = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelStartTimeGet = 0;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelEndTimeGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlashTimerGet = false;
        androidx.databinding.ObservableField<java.lang.Float> viewModelRightHintAlpha = null;
        java.lang.Float viewModelRightHintAlphaGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintAlphaGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRightRivalHintIcon = null;
        android.graphics.drawable.Drawable viewModelRightRivalHintIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLeftRivalHintIcon = null;
        android.graphics.drawable.Drawable viewModelLeftRivalHintIconGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRivalAvatar = null;
        android.graphics.drawable.Drawable viewModelRivalAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasRightRivalHint = null;
        java.lang.Boolean viewModelHasRightRivalHintGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightRivalHintGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRivalName = null;
        java.lang.String viewModelRivalNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLeftHintEnabled = null;
        java.lang.Boolean viewModelLeftHintEnabledGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintEnabledGet = false;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnLeftHintClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnLeftHintClickGet = null;
        androidx.databinding.ObservableField<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnRightHintClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnRightHintClickGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRivalPoints = null;
        java.lang.Integer viewModelRivalPointsGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelRightHintIcon = null;
        android.graphics.drawable.Drawable viewModelRightHintIconGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasLeftRivalHint = null;
        java.lang.Boolean viewModelHasLeftRivalHintGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftRivalHintGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStep = null;
        java.lang.String viewModelStepGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFavorite = null;
        java.lang.Boolean viewModelIsFavoriteGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFavoriteGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelUserPoints = null;
        java.lang.Integer viewModelUserPointsGet = null;

        // 0x3ffffff covers bits 0 to 25, so any pending bit at all enters the reading phase.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Each mask is 0x3000000, covering bits 24 and 25, plus the field's own bit. For
            // example, with only rightHintEnabled changed the flags are 0x1, so 0x1 & 0x3000001 is
            // non-zero and this block runs while every other block's test yields 0.
            if ((dirtyFlags & 0x3000001L) != 0) {

                    // With a null view model the holder stays null, and the registration below
                    // then drops any listener left from an earlier field.
                    if (viewModel != null) {
                        // read viewModel.rightHintEnabled
                        viewModelRightHintEnabled = viewModel.getRightHintEnabled();
                    }
                    // Registers the listener under local id 0 so this field's notices reach case 0
                    // of onFieldChange; if the view model now returns a different holder, the
                    // listener moves from the old one to the new one.
                    updateRegistration(0, viewModelRightHintEnabled);


                    // A null holder leaves the value null, and safeUnbox then yields false, so
                    // ivHintTwo ends up disabled.
                    if (viewModelRightHintEnabled != null) {
                        // read viewModel.rightHintEnabled.get()
                        viewModelRightHintEnabledGet = viewModelRightHintEnabled.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.rightHintEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightHintEnabledGet);
            }
            // Icon values are not unboxed, so a null Drawable is handed to the image adapter as
            // null.
            if ((dirtyFlags & 0x3000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftHintIcon
                        viewModelLeftHintIcon = viewModel.getLeftHintIcon();
                    }
                    updateRegistration(1, viewModelLeftHintIcon);


                    if (viewModelLeftHintIcon != null) {
                        // read viewModel.leftHintIcon.get()
                        viewModelLeftHintIconGet = viewModelLeftHintIcon.get();
                    }
            }
            // safeUnbox turns a null Float into 0, so a missing leftHintAlpha makes ivHintOne
            // fully transparent.
            if ((dirtyFlags & 0x3000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftHintAlpha
                        viewModelLeftHintAlpha = viewModel.getLeftHintAlpha();
                    }
                    updateRegistration(2, viewModelLeftHintAlpha);


                    if (viewModelLeftHintAlpha != null) {
                        // read viewModel.leftHintAlpha.get()
                        viewModelLeftHintAlphaGet = viewModelLeftHintAlpha.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.leftHintAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftHintAlphaGet);
            }
            // A null user name reaches tvPlayerName's setText as null.
            if ((dirtyFlags & 0x3000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(3, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // Reads the player's avatar for ivPlayer under local id 4.
            if ((dirtyFlags & 0x3000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateRegistration(4, viewModelUserAvatar);


                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.get()
                        viewModelUserAvatarGet = viewModelUserAvatar.get();
                    }
            }
            // The question object is passed on whole; the pager adapter receives it even when
            // null.
            if ((dirtyFlags & 0x3000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.getQuestion();
                    }
                    updateRegistration(5, viewModelQuestion);


                    if (viewModelQuestion != null) {
                        // read viewModel.question.get()
                        viewModelQuestionGet = viewModelQuestion.get();
                    }
            }
            // One shared mask, 0x40 | 0x800 | 0x20000 = 0x20840 plus bits 24 and 25, because the
            // progress view needs all three values in one call; for example a change to endTime
            // alone (0x800) still re-reads startTime and flashTimer.
            if ((dirtyFlags & 0x3020840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.getStartTime();
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.getEndTime();
                        // read viewModel.flashTimer
                        viewModelFlashTimer = viewModel.getFlashTimer();
                    }
                    // The three ids 6, 11 and 17 match the bits 0x40, 0x800 and 0x20000 combined
                    // in this block's mask.
                    updateRegistration(6, viewModelStartTime);
                    updateRegistration(11, viewModelEndTime);
                    updateRegistration(17, viewModelFlashTimer);


                    // Any null time unboxes to 0 and a null flashTimer to false before the
                    // progress view gets them.
                    if (viewModelStartTime != null) {
                        // read viewModel.startTime.get()
                        viewModelStartTimeGet = viewModelStartTime.get();
                    }
                    if (viewModelEndTime != null) {
                        // read viewModel.endTime.get()
                        viewModelEndTimeGet = viewModelEndTime.get();
                    }
                    if (viewModelFlashTimer != null) {
                        // read viewModel.flashTimer.get()
                        viewModelFlashTimerGet = viewModelFlashTimer.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.startTime.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStartTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTimeGet);
                    // read ViewDataBinding.safeUnbox(viewModel.endTime.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEndTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndTimeGet);
                    // read ViewDataBinding.safeUnbox(viewModel.flashTimer.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlashTimerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlashTimerGet);
            }
            // A null rightHintAlpha unboxes to 0, making ivHintTwo fully transparent.
            if ((dirtyFlags & 0x3000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightHintAlpha
                        viewModelRightHintAlpha = viewModel.getRightHintAlpha();
                    }
                    updateRegistration(7, viewModelRightHintAlpha);


                    if (viewModelRightHintAlpha != null) {
                        // read viewModel.rightHintAlpha.get()
                        viewModelRightHintAlphaGet = viewModelRightHintAlpha.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.rightHintAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightHintAlphaGet);
            }
            // Reads the icon for ivRivalHintTwo under local id 8.
            if ((dirtyFlags & 0x3000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightRivalHintIcon
                        viewModelRightRivalHintIcon = viewModel.getRightRivalHintIcon();
                    }
                    updateRegistration(8, viewModelRightRivalHintIcon);


                    if (viewModelRightRivalHintIcon != null) {
                        // read viewModel.rightRivalHintIcon.get()
                        viewModelRightRivalHintIconGet = viewModelRightRivalHintIcon.get();
                    }
            }
            // Reads the icon for ivRivalHintOne under local id 9.
            if ((dirtyFlags & 0x3000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftRivalHintIcon
                        viewModelLeftRivalHintIcon = viewModel.getLeftRivalHintIcon();
                    }
                    updateRegistration(9, viewModelLeftRivalHintIcon);


                    if (viewModelLeftRivalHintIcon != null) {
                        // read viewModel.leftRivalHintIcon.get()
                        viewModelLeftRivalHintIconGet = viewModelLeftRivalHintIcon.get();
                    }
            }
            // Reads the rival's avatar for ivRival under local id 10.
            if ((dirtyFlags & 0x3000400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rivalAvatar
                        viewModelRivalAvatar = viewModel.getRivalAvatar();
                    }
                    updateRegistration(10, viewModelRivalAvatar);


                    if (viewModelRivalAvatar != null) {
                        // read viewModel.rivalAvatar.get()
                        viewModelRivalAvatarGet = viewModelRivalAvatar.get();
                    }
            }
            // A null hasRightRivalHint unboxes to false, which is what setPresence then receives
            // for ivRivalHintTwo.
            if ((dirtyFlags & 0x3001000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasRightRivalHint
                        viewModelHasRightRivalHint = viewModel.getHasRightRivalHint();
                    }
                    updateRegistration(12, viewModelHasRightRivalHint);


                    if (viewModelHasRightRivalHint != null) {
                        // read viewModel.hasRightRivalHint.get()
                        viewModelHasRightRivalHintGet = viewModelHasRightRivalHint.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.hasRightRivalHint.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightRivalHintGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasRightRivalHintGet);
            }
            // Reads the rival's name for tvRivalName under local id 13.
            if ((dirtyFlags & 0x3002000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rivalName
                        viewModelRivalName = viewModel.getRivalName();
                    }
                    updateRegistration(13, viewModelRivalName);


                    if (viewModelRivalName != null) {
                        // read viewModel.rivalName.get()
                        viewModelRivalNameGet = viewModelRivalName.get();
                    }
            }
            // A null leftHintEnabled unboxes to false and leaves ivHintOne disabled.
            if ((dirtyFlags & 0x3004000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftHintEnabled
                        viewModelLeftHintEnabled = viewModel.getLeftHintEnabled();
                    }
                    updateRegistration(14, viewModelLeftHintEnabled);


                    if (viewModelLeftHintEnabled != null) {
                        // read viewModel.leftHintEnabled.get()
                        viewModelLeftHintEnabledGet = viewModelLeftHintEnabled.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.leftHintEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftHintEnabledGet);
            }
            // The handler is a Kotlin function object and may be null; it is passed on to the tap
            // adapter as read.
            if ((dirtyFlags & 0x3008000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLeftHintClick
                        viewModelOnLeftHintClick = viewModel.getOnLeftHintClick();
                    }
                    updateRegistration(15, viewModelOnLeftHintClick);


                    if (viewModelOnLeftHintClick != null) {
                        // read viewModel.onLeftHintClick.get()
                        viewModelOnLeftHintClickGet = viewModelOnLeftHintClick.get();
                    }
            }
            // Same pattern as the left handler, for ivHintTwo under local id 16.
            if ((dirtyFlags & 0x3010000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRightHintClick
                        viewModelOnRightHintClick = viewModel.getOnRightHintClick();
                    }
                    updateRegistration(16, viewModelOnRightHintClick);


                    if (viewModelOnRightHintClick != null) {
                        // read viewModel.onRightHintClick.get()
                        viewModelOnRightHintClickGet = viewModelOnRightHintClick.get();
                    }
            }
            // The Integer is kept boxed, so a null point count reaches the text adapter as null
            // rather than 0.
            if ((dirtyFlags & 0x3040000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rivalPoints
                        viewModelRivalPoints = viewModel.getRivalPoints();
                    }
                    updateRegistration(18, viewModelRivalPoints);


                    if (viewModelRivalPoints != null) {
                        // read viewModel.rivalPoints.get()
                        viewModelRivalPointsGet = viewModelRivalPoints.get();
                    }
            }
            // Reads the icon for ivHintTwo under local id 19.
            if ((dirtyFlags & 0x3080000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightHintIcon
                        viewModelRightHintIcon = viewModel.getRightHintIcon();
                    }
                    updateRegistration(19, viewModelRightHintIcon);


                    if (viewModelRightHintIcon != null) {
                        // read viewModel.rightHintIcon.get()
                        viewModelRightHintIconGet = viewModelRightHintIcon.get();
                    }
            }
            // A null hasLeftRivalHint unboxes to false for ivRivalHintOne's presence.
            if ((dirtyFlags & 0x3100000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLeftRivalHint
                        viewModelHasLeftRivalHint = viewModel.getHasLeftRivalHint();
                    }
                    updateRegistration(20, viewModelHasLeftRivalHint);


                    if (viewModelHasLeftRivalHint != null) {
                        // read viewModel.hasLeftRivalHint.get()
                        viewModelHasLeftRivalHintGet = viewModelHasLeftRivalHint.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.hasLeftRivalHint.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftRivalHintGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLeftRivalHintGet);
            }
            // Reads the step label for tvStep under local id 21.
            if ((dirtyFlags & 0x3200000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step
                        viewModelStep = viewModel.getStep();
                    }
                    updateRegistration(21, viewModelStep);


                    if (viewModelStep != null) {
                        // read viewModel.step.get()
                        viewModelStepGet = viewModelStep.get();
                    }
            }
            // This field is both read here and written by the checkbox's inverse listener, so the
            // two directions meet on bit 0x400000.
            if ((dirtyFlags & 0x3400000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavorite
                        viewModelIsFavorite = viewModel.isFavorite();
                    }
                    updateRegistration(22, viewModelIsFavorite);


                    if (viewModelIsFavorite != null) {
                        // read viewModel.isFavorite.get()
                        viewModelIsFavoriteGet = viewModelIsFavorite.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isFavorite.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFavoriteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavoriteGet);
            }
            // Reads the player's points for tvPlayerPoints under local id 23, again kept boxed.
            if ((dirtyFlags & 0x3800000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPoints
                        viewModelUserPoints = viewModel.getUserPoints();
                    }
                    updateRegistration(23, viewModelUserPoints);


                    if (viewModelUserPoints != null) {
                        // read viewModel.userPoints.get()
                        viewModelUserPointsGet = viewModelUserPoints.get();
                    }
            }
        }
        // The writing phase starts here; each view's mask repeats the mask of the block that read
        // its value, so a value that was not read is never written.
        if ((dirtyFlags & 0x3400000L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFavorite, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFavoriteGet);
        }
        // Only bit 25 reaches this block, so the checkbox listener and pager transformer are
        // attached after invalidateAll but not on a view model swap.
        if ((dirtyFlags & 0x2000000L) != 0) {

            // The null first argument means no extra OnCheckedChangeListener is attached; only the
            // inverse listener that copies the state into isFavorite.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFavorite, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbFavoriteandroidCheckedAttrChanged);
            // Applies the question pager's page transformer with the flag true, once per full
            // refresh.
            com.briletec.artquiz.core.presentation.bindingadapters.ViewPager2BindingAdaptersKt.setViewPagerQuestionTransformer(this.vpQuestions, true);
        }
        // Alpha is applied only under the same mask that read leftHintAlpha, so an unrelated
        // change leaves ivHintOne's alpha alone.
        if ((dirtyFlags & 0x3000004L) != 0) {
            // View.setAlpha is only available from API 11
            if (getBuildSdkInt() >= 11) {

                this.ivHintOne.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintAlphaGet);
            }
        }
        // Enabled state and alpha of ivHintOne come from separate fields, so each can change
        // without the other being rewritten.
        if ((dirtyFlags & 0x3004000L) != 0) {

            this.ivHintOne.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLeftHintEnabledGet);
        }
        // The three trailing nulls are the adapter's other optional arguments, which this layout
        // never supplies.
        if ((dirtyFlags & 0x3000002L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivHintOne, viewModelLeftHintIconGet, null, null, null);
        }
        // The trailing null is the adapter's optional second argument, left unset here.
        if ((dirtyFlags & 0x3008000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.ivHintOne, viewModelOnLeftHintClickGet, null);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            // View.setAlpha is only available from API 11
            if (getBuildSdkInt() >= 11) {

                this.ivHintTwo.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintAlphaGet);
            }
        }
        // Uses rightHintEnabled, field 0, for the second hint view.
        if ((dirtyFlags & 0x3000001L) != 0) {

            this.ivHintTwo.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelRightHintEnabledGet);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivHintTwo, viewModelRightHintIconGet, null, null, null);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setOnGroupSingleTap(this.ivHintTwo, viewModelOnRightHintClickGet, null);
        }
        // The player's avatar uses the same image adapter as the hint icons, with the same null
        // extras.
        if ((dirtyFlags & 0x3000010L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivPlayer, viewModelUserAvatarGet, null, null, null);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivRival, viewModelRivalAvatarGet, null, null, null);
        }
        // Presence of ivRivalHintOne follows hasLeftRivalHint, while its image follows
        // leftRivalHintIcon under a different bit.
        if ((dirtyFlags & 0x3100000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivRivalHintOne, androidxDatabindingViewDataBindingSafeUnboxViewModelHasLeftRivalHintGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivRivalHintOne, viewModelLeftRivalHintIconGet, null, null, null);
        }
        // Presence of ivRivalHintTwo follows hasRightRivalHint; its icon is set separately below.
        if ((dirtyFlags & 0x3001000L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivRivalHintTwo, androidxDatabindingViewDataBindingSafeUnboxViewModelHasRightRivalHintGet);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setImageAnimated2(this.ivRivalHintTwo, viewModelRightRivalHintIconGet, null, null, null);
        }
        // All three values go in one call; with a null view model this passes 0, 0 and false.
        if ((dirtyFlags & 0x3020840L) != 0) {

            com.briletec.artquiz.controls.ProgressViewKt.setProgressViewTimeProgress(this.progress, androidxDatabindingViewDataBindingSafeUnboxViewModelStartTimeGet, androidxDatabindingViewDataBindingSafeUnboxViewModelEndTimeGet, androidxDatabindingViewDataBindingSafeUnboxViewModelFlashTimerGet);
        }
        // Plain text binding; tvStep and tvRivalName below follow the same pattern.
        if ((dirtyFlags & 0x3000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayerName, viewModelUserNameGet);
        }
        // Points go through the animated text adapter instead of setText, receiving the boxed
        // Integer.
        if ((dirtyFlags & 0x3800000L) != 0) {

            com.briletec.artquiz.battles.presentation.bindingadapters.TextViewBindingAdaptersKt.setTextViewAnimatedPoints(this.tvPlayerPoints, viewModelUserPointsGet);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRivalName, viewModelRivalNameGet);
        }
        // Same adapter for the rival's points, driven by bit 0x40000.
        if ((dirtyFlags & 0x3040000L) != 0) {

            com.briletec.artquiz.battles.presentation.bindingadapters.TextViewBindingAdaptersKt.setTextViewAnimatedPoints(this.tvRivalPoints, viewModelRivalPointsGet);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep, viewModelStepGet);
        }
        // Hands the current question object to the pager, under bit 0x20 or a full refresh.
        if ((dirtyFlags & 0x3000020L) != 0) {

            com.briletec.artquiz.core.presentation.bindingadapters.ViewPager2BindingAdaptersKt.setViewPager2SingleItem(this.vpQuestions, viewModelQuestionGet);
        }
        // Runs the included question binding's pending work in the same pass, after this binding's
        // own views are updated.
        executeBindingsOn(mboundView101);
    }
}
