/*
 * Loads an achievement's image into ivReward. setModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind; executeBindings then takes the bits, reads the model's image and cache
 * period and hands them to the image adapter with a placeholder drawable, CENTER_CROP scale types
 * and the fixed value 1.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;
import com.briletec.databinding.ImageViewBindingAdaptersKt;

public class ItemRewardBindingImpl extends ItemRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra ids are needed because both views get slots: the root at 0 and ivReward at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array, one slot for the root and one for ivReward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.ivReward.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the placeholder image even before a model
        // is set.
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
            setModel((com.briletec.artquiz.model.AchievementModel) variable);
        }
        else {
            // Ids other than 3 are rejected with false and leave the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.model.AchievementModel Model) {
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
        com.briletec.artquiz.model.AchievementModel Model = mModel;
        long ModelCachePeriodMillis = 0L;
        java.lang.String ModelImage = null;

        // Runs when the model bit or the invalidate bit is set; e.g. dirtyFlags 0x2 gives 0x2 &
        // 0x3 = 2, so the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the image stays null and the cache period 0L, and the adapter
                // receives those values with the ic_award_default drawable.
                if (Model != null) {
                    // read Model.cachePeriodMillis
                    ModelCachePeriodMillis = Model.getCachePeriodMillis();
                    // read Model.image
                    ModelImage = Model.getImage();
                }


                // read AppCompatResources.getDrawable(ivReward.getContext(), R.drawable.ic_award_default)
                ImageViewBindingAdaptersKt.setImageViewResource(this.ivReward, ModelImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReward.getContext(), R.drawable.ic_award_default), android.widget.ImageView.ScaleType.CENTER_CROP, android.widget.ImageView.ScaleType.CENTER_CROP, null, null, null, null, Integer.valueOf(1), null, Long.valueOf(ModelCachePeriodMillis), null, null, null, null, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
