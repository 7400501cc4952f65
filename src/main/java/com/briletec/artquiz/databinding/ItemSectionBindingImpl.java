/*
 * Binds a SectionViewModel to one section row, with title, coins text and next-reward text, and it
 * shows or hides two images and two texts from hasFaberge. setModel sets bit 0x1 and invalidateAll
 * sets bit 0x2, and each then requests a rebind. executeBindings takes the flags and clears them
 * under the lock, then reads all four model values and pushes them to the views whenever either
 * bit is set. No field of the model is registered for change listening, so an edit inside the same
 * model object appears only after setModel or invalidateAll runs again.
 */
package com.briletec.artquiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSectionBindingImpl extends ItemSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six bound views into an array, and the private
        // constructor relies on its index order: 0 is the root layout and 1 to 5 are the children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has no case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clearing each view's tag removes the marker the layout used to find bound views.
        this.ivFaberge.setTag(null);
        this.ivShine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoins.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        // Storing this binding on the root lets a later lookup on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 alone passes the 0x3 test in
                // executeBindings, and that test guards every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setModel or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, so the caller learns that this binding has no such
        // variable.
        boolean variableSet = true;
        // 3 is the id of the "model" variable
        if (3 == variableId) {
            setModel((com.briletec.artquiz.viewmodels.SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.briletec.artquiz.viewmodels.SectionViewModel Model) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor declared zero local fields, so no change can
        // arrive here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setModel during the bind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNextRewardText = null;
        com.briletec.artquiz.viewmodels.SectionViewModel model = mModel;
        java.lang.String modelTitle = null;
        boolean modelHasFaberge = false;
        java.lang.String modelCoinsText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three texts null and hasFaberge false, and those
                // defaults are then applied to the views.
                if (model != null) {
                    // read model.nextRewardText
                    modelNextRewardText = model.getNextRewardText();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.hasFaberge
                    modelHasFaberge = model.getHasFaberge();
                    // read model.coinsText
                    modelCoinsText = model.getCoinsText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One hasFaberge value drives the presence of four views, while the title is set
            // regardless; for example, false passes setPresence(false) to ivFaberge, ivShine,
            // tvCoins and tvPosition, and tvTitle still gets the title.
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivFaberge, modelHasFaberge);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.ivShine, modelHasFaberge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, modelCoinsText);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvCoins, modelHasFaberge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, modelNextRewardText);
            com.briletec.databinding.ViewBindingAdaptersKt.setPresence(this.tvPosition, modelHasFaberge);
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
