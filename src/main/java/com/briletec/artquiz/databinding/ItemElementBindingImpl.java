/*
 * Drives the btnImage view from an ElementViewModel's image and visible values. setModel sets bit
 * 0x1 and invalidateAll sets 0x2, each followed by a rebind request. executeBindings snapshots and
 * clears the flags under the lock and, if either bit was set, reads getVisible and getImage and
 * passes them to the image and visibility adapters. No observable is registered, so changes inside
 * an existing model appear only after setModel or invalidateAll.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemElementBindingImpl extends ItemElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemElementBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: the root ConstraintLayout at index 0 and btnImage at index
        // 1, which is passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                );
        // Both bound views have their lookup tags cleared, and the root is then tagged with this
        // binding so later bind calls on it find this object.
        this.btnImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
            setModel((com.briletec.artquiz.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.ElementViewModel Model) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.ElementViewModel Model = mModel;
        // Defaults used when the model is null: visible is false and there is no image, so a
        // cleared model resets the button instead of leaving its previous state.
        boolean modelVisible = false;
        android.graphics.drawable.Drawable modelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.visible
                    modelVisible = Model.getVisible();
                    // read Model.image
                    modelImage = Model.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image is applied before the visibility, and both calls run on every pass that
            // has a dirty bit.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.btnImage, modelImage);
            com.briletec.databinding.ViewBindingAdaptersKt.setVisibility(this.btnImage, modelVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
