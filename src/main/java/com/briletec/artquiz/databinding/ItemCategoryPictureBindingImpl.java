/*
 * Fills the category picture layout from a CategoryPictureViewModel: setModel records a dirty bit
 * and requests a rebind, and executeBindings later reads the image URL, author name and
 * name-background gradient and applies them. mDirtyFlags is the shared state; bit 0x1 marks a
 * model change and bit 0x2 a full refresh, and both are cleared under the instance lock at the
 * start of each pass. A null model leaves every bound value null.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemCategoryPictureBindingImpl extends ItemCategoryPictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card and the two tap areas have no binding expressions and are found by id in slots
        // 4 to 6, matching the indexes the private constructor reads.
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.btn_right, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain view kept only so its background can receive the name gradient.
     */
    @NonNull
    private final android.view.View mboundView2;

    public ItemCategoryPictureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover the root (0), the three bound views (1 to 3) and the three id-only
        // views (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCategoryPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR; either bit forces a full rebind, so dropping a
                // pending 0x1 is harmless.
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
        // Id 3 is the model variable; any other id returns false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.CategoryPictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.CategoryPictureViewModel Model) {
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
        // Snapshot and reset under the lock, so a model set during this pass requests a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.graphics.drawable.Drawable modelNameBackGradient = null;
        java.lang.String modelAuthorName = null;
        java.lang.String modelImageUrl = null;
        com.briletec.artquiz.viewmodels.CategoryPictureViewModel Model = mModel;

        // Any dirty bit makes all three getters run again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                // read model.nameBackGradient
                modelNameBackGradient = Model.getNameBackGradient();
                // read model.authorName
                modelAuthorName = Model.getAuthorName();
                // read model.imageUrl
                modelImageUrl = Model.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL is supplied; all other loader options are passed as null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(
                    this.ivImage, modelImageUrl, null, null,
                    null, null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null);
            // The gradient sits behind the author name, so a null model removes the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, modelNameBackGradient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelAuthorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
