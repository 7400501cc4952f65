/*
 * Keeps a single dot image in step with a DotViewModel's observable tint. setModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, reads the model's tint field and hands its value to setFadeImageTint. The
 * tint field is watched through local field slot 0, so a change inside it reaches onFieldChange,
 * sets bit 0x1 and starts another pass without setModel being called again. Every read and write
 * of mDirtyFlags happens under the instance lock, because setters and change callbacks set bits
 * while executeBindings clears them.
 */
package com.briletec.artquiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDotBindingImpl extends ItemDotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit set of pending work: 0x1 means the tint value changed, 0x2 a new model and 0x4 a full
     * refresh. Starting at -1 sets every bit until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemDotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
                );
        this.ivDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in; 0x4 alone still matches the 0x7
                // mask in executeBindings, so every value is read again.
                mDirtyFlags = 4L;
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
            setModel((com.briletec.artquiz.viewmodels.DotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.DotViewModel Model) {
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
                return onChangeModelTint((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTint(androidx.databinding.ObservableField<java.lang.Integer> ModelTint, int fieldId) {
        // Only field id 0 marks the tint dirty, and returning true lets the base class schedule a
        // rebind. For example, a tint change sets 0x1, and since 0x1 & 0x7 = 1 the next pass
        // re-reads the value.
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
            // Copies and clears the flags in one locked step, so a change flagged after this point
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> modelTint = null;
        com.briletec.artquiz.viewmodels.DotViewModel Model = mModel;
        java.lang.Integer modelTintGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.tint
                    modelTint = Model.getTint();
                }
                // Runs even when modelTint is null, so a cleared or replaced model stops being
                // observed and any new tint field takes over slot 0.
                updateRegistration(0, modelTint);


                if (modelTint != null) {
                    // read Model.tint.get()
                    modelTintGet = modelTint.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its tint field or the field's value is null; the two
            // trailing arguments are always null here.
            com.briletec.databinding.ImageViewAnimBindingAdaptersKt.setFadeImageTint(this.ivDot, modelTintGet, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Model.tint
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
}
