/*
 * Shows a DotViewModelOld's dotPic drawable in a single image view that is also the layout root.
 * setModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and, if any bit was set, reads getDotPic once and
 * passes it to setImageDrawable. No observable is registered, so a change to the drawable inside
 * the model appears only after setModel or invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ItemDotOldBindingImpl extends ItemDotOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new model and 0x2 a full refresh; -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatImageView mboundView0;

    public ItemDotOldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDotOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange below has no cases and always returns
        // false.
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        // Clears the tag that mapBindings read to find this view.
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
            setModel((com.briletec.artquiz.viewmodels.DotViewModelOld) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.DotViewModelOld Model) {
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
        com.briletec.artquiz.viewmodels.DotViewModelOld Model = mModel;
        android.graphics.drawable.Drawable modelDotPic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.dotPic
                    modelDotPic = Model.getDotPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the drawable stays null, so the image view is cleared rather than
            // keeping the previous picture.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView0, modelDotPic);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/
}
