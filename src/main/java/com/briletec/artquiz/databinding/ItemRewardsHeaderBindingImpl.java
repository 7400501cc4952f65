/*
 * Copies a RewardsHeaderViewModel onto the header's two images, progress bar and two texts.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings then
 * takes and clears the bits under the lock, reads each getter once and writes the values. Model
 * changes reach the views only after setModel or invalidateAll is called again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.databinding.ImageViewBindingAdaptersKt;

public class ItemRewardsHeaderBindingImpl extends ItemRewardsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra ids are needed because all views get slots in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root FrameLayout; nothing is bound to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRewardsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at index 0 and five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRewardsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match the base constructor's parameter order: background 1, title 2, image 3,
        // progress 4, description 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags that marked the bound views, so later tag reads on them return null.
        this.ivBackground.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvDescr.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation and alone passes the 0x3 mask in
                // executeBindings.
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
        // 3 is the variable id of the model
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.RewardsHeaderViewModel) variable);
        }
        else {
            // Any id other than 3 returns false and leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.RewardsHeaderViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing in bit 0x1 keeps a pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input; no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a setModel during this pass triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelProgressColor = 0;
        java.lang.String ModelTitle = null;
        android.graphics.drawable.Drawable ModelBackground = null;
        java.lang.String ModelProgressDescr = null;
        int ModelPercent = 0;
        android.graphics.drawable.Drawable ModelImage = null;
        com.briletec.artquiz.viewmodels.RewardsHeaderViewModel Model = mModel;

        // Runs when bit 0x1 or 0x2 is set; with flags 0 the views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: null drawables and texts, progress 0 and
                // color 0.
                if (Model != null) {
                    // read Model.progressColor
                    ModelProgressColor = Model.getProgressColor();
                    // read Model.image
                    ModelImage = Model.getImage();
                    // read Model.background
                    ModelBackground = Model.getBackground();
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.progressDescr
                    ModelProgressDescr = Model.getProgressDescr();
                    // read Model.percent
                    ModelPercent = Model.getPercent();
                }


                // read Model.background
                ImageViewBindingAdaptersKt.setImageViewResource(this.ivBackground, ModelBackground);
                // read Model.image
                ImageViewBindingAdaptersKt.setImageViewResource(this.ivImage, ModelImage);
                // read Model.percent
                this.progress.setProgress(ModelPercent);
            // The progress color goes to the app's progress bar adapter as an int, 0 when no model
            // is set.
            com.briletec.artquiz.adapters.DatabindingAdaptersKt.setProgressBarColor(this.progress, ModelProgressColor);
                // read Model.progressDescr
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, ModelProgressDescr);
                // read Model.title
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
