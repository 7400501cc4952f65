/*
 * Applies a RatingsViewModel to the date-period header: setModel marks a dirty bit and requests a
 * rebind, and executeBindings rereads the period text, remaining text, colours and arrow
 * visibility. mDirtyFlags holds bit 0x1 for a model change and bit 0x2 for a full refresh, and
 * each pass clears both under the instance lock first. Visibility and colour changes go through
 * animated setters instead of instant ones.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDatePeriodBindingImpl extends ItemDatePeriodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDatePeriodBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the left button at 1, the two texts at 2 and 3, and the right
        // button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDatePeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.fabLeft.setTag(null);
        this.fabRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPeriod.setTag(null);
        this.tvRemain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment; either bit leads to a full rebind, so no update is missed.
                mDirtyFlags = 0x2L;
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
        // Id 3 is the model variable; other ids return false without changing state.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.RatingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.RatingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and clearing them in one locked step lets a concurrent setModel
        // schedule its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelDatePeriod = null;
        boolean modelCurrentIsActive = false;
        int modelTitleTextColor = 0;
        boolean modelRightVisible = false;
        int modelPeriodTextColor = 0;
        boolean modelLeftVisible = false;
        com.briletec.artquiz.viewmodels.RatingsViewModel Model = mModel;
        java.lang.String modelRemain = null;

        // Any dirty bit rereads all seven getters; with a null model they stay null, false or 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                // read model.datePeriod
                modelDatePeriod = Model.getDatePeriod();
                // read model.currentIsActive
                modelCurrentIsActive = Model.getCurrentIsActive();
                // read model.titleTextColor
                modelTitleTextColor = Model.getTitleTextColor();
                // read model.rightVisible
                modelRightVisible = Model.getRightVisible();
                // read model.periodTextColor
                modelPeriodTextColor = Model.getPeriodTextColor();
                // read model.leftVisible
                modelLeftVisible = Model.getLeftVisible();
                // read model.remain
                modelRemain = Model.getRemain();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrow buttons scale in and out as leftVisible and rightVisible change.
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setScaleVisibility(
                    this.fabLeft, modelLeftVisible, null, null
                    , null, null);
            com.briletec.databinding.ViewAnimBindingAdaptersKt.setScaleVisibility(
                    this.fabRight, modelRightVisible, null, null
                    , null, null);
            // The root background animates between two colours according to whether the current
            // period is active.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setAnimateSwapBackgroundColor(this.mboundView0, modelCurrentIsActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, modelDatePeriod);
            // Text colours fade to the new value instead of switching at once.
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(
                    this.tvPeriod, modelTitleTextColor, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemain, modelRemain);
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(
                    this.tvRemain, modelPeriodTextColor, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
