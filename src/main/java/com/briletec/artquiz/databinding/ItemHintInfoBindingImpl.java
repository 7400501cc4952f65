/*
 * Binds a HintInfoViewModel to the hint item's icon, name and description using a two-bit dirty
 * mask guarded by the object's lock. setModel and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the mask, reads the model's three properties once, and writes
 * them out. The icon is loaded from a URL string through a project image adapter, while the texts
 * go through TextViewBindingAdapter. onFieldChange always returns false, so later changes inside
 * the model are not seen until setModel or invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHintInfoBindingImpl extends ItemHintInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view with an id in this layout is already bound by an expression, so
        // no extra slots are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHintInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: index 0 the root, 1 the icon, 2 the name, 3 the description, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHintInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the markers used to locate bound views; setRootTag then tags the root so the
        // binding can be looked up from its view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescr.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which executeBindings's 0x3 test still
                // accepts.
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
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            // Throws ClassCastException for a value of another type; null clears the model.
            setModel((com.briletec.artquiz.viewmodels.HintInfoViewModel) variable);
        }
        else {
            // Reports that the id is not a variable of this layout.
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.briletec.artquiz.viewmodels.HintInfoViewModel Model) {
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
        // Taking and zeroing the mask under one lock keeps a concurrent setModel's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briletec.artquiz.viewmodels.HintInfoViewModel model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelIconUrl = null;
        java.lang.String modelDescr = null;

        // With a null model all locals stay null, so the views get null values instead of stale
        // data from an earlier model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.descr
                    modelDescr = model.getDescr();
                    // read model.name
                    modelName = model.getName();
                    // read model.iconUrl
                    modelIconUrl = model.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is loaded from the model's URL with FIT_CENTER scaling and Cache.STATIC;
            // every other option of the adapter is passed as null.
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivIcon, modelIconUrl, null, null, android.widget.ImageView.ScaleType.FIT_CENTER, null, null, null, null, null, com.briletec.requests.data.Cache.STATIC, null, null, null, null, null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescr, modelDescr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.null
    flag mapping end*/
}
