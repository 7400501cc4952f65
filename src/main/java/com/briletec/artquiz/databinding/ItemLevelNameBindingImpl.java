/*
 * Connects a PuzzleLevelViewModel to the level-name item views. The constructor locates the views
 * through mapBindings and queues a first pass. setModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits, reads every model value,
 * and pushes the values into the name card, status card, icon and name text. After construction,
 * mDirtyFlags is read and written only under the instance lock.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briletec.artquiz.R;

public class ItemLevelNameBindingImpl extends ItemLevelNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The anchor view is found by its id and stored in slot 5, after the tagged views in slots
        // 0 to 4, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.anchor, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public ItemLevelNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the view array before the private constructor runs, so the super call
        // receives views that are already located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLevelNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by index: 5 is anchor, 1 is cardName, 3 is cardStatus and 2 is
        // tvName; slot 0 is the root layout and slot 4 the icon kept privately.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[1]
            , (com.briletec.ui.controls.AsymmetricCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The tags served only to locate each bound view during mapping, so they are cleared once
        // the view is held.
        this.cardName.setTag(null);
        this.cardStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass; without it the views would keep their layout defaults until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because executeBindings treats either
                // bit as a reason to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only id this binding accepts for its model, the same id setModel passes to
        // notifyPropertyChanged. Any other id returns false, and an object that is not a
        // PuzzleLevelViewModel fails the cast.
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.PuzzleLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.PuzzleLevelViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, so with both pending the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable model property, then schedules the view refresh.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes 0), so a field change never
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step, so a flag set by another
            // thread after this point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelExtraIcon = null;
        int modelCardBackgroundColor = 0;
        java.lang.String modelName = null;
        int modelNameColor = 0;
        boolean modelHasExtra = false;
        com.briletec.artquiz.viewmodels.PuzzleLevelViewModel model = mModel;

        // Mask 0x3 covers both bits. For example, after invalidateAll the snapshot is 0x2, and 0x2
        // & 0x3 = 2, so all values are read. With a null model the defaults above stay: a null
        // icon and name, color 0 and hasExtra false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.extraIcon
                    modelExtraIcon = model.getExtraIcon();
                    // read model.cardBackgroundColor
                    modelCardBackgroundColor = model.getCardBackgroundColor();
                    // read model.name
                    modelName = model.getName();
                    // read model.nameColor
                    modelNameColor = model.getNameColor();
                    // read model.hasExtra
                    modelHasExtra = model.getHasExtra();
                }


        }
        // All five view updates share one mask, so any change refreshes every property, not only
        // the one that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.briletec.databinding.CardViewAnimBindingAdaptersKt.setFadeBackgroundColor(this.cardName, modelCardBackgroundColor, null, null);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.cardStatus, modelHasExtra);
            com.briletec.databinding.ImageViewBindingAdaptersKt.setImageViewResource(this.mboundView4, modelExtraIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            com.briletec.databinding.TextViewAnimBindingAdaptersKt.setFadeTextColor(this.tvName, modelNameColor, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
