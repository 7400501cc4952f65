/*
 * Binds a page indicator to the colour held in a PageIndicatorViewModel. The root FrameLayout
 * wraps an AsymmetricCardView whose background colour is set through setFadeBackgroundColor.
 * setModel and changes to the model's observable colour set dirty bits, and executeBindings clears
 * them, re-registers the colour listener and applies the colour to the card.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPageIndicatorBindingImpl extends ItemPageIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so mapBindings fills its two slots, root and card, from tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.briletec.ui.controls.AsymmetricCardView mboundView1;

    public ItemPageIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPageIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and it is used for the model's colour at index 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.briletec.ui.controls.AsymmetricCardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 (0x4) is the full-rebind bit. It falls inside the 0x7 mask, so the card colour is read
     * again on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PageIndicatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 (0x2) marks a new model. It shares the 0x7 mask with the colour bit, so a model swap
     * and a colour change lead to the same full read.
     */
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PageIndicatorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the colour dirty, with bit 0 (0x1). Any other id returns false, and no
     * rebind follows.
     */
    private boolean onChangeModelColor(androidx.databinding.ObservableField<java.lang.Integer> ModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelColorGet = null;
        com.briletec.artquiz.viewmodels.PageIndicatorViewModel model = mModel;

        // Every one of the three bits selects the same work. Whatever is set, the colour field is
        // registered at slot 0, read and passed to the card. When the model or its field is null,
        // the colour passed is null.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                        // read model.color
                        androidx.databinding.ObservableField<java.lang.Integer> modelColor = (model != null) ? model.getColor() : null;
                        // Registering at slot 0 makes later colour changes arrive in case 0 of
                        // onFieldChange.
                        updateRegistration(0, modelColor);
                        if (modelColor != null) {
                            modelColorGet = modelColor.get();
                        }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.briletec.databinding.CardViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.mboundView1, modelColorGet, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.color
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
