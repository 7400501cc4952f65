package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

/**
 * Binding for activity_award: one AchievementModel shown full screen with its image, title, description and coin reward.
 */
public class ActivityAwardBindingImpl extends ActivityAwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_ok, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    public ActivityAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briletec.artquiz.controls.GradientButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.coordinator.setTag(null);
        this.ivAward.setTag(null);
        this.tvDescr.setTag(null);
        this.tvNewFaberge.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.AchievementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.model.AchievementModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        java.lang.String modelTitle = null;
        java.lang.String modelDescrFormatted = null;
        boolean modelHasFaberge = false;
        java.lang.String modelNewFabergeText = null;
        com.briletec.artquiz.model.AchievementModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {

            {
                    if (model != null) {
                        // read model.image
                        modelImage = model.getImage();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.descrFormatted
                        modelDescrFormatted = model.getDescrFormatted();
                        // read model.hasFaberge
                        modelHasFaberge = model.getHasFaberge();
                        // read model.newFabergeText
                        modelNewFabergeText = model.getNewFabergeText();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivAward, modelImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // descrFormatted
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescrFormatted);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // newFabergeText
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFaberge, modelNewFabergeText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // hasFaberge
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvNewFaberge, modelHasFaberge);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
