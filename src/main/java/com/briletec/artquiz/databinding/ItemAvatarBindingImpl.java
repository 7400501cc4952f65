/*
 * Shows an AvatarModel in the item_avatar row: it shows or hides the check card, the price card
 * and the ivFaberge image, and writes the price text. mapBindings fills an eight-slot array. Slots
 * 0 to 4 are views with binding tags, and slots 5 to 7 are id-only views listed in sViewsWithIds.
 * setModel sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the flags
 * under the lock, then applies the model's values in a single pass.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletec.artquiz.R;

public class ItemAvatarBindingImpl extends ItemAvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expressions, so they get slots 5 to 7 only to be exposed as
        // fields. They carry no binding tags, which is why the constructor does not clear their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_avatar, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_selector, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Number of Data Bindings
    private static final int NUM_BINDS = 0;

    // Dirty Flags
    private long mDirtyFlags = -1L;


    public ItemAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field order, not slot order: cardCheck is slot 3,
        // cardPrice 1, cvAvatar 5, ivAvatar 6, ivFaberge 4, ivSelector 7 and tvPrice 2.
        super(bindingComponent, root, NUM_BINDS, (com.briletec.ui.controls.AsymmetricCardView) bindings[3]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.cardCheck.setTag(null);
        this.cardPrice.setTag(null);
        this.ivFaberge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, so setPresence receives false for all three views
        // and the price text is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The model bit is dropped, but 0x2 still satisfies the 0x3 mask checked in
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
        // 3 is the model variable's id. Any other id is reported as not set.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.model.battles.AvatarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.model.battles.AvatarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // NUM_BINDS is 0 and no listener is ever registered, so this never marks anything dirty.
        return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a model set during the view updates triggers a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean modelHasPrice = false;
        java.lang.String modelPrice = null;
        boolean modelHasCheck = false;
        com.briletec.artquiz.model.battles.AvatarModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // These are plain getters, not observable fields. Changing price, hasPrice or
                // hasCheck on a model already bound does not refresh the views until setModel is
                // called again.
                if (model != null) {
                    // read model.hasPrice
                    modelHasPrice = model.getHasPrice();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.hasCheck
                    modelHasCheck = model.getHasCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardCheck, modelHasCheck);
            // The price card and the faberge image both get modelHasPrice, so in every pass they
            // are shown or hidden together.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardPrice, modelHasPrice);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivFaberge, modelHasPrice);
            // The price text is null when there is no model, so tvPrice is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
