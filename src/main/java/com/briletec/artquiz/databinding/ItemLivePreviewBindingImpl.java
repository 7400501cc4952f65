/*
 * Pushes a LivePreviewViewModel into the live-preview item views. The constructor finds the views
 * through mapBindings and queues a first pass. setModel and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings then takes and clears those bits,
 * reads the preview, price, price flag and new flag, and applies them to the image, price text, a
 * private icon and the new label.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemLivePreviewBindingImpl extends ItemLivePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        // guideline and card_preview carry no bound values and are found by id in slots 5 and 6,
        // after the tagged slots 0 to 4, giving the 7 slots requested below.
        sViewsWithIds.put(R.id.card_preview, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ItemLivePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLivePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By index: 6 is cardPreview, 5 guideline, 1 ivPreview, 4 tvNew and 2 tvPrice; slot 0 is
        // the root layout and slot 3 an icon held privately.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags used to locate these views are cleared once the views are mapped.
        this.ivPreview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNew.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views take the null-model defaults before any setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit triggers a full refresh, so overwriting with 0x2 drops nothing that
                // was pending.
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
        // Only id 3 maps to the model. An object that is not a LivePreviewViewModel fails the
        // cast, and other ids report false.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.LivePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.LivePreviewViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so field changes never schedule
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setModel that races with
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelPreview = null;
        boolean modelHasPrice = false;
        java.lang.String modelPrice = null;
        boolean modelIsNew = false;
        com.briletec.artquiz.viewmodels.LivePreviewViewModel model = mModel;

        // With a null model everything keeps its default: no preview drawable, a null price, and
        // hasPrice and isNew both false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.preview
                    modelPreview = model.getPreview();
                    // read model.hasPrice
                    modelHasPrice = model.getHasPrice();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.isNew
                    modelIsNew = model.isNew();
                }


        }
        // hasPrice drives both mboundView3 and tvPrice, so the icon and the price text always get
        // the same presence value. tvPrice receives its text before its presence.
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.ivPreview, modelPreview);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.mboundView3, modelHasPrice);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvNew, modelIsNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPrice);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPrice, modelHasPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
