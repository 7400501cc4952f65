/*
 * Binds the questions screen by tracking a bit set of dirty flags, watching three observables read
 * from the model (title, primary color, item list), and on each rebind copying only the changed
 * values into the toolbar, progress view, swipe-refresh layout and RecyclerView. Observable
 * callbacks and setModel set bits under the object's lock and request a rebind. executeBindings
 * takes and clears the bits, re-registers the observables it reads, then applies view updates. Bit
 * 0x10 forces a full pass, 0x8 marks a model swap, and 0x1, 0x2 and 0x4 mark the individual
 * observables.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ActivityQuestionsBindingImpl extends ActivityQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the app bar is looked up by id, into binding slot 5; the other five views are the
        // ones whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
    }

    public ActivityQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the six views, and the private constructor reads the resulting array by
        // those fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding registers, matching the registration ids
        // 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.briletec.ui.controls.ProgressView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.coordinator.setTag(null);
        this.progressView.setTag(null);
        this.rvItems.setTag(null);
        this.srlItems.setTag(null);
        this.toolbar.setTag(null);
        // Clears the tags used while mapping views (the app bar is found by id instead), marks the
        // root as belonging to this binding and schedules a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 is part of every mask
                // checked in executeBindings, so all three read branches run.
                mDirtyFlags = 0x10L;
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
        // Variable id 3 is the only one accepted; any other id returns false and changes nothing,
        // while a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.QuestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.QuestionsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting 0x8 makes all three read branches run again, because each mask includes it,
            // so the old model's observables are exchanged for the new model's.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPrimaryColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelItems((com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.QuestionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change; a notification with any other id returns false and
        // sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrimaryColor(androidx.databinding.ObservableField<java.lang.Integer> ModelPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.QuestionViewModel> ModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change arriving while views
        // are being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.QuestionsViewModel model = mModel;
        java.lang.String modelTitle = null;
        int colorTint = 0;
        java.lang.Integer modelPrimaryColorGet = null;
        com.briletec.databinding.observable.ObservableMutableList<com.briletec.artquiz.viewmodels.QuestionViewModel> modelItems = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitleField = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPrimaryColor = null;

        // Each inner mask joins one observable's bit with 0x8 and 0x10: 0x19 for title, 0x1a for
        // primary color, 0x1c for items. After setModel the flags are 0x8, and 0x8 & 0x19, 0x8 &
        // 0x1a and 0x8 & 0x1c are all nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitleField = model.getTitle();
                    }
                    // Registering null when the model is missing drops the observer left on a
                    // previous title field, so it no longer triggers rebinds.
                    updateRegistration(0, modelTitleField);


                    if (modelTitleField != null) {
                        // read model.title.get()
                        modelTitle = modelTitleField.get();
                    }
            }
            // colorTint unboxes the color with null becoming 0, while the boxed value goes to
            // setProgressColor; a null primary color gives the progress view null but tints the
            // swipe layout and toolbar with 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.primaryColor
                        modelPrimaryColor = model.getPrimaryColor();
                    }
                    updateRegistration(1, modelPrimaryColor);


                    if (modelPrimaryColor != null) {
                        // read model.primaryColor.get()
                        modelPrimaryColorGet = modelPrimaryColor.get();
                    }


                    // read safeUnbox(model.primaryColor.get())
                    colorTint = androidx.databinding.ViewDataBinding.safeUnbox(modelPrimaryColorGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateRegistration(2, modelItems);
            }
        }
        // These updates sit outside the read block but use the same masks, so they run only when
        // the matching values were just read.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressColor(this.progressView, modelPrimaryColorGet);
            com.briletec.artquiz.adapters.SwipeRefreshLayoutBindingKt.setSwipeRefreshLayoutColor(this.srlItems, colorTint);
            this.toolbar.setNavigationIconTint(colorTint);
            this.toolbar.setTitleTextColor(colorTint);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.briletec.databinding.RecyclerViewBindingAdaptersKt.setItems(this.rvItems, modelItems);
        }
        // The title is set even when null, which happens when the model or its title field is
        // null.
        if ((dirtyFlags & 0x19L) != 0) {

            this.toolbar.setTitle(modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.primaryColor
        flag 2 (0x4L): model.items
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
